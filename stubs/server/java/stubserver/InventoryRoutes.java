// Stand-in for the app's REST server (test code): the vendor's own stones (inventories/*) and the
// vendor's answer to an offer (negotiations/acceptOffer, negotiations/rejectOffer). A vendor stone
// is "sold" while an order product holds it, "waiting" while an offer on it waits, else "online";
// a pair is listed as one group of its stones. Offers and orders are those of Trading (the buyers'
// store.offers / store.orders, /tmp/team/OFFERS-SHAPE.md).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gathers the vendor's stones into groups keyed by pair id, or by ownership id for single stones,
 * and derives each group's state on every call rather than storing it. A group is "sold" if any of
 * its stones has an active order product, otherwise "waiting" if any waiting offer names one of
 * its stones, otherwise "online". Counting, searching and the detail and offer screens all build
 * on these groups, and the lists are paged ten rows at a time. Answering an offer is only allowed
 * when the flag is "1", the caller is a party to the offer, the offer is waiting, and the price on
 * the table was set by the other side. Accepting creates the buyer's order at the current offer
 * prices, falling back to asking prices for stones without one, then rejects the other waiting
 * offers on those stones and notifies the users involved. Setting prices requires a minimum above
 * zero and no higher than the asking price, and appends a price-history entry whenever the asking
 * price changes.
 */
