// Stand-in for the app's backend (not available here): the data that backend keeps, in memory,
// seeded from stubs/server/seed.json. Also stands in for its SMS gateway (codes are logged).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state of the stand-in: accounts, sign-in sessions, SMS codes and images, which every
 * area uses. An area's own data (orders, wallet, ...) is kept by its area class, loaded from its
 * own section of the seed with {@link #seed(String, Type)}.
 *
 * The server calls handlers while holding this object's lock; methods meant for tests (lastCode)
 * take the same lock.
 */
public class State {

    /** The seed read when none is named: relative to the working directory (the Maven project). */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** One sign-in: what login returns, and the account it belongs to. */
    public static class Session {
        public final Account account;
        public final String token;
        public final String remember_token;
        /** Unix seconds. */
        public final long token_expiration_time;
        /** Unix seconds. */
        public final long session_expire;

        Session(Account account, String token, String rememberToken, long tokenExpirationTime, long sessionExpire) {
            this.account = account;
            this.token = token;
            this.remember_token = rememberToken;
            this.token_expiration_time = tokenExpirationTime;
            this.session_expire = sessionExpire;
        }
    }

    /** An image the stand-in serves at /img/&lt;id&gt;; seeded ones name a file beside seed.json. */
    public static class Image {
        public String id;
        public String file;
        transient byte[] bytes;
    }

    public final List<Account> accounts;
    private final JsonObject seed;
    private final Map<String, Session> sessions = new HashMap<>();
    /** "phone|type" → code waiting to be used. */
    private final Map<String, String> codes = new HashMap<>();
    /** "phone|type" → last code sent, used or not. */
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Image> images = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** "http://127.0.0.1:port" once the server has started. */
    String baseUrl = "";

    private State(JsonObject seed, File seedDir) throws IOException {
        this.seed = seed;
        List<Account> seeded = seed("accounts", new TypeToken<List<Account>>() { }.getType());
        accounts = seeded == null ? new ArrayList<Account>() : seeded;
        List<Image> seededImages = seed("images", new TypeToken<List<Image>>() { }.getType());
        if (seededImages != null) {
            for (Image image : seededImages) {
                image.bytes = Files.readAllBytes(new File(seedDir, image.file).toPath());
                images.put(image.id, image);
            }
        }
    }

    /** Fresh state from {@link #DEFAULT_SEED}. */
    public static State load() throws IOException {
        return load(DEFAULT_SEED);
    }

    /** Fresh state from the seed file at this path; image files are named relative to it. */
    public static State load(String seedPath) throws IOException {
        File file = new File(seedPath).getAbsoluteFile();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new State(new JsonParser().parse(text).getAsJsonObject(), file.getParentFile());
    }

    /** A section of the seed (top-level key) read as the given type; null when absent. */
    public <T> T seed(String key, Type type) {
        JsonElement section = seed.get(key);
        return section == null ? null : Reply.GSON.<T>fromJson(section, type);
    }

    // ---- accounts and sessions ----

    /** The account whose phone or login account is this text, or null. */
    public Account findAccount(String phoneOrAccount) {
        for (Account account : accounts) {
            if (account.mobile.equals(phoneOrAccount) || account.account.equals(phoneOrAccount)) {
                return account;
            }
        }
        return null;
    }

    /** Starts a session for the account (as login and register do) and returns it. */
    public synchronized Session signIn(Account account) {
        long now = System.currentTimeMillis() / 1000;
        Session session = new Session(account, randomHex(32), randomHex(40), now + 30 * 24 * 3600, now + 2 * 3600);
        sessions.put(session.token, session);
        return session;
    }

    /** The session of a token, or null when the token is unknown or signed out. */
    public Session session(String token) {
        return sessions.get(token);
    }

    public Account accountByToken(String token) {
        Session session = sessions.get(token);
        return session == null ? null : session.account;
    }

    /** Ends the session of the token; false when there was none. */
    public boolean signOut(String token) {
        return sessions.remove(token) != null;
    }

    // ---- SMS gateway ----

    /** "Sends" a fresh 6-digit code to the phone for this purpose: logs it and keeps it. */
    public String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        sentCodes.put(phone + "|" + type, code);
        System.out.println("[sms] " + phone + " " + type + " code " + code);
        return code;
    }

    /** True (and the code is used up) when it is the code last sent to the phone for this type. */
    public boolean useCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** The last code "sent" to the phone for this type (what the person reads on the SMS), or null. */
    public synchronized String lastCode(String phone, String type) {
        return sentCodes.get(phone + "|" + type);
    }

    // ---- images ----

    public Image addImage(byte[] bytes) {
        long max = 0;
        for (String id : images.keySet()) {
            max = Math.max(max, Long.parseLong(id));
        }
        Image image = new Image();
        image.id = String.valueOf(max + 1);
        image.bytes = bytes;
        images.put(image.id, image);
        return image;
    }

    public synchronized Image image(String id) {
        return images.get(id);
    }

    /** The image object the app reads everywhere: {id, medium_url, original_url}. */
    public Map<String, Object> imageJson(String id) {
        String url = url("/img/" + id);
        return Reply.obj("id", id, "medium_url", url, "original_url", url);
    }

    /** A URL as the app must see it: a path starting with "/" is made a URL on the stand-in. */
    public String url(String pathOrUrl) {
        return pathOrUrl.startsWith("/") ? baseUrl + pathOrUrl : pathOrUrl;
    }

    private String randomHex(int length) {
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append(Integer.toHexString(random.nextInt(16)));
        }
        return text.toString();
    }
}
