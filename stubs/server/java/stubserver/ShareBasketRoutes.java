// Stand-in for the app's REST server (test code): baskets of stones a broker shares by link
// (share-basket/*): the basket a link key opens, its stones (filtered, sorted, paged, with what
// the viewer may do with each), removing stones and the Excel export. Baskets are the store's
// global("share_baskets") list, seeded from seed.json:
//   {proshalog_share_id, key, basket_name, proshalog_share_type, shared_by_user_id, proshalog_datetime,
//    items: [{item_id, item_type (1 stone, 2 pair), category_id}]}
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ShareBasketRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authPost("share-basket/listing/{key}", ShareBasketRoutes::listing);
        routes.authPost("share-basket/search", ShareBasketRoutes::search);
        routes.authPost("share-basket/remove-from-basket", ShareBasketRoutes::remove);
        routes.authPost("share-basket/exportBasket", ShareBasketRoutes::export);
    }

    static JsonObject basket(Store store, String key, String value) {
        for (JsonElement e : store.global("share_baskets")) {
            if (Store.str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The basket of a link key, in the keys of the app's BasketForm. */
    static Reply listing(Request req) {
        JsonObject b = basket(req.store(), "key", req.pathParam("key"));
        if (b == null) return Reply.fail("This basket link is not valid.");
        Store.User u = req.user();
        JsonObject d = new JsonObject();
        d.addProperty("basket_name", Store.str(b, "basket_name"));
        d.addProperty("proshalog_share_id", Store.str(b, "proshalog_share_id"));
        d.addProperty("proshalog_share_type", Store.str(b, "proshalog_share_type"));
        d.addProperty("can_user_buy", u.canBuy);
        d.addProperty("can_user_memo", u.canMemo);
        JsonArray sort = new JsonArray();
        sort.add(sortItem("price", "Price: low to high", "asc", true));
        sort.add(sortItem("price", "Price: high to low", "desc", false));
        sort.add(sortItem("carat", "Carat: small to large", "asc", false));
        sort.add(sortItem("carat", "Carat: large to small", "desc", false));
        d.add("sortingOptions", sort);
        return Reply.ok(d);
    }

    private static JsonObject sortItem(String id, String value, String order, boolean dflt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("value", value);
        o.addProperty("order", order);
        o.addProperty("is_default", dflt ? "1" : "0");
        return o;
    }

    /** The stone groups of the basket of the request, filtered by certificate or stone id and sorted. */
    static List<List<JsonObject>> groups(Request req, JsonObject b) {
        List<List<JsonObject>> out = new ArrayList<>();
        String find = req.text("certification_no_or_stone_id").toLowerCase();
        JsonArray items = b.getAsJsonArray("items");
        if (items != null) for (JsonElement e : items) {
            List<JsonObject> stones = Trading.itemStones(req.store(), e.getAsJsonObject());
            if (stones != null && (find.isEmpty() || InventoryRoutes.matches(stones, find))) out.add(stones);
        }
        String column = req.text("sortby_column");
        Comparator<List<JsonObject>> by = Comparator.comparingDouble(g -> {
            double v = 0;
            for (JsonObject s : g) v += column.equals("carat") ? Trading.carat(s) : Trading.askTotal(s);
            return v;
        });
        if (column.equals("price") || column.equals("carat")) {
            out.sort(req.text("sortby_type").equalsIgnoreCase("desc") ? by.reversed() : by);
        }
        return out;
    }

    /** A page of the basket: one list per item (two stones for a pair), in the keys of ShareBasketData. */
    static Reply search(Request req) {
        JsonObject b = basket(req.store(), "proshalog_share_id", req.text("proshalog_share_id"));
        if (b == null) return Reply.fail("This basket was not found.");
        Store.User u = req.user();
        List<List<JsonObject>> all = groups(req, b);
        int page = Trading.intParam(req, "page", 1);
        int size = Math.max(1, Trading.intParam(req, "pageSize", 24));
        JsonArray data = new JsonArray();
        for (List<JsonObject> g : Trading.page(all, page, size)) {
            JsonArray group = new JsonArray();
            for (JsonObject s : g) group.add(row(req, u, s));
            data.add(group);
        }
        // No data at all (not even an empty list) tells the app the basket is empty.
        Reply r = Reply.status("1", all.isEmpty() ? "There are no stones in this basket." : "", all.isEmpty() && page == 1 ? null : data);
        return r.put("page", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("recordCount", String.valueOf(all.size())).put("pageCount", String.valueOf(Trading.pageCount(all.size(), size)))
                .put("canUserBuy", u.canBuy).put("canUserBid", u.canBid).put("canUserMemo", u.canMemo);
    }

    /** One stone of the basket with what the viewer may do with it now. */
    static JsonObject row(Request req, Store.User u, JsonObject s) {
        Store store = req.store();
        JsonObject r = new JsonObject();
        for (String k : new String[]{"ownership_id", "product_id", "stone_id", "tscat_id", "pair_id", "shape", "carat", "colors",
                "clarity", "cut", "polish", "symmetry", "labattr_fluorescence_intensity", "table", "depth", "length", "width", "height",
                "origin", "location", "delivery_estimation", "stone_rapnet_available"}) {
            r.addProperty(k, Store.str(s, k));
        }
        r.addProperty("rapnet_percentage", Trading.rapVisible(s) ? Trading.percent(Trading.askRap(s)) : "");
        r.addProperty("prodprice_ask_carat_price", Trading.money(Trading.askCaratPrice(s)));
        r.addProperty("prodprice_ask_total_price", Trading.money(Trading.askTotal(s)));
        r.addProperty("stone_image", StoneViews.stoneImage(req, s));
        r.addProperty("lab_logo", Trading.labLogo(req, s));
        String id = Store.str(s, "ownership_id");
        r.addProperty("available_for_buy", allowed(store, u, s, "buy"));
        r.addProperty("available_for_bid", allowed(store, u, s, "bid"));
        r.addProperty("available_for_memo", allowed(store, u, s, "memo"));
        r.add("bid_data", Trading.bidData(req, s, Trading.bidsLeft(store, u, s)));
        r.add("memo_data", Trading.memoData(req, s));
        JsonObject held = Trading.activeProduct(store, id);
        JsonObject[] mine = held == null ? null : Trading.product(store, u, Store.str(held, "oprod_id"));
        boolean onMemo = mine != null && Trading.onMemo(mine[0], mine[1]);
        r.addProperty("under_memo", onMemo ? "1" : "0");
        r.addProperty("can_convert_to_buy", onMemo ? "1" : "0");
        r.addProperty("can_place_return_request", onMemo ? "1" : "0");
        if (mine != null) {
            r.addProperty("oprod_id", Store.str(mine[1], "oprod_id"));
            r.addProperty("oprod_order_id", Store.str(mine[0], "order_id"));
            r.addProperty("order_id", Store.str(mine[0], "order_id"));
        }
        // A stone sold (to anyone) or on someone else's memo is locked (shown with "notify me" only).
        r.addProperty("product_locked_offer_id", held != null && !onMemo ? Store.str(held, "oprod_id") : "0");
        r.addProperty("offer_stamp", held == null ? "" : onMemo ? "On memo" : "Sold");
        return r;
    }

    private static String allowed(Store store, Store.User u, JsonObject s, String action) {
        return Trading.accountRefusal(u, action) == null && Trading.refusal(store, u, s, action) == null ? "1" : "0";
    }

    /** Takes the items (stones or pairs) out of the basket. */
    static Reply remove(Request req) {
        JsonObject b = basket(req.store(), "proshalog_share_id", req.text("proshalog_share_id"));
        if (b == null) return Reply.fail("This basket was not found.");
        JsonArray gone = req.jsonArrayParam("items");
        JsonArray items = b.getAsJsonArray("items");
        int removed = 0;
        for (JsonElement g : gone) {
            if (!g.isJsonObject()) continue;
            String id = Store.str(g.getAsJsonObject(), "item_id");
            String type = Store.str(g.getAsJsonObject(), "item_type");
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject it = items.get(i).getAsJsonObject();
                if (Store.str(it, "item_id").equals(id) && Store.str(it, "item_type").equals(type)) {
                    items.remove(i);
                    removed++;
                }
            }
        }
        if (removed == 0) return Reply.fail("Please choose the stones to remove.");
        return Reply.ok("Removed " + removed + " item" + (removed == 1 ? "" : "s") + " from the basket.", null);
    }

    /** The basket's stones (as filtered and sorted on screen) as an Excel workbook. */
    static Reply export(Request req) {
        JsonObject b = basket(req.store(), "proshalog_share_id", req.text("proshalog_share_id"));
        if (b == null) return Reply.fail("This basket was not found.");
        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of("Stone", "Certificate", "Lab", "Shape", "Carat", "Color", "Clarity", "Cut", "Price/ct", "Total", "Pair"));
        for (List<JsonObject> g : groups(req, b)) {
            for (JsonObject s : g) {
                rows.add(List.of(Store.str(s, "stone_id"), Store.str(s, "product_lab_certificate_number"), Store.str(s, "lab"),
                        Store.str(s, "shape"), Store.str(s, "carat"), Store.str(s, "colors"), Store.str(s, "clarity"),
                        Store.str(s, "cut"), Trading.plain(Trading.askCaratPrice(s)), Trading.plain(Trading.askTotal(s)),
                        Store.str(s, "pair_id")));
            }
        }
        return Reply.bytes(xlsx(Store.str(b, "basket_name"), rows), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    }

    /** A one-sheet workbook of text cells. */
    static byte[] xlsx(String sheetName, List<List<String>> rows) {
        String main = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        String rel = "http://schemas.openxmlformats.org/package/2006/relationships";
        String docRel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        StringBuilder sheet = new StringBuilder("<worksheet xmlns=\"" + main + "\"><sheetData>");
        for (List<String> row : rows) {
            sheet.append("<row>");
            for (String c : row) sheet.append("<c t=\"inlineStr\"><is><t>").append(xml(c)).append("</t></is></c>");
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String name = sheetName.isEmpty() ? "Basket" : sheetName.replaceAll("[\\\\/?*\\[\\]:]", " ");
        String[][] files = {
                {"[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                        + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/>"
                        + "</Types>"},
                {"_rels/.rels", "<Relationships xmlns=\"" + rel + "\"><Relationship Id=\"rId1\" Type=\"" + docRel
                        + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
                {"xl/workbook.xml", "<workbook xmlns=\"" + main + "\" xmlns:r=\"" + docRel + "\"><sheets><sheet name=\"" + xml(name)
                        + "\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>"},
                {"xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"" + rel + "\"><Relationship Id=\"rId1\" Type=\"" + docRel
                        + "/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
                {"xl/worksheets/sheet1.xml", sheet.toString()}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] f : files) {
                zip.putNextEntry(new ZipEntry(f[0]));
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + f[1]).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
