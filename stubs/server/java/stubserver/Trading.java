// Stand-in for the app's REST server (test code): what the trading areas share (CheckoutRoutes,
// OrderRoutes, NegotiationRoutes, ShareBasketRoutes, InventoryRoutes): the stones of an "items"
// entry, prices and their display, who may buy, bid or take a stone on memo, payment types from
// the tradeshow, and the offers and orders in the store.
// Offers (bids "1" and memo requests "2") live in the buyer's store.offers(uid):
//   {offer_id, offer_group, offer_type, offer_type_label, buyer_id, vendor_id, tscat_id, pair_id, offer_pair_type,
//    ownership_ids [..], offerPrices [{offer_carat_price, offer_rapnet, offer_total_price} per stone], state
//    (waiting|accepted|rejected|cancelled|expired), offer_status (label), offer_status_updated_by, offer_added_on,
//    offer_expires_on, offer_payment_type/_label, offer_additional_cost, offer_memo_days, offer_memo_note,
//    offer_inspection_date/_time/_office, offer_under_negotiation, negotiation [{user_id, msg, addedon, offerPrices}],
//    order_id once accepted}
// Orders live in the buyer's store.orders(uid):
//   {order_id, order_display_id, order_sale_type (Buy|Bid|Memo), order_added_on, order_amount, buyer_id,
//    products [{oprod_id, oprod_order_id, ownership_id, vendor_id, oprod_product_carat_price, _rapnet_percentage,
//    _total_price, _additional_charged, _net_amount, oprod_status}], order_payment_type/_label, oinspect_date,
//    oinspect_time, location_name, order_memo_days, omemo_note}
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Trading {

    /** Bids one buyer may place on one stone. */
    static final int MAX_BIDS_PER_STONE = 3;
    /** Longest memo the server grants, in days. */
    static final int MEMO_MAX_DAYS = 15;
    /** A waiting offer is rejected on its own after this many seconds. */
    static final long OFFER_LIFETIME_SEC = 48 * 3600;
    /** Cost of inspecting one stone before paying. */
    static final double INSPECTION_FEE = 25;
    /** Shipping and insurance of a memo, as a share of its total. */
    static final double MEMO_SHIPPING_RATE = 0.005;

    static final String PAY_COD = "1";
    static final String PAY_INSPECTION = "2";
    static final String PAY_INVOICE = "3";

    static final String[][] INSPECTION_TIMES = {{"10:00", "10:00 AM"}, {"12:00", "12:00 PM"}, {"14:00", "2:00 PM"}, {"16:00", "4:00 PM"}};

    private Trading() {
    }

    // ---- numbers and texts ----

    static double num(String s) {
        try {
            return Double.parseDouble(s.replace(",", "").replace("$", "").replace("%", "").trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static double num(JsonObject o, String key) {
        return num(Store.str(o, key));
    }

    static String money(double v) {
        return Double.isNaN(v) ? "" : String.format(Locale.US, "$%,.2f", v);
    }

    static String plain(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String percent(double v) {
        return Double.isNaN(v) ? "" : String.format(Locale.US, "%.2f%%", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** "Round 1.01ct E VVS2 Excellent" */
    static String stoneDetail(JsonObject s) {
        String cut = Store.str(s, "cut");
        return Store.str(s, "shape") + " " + Store.str(s, "carat") + "ct " + Store.str(s, "colors") + " "
                + Store.str(s, "clarity") + (cut.isEmpty() ? "" : " " + cut);
    }

    static double carat(JsonObject s) {
        return num(s, "carat");
    }

    static double askCaratPrice(JsonObject s) {
        return num(s, "prodprice_ask_carat_price");
    }

    static double askTotal(JsonObject s) {
        return num(s, "prodprice_ask_total_price");
    }

    static double askRap(JsonObject s) {
        return num(s, "rapnet_percentage");
    }

    /** The list price per carat the rap percentage is taken from: 9800 at -28.5% gives 13706.29. */
    static double basePrice(JsonObject s) {
        return round2(askCaratPrice(s) / (1 + askRap(s) / 100));
    }

    static boolean rapVisible(JsonObject s) {
        return Store.str(s, "stone_rapnet_available").equals("1");
    }

    /** Rap percentage of a carat price against the stone's list price. */
    static double rapOf(JsonObject s, double caratPrice) {
        double base = basePrice(s);
        return base == 0 ? 0 : round2((caratPrice - base) * 100 / base);
    }

    // ---- media ----

    /** A plain placeholder logo of the stone's lab. */
    static String labLogo(Request req, JsonObject s) {
        return StoneViews.placeholder(req, "lab-" + Store.str(s, "lab").replaceAll("[^A-Za-z0-9]", ""), "#455A64");
    }

    /** The lab report of a stone in the keys of the app's StoneDataItem. */
    static JsonObject stoneData(Request req, JsonObject s) {
        JsonObject d = new JsonObject();
        d.addProperty("product_lab_certificate_number", Store.str(s, "product_lab_certificate_number"));
        d.addProperty("lab_logo", labLogo(req, s));
        d.addProperty("key_to_symbol", Store.str(s, "key_to_symbols"));
        d.addProperty("labattr_comments", Store.str(s, "lab_comment"));
        JsonArray rows = new JsonArray();
        rows.add(labRow("Shape", Store.str(s, "shape"), "Carat", Store.str(s, "carat")));
        rows.add(labRow("Color", Store.str(s, "colors"), "Clarity", Store.str(s, "clarity")));
        rows.add(labRow("Cut", Store.str(s, "cut"), "Polish", Store.str(s, "polish")));
        rows.add(labRow("Symmetry", Store.str(s, "symmetry"), "Fluorescence", Store.str(s, "labattr_fluorescence_intensity")));
        rows.add(labRow("Depth %", Store.str(s, "depth_percentage"), "Table %", Store.str(s, "table_percentage")));
        rows.add(labRow("Measurements", Store.str(s, "length") + " x " + Store.str(s, "width") + " x " + Store.str(s, "height") + " mm", null, null));
        d.add("lab_details", rows);
        return d;
    }

    private static JsonObject labRow(String k1, String v1, String k2, String v2) {
        JsonObject r = new JsonObject();
        JsonArray keys = new JsonArray();
        JsonArray values = new JsonArray();
        keys.add(k1);
        values.add(v1);
        if (k2 != null) {
            keys.add(k2);
            values.add(v2);
        }
        r.add("key", keys);
        r.add("value", values);
        return r;
    }

    /** The bid figures of a stone at its asking price, in the keys of the app's BidData. */
    static JsonObject bidData(Request req, JsonObject s, int bidsLeft) {
        JsonObject d = priceData(req, s);
        String id = Store.str(s, "ownership_id");
        d.addProperty("bid_ownership_id", id);
        d.addProperty("bid_carat_price", plain(askCaratPrice(s)));
        d.addProperty("bid_total_price", plain(askTotal(s)));
        d.addProperty("bid_rapnet_percentage", plain(askRap(s)));
        d.addProperty("bid_base_price", plain(basePrice(s)));
        d.addProperty("bid_carat_weight", Store.str(s, "carat"));
        d.addProperty("bid_visible_rapnet_percentage", rapVisible(s) ? "1" : "0");
        d.addProperty("remaningBids", String.valueOf(bidsLeft));
        return d;
    }

    /** The memo figures of a stone at its asking price, in the keys of the app's MemoData. */
    static JsonObject memoData(Request req, JsonObject s) {
        JsonObject d = priceData(req, s);
        d.addProperty("memo_ownership_id", Store.str(s, "ownership_id"));
        d.addProperty("memo_carat_price", plain(askCaratPrice(s)));
        d.addProperty("memo_total_price", plain(askTotal(s)));
        d.addProperty("memo_rapnet_percentage", plain(askRap(s)));
        d.addProperty("memo_base_price", plain(basePrice(s)));
        d.addProperty("memo_carat_weight", Store.str(s, "carat"));
        d.addProperty("memo_visible_rapnet_percentage", rapVisible(s) ? "1" : "0");
        return d;
    }

    private static JsonObject priceData(Request req, JsonObject s) {
        JsonObject d = new JsonObject();
        d.addProperty("tscat_id", Store.str(s, "tscat_id"));
        d.addProperty("pair_id", Store.str(s, "pair_id"));
        d.addProperty("stone_id", Store.str(s, "stone_id"));
        d.addProperty("media_image", StoneViews.stoneImage(req, s));
        d.addProperty("lab_logo", labLogo(req, s));
        d.addProperty("lab_pdf", "");
        d.addProperty("product_lab_certificate_number", Store.str(s, "product_lab_certificate_number"));
        d.addProperty("stone_detail", stoneDetail(s));
        d.addProperty("display_carat_price", money(askCaratPrice(s)));
        d.addProperty("display_total_price", money(askTotal(s)));
        d.addProperty("display_base_price", money(basePrice(s)));
        d.addProperty("display_rap_percentage", rapVisible(s) ? percent(askRap(s)) : "");
        d.addProperty("tscat_auction_setting", "0");
        return d;
    }

    // ---- items ----

    /**
     * The stones of one "items" entry {item_id, item_type (1 stone, 2 pair), category_id}, in
     * pair order; null when the entry names no stone or pair of that tradeshow.
     */
    static List<JsonObject> itemStones(Store store, JsonObject item) {
        String id = Store.str(item, "item_id");
        String type = Store.str(item, "item_type");
        List<JsonObject> out = new ArrayList<>();
        if (type.equals("2")) {
            JsonObject p = store.pair(id);
            if (p == null) return null;
            out.addAll(store.pairStones(id));
        } else {
            JsonObject s = store.stone(id);
            if (s == null || !Store.str(s, "pair_id").isEmpty()) return null;
            out.add(s);
        }
        String cat = Store.str(item, "category_id");
        if (!cat.isEmpty() && !cat.equals(Store.str(out.get(0), "tscat_id"))) return null;
        return out;
    }

    /** The item entry of a stone list: a pair when the stones form one. */
    static JsonObject itemOf(List<JsonObject> stones) {
        JsonObject item = new JsonObject();
        String pairId = Store.str(stones.get(0), "pair_id");
        boolean pair = stones.size() > 1 && !pairId.isEmpty();
        item.addProperty("item_id", pair ? pairId : Store.str(stones.get(0), "ownership_id"));
        item.addProperty("item_type", pair ? 2 : 1);
        item.addProperty("category_id", Store.str(stones.get(0), "tscat_id"));
        return item;
    }

    /** Parses a JSON array sent as text (items, bid_detail, memo_detail); empty when it is none. */
    static JsonArray array(String text) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(text == null ? "" : text);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    // ---- who may do what ----

    /** Why the user may not act ("buy", "bid", "memo") on the stone now; null when allowed. */
    static String refusal(Store store, Store.User u, JsonObject s, String action) {
        JsonObject ts = store.tradeshow(Store.str(s, "tscat_id"));
        String id = Store.str(s, "stone_id");
        if (ts == null || !u.tradeshows.contains(Store.str(ts, "tscat_id"))) return "Stone " + id + " is not in a tradeshow you can enter.";
        if (activeProduct(store, Store.str(s, "ownership_id")) != null) return "Stone " + id + " is no longer available.";
        switch (action) {
            case "buy":
                if (!Store.str(ts, "tscat_buy_allowed").equals("1") || !Store.str(s, "is_stone_sell_permission").equals("1"))
                    return "Stone " + id + " cannot be bought directly.";
                return null;
            case "bid":
                if (!Store.str(ts, "tscat_bid_allowed").equals("1") || !Store.str(s, "is_stone_bid_permission").equals("1"))
                    return "Stone " + id + " does not take bids.";
                return null;
            default:
                if (!Store.str(ts, "tscat_memo_allowed").equals("1")) return "Stone " + id + " cannot be taken on memo.";
                for (JsonObject o : offersOn(store, u, Store.str(s, "ownership_id"), "2")) {
                    if (state(o).equals("waiting")) return "You already asked for stone " + id + " on memo.";
                }
                return null;
        }
    }

    /** Why the user's account may not act at all; null when it may. */
    static String accountRefusal(Store.User u, String action) {
        String flag = action.equals("buy") ? u.canBuy : action.equals("bid") ? u.canBid : u.canMemo;
        if (flag.equals("1")) return null;
        return "Your account may not " + (action.equals("memo") ? "ask for stones on memo" : action + " stones") + ". Please contact us.";
    }

    static boolean kycApproved(Store.User u) {
        return u.kycApproved.equals("1");
    }

    /** Status "4": the app shows its KYC popup from these keys of BidFormData / MemoFormData. */
    static Reply kycRequired(Request req, String action) {
        JsonObject d = new JsonObject();
        d.addProperty("kyc_image", StoneViews.placeholder(req, "kyc-badge", "#F9A825"));
        d.addProperty("heading_text", "KYC required");
        d.addProperty("action_btn_text", "Complete KYC");
        d.addProperty("continue_btn_text", "Not now");
        d.addProperty("description", "We need your KYC details first.");
        d.addProperty("link", req.baseUrl() + "kyc/steps");
        return Reply.status("4", "Please complete your KYC before you " + action + " stones.", d);
    }

    // ---- payment ----

    /**
     * The payment types every tradeshow of the stones allows, in the keys of the app's
     * PaymentTypeItem: invoice first, then inspection, then cash on delivery.
     */
    static JsonArray paymentTypes(Store store, List<JsonObject> stones, double total) {
        Set<String> tradeshows = new LinkedHashSet<>();
        for (JsonObject s : stones) tradeshows.add(Store.str(s, "tscat_id"));
        JsonArray out = new JsonArray();
        if (allow(store, tradeshows, "tscat_invoice_allowed")) {
            JsonObject p = paymentType(PAY_INVOICE, "Invoice", "Pay by bank transfer within 30 days of the invoice.", 0, total);
            p.addProperty("invoice_due_days", "30 days");
            out.add(p);
        }
        if (allow(store, tradeshows, "tscat_inspection_allowed")) {
            JsonObject p = paymentType(PAY_INSPECTION, "Inspection", "See the stones at our office before you pay.",
                    INSPECTION_FEE * stones.size(), total);
            JsonArray times = new JsonArray();
            for (String[] t : INSPECTION_TIMES) times.add(keyValue(t[0], t[1]));
            p.add("order_inspection_time", times);
            JsonArray places = new JsonArray();
            JsonObject office = store.seedObject("office");
            places.add(keyValue(Store.str(office, "dfloffice_code"), Store.str(office, "dfloffice_name")));
            p.add("order_inspection_locations", places);
            out.add(p);
        }
        if (allow(store, tradeshows, "tscat_cod_allowed")) {
            out.add(paymentType(PAY_COD, "Cash on delivery", "Pay when the stones are delivered.", 0, total));
        }
        return out;
    }

    private static boolean allow(Store store, Set<String> tradeshows, String flag) {
        for (String t : tradeshows) if (!Store.str(store.tradeshow(t), flag).equals("1")) return false;
        return true;
    }

    private static JsonObject paymentType(String key, String name, String desc, double extra, double total) {
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        p.addProperty("value", name);
        p.addProperty("title", desc);
        p.addProperty("addtional_cost", money(extra));
        p.addProperty("total_price_including_additional_cost", money(total + extra));
        return p;
    }

    static JsonObject keyValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    static String termText(Request req) {
        return "I have read and accept the <a href=\"" + req.origin() + "/terms-and-conditions\">terms and conditions</a>.";
    }

    static String additionalCostInfo() {
        return "An inspection costs " + money(INSPECTION_FEE) + " per stone; invoice and cash on delivery cost nothing extra.";
    }

    /**
     * Checks the payment fields the app sends with an order (order_payment_type, the inspection
     * date, time and location, terms_conditions); returns the payment type or throws the message.
     */
    static JsonObject checkPayment(Request req, List<JsonObject> stones, double total) throws Refused {
        if (!req.text("terms_conditions").equals("1")) throw new Refused("Please accept the terms and conditions.");
        String key = req.text("order_payment_type");
        JsonObject chosen = null;
        for (JsonElement e : paymentTypes(req.store(), stones, total)) {
            if (Store.str(e.getAsJsonObject(), "key").equals(key)) chosen = e.getAsJsonObject();
        }
        if (chosen == null) throw new Refused("Please choose a payment type these stones allow.");
        if (key.equals(PAY_INSPECTION)) {
            String date = req.text("order_inspection_date");
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            f.setLenient(false);
            try {
                Date d = f.parse(date);
                if (d.before(f.parse(f.format(new Date())))) throw new Refused("The inspection date has passed.");
            } catch (ParseException e) {
                throw new Refused("Please choose the inspection date.");
            }
            if (!inList(chosen.getAsJsonArray("order_inspection_time"), req.text("order_inspection_time")))
                throw new Refused("Please choose the inspection time.");
            if (!inList(chosen.getAsJsonArray("order_inspection_locations"), req.text("order_inspection_location_id")))
                throw new Refused("Please choose the inspection location.");
        }
        return chosen;
    }

    static String valueOf(JsonArray list, String key) {
        if (list != null) for (JsonElement e : list) {
            if (Store.str(e.getAsJsonObject(), "key").equals(key)) return Store.str(e.getAsJsonObject(), "value");
        }
        return "";
    }

    private static boolean inList(JsonArray list, String key) {
        return !key.isEmpty() && !valueOf(list, key).isEmpty();
    }

    /** A refused request: the message goes back with status "0". */
    static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    // ---- offers ----

    /** Every offer in the store with the user id of its buyer list. */
    static List<JsonObject> allOffers(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : store.users().values()) {
            for (JsonElement e : store.offers(u.id)) out.add(refresh(e.getAsJsonObject()));
        }
        return out;
    }

    static JsonObject offer(Store store, String offerId) {
        for (JsonObject o : allOffers(store)) if (Store.str(o, "offer_id").equals(offerId)) return o;
        return null;
    }

    /** The user's offers of that type ("1" bid, "2" memo) on the stone. */
    static List<JsonObject> offersOn(Store store, Store.User u, String ownershipId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.offers(u.id)) {
            JsonObject o = refresh(e.getAsJsonObject());
            if (Store.str(o, "offer_type").equals(type) && ids(o).contains(ownershipId)) out.add(o);
        }
        return out;
    }

    /** Bids the user may still place on the stone: those allowed less those placed. */
    static int bidsLeft(Store store, Store.User u, JsonObject s) {
        return Math.max(0, MAX_BIDS_PER_STONE - offersOn(store, u, Store.str(s, "ownership_id"), "1").size());
    }

    static List<String> ids(JsonObject offer) {
        List<String> out = new ArrayList<>();
        JsonArray a = offer.getAsJsonArray("ownership_ids");
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static String state(JsonObject offer) {
        return Store.str(offer, "state");
    }

    /** A waiting offer past its time is rejected on its own (as the server's timer would). */
    static JsonObject refresh(JsonObject offer) {
        if (state(offer).equals("waiting") && secondsLeft(offer) <= 0) {
            offer.addProperty("state", "expired");
            offer.addProperty("offer_status", "Expired");
            offer.addProperty("offer_status_updated_by", "");
        }
        return offer;
    }

    static long secondsLeft(JsonObject offer) {
        try {
            Date until = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(offer, "offer_expires_on"));
            return (until.getTime() - System.currentTimeMillis()) / 1000;
        } catch (ParseException e) {
            return OFFER_LIFETIME_SEC;
        }
    }

    /**
     * A new waiting offer of the buyer on the stones (one entry of prices per stone: carat
     * price, rap, total), added to the buyer's offers.
     */
    static JsonObject newOffer(Store store, Store.User buyer, String type, List<JsonObject> stones, List<double[]> prices) {
        JsonObject first = stones.get(0);
        String id = store.nextId("offer");
        boolean pair = stones.size() > 1;
        JsonObject o = new JsonObject();
        o.addProperty("offer_id", id);
        o.addProperty("offer_group", id);
        o.addProperty("offer_type", type);
        o.addProperty("offer_type_label", type.equals("1") ? "Bid" : "Memo");
        o.addProperty("buyer_id", buyer.id);
        o.addProperty("vendor_id", Store.str(first, "vendor_id"));
        o.addProperty("tscat_id", Store.str(first, "tscat_id"));
        o.addProperty("pair_id", pair ? Store.str(first, "pair_id") : "");
        o.addProperty("offer_pair_type", pair ? "1" : "0");
        JsonArray ids = new JsonArray();
        for (JsonObject s : stones) ids.add(Store.str(s, "ownership_id"));
        o.add("ownership_ids", ids);
        o.add("offerPrices", priceList(prices));
        if (pair) setPairPrices(o, prices);
        o.addProperty("state", "waiting");
        o.addProperty("offer_status", "Waiting");
        o.addProperty("offer_status_updated_by", "");
        String now = Store.now();
        o.addProperty("offer_added_on", now);
        o.addProperty("offer_expires_on", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + OFFER_LIFETIME_SEC * 1000)));
        o.addProperty("offer_under_negotiation", "0");
        o.add("negotiation", new JsonArray());
        store.offers(buyer.id).add(o);
        return o;
    }

    static JsonArray priceList(List<double[]> prices) {
        JsonArray a = new JsonArray();
        for (double[] p : prices) {
            JsonObject e = new JsonObject();
            e.addProperty("offer_carat_price", plain(p[0]));
            e.addProperty("offer_rapnet", plain(p[1]));
            e.addProperty("offer_total_price", plain(p[2]));
            a.add(e);
        }
        return a;
    }

    static void setPairPrices(JsonObject offer, List<double[]> prices) {
        double total = 0, carats = 0, rap = 0;
        for (double[] p : prices) {
            total += p[2];
            carats += p[2] / p[0];
            rap += p[1];
        }
        offer.addProperty("offer_pair_total_price", plain(total));
        offer.addProperty("offer_pair_carat_price", plain(total / carats));
        offer.addProperty("offer_pair_rapnet", plain(rap / prices.size()));
    }

    /** The prices now on the table: the last counter offer's, or the first offer's. */
    static JsonArray currentPrices(JsonObject offer) {
        JsonArray n = offer.getAsJsonArray("negotiation");
        if (n != null) {
            for (int i = n.size() - 1; i >= 0; i--) {
                JsonArray p = n.get(i).getAsJsonObject().getAsJsonArray("offerPrices");
                if (p != null && p.size() > 0) return p;
            }
        }
        return offer.getAsJsonArray("offerPrices");
    }

    /** Id of the user whose price is on the table (the buyer until the vendor counters). */
    static String lastOfferedBy(JsonObject offer) {
        JsonArray n = offer.getAsJsonArray("negotiation");
        if (n != null) {
            for (int i = n.size() - 1; i >= 0; i--) {
                JsonObject e = n.get(i).getAsJsonObject();
                if (e.has("offerPrices")) return Store.str(e, "user_id");
            }
        }
        return Store.str(offer, "buyer_id");
    }

    // ---- orders ----

    /** Every order in the store. */
    static List<JsonObject> allOrders(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : store.users().values()) {
            for (JsonElement e : store.orders(u.id)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The order product that holds the stone now (sold, on memo, asked back), or null. */
    static JsonObject activeProduct(Store store, String ownershipId) {
        for (JsonObject o : allOrders(store)) {
            for (JsonObject p : products(o)) {
                if (!Store.str(p, "ownership_id").equals(ownershipId)) continue;
                String status = Store.str(p, "oprod_status");
                if (status.equalsIgnoreCase("Returned") || status.equalsIgnoreCase("Purchased")) continue;
                return p;
            }
        }
        return null;
    }

    static List<JsonObject> products(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = order.getAsJsonArray("products");
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean isMemoOrder(JsonObject order) {
        return Store.str(order, "order_sale_type").equalsIgnoreCase("Memo");
    }

    /** A memo stone still with the buyer: it may be bought or sent back. */
    static boolean onMemo(JsonObject order, JsonObject product) {
        String status = Store.str(product, "oprod_status");
        return isMemoOrder(order) && !status.equalsIgnoreCase("Return requested") && !status.equalsIgnoreCase("Returned")
                && !status.equalsIgnoreCase("Purchased");
    }

    /** The user's order and product of that oprod_id, or null. */
    static JsonObject[] product(Store store, Store.User u, String oprodId) {
        for (JsonElement e : store.orders(u.id)) {
            for (JsonObject p : products(e.getAsJsonObject())) {
                if (Store.str(p, "oprod_id").equals(oprodId)) return new JsonObject[]{e.getAsJsonObject(), p};
            }
        }
        return null;
    }

    /**
     * A new order of the buyer on the stones at the given prices (carat price, rap, total per
     * stone), added to the buyer's orders. extra is the additional cost per stone.
     */
    static JsonObject newOrder(Store store, Store.User buyer, String saleType, List<JsonObject> stones, List<double[]> prices,
                               double extraPerStone, String productStatus) {
        String id = store.nextId("order");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_display_id", "ORD-" + id);
        o.addProperty("order_sale_type", saleType);
        o.addProperty("order_added_on", Store.now());
        o.addProperty("buyer_id", buyer.id);
        JsonArray products = new JsonArray();
        double amount = 0;
        for (int i = 0; i < stones.size(); i++) {
            JsonObject s = stones.get(i);
            double[] p = prices.get(i);
            JsonObject prod = new JsonObject();
            prod.addProperty("oprod_id", store.nextId("oprod"));
            prod.addProperty("oprod_order_id", id);
            prod.addProperty("ownership_id", Store.str(s, "ownership_id"));
            prod.addProperty("vendor_id", Store.str(s, "vendor_id"));
            prod.addProperty("oprod_product_carat_price", plain(p[0]));
            prod.addProperty("oprod_product_rapnet_percentage", plain(p[1]));
            prod.addProperty("oprod_product_total_price", plain(p[2]));
            prod.addProperty("oprod_product_additional_charged", plain(extraPerStone));
            prod.addProperty("oprod_product_net_amount", plain(p[2] + extraPerStone));
            prod.addProperty("oprod_status", productStatus);
            products.add(prod);
            amount += p[2] + extraPerStone;
        }
        o.add("products", products);
        o.addProperty("order_amount", plain(amount));
        store.orders(buyer.id).add(o);
        return o;
    }

    /** The asking prices of the stones (carat price, rap, total per stone). */
    static List<double[]> askPrices(List<JsonObject> stones) {
        List<double[]> out = new ArrayList<>();
        for (JsonObject s : stones) out.add(new double[]{askCaratPrice(s), askRap(s), askTotal(s)});
        return out;
    }

    /** Takes bought stones out of the buyer's cart (entries {item_id, item_type, category_id}). */
    static void removeFromCart(Store store, Store.User u, List<JsonObject> stones) {
        Set<String> stoneIds = new LinkedHashSet<>(), pairIds = new LinkedHashSet<>();
        for (JsonObject s : stones) {
            stoneIds.add(Store.str(s, "ownership_id"));
            if (!Store.str(s, "pair_id").isEmpty()) pairIds.add(Store.str(s, "pair_id"));
        }
        JsonArray cart = store.cart(u.id);
        for (int i = cart.size() - 1; i >= 0; i--) {
            JsonElement e = cart.get(i);
            if (!e.isJsonObject()) continue;
            JsonObject c = e.getAsJsonObject();
            boolean pair = Store.str(c, "item_type").equals("2");
            if ((pair ? pairIds : stoneIds).contains(Store.str(c, "item_id"))) cart.remove(i);
        }
    }

    /** Rows of a page (1-based) of the list, and the page count. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pageCount(int rows, int size) {
        return Math.max(1, (rows + size - 1) / size);
    }

    static int intParam(Request req, String name, int dflt) {
        try {
            return Integer.parseInt(req.text(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
