/*
 * A stand-in for the RTMP ingest servers of Twitch and YouTube, for testing the app's stream on this
 * machine: a TCP accept loop on 127.0.0.1 (the ingest list and YouTube's stream_address point at
 * 127.0.0.1:1935). It decodes no RTMP; it records each connection and the first line it receives
 * (the RTMP stand-in sends the URL's path there), and keeps the connection open until the client
 * closes it or closeConnections() is called.
 */
package stub.backend;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class RtmpListener {
    private final ServerSocket server;
    private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    private RtmpListener(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread accept = new Thread(this::acceptLoop, "rtmp-listener");
        accept.setDaemon(true);
        accept.start();
    }

    /** Binds 127.0.0.1:port and accepts connections until stop(). */
    public static RtmpListener start(int port) {
        try {
            return new RtmpListener(port);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the RTMP listener on port " + port, e);
        }
    }

    /** The first line of each connection so far, in the order they came. */
    public List<String> paths() {
        synchronized (paths) { return new ArrayList<>(paths); }
    }

    /** How many connections are open now. */
    public int openConnections() {
        synchronized (open) { open.removeIf(Socket::isClosed); return open.size(); }
    }

    /** Closes every open connection, as a server dropping its clients does. */
    public void closeConnections() {
        synchronized (open) {
            for (Socket s : open) closeQuietly(s);
            open.clear();
        }
    }

    public void stop() {
        closeQuietly(server);
        closeConnections();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                open.add(s);
                Thread reader = new Thread(() -> read(s), "rtmp-listener-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return; // stopped
            }
        }
    }

    private void read(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // A real RTMP server answers a binary handshake and reads the stream path from a
            // connect command; this one writes nothing back and takes the first text line as the
            // path.
            String path = in.readLine();
            if (path != null) paths.add(path);
            while (in.read() != -1) { } // until the client closes
        } catch (IOException e) {
            // closed by closeConnections
        } finally {
            closeQuietly(s);
        }
    }

    private static void closeQuietly(Closeable c) {
        try { c.close(); } catch (IOException ignored) { }
    }
}
