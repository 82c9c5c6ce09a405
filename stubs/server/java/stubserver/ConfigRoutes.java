// Stand-in for the app's REST server (test code): start-up configuration — the app version
// check, the guest and logged-in configurations, and the support contacts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ConfigRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.get("guest-user/appversion", ConfigRoutes::appVersion);
        routes.get("guest-user/configuration", ConfigRoutes::guestConfiguration);
        routes.authGet("stones/logged-user-configuration", ConfigRoutes::userConfiguration);
        routes.get("guest-user/support", ConfigRoutes::support);
    }

    /**
     * The newest version of the caller's platform (header "platform") and whether the caller's
     * version (header "appversion") is below the lowest one still supported, which makes the
     * update critical.
     */
    static Reply appVersion(Request req) {
        String platform = req.header("platform");
        JsonObject versions = req.store().seedObject("app_version");
        if (platform == null || !versions.has(platform)) return Reply.fail("Unknown platform.");
        JsonObject v = versions.getAsJsonObject(platform);
        int current;
        try {
            current = Integer.parseInt(req.header("appversion").trim());
        } catch (RuntimeException e) {
            return Reply.fail("The app version is missing.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("app_version", Store.str(v, "latest"));
        int latest, minimum;
        try {
            latest = Integer.parseInt(Store.str(v, "latest"));
            minimum = Integer.parseInt(Store.str(v, "minimum"));
        } catch (NumberFormatException e) {
            // A version name that is not a build number is announced as it is, without comparing.
            data.addProperty("version_features", "");
            data.addProperty("is_version_critical", "0");
            return Reply.ok("", data);
        }
        data.addProperty("version_features", current < latest ? Store.str(v, "features") : "");
        data.addProperty("is_version_critical", current < minimum ? "1" : "0");
        return Reply.ok(current < latest ? "A new version is available." : "The app is up to date.", data);
    }

    static Reply guestConfiguration(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("signup_url", req.origin() + "/guest-user/register-form");
        return Reply.ok(data);
    }

    /** The logged-in user's data, permissions, tradeshows, broker and price-list data. */
    static Reply userConfiguration(Request req) {
        Store.User u = req.user();
        Store store = req.store();
        JsonObject data = new JsonObject();
        data.add("user_data", userData(req, u));

        JsonObject permissions = new JsonObject();
        permissions.addProperty("can_user_buy", u.canBuy);
        permissions.addProperty("can_user_memo", u.canMemo);
        permissions.addProperty("can_user_bid", u.canBid);
        data.add("user_permissions", permissions);

        JsonArray shows = new JsonArray();
        for (String id : u.tradeshows) {
            JsonObject t = store.tradeshow(id);
            if (t != null) shows.add(tradeshowJson(req, t));
        }
        data.add("tradeshow", shows);
        data.add("broker_data", store.seedObject("broker_data"));

        JsonObject ndp = store.seedObject("ndp_data");
        ndp.addProperty("ndp_image", req.mediaUrl("tradeshow-1"));
        ndp.addProperty("uni_image", req.mediaUrl("tradeshow-2"));
        ndp.addProperty("download_round", req.mediaUrl("price-list/round"));
        ndp.addProperty("download_fancies", req.mediaUrl("price-list/fancy"));
        data.add("ndp_data", ndp);
        return Reply.ok(data);
    }

    /** The user in the keys of the app's UserData. */
    static JsonObject userData(Request req, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_name", u.name);
        o.addProperty("user_email", u.email);
        o.addProperty("user_image", req.mediaUrl(u.imageMedia()));
        o.addProperty("user_updated_on", u.updatedOn);
        o.addProperty("user_is_buyer", u.isBuyer);
        o.addProperty("user_is_vendor", u.isVendor);
        o.addProperty("user_is_broker", u.isBroker);
        o.addProperty("user_is_broker_admin", u.isBrokerAdmin);
        o.addProperty("user_default_sort_by", u.defaultSortBy);
        o.addProperty("user_notification_alert", u.notificationAlert);
        o.addProperty("user_notification_icon", u.notificationIcon);
        o.addProperty("is_kyc_approved", u.kycApproved);
        o.addProperty("kyc_url", req.origin() + "/kyc/form");
        o.addProperty("company_name", u.companyValue("company_name"));
        o.addProperty("company_email", u.companyValue("company_email"));
        o.addProperty("company_phone", u.companyValue("company_phone"));
        return o;
    }

    /** A tradeshow in the keys of the app's TradeshowItem (icon as a URL of this server). */
    static JsonObject tradeshowJson(Request req, JsonObject t) {
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : t.entrySet()) {
            if (e.getKey().startsWith("tscat_")) o.add(e.getKey(), e.getValue());
        }
        o.addProperty("tscat_icon", req.mediaUrl("tradeshow-" + Store.str(t, "tscat_id")));
        return o;
    }

    static Reply support(Request req) {
        JsonObject s = req.store().seedObject("support");
        return Reply.ok(s);
    }
}
