// Stand-in for the app's REST server (test code): one answer of the stub server. Most answers are
// the app's BaseResponse envelope {status, msg, data} plus optional top-level keys (page,
// pageCount, cartItemCount, ...); downloads are raw bytes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    /** The Gson the server writes with; nulls are left out, as the app's models expect. */
    public static final Gson GSON = new Gson();

    final int httpCode;
    final JsonObject body;
    final byte[] bytes;
    final String contentType;

    private Reply(int httpCode, JsonObject body, byte[] bytes, String contentType) {
        this.httpCode = httpCode;
        this.body = body;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** BaseResponse with the given status ("1" success, "0" failure, "2" session expired, "3" not found, "4" KYC). */
    public static Reply status(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg == null ? "" : msg);
        if (data != null) o.add("data", toJson(data));
        return new Reply(200, o, null, "application/json; charset=utf-8");
    }

    public static Reply ok(String msg, Object data) {
        return status("1", msg, data);
    }

    public static Reply ok(Object data) {
        return status("1", "", data);
    }

    /** Status "0": the request was understood but refused; the app shows msg. */
    public static Reply fail(String msg) {
        return status("0", msg, null);
    }

    /** Status "2": no valid token; DataManager logs the user out. */
    public static Reply expired() {
        return status("2", "Your session has expired. Please log in again.", null);
    }

    /** HTTP 404 with a status "3" body: a path the stand-in does not serve (yet). */
    public static Reply notFound(String msg) {
        Reply r = status("3", msg, null);
        return new Reply(404, r.body, null, r.contentType);
    }

    /** HTTP 500 with a status "0" body: a handler failed. */
    public static Reply error(String msg) {
        Reply r = status("0", msg, null);
        return new Reply(500, r.body, null, r.contentType);
    }

    /** Raw bytes (file downloads, images). */
    public static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(200, null, bytes, contentType);
    }

    /** Adds a top-level key next to status/msg/data (e.g. page, pageCount, recordCount). */
    public Reply put(String key, Object value) {
        if (body != null) body.add(key, toJson(value));
        return this;
    }

    /** The envelope as the app will read it (null for raw replies). */
    public JsonObject body() {
        return body;
    }

    public int httpCode() {
        return httpCode;
    }

    static JsonElement toJson(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    byte[] payload() {
        return bytes != null ? bytes : GSON.toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
