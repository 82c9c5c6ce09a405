// Stand-in for the app's REST server (test code): the user's favourites (favorites/*).
package stubserver;

import com.google.gson.JsonObject;

public final class FavoriteRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("favorites/count", FavoriteRoutes::count);
    }

    /** Number of the user's favourites, in the keys of the app's DataCount. */
    static Reply count(Request req) {
        JsonObject d = new JsonObject();
        d.addProperty("count", req.store().favourites(req.user().id).size());
        return Reply.ok(d);
    }
}
