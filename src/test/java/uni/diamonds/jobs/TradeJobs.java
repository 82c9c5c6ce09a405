package uni.diamonds.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uni.diamonds.AppTest;
import uni.diamonds.R;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** Steps the bid, buy, memo, order, negotiation and share-basket job tests share. */
abstract class TradeJobs extends AppTest {

    static final String BUYER = "buyer@example.com";
    static final String VENDOR = "vendor@example.com";
    static final String BROKER = "broker@example.com";

    /**
     * Starts each test as after the user left any earlier detail screen: leaving one clears its
     * static request tag (inventory or shop detail), which the next detail screen then chooses.
     */
    @Before
    public void leftDetailScreens() {
        StoneDetailsActivity.tag = null;
        PairDetailsActivity.tag = null;
    }

    /**
     * Signs in through LoginActivity (the app's own path) and returns the DrawerActivity intent
     * it starts once the session is saved.
     */
    protected static Intent signIn(String email) {
        return signIn(email, null);
    }

    /** Signs in with a deep link the login screen hands on to the drawer (as the start does). */
    protected static Intent signIn(String email, String deepLink) {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (deepLink != null) start.putExtra("DEEP_LINK", deepLink);
        LoginActivity login = launch(LoginActivity.class, start);
        type(login, R.id.etLoginEmail, email);
        type(login, R.id.etLoginPwd, password(email));
        tap(login, R.id.btnLogin);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    static String password(String email) {
        return email.equals(BUYER) ? "Buyer1234" : email.equals(VENDOR) ? "Vendor1234" : "Broker1234";
    }

    /** Taps the drawer row with that text (scrolling the drawer's list to it). */
    protected static void openRow(Activity drawer, String text) {
        RecyclerView rows = drawer.findViewById(R.id.rvDrawerItems);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle();
            View row = withText(rows, text);
            if (row == null) continue;
            while (row.getParent() != rows) row = (View) row.getParent();
            row.findViewById(R.id.parentItemLt).performClick();
            settle();
            return;
        }
        throw new AssertionError("no drawer row " + text);
    }

    /** Texts of every dialog showing now (alerts and popups, not the progress overlay). */
    protected static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(texts(d.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** The showing dialog whose texts contain that text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Taps the button of a showing dialog by its text. */
    protected static void tapInDialogs(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            TextView v = withText(d.getWindow().getDecorView(), text);
            if (v != null) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog button " + text + " in " + dialogs());
    }

    /** The view of that id in a showing dialog (e.g. a bottom sheet), or null. */
    protected static View inDialogs(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    // ---- the server as another party (the vendor answering, a second order) ----

    /** Signs in to the stand-in server directly and returns the session token. */
    protected static String token(String email) {
        return call(null, "guest-user/login", "email", email, "password", password(email))
                .getAsJsonObject("data").get("user_token").getAsString();
    }

    /** POSTs the form fields (name, value, ...) and returns the answer's body. */
    protected static JsonObject call(String token, String path, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Places a bid on a single stone as that user (the server's own checks apply). */
    protected static JsonObject placeBid(String token, String ownershipId, String tscat, String total) {
        return call(token, "cart/place-bid-order", "bid_detail", "[{\"ownership_id\":\"" + ownershipId + "\",\"offer_carat_price\":\""
                        + total + "\",\"offer_total_price\":\"" + total + "\"}]", "order_payment_type", "3", "terms_conditions", "1",
                "tscat_id", tscat, "ownership_id", ownershipId, "order_inspection_date", "");
    }

    /** Asks for the items on memo as that user. */
    protected static JsonObject placeMemo(String token, String items, String days) {
        return call(token, "cart/place-memo-order", "memo_detail", items, "omemo_memo_days", days, "memobid_terms_conditions", "1");
    }

    /** The vendor accepts the offer (the order it makes is the buyer's). */
    protected static JsonObject vendorAccepts(String offerId) {
        return call(token(VENDOR), "negotiations/acceptOffer", "offer_id", offerId, "offer_pair_type", "0", "terms_conditions", "1");
    }

    /** The user's list of that name on the server (offers, orders ...), as it stands now. */
    protected static JsonArray serverList(String userId, String name) {
        synchronized (server.store()) {
            return server.store().list(userId, name).deepCopy();
        }
    }

    protected static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
