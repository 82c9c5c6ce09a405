// Stand-in for the app's REST server (test code): stones shared by link (stone-share/*, but for
// copy-url, which makes the links in StoneRoutes): opening a shared link, and a broker's report of
// the stones shared, with its CSV export. Shares are the store's global("stone_shares") list
// (seeded from seed.json; copy-url adds to it):
//   {share_id, key, user_id, items: [{item_id, item_type (1 stone, 2 pair), category_id}], url (optional),
//    proshalog_increase_type (1 percent, 2 amount), proshalog_increase_value, proshalog_increase_note, shared_on, views}
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StoneShareRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authPost("stone-share/decryptStoneSharingUrl", StoneShareRoutes::decrypt);
        routes.authPost("stone-share/search", StoneShareRoutes::search);
        routes.authPost("stone-share/export-report", StoneShareRoutes::export);
    }

    /** The link of a share: its own url, or the one copy-url makes from its key. */
    static String url(Request req, JsonObject share) {
        String url = Store.str(share, "url");
        return url.isEmpty() ? req.origin() + "/stone-share/" + Store.str(share, "key") : url;
    }

    /** The share a link names (by its url, or by its key as the link's last path segment), or null. */
    static JsonObject shareOf(Request req, String link) {
        String path = link.split("[?#]")[0];
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String key = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement e : req.store().global("stone_shares")) {
            JsonObject s = e.getAsJsonObject();
            if (url(req, s).equals(path) || (!key.isEmpty() && Store.str(s, "key").equals(key))) return s;
        }
        return null;
    }

    /**
     * What a shared link opens (its first stone or pair), in the keys of the app's DecryptUrl. A
     * link with "action=" (2 bid, else buy) carries that action, with the share's key as sp.
     */
    static Reply decrypt(Request req) {
        String link = req.text("url");
        JsonObject share = shareOf(req, link);
        JsonArray items = share == null ? null : share.getAsJsonArray("items");
        if (items == null || items.size() == 0) return Reply.fail("This link is not valid.");
        JsonObject item = items.get(0).getAsJsonObject();
        List<JsonObject> stones = Trading.itemStones(req.store(), item);
        if (stones == null) return Reply.fail("This stone is no longer available.");
        boolean pair = Store.str(item, "item_type").equals("2");
        JsonObject d = new JsonObject();
        d.addProperty("tscat_id", Store.str(stones.get(0), "tscat_id"));
        d.addProperty("ownership_id", pair ? "" : Store.str(stones.get(0), "ownership_id"));
        d.addProperty("pair_id", pair ? Store.str(item, "item_id") : "");
        d.addProperty("type", pair ? "2" : "1");
        d.addProperty("sp", Store.str(share, "key"));
        d.addProperty("shared_by_user_id", Store.str(share, "user_id"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]action=([^&#]+)").matcher(link);
        if (m.find()) d.addProperty("action", m.group(1));
        return Reply.ok(d);
    }

    /** The rows of the broker's report matching the filter, newest share first: one per stone or pair shared. */
    static List<JsonObject> rows(Request req) throws Trading.Refused {
        Store.User u = req.user();
        if (!u.isBroker.equals("1")) throw new Trading.Refused("Only brokers have a report of shared stones.");
        String cert = req.text("product_lab_certificate_number").toLowerCase();
        String from = req.text("proshalog_datetime_from");
        String to = req.text("proshalog_datetime_to");
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = req.store().global("stone_shares");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject share = all.get(i).getAsJsonObject();
            if (!Store.str(share, "user_id").equals(u.id)) continue;
            String day = OrderRoutes.day(Store.str(share, "shared_on"));
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            JsonArray items = share.getAsJsonArray("items");
            if (items != null) for (JsonElement e : items) {
                List<JsonObject> stones = Trading.itemStones(req.store(), e.getAsJsonObject());
                if (stones == null) continue;
                JsonObject r = row(req, share, stones);
                if (!cert.isEmpty() && !Store.str(r, "product_lab_certificate_number").toLowerCase().contains(cert)) continue;
                out.add(r);
            }
        }
        return out;
    }

    /** One stone or pair of a share in the keys of the app's ShareStone. */
    static JsonObject row(Request req, JsonObject share, List<JsonObject> stones) {
        StringBuilder detail = new StringBuilder(), certs = new StringBuilder();
        double uni = 0;
        for (JsonObject s : stones) {
            detail.append(detail.length() == 0 ? "" : "; ").append(Store.str(s, "stone_id")).append(" ").append(Trading.stoneDetail(s));
            certs.append(certs.length() == 0 ? "" : " / ").append(Store.str(s, "product_lab_certificate_number"));
            uni += Trading.askTotal(s);
        }
        double value = Trading.num(share, "proshalog_increase_value");
        if (Double.isNaN(value)) value = 0;
        String type = Store.str(share, "proshalog_increase_type");
        double shared = type.equals("1") ? uni * (1 + value / 100) : type.equals("2") ? uni + value : uni;
        boolean pair = stones.size() > 1;
        JsonObject r = new JsonObject();
        r.addProperty("stone_detail", detail.toString());
        r.addProperty("url", url(req, share));
        r.addProperty("product_lab_certificate_number", certs.toString());
        r.addProperty("proshalog_increase_note", Store.str(share, "proshalog_increase_note"));
        r.addProperty("uni_price", Trading.money(uni));
        r.addProperty("shared_price", Trading.money(shared));
        r.addProperty("proshalog_datetime", Store.str(share, "shared_on"));
        r.addProperty("tscat_id", Store.str(stones.get(0), "tscat_id"));
        r.addProperty("ownership_id", pair ? "" : Store.str(stones.get(0), "ownership_id"));
        r.addProperty("pair_id", pair ? Store.str(stones.get(0), "pair_id") : "");
        return r;
    }

    static Reply search(Request req) {
        List<JsonObject> all;
        try {
            all = rows(req);
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        int page = Trading.intParam(req, "page", 1);
        int size = Math.max(1, Trading.intParam(req, "pageSize", 24));
        JsonArray data = new JsonArray();
        for (JsonObject r : Trading.page(all, page, size)) data.add(r);
        return Reply.ok(all.isEmpty() ? "No shared stones match." : "", data).put("page", String.valueOf(page))
                .put("pageSize", String.valueOf(size)).put("recordCount", String.valueOf(all.size()))
                .put("pageCount", String.valueOf(Trading.pageCount(all.size(), size)));
    }

    /** Every share matching the filter as CSV. */
    static Reply export(Request req) {
        List<JsonObject> all;
        try {
            all = rows(req);
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        StringBuilder csv = new StringBuilder("Shared on,Stones,Certificate,Uni price,Shared price,Note,Link\r\n");
        for (JsonObject r : all) {
            String[] cells = {Store.str(r, "proshalog_datetime"), Store.str(r, "stone_detail"), Store.str(r, "product_lab_certificate_number"),
                    Store.str(r, "uni_price"), Store.str(r, "shared_price"), Store.str(r, "proshalog_increase_note"), Store.str(r, "url")};
            for (int i = 0; i < cells.length; i++) {
                csv.append(i == 0 ? "" : ",").append('"').append(cells[i].replace("\"", "\"\"")).append('"');
            }
            csv.append("\r\n");
        }
        return Reply.bytes(csv.toString().getBytes(StandardCharsets.UTF_8), "text/csv; charset=utf-8");
    }
}
