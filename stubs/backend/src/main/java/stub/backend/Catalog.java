/*
 * Read-only data of the backend stand-in: games, button profiles, firmware entries and the desktop
 * version from stub/backend/data.json (the placeholder host "http://127.0.0.1:{port}" replaced by
 * the running server's address), the firmware zips built in memory, and the shipped media files.
 */
package stub.backend;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

final class Catalog {
    final String base;
    final JsonArray games, profiles, firmwares;
    final String desktopVersion, desktopLink;
    final Map<String, byte[]> firmwareZips = new HashMap<>(); // "firmware-d2-2.1.0.zip" -> bytes

    Catalog(String base) {
        this.base = base;
        String text = new String(resource("data.json"), StandardCharsets.UTF_8).replace("http://127.0.0.1:{port}", base);
        JsonObject data = Routes.GSON.fromJson(text, JsonObject.class);
        games = data.getAsJsonArray("games");
        profiles = data.getAsJsonArray("button_profiles");
        firmwares = data.getAsJsonArray("firmwares");
        desktopVersion = data.getAsJsonObject("desktop").get("version").getAsString();
        desktopLink = data.getAsJsonObject("desktop").get("link").getAsString();
        for (JsonElement e : firmwares) {
            JsonObject fw = e.getAsJsonObject();
            int[] v = {fw.get("device_version").getAsInt(), fw.get("version").getAsInt(),
                    fw.get("version_minor").getAsInt(), fw.get("version_patch").getAsInt()};
            String name = String.format(Locale.ROOT, "firmware-d%d-%d.%d.%d.zip", v[0], v[1], v[2], v[3]);
            firmwareZips.put(name, firmwareZip(v));
            fw.addProperty("url", base + "/media/firmware/" + name);
        }
    }

    JsonObject game(int id) { return byId(games, id); }

    JsonObject profile(int id) { return byId(profiles, id); }

    /** The highest version listed for this device version, or null. */
    JsonObject newestFirmware(int deviceVersion) {
        JsonObject best = null;
        for (JsonElement e : firmwares) {
            JsonObject fw = e.getAsJsonObject();
            if (fw.get("device_version").getAsInt() == deviceVersion && (best == null || versionKey(fw) > versionKey(best))) best = fw;
        }
        return best;
    }

    private static long versionKey(JsonObject fw) {
        return (fw.get("version").getAsLong() * 1000 + fw.get("version_minor").getAsLong()) * 1000 + fw.get("version_patch").getAsLong();
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** A Nordic DFU style package: manifest.json naming app.bin and app.dat, bytes derived from {device, major, minor, patch}. */
    static byte[] firmwareZip(int[] v) {
        // The app.bin here is 512 bytes of generated filler after a readable header, not an image
        // a device could run, and app.dat is assembled here rather than by Nordic's packaging
        // tools. Only the manifest layout, naming bin_file and dat_file, follows a Nordic DFU zip,
        // so a device flashed with it gets no working firmware.
        byte[] bin = new byte[512];
        byte[] head = String.format(Locale.ROOT, "FW d%d v%d.%d.%d ", v[0], v[1], v[2], v[3]).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, bin, 0, head.length);
        for (int i = head.length; i < bin.length; i++) bin[i] = (byte) (i * 31 + v[0] + v[1] * 7 + v[2] * 3 + v[3]);
        CRC32 crc = new CRC32();
        crc.update(bin);
        long c = crc.getValue();
        byte[] dat = {'D', 'A', 'T', 1, (byte) v[0], (byte) v[1], (byte) v[2], (byte) v[3], 2, 0,
                (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c};
        String manifest = "{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            Object[][] entries = {{"manifest.json", manifest.getBytes(StandardCharsets.UTF_8)}, {"app.bin", bin}, {"app.dat", dat}};
            for (Object[] entry : entries) {
                ZipEntry z = new ZipEntry((String) entry[0]);
                z.setTime(1577836800000L); // fixed, so the zip is byte-identical on every start
                zip.putNextEntry(z);
                zip.write((byte[]) entry[1]);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A shipped media file (path below stub/backend/media/), or null. */
    static byte[] media(String path) {
        try {
            return path.contains("..") || path.contains("\\") ? null : resource("media/" + path);
        } catch (UncheckedIOException e) {
            return null;
        }
    }

    /** A file below stub/backend/ on the class path, or in the source tree when run from the project root. */
    static byte[] resource(String name) {
        String path = "stub/backend/" + name;
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        try (InputStream in = Optional.ofNullable(Catalog.class.getClassLoader().getResourceAsStream(path))
                .orElseGet(() -> context == null ? null : context.getResourceAsStream(path))) {
            if (in != null) return in.readAllBytes();
            Path file = Paths.get("stubs/backend/src/main/resources", path);
            if (Files.isRegularFile(file)) return Files.readAllBytes(file);
            throw new FileNotFoundException("resource not found: " + path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": case "gif": case "webp": return "image/" + ext;
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "zip": return "application/zip";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }
}
