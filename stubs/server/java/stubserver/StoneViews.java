// Stand-in for the app's REST server (test code): how stones and pairs of the store are shown to a
// user — listing rows (the app's Stone), stone detail (StoneDetailData), pair and compare detail
// (PairDetailsResponse), price graph (GraphData) — and the price arithmetic they share. Used by the
// search, stone, favourite, cart and calculator routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class StoneViews {

    private StoneViews() {
    }

    // ---- numbers ----

    /** A number member of a stone, NaN when absent or not numeric. */
    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(Store.str(o, key).replace(",", "").trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** A number sent by the app, NaN when absent or not numeric. */
    static double num(String s) {
        try {
            return s == null ? Double.NaN : Double.parseDouble(s.replace(",", "").trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** "$9,898" (whole dollars) as the app shows prices. */
    static String money(double v) {
        return "$" + new DecimalFormat("#,##0").format(Math.round(v));
    }

    /** Whole number as text, e.g. "9898". */
    static String whole(double v) {
        return String.valueOf(Math.round(v));
    }

    // ---- users' view of a stone ----

    /** True if the user marked the stone (or, with a pair id, the pair) as favourite. */
    static boolean isFavourite(Store store, String userId, JsonObject stone) {
        String pairId = Store.str(stone, "pair_id");
        for (JsonElement e : store.favourites(userId)) {
            JsonObject f = e.getAsJsonObject();
            if (!pairId.isEmpty()) {
                if (Store.str(f, "pair_id").equals(pairId)) return true;
            } else if (Store.str(f, "pair_id").isEmpty() && Store.str(f, "product_id").equals(Store.str(stone, "product_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A stand-in media URL, creating a placeholder picture of that colour the first time. */
    static String placeholder(Request req, String mediaId, String color) {
        if (req.store().media(mediaId) == null) {
            req.store().putMedia(mediaId, new Store.Media(Store.circlePng(color), "image/png"));
        }
        return req.mediaUrl(mediaId);
    }

    static String labLogo(Request req, JsonObject stone) {
        return placeholder(req, "lab-" + Store.str(stone, "lab").toLowerCase(Locale.US), "#455A64");
    }

    static String stoneImage(Request req, JsonObject stone) {
        return req.mediaUrl("stone-" + Store.str(stone, "ownership_id"));
    }

    /** URL of the stone's lab certificate (a PDF this server writes, see StoneRoutes). */
    static String labPdf(Request req, JsonObject stone) {
        return req.baseUrl() + "stones/lab-certificate/" + Store.str(stone, "ownership_id");
    }

    /** The vendor's certificates (seed "vendor_certificates" by vendor id), icons as media URLs. */
    static JsonArray vendorCertificates(Request req, JsonObject stone) {
        JsonArray out = new JsonArray();
        JsonObject all = req.store().seedObject("vendor_certificates");
        JsonArray mine = all.getAsJsonArray(Store.str(stone, "vendor_id"));
        if (mine == null) return out;
        for (JsonElement e : mine) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String key = "certificate-" + Store.str(c, "short_name").toLowerCase(Locale.US);
            c.addProperty("icon", placeholder(req, key, Store.str(c, "color")));
            c.addProperty("image", req.mediaUrl(key));
            c.remove("color");
            out.add(c);
        }
        return out;
    }

    /** Tradeshow flags decide the ribbon; "Auction Week"-like shows with bid only get one. */
    static JsonObject tradeshowOf(Request req, JsonObject stone) {
        JsonObject t = req.store().tradeshow(Store.str(stone, "tscat_id"));
        return t == null ? new JsonObject() : t;
    }

    static String ribbon(Request req, JsonObject stone) {
        JsonObject t = tradeshowOf(req, stone);
        if ("1".equals(Store.str(t, "tscat_cachet_offer"))) return Store.str(t, "tscat_name");
        return "";
    }

    /** Seconds until a "yyyy-MM-dd HH:mm:ss" time of the stone (e.g. "bid_opens_on"), or "" when none is ahead. */
    static String secondsUntil(JsonObject stone, String key) {
        String when = Store.str(stone, key);
        if (when.isEmpty()) return "";
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(when);
            long s = (d.getTime() - System.currentTimeMillis()) / 1000;
            return s > 0 ? String.valueOf(s) : "";
        } catch (ParseException e) {
            return "";
        }
    }

    static String can(Store.User u, String userFlag, JsonObject t, String tradeshowFlag, JsonObject stone, String stoneFlag) {
        boolean ok = "1".equals(userFlag) && "1".equals(Store.str(t, tradeshowFlag))
                && (stoneFlag == null || "1".equals(Store.str(stone, stoneFlag)));
        return ok ? "1" : "0";
    }

    static String canBuy(Request req, JsonObject stone) {
        return can(req.user(), req.user().canBuy, tradeshowOf(req, stone), "tscat_buy_allowed", stone, "is_stone_sell_permission");
    }

    static String canBid(Request req, JsonObject stone) {
        return can(req.user(), req.user().canBid, tradeshowOf(req, stone), "tscat_bid_allowed", stone, "is_stone_bid_permission");
    }

    static String canMemo(Request req, JsonObject stone) {
        return can(req.user(), req.user().canMemo, tradeshowOf(req, stone), "tscat_memo_allowed", stone, null);
    }

    /**
     * Id of what holds the stone for someone else: the stone's own "product_locked_offer_id", or
     * the order product of a memo that has it out; "0" when it is free.
     */
    static String lockedId(Store store, JsonObject s) {
        String own = Store.str(s, "product_locked_offer_id");
        if (!own.isEmpty() && !own.equals("0")) return own;
        JsonObject p = Trading.activeProduct(store, Store.str(s, "ownership_id"));
        if (p != null && Store.str(p, "oprod_status").toLowerCase(Locale.US).contains("memo")) return Store.str(p, "oprod_id");
        return "0";
    }

    /** True once the stone is sold (held by an order that is not a memo). */
    static boolean sold(Store store, JsonObject s) {
        JsonObject p = Trading.activeProduct(store, Store.str(s, "ownership_id"));
        return p != null && !Store.str(p, "oprod_status").toLowerCase(Locale.US).contains("memo");
    }

    // ---- similar stones (price range and graph) ----

    /** Stones of the same shape as this one (itself included). */
    static List<JsonObject> similar(Store store, JsonObject stone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.stones().values()) {
            if (Store.str(s, "shape_id").equals(Store.str(stone, "shape_id"))) out.add(s);
        }
        return out;
    }

    /** Price range of similar stones for this stone's weight, in the keys of the app's Avg. */
    static JsonObject avg(Request req, JsonObject stone) {
        List<JsonObject> like = similar(req.store(), stone);
        double min = Double.MAX_VALUE, max = 0, sum = 0;
        for (JsonObject s : like) {
            double p = num(s, "prodprice_ask_carat_price");
            min = Math.min(min, p);
            max = Math.max(max, p);
            sum += p;
        }
        double carat = num(stone, "carat");
        JsonObject a = new JsonObject();
        a.addProperty("graph_heading", "Price range of " + like.size() + " " + Store.str(stone, "shape") + " stones");
        a.addProperty("sub_heading", "Asking prices for " + Trading.plain(carat) + " ct");
        a.addProperty("is_graph_available", like.size() > 1 ? "1" : "0");
        a.addProperty("avg_graph_lbl", "Price range");
        a.addProperty("lbl_min", "Min");
        a.addProperty("lbl_avg", "Avg");
        a.addProperty("lbl_max", "Max");
        a.addProperty("predicated_min_price", whole(min * carat));
        a.addProperty("predicated_average_price", whole(sum / Math.max(1, like.size()) * carat));
        a.addProperty("predicated_max_price", whole(max * carat));
        a.addProperty("prodprice_ask_total_price", whole(num(stone, "prodprice_ask_total_price")));
        return a;
    }

    /** Price trend: the stone's recorded "price_history" ({date, value}); none recorded gives an alert. */
    static JsonObject trend(JsonObject stone) {
        JsonObject t = new JsonObject();
        JsonArray values = stone.has("price_history") ? stone.getAsJsonArray("price_history").deepCopy() : new JsonArray();
        t.addProperty("trend_lbl", "Asking price per carat of " + Store.str(stone, "stone_id"));
        t.addProperty("trend_alert", values.size() == 0 ? "No price changes have been recorded for this stone yet." : "");
        t.add("price_values", values);
        return t;
    }

    // ---- listing row (the app's Stone) ----

    /** One stone in the keys of the app's Stone. */
    static JsonObject listingStone(Request req, JsonObject s) {
        JsonObject o = new JsonObject();
        String[] copy = {"ownership_id", "is_stone_sell_permission", "is_stone_bid_permission", "product_id", "tscat_id",
                "catalog_number", "shape", "carat", "cut", "clarity", "colors", "labattr_polish", "polish", "labattr_symmetry",
                "symmetry", "table_percentage", "depth_percentage", "height", "length", "width", "table", "depth", "origin",
                "stone_id", "labattr_fluorescence_intensity", "labattr_ratio", "stone_rapnet_available", "location",
                "pair_id", "delivery_estimation"};
        for (String k : copy) o.addProperty(k, Store.str(s, k));
        String locked = lockedId(req.store(), s);
        o.addProperty("product_locked_offer_id", locked);
        o.addProperty("media_type", "image");
        o.addProperty("media_url", stoneImage(req, s));
        o.addProperty("tscat_ribbon_text", ribbon(req, s));
        o.addProperty("tscat_ribbon_text_color", "#FFFFFF");
        o.addProperty("tscat_ribbon_color", "#EF6C00");
        o.addProperty("company_theme_color", "");
        o.addProperty("lab_logo", labLogo(req, s));
        o.addProperty("ndp_logo", "");
        o.addProperty("offer_text", locked.equals("0") ? "" : "Under offer");
        o.addProperty("offer_stamp", "");
        o.addProperty("rapnet_percentage", Store.str(s, "rapnet_percentage") + "%");
        o.addProperty("prodprice_ask_carat_price", money(num(s, "prodprice_ask_carat_price")));
        o.addProperty("prodprice_ask_total_price", money(num(s, "prodprice_ask_total_price")));
        o.addProperty("THUMB_MM_label", "mm");
        o.addProperty("THUMB_X_label", "x");
        o.addProperty("THUMB_D_label", "D");
        o.addProperty("THUMB_T_label", "T");
        o.addProperty("PTHUM_RAP_label", "Rap");
        o.addProperty("PTHUM_MM_label", "mm");
        o.addProperty("Under_Offer_label", "Under offer");
        o.add("avg_graph", avg(req, s));
        JsonObject origin = new JsonObject();
        origin.addProperty("lab_origin_instruction", Store.str(s, "origin").isEmpty() ? "" : "Origin reported by the lab: " + Store.str(s, "origin"));
        o.add("origin_data", origin);
        o.addProperty("favorite_item_id", isFavourite(req.store(), req.user().id, s) ? "1" : "0");
        o.add("vendor_certificates", vendorCertificates(req, s));
        return o;
    }

    /** A listing row: one stone, or both stones of its pair. */
    static JsonArray row(Request req, List<JsonObject> stones) {
        JsonArray r = new JsonArray();
        for (JsonObject s : stones) r.add(listingStone(req, s));
        return r;
    }

    // ---- stone detail (the app's StoneDetailData) ----

    static JsonObject cv(String caption, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject values(String caption, String... values) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        for (int i = 0; i < values.length; i++) o.addProperty("value" + (i + 1), values[i]);
        return o;
    }

    static JsonArray basicInfo(JsonObject s) {
        JsonArray a = new JsonArray();
        a.add(cv("Shape", Store.str(s, "shape")));
        a.add(cv("Carat", Store.str(s, "carat")));
        a.add(cv("Colour", Store.str(s, "colors")));
        a.add(cv("Clarity", Store.str(s, "clarity")));
        a.add(cv("Price per carat", money(num(s, "prodprice_ask_carat_price"))));
        return a;
    }

    static JsonArray parameters(JsonObject s) {
        JsonArray a = new JsonArray();
        a.add(cv("Cut", Store.str(s, "cut")));
        a.add(cv("Polish", Store.str(s, "polish")));
        a.add(cv("Symmetry", Store.str(s, "symmetry")));
        a.add(cv("Fluorescence", Store.str(s, "labattr_fluorescence_intensity")));
        a.add(cv("Measurements", Store.str(s, "length") + " x " + Store.str(s, "width") + " x " + Store.str(s, "height") + " mm"));
        a.add(cv("Depth", Store.str(s, "depth_percentage") + "%"));
        a.add(cv("Table", Store.str(s, "table_percentage") + "%"));
        a.add(cv("Ratio", Store.str(s, "labattr_ratio")));
        a.add(cv("Crown", Store.str(s, "crown_angle") + "° / " + Store.str(s, "crown_height") + "%"));
        a.add(cv("Pavilion", Store.str(s, "pavillion_angle") + "° / " + Store.str(s, "pavillion_depth") + "%"));
        a.add(cv("Girdle", Store.str(s, "girdle")));
        a.add(cv("Culet", Store.str(s, "culet")));
        return a;
    }

    static JsonArray comments(JsonObject s) {
        JsonArray a = new JsonArray();
        a.add(cv("Key to symbols", Store.str(s, "key_to_symbols")));
        if (!Store.str(s, "lab_comment").isEmpty()) a.add(cv("Lab comment", Store.str(s, "lab_comment")));
        a.add(cv("Location", Store.str(s, "location")));
        a.add(cv("Delivery", Store.str(s, "delivery_estimation")));
        return a;
    }

    static JsonObject detailInfo(String caption, String lab, String ours) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        o.addProperty("lab_value", lab);
        o.addProperty("dfl_value", ours);
        return o;
    }

    static JsonArray detailInfo(JsonObject s) {
        JsonArray a = new JsonArray();
        a.add(detailInfo("Colour", Store.str(s, "colors"), Store.str(s, "colors")));
        a.add(detailInfo("Clarity", Store.str(s, "clarity"), Store.str(s, "clarity")));
        a.add(detailInfo("Eye clean", "", Store.str(s, "eye_clean")));
        JsonObject origin = detailInfo("Origin", Store.str(s, "origin"), Store.str(s, "origin"));
        JsonObject od = new JsonObject();
        od.addProperty("lab_origin_instruction", "Origin reported by " + Store.str(s, "lab"));
        origin.add("origin_data", od);
        a.add(origin);
        return a;
    }

    static JsonArray inclusion(JsonObject s) {
        JsonArray a = new JsonArray();
        a.add(values("Eye clean", Store.str(s, "eye_clean"), ""));
        a.add(values("Key to symbols", Store.str(s, "key_to_symbols"), ""));
        return a;
    }

    static JsonArray advanced(JsonObject s) {
        JsonArray a = new JsonArray();
        a.add(values("Crown", Store.str(s, "crown_angle"), Store.str(s, "crown_height"), "", ""));
        a.add(values("Pavilion", Store.str(s, "pavillion_angle"), Store.str(s, "pavillion_depth"), "", ""));
        return a;
    }

    static JsonArray detected(JsonObject s) {
        JsonArray a = new JsonArray();
        for (String sym : Store.str(s, "key_to_symbols").split(",")) {
            sym = sym.trim();
            if (sym.isEmpty() || sym.equalsIgnoreCase("None")) continue;
            a.add(values(sym, "1", "Crown", "", "", ""));
        }
        return a;
    }

    /** The url as a one-item media list; none for an empty url. */
    static JsonArray media(String url) {
        JsonArray a = new JsonArray();
        if (url.isEmpty()) return a;
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        a.add(o);
        return a;
    }

    /** The stone's own media links (vendors add a "video_url" or a 360° "vision_url"), as plain strings. */
    static JsonArray links(JsonObject s, String key) {
        JsonArray a = new JsonArray();
        if (!Store.str(s, key).isEmpty()) a.add(Store.str(s, key));
        return a;
    }

    /** The stone's documents: the lab certificate and a plotting diagram, both PDFs of this server. */
    static JsonArray additionalDocs(Request req, JsonObject s) {
        JsonArray a = new JsonArray();
        String id = Store.str(s, "ownership_id");
        JsonObject plot = new JsonObject();
        plot.addProperty("doc_id", id + "-plot");
        plot.addProperty("file_name", "plot_" + Store.str(s, "stone_id") + ".pdf");
        plot.addProperty("file_display_name", "Plotting diagram");
        plot.addProperty("file_ext", "pdf");
        plot.addProperty("file_icon", placeholder(req, "doc-pdf", "#C62828"));
        plot.addProperty("downlod_link", req.baseUrl() + "stones/plotting/" + id);
        a.add(plot);
        return a;
    }

    static JsonObject bidData(Request req, JsonObject s) {
        JsonObject b = new JsonObject();
        JsonObject t = tradeshowOf(req, s);
        b.addProperty("tscat_id", Store.str(s, "tscat_id"));
        b.addProperty("pair_id", Store.str(s, "pair_id"));
        b.addProperty("media_image", stoneImage(req, s));
        b.addProperty("bid_allowed_after_seconds", secondsUntil(s, "bid_opens_on"));
        b.addProperty("display_carat_price", money(num(s, "prodprice_ask_carat_price")));
        b.addProperty("display_base_price", money(Trading.basePrice(s)));
        b.addProperty("remaningBids", String.valueOf(Trading.bidsLeft(req.store(), req.user(), s)));
        b.addProperty("bid_rapnet_percentage", Store.str(s, "rapnet_percentage"));
        b.addProperty("bid_ownership_id", Store.str(s, "ownership_id"));
        b.addProperty("display_total_price", money(num(s, "prodprice_ask_total_price")));
        b.addProperty("bid_base_price", Trading.plain(Trading.basePrice(s)));
        b.addProperty("display_rap_percentage", Store.str(s, "rapnet_percentage") + "%");
        b.addProperty("bid_carat_weight", Store.str(s, "carat"));
        b.addProperty("bid_carat_price", whole(num(s, "prodprice_ask_carat_price")));
        b.addProperty("bid_total_price", whole(num(s, "prodprice_ask_total_price")));
        b.addProperty("stone_detail", Store.str(s, "shape") + " " + Store.str(s, "carat") + " " + Store.str(s, "colors") + " " + Store.str(s, "clarity"));
        b.addProperty("lab_logo", labLogo(req, s));
        b.addProperty("product_lab_certificate_number", Store.str(s, "product_lab_certificate_number"));
        b.addProperty("bid_visible_rapnet_percentage", Store.str(s, "stone_rapnet_available"));
        b.addProperty("tscat_auction_setting", Store.str(t, "tscat_reveal_bid_amount"));
        b.addProperty("offer_admin_id", "");
        b.addProperty("stone_id", Store.str(s, "stone_id"));
        b.addProperty("lab_pdf", labPdf(req, s));
        return b;
    }

    static JsonObject memoData(Request req, JsonObject s) {
        JsonObject m = new JsonObject();
        JsonObject t = tradeshowOf(req, s);
        m.addProperty("media_image", stoneImage(req, s));
        m.addProperty("tscat_id", Store.str(s, "tscat_id"));
        m.addProperty("offer_admin_id", "");
        m.addProperty("remaningBids", String.valueOf(Trading.bidsLeft(req.store(), req.user(), s)));
        m.addProperty("product_lab_certificate_number", Store.str(s, "product_lab_certificate_number"));
        m.addProperty("lab_logo", labLogo(req, s));
        m.addProperty("lab_pdf", labPdf(req, s));
        m.addProperty("stone_id", Store.str(s, "stone_id"));
        m.addProperty("display_base_price", money(Trading.basePrice(s)));
        m.addProperty("display_rap_percentage", Store.str(s, "rapnet_percentage") + "%");
        m.addProperty("display_carat_price", money(num(s, "prodprice_ask_carat_price")));
        m.addProperty("display_total_price", money(num(s, "prodprice_ask_total_price")));
        m.addProperty("stone_detail", Store.str(s, "shape") + " " + Store.str(s, "carat") + " " + Store.str(s, "colors") + " " + Store.str(s, "clarity"));
        m.addProperty("tscat_auction_setting", Store.str(t, "tscat_reveal_bid_amount"));
        m.addProperty("memo_carat_weight", Store.str(s, "carat"));
        m.addProperty("memo_total_price", whole(num(s, "prodprice_ask_total_price")));
        m.addProperty("memo_rapnet_percentage", Store.str(s, "rapnet_percentage"));
        m.addProperty("memo_visible_rapnet_percentage", Store.str(s, "stone_rapnet_available"));
        m.addProperty("memo_carat_price", whole(num(s, "prodprice_ask_carat_price")));
        m.addProperty("memo_ownership_id", Store.str(s, "ownership_id"));
        m.addProperty("memo_base_price", Trading.plain(Trading.basePrice(s)));
        m.addProperty("pair_id", Store.str(s, "pair_id"));
        return m;
    }

    /** The vendor's company name, from the vendor's user record. */
    static String vendorName(Request req, JsonObject s) {
        Store.User v = req.store().user(Store.str(s, "vendor_id"));
        return v == null ? "" : v.companyValue("company_name");
    }

    /** One stone in the keys of the app's StoneDetailData. */
    static JsonObject detail(Request req, JsonObject s) {
        JsonObject o = new JsonObject();
        String[] copy = {"is_stone_sell_permission", "is_stone_bid_permission", "stone_rapnet_available", "ownership_id",
                "product_lab_certificate_number", "tscat_id", "stone_id", "product_id"};
        for (String k : copy) o.addProperty(k, Store.str(s, k));
        o.addProperty("prodprice_ask_total_price", money(num(s, "prodprice_ask_total_price")));
        String bidAfter = secondsUntil(s, "bid_opens_on");
        String memoAfter = secondsUntil(s, "memo_opens_on");
        o.addProperty("bidAllowedAfterSec", bidAfter);
        o.addProperty("bidAllowedAfter", Store.str(s, "bid_opens_on"));
        o.addProperty("memoAllowedAfterSec", memoAfter);
        o.addProperty("memoAllowedAfter", Store.str(s, "memo_opens_on"));
        o.add("bid_data", bidData(req, s));
        o.add("memo_data", memoData(req, s));
        o.addProperty("parameter_image", placeholder(req, "parameters-" + Store.str(s, "shape_id"), "#B0BEC5"));
        o.addProperty("inclusion_image", placeholder(req, "inclusions-" + Store.str(s, "shape_id"), "#CFD8DC"));
        o.add("basic_info", basicInfo(s));
        o.add("parameters", parameters(s));
        o.add("comments", comments(s));
        o.add("detail_info", detailInfo(s));
        o.add("inclusion", inclusion(s));
        o.add("advanced", advanced(s));
        o.add("media_video", media(Store.str(s, "video_url")));
        o.add("media_image", media(stoneImage(req, s)));
        o.add("media_vision", media(Store.str(s, "vision_url")));
        o.add("detected_inclusions", detected(s));
        o.add("vendor_certificates", vendorCertificates(req, s));
        o.addProperty("lab_logo", labLogo(req, s));
        o.addProperty("lab_logo_white", labLogo(req, s));
        o.addProperty("lab_pdf", labPdf(req, s));
        o.addProperty("share_url", req.origin() + "/stone/" + Store.str(s, "stone_id"));
        o.addProperty("tscat_ribbon_text", ribbon(req, s));
        o.addProperty("tscat_ribbon_text_color", "#FFFFFF");
        o.addProperty("tscat_ribbon_color", "#EF6C00");
        o.addProperty("media_type", "image");
        o.add("additional_docs", additionalDocs(req, s));
        o.addProperty("favorite_item_id", isFavourite(req.store(), req.user().id, s) ? "1" : "0");
        o.addProperty("can_user_buy", canBuy(req, s));
        o.addProperty("can_user_bid", canBid(req, s));
        o.addProperty("can_user_memo", canMemo(req, s));
        o.addProperty("display_graphs_area", "1");
        o.addProperty("company_description_text", "");
        o.addProperty("company_theme_color", "");
        o.addProperty("company_care_label", "");
        o.addProperty("company_youtube_video_url", "");
        o.addProperty("company_care_url", "");
        o.addProperty("company_featured_image", "");
        o.addProperty("graph_heading", "Price insight");
        o.addProperty("company_name", vendorName(req, s));
        return o;
    }

    // ---- pair / compare detail (the app's PairDetailsResponse) ----

    /** A caption with one value per stone, in the keys of the app's PairValues. */
    static JsonArray perStone(JsonArray[] lists) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < lists[0].size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("caption", Store.str(lists[0].get(i).getAsJsonObject(), "caption"));
            JsonArray v = new JsonArray();
            for (JsonArray l : lists) {
                JsonObject item = i < l.size() ? l.get(i).getAsJsonObject() : new JsonObject();
                v.add(item.has("value") ? Store.str(item, "value") : Store.str(item, "value1"));
            }
            row.add("value", v);
            row.addProperty("is_heading", "0");
            out.add(row);
        }
        return out;
    }

    static JsonArray strings(List<JsonObject> stones, java.util.function.Function<JsonObject, String> f) {
        JsonArray a = new JsonArray();
        for (JsonObject s : stones) a.add(f.apply(s));
        return a;
    }

    /**
     * Two stones side by side in the keys of the app's PairDetailsResponse: a pair (pairId set)
     * or two stones to compare (pairId "" and per-stone permissions).
     */
    static JsonObject pairDetail(Request req, List<JsonObject> stones, String pairId) {
        JsonObject o = new JsonObject();
        JsonObject first = stones.get(0);
        double total = 0;
        for (JsonObject s : stones) total += num(s, "prodprice_ask_total_price");
        o.addProperty("pair_id", pairId);
        o.addProperty("pair_total_price", money(total));
        o.add("ownership_id", strings(stones, s -> Store.str(s, "ownership_id")));
        o.add("product_id", strings(stones, s -> Store.str(s, "product_id")));
        o.add("tscat_id", strings(stones, s -> Store.str(s, "tscat_id")));
        o.add("stone_id", strings(stones, s -> Store.str(s, "stone_id")));
        o.add("product_lab_certificate_number", strings(stones, s -> Store.str(s, "product_lab_certificate_number")));
        o.add("prodprice_ask_total_price", strings(stones, s -> money(num(s, "prodprice_ask_total_price"))));
        o.add("stone_rapnet_available", strings(stones, s -> Store.str(s, "stone_rapnet_available")));
        o.add("lab_logo", strings(stones, s -> labLogo(req, s)));
        o.add("lab_pdf", strings(stones, s -> labPdf(req, s)));
        o.add("parameter_image", strings(stones, s -> placeholder(req, "parameters-" + Store.str(s, "shape_id"), "#B0BEC5")));
        o.add("inclusion_image", strings(stones, s -> placeholder(req, "inclusions-" + Store.str(s, "shape_id"), "#CFD8DC")));
        o.add("display_graphs_area", strings(stones, s -> "1"));
        o.add("company_name", strings(stones, s -> vendorName(req, s)));
        o.add("company_description_text", strings(stones, s -> ""));
        o.add("company_youtube_video_url", strings(stones, s -> ""));
        o.add("company_care_url", strings(stones, s -> ""));
        o.add("company_care_label", strings(stones, s -> ""));
        o.add("company_theme_color", strings(stones, s -> ""));
        JsonArray images = new JsonArray(), videos = new JsonArray(), vision = new JsonArray();
        JsonArray docs = new JsonArray(), certs = new JsonArray(), bids = new JsonArray(), memos = new JsonArray();
        for (JsonObject s : stones) {
            JsonArray img = new JsonArray();
            img.add(stoneImage(req, s));
            images.add(img);
            videos.add(links(s, "video_url"));
            vision.add(links(s, "vision_url"));
            docs.add(additionalDocs(req, s));
            certs.add(vendorCertificates(req, s));
            bids.add(bidData(req, s));
            memos.add(memoData(req, s));
        }
        o.add("media_image", images);
        o.add("media_video", videos);
        o.add("media_vision", vision);
        o.add("additional_docs", docs);
        o.add("vendor_certificates", certs);
        o.add("bid_data", bids);
        o.add("memo_data", memos);
        JsonArray[] basic = new JsonArray[stones.size()], params = new JsonArray[stones.size()], comm = new JsonArray[stones.size()];
        JsonArray[] incl = new JsonArray[stones.size()], det = new JsonArray[stones.size()];
        for (int i = 0; i < stones.size(); i++) {
            basic[i] = basicInfo(stones.get(i));
            params[i] = parameters(stones.get(i));
            comm[i] = comments(stones.get(i));
            incl[i] = inclusion(stones.get(i));
            det[i] = detected(stones.get(i));
        }
        o.add("basic_info", perStone(basic));
        o.add("parameters", perStone(params));
        o.add("comments", perStone(comm));
        o.add("inclusion", perStone(incl));
        o.add("detected_inclusions", det[0].size() == 0 ? new JsonArray() : perStone(det));
        JsonArray info = new JsonArray();
        JsonObject heading = new JsonObject();
        heading.addProperty("caption", "");
        heading.add("lab_value", strings(stones, s -> Store.str(s, "stone_id")));
        heading.add("dfl_value", strings(stones, s -> ""));
        info.add(heading);
        String[][] rows = {{"Colour", "colors"}, {"Clarity", "clarity"}, {"Origin", "origin"}};
        for (String[] r : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("caption", r[0]);
            item.add("lab_value", strings(stones, s -> Store.str(s, r[1])));
            item.add("dfl_value", strings(stones, s -> Store.str(s, r[1])));
            JsonArray od = new JsonArray();
            for (JsonObject s : stones) {
                JsonObject d = new JsonObject();
                d.addProperty("lab_origin_instruction", "Reported by " + Store.str(s, "lab"));
                od.add(d);
            }
            item.add("origin_data", od);
            info.add(item);
        }
        o.add("detail_info", info);
        String bidAfter = "", memoAfter = "";
        for (JsonObject s : stones) {
            if (bidAfter.isEmpty()) bidAfter = secondsUntil(s, "bid_opens_on");
            if (memoAfter.isEmpty()) memoAfter = secondsUntil(s, "memo_opens_on");
        }
        o.addProperty("bidAllowedAfterSec", bidAfter);
        o.addProperty("bidAllowedAfter", "");
        o.addProperty("memoAllowedAfterSec", memoAfter);
        o.addProperty("memoAllowedAfter", "");
        o.addProperty("is_stone_sell_permission", Store.str(first, "is_stone_sell_permission"));
        o.addProperty("is_stone_bid_permission", Store.str(first, "is_stone_bid_permission"));
        o.addProperty("tscat_ribbon_text", ribbon(req, first));
        o.addProperty("tscat_ribbon_text_color", "#FFFFFF");
        o.addProperty("tscat_ribbon_color", "#EF6C00");
        o.addProperty("graph_heading", "Price insight");
        o.addProperty("sharing_url", req.origin() + "/pair/" + pairId);
        boolean buy = true, bid = true, memo = true, fav = true;
        JsonArray permissions = new JsonArray();
        for (JsonObject s : stones) {
            buy &= canBuy(req, s).equals("1");
            bid &= canBid(req, s).equals("1");
            memo &= canMemo(req, s).equals("1");
            fav &= isFavourite(req.store(), req.user().id, s);
            JsonObject p = new JsonObject();
            p.addProperty("item_id", Store.str(s, "ownership_id"));
            p.addProperty("can_buy", canBuy(req, s));
            p.addProperty("can_bid", canBid(req, s));
            p.addProperty("can_memo", canMemo(req, s));
            String bidWait = secondsUntil(s, "bid_opens_on"), memoWait = secondsUntil(s, "memo_opens_on");
            p.addProperty("bidAllowedAfterSec", bidWait.isEmpty() ? "0" : bidWait);
            p.addProperty("memoAllowedAfterSec", memoWait.isEmpty() ? "0" : memoWait);
            permissions.add(p);
        }
        o.addProperty("can_user_buy", buy ? "1" : "0");
        o.addProperty("can_user_bid", bid ? "1" : "0");
        o.addProperty("can_user_memo", memo ? "1" : "0");
        o.addProperty("favorite_item_id", fav ? "1" : "0");
        o.add("compare_stones_permissions", permissions);
        return o;
    }
}
