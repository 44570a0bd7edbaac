/*
 * A stand-in for the app's REST backend, for running and testing the app on this machine.
 *
 * It answers every route the app's Retrofit services call (auth, profile, games, button profiles,
 * firmware, desktop version check, stream accounts, the Twitch ingest list, media files) from
 * in-memory state; each start() loads fresh state from stub/backend/data.json. Nothing is ever
 * e-mailed: the codes the real backend would e-mail are written to this server's log as
 * "code for <email>: 123456" and can be read back with lastCode(email).
 *
 * The app is pointed here by the JVM system properties backend.url and twitch.ingest.url
 * (e.g. http://127.0.0.1:8089/). Every request line (method, path, status) and every code goes to
 * java.util.logging (logger "stub.backend", printed on stdout) and is appended to the file named
 * by the system property backend.log (default target/backend-stub.log). Binds 127.0.0.1 only.
 *
 * Standalone: java -cp <classes>:<resources>:gson-2.8.6.jar stub.backend.BackendServer [port=8089]
 */
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.*;
import java.util.regex.*;

public final class BackendServer {
    static final Logger LOG = Logger.getLogger("stub.backend");
    private static final Object FILE_LOCK = new Object();

    static {
        if (LOG.getHandlers().length == 0) { // once per JVM, even when several class loaders load this class
            LOG.setUseParentHandlers(false);
            LOG.addHandler(new Handler() {
                @Override public void publish(LogRecord r) { System.out.println("[backend-stub] " + r.getMessage()); }
                @Override public void flush() { System.out.flush(); }
                @Override public void close() { }
            });
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path logFile = Paths.get(System.getProperty("backend.log", "target/backend-stub.log")).toAbsolutePath();
    private final Routes routes;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try {
            Files.createDirectories(logFile.getParent());
            routes = new Routes(new Catalog("http://127.0.0.1:" + port()), this::log);
        } catch (IOException | RuntimeException e) {
            http.stop(0); // free the port again
            throw e;
        }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and serves fresh state loaded from the data file. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            server.log("backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public synchronized void stop() {
        if (pool.isShutdown()) return;
        http.stop(0);
        pool.shutdownNow();
        log("backend stand-in on port " + port() + " stopped");
    }

    public int port() { return http.getAddress().getPort(); }

    /** The last code "e-mailed" to this address (any purpose), or null; case-insensitive. */
    public String lastCode(String email) { return routes.lastCode(email); }

    /** Moves this server's clock forward, e.g. past the 10 minutes after which codes expire. */
    public void advanceClock(long millis) { routes.advanceClock(millis); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    void log(String line) {
        LOG.info(line);
        synchronized (FILE_LOCK) {
            try {
                Files.write(logFile, (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                LOG.log(Level.WARNING, "cannot append to " + logFile, e);
            }
        }
    }

    private void handle(HttpExchange ex) {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Resp resp;
        try {
            Req req = Req.read(ex, method);
            synchronized (routes) { resp = routes.dispatch(req); }
        } catch (ApiError e) {
            resp = Resp.json(e.status, e.body());
        } catch (RuntimeException | IOException e) {
            LOG.log(Level.SEVERE, "request failed", e);
            resp = Resp.json(500, new ApiError(500, 500, "Internal error: " + e).body());
        }
        try {
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            ex.getResponseBody().write(resp.body);
        } catch (IOException e) {
            LOG.log(Level.FINE, "client went away", e);
        } finally {
            ex.close();
        }
        log(method + " " + ex.getRequestURI().getRawPath() + " " + resp.status);
    }

    /** A file part of a multipart body. */
    static final class Part {
        final String filename;
        final byte[] data;
        Part(String filename, byte[] data) { this.filename = filename; this.data = data; }
    }

    /** A parsed request: path segments, query, form or JSON fields, multipart files, bearer token. */
    static final class Req {
        final String method;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonObject json;
        String token;

        private Req(String method) { this.method = method; }

        static Req read(HttpExchange ex, String method) throws IOException {
            Req r = new Req(method);
            for (String s : ex.getRequestURI().getPath().split("/")) { // trailing "/", "//" and " /x" all match
                if (!s.isBlank()) r.seg.add(s.trim());
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && !auth.isBlank()) { // "Bearer <token>" (or "Token <token>")
                String[] parts = auth.trim().split("\\s+", 2);
                boolean scheme = parts[0].equalsIgnoreCase("bearer") || parts[0].equalsIgnoreCase("token");
                r.token = parts.length == 2 ? parts[1].trim() : scheme ? null : parts[0];
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            Matcher boundary = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(ct);
            if (ct.toLowerCase(Locale.ROOT).contains("multipart/") && boundary.find()) {
                parseMultipart(body, boundary.group(1), r);
            } else if (text.startsWith("{") && !ct.contains("x-www-form-urlencoded")) {
                try {
                    r.json = Routes.GSON.fromJson(text, JsonObject.class);
                } catch (JsonParseException e) {
                    throw new ApiError(400, Routes.INVALID_VALUE, "Malformed JSON body.");
                }
            } else {
                parseForm(text, r.form);
            }
            return r;
        }

        /** A field from the form, else the JSON body, else the query; null when absent or JSON null. */
        String p(String name) {
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = json == null ? null : json.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        String path() { return String.join("/", seg); }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || !raw.contains("=")) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blankLine = {'\r', '\n', '\r', '\n'};
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length, next = indexOf(body, delim, start), headerEnd = indexOf(body, blankLine, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2)); // minus CRLF
            Matcher name = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) r.files.put(name.group(1), new Part(file.group(1), data));
                else r.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A response: status, content type and body bytes. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Resp json(int status, JsonElement body) {
            return new Resp(status, "application/json; charset=utf-8", Routes.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(JsonElement body) { return json(200, body); }
    }

    /** A failed request: HTTP status plus the app's {"errors":[{"code":N,"message":"..."}]} body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonArray errors = new JsonArray();

        ApiError(int status, int code, String message) { this(status, List.of(error(code, message))); }

        ApiError(int status, List<JsonObject> errors) {
            super(errors.toString());
            this.status = status;
            errors.forEach(this.errors::add);
        }

        static JsonObject error(int code, String message) { return Routes.obj("code", code, "message", message); }

        JsonObject body() { return Routes.obj("errors", errors); }
    }
}
