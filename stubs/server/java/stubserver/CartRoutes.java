// Stand-in for the app's REST server (test code): the user's cart (cart/*).
package stubserver;

import com.google.gson.JsonObject;

public final class CartRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("cart/count", CartRoutes::count);
    }

    /** Number of items in the user's cart, in the keys of the app's DataCount. */
    static Reply count(Request req) {
        JsonObject d = new JsonObject();
        d.addProperty("count", req.store().cart(req.user().id).size());
        return Reply.ok(d);
    }
}
