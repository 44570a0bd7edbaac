/*
 * Stand-in for the desktop host of the PC link, for running and testing the app on this machine.
 * It plays the desktop side only: a UDP discovery beacon, the WebSocket control server (JSON
 * commands, replies and notifications), the UDP controller-input receiver and TCP servers that
 * hand out MPEG-TS bytes for video and audio. Loopback only (127.0.0.1; never broadcast, never
 * another address). It renders, encodes and captures nothing.
 *
 * Run alone: java stub.linkhost.LinkHost [--desktop-version X] [--protocol 1.0,1.1] [--reject]
 *            [--no-answer] [--take-over-after SECONDS]
 */
package stub.linkhost;

import com.brivator.arkade.data.link.controlserver.LinkConstants;
import com.google.gson.*;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class LinkHost {
  private static final Logger LOG = Logger.getLogger("stub.linkhost");
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();
  private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
  /** Session marker for "held by another phone" (see takeOverByAnotherUser). */
  private static final Object OTHER_PHONE = new Object();

  static { // one line per record on stdout, flushed at once
    LOG.setUseParentHandlers(false);
    LOG.addHandler(new StreamHandler(System.out, new SimpleFormatter() {
      @Override public String format(LogRecord r) { return "[linkhost " + LocalTime.now() + "] " + r.getMessage() + "\n"; }
    }) {
      @Override public synchronized void publish(LogRecord r) { super.publish(r); flush(); }
      @Override public synchronized void close() { flush(); } // never close System.out
    });
  }

  private final int beaconPort, inputPort;
  private final String hostName;
  private final ExecutorService pool = Executors.newCachedThreadPool(daemon("linkhost-io"));
  private final ScheduledExecutorService timer =
      Executors.newSingleThreadScheduledExecutor(daemon("linkhost-timer"));
  private final TsServer video, audio;
  private final Control control;
  private DatagramSocket beaconSocket, inputSocket;

  // run controls
  private volatile double[] protocolVersions = {LinkConstants.CURRENT_PROTOCOL_VERSION};
  private volatile String desktopVersion = "2.4.0";
  private volatile boolean acceptConnections = true, answerConnectionRequests = true;
  private volatile int takeOverAfterSeconds;

  // session state and what was received (guarded by this)
  private Object holder; // WebSocket streaming, OTHER_PHONE, or null
  private WebSocket lastAccepted;
  private boolean takeOverScheduled;
  private String lastStreamSettings, lastStreamStartParams, lastInputMappings;
  private final List<String> commands = new ArrayList<>();
  private volatile long inputCount;
  private volatile byte[] lastInput;

  private LinkHost(int beaconPort, int controlPort, int inputPort, int videoPort, int audioPort) {
    this.beaconPort = beaconPort;
    this.inputPort = inputPort;
    this.hostName = localName();
    this.video = new TsServer("video", videoPort, TsServer.STREAM_TYPE_H264, 0x100, pool);
    this.audio = new TsServer("audio", audioPort, TsServer.STREAM_TYPE_AAC_ADTS, 0x101, pool);
    this.control = new Control(new InetSocketAddress(LOOPBACK, controlPort));
  }

  /** Starts on the app's ports (from LinkConstants). */
  public static LinkHost start() throws IOException {
    return start(LinkConstants.BEACON_TARGET_PORT, controlPort(), LinkConstants.INPUT_SERVER_TARGET_PORT,
        LinkConstants.VIDEO_TARGET_PORT, LinkConstants.AUDIO_TARGET_PORT);
  }

  /** Starts on the given ports; beaconPort 0 disables the beacon. */
  public static LinkHost start(int beaconPort, int controlPort, int inputPort, int videoPort, int audioPort)
      throws IOException {
    LinkHost h = new LinkHost(beaconPort, controlPort, inputPort, videoPort, audioPort);
    h.startOrStop();
    return h;
  }

  private void startOrStop() throws IOException {
    try {
      startAll();
    } catch (IOException | RuntimeException e) {
      stop();
      throw e;
    }
  }

  private void startAll() throws IOException {
    control.setReuseAddr(true);
    control.start();
    try {
      if (!control.started.await(5, TimeUnit.SECONDS) || control.startError != null) {
        throw new IOException("control server did not start on " + control.getAddress(), control.startError);
      }
    } catch (InterruptedException e) {
      throw new IOException(e);
    }
    inputSocket = new DatagramSocket(null);
    inputSocket.setReuseAddress(true); // the app binds *:input port with reuseAddress as well
    inputSocket.bind(new InetSocketAddress(LOOPBACK, inputPort));
    pool.execute(this::receiveInput);
    if (beaconPort > 0) {
      beaconSocket = new DatagramSocket(new InetSocketAddress(LOOPBACK, 0));
      timer.scheduleAtFixedRate(this::sendBeacon, 0, 1, TimeUnit.SECONDS);
    }
    log("started: name '" + hostName + "', control ws://127.0.0.1:" + control.getPort() + ", input udp "
        + inputPort + ", beacon -> 127.0.0.1:" + beaconPort);
  }

  /** Closes every socket and ends every thread it started. */
  public void stop() {
    timer.shutdownNow();
    if (beaconSocket != null) beaconSocket.close();
    if (inputSocket != null) inputSocket.close();
    video.stop();
    audio.stop();
    pool.shutdownNow();
    try {
      control.stop(1000);
      pool.awaitTermination(2, TimeUnit.SECONDS);
      timer.awaitTermination(2, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    log("stopped");
  }

  public void setProtocolVersions(double... versions) { protocolVersions = versions.clone(); }
  public void setDesktopVersion(String version) { desktopVersion = version; }
  public void setAcceptConnections(boolean accept) { acceptConnections = accept; }
  /** false: connection-request gets no reply at all (the app's 30 s timeout path). */
  public void setAnswerConnectionRequests(boolean answer) { answerConnectionRequests = answer; }

  /** Sends SS_STP to the streaming client and stops serving video/audio. */
  public synchronized void sendStreamStopped() {
    if (holder instanceof WebSocket) sendNotification((WebSocket) holder, LinkConstants.NOTIFICATION_SS_STP);
    else log("sendStreamStopped: no streaming client");
    if (holder != OTHER_PHONE) holder = null;
    stopStreaming();
  }

  /** The session now belongs to another phone: next stream-start-2 gets SS_ER; current holder gets SS_OVR. */
  public synchronized void takeOverByAnotherUser() {
    WebSocket target = holder instanceof WebSocket ? (WebSocket) holder : lastAccepted;
    holder = OTHER_PHONE;
    stopStreaming();
    if (target != null && target.isOpen()) sendNotification(target, LinkConstants.NOTIFICATION_SS_OVR);
    else log("takeOverByAnotherUser: no client to notify");
  }

  public synchronized String getLastStreamSettings() { return lastStreamSettings; }
  public synchronized String getLastStreamStartParams() { return lastStreamStartParams; }
  /** params of the last set-user-input-mappings ({"mappings":[...],"sensitivity-data":[...]}). */
  public synchronized String getLastInputMappings() { return lastInputMappings; }
  public long getInputDatagramCount() { return inputCount; }
  public byte[] getLastInputDatagram() { byte[] b = lastInput; return b == null ? null : b.clone(); }
  public boolean isStreaming() { return video.isRunning(); }
  public synchronized List<String> getReceivedCommands() { return new ArrayList<>(commands); }
  public String getHostName() { return hostName; }
  public int getControlPort() { return control.getPort(); }

  private final class Control extends WebSocketServer {
    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception startError;

    Control(InetSocketAddress address) { super(address); } // ping frames get pongs from WebSocketAdapter
    @Override public void onStart() { started.countDown(); }
    @Override public void onOpen(WebSocket conn, ClientHandshake hs) { log("client connected: " + conn.getRemoteSocketAddress()); }
    @Override public void onMessage(WebSocket conn, String message) { handle(conn, message); }
    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {
      log("client closed: " + conn.getRemoteSocketAddress() + " code " + code + " '" + reason + "'");
      closed(conn);
    }

    @Override public void onError(WebSocket conn, Exception ex) {
      if (conn == null && started.getCount() > 0) { startError = ex; started.countDown(); }
      log("websocket error: " + ex);
    }
  }

  private synchronized void closed(WebSocket conn) {
    if (lastAccepted == conn) lastAccepted = null;
    if (holder == conn) {
      holder = null;
      stopStreaming();
    }
  }

  private synchronized void handle(WebSocket conn, String text) {
    JsonObject req;
    try {
      req = JsonParser.parseString(text).getAsJsonObject();
    } catch (RuntimeException e) {
      log("<- unparseable message: " + text);
      return;
    }
    String cmd = req.get("cmd") instanceof JsonPrimitive ? req.get("cmd").getAsString() : null;
    JsonObject params = req.get("params") instanceof JsonObject ? req.getAsJsonObject("params") : new JsonObject();
    commands.add(String.valueOf(cmd));
    log("<- " + cmd + (params.size() > 0 && !"set-user-input-mappings".equals(cmd) ? " " + params : ""));
    String status = LinkConstants.STATUS_OK;
    JsonElement response = null;
    switch (cmd == null ? "" : cmd) {
      case "": status = LinkConstants.CMD_MIS; break;
      case "get-protocol-versions":
        JsonArray versions = new JsonArray();
        for (double v : protocolVersions) versions.add(v);
        response = versions;
        break;
      case "set-protocol-version":
        JsonElement v = params.get("protocol-set-version");
        if (!(v instanceof JsonPrimitive) || !v.getAsJsonPrimitive().isNumber()) status = LinkConstants.PAR_WR;
        else if (Arrays.stream(protocolVersions).noneMatch(s -> Math.abs(s - v.getAsDouble()) < 1e-9)) {
          boolean above = v.getAsDouble() > Arrays.stream(protocolVersions).max().orElse(0);
          status = above ? LinkConstants.PRV_WR_HIGH : LinkConstants.PRV_WR_LOW;
        }
        break;
      case "connection-request":
        if (!answerConnectionRequests) {
          log("   (left unanswered)");
          return;
        }
        if (acceptConnections) lastAccepted = conn;
        response = new JsonPrimitive(acceptConnections);
        break;
      case "ping": break;
      case "get-sw-version": response = new JsonPrimitive(desktopVersion); break;
      case "set-stream-settings": lastStreamSettings = params.toString(); break;
      case "set-user-input-mappings":
        lastInputMappings = params.toString();
        log("   mappings: " + params.get("mappings") + "\n   sensitivity-data: " + params.get("sensitivity-data"));
        break;
      case "stream-start-2":
        if (holder != null && holder != conn) {
          status = LinkConstants.SS_ER;
          break;
        }
        lastStreamStartParams = params.toString();
        try {
          if (!video.isRunning()) video.start();
          if (!audio.isRunning()) audio.start();
          holder = conn;
          scheduleTakeOver();
        } catch (IOException e) {
          log("   cannot serve the stream: " + e);
          stopStreaming();
          status = LinkConstants.CMD_FAIL;
        }
        break;
      case "override-control":
        if (holder instanceof WebSocket && holder != conn) sendNotification((WebSocket) holder, LinkConstants.NOTIFICATION_SS_OVR);
        stopStreaming();
        holder = conn;
        break;
      case "stream-stop":
        if (holder != null && holder != conn) {
          status = LinkConstants.SS_ER;
        } else {
          holder = null;
          stopStreaming();
        }
        break;
      default: status = LinkConstants.CMD_WR;
    }
    JsonObject r = new JsonObject();
    r.addProperty("status", status);
    r.add("src-request", req);
    r.add("response", response);
    send(conn, GSON.toJson(r));
    log("-> " + status + (response != null ? " " + response : ""));
  }

  private void sendNotification(WebSocket conn, String notification) {
    JsonObject n = new JsonObject();
    n.addProperty("notification", notification);
    send(conn, n.toString());
    log("-> notification " + n + " to " + conn.getRemoteSocketAddress());
  }

  private static void send(WebSocket conn, String text) {
    try {
      conn.send(text);
    } catch (RuntimeException e) {
      log("   send failed: " + e);
    }
  }

  private void stopStreaming() {
    video.stop();
    audio.stop();
  }

  private void scheduleTakeOver() {
    if (takeOverAfterSeconds > 0 && !takeOverScheduled) {
      takeOverScheduled = true;
      timer.schedule(this::takeOverByAnotherUser, takeOverAfterSeconds, TimeUnit.SECONDS);
      log("   another phone takes over in " + takeOverAfterSeconds + " s");
    }
  }

  private void sendBeacon() {
    byte[] b = (LinkConstants.BEACON_TARGET_MESSAGE + hostName).getBytes(StandardCharsets.UTF_8);
    try {
      beaconSocket.send(new DatagramPacket(b, b.length, LOOPBACK, beaconPort));
    } catch (IOException e) {
      log("beacon send failed: " + e);
    }
  }

  private void receiveInput() {
    byte[] buf = new byte[2048];
    while (!inputSocket.isClosed()) {
      DatagramPacket p = new DatagramPacket(buf, buf.length);
      try {
        inputSocket.receive(p);
      } catch (IOException e) {
        break; // closed by stop()
      }
      byte[] data = Arrays.copyOf(p.getData(), p.getLength());
      lastInput = data;
      long n = ++inputCount;
      if (n <= 10 || n % 100 == 0) { // controllers send fast: log the first ten, then every 100th
        int type = data.length == 0 ? -1 : data[data.length - 1];
        String kind = type == LinkConstants.IMU_TYPE_BYTE ? "IMU"
            : type == LinkConstants.BTN_TYPE_BYTE ? "buttons/sticks" : "unknown type " + type;
        log("input #" + n + ": " + kind + ", " + Math.max(0, data.length - 1) + " value bytes");
      }
    }
  }

  static synchronized void log(String message) {
    LOG.log(Level.INFO, message);
    try {
      Path file = Paths.get(System.getProperty("linkhost.log", "target/linkhost-stub.log"));
      if (file.getParent() != null) Files.createDirectories(file.getParent());
      Files.writeString(file, LocalTime.now() + " " + message + System.lineSeparator(),
          StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    } catch (IOException ignored) { // stdout already has it
    }
  }

  /** The control port is private in LinkConstants; read it back from the URL the app builds. */
  private static int controlPort() {
    return URI.create(LinkConstants.INSTANCE.generateControlServerUrl("127.0.0.1")).getPort();
  }

  private static String localName() {
    try { return InetAddress.getLocalHost().getHostName(); } catch (IOException e) { return "localhost"; }
  }

  private static ThreadFactory daemon(String name) {
    return r -> { Thread t = new Thread(r, name); t.setDaemon(true); return t; };
  }

  public static void main(String[] args) throws Exception {
    LinkHost host = new LinkHost(LinkConstants.BEACON_TARGET_PORT, controlPort(), LinkConstants.INPUT_SERVER_TARGET_PORT,
        LinkConstants.VIDEO_TARGET_PORT, LinkConstants.AUDIO_TARGET_PORT);
    for (int i = 0; i < args.length; i++) {
      switch (args[i]) {
        case "--desktop-version": host.setDesktopVersion(args[++i]); break;
        case "--protocol": host.setProtocolVersions(Arrays.stream(args[++i].split(",")).mapToDouble(Double::parseDouble).toArray()); break;
        case "--reject": host.setAcceptConnections(false); break;
        case "--no-answer": host.setAnswerConnectionRequests(false); break;
        case "--take-over-after": host.takeOverAfterSeconds = Integer.parseInt(args[++i]); break;
        default:
          System.out.println("options: --desktop-version X  --protocol 1.0,1.1  --reject  --no-answer  --take-over-after SECONDS");
          return;
      }
    }
    host.startOrStop();
    Runtime.getRuntime().addShutdownHook(new Thread(host::stop));
    new CountDownLatch(1).await();
  }
}
