package uni.diamonds.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uni.diamonds.AppTest;
import uni.diamonds.R;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** Steps the bid, buy, memo, order, negotiation and share-basket job tests share. */
abstract class TradeJobs extends AppTest {

    static final String BUYER = "buyer@example.com";
    static final String VENDOR = "vendor@example.com";
    static final String BROKER = "broker@example.com";

    /**
     * Signs in through LoginActivity (the app's own path) and returns the DrawerActivity intent
     * it starts once the session is saved.
     */
    protected static Intent signIn(String email) {
        return signIn(email, password(email), null);
    }

    static String password(String email) {
        return email.equals(BUYER) ? "Buyer1234" : email.equals(VENDOR) ? "Vendor1234" : "Broker1234";
    }

    /** A stone's detail screen with its action sheet open. */
    static StoneDetailsActivity detailSheet(String tscat, String ownershipId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StoneDetailsActivity.class);
        i.putExtra("TSCAT_ID", tscat);
        i.putExtra("OWNERSHIP_ID", ownershipId);
        StoneDetailsActivity detail = launch(StoneDetailsActivity.class, i);
        idleUntil(() -> screen(detail).contains("UD-" + ownershipId));
        tap(detail, R.id.btnProceed);
        return detail;
    }

    /** Texts of every dialog showing now (alerts and popups, not the progress overlay). */
    protected static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(texts(d.getWindow().getDecorView()));
        }
        return out.toString();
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
        return token(email, password(email));
    }

    /** Places a bid on a single stone as that user (the server's own checks apply). */
    protected static JsonObject placeBid(String token, String ownershipId, String tscat, String total) {
        return call(token, "POST", "cart/place-bid-order", "bid_detail", "[{\"ownership_id\":\"" + ownershipId + "\",\"offer_carat_price\":\""
                        + total + "\",\"offer_total_price\":\"" + total + "\"}]", "order_payment_type", "3", "terms_conditions", "1",
                "tscat_id", tscat, "ownership_id", ownershipId, "order_inspection_date", "");
    }

    /** Asks for the items on memo as that user. */
    protected static JsonObject placeMemo(String token, String items, String days) {
        return call(token, "POST", "cart/place-memo-order", "memo_detail", items, "omemo_memo_days", days, "memobid_terms_conditions", "1");
    }

    /** The vendor accepts the offer (the order it makes is the buyer's). */
    protected static JsonObject vendorAccepts(String offerId) {
        return call(token(VENDOR), "POST", "negotiations/acceptOffer", "offer_id", offerId, "offer_pair_type", "0", "terms_conditions", "1");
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
