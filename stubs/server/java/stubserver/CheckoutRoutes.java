// Stand-in for the app's REST server (test code): the bid, buy and memo forms and the orders they
// place (cart/get-bid-popup, cart/get-pair-bid-popup, cart/getBuyPopup, cart/get-memo-popup,
// cart/get-pair-memo-popup, cart/place-bid-order, cart/place-pair-bid-order, cart/placeBuyOrder, cart/place-memo-order).
// A bid or memo request becomes a waiting offer to the vendor; a buy becomes an order at once.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckoutRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authPost("cart/get-bid-popup", CheckoutRoutes::bidPopup);
        routes.authPost("cart/get-pair-bid-popup/{owndership_id}/{is_first_stone}", CheckoutRoutes::pairBidPopup);
        routes.authPost("cart/place-bid-order", CheckoutRoutes::placeBid);
        routes.authPost("cart/place-pair-bid-order", CheckoutRoutes::placeBid);
        routes.authPost("cart/getBuyPopup", CheckoutRoutes::buyPopup);
        routes.authPost("cart/placeBuyOrder", CheckoutRoutes::placeBuy);
        routes.authPost("cart/get-memo-popup", CheckoutRoutes::memoPopup);
        routes.authPost("cart/get-pair-memo-popup/{owndership_id}/{is_first_stone}", CheckoutRoutes::pairMemoPopup);
        routes.authPost("cart/place-memo-order", CheckoutRoutes::placeMemo);
    }

    // ---- bid ----

    /** Checks a single stone's bid (bid_* fields) and answers the bid form (BidFormData). */
    static Reply bidPopup(Request req) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "bid");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "bid on");
        JsonObject s = req.store().stone(req.text("bid_ownership_id"));
        if (s == null || !Store.str(s, "pair_id").isEmpty()) return Reply.fail("This stone was not found.");
        List<JsonObject> stones = new ArrayList<>();
        stones.add(s);
        return bidForm(req, u, stones, stones, "");
    }

    /**
     * Checks the bid on the pair stone of the path (is_first_stone 1: the first page of the
     * calculator) or on both stones (0: the second page and the payment form), with the fields
     * suffixed by each stone's ownership id.
     */
    static Reply pairBidPopup(Request req) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "bid");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "bid on");
        JsonObject named = req.store().stone(req.pathParam("owndership_id"));
        String pairId = req.text("pair_id").isEmpty() ? Store.str(named, "pair_id") : req.text("pair_id");
        List<JsonObject> stones = req.store().pairStones(pairId);
        if (named == null || stones.isEmpty() || !stones.contains(named)) return Reply.fail("This pair was not found.");
        List<JsonObject> checked = new ArrayList<>();
        if (req.pathParam("is_first_stone").equals("1")) checked.add(named);
        else checked.addAll(stones);
        return bidForm(req, u, stones, checked, null);
    }

    /**
     * The bid form of the stones: bid_status "1" with the payment form when the bids on the
     * checked stones are valid, "2" when the user has no bids left on them.
     */
    private static Reply bidForm(Request req, Store.User u, List<JsonObject> stones, List<JsonObject> checked, String suffix) {
        for (JsonObject s : stones) {
            String why = Trading.refusal(req.store(), u, s, "bid");
            if (why != null) return Reply.fail(why);
        }
        int left = Trading.bidsLeft(req.store(), u, stones.get(0));
        if (left == 0) return noBidsLeft(req, u, stones.get(0));
        List<double[]> bids = new ArrayList<>();
        for (JsonObject s : stones) {
            String sfx = suffix != null ? suffix : "_" + Store.str(s, "ownership_id");
            double carat = Trading.num(req.text("bid_carat_price" + sfx));
            double total = Trading.num(req.text("bid_total_price" + sfx));
            if (checked.contains(s)) {
                try {
                    checkBid(s, carat, total);
                } catch (Trading.Refused e) {
                    return Reply.fail(e.getMessage());
                }
            }
            bids.add(new double[]{Trading.round2(carat), Trading.rapOf(s, carat), Trading.round2(total)});
        }
        JsonArray detail = new JsonArray();
        for (int i = 0; i < stones.size(); i++) detail.add(bidDetail(stones.get(i), bids.get(i)));
        JsonObject d = formData(req, stones, bids, detail.toString());
        d.addProperty("bid_status", "1");
        d.addProperty("remaningBids", String.valueOf(left));
        return Reply.ok("Your bid can be placed.", d);
    }

    private static void checkBid(JsonObject s, double carat, double total) throws Trading.Refused {
        String id = Store.str(s, "stone_id");
        if (Double.isNaN(carat) || Double.isNaN(total) || carat <= 0 || total <= 0)
            throw new Trading.Refused("Please enter a price for stone " + id + ".");
        if (total > Trading.askTotal(s))
            throw new Trading.Refused("Your bid on stone " + id + " is above its asking price of "
                    + Trading.money(Trading.askTotal(s)) + ". You can buy it instead.");
    }

    private static Reply noBidsLeft(Request req, Store.User u, JsonObject s) {
        JsonObject d = new JsonObject();
        d.addProperty("bid_status", "2");
        d.addProperty("remaningBids", "0");
        d.addProperty("description", "You have placed all " + Trading.MAX_BIDS_PER_STONE + " bids allowed on stone "
                + Store.str(s, "stone_id") + ".");
        long wait = 0;
        for (JsonObject o : Trading.offersOn(req.store(), u, Store.str(s, "ownership_id"), "1")) {
            if (Trading.state(o).equals("waiting")) wait = Math.max(wait, Trading.secondsLeft(o));
        }
        if (wait > 0) d.addProperty("bidAllowedAfterSec", String.valueOf(wait));
        return Reply.ok("No bids left", d);
    }

    private static JsonObject bidDetail(JsonObject s, double[] bid) {
        JsonObject e = new JsonObject();
        e.addProperty("ownership_id", Store.str(s, "ownership_id"));
        e.addProperty("offer_carat_price", Trading.plain(bid[0]));
        e.addProperty("offer_rapnet", Trading.plain(bid[1]));
        e.addProperty("offer_total_price", Trading.plain(bid[2]));
        return e;
    }

    /** Places the bid of the bid_detail the bid form handed out, as a waiting offer. */
    static Reply placeBid(Request req) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "bid");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "bid on");
        JsonArray detail = Trading.array(req.param("bid_detail"));
        List<JsonObject> stones = new ArrayList<>();
        List<double[]> bids = new ArrayList<>();
        for (JsonElement e : detail) {
            JsonObject b = e.getAsJsonObject();
            JsonObject s = req.store().stone(Store.str(b, "ownership_id"));
            if (s == null) return Reply.fail("This stone was not found.");
            stones.add(s);
            double carat = Trading.num(b, "offer_carat_price"), total = Trading.num(b, "offer_total_price");
            bids.add(new double[]{carat, Trading.rapOf(s, carat), total});
        }
        if (stones.isEmpty()) return Reply.fail("Please enter your bid first.");
        String pairId = req.text("pair_id");
        boolean pair = stones.size() > 1;
        if (pair && (pairId.isEmpty() || !req.store().pairStones(pairId).equals(stones))) return Reply.fail("This pair was not found.");
        if (!pair && (!pairId.isEmpty() || !Store.str(stones.get(0), "pair_id").isEmpty())) return Reply.fail("This stone was not found.");
        double total = 0;
        for (int i = 0; i < stones.size(); i++) {
            JsonObject s = stones.get(i);
            String why = Trading.refusal(req.store(), u, s, "bid");
            if (why != null) return Reply.fail(why);
            try {
                checkBid(s, bids.get(i)[0], bids.get(i)[2]);
            } catch (Trading.Refused e) {
                return Reply.fail(e.getMessage());
            }
            total += bids.get(i)[2];
        }
        if (Trading.bidsLeft(req.store(), u, stones.get(0)) == 0)
            return Reply.fail("You have no bids left on these stones.");
        JsonObject payment;
        try {
            payment = Trading.checkPayment(req, stones, total);
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        JsonObject offer = Trading.newOffer(req.store(), u, "1", stones, bids);
        setPayment(req, offer, payment, stones.size());
        JsonObject d = new JsonObject();
        d.addProperty("description", "Your bid " + Store.str(offer, "offer_id") + " of " + Trading.money(total) + " on "
                + InventoryRoutes.stoneIds(stones) + " is with the vendor.");
        d.addProperty("sub_title", "You can follow it under My orders, Bid.");
        return Reply.ok("Your bid is placed.", d);
    }

    /** Keeps the chosen payment type and inspection on the offer. */
    private static void setPayment(Request req, JsonObject offer, JsonObject payment, int stones) {
        String key = Store.str(payment, "key");
        offer.addProperty("offer_payment_type", key);
        offer.addProperty("offer_payment_label", Store.str(payment, "value"));
        boolean inspection = key.equals(Trading.PAY_INSPECTION);
        offer.addProperty("offer_additional_cost", Trading.plain(inspection ? Trading.INSPECTION_FEE : 0));
        if (inspection) {
            offer.addProperty("offer_inspection_date", req.text("order_inspection_date"));
            offer.addProperty("offer_inspection_time",
                    Trading.valueOf(payment.getAsJsonArray("order_inspection_time"), req.text("order_inspection_time")));
            offer.addProperty("offer_inspection_office",
                    Trading.valueOf(payment.getAsJsonArray("order_inspection_locations"), req.text("order_inspection_location_id")));
        }
    }

    /** The keys BidFormData and MemoFormData share, with the payment form of the stones. */
    private static JsonObject formData(Request req, List<JsonObject> stones, List<double[]> prices, String detail) {
        double total = 0, carats = 0, base = 0;
        boolean rap = true;
        for (int i = 0; i < stones.size(); i++) {
            JsonObject s = stones.get(i);
            total += prices.get(i)[2];
            carats += Trading.carat(s);
            base += Trading.basePrice(s) * Trading.carat(s);
            rap &= Trading.rapVisible(s);
        }
        JsonObject f = new JsonObject();
        JsonObject first = stones.get(0);
        String pairId = stones.size() > 1 ? Store.str(first, "pair_id") : "";
        f.addProperty("pair_id", pairId);
        f.addProperty("tscat_id", Store.str(first, "tscat_id"));
        StringBuilder ids = new StringBuilder();
        for (JsonObject s : stones) ids.append(ids.length() == 0 ? "" : ",").append(Store.str(s, "ownership_id"));
        f.addProperty("ownership_id", ids.toString());
        f.addProperty("bid_detail", detail);
        f.addProperty("total_carat_price", Trading.money(total / carats));
        f.addProperty("total_price", Trading.money(total));
        f.addProperty("total_rap_percentage", rap ? Trading.percent((total - base) * 100 / base) : "");
        f.addProperty("term_text", Trading.termText(req));
        f.addProperty("additional_cost_info_text", Trading.additionalCostInfo());
        f.addProperty("discount", "");
        JsonArray types = Trading.paymentTypes(req.store(), stones, total);
        f.add("payment_type", types);
        StringBuilder keys = new StringBuilder();
        for (JsonElement t : types) keys.append(keys.length() == 0 ? "" : ",").append(Store.str(t.getAsJsonObject(), "key"));
        f.addProperty("tscPaymentTypes", keys.toString());
        JsonObject d = new JsonObject();
        d.add("paymentForm", f);
        JsonArray data = new JsonArray();
        for (JsonObject s : stones) data.add(Trading.stoneData(req, s));
        d.add("stone_data", data);
        d.addProperty("tscat_non_kyc_user_bid", "0");
        return d;
    }

    // ---- buy ----

    /**
     * The stones of the "items" the app sends (each once, in order), or the message why not.
     */
    private static List<List<JsonObject>> items(Request req, JsonArray items, Store.User u, String action) throws Trading.Refused {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) throw new Trading.Refused("One of the stones was not found.");
            List<JsonObject> stones = Trading.itemStones(req.store(), e.getAsJsonObject());
            if (stones == null) throw new Trading.Refused("One of the stones was not found.");
            for (JsonObject s : stones) {
                String why = Trading.refusal(req.store(), u, s, action);
                if (why != null) throw new Trading.Refused(why);
            }
            out.put(Store.str(stones.get(0), "ownership_id"), stones);
        }
        if (out.isEmpty()) throw new Trading.Refused("Please choose the stones first.");
        return new ArrayList<>(out.values());
    }

    private static List<JsonObject> flat(List<List<JsonObject>> groups) {
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> g : groups) out.addAll(g);
        return out;
    }

    private static JsonArray itemsOf(List<List<JsonObject>> groups) {
        JsonArray a = new JsonArray();
        for (List<JsonObject> g : groups) a.add(Trading.itemOf(g));
        return a;
    }

    /** The buy form (BidFormData) of the items at their asking prices. */
    static Reply buyPopup(Request req) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "buy");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "buy");
        List<List<JsonObject>> groups;
        try {
            groups = items(req, req.jsonArrayParam("items"), u, "buy");
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        List<JsonObject> stones = flat(groups);
        if (Trading.paymentTypes(req.store(), stones, 0).size() == 0)
            return Reply.fail("These stones cannot be bought together. Please buy them one tradeshow at a time.");
        JsonObject d = formData(req, stones, Trading.askPrices(stones), itemsOf(groups).toString());
        d.addProperty("bid_status", "1");
        return Reply.ok(d);
    }

    /** Places the order of the items the buy form handed out, at their asking prices. */
    static Reply placeBuy(Request req) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "buy");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "buy");
        List<List<JsonObject>> groups;
        JsonObject payment;
        List<JsonObject> stones;
        List<double[]> prices;
        double total = 0;
        try {
            groups = items(req, Trading.array(req.param("items")), u, "buy");
            stones = flat(groups);
            prices = Trading.askPrices(stones);
            for (double[] p : prices) total += p[2];
            payment = Trading.checkPayment(req, stones, total);
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        String key = Store.str(payment, "key");
        boolean inspection = key.equals(Trading.PAY_INSPECTION);
        JsonObject order = Trading.newOrder(req.store(), u, "Buy", stones, prices, inspection ? Trading.INSPECTION_FEE : 0, "Confirmed");
        order.addProperty("order_payment_type", key);
        order.addProperty("order_payment_label", Store.str(payment, "value"));
        if (inspection) {
            order.addProperty("oinspect_date", req.text("order_inspection_date"));
            order.addProperty("oinspect_time", Trading.valueOf(payment.getAsJsonArray("order_inspection_time"), req.text("order_inspection_time")));
            order.addProperty("location_name",
                    Trading.valueOf(payment.getAsJsonArray("order_inspection_locations"), req.text("order_inspection_location_id")));
        }
        if (!req.text("oprod_buyer_salesperson").isEmpty()) order.addProperty("order_salesperson", req.text("oprod_buyer_salesperson"));
        Trading.removeFromCart(req.store(), u, stones);
        JsonObject d = new JsonObject();
        d.addProperty("description", "Order " + Store.str(order, "order_display_id") + " of " + stones.size() + " stone"
                + (stones.size() == 1 ? "" : "s") + " for " + Trading.money(Trading.num(order, "order_amount")) + " is placed.");
        d.addProperty("sub_title", "You can follow it under My orders, Buy.");
        return Reply.ok("Thank you for your order.", d);
    }

    // ---- memo ----

    /** The memo form of the items, or (the memo calculator's pair fields) of the pair_id. */
    static Reply memoPopup(Request req) {
        return memoForm(req, req.text("pair_id"));
    }

    /** The memo form of the pair of the path's stone, on either page of the memo calculator. */
    static Reply pairMemoPopup(Request req) {
        JsonObject named = req.store().stone(req.pathParam("owndership_id"));
        String pairId = req.text("pair_id").isEmpty() ? Store.str(named, "pair_id") : req.text("pair_id");
        if (named == null || !req.store().pairStones(pairId).contains(named)) return Reply.fail("This pair was not found.");
        return memoForm(req, pairId);
    }

    /** The memo form (MemoFormData) of the items, else of the pair, at their asking prices. */
    private static Reply memoForm(Request req, String pairId) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "memo");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "take");
        List<List<JsonObject>> groups;
        try {
            JsonArray items = req.jsonArrayParam("items");
            if (items.size() == 0 && !req.store().pairStones(pairId).isEmpty()) items.add(Trading.itemOf(req.store().pairStones(pairId)));
            groups = items(req, items, u, "memo");
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        List<JsonObject> stones = flat(groups);
        JsonObject d = formData(req, stones, Trading.askPrices(stones), null);
        JsonObject f = d.getAsJsonObject("paymentForm");
        f.remove("bid_detail");
        f.remove("payment_type");
        f.remove("tscPaymentTypes");
        double total = 0, carats = 0;
        for (JsonObject s : stones) {
            total += Trading.askTotal(s);
            carats += Trading.carat(s);
        }
        f.addProperty("pair_id", groups.size() == 1 && stones.size() > 1 ? Store.str(stones.get(0), "pair_id") : "");
        f.addProperty("ownership_ids", Store.str(f, "ownership_id"));
        f.addProperty("total_carat-weight", Trading.plain(carats));
        f.addProperty("additional_cost", Trading.money(total * Trading.MEMO_SHIPPING_RATE));
        f.addProperty("additional_cost_info_text", "Shipping and insurance of a memo cost "
                + Trading.percent(Trading.MEMO_SHIPPING_RATE * 100) + " of its total.");
        f.addProperty("memo_max_days", String.valueOf(Trading.MEMO_MAX_DAYS));
        f.addProperty("memo_detail", itemsOf(groups).toString());
        d.addProperty("bid_status", "1");
        return Reply.ok(d);
    }

    /** Asks the vendors for the stones of memo_detail on memo: one waiting offer per item. */
    static Reply placeMemo(Request req) {
        Store.User u = req.user();
        String refused = Trading.accountRefusal(u, "memo");
        if (refused != null) return Reply.fail(refused);
        if (!Trading.kycApproved(u)) return Trading.kycRequired(req, "take");
        int days;
        try {
            days = Integer.parseInt(req.text("omemo_memo_days"));
        } catch (NumberFormatException e) {
            days = 0;
        }
        if (days < 1 || days > Trading.MEMO_MAX_DAYS)
            return Reply.fail("Please choose between 1 and " + Trading.MEMO_MAX_DAYS + " days.");
        if (!req.text("memobid_terms_conditions").equals("1")) return Reply.fail("Please accept the terms and conditions.");
        List<List<JsonObject>> groups;
        try {
            groups = items(req, Trading.array(req.param("memo_detail")), u, "memo");
        } catch (Trading.Refused e) {
            return Reply.fail(e.getMessage());
        }
        List<String> ids = new ArrayList<>();
        for (List<JsonObject> g : groups) {
            List<double[]> prices = Trading.askPrices(g);
            JsonObject offer = Trading.newOffer(req.store(), u, "2", g, prices);
            double total = 0;
            for (double[] p : prices) total += p[2];
            offer.addProperty("offer_memo_days", String.valueOf(days));
            offer.addProperty("offer_memo_note", req.text("omemo_memo_note"));
            offer.addProperty("offer_additional_cost", Trading.plain(total * Trading.MEMO_SHIPPING_RATE / g.size()));
            ids.add(Store.str(offer, "offer_id"));
        }
        int n = flat(groups).size();
        JsonObject d = new JsonObject();
        d.addProperty("description", "Your memo request " + String.join(", ", ids) + " for " + n + " stone" + (n == 1 ? "" : "s")
                + " for " + days + " day" + (days == 1 ? "" : "s") + " is with the vendor.");
        d.addProperty("sub_title", "You can follow it under My orders, Memo.");
        return Reply.ok("Your memo request is sent.", d);
    }
}
