/*
 * Part of the PC link host stand-in (see LinkHost): a loopback-only TCP server that, while a stream
 * runs, hands every accepted connection a paced stream of MPEG-TS packets (188 bytes, sync 0x47):
 * a PAT, a PMT naming one elementary stream (H.264 video or AAC/ADTS audio) and plain filler
 * payload packets for that PID. No encoder and no real media: only bytes in the container format
 * the players read.
 */
package stub.linkhost;

import java.io.*;
import java.net.*;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.*;

final class TsServer {
  static final int STREAM_TYPE_H264 = 0x1B;
  static final int STREAM_TYPE_AAC_ADTS = 0x0F;
  private static final int PACKET = 188, PMT_PID = 0x1000, FILLERS_PER_BURST = 5, BURST_MS = 100;

  private final String name;
  private final int port, streamType, esPid;
  private final ExecutorService pool;
  private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
  private volatile ServerSocket server;

  TsServer(String name, int port, int streamType, int esPid, ExecutorService pool) {
    this.name = name; this.port = port; this.streamType = streamType; this.esPid = esPid; this.pool = pool;
  }

  /** Binds 127.0.0.1:port and starts accepting; each client is served on its own pool thread. */
  void start() throws IOException {
    ServerSocket ss = new ServerSocket();
    ss.setReuseAddress(true);
    ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    server = ss;
    LinkHost.log(name + ": serving MPEG-TS on 127.0.0.1:" + port);
    pool.execute(() -> {
      while (!ss.isClosed()) {
        try {
          Socket s = ss.accept();
          clients.add(s);
          pool.execute(() -> serve(s));
        } catch (IOException e) {
          if (!ss.isClosed()) LinkHost.log(name + ": accept failed: " + e);
        }
      }
    });
  }

  boolean isRunning() {
    ServerSocket ss = server; return ss != null && !ss.isClosed();
  }

  /** Closes the server socket and every client connection; their threads then end. */
  void stop() {
    ServerSocket ss = server;
    server = null;
    if (ss != null) closeQuietly(ss);
    for (Socket s : clients) closeQuietly(s);
    clients.clear();
    if (ss != null) LinkHost.log(name + ": stopped");
  }

  private void serve(Socket s) {
    LinkHost.log(name + ": client connected from " + s.getRemoteSocketAddress());
    int[] cc = new int[3]; // continuity counters: PAT, PMT, elementary stream
    long bytes = 0;
    try (OutputStream out = new BufferedOutputStream(s.getOutputStream(), (2 + FILLERS_PER_BURST) * PACKET)) {
      while (isRunning() && !s.isClosed()) {
        out.write(sectionPacket(0, patSection(), cc[0]++));
        out.write(sectionPacket(PMT_PID, pmtSection(), cc[1]++));
        for (int i = 0; i < FILLERS_PER_BURST; i++) out.write(packet(esPid, false, cc[2]++));
        out.flush(); // one burst: PAT, PMT, fillers
        bytes += (2 + FILLERS_PER_BURST) * PACKET;
        Thread.sleep(BURST_MS);
      }
    } catch (IOException | InterruptedException e) {
      // client went away or the stream stopped
    } finally {
      clients.remove(s);
      closeQuietly(s);
      LinkHost.log(name + ": client " + s.getRemoteSocketAddress() + " done after " + bytes + " bytes");
    }
  }

  /** A payload-only packet, payload all 0xFF (plain filler unless overwritten). */
  private static byte[] packet(int pid, boolean unitStart, int cc) {
    byte[] p = new byte[PACKET];
    Arrays.fill(p, (byte) 0xFF);
    p[0] = 0x47;
    p[1] = (byte) ((unitStart ? 0x40 : 0) | ((pid >> 8) & 0x1F));
    p[2] = (byte) pid;
    p[3] = (byte) (0x10 | (cc & 0x0F)); // payload only, no adaptation field
    return p;
  }

  private static byte[] sectionPacket(int pid, byte[] section, int cc) {
    byte[] p = packet(pid, true, cc);
    p[4] = 0; // pointer_field
    System.arraycopy(section, 0, p, 5, section.length);
    return p;
  }

  /** PAT: program 1 -> PMT_PID. */
  private static byte[] patSection() {
    return withCrc(new byte[] {0x00, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
        0x00, 0x01, (byte) (0xE0 | (PMT_PID >> 8)), (byte) PMT_PID});
  }

  /** PMT for program 1: PCR on the elementary PID, one stream of streamType on esPid. */
  private byte[] pmtSection() {
    byte pidHi = (byte) (0xE0 | (esPid >> 8)), pidLo = (byte) esPid;
    return withCrc(new byte[] {0x02, (byte) 0xB0, 18, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
        pidHi, pidLo, (byte) 0xF0, 0x00, (byte) streamType, pidHi, pidLo, (byte) 0xF0, 0x00});
  }

  /** Appends the MPEG-2 CRC32 (poly 0x04C11DB7, init 0xFFFFFFFF, no reflection, no final xor). */
  static byte[] withCrc(byte[] body) {
    int crc = 0xFFFFFFFF;
    for (byte b : body) {
      crc ^= (b & 0xFF) << 24;
      for (int i = 0; i < 8; i++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
    }
    byte[] out = Arrays.copyOf(body, body.length + 4);
    for (int i = 0; i < 4; i++) out[body.length + i] = (byte) (crc >>> (24 - 8 * i));
    return out;
  }

  private static void closeQuietly(Closeable c) {
    try { c.close(); } catch (IOException ignored) { /* closing anyway */ }
  }
}
