// Stand-in for the app's REST server (test code): the user's notifications (notifications/*).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class NotificationRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("notifications/count-unread", NotificationRoutes::countUnread);
    }

    /** Number of the user's notifications not yet seen, as text (the app's DataNotificationCount). */
    static Reply countUnread(Request req) {
        int n = 0;
        for (JsonElement e : req.store().notifications(req.user().id)) {
            if (!Store.str(e.getAsJsonObject(), "unotification_seen").equals("1")) n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(n));
        return Reply.ok(d);
    }
}
