// Stand-in for the app's REST server (test code): the user's favourites (favorites/*). A
// favourite is {favorite_item_id, product_id (single stone) or pair_id (pair), category_id,
// added_on}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites are added by appending to, and removed by index from, the array the store returns for
 * the user. The listing walks that array backwards so the newest entries come first. An entry
 * holds either a product id or a pair id, and find tells the two kinds apart by whether pair_id is
 * empty. The listing leaves out favourites whose stone, or any of whose pair stones, no longer
 * resolves.
 */
public final class FavoriteRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("favorites/count", FavoriteRoutes::count);
        routes.authPost("favorites/add", FavoriteRoutes::add);
        routes.authPost("favorites/remove", FavoriteRoutes::remove);
        routes.authPost("favorites/stone-listing", req -> listing(req, false));
        routes.authPost("favorites/pair-listing", req -> listing(req, true));
    }

    /** Number of the user's favourites, in the keys of the app's DataCount. */
    static Reply count(Request req) {
        JsonObject d = new JsonObject();
        d.addProperty("count", req.store().favourites(req.user().id).size());
        return Reply.ok(d);
    }

    /** Index of the favourite for itemId (product id for type 1, pair id for type 2), or -1. */
    static int find(JsonArray favs, String itemId, boolean pair) {
        for (int i = 0; i < favs.size(); i++) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (pair ? Store.str(f, "pair_id").equals(itemId)
                    : Store.str(f, "pair_id").isEmpty() && Store.str(f, "product_id").equals(itemId)) return i;
        }
        return -1;
    }

    static Reply add(Request req) {
        String itemId = req.text("itemId");
        boolean pair = "2".equals(req.text("type"));
        if (itemId.isEmpty()) return Reply.fail("Please choose a stone.");
        String category;
        String name;
        if (pair) {
            JsonObject p = req.store().pair(itemId);
            if (p == null) return Reply.fail("This pair is no longer available.");
            category = Store.str(p, "tscat_id");
            name = "The pair";
        } else {
            JsonObject s = req.store().stoneByProductId(itemId);
            if (s == null) return Reply.fail("This stone is no longer available.");
            category = Store.str(s, "tscat_id");
            name = "Stone " + Store.str(s, "stone_id");
        }
        JsonArray favs = req.store().favourites(req.user().id);
        if (find(favs, itemId, pair) >= 0) return Reply.fail(name + " is already in your favourites.");
        JsonObject f = new JsonObject();
        f.addProperty("favorite_item_id", req.store().nextId("favourite"));
        f.addProperty("product_id", pair ? "" : itemId);
        f.addProperty("pair_id", pair ? itemId : "");
        f.addProperty("category_id", category);
        f.addProperty("added_on", Store.now());
        favs.add(f);
        return Reply.ok(name + " was added to your favourites.", null);
    }

    static Reply remove(Request req) {
        String itemId = req.text("itemId");
        boolean pair = "2".equals(req.text("type"));
        JsonArray favs = req.store().favourites(req.user().id);
        int i = find(favs, itemId, pair);
        if (i < 0) return Reply.fail("This item is not in your favourites.");
        favs.remove(i);
        return Reply.ok("Removed from your favourites.", null);
    }

    /** The favourite stones (or pairs), newest first, as listing rows. */
    static Reply listing(Request req, boolean pairs) {
        List<List<JsonObject>> rows = new ArrayList<>();
        JsonArray favs = req.store().favourites(req.user().id);
        for (int i = favs.size() - 1; i >= 0; i--) {
            JsonObject f = favs.get(i).getAsJsonObject();
            String pairId = Store.str(f, "pair_id");
            if (pairs && !pairId.isEmpty()) {
                List<JsonObject> stones = req.store().pairStones(pairId);
                if (!stones.isEmpty() && !stones.contains(null)) rows.add(stones);
            } else if (!pairs && pairId.isEmpty()) {
                JsonObject s = req.store().stoneByProductId(Store.str(f, "product_id"));
                if (s != null) rows.add(List.of(s));
            }
        }
        return SearchRoutes.page(req, rows, pairs ? "You have no favourite pairs yet." : "You have no favourite stones yet.");
    }
}
