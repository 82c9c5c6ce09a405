// Stand-in for the app's REST server (test code): the in-memory state of the stub server, loaded
// fresh from seed.json for every Store. Holds users and their session tokens, tradeshows, stones,
// pairs, pending registrations, sent mails, stored media, and per-user lists (cart, favourites,
// orders, offers, saved searches, notifications, documents) plus a KYC record per user.
// The server handles one request at a time while holding this object's lock; a test reading or
// changing the store while the app runs should synchronize on it too.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Store {

    /** A user account; the JSON names are those of seed.json (and of the app's models). */
    public static final class User {
        @SerializedName("user_id") public String id;
        @SerializedName("user_email") public String email;
        @SerializedName("password") public String password;
        @SerializedName("user_name") public String name;
        @SerializedName("user_is_buyer") public String isBuyer = "0";
        @SerializedName("user_is_vendor") public String isVendor = "0";
        @SerializedName("user_is_broker") public String isBroker = "0";
        @SerializedName("user_is_broker_admin") public String isBrokerAdmin = "0";
        @SerializedName("is_kyc_approved") public String kycApproved = "0";
        @SerializedName("can_user_buy") public String canBuy = "0";
        @SerializedName("can_user_bid") public String canBid = "0";
        @SerializedName("can_user_memo") public String canMemo = "0";
        @SerializedName("user_default_sort_by") public String defaultSortBy = "";
        @SerializedName("user_notification_alert") public String notificationAlert = "";
        @SerializedName("user_notification_icon") public String notificationIcon = "";
        @SerializedName("user_updated_on") public String updatedOn = "";
        @SerializedName("avatar_color") public String avatarColor = "#607D8B";
        /** Ids of the tradeshows the user may enter, in drawer order. */
        @SerializedName("tradeshows") public List<String> tradeshows = new ArrayList<>();
        /** The company record in the keys of the app's CustomerInfo. */
        @SerializedName("company") public JsonObject company = new JsonObject();
        /** Media id of the uploaded profile picture, null while there is none. */
        public transient String imageMediaId;
        /** Last FCM code the app registered for this user. */
        public transient String fcmCode;

        public String companyValue(String key) {
            JsonElement e = company.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** Media id of the picture the app shows: the upload, or the generated default avatar. */
        public String imageMedia() {
            return imageMediaId != null ? imageMediaId : "avatar-" + id;
        }
    }

    /** A registration request waiting for its e-mail code. */
    public static final class Registration {
        public final String requestId;
        public final String token;
        public final Map<String, String> fields;
        public String email;
        public String code;
        public boolean verified;

        Registration(String requestId, String token, Map<String, String> fields, String email, String code) {
            this.requestId = requestId;
            this.token = token;
            this.fields = fields;
            this.email = email;
            this.code = code;
        }
    }

    /** A mail the server "sent" (verification codes, password resets). */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    /** Stored bytes served under media/{id}. */
    public static final class Media {
        public final byte[] bytes;
        public final String contentType;

        public Media(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> tradeshows = new LinkedHashMap<>();
    private final Map<String, JsonObject> stones = new LinkedHashMap<>();
    private final Map<String, JsonObject> pairs = new LinkedHashMap<>();
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    private final Map<String, String> passwordResets = new HashMap<>();
    private final List<Mail> outbox = new ArrayList<>();
    private final Map<String, Media> media = new HashMap<>();
    private final Map<String, Map<String, JsonArray>> userLists = new HashMap<>();
    private final Map<String, JsonObject> kyc = new HashMap<>();
    private final Map<String, JsonArray> globalLists = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = Reply.GSON.fromJson(e, User.class);
            users.put(u.id, u);
            putMedia("avatar-" + u.id, new Media(circlePng(u.avatarColor), "image/png"));
        }
        for (JsonElement e : seed.getAsJsonArray("tradeshows")) {
            JsonObject t = e.getAsJsonObject();
            tradeshows.put(t.get("tscat_id").getAsString(), t);
            putMedia("tradeshow-" + t.get("tscat_id").getAsString(), new Media(circlePng(str(t, "icon_color")), "image/png"));
        }
        for (JsonElement e : seed.getAsJsonArray("stones")) {
            JsonObject s = e.getAsJsonObject();
            stones.put(s.get("ownership_id").getAsString(), s);
            putMedia("stone-" + s.get("ownership_id").getAsString(), new Media(circlePng(str(s, "media_color")), "image/png"));
        }
        for (JsonElement e : seed.getAsJsonArray("pairs")) {
            JsonObject p = e.getAsJsonObject();
            pairs.put(p.get("pair_id").getAsString(), p);
        }
        JsonObject lists = seed.has("user_lists") ? seed.getAsJsonObject("user_lists") : new JsonObject();
        for (Map.Entry<String, JsonElement> u : lists.entrySet()) {
            for (Map.Entry<String, JsonElement> l : u.getValue().getAsJsonObject().entrySet()) {
                list(u.getKey(), l.getKey()).addAll(l.getValue().getAsJsonArray().deepCopy());
            }
        }
        JsonObject globals = seed.has("global_lists") ? seed.getAsJsonObject("global_lists") : new JsonObject();
        for (Map.Entry<String, JsonElement> l : globals.entrySet()) {
            global(l.getKey()).addAll(l.getValue().getAsJsonArray().deepCopy());
        }
    }

    /** A store with the state of stubserver/seed.json (read from the class path). */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed as loaded, for sections an area reads as reference data (lookups, forms, support). */
    public JsonObject seed() {
        return seed;
    }

    /** A seed section (deep copy, so callers may change it), or an empty object. */
    public JsonObject seedObject(String key) {
        return seed.has(key) ? seed.getAsJsonObject(key).deepCopy() : new JsonObject();
    }

    // ---- users and sessions ----

    public Map<String, User> users() {
        return users;
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** The user with that e-mail (case-insensitive, trimmed), or null. */
    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public User userByToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    /** Starts a session and returns its new token. */
    public String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    /** Ends the session of that token; true if it existed. */
    public boolean revokeToken(String token) {
        return token != null && tokens.remove(token) != null;
    }

    /** Number of live sessions of the user. */
    public int sessionCount(User u) {
        int n = 0;
        for (String id : tokens.values()) if (id.equals(u.id)) n++;
        return n;
    }

    // ---- catalogue ----

    public Map<String, JsonObject> tradeshows() {
        return tradeshows;
    }

    public JsonObject tradeshow(String id) {
        return id == null ? null : tradeshows.get(id);
    }

    /** Stones by ownership_id, in seed order. */
    public Map<String, JsonObject> stones() {
        return stones;
    }

    public JsonObject stone(String ownershipId) {
        return ownershipId == null ? null : stones.get(ownershipId);
    }

    public JsonObject stoneByProductId(String productId) {
        for (JsonObject s : stones.values()) if (str(s, "product_id").equals(productId)) return s;
        return null;
    }

    /** Pairs by pair_id; each names its stones in "ownership_ids". */
    public Map<String, JsonObject> pairs() {
        return pairs;
    }

    public JsonObject pair(String pairId) {
        return pairId == null ? null : pairs.get(pairId);
    }

    /** The stones of a pair, in pair order. */
    public List<JsonObject> pairStones(String pairId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject p = pair(pairId);
        if (p != null) for (JsonElement id : p.getAsJsonArray("ownership_ids")) out.add(stone(id.getAsString()));
        return out;
    }

    // ---- registrations and mail ----

    public Map<String, Registration> registrations() {
        return registrations;
    }

    public Registration registration(String requestId) {
        return requestId == null ? null : registrations.get(requestId);
    }

    public Registration addRegistration(Map<String, String> fields, String email) {
        Registration r = new Registration(nextId("registration"), UUID.randomUUID().toString().replace("-", ""),
                fields, email, newCode());
        registrations.put(r.requestId, r);
        return r;
    }

    /** A new six-digit e-mail code. */
    public String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public void sendMail(String to, String subject, String body) {
        outbox.add(new Mail(to, subject, body));
    }

    /** Every mail sent so far, oldest first. */
    public List<Mail> outbox() {
        return outbox;
    }

    /** The newest mail to that address, or null. */
    public Mail lastMailTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).to.equalsIgnoreCase(email)) return outbox.get(i);
        return null;
    }

    /** Password-reset keys handed out by forgot-password (key to user id). */
    public Map<String, String> passwordResets() {
        return passwordResets;
    }

    // ---- media ----

    public void putMedia(String id, Media m) {
        media.put(id, m);
    }

    /** Stores bytes under a new id and returns the id. */
    public String addMedia(byte[] bytes, String contentType) {
        String id = "upload-" + nextId("media");
        media.put(id, new Media(bytes, contentType));
        return id;
    }

    public Media media(String id) {
        return id == null ? null : media.get(id);
    }

    public void removeMedia(String id) {
        if (id != null) media.remove(id);
    }

    // ---- per-user and shared lists ----

    /** The user's list of that name (created empty on first use). */
    public JsonArray list(String userId, String name) {
        return userLists.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(name, k -> new JsonArray());
    }

    public JsonArray cart(String userId) {
        return list(userId, "cart");
    }

    public JsonArray favourites(String userId) {
        return list(userId, "favourites");
    }

    public JsonArray orders(String userId) {
        return list(userId, "orders");
    }

    public JsonArray offers(String userId) {
        return list(userId, "offers");
    }

    public JsonArray savedSearches(String userId) {
        return list(userId, "saved_searches");
    }

    public JsonArray notifications(String userId) {
        return list(userId, "notifications");
    }

    public JsonArray documents(String userId) {
        return list(userId, "documents");
    }

    /** The user's KYC record (created empty on first use). */
    public JsonObject kyc(String userId) {
        return kyc.computeIfAbsent(userId, k -> new JsonObject());
    }

    /**
     * A list shared by all users (e.g. share baskets, shared stones), created on first use; seeded
     * from the seed's "global_lists".
     */
    public JsonArray global(String name) {
        return globalLists.computeIfAbsent(name, k -> new JsonArray());
    }

    /** A new id for that kind of record, unique within this store. */
    public String nextId(String kind) {
        int n = counters.merge(kind, 1, Integer::sum);
        return String.valueOf(1000 + n);
    }

    /** Current time in the app's "yyyy-MM-dd HH:mm:ss" form. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A string member of a JSON object, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A plain placeholder picture: a filled circle of that colour ("#RRGGBB") on transparent, as PNG. */
    public static byte[] circlePng(String color) {
        int rgb = 0x607D8B;
        try {
            rgb = Integer.parseInt(color.replace("#", ""), 16);
        } catch (RuntimeException ignored) {
        }
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double dx = x + 0.5 - r, dy = y + 0.5 - r;
                boolean in = dx * dx + dy * dy <= r * r;
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
                raw.write(in ? 0xff : 0);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size);
        ihdr.put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
