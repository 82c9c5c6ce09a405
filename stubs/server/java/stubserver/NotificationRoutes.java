// Stand-in for the app's REST server (test code): the user's notifications (notifications/*).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class NotificationRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authGet("notifications/count-unread", NotificationRoutes::countUnread);
        routes.authPost("notifications/listing", NotificationRoutes::listing);
        routes.authPost("notifications/updateStatus", NotificationRoutes::updateStatus);
        routes.authPost("notifications/remove", NotificationRoutes::remove);
    }

    static final int PAGE_SIZE = 10;

    /** One page (field "page", from 1) of the user's notifications, newest first; past the end an empty list. */
    static Reply listing(Request req) {
        int page;
        try {
            page = Integer.parseInt(req.text("page"));
        } catch (NumberFormatException e) {
            return Reply.fail("The page is missing.");
        }
        if (page < 1) return Reply.fail("The page is missing.");
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : req.store().notifications(req.user().id)) all.add(e.getAsJsonObject());
        all.sort((a, b) -> Store.str(b, "unotification_date").compareTo(Store.str(a, "unotification_date")));
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject n : Trading.page(all, page, PAGE_SIZE)) out.add(n.deepCopy());
        return Reply.ok(out).put("page", String.valueOf(page))
                .put("pageCount", String.valueOf(Trading.pageCount(all.size(), PAGE_SIZE)));
    }

    /** The ids the app sends as unotification_id[0], unotification_id[1], ... */
    static java.util.List<String> ids(Request req) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; req.param("unotification_id[" + i + "]") != null; i++) out.add(req.text("unotification_id[" + i + "]"));
        return out;
    }

    /** The user's notifications with those ids, or null when one of them is not the user's. */
    static java.util.List<JsonObject> find(Request req, java.util.List<String> ids) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (String id : ids) {
            JsonObject found = null;
            for (JsonElement e : req.store().notifications(req.user().id)) {
                if (Store.str(e.getAsJsonObject(), "unotification_id").equals(id)) found = e.getAsJsonObject();
            }
            if (found == null) return null;
            out.add(found);
        }
        return out;
    }

    /** Marks the notifications read ("1") or unread ("0"). */
    static Reply updateStatus(Request req) {
        String seen = req.text("unotification_seen");
        if (!seen.equals("0") && !seen.equals("1")) return Reply.fail("The status is missing.");
        java.util.List<String> ids = ids(req);
        if (ids.isEmpty()) return Reply.fail("Please choose a notification.");
        java.util.List<JsonObject> list = find(req, ids);
        if (list == null) return Reply.fail("This notification was not found.");
        for (JsonObject n : list) n.addProperty("unotification_seen", seen);
        return Reply.ok(seen.equals("1") ? "Marked as read." : "Marked as unread.", null);
    }

    static Reply remove(Request req) {
        java.util.List<String> ids = ids(req);
        if (ids.isEmpty()) return Reply.fail("Please choose a notification.");
        java.util.List<JsonObject> list = find(req, ids);
        if (list == null) return Reply.fail("This notification was not found.");
        com.google.gson.JsonArray all = req.store().notifications(req.user().id);
        for (JsonObject n : list) all.remove(n);
        return Reply.ok(list.size() == 1 ? "The notification has been removed." : list.size() + " notifications have been removed.", null);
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
