// Stand-in for the app's REST server (test code): sign-in, sign-out, password reset and the
// registration request with its e-mail code (guest-user/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class AuthRoutes implements RouteTable.Area {

    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    @Override
    public void register(RouteTable routes) {
        routes.post("guest-user/login", AuthRoutes::login);
        routes.post("guest-user/logout", AuthRoutes::logout);
        routes.post("guest-user/forgot-password", AuthRoutes::forgotPassword);
        routes.get("guest-user/registration-request-form", AuthRoutes::registrationForm);
        routes.post("guest-user/registrationRequestSetup", AuthRoutes::registrationRequest);
        routes.post("guest-user/emailCodeVerification", AuthRoutes::verifyCode);
        routes.post("guest-user/resendVerificationCode", AuthRoutes::resendCode);
        routes.post("guest-user/setupChangeEmail", AuthRoutes::changeEmail);
    }

    static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    /** Checks e-mail and password; on success starts a session and hands out its token. */
    static Reply login(Request req) {
        String email = req.text("email");
        String password = req.param("password");
        if (email.isEmpty() || password == null || password.isEmpty()) {
            return Reply.fail("Please enter your e-mail and password.");
        }
        Store.User u = req.store().userByEmail(email);
        if (u == null || !u.password.equals(password)) {
            return Reply.fail("The e-mail or password is incorrect.");
        }
        String token = req.store().issueToken(u);
        JsonObject d = new JsonObject();
        d.addProperty("user_token", token);
        d.addProperty("user_name", u.name);
        d.addProperty("user_email", u.email);
        d.addProperty("user_image", req.mediaUrl(u.imageMedia()));
        d.addProperty("company_name", u.companyValue("company_name"));
        d.addProperty("company_email", u.companyValue("company_email"));
        d.addProperty("company_phone", u.companyValue("company_phone"));
        d.addProperty("can_user_buy", u.canBuy);
        d.addProperty("can_user_bid", u.canBid);
        d.addProperty("can_user_memo", u.canMemo);
        d.addProperty("user_is_buyer", u.isBuyer);
        d.addProperty("user_is_vendor", u.isVendor);
        d.addProperty("user_notification_alert", u.notificationAlert);
        d.addProperty("user_notification_icon", u.notificationIcon);
        return Reply.ok("You are logged in.", d);
    }

    /** Ends the session of the sent token; without a live session the answer is status "2". */
    static Reply logout(Request req) {
        if (!req.store().revokeToken(req.token())) return Reply.expired();
        return Reply.ok("You are logged out.", null);
    }

    /** Mails a reset link to a known address. */
    static Reply forgotPassword(Request req) {
        String email = req.text("user_email");
        if (!isEmail(email)) return Reply.fail("Please enter a valid e-mail address.");
        Store.User u = req.store().userByEmail(email);
        if (u == null) return Reply.fail("No account uses this e-mail address.");
        String key = req.store().newCode() + req.store().nextId("reset");
        req.store().passwordResets().put(key, u.id);
        req.store().sendMail(u.email, "Reset your password",
                "Open " + req.origin() + "/guest-user/reset-password/" + key + " to choose a new password.");
        return Reply.ok("We have sent a link to reset your password to " + u.email + ".", null);
    }

    static Reply registrationForm(Request req) {
        return Reply.ok(req.store().seedObject("registration_form"));
    }

    /** True if key is one of the keys of that list of the registration form. */
    static boolean inForm(Request req, String list, String key) {
        JsonArray items = req.store().seedObject("registration_form").getAsJsonArray(list);
        if (items == null || key == null) return false;
        for (JsonElement e : items) if (Store.str(e.getAsJsonObject(), "key").equals(key)) return true;
        return false;
    }

    /** Records a registration request and mails its verification code. */
    static Reply registrationRequest(Request req) {
        String[][] required = {
                {"regrequest_first_name", "first name"}, {"regrequest_last_name", "last name"},
                {"regrequest_email", "e-mail"}, {"regrequest_mobile_number", "mobile number"},
                {"regrequest_company_name", "company name"}};
        for (String[] r : required) {
            if (req.text(r[0]).isEmpty()) return Reply.fail("Please enter your " + r[1] + ".");
        }
        String email = req.text("regrequest_email");
        if (!isEmail(email)) return Reply.fail("Please enter a valid e-mail address.");
        String[][] choices = {
                {"regrequest_company_type", "company_type_list", "entity type"},
                {"regrequest_country_id", "countries_list", "country"},
                {"regrequest_customer_type", "customer_type", "user type"},
                {"regrequest_business_type", "business_type_list", "business type"}};
        for (String[] c : choices) {
            if (!inForm(req, c[1], req.text(c[0]))) return Reply.fail("Please choose your " + c[2] + ".");
        }
        if (req.store().userByEmail(email) != null || pendingWithEmail(req.store(), email, null) != null) {
            return Reply.fail("This e-mail address is already registered.");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : req.form().entrySet()) {
            if (e.getKey().startsWith("regrequest_") && !e.getValue().isEmpty()) fields.put(e.getKey(), e.getValue().get(0));
        }
        Store.Registration r = req.store().addRegistration(fields, email);
        mailCode(req.store(), r);
        JsonObject d = new JsonObject();
        d.addProperty("requestId", r.requestId);
        d.addProperty("token", r.token);
        return Reply.ok("We have sent a verification code to " + email + ".", d);
    }

    static Store.Registration pendingWithEmail(Store store, String email, Store.Registration except) {
        for (Store.Registration r : store.registrations().values()) {
            if (r != except && r.email.equalsIgnoreCase(email)) return r;
        }
        return null;
    }

    static void mailCode(Store store, Store.Registration r) {
        store.sendMail(r.email, "Your verification code", "Your verification code is " + r.code + ".");
    }

    /** The registration named by requestId and token, or null. */
    static Store.Registration registration(Request req) {
        Store.Registration r = req.store().registration(req.text("requestId"));
        return r != null && r.token.equals(req.text("token")) ? r : null;
    }

    static Reply verifyCode(Request req) {
        Store.Registration r = registration(req);
        if (r == null) return Reply.fail("This registration request was not found.");
        if (r.verified) return Reply.fail("This e-mail address is already verified.");
        String code = req.text("verification_code");
        if (code.isEmpty()) return Reply.fail("Please enter the verification code.");
        if (!code.equals(r.code)) return Reply.fail("The verification code is not correct.");
        r.verified = true;
        return Reply.ok("Your e-mail address is verified. We will review your request and contact you.", null);
    }

    /** Mails a new code for the request (the app sends only requestId). */
    static Reply resendCode(Request req) {
        Store.Registration r = req.store().registration(req.text("requestId"));
        if (r == null) return Reply.fail("This registration request was not found.");
        if (r.verified) return Reply.fail("This e-mail address is already verified.");
        r.code = req.store().newCode();
        mailCode(req.store(), r);
        return Reply.ok("We have sent a new verification code to " + r.email + ".", null);
    }

    /** Moves a pending request to another e-mail address and mails a new code there. */
    static Reply changeEmail(Request req) {
        Store.Registration r = registration(req);
        if (r == null) return Reply.fail("This registration request was not found.");
        if (r.verified) return Reply.fail("This e-mail address is already verified.");
        String email = req.text("newEmail");
        if (!isEmail(email)) return Reply.fail("Please enter a valid e-mail address.");
        if (email.equalsIgnoreCase(r.email)) return Reply.fail("This is already the e-mail address of your request.");
        if (req.store().userByEmail(email) != null || pendingWithEmail(req.store(), email, r) != null) {
            return Reply.fail("This e-mail address is already registered.");
        }
        r.email = email;
        r.fields.put("regrequest_email", email);
        r.code = req.store().newCode();
        mailCode(req.store(), r);
        return Reply.ok("We have sent a verification code to " + email + ".", null);
    }
}