public final class InventoryRoutes implements RouteTable.Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(RouteTable routes) {
        routes.authPost("inventories/count", InventoryRoutes::count);
        routes.authPost("inventories/search", InventoryRoutes::search);
        routes.authPost("inventories/detail", InventoryRoutes::detail);
        routes.authPost("inventories/waiting-offers-search", InventoryRoutes::waitingOffers);
        routes.authPost("inventories/old-offers-search", InventoryRoutes::oldOffers);
        routes.authGet("inventories/product-form/{ownership_id}", InventoryRoutes::productForm);
        routes.authPost("inventories/setup", InventoryRoutes::setupPrices);
        routes.authPost("inventories/order-details", InventoryRoutes::orderDetails);
        routes.authGet("inventories/stone-detail/{tscat_id}/{ownership_id}", InventoryRoutes::stoneDetail);
        routes.authGet("inventories/pair-detail/{tscat_id}/{pair_id}", InventoryRoutes::pairDetail);
        routes.authPost("negotiations/acceptOffer", req -> answerOffer(req, true));
        routes.authPost("negotiations/rejectOffer", req -> answerOffer(req, false));
    }

    // ---- the vendor's stones ----

    static boolean isVendor(Request req) {
        return "1".equals(req.user().isVendor);
    }

    /** The vendor's stones in groups (a pair is one group), in seed order. */
    static List<List<JsonObject>> groups(Request req) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject s : req.store().stones().values()) {
            if (!Store.str(s, "vendor_id").equals(req.user().id)) continue;
            String pair = Store.str(s, "pair_id");
            out.computeIfAbsent(pair.isEmpty() ? "s" + Store.str(s, "ownership_id") : "p" + pair, k -> new ArrayList<>()).add(s);
        }
        return new ArrayList<>(out.values());
    }

    /** "sold", "waiting" or "online" for a group of stones. */
    static String status(Store store, List<JsonObject> group) {
        for (JsonObject s : group) if (Trading.activeProduct(store, Store.str(s, "ownership_id")) != null) return "sold";
        for (JsonObject o : Trading.allOffers(store)) {
            if (!Trading.state(o).equals("waiting")) continue;
            for (JsonObject s : group) if (Trading.ids(o).contains(Store.str(s, "ownership_id"))) return "waiting";
        }
        return "online";
    }

    /** The vendor's group holding that stone or pair (pairId wins when set), or null. */
    static List<JsonObject> group(Request req, String ownershipId, String pairId) {
        for (List<JsonObject> g : groups(req)) {
            for (JsonObject s : g) {
                if (!pairId.isEmpty() ? Store.str(s, "pair_id").equals(pairId) : Store.str(s, "ownership_id").equals(ownershipId)) return g;
            }
        }
        return null;
    }

    static Reply count(Request req) {
        if (!isVendor(req)) return Reply.fail("Only vendors have an inventory.");
        int online = 0, waiting = 0, sold = 0, all = 0;
        for (List<JsonObject> g : groups(req)) {
            String st = status(req.store(), g);
            if (st.equals("sold")) sold++;
            else if (st.equals("waiting")) waiting++;
            else online++;
            all++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("all", String.valueOf(all));
        d.addProperty("online", String.valueOf(online));
        d.addProperty("waiting", String.valueOf(waiting));
        d.addProperty("sold", String.valueOf(sold));
        return Reply.ok(d);
    }

    /** One page of the groups of a type (online, waiting, sold, ALL), optionally by stone id or certificate. */
    static Reply search(Request req) {
        if (!isVendor(req)) return Reply.fail("Only vendors have an inventory.");
        String type = req.text("type").toLowerCase(Locale.ROOT);
        if (!type.equals("online") && !type.equals("waiting") && !type.equals("sold") && !type.equals("all")) {
            return Reply.fail("Unknown inventory type.");
        }
        int page = Trading.intParam(req, "page", 1);
        String term = req.text("inv_certification_no_or_stone_id").toLowerCase(Locale.ROOT);
        List<JsonArray> rows = new ArrayList<>();
        for (List<JsonObject> g : groups(req)) {
            String st = status(req.store(), g);
            if (!type.equals("all") && !type.equals(st)) continue;
            if (!term.isEmpty() && !matches(g, term)) continue;
            JsonArray row = new JsonArray();
            for (JsonObject s : g) row.add(waitingStone(req, s, st));
            rows.add(row);
        }
        JsonArray out = new JsonArray();
        for (JsonArray r : Trading.page(rows, page, PAGE_SIZE)) out.add(r);
        return Reply.ok(out).put("page", String.valueOf(page)).put("pageCount", String.valueOf(Trading.pageCount(rows.size(), PAGE_SIZE)));
    }

    static boolean matches(List<JsonObject> group, String term) {
        for (JsonObject s : group) {
            if (Store.str(s, "stone_id").toLowerCase(Locale.ROOT).contains(term)
                    || Store.str(s, "product_lab_certificate_number").toLowerCase(Locale.ROOT).contains(term)) return true;
        }
        return false;
    }

    /** The stones of one group with their asking prices (the waiting-offers screen header). */
    static Reply detail(Request req) {
        if (!isVendor(req)) return Reply.fail("Only vendors have an inventory.");
        List<JsonObject> g = group(req, req.text("ownershipId"), req.text("pairId"));
        if (g == null) return Reply.fail("This stone is not in your inventory.");
        String st = status(req.store(), g);
        JsonArray out = new JsonArray();
        for (JsonObject s : g) out.add(waitingStone(req, s, st));
        return Reply.ok(out);
    }

    /** A stone in the keys of the app's WaitingStone. */
    static JsonObject waitingStone(Request req, JsonObject s, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("tscat_id", Store.str(s, "tscat_id"));
        o.addProperty("ownershipId", Store.str(s, "ownership_id"));
        o.addProperty("pairId", Store.str(s, "pair_id"));
        o.addProperty("stone_id", Store.str(s, "stone_id"));
        o.addProperty("product_lab_certificate_number", Store.str(s, "product_lab_certificate_number"));
        o.addProperty("lab_pdf", "");
        o.addProperty("prodprice_ask_carat_price", Trading.money(Trading.askCaratPrice(s)));
        o.addProperty("prodprice_ask_total_price", Trading.money(Trading.askTotal(s)));
        o.addProperty("prodprice_ask_rapnet_percentage", Trading.rapVisible(s) ? Trading.percent(Trading.askRap(s)) : "");
        o.addProperty("media_url", StoneViews.stoneImage(req, s));
        o.addProperty("lab_logo", Trading.labLogo(req, s));
        String since = onlineSince(req.store(), s);
        o.addProperty("online_since", since);
        o.addProperty("online_age", age(since));
        o.addProperty("stone_detail", Trading.stoneDetail(s));
        o.addProperty("type", status);
        JsonObject p = Trading.activeProduct(req.store(), Store.str(s, "ownership_id"));
        o.addProperty("order_id", p == null ? "" : Store.str(p, "oprod_order_id"));
        o.addProperty("oprod_id", p == null ? "" : Store.str(p, "oprod_id"));
        return o;
    }

    /** The day the stone went online: its own date, else its tradeshow's start. */
    static String onlineSince(Store store, JsonObject s) {
        String d = Store.str(s, "online_since");
        if (d.isEmpty()) d = Store.str(store.tradeshow(Store.str(s, "tscat_id")), "tscat_start_date");
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    static String age(String day) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
            long days = Math.max(0, (System.currentTimeMillis() - d.getTime()) / 86_400_000L);
            return days + (days == 1 ? " day" : " days");
        } catch (ParseException e) {
            return "";
        }
    }

    // ---- offers on the vendor's stones ----

    /** The offers on the group (a pair's offers name the pair), newest first. */
    static List<JsonObject> offersOn(Request req, List<JsonObject> g, boolean waiting) {
        List<JsonObject> out = new ArrayList<>();
        String pairId = g.size() > 1 ? Store.str(g.get(0), "pair_id") : "";
        for (JsonObject o : Trading.allOffers(req.store())) {
            boolean on = g.size() > 1 ? Store.str(o, "pair_id").equals(pairId)
                    : Trading.ids(o).size() == 1 && Trading.ids(o).get(0).equals(Store.str(g.get(0), "ownership_id"));
            if (on && Trading.state(o).equals("waiting") == waiting) out.add(o);
        }
        out.sort((a, b) -> Store.str(b, "offer_added_on").compareTo(Store.str(a, "offer_added_on")));
        return out;
    }

    static Reply waitingOffers(Request req) {
        if (!isVendor(req)) return Reply.fail("Only vendors have an inventory.");
        List<JsonObject> g = group(req, req.text("ownershipId"), req.text("pairId"));
        if (g == null) return Reply.fail("This stone is not in your inventory.");
        JsonArray out = new JsonArray();
        for (JsonObject o : offersOn(req, g, true)) out.add(waitingOffer(req, o, g));
        return Reply.ok(out);
    }

    static Reply oldOffers(Request req) {
        if (!isVendor(req)) return Reply.fail("Only vendors have an inventory.");
        List<JsonObject> g = group(req, req.text("ownershipId"), req.text("pairId"));
        if (g == null) return Reply.fail("This stone is not in your inventory.");
        List<JsonObject> old = offersOn(req, g, false);
        int page = Trading.intParam(req, "page", 1);
        JsonArray out = new JsonArray();
        for (JsonObject o : Trading.page(old, page, PAGE_SIZE)) out.add(waitingOffer(req, o, g));
        return Reply.ok(out).put("page", String.valueOf(page)).put("pageCount", String.valueOf(Trading.pageCount(old.size(), PAGE_SIZE)));
    }

    /** An offer as the vendor sees it, in the keys of the app's WaitingOffer. */
    static JsonObject waitingOffer(Request req, JsonObject o, List<JsonObject> g) {
        JsonObject w = new JsonObject();
        boolean waiting = Trading.state(o).equals("waiting");
        boolean bid = Store.str(o, "offer_type").equals("1");
        boolean negotiated = o.getAsJsonArray("negotiation") != null && o.getAsJsonArray("negotiation").size() > 0;
        w.addProperty("offer_id", Store.str(o, "offer_id"));
        w.addProperty("offer_type", Store.str(o, "offer_type"));
        w.addProperty("offer_type_label", Store.str(o, "offer_type_label"));
        w.addProperty("offer_pair_type", Store.str(o, "offer_pair_type"));
        w.addProperty("offer_status", Store.str(o, "offer_status"));
        w.addProperty("offer_date", Store.str(o, "offer_added_on"));
        w.addProperty("offer_under_negotiation", negotiated ? "1" : "0");
        for (String k : new String[]{"offer_memo_days", "offer_memo_note", "offer_inspection_date", "offer_inspection_time", "offer_inspection_office"}) {
            w.addProperty(k, Store.str(o, k));
        }
        // "1": accept, reject and negotiate; "2": only the negotiation history; "0": nothing
        String actions = !waiting ? (negotiated ? "2" : "0") : Trading.lastOfferedBy(o).equals(req.user().id) ? "2" : "1";
        w.addProperty("allowed_actions", actions);
        w.addProperty("remainingTime", waiting ? String.valueOf(Math.max(0, Trading.secondsLeft(o))) : "");
        JsonArray current = Trading.currentPrices(o);
        boolean priced = current != null && current.size() > 0;
        w.addProperty("offer_price_display", priced ? "1" : "0");
        w.addProperty("offer_no_price_label", bid ? "No price offered" : "Memo at your asking price");
        JsonArray shown = new JsonArray();
        double total = 0, carats = 0, rap = 0;
        if (priced) {
            for (int i = 0; i < current.size(); i++) {
                JsonObject p = current.get(i).getAsJsonObject();
                JsonObject stone = i < g.size() ? g.get(i) : g.get(0);
                JsonObject e = new JsonObject();
                double c = Trading.num(p, "offer_carat_price"), t = Trading.num(p, "offer_total_price"), r = Trading.num(p, "offer_rapnet");
                e.addProperty("offer_rapnet", Trading.rapVisible(stone) && !Double.isNaN(r) ? Trading.percent(r) : "");
                e.addProperty("offer_carat_price", Trading.money(c));
                e.addProperty("offer_total_price", Trading.money(t));
                shown.add(e);
                total += t;
                carats += t / c;
                rap += Double.isNaN(r) ? 0 : r;
            }
        }
        w.add("offerPrices", shown);
        if (priced && current.size() > 1) {
            w.addProperty("offer_pair_total_price", Trading.money(total));
            w.addProperty("offer_pair_carat_price", Trading.money(total / carats));
            w.addProperty("offer_pair_rapnet", Trading.rapVisible(g.get(0)) ? Trading.percent(rap / current.size()) : "");
        }
        if (bid && priced) {
            w.addProperty("accept_msg", "Accepting this bid sells " + stoneIds(g) + " for " + Trading.money(total)
                    + " to the buyer. The offer cannot be taken back.");
        }
        return w;
    }

    static String stoneIds(List<JsonObject> g) {
        List<String> ids = new ArrayList<>();
        for (JsonObject s : g) ids.add(Store.str(s, "stone_id"));
        return String.join(" and ", ids);
    }

    /**
     * Accepts or rejects a waiting offer. The vendor answers the buyer's price; the buyer answers
     * the vendor's counter offer. An accepted offer becomes the buyer's order at the prices on the
     * table, and the other offers waiting on those stones are rejected.
     */
    static Reply answerOffer(Request req, boolean accept) {
        if (!req.text("terms_conditions").equals("1")) return Reply.fail("Please accept the terms and conditions.");
        JsonObject o = Trading.offer(req.store(), req.text("offer_id"));
        Store.User u = req.user();
        boolean vendor = o != null && Store.str(o, "vendor_id").equals(u.id);
        boolean buyer = o != null && Store.str(o, "buyer_id").equals(u.id);
        if (o == null || (!vendor && !buyer)) return Reply.fail("This offer was not found.");
        if (!Trading.state(o).equals("waiting")) return Reply.fail("This offer is no longer waiting (" + Store.str(o, "offer_status") + ").");
        if (Trading.lastOfferedBy(o).equals(u.id)) {
            return Reply.fail("The price on the table is your own; wait for the other party to answer.");
        }
        List<JsonObject> stones = new ArrayList<>();
        for (String id : Trading.ids(o)) stones.add(req.store().stone(id));
        Store.User other = req.store().user(vendor ? Store.str(o, "buyer_id") : Store.str(o, "vendor_id"));
        Store.User buyerUser = req.store().user(Store.str(o, "buyer_id"));
        String what = stoneIds(stones);
        if (!accept) {
            close(o, "rejected", "Rejected", u);
            notify(req.store(), other, u, "Offer rejected", "Your " + Store.str(o, "offer_type_label").toLowerCase(Locale.ROOT)
                    + " offer on " + what + " was rejected.", o, !vendor);
            return Reply.ok("The offer has been rejected.", null);
        }
        for (JsonObject s : stones) {
            if (Trading.activeProduct(req.store(), Store.str(s, "ownership_id")) != null) {
                return Reply.fail("Stone " + Store.str(s, "stone_id") + " is no longer available.");
            }
        }
        boolean memo = Store.str(o, "offer_type").equals("2");
        List<double[]> prices = new ArrayList<>();
        JsonArray current = Trading.currentPrices(o);
        for (int i = 0; i < stones.size(); i++) {
            JsonObject p = current != null && i < current.size() ? current.get(i).getAsJsonObject() : null;
            prices.add(p == null ? Trading.askPrices(stones.subList(i, i + 1)).get(0)
                    : new double[]{Trading.num(p, "offer_carat_price"), Trading.num(p, "offer_rapnet"), Trading.num(p, "offer_total_price")});
        }
        JsonObject order = Trading.newOrder(req.store(), buyerUser, memo ? "Memo" : "Bid", stones, prices, 0, memo ? "On memo" : "Sold");
        order.addProperty("offer_id", Store.str(o, "offer_id"));
        copy(o, "offer_memo_days", order, "order_memo_days");
        copy(o, "offer_memo_note", order, "omemo_note");
        copy(o, "offer_inspection_date", order, "oinspect_date");
        copy(o, "offer_inspection_time", order, "oinspect_time");
        copy(o, "offer_inspection_office", order, "location_name");
        close(o, "accepted", "Accepted", u);
        o.addProperty("order_id", Store.str(order, "order_id"));
        for (JsonObject other2 : Trading.allOffers(req.store())) {
            if (other2 == o || !Trading.state(other2).equals("waiting")) continue;
            for (JsonObject s : stones) {
                if (Trading.ids(other2).contains(Store.str(s, "ownership_id"))) {
                    close(other2, "rejected", "Stone sold", u);
                    notify(req.store(), req.store().user(Store.str(other2, "buyer_id")), u, "Stone sold",
                            "Stone " + Store.str(s, "stone_id") + " was sold to another buyer; your offer was closed.", other2, false);
                    break;
                }
            }
        }
        notify(req.store(), other, u, "Offer accepted", "Your " + Store.str(o, "offer_type_label").toLowerCase(Locale.ROOT)
                + " offer on " + what + " was accepted: order " + Store.str(order, "order_display_id") + ".", o, !vendor);
        return Reply.ok("The offer has been accepted. Order " + Store.str(order, "order_display_id") + " was created.", null);
    }

    static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        if (!Store.str(from, key).isEmpty()) to.addProperty(toKey, Store.str(from, key));
    }

    static void close(JsonObject offer, String state, String label, Store.User by) {
        offer.addProperty("state", state);
        offer.addProperty("offer_status", label);
        offer.addProperty("offer_status_updated_by", by.name);
        offer.addProperty("offer_status_updated_on", Store.now());
    }

    /** Adds a notification about the offer for the user (to the vendor's inventory when toVendor). */
    static void notify(Store store, Store.User to, Store.User from, String title, String text, JsonObject offer, boolean toVendor) {
        if (to == null) return;
        JsonObject n = new JsonObject();
        n.addProperty("unotification_id", store.nextId("notification"));
        n.addProperty("unotification_title", title);
        n.addProperty("unotification_desc", text);
        n.addProperty("unotification_type", "2");
        n.addProperty("unotification_seen", "0");
        n.addProperty("unotification_date", Store.now());
        n.addProperty("sender_name", from.name);
        n.addProperty("receiver_name", to.name);
        JsonObject p = new JsonObject();
        p.addProperty("offer_id", Store.str(offer, "offer_id"));
        p.addProperty("offer_group", Store.str(offer, "offer_group"));
        p.addProperty("offerPairType", Store.str(offer, "offer_pair_type"));
        p.addProperty("ownership_id", Trading.ids(offer).isEmpty() ? "" : Trading.ids(offer).get(0));
        p.addProperty("pair_id", Store.str(offer, "pair_id"));
        p.addProperty("tscat_id", Store.str(offer, "tscat_id"));
        p.addProperty("order_id", Store.str(offer, "order_id"));
        p.addProperty("fromInventory", toVendor ? "1" : "0");
        p.addProperty("type", "2");
        n.add("unotification_parameters", p);
        store.notifications(to.id).add(n);
    }

    // ---- prices ----

    static JsonObject ownStone(Request req, String ownershipId) {
        JsonObject s = req.store().stone(ownershipId);
        return s != null && Store.str(s, "vendor_id").equals(req.user().id) ? s : null;
    }

    static double minCaratPrice(JsonObject s) {
        double min = Trading.num(s, "prodprice_vendor_min_carat_price");
        return Double.isNaN(min) ? Trading.askCaratPrice(s) : min;
    }

    /** The stone's asking and minimum prices, in the keys of the app's StonePrice. */
    static Reply productForm(Request req) {
        JsonObject s = ownStone(req, req.pathParam("ownership_id"));
        if (s == null) return Reply.fail("This stone is not in your inventory.");
        if (Trading.activeProduct(req.store(), Store.str(s, "ownership_id")) != null) return Reply.fail("This stone is sold; its price cannot change.");
        double carat = Trading.carat(s), ask = Trading.askCaratPrice(s), min = minCaratPrice(s);
        JsonObject d = new JsonObject();
        d.addProperty("carat_weight", Trading.plain(carat));
        d.addProperty("base_price", Trading.plain(Trading.basePrice(s)));
        d.addProperty("display_rapnet", Trading.rapVisible(s) ? "1" : "0");
        d.addProperty("prodprice_vendor_ask_carat_price", Trading.plain(ask));
        d.addProperty("prodprice_vendor_ask_total_price", Trading.plain(Trading.askTotal(s)));
        d.addProperty("prodprice_vendor_ask_rapnet_percentage", Trading.plain(Trading.askRap(s)));
        d.addProperty("prodprice_vendor_min_carat_price", Trading.plain(min));
        d.addProperty("prodprice_vendor_min_total_price", Trading.plain(Trading.round2(min * carat)));
        d.addProperty("prodprice_vendor_min_rapnet_percentage", Trading.plain(Trading.rapOf(s, min)));
        return Reply.ok(d);
    }

    /** Sets the asking and minimum price per carat; totals and rap percentages follow from them. */
    static Reply setupPrices(Request req) {
        JsonObject s = ownStone(req, req.text("ownership_id"));
        if (s == null) return Reply.fail("This stone is not in your inventory.");
        if (Trading.activeProduct(req.store(), Store.str(s, "ownership_id")) != null) return Reply.fail("This stone is sold; its price cannot change.");
        double ask = Trading.num(req.text("prodprice_vendor_ask_carat_price"));
        double min = Trading.num(req.text("prodprice_vendor_min_carat_price"));
        if (Double.isNaN(ask) || ask <= 0) return Reply.fail("Please enter an asking price above zero.");
        if (Double.isNaN(min) || min <= 0) return Reply.fail("Please enter a minimum price above zero.");
        if (min > ask) return Reply.fail("The minimum price cannot be above the asking price.");
        double carat = Trading.carat(s);
        double base = Trading.basePrice(s);
        double askRap = (ask - base) * 100 / base, minRap = Trading.rapOf(s, min);
        if (ask != Trading.askCaratPrice(s)) {
            // a new asking price is a price change of the stone's trend (StoneViews.trend)
            JsonObject change = new JsonObject();
            change.addProperty("date", Store.now().substring(0, 10));
            change.addProperty("value", Trading.plain(ask));
            if (!s.has("price_history")) s.add("price_history", new JsonArray());
            s.getAsJsonArray("price_history").add(change);
        }
        s.addProperty("prodprice_ask_carat_price", Trading.plain(ask));
        s.addProperty("prodprice_ask_total_price", Trading.plain(Trading.round2(ask * carat)));
        // four decimals, so the list price the percentage is taken from stays put
        s.addProperty("rapnet_percentage", String.format(Locale.US, "%.4f", askRap));
        s.addProperty("prodprice_vendor_min_carat_price", Trading.plain(min));
        s.addProperty("prodprice_vendor_min_total_price", Trading.plain(Trading.round2(min * carat)));
        s.addProperty("prodprice_vendor_min_rapnet_percentage", Trading.plain(minRap));
        return Reply.ok("The prices of stone " + Store.str(s, "stone_id") + " have been updated.", null);
    }

    // ---- sold stones ----

    /** The order (and this vendor's products in it) of that id, or null. */
    static JsonObject[] vendorOrder(Request req, String orderId) {
        for (JsonObject o : Trading.allOrders(req.store())) {
            if (!Store.str(o, "order_id").equals(orderId)) continue;
            for (JsonObject p : Trading.products(o)) if (Store.str(p, "vendor_id").equals(req.user().id)) return new JsonObject[]{o};
        }
        return null;
    }

    /** The vendor's part of an order, in the keys of the app's OrderData. */
    static Reply orderDetails(Request req) {
        if (!isVendor(req)) return Reply.fail("Only vendors have an inventory.");
        JsonObject[] found = vendorOrder(req, req.text("order_id"));
        if (found == null) return Reply.fail("This order was not found.");
        JsonObject order = found[0];
        JsonArray stones = new JsonArray();
        double total = 0;
        for (JsonObject p : Trading.products(order)) {
            if (!Store.str(p, "vendor_id").equals(req.user().id)) continue;
            JsonObject s = req.store().stone(Store.str(p, "ownership_id"));
            JsonObject d = new JsonObject();
            d.addProperty("diamond", Store.str(s, "shape") + " " + Store.str(s, "carat") + "ct");
            d.addProperty("basic_detail", Trading.stoneDetail(s));
            d.addProperty("total_cost", Trading.money(Trading.num(p, "oprod_product_net_amount")));
            d.addProperty("additional_cost", Trading.money(Trading.num(p, "oprod_product_additional_charged")));
            d.addProperty("lab_id", Store.str(s, "lab") + " " + Store.str(s, "product_lab_certificate_number"));
            d.addProperty("carat_price", Trading.money(Trading.num(p, "oprod_product_carat_price")));
            d.addProperty("stone_status", Store.str(p, "oprod_status"));
            double rap = Trading.num(p, "oprod_product_rapnet_percentage");
            d.addProperty("rapnet", Trading.rapVisible(s) && !Double.isNaN(rap) ? Trading.percent(rap) : "");
            d.addProperty("stoneId", Store.str(s, "stone_id"));
            d.addProperty("oprodId", Store.str(p, "oprod_id"));
            stones.add(d);
            total += Trading.num(p, "oprod_product_net_amount");
        }
        JsonObject od = new JsonObject();
        od.addProperty("order_date", Store.str(order, "order_added_on"));
        od.addProperty("total_price", Trading.money(total));
        od.addProperty("sale_type", Store.str(order, "order_sale_type"));
        od.addProperty("order_id", Store.str(order, "order_display_id"));
        JsonObject insp = new JsonObject();
        boolean inspection = !Store.str(order, "oinspect_date").isEmpty();
        insp.addProperty("is_available", inspection ? "1" : "0");
        insp.addProperty("date", Store.str(order, "oinspect_date"));
        insp.addProperty("time", Store.str(order, "oinspect_time"));
        insp.addProperty("address", Store.str(order, "location_name"));
        JsonObject d = new JsonObject();
        d.add("stone_details", stones);
        d.add("order_details", od);
        d.add("inspection_details", insp);
        return Reply.ok(d);
    }

    // ---- the vendor's own detail pages ----

    static Reply stoneDetail(Request req) {
        JsonObject s = ownStone(req, req.pathParam("ownership_id"));
        if (s == null || !Store.str(s, "tscat_id").equals(req.pathParam("tscat_id"))) return Reply.fail("This stone is not in your inventory.");
        return Reply.ok(StoneViews.detail(req, s));
    }

    static Reply pairDetail(Request req) {
        List<JsonObject> g = group(req, "", req.pathParam("pair_id"));
        if (g == null || g.size() < 2 || !Store.str(g.get(0), "tscat_id").equals(req.pathParam("tscat_id"))) {
            return Reply.fail("This pair is not in your inventory.");
        }
        return Reply.ok(StoneViews.pairDetail(req, g, req.pathParam("pair_id")));
    }
}
