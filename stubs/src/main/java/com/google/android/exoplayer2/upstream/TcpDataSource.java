/*
 * Stand-in for the patched ExoPlayer build's TcpDataSource (not served): reads the stream from a TCP
 * connection to the host and port of the URI it is opened with (udp://host:port in the app).
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class TcpDataSource extends BaseDataSource {
  private static final int CONNECT_TIMEOUT_MS = 3000;

  @Nullable private Uri uri;
  @Nullable private Socket socket;
  @Nullable private InputStream input;

  public TcpDataSource() {
    super(/* isNetwork= */ true);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    transferInitializing(dataSpec);
    socket = new Socket();
    socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), CONNECT_TIMEOUT_MS);
    input = socket.getInputStream();
    transferStarted(dataSpec);
    return C.LENGTH_UNSET;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    if (length == 0) return 0;
    int read = input.read(buffer, offset, length);
    if (read == -1) return C.RESULT_END_OF_INPUT;
    bytesTransferred(read);
    return read;
  }

  @Nullable
  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws IOException {
    uri = null;
    input = null;
    if (socket != null) {
      socket.close();
      socket = null;
      transferEnded();
    }
  }
}
