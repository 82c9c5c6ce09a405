// Stand-in for the app's REST server (test code): the user's saved searches (saved-searches/*).
// A saved search keeps the fields of the listing search it was saved from, in the keys of the
// app's SsearchParameters (indexed fields such as shape[0], shape[1] become a list "shape").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SavedSearchRoutes implements RouteTable.Area {

    static final int PAGE_SIZE = 20;
    static final Pattern INDEXED = Pattern.compile("^(.+)\\[(\\d+)]$");
    /** Paging and one-off fields of a listing request that are not part of the search itself. */
    static final List<String> NOT_SAVED = List.of("page", "pageSize", "pagesize", "count_only", "auto_save", "quick_search");

    @Override
    public void register(RouteTable routes) {
        routes.authPost("saved-searches/save-search", SavedSearchRoutes::save);
        routes.authPost("saved-searches/listing", SavedSearchRoutes::listing);
        routes.authPost("saved-searches/updateNotificationStatus", SavedSearchRoutes::updateNotificationStatus);
        routes.authPost("saved-searches/removeSearch", SavedSearchRoutes::remove);
    }

    /** The search fields of the request as SsearchParameters: lists for indexed fields, text otherwise. */
    static JsonObject parameters(Request req) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : SearchRoutes.sentFields(req).entrySet()) {
            String key = e.getKey();
            if (NOT_SAVED.contains(key) || e.getValue() == null) continue;
            Matcher m = INDEXED.matcher(key);
            if (m.matches()) {
                if (!p.has(m.group(1))) p.add(m.group(1), new JsonArray());
                continue;
            }
            if (key.equals("stone_search_type")) p.addProperty(key, (int) StoneViews.num(e.getValue()));
            else p.addProperty(key, e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (String v : SearchRoutes.listParam(req, e.getKey())) e.getValue().getAsJsonArray().add(v);
            }
        }
        return p;
    }

    /** A title from the category and the main choices, e.g. "Round Brilliants: Round; E, F; 1.00 - 1.49". */
    static String title(Request req, JsonObject p, JsonObject ts) {
        List<String> parts = new ArrayList<>();
        String[] lists = {"shape", "color_white", "clarity", "carat_range", "certificate"};
        for (String l : lists) {
            if (!p.has(l)) continue;
            List<String> keys = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray(l)) keys.add(e.getAsString());
            parts.add(SearchRoutes.optionText(req, l, keys));
        }
        if (p.has("carat_from")) parts.add(Store.str(p, "carat_from") + " - " + Store.str(p, "carat_to") + " ct");
        String name = ts == null ? "All categories" : Store.str(ts, "tscat_name");
        return parts.isEmpty() ? name + ": all stones" : name + ": " + String.join("; ", parts);
    }

    static Reply save(Request req) {
        if (req.text("stone_search_type").equals("4") || req.text("stone_search_type").equals("5")) {
            return Reply.fail("Quick searches cannot be saved.");
        }
        JsonObject p = parameters(req);
        JsonObject ts = req.store().tradeshow(Store.str(p, "tscat_id"));
        if (ts == null) return Reply.fail("Please search in a category before saving.");
        JsonArray saved = req.store().savedSearches(req.user().id);
        for (JsonElement e : saved) {
            if (e.getAsJsonObject().getAsJsonObject("ssearch_parameters").equals(p)) return Reply.fail("You have already saved this search.");
        }
        JsonObject s = new JsonObject();
        s.addProperty("ssearch_id", req.store().nextId("saved-search"));
        s.addProperty("ssearch_title", title(req, p, ts));
        s.addProperty("tscat_name", Store.str(ts, "tscat_name"));
        s.add("ssearch_parameters", p);
        s.addProperty("ssearch_is_notification_on", "1");
        s.addProperty("ssearch_added_on", Store.now());
        saved.add(s);
        return Reply.ok("Your search was saved. We will tell you about new stones that match it.", null);
    }

    static JsonObject find(Request req, String id) {
        for (JsonElement e : req.store().savedSearches(req.user().id)) {
            if (Store.str(e.getAsJsonObject(), "ssearch_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Newest first, PAGE_SIZE per page; a page past the end is empty. */
    static Reply listing(Request req) {
        JsonArray saved = req.store().savedSearches(req.user().id);
        int page = Math.max(1, Trading.intParam(req, "page", 1));
        JsonArray data = new JsonArray();
        for (int i = saved.size() - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) data.add(saved.get(i).deepCopy());
        return Reply.ok(saved.size() == 0 ? "You have no saved searches." : "", data)
                .put("page", String.valueOf(page))
                .put("pageCount", String.valueOf(Trading.pageCount(saved.size(), PAGE_SIZE)))
                .put("recordCount", String.valueOf(saved.size()));
    }

    static Reply updateNotificationStatus(Request req) {
        JsonObject s = find(req, req.text("searchId"));
        if (s == null) return Reply.fail("This saved search no longer exists.");
        String status = req.text("status");
        if (!status.equals("0") && !status.equals("1")) return Reply.fail("Please choose on or off.");
        s.addProperty("ssearch_is_notification_on", status);
        return Reply.ok(status.equals("1") ? "Alerts for this search are on." : "Alerts for this search are off.", null);
    }

    static Reply remove(Request req) {
        JsonArray saved = req.store().savedSearches(req.user().id);
        for (int i = 0; i < saved.size(); i++) {
            if (Store.str(saved.get(i).getAsJsonObject(), "ssearch_id").equals(req.text("searchId"))) {
                saved.remove(i);
                return Reply.ok("The saved search was deleted.", null);
            }
        }
        return Reply.fail("This saved search no longer exists.");
    }
}
