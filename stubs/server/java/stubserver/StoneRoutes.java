// Stand-in for the app's REST server (test code): one stone or pair — detail, price graph,
// comparing two stones, sharing stones as a link, asking to be told when a stone under offer is
// free again, and the stone's lab certificate and plotting diagram as PDF files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class StoneRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("stones/detail/{tscat_id}/{ownership_id}/{action}/{sp}", StoneRoutes::stoneDetail);
        routes.authGet("pairs/detail/{tscat_id}/{pair_id}/{action}/{sp}", StoneRoutes::pairDetail);
        routes.authPost("stones/get-graph-data", StoneRoutes::graphData);
        routes.authPost("compare/add", StoneRoutes::compare);
        routes.authPost("stone-share/copy-url", StoneRoutes::share);
        routes.authPost("notifications/add-product-notification", StoneRoutes::notifyMe);
        routes.get("stones/lab-certificate/{ownership_id}", StoneRoutes::labCertificate);
        routes.get("stones/plotting/{ownership_id}", StoneRoutes::plotting);
    }

    /** The stone if it exists and lies in a tradeshow the user may enter, else null. */
    static JsonObject visibleStone(Request req, String ownershipId) {
        JsonObject s = req.store().stone(ownershipId);
        if (s == null || !req.user().tradeshows.contains(Store.str(s, "tscat_id"))) return null;
        return s;
    }

    /** A share link opened with its key (sp) counts as one more view of that share. */
    static void countShareView(Request req, String sp) {
        if (sp == null || sp.isEmpty()) return;
        for (JsonElement e : req.store().global("stone_shares")) {
            JsonObject share = e.getAsJsonObject();
            if (Store.str(share, "key").equals(sp)) {
                share.addProperty("views", share.has("views") ? share.get("views").getAsInt() + 1 : 1);
            }
        }
    }

    static Reply stoneDetail(Request req) {
        JsonObject s = visibleStone(req, req.pathParam("ownership_id"));
        if (s == null) return Reply.status("3", "This stone is no longer available.", null);
        countShareView(req, req.pathParam("sp"));
        return Reply.ok(StoneViews.detail(req, s));
    }

    static Reply pairDetail(Request req) {
        JsonObject p = req.store().pair(req.pathParam("pair_id"));
        if (p == null || !req.user().tradeshows.contains(Store.str(p, "tscat_id"))) {
            return Reply.status("3", "This pair is no longer available.", null);
        }
        countShareView(req, req.pathParam("sp"));
        return Reply.ok(StoneViews.pairDetail(req, req.store().pairStones(Store.str(p, "pair_id")), Store.str(p, "pair_id")));
    }

    static Reply graphData(Request req) {
        JsonObject s = visibleStone(req, req.text("ownership_id"));
        if (s == null) return Reply.fail("This stone is no longer available.");
        JsonObject d = new JsonObject();
        d.add("avg", StoneViews.avg(req, s));
        d.add("trend", StoneViews.trend(s));
        return Reply.ok(d);
    }

    /** Two single stones side by side; the comparison is kept as the user's last one. */
    static Reply compare(Request req) {
        JsonArray items = req.jsonArrayParam("items");
        if (items.size() != 2) return Reply.fail("Please select two stones to compare.");
        List<JsonObject> stones = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!"1".equals(Store.str(item, "item_type"))) return Reply.fail("Only single stones can be compared.");
            JsonObject s = visibleStone(req, Store.str(item, "item_id"));
            if (s == null) return Reply.fail("A stone you selected is no longer available.");
            stones.add(s);
        }
        JsonArray last = req.store().list(req.user().id, "compare");
        while (last.size() > 0) last.remove(0);
        last.addAll(items.deepCopy());
        return Reply.ok(StoneViews.pairDetail(req, stones, ""));
    }

    /** The stones (or pairs) of items, or null when one of them is unknown or out of reach. */
    static List<List<JsonObject>> itemsStones(Request req, JsonArray items) {
        List<List<JsonObject>> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String id = Store.str(item, "item_id");
            if ("2".equals(Store.str(item, "item_type"))) {
                JsonObject p = req.store().pair(id);
                if (p == null || !req.user().tradeshows.contains(Store.str(p, "tscat_id"))) return null;
                out.add(req.store().pairStones(id));
            } else {
                JsonObject s = visibleStone(req, id);
                if (s == null) return null;
                out.add(List.of(s));
            }
        }
        return out;
    }

    /**
     * A link to the selected stones. Brokers may add a mark-up (type 1 = percentage, 2 = amount)
     * and a note for their client; the share is recorded with its key for the share report.
     */
    static Reply share(Request req) {
        JsonArray items = req.jsonArrayParam("items");
        if (items.size() == 0) return Reply.fail("Please select the stones to share.");
        List<List<JsonObject>> stones = itemsStones(req, items);
        if (stones == null) return Reply.fail("A stone you selected is no longer available.");
        String type = req.text("proshalog_increase_type"), value = req.text("proshalog_increase_value");
        boolean broker = "1".equals(req.user().isBroker);
        if (!broker && (!type.isEmpty() || !value.isEmpty())) return Reply.fail("Only brokers can add a mark-up.");
        if (!value.isEmpty() && (Double.isNaN(StoneViews.num(value)) || StoneViews.num(value) < 0)) {
            return Reply.fail("Please enter a valid increase value.");
        }
        if (!type.isEmpty() && !type.equals("1") && !type.equals("2")) return Reply.fail("Please choose how to increase the price.");
        JsonObject share = new JsonObject();
        String id = req.store().nextId("stone-share");
        String key = Long.toString(Long.parseLong(id) * 7919 + System.nanoTime() % 100000, 36);
        share.addProperty("share_id", id);
        share.addProperty("key", key);
        share.addProperty("user_id", req.user().id);
        share.add("items", items.deepCopy());
        share.addProperty("url", req.origin() + "/stone-share/" + key);
        share.addProperty("proshalog_increase_value", value);
        share.addProperty("proshalog_increase_note", req.text("proshalog_increase_note"));
        share.addProperty("proshalog_increase_type", type);
        share.addProperty("shared_on", Store.now());
        share.addProperty("views", 0);
        req.store().global("stone_shares").add(share);
        List<String> names = new ArrayList<>();
        for (List<JsonObject> row : stones) {
            for (JsonObject s : row) names.add(Store.str(s, "stone_id"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("shape_url", Store.str(share, "url"));
        d.addProperty("subject", req.user().name + " shared " + (names.size() == 1 ? "a diamond" : names.size() + " diamonds")
                + " with you: " + String.join(", ", names));
        d.addProperty("shape_name", String.join(", ", names));
        return Reply.ok("Your link is ready.", d);
    }

    /** Remembers that the user wants to hear when the stone (productId) or pair (pairId) is free again. */
    static Reply notifyMe(Request req) {
        String productId = req.text("productId"), pairId = req.text("pairId");
        String name;
        if (!pairId.isEmpty()) {
            JsonObject p = req.store().pair(pairId);
            if (p == null) return Reply.fail("This pair is no longer available.");
            name = "pair " + pairId;
        } else if (!productId.isEmpty()) {
            JsonObject s = req.store().stoneByProductId(productId);
            if (s == null) return Reply.fail("This stone is no longer available.");
            name = Store.str(s, "stone_id");
        } else {
            return Reply.fail("Please choose a stone.");
        }
        JsonArray alerts = req.store().list(req.user().id, "product_alerts");
        for (JsonElement e : alerts) {
            JsonObject a = e.getAsJsonObject();
            if (Store.str(a, "product_id").equals(productId) && Store.str(a, "pair_id").equals(pairId)) {
                return Reply.fail("You will already be notified about " + name + ".");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("alert_id", req.store().nextId("product-alert"));
        a.addProperty("product_id", productId);
        a.addProperty("pair_id", pairId);
        a.addProperty("added_on", Store.now());
        alerts.add(a);
        return Reply.ok("We will notify you when " + name + " is available again.", null);
    }

    static Reply labCertificate(Request req) {
        JsonObject s = req.store().stone(req.pathParam("ownership_id"));
        if (s == null) return Reply.notFound("No such certificate.");
        List<String> lines = new ArrayList<>();
        lines.add(Store.str(s, "lab") + " Diamond Grading Report " + Store.str(s, "product_lab_certificate_number"));
        String[][] rows = {{"Shape", "shape"}, {"Carat weight", "carat"}, {"Colour grade", "colors"}, {"Clarity grade", "clarity"},
                {"Cut grade", "cut"}, {"Polish", "polish"}, {"Symmetry", "symmetry"}, {"Fluorescence", "labattr_fluorescence_intensity"},
                {"Measurements (mm)", "length"}, {"Depth %", "depth_percentage"}, {"Table %", "table_percentage"},
                {"Girdle", "girdle"}, {"Culet", "culet"}, {"Key to symbols", "key_to_symbols"}, {"Comments", "lab_comment"}};
        for (String[] r : rows) {
            String v = r[1].equals("length") ? Store.str(s, "length") + " x " + Store.str(s, "width") + " x " + Store.str(s, "height") : Store.str(s, r[1]);
            lines.add(String.format(Locale.US, "%-20s %s", r[0], v));
        }
        return Reply.bytes(MediaRoutes.pdf(lines), "application/pdf");
    }

    static Reply plotting(Request req) {
        JsonObject s = req.store().stone(req.pathParam("ownership_id"));
        if (s == null) return Reply.notFound("No such document.");
        List<String> lines = new ArrayList<>();
        lines.add("Plotting diagram of " + Store.str(s, "stone_id") + " (" + Store.str(s, "shape") + ", " + Store.str(s, "carat") + " ct)");
        lines.add("Certificate " + Store.str(s, "lab") + " " + Store.str(s, "product_lab_certificate_number") + ", clarity " + Store.str(s, "clarity"));
        lines.add("Measurements " + Store.str(s, "length") + " x " + Store.str(s, "width") + " x " + Store.str(s, "height") + " mm");
        lines.add("Key to symbols (red: internal characteristics, green: external characteristics):");
        for (String sym : Store.str(s, "key_to_symbols").split(",")) lines.add("- " + sym.trim());
        lines.add("Lab comment: " + (Store.str(s, "lab_comment").isEmpty() ? "none" : Store.str(s, "lab_comment")));
        lines.add("The diagram shows the approximate position of the characteristics seen at 10x magnification.");
        lines.add("Crown view above, pavilion view below; details are not to scale.");
        lines.add("Proportions: depth " + Store.str(s, "depth_percentage") + "%, table " + Store.str(s, "table_percentage") + "%, girdle "
                + Store.str(s, "girdle") + ", culet " + Store.str(s, "culet") + ".");
        return Reply.bytes(MediaRoutes.pdf(lines), "application/pdf");
    }
}
