// Stand-in for the app's REST server (test code): the user's cart (cart/*). A cart entry is the
// item the app sends: {item_id (ownership id, or pair id), item_type "1" stone | "2" pair,
// category_id}, plus added_on.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CartRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("cart/count", CartRoutes::count);
        routes.authPost("cart/add", CartRoutes::add);
        routes.authPost("cart/remove", CartRoutes::remove);
        routes.authPost("cart/listing", CartRoutes::listing);
        routes.authGet("cart/clear", CartRoutes::clear);
    }

    /** Number of items in the user's cart, in the keys of the app's DataCount. */
    static Reply count(Request req) {
        JsonObject d = new JsonObject();
        d.addProperty("count", req.store().cart(req.user().id).size());
        return Reply.ok(d);
    }

    static boolean inCart(JsonArray cart, String itemId, String type) {
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject();
            if (Store.str(c, "item_id").equals(itemId) && Store.str(c, "item_type").equals(type)) return true;
        }
        return false;
    }

    /** Adds the items (stones or pairs) the user may buy; items already in the cart are left as they are. */
    static Reply add(Request req) {
        JsonArray items = req.jsonArrayParam("items");
        if (items.size() == 0) return Reply.fail("Please select the stones to add to your cart.");
        Store.User u = req.user();
        String account = Trading.accountRefusal(u, "buy");
        if (account != null) return Reply.fail(account);
        List<List<JsonObject>> stones = StoneRoutes.itemsStones(req, items);
        if (stones == null) return Reply.fail("A stone you selected is no longer available.");
        for (List<JsonObject> row : stones) {
            for (JsonObject s : row) {
                String why = Trading.refusal(req.store(), u, s, "buy");
                if (why != null) return Reply.fail(why);
            }
        }
        JsonArray cart = req.store().cart(u.id);
        int added = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            String type = "2".equals(Store.str(item, "item_type")) ? "2" : "1";
            String id = Store.str(item, "item_id");
            if (inCart(cart, id, type)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("item_id", id);
            c.addProperty("item_type", type);
            c.addProperty("category_id", Store.str(stones.get(i).get(0), "tscat_id"));
            c.addProperty("added_on", Store.now());
            cart.add(c);
            added++;
        }
        if (added == 0) return Reply.ok(items.size() == 1 ? "This item is already in your cart." : "These items are already in your cart.", null);
        return Reply.ok(added == 1 ? "1 item added to your cart." : added + " items added to your cart.", null);
    }

    /** Removes the entries named in ownershipIds (ownership ids or pair ids, comma separated). */
    static Reply remove(Request req) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(req.text("ownershipIds").split(","))) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) return Reply.fail("Please choose the item to remove.");
        JsonArray cart = req.store().cart(req.user().id);
        int removed = 0;
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (ids.contains(Store.str(cart.get(i).getAsJsonObject(), "item_id"))) {
                cart.remove(i);
                removed++;
            }
        }
        if (removed == 0) return Reply.fail("This item is not in your cart.");
        return Reply.ok("Removed from your cart.", null);
    }

    static Reply clear(Request req) {
        JsonArray cart = req.store().cart(req.user().id);
        if (cart.size() == 0) return Reply.fail("Your cart is already empty.");
        while (cart.size() > 0) cart.remove(0);
        return Reply.ok("Your cart is empty now.", null);
    }

    /** One stone of the cart in the keys of the app's CartItem. */
    static JsonObject cartItem(Request req, JsonObject s, boolean pair) {
        JsonObject o = new JsonObject();
        o.addProperty("image", StoneViews.stoneImage(req, s));
        o.addProperty("thumbTag", pair ? "Pair" : Store.str(s, "lab"));
        o.addProperty("ownership_id", Store.str(s, "ownership_id"));
        o.addProperty("product_id", Store.str(s, "product_id"));
        o.addProperty("pair_id", pair ? Store.str(s, "pair_id") : "");
        o.addProperty("tscat_id", Store.str(s, "tscat_id"));
        o.addProperty("cut", Store.str(s, "cut"));
        o.addProperty("shape", Store.str(s, "shape"));
        o.addProperty("lab_logo", StoneViews.labLogo(req, s));
        o.addProperty("color", Store.str(s, "colors"));
        o.addProperty("total_price", StoneViews.money(StoneViews.num(s, "prodprice_ask_total_price")));
        o.addProperty("stone_id", Store.str(s, "stone_id"));
        o.addProperty("carat", Store.str(s, "carat"));
        o.addProperty("rapnet_percentage", Store.str(s, "rapnet_percentage") + "%");
        o.addProperty("carat_price", StoneViews.money(StoneViews.num(s, "prodprice_ask_carat_price")));
        o.addProperty("clarity", Store.str(s, "clarity"));
        o.addProperty("symmetry", Store.str(s, "symmetry"));
        o.addProperty("fluorescence", Store.str(s, "labattr_fluorescence_intensity"));
        o.addProperty("polish", Store.str(s, "polish"));
        o.addProperty("favorite_item_id", StoneViews.isFavourite(req.store(), req.user().id, s) ? "1" : "0");
        o.addProperty("delivery_estimation", Store.str(s, "delivery_estimation"));
        o.addProperty("location", Store.str(s, "location"));
        return o;
    }

    /** The cart in groups (a stone, or the two stones of a pair) with its totals, as the app's CartData. */
    static Reply listing(Request req) {
        JsonArray groups = new JsonArray();
        double total = 0, carat = 0, rapSum = 0;
        int count = 0;
        for (JsonElement e : req.store().cart(req.user().id)) {
            JsonObject c = e.getAsJsonObject();
            boolean pair = "2".equals(Store.str(c, "item_type"));
            List<JsonObject> stones = pair ? req.store().pairStones(Store.str(c, "item_id")) : new ArrayList<>();
            if (!pair && req.store().stone(Store.str(c, "item_id")) != null) stones.add(req.store().stone(Store.str(c, "item_id")));
            if (stones.isEmpty() || stones.contains(null)) continue;
            JsonArray g = new JsonArray();
            for (JsonObject s : stones) {
                g.add(cartItem(req, s, pair));
                total += StoneViews.num(s, "prodprice_ask_total_price");
                carat += StoneViews.num(s, "carat");
                rapSum += StoneViews.num(s, "rapnet_percentage");
                count++;
            }
            groups.add(g);
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalStonePrice", StoneViews.money(total));
        info.addProperty("totalCarat", Trading.plain(carat));
        info.addProperty("totalRapnet", Trading.plain(rapSum));
        info.addProperty("totalCaratPrice", StoneViews.money(total));
        info.addProperty("avgCaratPrice", StoneViews.money(carat > 0 ? total / carat : 0));
        info.addProperty("avgRapnet", Trading.plain(count > 0 ? rapSum / count : 0) + "%");
        JsonObject d = new JsonObject();
        d.add("cart_items", groups);
        d.add("cart_price_info", info);
        d.addProperty("item_count", String.valueOf(count));
        return Reply.ok(d);
    }
}
