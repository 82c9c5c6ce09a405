// Stand-in for the app's REST server (test code): the broker admin's branding of the pages the
// broker shares (broker-settings/*): the customer name, six theme colours and the logo. The
// settings live in Store.list(userId, "broker_theme") as one object; colours are six hex digits
// without '#', as the app's colour picker writes them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

public final class BrokerSettingRoutes implements RouteTable.Area {

    static final Pattern HEX = Pattern.compile("^#?[0-9A-Fa-f]{6}$");
    /** Field name, caption and default colour of each theme colour. */
    static final String[][] COLOURS = {
            {"title_color", "Title colour", "FFFFFF"},
            {"page_backgroud_color", "Page background colour", "F5F5F5"},
            {"toolbar_backgroud_color", "Toolbar background colour", "1565C0"},
            {"section_color", "Section text colour", "212121"},
            {"section_backgroud_color", "Section background colour", "FFFFFF"},
            {"secondary_headers_color", "Secondary header colour", "607D8B"}};

    @Override
    public void register(RouteTable routes) {
        routes.authGet("broker-settings/theme-form", BrokerSettingRoutes::themeForm);
        routes.authPost("broker-settings/theme-setup", BrokerSettingRoutes::themeSetup);
        routes.authPost("broker-settings/logo-setup", BrokerSettingRoutes::logoSetup);
        routes.authGet("broker-settings/logo-remove", BrokerSettingRoutes::logoRemove);
    }

    /** The admin's settings, started from the defaults and the company name on first use. */
    static JsonObject theme(Request req) {
        JsonArray list = req.store().list(req.user().id, "broker_theme");
        if (list.size() == 0) {
            JsonObject t = new JsonObject();
            t.addProperty("customer_name", req.user().companyValue("company_name"));
            for (String[] c : COLOURS) t.addProperty(c[0], c[2]);
            list.add(t);
        }
        return list.get(0).getAsJsonObject();
    }

    static boolean isAdmin(Request req) {
        return "1".equals(req.user().isBrokerAdmin);
    }

    static JsonObject field(String caption, String name, String type, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        o.addProperty("field_name", name);
        o.addProperty("type", type);
        o.addProperty("value", value);
        return o;
    }

    /** The form in the keys of the app's ThemeSettingData. */
    static Reply themeForm(Request req) {
        if (!isAdmin(req)) return Reply.fail("Only the broker's admin can change these settings.");
        JsonObject t = theme(req);
        JsonObject d = new JsonObject();
        d.addProperty("heading", "Colours of your shared pages");
        String logo = Store.str(t, "logo_media");
        d.add("media_field", field("Logo on your shared pages", "logo", "image", logo.isEmpty() ? "" : req.mediaUrl(logo)));
        JsonArray fields = new JsonArray();
        fields.add(field("Customer name", "customer_name", "text", Store.str(t, "customer_name")));
        for (String[] c : COLOURS) fields.add(field(c[1], c[0], "colorpicker", Store.str(t, c[0])));
        d.add("theme_field", fields);
        return Reply.ok(d);
    }

    static Reply themeSetup(Request req) {
        if (!isAdmin(req)) return Reply.fail("Only the broker's admin can change these settings.");
        String name = req.text("customer_name");
        if (name.isEmpty()) return Reply.fail("Please enter the customer name.");
        for (String[] c : COLOURS) {
            String v = req.text(c[0]);
            if (!HEX.matcher(v).matches()) return Reply.fail("Please choose a valid " + c[1].toLowerCase() + ".");
        }
        JsonObject t = theme(req);
        t.addProperty("customer_name", name);
        for (String[] c : COLOURS) t.addProperty(c[0], req.text(c[0]).replace("#", "").toUpperCase());
        return Reply.ok("Your theme settings have been saved.", null);
    }

    /** Stores the "file" part as the logo and answers its URL (the app's ThemeSettingSaveItem). */
    static Reply logoSetup(Request req) {
        if (!isAdmin(req)) return Reply.fail("Only the broker's admin can change these settings.");
        Request.Part image = req.part("file");
        if (image == null || image.filename == null || image.bytes.length == 0) return Reply.fail("Please choose a picture.");
        String type = image.contentType == null || image.contentType.contains("*") ? "image/jpeg" : image.contentType;
        if (!type.startsWith("image/")) return Reply.fail("The file is not a picture.");
        JsonObject t = theme(req);
        req.store().removeMedia(Store.str(t, "logo_media"));
        String id = req.store().addMedia(image.bytes, type);
        t.addProperty("logo_media", id);
        JsonObject d = new JsonObject();
        d.addProperty("url", req.mediaUrl(id));
        return Reply.ok("Your logo has been updated.", d);
    }

    static Reply logoRemove(Request req) {
        if (!isAdmin(req)) return Reply.fail("Only the broker's admin can change these settings.");
        JsonObject t = theme(req);
        String logo = Store.str(t, "logo_media");
        if (logo.isEmpty()) return Reply.fail("You have no logo to remove.");
        req.store().removeMedia(logo);
        t.remove("logo_media");
        return Reply.ok("Your logo has been removed.", null);
    }
}
