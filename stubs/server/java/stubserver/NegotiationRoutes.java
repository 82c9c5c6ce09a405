// Stand-in for the app's REST server (test code): negotiating an offer (negotiations/form and
// negotiations/setup) between its buyer and its vendor; the price on the table is the last counter
// offer. Accepting and rejecting (negotiations/acceptOffer|rejectOffer) are answered by
// InventoryRoutes, on the same offers (see Trading).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class NegotiationRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authPost("negotiations/form", NegotiationRoutes::form);
        routes.authPost("negotiations/setup", NegotiationRoutes::setup);
    }

    /** The offer if the user is its buyer or its vendor, else null. */
    static JsonObject partyOffer(Request req, String offerId) {
        JsonObject o = Trading.offer(req.store(), offerId);
        if (o == null) return null;
        String me = req.user().id;
        return me.equals(Store.str(o, "buyer_id")) || me.equals(Store.str(o, "vendor_id")) ? o : null;
    }

    static String role(JsonObject offer, String userId) {
        return userId.equals(Store.str(offer, "buyer_id")) ? "Buyer" : "Vendor";
    }

    /** True when the offer waits for the user's answer (the other side's price is on the table). */
    static boolean myTurn(JsonObject offer, String userId) {
        return Trading.state(offer).equals("waiting") && !Trading.lastOfferedBy(offer).equals(userId);
    }

    /** The offer's stones with the prices on the table and its history, in the keys of BidNegotiation. */
    static Reply form(Request req) {
        JsonObject o = partyOffer(req, req.text("offerId"));
        if (o == null) return Reply.fail("This offer was not found.");
        String me = req.user().id;
        boolean open = myTurn(o, me);
        JsonArray prices = Trading.currentPrices(o);
        List<JsonObject> stones = stones(req, o);
        JsonArray details = new JsonArray();
        StringBuilder accept = new StringBuilder();
        for (int i = 0; i < stones.size(); i++) {
            JsonObject s = stones.get(i);
            JsonObject p = prices.get(i).getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("offer_id", Store.str(o, "offer_id"));
            d.addProperty("is_display_rapnet", Trading.rapVisible(s) ? "1" : "0");
            d.addProperty("offer_group_caption", Store.str(s, "stone_id") + ": " + Trading.stoneDetail(s));
            d.addProperty("offer_carat_price", Store.str(p, "offer_carat_price"));
            d.addProperty("offer_rapnet_percentage", Store.str(p, "offer_rapnet"));
            d.addProperty("offer_total_price", Store.str(p, "offer_total_price"));
            d.addProperty("offer_base_price", Trading.plain(Trading.basePrice(s)));
            d.addProperty("carat_weight", Store.str(s, "carat"));
            d.addProperty("hide_form", open ? "0" : "1");
            details.add(d);
            accept.append(accept.length() == 0 ? "" : " and ").append("<b>").append(Trading.money(Trading.num(p, "offer_total_price")))
                    .append("</b> for ").append(Store.str(s, "stone_id"));
        }
        JsonArray msgs = new JsonArray();
        msgs.add(message(req, o, Store.str(o, "buyer_id"), Store.str(o, "offer_type_label") + " of " + priceText(req, o, o.getAsJsonArray("offerPrices")),
                Store.str(o, "offer_added_on")));
        JsonArray n = o.getAsJsonArray("negotiation");
        if (n != null) for (JsonElement e : n) {
            JsonObject m = e.getAsJsonObject();
            msgs.add(message(req, o, Store.str(m, "user_id"), Store.str(m, "msg"), Store.str(m, "addedon")));
        }
        JsonObject d = new JsonObject();
        d.add("offerDetails", details);
        d.add("negotiationMsgs", msgs);
        d.addProperty("accept_msg", "Accept " + accept + "?");
        return Reply.ok(d);
    }

    static List<JsonObject> stones(Request req, JsonObject offer) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Trading.ids(offer)) out.add(req.store().stone(id));
        return out;
    }

    static String priceText(Request req, JsonObject offer, JsonArray prices) {
        StringBuilder b = new StringBuilder();
        List<JsonObject> stones = stones(req, offer);
        for (int i = 0; i < stones.size(); i++) {
            JsonObject p = prices.get(i).getAsJsonObject();
            b.append(i == 0 ? "" : " and ").append("<b>").append(Trading.money(Trading.num(p, "offer_total_price"))).append("</b> (")
                    .append(Trading.money(Trading.num(p, "offer_carat_price"))).append("/ct) for ").append(Store.str(stones.get(i), "stone_id"));
        }
        return b.toString();
    }

    private static JsonObject message(Request req, JsonObject offer, String userId, String msg, String addedOn) {
        JsonObject m = new JsonObject();
        Store.User by = req.store().user(userId);
        m.addProperty("msg", msg);
        m.addProperty("ismy_msg", userId.equals(req.user().id) ? "1" : "0");
        m.addProperty("updatedAs", (by == null ? "" : by.name + ", ") + role(offer, userId));
        m.addProperty("addedon", addedOn);
        return m;
    }

    /** A counter offer of the side whose turn it is (offer_*; offer_*2 for a pair's second stone). */
    static Reply setup(Request req) {
        JsonObject o = partyOffer(req, req.text("offer_id"));
        if (o == null) return Reply.fail("This offer was not found.");
        String me = req.user().id;
        if (!Trading.state(o).equals("waiting")) return Reply.fail("This offer is " + Store.str(o, "offer_status").toLowerCase() + ".");
        if (!myTurn(o, me)) return Reply.fail("Please wait for the answer to your last offer.");
        List<JsonObject> stones = stones(req, o);
        List<double[]> prices = new ArrayList<>();
        for (int i = 0; i < stones.size(); i++) {
            String sfx = i == 0 ? "" : String.valueOf(i + 1);
            double carat = Trading.num(req.text("offer_carat_price" + sfx));
            double total = Trading.num(req.text("offer_total_price" + sfx));
            if (Double.isNaN(carat) || Double.isNaN(total) || carat <= 0 || total <= 0)
                return Reply.fail("Please enter a price for stone " + Store.str(stones.get(i), "stone_id") + ".");
            prices.add(new double[]{Trading.round2(carat), Trading.rapOf(stones.get(i), carat), Trading.round2(total)});
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", me);
        JsonArray list = Trading.priceList(prices);
        entry.addProperty("msg", "Counter offer of " + priceText(req, o, list));
        entry.addProperty("addedon", Store.now());
        entry.add("offerPrices", list);
        JsonArray n = o.getAsJsonArray("negotiation");
        if (n == null) {
            n = new JsonArray();
            o.add("negotiation", n);
        }
        n.add(entry);
        o.addProperty("offer_under_negotiation", "1");
        o.addProperty("offer_status", "Under negotiation");
        o.addProperty("offer_status_updated_by", req.user().name);
        o.addProperty("offer_expires_on", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + Trading.OFFER_LIFETIME_SEC * 1000)));
        return Reply.ok("Your counter offer is sent.", null);
    }
}
