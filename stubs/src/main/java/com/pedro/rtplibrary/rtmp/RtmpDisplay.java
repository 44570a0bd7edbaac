/*
 * Stand-in for pedroSG94's RTMP screen streamer (not served): only the members the app calls. It
 * encodes and sends no video: startStream opens a TCP connection to the host and port of the
 * rtmp:// URL (default 1935, loopback hosts only), sends the URL's path as one text line in place of
 * the library's connect and publish commands, and reports to the ConnectCheckerRtmp whether it
 * connected, failed, or was disconnected (stopStream, or the peer closing the connection).
 */
package com.pedro.rtplibrary.rtmp;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class RtmpDisplay {

  private static final int DEFAULT_PORT = 1935;
  private static final int CONNECT_TIMEOUT_MS = 5000;

  private final Context context;
  private final boolean useOpengl;
  private final ConnectCheckerRtmp connectChecker;

  private int resultCode;
  private Intent data;
  private String url;
  private volatile boolean streaming;
  private boolean audioMuted;
  private int width;
  private int height;
  private int fps;
  private int bitrate;
  private int rotation;
  private int dpi;
  private Socket socket;

  public RtmpDisplay(Context context, boolean useOpengl, ConnectCheckerRtmp connectChecker) {
    this.context = context;
    this.useOpengl = useOpengl;
    this.connectChecker = connectChecker;
  }

  /**
   * The system's screen-capture permission request, as the library returns it.
   */
  public Intent sendIntent() {
    MediaProjectionManager mediaProjectionManager =
        (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    return mediaProjectionManager.createScreenCaptureIntent();
  }

  /**
   * Records the video settings; the stand-in has no encoder, so it always succeeds.
   */
  public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation, int dpi) {
    this.width = width;
    this.height = height;
    this.fps = fps;
    this.bitrate = bitrate;
    this.rotation = rotation;
    this.dpi = dpi;
    return true;
  }

  /**
   * The stand-in has no microphone to open, so it always succeeds.
   */
  public boolean prepareAudio() {
    return true;
  }

  /**
   * Only sets a flag that nothing reads; the library mutes its microphone.
   */
  public void enableAudio() {
    audioMuted = false;
  }

  public void disableAudio() {
    audioMuted = true;
  }

  /**
   * Records the result of the screen-capture request.
   */
  public void setIntentResult(int resultCode, Intent data) {
    // Kept but never read; the library builds its screen capture from this result.
    this.resultCode = resultCode;
    this.data = data;
  }

  /**
   * Connects on a background thread, as the library does, and reports the outcome there.
   */
  public synchronized void startStream(String url) {
    this.url = url;
    streaming = true;
    close(socket);
    Socket connection = new Socket();
    socket = connection;
    new Thread(() -> connect(url, connection), "rtmp-stand-in").start();
  }

  public void stopStream() {
    Socket connection;
    synchronized (this) {
      if (!streaming) return;
      streaming = false;
      connection = socket;
      socket = null;
    }
    close(connection);
    connectChecker.onDisconnectRtmp();
  }

  public boolean isStreaming() {
    return streaming;
  }

  private void connect(String url, Socket connection) {
    Uri uri = Uri.parse(url);
    try {
      // Only rtmp is accepted here; the library also takes rtmps URLs.
      if (!"rtmp".equals(uri.getScheme()) || uri.getHost() == null) {
        throw new IOException("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
      }
      InetAddress address = InetAddress.getByName(uri.getHost());
      if (!address.isLoopbackAddress()) {
        throw new IOException("The stand-in connects to loopback hosts only: " + uri.getHost());
      }
      int port = uri.getPort() == -1 ? DEFAULT_PORT : uri.getPort();
      connection.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
      OutputStream out = connection.getOutputStream();
      out.write((uri.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
      out.flush();
    } catch (IOException e) {
      if (!endStream(connection)) return;
      connectChecker.onConnectionFailedRtmp("Connection failed " + e.getMessage());
      return;
    }
    connectChecker.onConnectionSuccessRtmp();
    try {
      InputStream in = connection.getInputStream();
      while (in.read() != -1) {
        // the peer's bytes are not read further
      }
    } catch (IOException e) {
      // closed by stopStream or reset by the peer
    }
    if (endStream(connection)) connectChecker.onDisconnectRtmp();
  }

  /**
   * Ends the stream of this connection; false when stopStream or a newer start came first.
   */
  private synchronized boolean endStream(Socket connection) {
    close(connection);
    if (socket != connection) return false;
    socket = null;
    streaming = false;
    return true;
  }

  private static void close(Socket connection) {
    if (connection == null) return;
    try {
      connection.close();
    } catch (IOException e) {
      // already closed
    }
  }
}
