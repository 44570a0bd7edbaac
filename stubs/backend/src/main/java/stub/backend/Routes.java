/*
 * The routes of the backend stand-in and the in-memory state they work on: users, tokens, issued
 * codes, avatars, linked stream accounts and per-user customized button mappings. BackendServer
 * calls dispatch() for one request at a time. Error codes are the numbers of the app's ApiErrorCodes.
 */
package stub.backend;

import com.google.gson.*;
import stub.backend.BackendServer.ApiError;
import stub.backend.BackendServer.Part;
import stub.backend.BackendServer.Req;
import stub.backend.BackendServer.Resp;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Routes {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final int USERNAME_REQUIRED = 0, USERNAME_LENGTH = 1, USERNAME_TAKEN = 2, USERNAME_INVALID = 3,
            EMAIL_REQUIRED = 4, EMAIL_TAKEN = 5, EMAIL_INVALID = 6, PASSWORD_REQUIRED = 7, PASSWORD_LENGTH = 8,
            PASSWORD_INVALID = 9, PASSWORD_COMMON = 10, NOT_REGISTERED = 11, ALREADY_ACTIVE = 12, CODE_REQUIRED = 13,
            CODE_NOT_FOUND = 14, CODE_EXPIRED = 15, LOGIN_REQUIRED = 16, NOT_ACTIVE = 17, WRONG_PASSWORD = 18,
            INVALID_TOKEN = 19, NOT_AUTHENTICATED = 20, OLD_PASSWORD_REQUIRED = 23, FIRMWARE_MISSING = 40,
            FIREBASE_UUID_REQUIRED = 44, FIREBASE_USER_NOT_FOUND = 45, TWITCH_NOT_CONNECTED = 51,
            YOUTUBE_NO_STREAM = 62, PROFILE_MISSING = 63, MAPPING_REQUIRED = 64, MAPPING_INVALID = 65,
            VERSION_REQUIRED = 67, VERSION_FORMAT = 68;
    /** Codes the app has no name for (it shows its generic error text). */
    static final int INVALID_VALUE = 100, NOT_FOUND = 404;

    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final Pattern USERNAME = Pattern.compile("[\\p{L}\\p{Nd}_.-]+");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");
    private static final Pattern VERSION = Pattern.compile("\\d{1,9}(\\.\\d{1,9}){0,3}");
    private static final Pattern FIREBASE_UID = Pattern.compile("[A-Za-z0-9_:-]{1,128}");
    private static final Set<String> COMMON_PASSWORDS = Set.of("password1", "password123", "12345678a", "qwerty123",
            "qwerty12", "abc12345", "abcd1234", "passw0rd", "iloveyou1", "1q2w3e4r", "a1234567", "letmein1", "welcome1");
    private static final Set<String> GENDERS = Set.of("male", "female", "other");
    private static final Set<String> COUNTRIES = Set.of(Locale.getISOCountries());
    private static final String LOWER_ALNUM = "abcdefghijklmnopqrstuvwxyz0123456789";

    static final class User {
        final int id;
        String username, email, passwordHash, gender, birthday, location, firebaseUid, avatar;
        boolean active;
        JsonObject twitch, youtube;
        final Map<Integer, JsonElement> customMappings = new HashMap<>();
        User(int id) { this.id = id; }
    }

    static final class Code {
        final String code, newEmail;
        final long issuedAt;
        Code(String code, long issuedAt, String newEmail) { this.code = code; this.issuedAt = issuedAt; this.newEmail = newEmail; }
    }

    private final Catalog catalog;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();       // "<purpose>:<user id>" -> pending code
    private final Map<String, String> lastCodes = new HashMap<>(); // lower-cased address -> last code sent
    private final Map<String, byte[]> avatars = new HashMap<>();   // "<n>.<ext>" -> image bytes
    private int nextUserId = 1, nextAvatarId = 1;
    private long clockOffset;

    Routes(Catalog catalog, Consumer<String> log) { this.catalog = catalog; this.log = log; }

    synchronized String lastCode(String email) { return email == null ? null : lastCodes.get(email.trim().toLowerCase(Locale.ROOT)); }

    synchronized void advanceClock(long millis) { clockOffset += millis; }

    Resp dispatch(Req r) {
        String m = r.method, path = r.path();
        List<String> s = r.seg;
        if (m.equals("GET") && !s.isEmpty() && s.get(0).equals("media")) return media(String.join("/", s.subList(1, s.size())));
        if (m.equals("GET") && s.size() == 3 && path.startsWith("games/android/")) {
            JsonObject game = catalog.game(toInt(s.get(2)));
            if (game == null) throw notFound(NOT_FOUND, "No game with id " + s.get(2) + ".");
            return Resp.ok(game);
        }
        if (s.size() == 3 && path.startsWith("buttonprofiles/customized/") && (m.equals("POST") || m.equals("DELETE"))) {
            return customized(r, s.get(2));
        }
        switch (m + " " + path) {
            case "POST auth/login": return login(r);
            case "POST auth/login/google": return loginGoogle(r);
            case "POST auth/registration": return registration(r);
            case "POST auth/registration/validate-username": return valid(usernameError(r.p("username"), null));
            case "POST auth/registration/validate-email": return valid(emailError(r.p("email"), null));
            case "POST auth/registration/validate-password": return valid(passwordError(r.p("password")));
            case "POST auth/registration/verify": return verify(r);
            case "POST auth/registration/resend-code": return resendCode(r);
            case "POST auth/reset-password": return sendCode("reset", registered(r.p("email")), "A password reset code");
            case "POST auth/reset-password/check": return resetPassword(r, false);
            case "POST auth/reset-password/complete": return resetPassword(r, true);
            case "POST auth/logout": requireUser(r); tokens.remove(r.token); return detail("Logged out.");
            case "GET profiles/me": return Resp.ok(profileJson(requireUser(r)));
            case "PATCH profiles/update-info": return updateInfo(r);
            case "POST profiles/change-username": return changeUsername(r);
            case "POST profiles/change-email": return changeEmail(r);
            case "POST profiles/change-email/complete": return changeEmailComplete(r);
            case "POST profiles/change-password": return changePassword(r);
            case "GET profiles/delete-account": return sendCode("delete", requireUser(r), "A code to confirm the deletion");
            case "DELETE profiles/delete-account": return deleteAccount(r);
            case "GET profiles/avatar/get": return Resp.ok(avatarJson(requireUser(r)));
            case "POST profiles/avatar/add": return addAvatar(r);
            case "GET profiles/twitch/scopes":
                requireUser(r);
                return Resp.ok(GSON.toJsonTree(List.of("user_read", "channel_read", "channel_editor", "channel_stream")));
            case "GET games/android": return Resp.ok(catalog.games);
            case "GET buttonprofiles": return buttonProfiles(r);
            case "GET firmwares/newest": return firmware(r);
            case "GET application/check_version": return checkVersion(r);
            case "GET ingests":
                // Twitch's own ingest list names many ingest servers, each on its own host. Here
                // the list always holds one fixed entry whose template points at an RTMP server on
                // this machine, so a stream set up through it never reaches Twitch.
                return Resp.ok(obj("_total", 1, "ingests", GSON.toJsonTree(List.of(obj("_id", 0, "availability", 1.0, "default", true,
                        "name", "Local stand-in ingest", "url_template", "rtmp://127.0.0.1:1935/app/{stream_key}", "priority", 0)))));
            default:
                if (path.equals("profiles/twitch") || path.equals("profiles/youtube")) return streamAccount(r, s.get(1));
                throw notFound(NOT_FOUND, "No route for " + m + " /" + path + "/");
        }
    }

    // ---- sign-up, sign-in, password reset

    private Resp login(Req r) {
        String login = firstNonBlank(r.p("login"), r.p("username"), r.p("email")), password = r.p("password");
        if (blank(login)) throw bad(LOGIN_REQUIRED, "The username or e-mail is required.");
        User u = byUsername(login) != null ? byUsername(login) : byEmail(login);
        if (u == null) throw bad(NOT_REGISTERED, "No user has this username or e-mail.");
        if (blank(password)) throw bad(PASSWORD_REQUIRED, "The password is required.");
        if (!passwordMatches(u, password)) throw bad(WRONG_PASSWORD, "The password is wrong.");
        if (!u.active) throw bad(NOT_ACTIVE, "The account is not activated yet.");
        return tokenResponse(u);
    }

    private Resp loginGoogle(Req r) {
        String uid = Objects.toString(r.p("firebase_uuid"), "").trim();
        if (uid.isEmpty()) throw bad(FIREBASE_UUID_REQUIRED, "firebase_uuid is required.");
        // Only the shape of the uid is checked and no Firebase project is asked. Any uid of this
        // form signs in, and an unknown one gets a new active account below. A Firebase Admin
        // lookup of a uid that no user has would instead fail with a user-not-found error.
        if (!FIREBASE_UID.matcher(uid).matches()) throw bad(FIREBASE_USER_NOT_FOUND, "No Firebase user has this uid.");
        User u = users.values().stream().filter(x -> uid.equals(x.firebaseUid)).findFirst().orElse(null);
        if (u == null) { // first sign-in with this uid: an active account without password
            String base = "player_" + uid.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT), name;
            base = base.substring(0, Math.min(base.length(), 24));
            name = base;
            for (int i = 2; byUsername(name) != null; i++) name = base + "_" + i;
            u = newUser(name, null, null);
            u.firebaseUid = uid;
            u.active = true;
            log.accept("new user " + name + " for firebase uid " + uid);
        }
        return tokenResponse(u);
    }

    private Resp registration(Req r) {
        String username = r.p("username"), email = r.p("email"), password = r.p("password");
        fail(usernameError(username, null), emailError(email, null), passwordError(password));
        return sendCode("verify", newUser(username.trim(), email.trim(), hash(password)), "The account is created. A verification code");
    }

    private Resp verify(Req r) {
        if (blank(r.p("code"))) throw bad(CODE_REQUIRED, "The code is required.");
        User u = registered(r.p("email"));
        if (u.active && !codes.containsKey("verify:" + u.id)) throw bad(ALREADY_ACTIVE, "The account is already active.");
        checkCode("verify", u, r.p("code"));
        codes.remove("verify:" + u.id);
        u.active = true;
        return tokenResponse(u);
    }

    private Resp resendCode(Req r) {
        User u = registered(r.p("email"));
        if (u.active) throw bad(ALREADY_ACTIVE, "The account is already active.");
        return sendCode("verify", u, "A new verification code");
    }

    private Resp resetPassword(Req r, boolean complete) {
        if (blank(r.p("code"))) throw bad(CODE_REQUIRED, "The code is required.");
        User u = registered(r.p("email"));
        checkCode("reset", u, r.p("code"));
        if (!complete) return detail("The code is valid.");
        fail(passwordError(r.p("password")));
        u.passwordHash = hash(r.p("password"));
        u.active = true; // the code proved the address is the user's
        codes.remove("reset:" + u.id);
        tokens.values().removeIf(id -> id == u.id);
        return detail("The password is changed.");
    }

    // ---- profile

    private Resp updateInfo(Req r) {
        User u = requireUser(r);
        String gender = r.p("gender"), birthday = r.p("birthday"), location = r.p("location");
        fail(blank(gender) || GENDERS.contains(gender.trim().toLowerCase(Locale.ROOT)) ? null
                        : ApiError.error(INVALID_VALUE, "gender must be male, female or other."),
                blank(birthday) || isPastDate(birthday.trim()) ? null
                        : ApiError.error(INVALID_VALUE, "birthday must be a past date written yyyy-MM-dd."),
                blank(location) || COUNTRIES.contains(location.trim().toUpperCase(Locale.ROOT)) ? null
                        : ApiError.error(INVALID_VALUE, "location must be an ISO 3166 country code, like DE."));
        if (gender != null) u.gender = blank(gender) ? null : gender.trim().toLowerCase(Locale.ROOT);
        if (birthday != null) u.birthday = blank(birthday) ? null : birthday.trim();
        if (location != null) u.location = blank(location) ? null : location.trim().toUpperCase(Locale.ROOT);
        return Resp.ok(profileJson(u));
    }

    private Resp changeUsername(Req r) {
        User u = requireUser(r);
        fail(usernameError(r.p("username"), u));
        u.username = r.p("username").trim();
        return detail("The username is changed to " + u.username + ".");
    }

    private Resp changeEmail(Req r) {
        User u = requireUser(r);
        String email = r.p("email"), password = r.p("password");
        fail(emailError(email, null), u.passwordHash == null ? null : blank(password)
                ? ApiError.error(PASSWORD_REQUIRED, "The password is required.")
                : passwordMatches(u, password) ? null : ApiError.error(WRONG_PASSWORD, "The password is wrong."));
        issueCode("change-email", u, email.trim(), email.trim());
        return detail("A confirmation code was sent to " + email.trim() + ".");
    }

    private Resp changeEmailComplete(Req r) {
        User u = requireUser(r);
        Code c = checkCode("change-email", u, r.p("code"));
        if (byEmail(c.newEmail) != null && byEmail(c.newEmail) != u) throw bad(EMAIL_TAKEN, "This e-mail address is already used.");
        u.email = c.newEmail;
        codes.remove("change-email:" + u.id);
        return detail("The e-mail address is changed to " + u.email + ".");
    }

    private Resp changePassword(Req r) {
        User u = requireUser(r);
        String old = r.p("old_password"), password = r.p("password");
        fail(u.passwordHash == null ? null : blank(old) ? ApiError.error(OLD_PASSWORD_REQUIRED, "The old password is required.")
                : passwordMatches(u, old) ? null : ApiError.error(WRONG_PASSWORD, "The old password is wrong."), passwordError(password));
        u.passwordHash = hash(password);
        return detail("The password is changed.");
    }

    private Resp deleteAccount(Req r) {
        User u = requireUser(r);
        checkCode("delete", u, r.p("code"));
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        codes.keySet().removeIf(k -> k.endsWith(":" + u.id));
        if (u.avatar != null) avatars.remove(u.avatar);
        return detail("The account is deleted.");
    }

    private Resp addAvatar(Req r) {
        User u = requireUser(r);
        Part file = r.files.get("file");
        if (file == null || file.data.length == 0) throw bad(INVALID_VALUE, "A multipart part \"file\" holding the image is required.");
        if (u.avatar != null) avatars.remove(u.avatar);
        u.avatar = (nextAvatarId++) + "." + imageExtension(file);
        avatars.put(u.avatar, file.data);
        return Resp.ok(avatarJson(u));
    }

    private JsonObject avatarJson(User u) {
        String url = u.avatar == null ? null : catalog.base + "/media/avatars/" + u.avatar;
        return obj("originalurl", url, "previewurl", url);
    }

    private static JsonObject profileJson(User u) {
        return obj("username", u.username, "email", u.email, "birthday", u.birthday, "gender", u.gender,
                "location", u.location, "has_password", u.passwordHash != null);
    }

    // ---- stream accounts: POST links, GET reads, PUT stores the channel fields, DELETE unlinks

    private Resp streamAccount(Req r, String kind) {
        User u = requireUser(r);
        boolean twitch = kind.equals("twitch");
        JsonObject account = twitch ? u.twitch : u.youtube;
        if (r.method.equals("POST")) {
            String grant = r.p(twitch ? "token" : "code");
            if (blank(grant)) throw bad(INVALID_VALUE, (twitch ? "token" : "code") + " is required.");
            // The grant is never sent to Twitch or Google; it only seeds the display name through
            // its hash, so the same grant always gives the same name. The logo is a media file of
            // this server, not the account's picture.
            String name = kind + "_" + hash(grant).substring(0, 8), logo = catalog.base + "/media/avatar.png";
            if (twitch) {
                // Twitch gives each channel its own stream key. Here a fresh random key of the
                // live_ form is made on each link, so relinking changes it, and the stream URL
                // points at port 1935 on this machine.
                String key = "live_" + randomString("0123456789", 9) + "_" + randomString(LOWER_ALNUM, 30);
                u.twitch = obj("display_name", name, "logo", logo, "stream_key", key, "stream_url", "rtmp://127.0.0.1:1935/app/" + key);
            } else {
                // YouTube's Live Streaming API issues stream names itself. Here sixteen random
                // lower-case letters and digits are grouped in fours with hyphens, as in
                // abcd-efgh-ijkl-mnop, and the address points at this machine.
                String key = randomString(LOWER_ALNUM, 16).replaceAll("(.{4})(?!$)", "$1-");
                u.youtube = obj("display_name", name, "thumbnail", logo, "stream_address", "rtmp://127.0.0.1:1935/live2/" + key);
            }
            return Resp.ok(twitch ? u.twitch : u.youtube);
        }
        if (!Set.of("GET", "PUT", "DELETE").contains(r.method)) {
            throw notFound(NOT_FOUND, "No route for " + r.method + " /profiles/" + kind + "/");
        }
        if (account == null) {
            throw twitch ? notFound(TWITCH_NOT_CONNECTED, "No Twitch account is connected.")
                    : notFound(YOUTUBE_NO_STREAM, "No YouTube account is connected.");
        }
        if (r.method.equals("GET")) return Resp.ok(account);
        if (r.method.equals("DELETE")) {
            if (twitch) u.twitch = null; else u.youtube = null;
            return detail("The account is disconnected.");
        }
        List<String> fields = twitch ? List.of("status", "game") : List.of("title", "description");
        for (String f : fields) if (r.p(f) == null) throw bad(INVALID_VALUE, f + " is required.");
        // The title and description, or status and game, are stored only on the linked account
        // object held here and are sent to neither Twitch nor YouTube, so the real channel stays
        // unchanged.
        for (String f : fields) account.addProperty(f, r.p(f));
        return detail("The channel is updated.");
    }

    // ---- games, button profiles, firmware, desktop version, media

    private Resp buttonProfiles(Req r) {
        String platform = r.p("platform");
        if (platform != null && !platform.equalsIgnoreCase("MOBILE") && !platform.equalsIgnoreCase("PC")) {
            throw bad(INVALID_VALUE, "platform must be MOBILE or PC.");
        }
        // Public route: without a known token the list carries no customized mappings.
        User u = "true".equalsIgnoreCase(r.p("include_custom")) ? optionalUser(r) : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.profiles) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            if (platform != null && !copy.get("platform_type").getAsString().equalsIgnoreCase(platform)) continue;
            JsonElement custom = u == null ? null : u.customMappings.get(copy.get("id").getAsInt());
            copy.add("customized_mapping", custom == null ? JsonNull.INSTANCE : custom.deepCopy());
            out.add(copy);
        }
        return Resp.ok(out);
    }

    private Resp customized(Req r, String idText) {
        User u = requireUser(r);
        int id = toInt(idText);
        if (catalog.profile(id) == null) throw notFound(PROFILE_MISSING, "No button profile with id " + idText + ".");
        if (r.method.equals("DELETE")) {
            u.customMappings.remove(id);
            return detail("The customized mapping is removed.");
        }
        JsonElement mapping = r.json == null ? null : r.json.get("customized_mapping");
        if (mapping == null || mapping.isJsonNull()) throw bad(MAPPING_REQUIRED, "customized_mapping is required.");
        if (!validMapping(mapping)) {
            throw bad(MAPPING_INVALID, "customized_mapping must be {\"joystickFunction\":n,"
                    + "\"mappingEntity\":[{\"buttonCode\":0..19,\"commandId\":n,\"commandId2\":n}]}.");
        }
        u.customMappings.put(id, mapping.deepCopy());
        return detail("The customized mapping is saved.");
    }

    private static boolean validMapping(JsonElement mapping) {
        JsonObject o = mapping.isJsonObject() ? mapping.getAsJsonObject() : null;
        if (o == null || (o.has("joystickFunction") && !isInt(o.get("joystickFunction")))
                || !o.has("mappingEntity") || !o.get("mappingEntity").isJsonArray()) return false;
        for (JsonElement e : o.getAsJsonArray("mappingEntity")) {
            JsonObject x = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (x == null || !isInt(x.get("buttonCode")) || !isInt(x.get("commandId"))
                    || (x.has("commandId2") && !isInt(x.get("commandId2")))
                    || x.get("buttonCode").getAsInt() < 0 || x.get("buttonCode").getAsInt() > 19) return false;
        }
        return true;
    }

    private static boolean isInt(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == Math.rint(e.getAsDouble());
    }

    private Resp firmware(Req r) {
        JsonObject fw = catalog.newestFirmware(toInt(r.p("device_version")));
        if (fw == null) throw notFound(FIRMWARE_MISSING, "No firmware for this device version.");
        return Resp.ok(fw);
    }

    private Resp checkVersion(Req r) {
        String version = Objects.toString(r.p("version"), "").trim();
        if (version.isEmpty()) throw bad(VERSION_REQUIRED, "version is required.");
        if (!VERSION.matcher(version).matches()) throw bad(VERSION_FORMAT, "version must look like 1.2.3.");
        return Resp.ok(obj("outdated", compareVersions(version, catalog.desktopVersion) < 0,
                "new_version", catalog.desktopVersion, "link", catalog.desktopLink));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = new BigInteger(i < x.length ? x[i] : "0").compareTo(new BigInteger(i < y.length ? y[i] : "0"));
            if (c != 0) return c;
        }
        return 0;
    }

    private Resp media(String path) {
        byte[] data = path.startsWith("avatars/") ? avatars.get(path.substring(8))
                : path.startsWith("firmware/") ? catalog.firmwareZips.get(path.substring(9)) : Catalog.media(path);
        if (data == null) throw notFound(NOT_FOUND, "No media file /media/" + path + ".");
        return new Resp(200, Catalog.contentType(path), data);
    }

    // ---- users, tokens, codes

    private User newUser(String username, String email, String passwordHash) {
        User u = new User(nextUserId++);
        u.username = username;
        u.email = email;
        u.passwordHash = passwordHash;
        users.put(u.id, u);
        return u;
    }

    private User byUsername(String name) {
        return blank(name) ? null : users.values().stream().filter(u -> u.username.equalsIgnoreCase(name.trim())).findFirst().orElse(null);
    }

    private User byEmail(String email) {
        return blank(email) ? null : users.values().stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    private User registered(String email) {
        if (blank(email)) throw bad(EMAIL_REQUIRED, "The e-mail address is required.");
        User u = byEmail(email);
        if (u == null) throw bad(NOT_REGISTERED, "No user has this e-mail address.");
        return u;
    }

    private User requireUser(Req r) {
        if (blank(r.token)) throw new ApiError(401, NOT_AUTHENTICATED, "Authentication credentials were not provided.");
        User u = optionalUser(r);
        if (u == null) throw new ApiError(401, INVALID_TOKEN, "Invalid token.");
        return u;
    }

    private User optionalUser(Req r) {
        Integer id = blank(r.token) ? null : tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    private Resp tokenResponse(User u) {
        String token = randomString("0123456789abcdef", 40);
        tokens.put(token, u.id);
        return Resp.ok(obj("token", token));
    }

    /** Issues a code for the purpose and "e-mails" it to the user's address (the username if there is none). */
    private Resp sendCode(String purpose, User u, String what) {
        String address = u.email != null ? u.email : u.username;
        issueCode(purpose, u, address, null);
        return detail(what + " was sent to " + address + ".");
    }

    private void issueCode(String purpose, User u, String address, String newEmail) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + u.id, new Code(code, now(), newEmail));
        lastCodes.put(address.toLowerCase(Locale.ROOT), code);
        log.accept("code for " + address + ": " + code);
    }

    private Code checkCode(String purpose, User u, String code) {
        if (blank(code)) throw bad(CODE_REQUIRED, "The code is required.");
        Code c = codes.get(purpose + ":" + u.id);
        if (c == null || !c.code.equals(code.trim())) throw bad(CODE_NOT_FOUND, "The code is wrong.");
        if (now() - c.issuedAt > CODE_TTL_MS) throw bad(CODE_EXPIRED, "The code has expired.");
        return c;
    }

    private long now() { return System.currentTimeMillis() + clockOffset; }

    // ---- validation (one error per field, in the order the codes are numbered)

    private JsonObject usernameError(String username, User self) {
        if (blank(username)) return ApiError.error(USERNAME_REQUIRED, "The username is required.");
        String n = username.trim();
        if (n.length() < 3 || n.length() > 30) return ApiError.error(USERNAME_LENGTH, "The username must be 3 to 30 characters long.");
        if (!USERNAME.matcher(n).matches()) return ApiError.error(USERNAME_INVALID, "Only letters, digits, _ . and - are allowed.");
        User other = byUsername(n);
        return other != null && other != self ? ApiError.error(USERNAME_TAKEN, "This username is already taken.") : null;
    }

    private JsonObject emailError(String email, User self) {
        if (blank(email)) return ApiError.error(EMAIL_REQUIRED, "The e-mail address is required.");
        if (!EMAIL.matcher(email.trim()).matches()) return ApiError.error(EMAIL_INVALID, "The e-mail address is not valid.");
        User other = byEmail(email);
        return other != null && other != self ? ApiError.error(EMAIL_TAKEN, "This e-mail address is already used.") : null;
    }

    private static JsonObject passwordError(String password) {
        if (blank(password)) return ApiError.error(PASSWORD_REQUIRED, "The password is required.");
        if (password.length() < 8) return ApiError.error(PASSWORD_LENGTH, "The password must have at least 8 characters.");
        if (password.chars().noneMatch(Character::isLetter) || password.chars().noneMatch(Character::isDigit)) {
            return ApiError.error(PASSWORD_INVALID, "The password must hold letters and digits.");
        }
        boolean common = COMMON_PASSWORDS.contains(password.toLowerCase(Locale.ROOT));
        return common ? ApiError.error(PASSWORD_COMMON, "This password is too common.") : null;
    }

    private static Resp valid(JsonObject error) {
        fail(error);
        return detail("ok");
    }

    private static void fail(JsonObject... errors) {
        List<JsonObject> found = Arrays.stream(errors).filter(Objects::nonNull).collect(Collectors.toList());
        if (!found.isEmpty()) throw new ApiError(400, found);
    }

    // ---- helpers

    /** A JSON object from key/value pairs; values may be null, String, Number, Boolean or JsonElement. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static boolean isPastDate(String text) {
        try {
            return !LocalDate.parse(text).isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static String imageExtension(Part f) {
        byte[] d = Arrays.copyOf(f.data, 12);
        if ((d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if ((d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) return "jpg";
        if (d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "webp";
        String n = Objects.toString(f.filename, "").toLowerCase(Locale.ROOT), ext = n.substring(n.lastIndexOf('.') + 1);
        return n.contains(".") && ext.matches("[a-z0-9]{1,5}") ? ext : "bin";
    }

    private boolean passwordMatches(User u, String password) { return u.passwordHash != null && u.passwordHash.equals(hash(password)); }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomString(String alphabet, int length) {
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(Objects.toString(text, "").trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE; // matches no id
        }
    }

    private static String firstNonBlank(String... values) { return Arrays.stream(values).filter(v -> !blank(v)).findFirst().orElse(null); }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static Resp detail(String text) { return Resp.ok(obj("detail", text)); }

    private static ApiError bad(int code, String message) { return new ApiError(400, code, message); }

    private static ApiError notFound(int code, String message) { return new ApiError(404, code, message); }
}
