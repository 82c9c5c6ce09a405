// Stand-in for the app's REST server (test code): one parsed request. Reads the query, the
// form-encoded, JSON or multipart body, the path parameters of the matched route, and the
// session token the app's RetrofitInstance sends in the "token" header.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    /** One part of a multipart body; filename is null for a plain text part. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final String method;
    private final String path;
    private final Headers headers;
    private final Store store;
    private final String origin;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonElement json;
    Map<String, String> pathParams = Collections.emptyMap();

    Request(String method, String path, String rawQuery, Headers headers, byte[] body, Store store, String origin) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.store = store;
        this.origin = origin;
        this.query = decodeForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(headers.getFirst("Content-Type"), body);
            } else if (type.startsWith("application/json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    public String method() {
        return method;
    }

    /** Path under the base URL, without a leading slash, e.g. "stones/detail/1/101/0/". */
    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String query(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** A {name} segment of the matched route template (URL-decoded). */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /**
     * A request value by name: form field, multipart text part, top-level JSON value, then query
     * parameter; null when absent.
     */
    public String param(String name) {
        List<String> v = params(name);
        return v.isEmpty() ? null : v.get(0);
    }

    /** Like param, with "" for an absent value, trimmed. */
    public String text(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** Every value sent under name (repeated form fields or parts). */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>();
        List<String> f = form.get(name);
        if (f != null) out.addAll(f);
        for (Part p : parts) {
            if (p.name.equals(name) && p.filename == null) out.add(p.text());
        }
        if (out.isEmpty() && json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        if (out.isEmpty()) {
            List<String> q = query.get(name);
            if (q != null) out.addAll(q);
        }
        return out;
    }

    /**
     * A value the app sends as an org.json JSONArray in one field (e.g. "items"), parsed; an
     * empty array when absent or not an array.
     */
    public JsonArray jsonArrayParam(String name) {
        String v = param(name);
        if (v == null) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** All form fields as sent (name to values). */
    public Map<String, List<String>> form() {
        return form;
    }

    /** The JSON body (@Body calls), or null. */
    public JsonElement json() {
        return json;
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public List<Part> parts() {
        return parts;
    }

    /** The first multipart part of that name (file or text), or null. */
    public Part part(String name) {
        for (Part p : parts) if (p.name.equals(name)) return p;
        return null;
    }

    public Store store() {
        return store;
    }

    /** The session token the app sent, or null. */
    public String token() {
        String t = header("token");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user of the token, or null when there is no valid token. */
    public Store.User user() {
        return store.userByToken(token());
    }

    /** "http://host:port" as the client addressed the server. */
    public String origin() {
        return origin;
    }

    /** "http://host:port/api/1.02/", the base URL the app was built on. */
    public String baseUrl() {
        return origin + StubServer.API_PATH;
    }

    /** URL under which the server serves the stored media of that id (see MediaRoutes). */
    public String mediaUrl(String mediaId) {
        return baseUrl() + "media/" + mediaId;
    }

    static Map<String, List<String>> decodeForm(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.computeIfAbsent(decode(k), x -> new ArrayList<>()).add(decode(v));
        }
        return out;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headerEnd + 4, Math.max(0, end - headerEnd - 4));
            if (name != null) parts.add(new Part(name, filename, type, data.toByteArray()));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) return seg.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
