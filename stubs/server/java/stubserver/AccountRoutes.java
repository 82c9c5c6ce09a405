// Stand-in for the app's REST server (test code): the logged-in user's own account (account/*):
// profile, name, password, profile picture and the push (FCM) code.
package stubserver;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

public final class AccountRoutes implements RouteTable.Area {

    /** Letters and digits, at least one of each, 8 or more characters, no spaces. */
    static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])\\S{8,}$");

    @Override
    public void register(RouteTable routes) {
        routes.authGet("account/profile", AccountRoutes::profile);
        routes.authPost("account/update-name", AccountRoutes::updateName);
        routes.authPost("account/update-password", AccountRoutes::updatePassword);
        routes.authPost("account/upload-profile-image", AccountRoutes::uploadImage);
        routes.authPost("account/remove-profile-image", AccountRoutes::removeImage);
        routes.authPost("account/updateFcmCode", AccountRoutes::updateFcmCode);
    }

    /** The user's profile and company, in the keys of the app's UserAccountData. */
    static Reply profile(Request req) {
        Store.User u = req.user();
        JsonObject profile = new JsonObject();
        profile.addProperty("user_name", u.name);
        profile.addProperty("user_email", u.email);
        profile.addProperty("user_image", req.mediaUrl(u.imageMedia()));
        profile.addProperty("image_available", u.imageMediaId != null ? "1" : "0");
        JsonObject data = new JsonObject();
        data.add("profile_info", profile);
        data.add("customer_info", u.company.deepCopy());
        return Reply.ok(data);
    }

    static Reply updateName(Request req) {
        String name = req.text("user_name");
        if (name.isEmpty()) return Reply.fail("Please enter your name.");
        Store.User u = req.user();
        u.name = name;
        u.updatedOn = Store.now();
        return Reply.ok("Your name has been updated.", null);
    }

    static Reply updatePassword(Request req) {
        Store.User u = req.user();
        String current = req.param("current_password");
        String next = req.param("new_password");
        String confirm = req.param("conf_new_password");
        if (current == null || !current.equals(u.password)) return Reply.fail("The current password is not correct.");
        if (next == null || !PASSWORD.matcher(next).matches()) {
            return Reply.fail("The new password needs at least 8 characters with letters and digits, and no spaces.");
        }
        if (!next.equals(confirm)) return Reply.fail("The new password and its confirmation do not match.");
        if (next.equals(current)) return Reply.fail("The new password must differ from the current one.");
        u.password = next;
        u.updatedOn = Store.now();
        return Reply.ok("Your password has been changed.", null);
    }

    /** Stores the "user_profile_image" part as the user's picture and answers its URL. */
    static Reply uploadImage(Request req) {
        Request.Part image = req.part("user_profile_image");
        if (image == null || image.filename == null || image.bytes.length == 0) return Reply.fail("Please choose a picture.");
        String type = image.contentType == null || image.contentType.contains("*") ? "image/jpeg" : image.contentType;
        if (!type.startsWith("image/")) return Reply.fail("The file is not a picture.");
        Store.User u = req.user();
        req.store().removeMedia(u.imageMediaId);
        u.imageMediaId = req.store().addMedia(image.bytes, type);
        u.updatedOn = Store.now();
        JsonObject d = new JsonObject();
        d.addProperty("url", req.mediaUrl(u.imageMediaId));
        return Reply.ok("Your picture has been updated.", d);
    }

    static Reply removeImage(Request req) {
        Store.User u = req.user();
        if (u.imageMediaId == null) return Reply.fail("You have no picture to remove.");
        req.store().removeMedia(u.imageMediaId);
        u.imageMediaId = null;
        u.updatedOn = Store.now();
        return Reply.ok("Your picture has been removed.", null);
    }

    static Reply updateFcmCode(Request req) {
        String code = req.text("fcm_code");
        if (code.isEmpty()) return Reply.fail("The push code is missing.");
        req.user().fcmCode = code;
        return Reply.ok("", null);
    }
}
