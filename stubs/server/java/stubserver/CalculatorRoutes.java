// Stand-in for the app's REST server (test code): the price calculator (calculator-stones/*) — its
// form, and the price range per carat of the stones that match the chosen grades.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class CalculatorRoutes implements RouteTable.Area {

    static final String[] FORM_LISTS = {"shape", "carat_range", "color_white", "clarity", "cut", "polish", "symmetry", "fluorescence", "certificate"};

    @Override
    public void register(RouteTable routes) {
        routes.authPost("calculator-stones/calculator-search-form", CalculatorRoutes::form);
        routes.authPost("calculator-stones/calculator-search", CalculatorRoutes::search);
    }

    static Reply form(Request req) {
        if (req.user().tradeshows.isEmpty()) return Reply.fail("You have no category to price stones in.");
        JsonObject d = new JsonObject();
        for (String l : FORM_LISTS) d.add(l, SearchRoutes.lookup(req.store(), l));
        return Reply.ok(d);
    }

    /** The grades chosen, in words, e.g. "Round, 1.00 - 1.49 ct, E, VVS2, Excellent/Excellent/Excellent, None, GIA". */
    static String criteria(Request req) {
        List<String> parts = new ArrayList<>();
        for (String l : FORM_LISTS) {
            List<String> keys = SearchRoutes.listParam(req, l);
            if (keys.isEmpty()) continue;
            String text = SearchRoutes.optionText(req, l, keys);
            parts.add(l.equals("carat_range") ? text + " ct" : text);
        }
        return String.join(", ", parts);
    }

    /**
     * Price per carat (min, average, max) of the stones of the tradeshow that match the grades;
     * the "AI" estimate is the average per carat of all stones of the chosen shape and colour;
     * the graph follows the matching stones' recorded price changes. Stones are counted, not rows.
     */
    static Reply search(Request req) {
        String tscat = req.text("tscat_id");
        if (req.store().tradeshow(tscat) == null || !req.user().tradeshows.contains(tscat)) {
            return Reply.fail("You have no access to this category.");
        }
        for (String l : new String[]{"shape", "carat_range", "color_white", "clarity"}) {
            if (SearchRoutes.listParam(req, l).isEmpty()) return Reply.fail("Please choose the " + l.replace("_white", "").replace('_', ' ') + ".");
        }
        List<List<JsonObject>> rows = SearchRoutes.rows(req);
        double min = 0, max = 0, sum = 0;
        int n = 0;
        for (List<JsonObject> row : rows) {
            for (JsonObject s : row) {
                double p = StoneViews.num(s, "prodprice_ask_carat_price");
                min = n == 0 ? p : Math.min(min, p);
                max = Math.max(max, p);
                sum += p;
                n++;
            }
        }
        double avg = n == 0 ? 0 : sum / n;
        String shape = SearchRoutes.listParam(req, "shape").get(0), colour = SearchRoutes.listParam(req, "color_white").get(0);
        double aiSum = 0;
        int aiN = 0;
        for (JsonObject s : req.store().stones().values()) {
            if (Store.str(s, "shape_id").equals(shape) && Store.str(s, "color_id").equals(colour)) {
                aiSum += StoneViews.num(s, "prodprice_ask_carat_price");
                aiN++;
            }
        }
        JsonObject range = new JsonObject();
        range.addProperty("carat_price_minval", StoneViews.money(min));
        range.addProperty("carat_price_avgval", StoneViews.money(avg));
        range.addProperty("carat_price_maxval", StoneViews.money(max));
        range.addProperty("unformatted_carat_price_minval", StoneViews.whole(min));
        range.addProperty("unformatted_carat_price_avgval", StoneViews.whole(avg));
        range.addProperty("unformatted_carat_price_maxval", StoneViews.whole(max));
        JsonObject d = new JsonObject();
        d.addProperty("recordCount", String.valueOf(n));
        d.addProperty("criteria", criteria(req));
        d.addProperty("currency_symbol", "$");
        d.addProperty("countmsg", n == 0 ? "No stones in stock match these grades."
                : "<b>" + n + "</b> " + (n == 1 ? "stone matches" : "stones match") + " these grades.");
        d.addProperty("ai_price_lbl", "Estimated price per carat");
        d.addProperty("ai_price", aiN == 0 ? "Not enough stones to estimate" : StoneViews.money(aiSum / aiN));
        d.addProperty("ai_price_desc", "Average asking price per carat of " + aiN + " stones of this shape and colour.");
        d.addProperty("ai_price_icon", StoneViews.placeholder(req, "ai-price", "#7E57C2"));
        d.addProperty("link_to_result_text", "View " + (n == 1 ? "the stone" : "the " + n + " stones"));
        d.add("price_range", range);
        JsonArray graph = new JsonArray();
        int changed = graph(rows, graph);
        if (changed > 0) d.add("graph_data", graph);
        d.addProperty("graph_label", changed == 0 ? "" : "Average asking price per carat of "
                + (changed == 1 ? "the matching stone over its" : "the " + changed + " matching stones over their") + " price changes");
        return Reply.ok(d);
    }

    /**
     * Fills the graph with the average asking price per carat of the stones' recorded price changes
     * ("price_history", {date, value}, oldest first) at each date one of them changed: a stone
     * counts from its first change on, at the value of its latest change up to that date.
     * Returns how many stones have changes.
     */
    static int graph(List<List<JsonObject>> rows, JsonArray graph) {
        List<JsonArray> histories = new ArrayList<>();
        TreeSet<String> dates = new TreeSet<>();
        for (List<JsonObject> row : rows) {
            for (JsonObject s : row) {
                if (!s.has("price_history") || s.getAsJsonArray("price_history").size() == 0) continue;
                histories.add(s.getAsJsonArray("price_history"));
                for (JsonElement c : s.getAsJsonArray("price_history")) dates.add(Store.str(c.getAsJsonObject(), "date"));
            }
        }
        for (String date : dates) {
            double sum = 0;
            int count = 0;
            for (JsonArray h : histories) {
                double p = Double.NaN;
                for (JsonElement c : h) {
                    if (Store.str(c.getAsJsonObject(), "date").compareTo(date) <= 0) p = StoneViews.num(c.getAsJsonObject(), "value");
                }
                if (Double.isNaN(p)) continue;
                sum += p;
                count++;
            }
            JsonObject point = new JsonObject();
            point.addProperty("date", date);
            point.addProperty("value", StoneViews.whole(sum / count));
            graph.add(point);
        }
        return histories.size();
    }
}
