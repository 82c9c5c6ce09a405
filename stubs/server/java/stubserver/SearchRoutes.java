// Stand-in for the app's REST server (test code): the stone search — the search form with its
// option lists and ranges (stones/search), the stone listing filtered by the form's fields as the
// app sends them (stones/listing/1), sorting options, search requests when nothing matches, and
// the free-text / voice search that turns a sentence into search fields.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.authPost("stones/search", SearchRoutes::searchForm);
        routes.authPost("stones/listing/1", SearchRoutes::listing);
        routes.authGet("stones/get-sorting-options", SearchRoutes::sortingOptions);
        routes.authPost("stones/product-search-request-form", SearchRoutes::searchRequestForm);
        routes.authPost("stones/product-search-request-setup", SearchRoutes::searchRequestSetup);
        routes.authPost("stones/voice-search", SearchRoutes::voiceSearch);
        routes.authPost("stones/voice-based-search", SearchRoutes::voiceSearch);
    }

    /** Option lists the form offers, compared with the stone's id field (key = id). */
    static final String[][] ID_LISTS = {
            {"shape", "shape_id"}, {"color_white", "color_id"}, {"clarity", "clarity_id"}, {"cut", "cut_id"},
            {"polish", "polish_id"}, {"symmetry", "symmetry_id"}, {"fluorescence", "fluorescence_id"},
            {"certificate", "certificate_id"}};

    /** Option lists compared by their text with a text field of the stone (a stone without it never matches). */
    static final String[][] VALUE_LISTS = {
            {"color_fancy", "color_fancy"}, {"color_fancy_intensity", "color_fancy_intensity"},
            {"color_fancy_overtone", "color_fancy_overtone"}, {"compcerti_certificate_id", "comp_certificate"},
            {"labattr_origin_id", "origin"}, {"inclusion_eye_clean", "eye_clean"},
            {"inclusion_table_black", "inclusion_table_black"}, {"inclusion_table_white", "inclusion_table_white"},
            {"inclusion_side_black", "inclusion_side_black"}, {"inclusion_side_white", "inclusion_side_white"},
            {"inclusion_open_table", "inclusion_open_table"}, {"inclusion_open_crown", "inclusion_open_crown"},
            {"inclusion_open_girdle", "inclusion_open_girdle"}, {"inclusion_open_pavillion", "inclusion_open_pavillion"},
            {"culet_size", "culet"}, {"culet_condition", "culet_condition"}, {"luster", "luster"}, {"shades", "shades"},
            {"heart_arrow", "heart_arrow"}, {"extra_facet_table", "extra_facet_table"},
            {"extra_facet_crown", "extra_facet_crown"}, {"extra_facet_pavillion", "extra_facet_pavillion"}};

    /** from/to ranges of the form: parameter prefix, stone field, form key of its bounds. */
    static final String[][] RANGES = {
            {"carat", "carat", "min_max_carat"}, {"carat_price", "prodprice_ask_carat_price", "min_max_carat_price"},
            {"total_price", "prodprice_ask_total_price", "min_max_total_price"},
            {"rap_price", "rapnet_percentage", "min_max_rapnet_percentage"},
            {"depth", "depth_percentage", "min_max_depth_percentage"}, {"table", "table_percentage", "min_max_table_percentage"},
            {"length", "length", "min_max_length"}, {"width", "width", "min_max_width"}, {"ratio", "labattr_ratio", "min_max_ratio"},
            {"crown_height", "crown_height", "min_max_crown_depth"}, {"crown_angle", "crown_angle", "min_max_crown_angle"},
            {"pavillion_depth", "pavillion_depth", "min_max_pavillion_depth"},
            {"pavillion_angle", "pavillion_angle", "min_max_pavillion_angle"},
            {"depth_height", "height", "min_max_depth_height"}, {"girdle", "girdle_percentage", "min_max_girdle"}};

    // ---- helpers on the request ----

    /** Values sent as name[0], name[1], ... (or once as plain name), in index order. */
    static List<String> listParam(Request req, String name) {
        List<String> out = new ArrayList<>();
        for (int i = 0; ; i++) {
            String v = req.param(name + "[" + i + "]");
            if (v == null) break;
            if (!v.trim().isEmpty()) out.add(v.trim());
        }
        if (out.isEmpty() && req.param(name) != null && !req.text(name).isEmpty()) out.add(req.text(name));
        return out;
    }

    /** Every field the app sent, first value each (form or JSON body). */
    static Map<String, String> sentFields(Request req) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : req.form().entrySet()) {
            if (!e.getValue().isEmpty()) out.put(e.getKey(), e.getValue().get(0));
        }
        for (Map.Entry<String, JsonElement> e : req.jsonObject().entrySet()) {
            if (!out.containsKey(e.getKey())) out.put(e.getKey(), req.param(e.getKey()));
        }
        return out;
    }

    static JsonArray lookup(Store store, String list) {
        JsonObject l = store.seed().getAsJsonObject("lookups");
        return l.has(list) ? l.getAsJsonArray(list).deepCopy() : new JsonArray();
    }

    static JsonObject lookupItem(Store store, String list, String key) {
        for (JsonElement e : lookup(store, list)) {
            if (Store.str(e.getAsJsonObject(), "key").equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Ids of the tradeshows the user may enter. */
    static List<String> userTradeshows(Request req) {
        return req.user().tradeshows;
    }

    // ---- the filter ----

    /** The search fields of a request, read once; matches stones against them. */
    static final class Filter {
        final Request req;
        final Store store;
        final Map<String, Set<String>> idLists = new LinkedHashMap<>();
        final Map<String, Set<String>> valueLists = new LinkedHashMap<>();
        final Map<String, double[]> ranges = new LinkedHashMap<>();
        final List<double[]> caratRanges = new ArrayList<>();
        final List<JsonObject> regions = new ArrayList<>();
        final Set<String> originCertified = new LinkedHashSet<>();
        final String certNo, catalogNo, pairId, quickId;
        final boolean tripleEx, doubleEx, noBgm;
        final double pairTolerance;

        Filter(Request req) {
            this.req = req;
            this.store = req.store();
            for (String[] l : ID_LISTS) {
                Set<String> keys = new LinkedHashSet<>(listParam(req, l[0]));
                if (l[0].equals("shape")) {
                    // "Straight lines" / "round lines" add every shape of that type.
                    for (String type : new String[]{req.text("shape_type_straight"), req.text("shape_type_round")}) {
                        if (type.isEmpty()) continue;
                        for (JsonElement e : lookup(store, "shape")) {
                            if (Store.str(e.getAsJsonObject(), "shape_type").equals(type)) keys.add(Store.str(e.getAsJsonObject(), "key"));
                        }
                    }
                    if (!req.text("shape_type_all").isEmpty()) keys.clear();
                }
                if ((l[0].equals("color_white") && "-1".equals(req.text("all_color")))
                        || (l[0].equals("clarity") && "-1".equals(req.text("all_clarity")))) keys.clear();
                if (!keys.isEmpty()) idLists.put(l[1], keys);
            }
            for (String[] l : VALUE_LISTS) {
                Set<String> values = new LinkedHashSet<>();
                for (String key : listParam(req, l[0])) {
                    JsonObject item = lookupItem(store, l[0], key);
                    values.add((item == null ? key : Store.str(item, "value")).toLowerCase(Locale.US));
                }
                if (!values.isEmpty()) valueLists.put(l[1], values);
            }
            if (!"-1".equals(req.text("all_carat"))) {
                for (String key : listParam(req, "carat_range")) {
                    JsonObject item = lookupItem(store, "carat_range", key);
                    double[] r = item == null ? null : parseRange(Store.str(item, "value"));
                    if (r != null) caratRanges.add(r);
                }
            }
            for (String key : listParam(req, "region_id")) {
                JsonObject item = lookupItem(store, "region_id", key);
                if (item != null) regions.add(item);
            }
            for (String key : listParam(req, "origin_certified")) {
                JsonObject item = lookupItem(store, "origin_certified", key);
                if (item != null) originCertified.add(Store.str(item, "value").toLowerCase(Locale.US));
            }
            for (String[] r : RANGES) {
                double from = StoneViews.num(req.param(r[0] + "_from")), to = StoneViews.num(req.param(r[0] + "_to"));
                if (!Double.isNaN(from) || !Double.isNaN(to)) {
                    ranges.put(r[1], new double[]{Double.isNaN(from) ? -Double.MAX_VALUE : from, Double.isNaN(to) ? Double.MAX_VALUE : to});
                }
            }
            certNo = req.text("certification_number");
            catalogNo = req.text("catalog_number");
            pairId = req.text("pair_id");
            quickId = req.text("certification_no_or_stone_id");
            tripleEx = "1".equals(req.text("finishing_triple_ex"));
            doubleEx = "1".equals(req.text("finishing_two_ex"));
            noBgm = "1".equals(req.text("no_bgm"));
            pairTolerance = "1".equals(req.text("pair_tolerance_toggle")) ? StoneViews.num(req.param("pair_tolerance")) : Double.NaN;
        }

        /** "0.30 - 0.49" as {0.30, 0.49}. */
        static double[] parseRange(String text) {
            String[] p = text.split("-");
            if (p.length != 2) return null;
            double a = StoneViews.num(p[0]), b = StoneViews.num(p[1]);
            return Double.isNaN(a) || Double.isNaN(b) ? null : new double[]{a, b};
        }

        boolean matches(JsonObject s) {
            for (Map.Entry<String, Set<String>> e : idLists.entrySet()) {
                if (!e.getValue().contains(Store.str(s, e.getKey()))) return false;
            }
            for (Map.Entry<String, Set<String>> e : valueLists.entrySet()) {
                if (!e.getValue().contains(Store.str(s, e.getKey()).toLowerCase(Locale.US))) return false;
            }
            double carat = StoneViews.num(s, "carat");
            if (!caratRanges.isEmpty()) {
                boolean in = false;
                for (double[] r : caratRanges) in |= carat >= r[0] - 1e-9 && carat <= r[1] + 1e-9;
                if (!in) return false;
            }
            for (Map.Entry<String, double[]> e : ranges.entrySet()) {
                double v = StoneViews.num(s, e.getKey());
                if (Double.isNaN(v) || v < e.getValue()[0] - 1e-9 || v > e.getValue()[1] + 1e-9) return false;
            }
            if (!regions.isEmpty()) {
                boolean in = false;
                for (JsonObject r : regions) {
                    for (JsonElement o : r.getAsJsonArray("origins")) in |= o.getAsString().equalsIgnoreCase(Store.str(s, "origin"));
                }
                if (!in) return false;
            }
            if (!originCertified.isEmpty()) {
                String has = Store.str(s, "origin").isEmpty() ? "no" : "yes";
                if (!originCertified.contains(has)) return false;
            }
            if (!certNo.isEmpty() && !Store.str(s, "product_lab_certificate_number").toLowerCase(Locale.US).contains(certNo.toLowerCase(Locale.US))) {
                return false;
            }
            if (!catalogNo.isEmpty() && !Store.str(s, "catalog_number").equalsIgnoreCase(catalogNo)) return false;
            if (!pairId.isEmpty() && !Store.str(s, "pair_id").equals(pairId)) return false;
            if (!quickId.isEmpty() && !Store.str(s, "stone_id").equalsIgnoreCase(quickId)
                    && !Store.str(s, "product_lab_certificate_number").equalsIgnoreCase(quickId)) {
                return false;
            }
            if (tripleEx && !(Store.str(s, "cut_id").equals("1") && Store.str(s, "polish_id").equals("1") && Store.str(s, "symmetry_id").equals("1"))) {
                return false;
            }
            if (doubleEx && !(Store.str(s, "polish_id").equals("1") && Store.str(s, "symmetry_id").equals("1"))) return false;
            if (noBgm) {
                String shade = Store.str(s, "shades").toLowerCase(Locale.US);
                if (shade.contains("brown") || shade.contains("green") || shade.contains("milky")) return false;
            }
            return true;
        }

        /** Pair tolerance: the carat weights of a pair differ by no more than the tolerance. */
        boolean pairMatches(List<JsonObject> stones) {
            if (Double.isNaN(pairTolerance) || stones.size() < 2) return true;
            double min = Double.MAX_VALUE, max = 0;
            for (JsonObject s : stones) {
                min = Math.min(min, StoneViews.num(s, "carat"));
                max = Math.max(max, StoneViews.num(s, "carat"));
            }
            return max - min <= pairTolerance + 1e-9;
        }
    }

    /**
     * The rows of a search: single stones, and pairs as two-stone rows ("hybrid" listing). Type 2
     * (pair search) lists pairs only, in every tradeshow of the user; type 4 (quick search by stone
     * id or certificate) lists the row of any stone that matches; other types need every stone of
     * a row to match. A tscat_id restricts the stones to that tradeshow.
     */
    static List<List<JsonObject>> rows(Request req) {
        Store store = req.store();
        Filter f = new Filter(req);
        String type = req.text("stone_search_type");
        String tscat = type.equals("2") ? "" : req.text("tscat_id");
        List<String> shows = userTradeshows(req);
        List<List<JsonObject>> out = new ArrayList<>();
        Set<String> pairsDone = new LinkedHashSet<>();
        for (JsonObject s : store.stones().values()) {
            String ts = Store.str(s, "tscat_id");
            if (!shows.contains(ts) || (!tscat.isEmpty() && !tscat.equals(ts)) || StoneViews.sold(store, s)) continue;
            String pid = Store.str(s, "pair_id");
            if (pid.isEmpty()) {
                if (!type.equals("2") && f.matches(s)) out.add(List.of(s));
                continue;
            }
            if (!pairsDone.add(pid)) continue;
            List<JsonObject> pair = store.pairStones(pid);
            if (pair.stream().anyMatch(p -> StoneViews.sold(store, p))) continue;
            boolean ok = f.pairMatches(pair);
            boolean any = false;
            for (JsonObject p : pair) {
                boolean m = f.matches(p);
                ok &= m;
                any |= m;
            }
            if (type.equals("4") ? any : ok) out.add(pair);
        }
        return out;
    }

    static double rowValue(List<JsonObject> row, String field) {
        double v = 0;
        for (JsonObject s : row) {
            double x = StoneViews.num(s, field);
            if (field.equals("prodprice_ask_total_price")) v += x;
            else return x;
        }
        return v;
    }

    static void sort(Request req, List<List<JsonObject>> rows, String sortBy) {
        for (JsonElement e : req.store().seed().getAsJsonArray("sorting_options")) {
            JsonObject o = e.getAsJsonObject();
            if (!Store.str(o, "id").equals(sortBy)) continue;
            String field = Store.str(o, "field");
            Comparator<List<JsonObject>> c = Comparator.comparingDouble(r -> rowValue(r, field));
            rows.sort("desc".equals(Store.str(o, "order")) ? c.reversed() : c);
        }
    }

    /** One page of rows in the envelope of the app's HybridStoneListingResponse. */
    static Reply page(Request req, List<List<JsonObject>> rows, String emptyMsg) {
        int page = Math.max(1, Trading.intParam(req, "page", 1));
        int size = Trading.intParam(req, "pageSize", Trading.intParam(req, "pagesize", 24));
        if (size <= 0) size = 24;
        JsonArray data = new JsonArray();
        boolean countOnly = "1".equals(req.text("count_only"));
        for (int i = (page - 1) * size; !countOnly && i < rows.size() && i < page * size; i++) {
            data.add(StoneViews.row(req, rows.get(i)));
        }
        Store.User u = req.user();
        String msg = rows.isEmpty() ? emptyMsg : rows.size() + (rows.size() == 1 ? " result" : " results") + " found.";
        return Reply.ok(msg, data)
                .put("page", String.valueOf(page))
                .put("pageSize", String.valueOf(size))
                .put("pageCount", String.valueOf((rows.size() + size - 1) / size))
                .put("recordCount", String.valueOf(rows.size()))
                .put("canUserBuy", u.canBuy)
                .put("canUserBid", u.canBid)
                .put("canUserMemo", u.canMemo)
                .put("cartItemCount", req.store().cart(u.id).size())
                .put("favoriteItemCount", req.store().favourites(u.id).size());
    }

    // ---- stones/listing/1 ----

    static Reply listing(Request req) {
        String tscat = req.text("tscat_id");
        if (!tscat.isEmpty() && !req.text("stone_search_type").equals("2")) {
            if (req.store().tradeshow(tscat) == null) return Reply.fail("This category does not exist.");
            if (!userTradeshows(req).contains(tscat)) return Reply.fail("You have no access to this category.");
        }
        if (req.text("stone_search_type").equals("4") && req.text("certification_no_or_stone_id").isEmpty()) {
            return Reply.fail("Please enter a stone ID or certificate number.");
        }
        List<List<JsonObject>> rows = rows(req);
        String sortBy = req.text("sortBy");
        if (sortBy.isEmpty()) sortBy = req.user().defaultSortBy;
        sort(req, rows, sortBy);
        return page(req, rows, "No stones match your search.");
    }

    // ---- stones/search: the form ----

    /** The stones the form's ranges are taken from: the tradeshow's (pair stones for a pair search), else all. */
    static List<JsonObject> formStones(Request req) {
        List<JsonObject> out = new ArrayList<>();
        boolean pairs = req.text("stone_search_type").equals("2");
        String tscat = req.text("tscat_id");
        for (JsonObject s : req.store().stones().values()) {
            if (pairs ? !Store.str(s, "pair_id").isEmpty() : Store.str(s, "tscat_id").equals(tscat)) out.add(s);
        }
        if (out.isEmpty()) out.addAll(req.store().stones().values());
        return out;
    }

    /** {minval, maxval} of a stone field over the stones, rounded outwards to two decimals. */
    static JsonObject bounds(List<JsonObject> stones, String field) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (JsonObject s : stones) {
            double v = StoneViews.num(s, field);
            if (Double.isNaN(v)) continue;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (min == Double.MAX_VALUE) {
            min = 0;
            max = 10;
        }
        min = Math.floor(min * 100) / 100;
        max = Math.ceil(max * 100) / 100;
        if (max <= min) max = min + 1;
        JsonObject o = new JsonObject();
        o.addProperty("minval", Trading.plain(min));
        o.addProperty("maxval", Trading.plain(max));
        return o;
    }

    static Reply searchForm(Request req) {
        String tscat = req.text("tscat_id");
        if (req.store().tradeshow(tscat) == null) return Reply.fail("This category does not exist.");
        if (!userTradeshows(req).contains(tscat)) return Reply.fail("You have no access to this category.");
        String updatedOn = Store.str(req.store().seed(), "search_form_updated_on");
        if (updatedOn.equals(req.text("last_updated_on"))) {
            return Reply.status("5", "The search filters have not changed since " + updatedOn + ".", null)
                    .put("last_updated_on", updatedOn);
        }
        JsonObject d = new JsonObject();
        d.addProperty("last_updated_on", updatedOn);
        for (Map.Entry<String, JsonElement> e : req.store().seed().getAsJsonObject("lookups").entrySet()) {
            if (e.getValue().isJsonArray()) d.add(e.getKey(), e.getValue().deepCopy());
        }
        for (JsonElement e : d.getAsJsonArray("shape")) {
            JsonObject shape = e.getAsJsonObject();
            shape.addProperty("imgsrc", StoneViews.placeholder(req, "shape-" + Store.str(shape, "key"), "#78909C"));
        }
        List<JsonObject> stones = formStones(req);
        for (String[] r : RANGES) d.add(r[2], bounds(stones, r[1]));
        // First tab of each two-tab group (simple carat list, white colours, price per carat, angles).
        d.addProperty("caratTab", 1);
        d.addProperty("colortab", 1);
        d.addProperty("priceTab", 1);
        d.addProperty("crownTab", 1);
        d.addProperty("pavillionTab", 1);
        return Reply.ok(d).put("last_updated_on", updatedOn);
    }

    // ---- sorting ----

    static Reply sortingOptions(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.store().seed().getAsJsonArray("sorting_options")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(o, "id"));
            item.addProperty("value", Store.str(o, "value"));
            item.addProperty("is_default", Store.str(o, "id").equals(req.user().defaultSortBy) ? "1" : "0");
            out.add(item);
        }
        return Reply.ok(out);
    }

    // ---- search request when nothing matches ----

    /** Text of the options of a list the search sent, e.g. "D, E". */
    static String optionText(Request req, String list, List<String> keys) {
        List<String> names = new ArrayList<>();
        for (String k : keys) {
            JsonObject item = lookupItem(req.store(), list, k);
            names.add(item == null ? k : Store.str(item, "value"));
        }
        return String.join(", ", names);
    }

    static JsonObject row(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    /** The criteria of the failed search, row by row, plus the criteria as a JSON text to send back. */
    static Reply searchRequestForm(Request req) {
        JsonArray content = new JsonArray();
        JsonObject criteria = new JsonObject();
        JsonObject ts = req.store().tradeshow(req.text("tscat_id"));
        if (ts != null) content.add(row("Category", Store.str(ts, "tscat_name")));
        List<String> shapes = listParam(req, "shape");
        if (!shapes.isEmpty()) {
            JsonObject r = row("Shape", optionText(req, "shape", shapes));
            JsonArray data = new JsonArray();
            for (String k : shapes) {
                JsonObject item = lookupItem(req.store(), "shape", k);
                JsonObject sd = new JsonObject();
                sd.addProperty("shape_name", item == null ? k : Store.str(item, "value"));
                sd.addProperty("shape_url", StoneViews.placeholder(req, "shape-" + k, "#78909C"));
                data.add(sd);
            }
            r.add("shape_data", data);
            content.add(r);
        }
        String[][] lists = {{"carat_range", "Carat"}, {"color_white", "Colour"}, {"color_fancy", "Fancy colour"},
                {"clarity", "Clarity"}, {"cut", "Cut"}, {"polish", "Polish"}, {"symmetry", "Symmetry"},
                {"fluorescence", "Fluorescence"}, {"certificate", "Lab"}, {"labattr_origin_id", "Origin"}};
        for (String[] l : lists) {
            List<String> keys = listParam(req, l[0]);
            if (!keys.isEmpty()) content.add(row(l[1], optionText(req, l[0], keys)));
        }
        String[][] ranges = {{"carat", "Carat"}, {"carat_price", "Price per carat"}, {"total_price", "Total price"},
                {"rap_price", "Discount %"}, {"depth", "Depth %"}, {"table", "Table %"}};
        for (String[] r : ranges) {
            if (req.param(r[0] + "_from") != null) content.add(row(r[1], req.text(r[0] + "_from") + " - " + req.text(r[0] + "_to")));
        }
        for (Map.Entry<String, String> e : sentFields(req).entrySet()) {
            String k = e.getKey();
            if (k.equals("page") || k.equals("pageSize") || k.equals("count_only") || k.equals("auto_save") || k.equals("sortBy")) continue;
            criteria.addProperty(k, e.getValue());
        }
        if (criteria.size() == 0) return Reply.fail("There is no search to request stones for.");
        JsonObject d = new JsonObject();
        d.add("content", content);
        d.addProperty("psreq_search_criteria", criteria.toString());
        return Reply.ok(d);
    }

    /** Records the buyer's request for stones matching the criteria, with the price they offer. */
    static Reply searchRequestSetup(Request req) {
        String criteria = req.text("psreq_search_criteria");
        if (criteria.isEmpty()) return Reply.fail("The search criteria are missing.");
        String caratPrice = req.text("psreq_carat_price"), rap = req.text("psreq_rapnet");
        if (!caratPrice.isEmpty() && (Double.isNaN(StoneViews.num(caratPrice)) || StoneViews.num(caratPrice) <= 0)) {
            return Reply.fail("Please enter a valid price per carat.");
        }
        if (!rap.isEmpty() && Double.isNaN(StoneViews.num(rap))) return Reply.fail("Please enter a valid discount.");
        JsonObject r = new JsonObject();
        r.addProperty("psreq_id", req.store().nextId("search-request"));
        r.addProperty("psreq_search_criteria", criteria);
        r.addProperty("psreq_carat_price", caratPrice);
        r.addProperty("psreq_rapnet", rap);
        r.addProperty("psreq_buyer_comments", req.text("psreq_buyer_comments"));
        r.addProperty("psreq_added_on", Store.now());
        req.store().list(req.user().id, "search_requests").add(r);
        return Reply.ok("Your request has been sent. We will tell you when matching stones come in.", null);
    }

    // ---- free-text / voice search ----

    static JsonObject param(String key, List<String> values) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("is_string", "0");
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        o.add("value", a);
        return o;
    }

    static JsonObject param(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("is_string", "1");
        o.addProperty("value", value);
        return o;
    }

    /** Keys of the list's options whose names appear as words of the text. */
    static List<String> optionsIn(Store store, String list, String text, String original) {
        List<String> keys = new ArrayList<>();
        for (JsonElement e : lookup(store, list)) {
            String name = Store.str(e.getAsJsonObject(), "value");
            // A grade spelt like a word ("IF") counts only when written in capitals.
            String in = name.equals("IF") ? original : text;
            if (!name.equals("IF")) name = name.toLowerCase(Locale.US);
            if (Pattern.compile("(^|[^A-Za-z0-9])" + Pattern.quote(name) + "($|[^A-Za-z0-9])").matcher(in).find()) {
                keys.add(Store.str(e.getAsJsonObject(), "key"));
            }
        }
        return keys;
    }

    static final Pattern CARAT_BETWEEN = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:-|to|and)\\s*(\\d+(?:\\.\\d+)?)\\s*(?:carats?|ct|cts)\\b");
    static final Pattern CARAT_ONE = Pattern.compile("(?:(above|over|more than|at least|under|below|less than|up to)\\s+)?(\\d+(?:\\.\\d+)?)\\s*(?:carats?|ct|cts)\\b");
    static final Pattern PRICE = Pattern.compile("(under|below|less than|up to|above|over|more than)\\s+\\$?\\s*(\\d[\\d,]*)\\s*(?:dollars|usd|\\$)?");
    static final Pattern COLOUR = Pattern.compile("((?:\\b[d-h]\\b\\s*(?:,|and|or|to|-)?\\s*)+)colou?rs?\\b|\\bcolou?rs?\\s+((?:\\b[d-h]\\b\\s*(?:,|and|or|to|-)?\\s*)+)");

    /**
     * Reads a sentence such as "round 1 carat E colour VVS2 GIA under 12000 dollars" into the
     * search fields the listing understands: shapes, colours, clarities, labs, fluorescence,
     * carat and price ranges, "triple excellent"; then the listing searches with them.
     */
    static Reply voiceSearch(Request req) {
        String text = req.text("query_text").toLowerCase(Locale.US).replaceAll("\\s+", " ");
        if (text.isEmpty()) return Reply.fail("Please say or type what you are looking for.");
        Store store = req.store();
        JsonArray out = new JsonArray();
        String[] lists = {"shape", "clarity", "certificate"};
        for (String l : lists) {
            List<String> keys = optionsIn(store, l, text, req.text("query_text"));
            if (!keys.isEmpty()) out.add(param(l, keys));
        }
        List<String> colours = new ArrayList<>();
        Matcher cm = COLOUR.matcher(text);
        while (cm.find()) {
            String letters = cm.group(1) != null ? cm.group(1) : cm.group(2);
            Matcher span = Pattern.compile("([d-h])\\s*(?:to|-)\\s*([d-h])").matcher(letters);
            if (span.find()) {
                for (char c = span.group(1).charAt(0); c <= span.group(2).charAt(0); c++) letters += " " + c;
            }
            for (JsonElement e : lookup(store, "color_white")) {
                String v = Store.str(e.getAsJsonObject(), "value").toLowerCase(Locale.US);
                String k = Store.str(e.getAsJsonObject(), "key");
                if (Pattern.compile("\\b" + v + "\\b").matcher(letters).find() && !colours.contains(k)) colours.add(k);
            }
        }
        if (!colours.isEmpty()) out.add(param("color_white", colours));
        if (text.contains("triple excellent") || text.contains("3ex") || text.contains("3 ex")) out.add(param("finishing_triple_ex", "1"));
        Matcher between = CARAT_BETWEEN.matcher(text);
        if (between.find()) {
            out.add(param("carat_from", between.group(1)));
            out.add(param("carat_to", between.group(2)));
        } else {
            Matcher one = CARAT_ONE.matcher(text);
            if (one.find()) {
                String word = one.group(1) == null ? "" : one.group(1);
                double c = Double.parseDouble(one.group(2));
                if (word.matches("under|below|less than|up to")) {
                    out.add(param("carat_from", "0"));
                    out.add(param("carat_to", one.group(2)));
                } else if (!word.isEmpty()) {
                    out.add(param("carat_from", one.group(2)));
                    out.add(param("carat_to", "100"));
                } else {
                    // "1 carat" means the usual trade band: from the weight to just under the next half carat.
                    out.add(param("carat_from", one.group(2)));
                    out.add(param("carat_to", Trading.plain(Math.floor(c * 2 + 1e-9) / 2 + 0.49)));
                }
            }
        }
        Matcher price = PRICE.matcher(text);
        if (price.find()) {
            String amount = price.group(2).replace(",", "");
            boolean under = price.group(1).matches("under|below|less than|up to");
            out.add(param("total_price_from", under ? "0" : amount));
            out.add(param("total_price_to", under ? amount : "100000000"));
        }
        if (out.size() == 0) return Reply.fail("Sorry, we could not find a shape, weight, colour, clarity or price in \"" + req.text("query_text") + "\".");
        return Reply.ok("", out);
    }
}
