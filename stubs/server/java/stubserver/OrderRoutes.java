// Stand-in for the app's REST server (test code): the buyer's orders and requests (orders/*) and
// return requests (return-request/request): the buy orders, the bids and memo requests with their
// details, cancelling a waiting offer, buying a stone held on memo and sending memo stones back.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OrderRoutes implements RouteTable.Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(RouteTable routes) {
        routes.authPost("orders/order-search", OrderRoutes::orderSearch);
        routes.authPost("orders/orderDetail/{order_id}", OrderRoutes::orderDetail);
        routes.authPost("orders/buy-order-form", OrderRoutes::buyOrderForm);
        routes.authPost("orders/place-buy-order", OrderRoutes::placeBuyOrder);
        routes.authPost("orders/bid-search", req -> offerSearch(req, "1"));
        routes.authPost("orders/memo-search", req -> offerSearch(req, "2"));
        routes.authGet("orders/bid-detail/{offer_id}/{offer_group}", req -> offerDetail(req, "1"));
        routes.authGet("orders/memo-detail/{offer_id}/{offer_group}", req -> offerDetail(req, "2"));
        routes.authGet("orders/offer-cancel/{offer_id}", OrderRoutes::cancelOffer);
        routes.authPost("return-request/request", OrderRoutes::returnRequest);
    }

    // ---- buy orders ----

    /** A page of the user's orders, newest first, in the keys of the app's BuyOrder. */
    static Reply orderSearch(Request req) {
        Store.User u = req.user();
        List<JsonObject> all = new ArrayList<>();
        JsonArray orders = req.store().orders(u.id);
        for (int i = orders.size() - 1; i >= 0; i--) all.add(orders.get(i).getAsJsonObject());
        int page = Trading.intParam(req, "page", 1);
        JsonArray data = new JsonArray();
        for (JsonObject o : Trading.page(all, page, PAGE_SIZE)) {
            JsonObject b = new JsonObject();
            b.addProperty("order_id", Store.str(o, "order_id"));
            b.addProperty("order_display_id", Store.str(o, "order_display_id"));
            b.addProperty("order_sale_type", Store.str(o, "order_sale_type"));
            b.addProperty("order_added_on", day(Store.str(o, "order_added_on")));
            b.addProperty("product_count", String.valueOf(Trading.products(o).size()));
            b.addProperty("order_amount", Trading.money(netAmount(o)));
            data.add(b);
        }
        return paged(Reply.ok(all.isEmpty() ? "You have no orders yet." : "", data), page, all.size());
    }

    static Reply paged(Reply r, int page, int rows) {
        return r.put("page", String.valueOf(page)).put("pageCount", String.valueOf(Trading.pageCount(rows, PAGE_SIZE)))
                .put("recordCount", String.valueOf(rows)).put("pageSize", String.valueOf(PAGE_SIZE));
    }

    static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    static double additional(JsonObject product) {
        double a = Trading.num(product, "oprod_product_additional_charged");
        return Double.isNaN(a) ? 0 : a;
    }

    static double net(JsonObject product) {
        double n = Trading.num(product, "oprod_product_net_amount");
        return Double.isNaN(n) ? Trading.num(product, "oprod_product_total_price") + additional(product) : n;
    }

    static double netAmount(JsonObject order) {
        double sum = 0;
        for (JsonObject p : Trading.products(order)) sum += net(p);
        return sum;
    }

    static JsonObject ownOrder(Request req, String orderId) {
        for (JsonElement e : req.store().orders(req.user().id)) {
            if (Store.str(e.getAsJsonObject(), "order_id").equals(orderId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** One of the user's orders in the keys of the app's BuyOrderDetail. */
    static Reply orderDetail(Request req) {
        JsonObject o = ownOrder(req, req.pathParam("order_id"));
        if (o == null) return Reply.fail("This order was not found.");
        JsonArray stones = new JsonArray();
        JsonArray returnable = new JsonArray();
        for (JsonObject p : Trading.products(o)) {
            JsonObject s = req.store().stone(Store.str(p, "ownership_id"));
            boolean memo = Trading.onMemo(o, p);
            JsonObject i = new JsonObject();
            i.addProperty("oprod_id", Store.str(p, "oprod_id"));
            i.addProperty("oprod_order_id", Store.str(o, "order_id"));
            i.addProperty("stone_id", Store.str(s, "stone_id"));
            i.addProperty("certificate_number", Store.str(s, "product_lab_certificate_number"));
            i.addProperty("stone_detail", Trading.stoneDetail(s));
            i.addProperty("oprod_product_carat_price", Trading.money(Trading.num(p, "oprod_product_carat_price")));
            i.addProperty("oprod_product_total_price", Trading.money(Trading.num(p, "oprod_product_total_price")));
            i.addProperty("oprod_product_rapnet_percentage",
                    Trading.rapVisible(s) ? Trading.percent(Trading.num(p, "oprod_product_rapnet_percentage")) : "");
            i.addProperty("oprod_product_additional_charged", Trading.money(additional(p)));
            i.addProperty("oprod_product_net_amount", Trading.money(net(p)));
            i.addProperty("oprod_status", Store.str(p, "oprod_status"));
            i.add("stone_data", Trading.stoneData(req, s));
            i.addProperty("eligible_for_return", memo ? "1" : "0");
            i.addProperty("eligible_for_buy", memo ? "1" : "0");
            if (memo) returnable.add(Store.str(p, "oprod_id"));
            stones.add(i);
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_id", Store.str(o, "order_id"));
        d.addProperty("order_display_id", Store.str(o, "order_display_id"));
        d.addProperty("order_sale_type", Store.str(o, "order_sale_type"));
        d.addProperty("order_added_on", Store.str(o, "order_added_on"));
        d.addProperty("order_memo_days", Store.str(o, "order_memo_days"));
        d.addProperty("omemo_note", Store.str(o, "omemo_note"));
        d.addProperty("oinspect_date", Store.str(o, "oinspect_date"));
        d.addProperty("oinspect_time", Store.str(o, "oinspect_time"));
        d.addProperty("location_name", Store.str(o, "location_name"));
        d.addProperty("order_net_amount", Trading.money(netAmount(o)));
        d.addProperty("discount", "");
        d.add("return_stones_order_ids", returnable);
        JsonObject detail = new JsonObject();
        detail.add("order_detail", d);
        detail.add("stones", stones);
        return Reply.ok(detail);
    }

    /** The user's product of that oprod_id that is on memo now, or null. */
    static JsonObject[] memoProduct(Request req, String oprodId) {
        JsonObject[] op = Trading.product(req.store(), req.user(), oprodId);
        return op != null && Trading.onMemo(op[0], op[1]) ? op : null;
    }

    /** The purchase form of a memo stone (the app's BuyOrderForm): it is bought on invoice. */
    static Reply buyOrderForm(Request req) {
        JsonObject[] op = memoProduct(req, req.text("oprodId"));
        if (op == null) return Reply.fail("This stone cannot be bought from your memo.");
        JsonObject p = op[1];
        JsonObject s = req.store().stone(Store.str(p, "ownership_id"));
        double total = Trading.num(p, "oprod_product_total_price");
        JsonObject f = new JsonObject();
        f.addProperty("oprod_id", Store.str(p, "oprod_id"));
        f.addProperty("oprod_order_id", Store.str(op[0], "order_id"));
        f.addProperty("displayOrderId", Store.str(op[0], "order_display_id"));
        f.addProperty("payment_type", "Invoice");
        f.addProperty("payment_type_detail", "Pay by bank transfer within 30 days of the invoice.");
        f.addProperty("term_text", Trading.termText(req));
        f.addProperty("additional_cost_info_text", "A stone bought from your memo costs nothing extra.");
        f.addProperty("rapPercent", Trading.rapVisible(s) ? Trading.percent(Trading.num(p, "oprod_product_rapnet_percentage")) : "");
        f.addProperty("caratPrice", Trading.money(Trading.num(p, "oprod_product_carat_price")));
        f.addProperty("totalPrice", Trading.money(total));
        f.addProperty("additional", Trading.money(0));
        f.addProperty("discount", "");
        f.addProperty("netAmount", Trading.money(total));
        f.addProperty("stoneCount", "1");
        return Reply.ok(f);
    }

    /** Buys a memo stone at its memo price: a new buy order; the memo line becomes "Purchased". */
    static Reply placeBuyOrder(Request req) {
        JsonObject[] op = memoProduct(req, req.text("oprod_id"));
        if (op == null || !Store.str(op[0], "order_id").equals(req.text("oprod_order_id")))
            return Reply.fail("This stone cannot be bought from your memo.");
        JsonObject p = op[1];
        JsonObject s = req.store().stone(Store.str(p, "ownership_id"));
        p.addProperty("oprod_status", "Purchased");
        List<JsonObject> stones = new ArrayList<>();
        stones.add(s);
        List<double[]> prices = new ArrayList<>();
        prices.add(new double[]{Trading.num(p, "oprod_product_carat_price"), Trading.num(p, "oprod_product_rapnet_percentage"),
                Trading.num(p, "oprod_product_total_price")});
        JsonObject order = Trading.newOrder(req.store(), req.user(), "Buy", stones, prices, 0, "Confirmed");
        order.addProperty("order_payment_type", Trading.PAY_INVOICE);
        order.addProperty("order_payment_label", "Invoice");
        return Reply.ok("Stone " + Store.str(s, "stone_id") + " is yours: order " + Store.str(order, "order_display_id") + ".", null);
    }

    /** Sends memo stones back: every sub_order_id[i] must be a stone of the user's on memo. */
    static Reply returnRequest(Request req) {
        List<JsonObject> back = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : req.form().entrySet()) {
            if (!e.getKey().startsWith("sub_order_id")) continue;
            for (String id : e.getValue()) {
                JsonObject[] op = memoProduct(req, id.trim());
                if (op == null) return Reply.fail("This stone cannot be returned.");
                back.add(op[1]);
            }
        }
        if (back.isEmpty()) return Reply.fail("Please choose the stones to return.");
        for (JsonObject p : back) p.addProperty("oprod_status", "Return requested");
        return Reply.ok("We have your return request for " + back.size() + " stone" + (back.size() == 1 ? "" : "s") + ".", null);
    }

    // ---- bids and memo requests ----

    /** A page of the user's offers of that type, newest first: one list per offer, one row per stone. */
    static Reply offerSearch(Request req, String type) {
        Store.User u = req.user();
        List<JsonObject> all = new ArrayList<>();
        JsonArray offers = req.store().offers(u.id);
        for (int i = offers.size() - 1; i >= 0; i--) {
            JsonObject o = Trading.refresh(offers.get(i).getAsJsonObject());
            if (Store.str(o, "offer_type").equals(type)) all.add(o);
        }
        int page = Trading.intParam(req, "page", 1);
        JsonArray data = new JsonArray();
        for (JsonObject o : Trading.page(all, page, PAGE_SIZE)) {
            JsonArray group = new JsonArray();
            JsonArray prices = Trading.currentPrices(o);
            List<String> ids = Trading.ids(o);
            for (int i = 0; i < ids.size(); i++) {
                JsonObject s = req.store().stone(ids.get(i));
                JsonObject r = new JsonObject();
                r.addProperty("offer_id", Store.str(o, "offer_id"));
                r.addProperty("offer_group", Store.str(o, "offer_group"));
                r.addProperty("offer_added_on", day(Store.str(o, "offer_added_on")));
                r.addProperty("offer_status", Store.str(o, "offer_status"));
                r.addProperty("offer_under_negotiation", Store.str(o, "offer_under_negotiation"));
                r.addProperty("offer_payment_type", type.equals("2") ? Store.str(o, "offer_memo_days") + " days on memo"
                        : Store.str(o, "offer_payment_label"));
                r.addProperty("offer_total_price", Trading.money(Trading.num(prices.get(i).getAsJsonObject(), "offer_total_price")));
                r.addProperty("stone_id", Store.str(s, "stone_id"));
                r.addProperty("thumb_primary_tag", Trading.stoneDetail(s));
                r.addProperty("media_type", "image");
                r.addProperty("media_url", StoneViews.stoneImage(req, s));
                group.add(r);
            }
            data.add(group);
        }
        String none = type.equals("1") ? "You have placed no bids yet." : "You have asked for no stones on memo yet.";
        return paged(Reply.ok(all.isEmpty() ? none : "", data), page, all.size());
    }

    /** The user's offer of that type, or null. */
    static JsonObject ownOffer(Request req, String offerId, String type) {
        for (JsonElement e : req.store().offers(req.user().id)) {
            JsonObject o = Trading.refresh(e.getAsJsonObject());
            if (Store.str(o, "offer_id").equals(offerId) && (type == null || Store.str(o, "offer_type").equals(type))) return o;
        }
        return null;
    }

    /** One offer of the user, one entry per stone, in the keys of the app's BidRequestDetail. */
    static Reply offerDetail(Request req, String type) {
        JsonObject o = ownOffer(req, req.pathParam("offer_id"), type);
        if (o == null) return Reply.fail(type.equals("1") ? "This bid was not found." : "This memo request was not found.");
        boolean waiting = Trading.state(o).equals("waiting");
        JsonArray prices = Trading.currentPrices(o);
        double extra = Trading.num(o, "offer_additional_cost");
        if (Double.isNaN(extra)) extra = 0;
        double net = 0;
        for (JsonElement p : prices) net += Trading.num(p.getAsJsonObject(), "offer_total_price") + extra;
        JsonArray data = new JsonArray();
        List<String> ids = Trading.ids(o);
        for (int i = 0; i < ids.size(); i++) {
            JsonObject s = req.store().stone(ids.get(i));
            JsonObject p = prices.get(i).getAsJsonObject();
            double total = Trading.num(p, "offer_total_price");
            JsonObject d = new JsonObject();
            d.addProperty("offer_id", Store.str(o, "offer_id"));
            d.addProperty("offer_status", Store.str(o, "offer_status"));
            d.addProperty("offer_status_updated_by", Store.str(o, "offer_status_updated_by"));
            d.addProperty("offer_carat_price", Trading.money(Trading.num(p, "offer_carat_price")));
            d.addProperty("offer_rapnet_percentage", Trading.rapVisible(s) ? Trading.percent(Trading.num(p, "offer_rapnet")) : "");
            d.addProperty("offer_total_price", Trading.money(total));
            d.addProperty("offer_additional_charged", Trading.money(extra));
            d.addProperty("offer_total_with_additional_amount", Trading.money(total + extra));
            d.addProperty("offer_net_amount", Trading.money(net));
            d.addProperty("discount", "");
            d.addProperty("total_discount", "");
            d.addProperty("offer_auto_reject_time", String.valueOf(waiting ? Trading.secondsLeft(o) : 0));
            d.addProperty("offer_added_on", Store.str(o, "offer_added_on"));
            d.addProperty("offer_inspection_date", Store.str(o, "offer_inspection_date"));
            d.addProperty("offer_inspection_time", Store.str(o, "offer_inspection_time"));
            d.addProperty("offer_inspection_location", Store.str(o, "offer_inspection_office"));
            d.addProperty("offer_pair_type", Store.str(o, "offer_pair_type"));
            d.addProperty("offer_under_negotiation", Store.str(o, "offer_under_negotiation"));
            d.addProperty("allowed_actions", waiting ? "-1" : "0");
            d.addProperty("stone_id", Store.str(s, "stone_id"));
            d.addProperty("product_lab_certificate_number", Store.str(s, "product_lab_certificate_number"));
            d.addProperty("stone_detail", Trading.stoneDetail(s));
            d.addProperty("media_url", StoneViews.stoneImage(req, s));
            d.addProperty("lab_logo", Trading.labLogo(req, s));
            d.addProperty("prodprice_ask_carat_price", Trading.money(Trading.askCaratPrice(s)));
            d.addProperty("prodprice_ask_total_price", Trading.money(Trading.askTotal(s)));
            d.addProperty("prodprice_ask_rapnet_percentage", Trading.rapVisible(s) ? Trading.percent(Trading.askRap(s)) : "");
            d.addProperty("pair_id", Store.str(o, "pair_id"));
            d.addProperty("tscat_id", Store.str(s, "tscat_id"));
            d.addProperty("ownership_id", Store.str(s, "ownership_id"));
            data.add(d);
        }
        return Reply.ok(data);
    }

    /** Withdraws one of the user's waiting bids or memo requests. */
    static Reply cancelOffer(Request req) {
        JsonObject o = ownOffer(req, req.pathParam("offer_id"), null);
        if (o == null) return Reply.fail("This offer was not found.");
        if (!Trading.state(o).equals("waiting")) return Reply.fail("Only a waiting offer can be cancelled.");
        o.addProperty("state", "cancelled");
        o.addProperty("offer_status", "Cancelled");
        o.addProperty("offer_status_updated_by", req.user().name);
        return Reply.ok("Your offer " + Store.str(o, "offer_id") + " is cancelled.", null);
    }
}
