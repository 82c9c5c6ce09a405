/*
 * Covers the buyer's favourites, cart, saved searches and price calculator against the stub
 * server. Each test seeds the buyer's lists in the store before signing in, so the app's first
 * load shows them. Each test then drives the screens and waits until the store's lists or the
 * screen text change. The userList helper returns a copy of a list, so polling it never holds the
 * store lock across UI steps.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;

import uni.diamonds.R;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.calculate.CalculatorActivity;
import uni.diamonds.ui.calculate.PriceActivity;
import uni.diamonds.ui.cart.CartActivity;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.listing.SearchListing;
import uni.diamonds.ui.listing.single_stone.comparison.CompareDetailsActivity;

/** Favourites, the cart, saved searches and the price calculator. */
public class BuyerListsJobsTest extends BuyerJobs {

    /**
     * Parses the JSON and appends it to the buyer's named list under the store lock. Entries must
     * be added before signInBuyer so the screens load them.
     */
    static void addToStore(String list, String json) {
        synchronized (server.store()) {
            server.store().list("1", list).add(JsonParser.parseString(json));
        }
    }

    /** The drawer's favourites list the buyer's stones; compare needs exactly two of them. */
    @Test
    public void browseFavourites() {
        addToStore("favourites", "{\"favorite_item_id\":\"302\",\"product_id\":\"503\",\"pair_id\":\"\"}");
        DrawerActivity drawer = signInBuyer();
        // Waits for the drawer's first content before navigating, so the menu row is tapped on a
        // loaded screen.
        waitFor(drawer, "Emerald");
        openRow(drawer, "Favorites");
        waitFor(drawer, "Single Stones", "Pair Stones", "C-101", "C-103");
        RecyclerView list = drawer.findViewById(R.id.rvStones);
        // With only one stone selected, compare is refused with a toast, and the test checks that
        // first.
        clickInRow(list, "C-101", R.id.rbSelect);
        tap(drawer, R.id.ivCompare);
        assertEquals("Please select at least two stones", toast());
        clickInRow(list, "C-103", R.id.rbSelect);
        tap(drawer, R.id.ivCompare);
        CompareDetailsActivity compare = follow(drawer, CompareDetailsActivity.class);
        waitFor(compare, "UD-101", "UD-103");
    }

    /** The cart lists a stone and a pair with totals; a row is removed; emptying asks first; the rest goes to checkout. */
    @Test
    public void reviewCart() {
        // Three entries give four codes below, so one entry (the item_type 2 one) shows as two
        // stones.
        addToStore("cart", "{\"item_id\":\"101\",\"item_type\":\"1\",\"category_id\":\"1\"}");
        addToStore("cart", "{\"item_id\":\"201\",\"item_type\":\"2\",\"category_id\":\"2\"}");
        addToStore("cart", "{\"item_id\":\"103\",\"item_type\":\"1\",\"category_id\":\"1\"}");
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        shadowOf(drawer).clickMenuItem(R.id.actionCart);
        CartActivity cart = follow(drawer, CartActivity.class);
        waitFor(cart, "UD-101", "UD-105", "UD-106", "UD-103", "$97,029", "4.87");
        // Removing the UD-103 row must shrink the server cart to two entries, and only then is the
        // lower total checked.
        clickInRow(cart.findViewById(R.id.rvCart), "UD-103", R.id.removeLt);
        idleUntil(() -> userList("cart").size() == 2);
        waitFor(cart, "$19,129");
        tap(cart, R.id.flPlaceOrder);
        Intent order = nextStarted(cart);
        assertEquals(StonePaymentActivity.class.getName(), order.getComponent().getClassName());
        // The payment screen gets the remaining items as JSON in PAYMENT_PARAM. The pair's item id
        // must be among them.
        assertTrue(order.getStringExtra("PAYMENT_PARAM").contains("\"item_id\":\"201\""));
        shadowOf(cart).clickMenuItem(R.id.actionDelete);
        assertTrue(dialogText(), dialogText().contains("Are you sure you want to empty your cart?"));
        // Showing the confirmation must not change the cart. Both entries stay until the positive
        // button is pressed.
        assertEquals(2, userList("cart").size());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> userList("cart").size() == 0);
        idleUntil(() -> cart.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
    }

    /**
     * Builds a saved-search entry by joining strings: params is inserted as raw JSON, and the
     * other values are quoted without escaping, so they must not contain quotes.
     */
    static void saveSearch(String id, String title, String tscatName, String params) {
        addToStore("saved_searches", "{\"ssearch_id\":\"" + id + "\",\"ssearch_title\":\"" + title + "\",\"tscat_name\":\"" + tscatName
                + "\",\"ssearch_parameters\":" + params + ",\"ssearch_is_notification_on\":\"1\",\"ssearch_added_on\":\"2024-03-01 10:00:00\"}");
    }

    /** Saved searches are listed; one opens its listing, one's alerts go off, one is deleted. */
    @Test
    public void manageSavedSearches() {
        saveSearch("701", "Round Brilliants: Round; E", "Round Brilliants",
                "{\"tscat_id\":\"1\",\"stone_search_type\":1,\"shape\":[\"1\"],\"color_white\":[\"2\"]}");
        saveSearch("702", "Fancy Shapes: Pear", "Fancy Shapes", "{\"tscat_id\":\"2\",\"stone_search_type\":1,\"shape\":[\"3\"]}");
        saveSearch("703", "Round Brilliants: Emerald", "Round Brilliants", "{\"tscat_id\":\"1\",\"stone_search_type\":1,\"shape\":[\"4\"]}");
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        openRow(drawer, "Saved Searches");
        waitFor(drawer, "Round Brilliants: Round; E", "Fancy Shapes: Pear");
        RecyclerView list = drawer.findViewById(R.id.rvStonesParams);
        clickInRow(list, "Fancy Shapes: Pear", R.id.swNotification);
        // get(1) is the second seeded search, 702 ("Fancy Shapes: Pear"). Toggling its switch must
        // set its flag to "0" on the server.
        idleUntil(() -> userList("saved_searches").get(1).getAsJsonObject().get("ssearch_is_notification_on").getAsString().equals("0"));
        clickInRow(list, "Fancy Shapes: Pear", R.id.ivDelete);
        idleUntil(() -> userList("saved_searches").size() == 2);
        clickText(list, "Round Brilliants: Round; E");
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "Round Brilliants", "C-101");
        // The listing applies the saved parameters, so C-102 must not be among the results.
        assertEquals(false, screen(listing).contains("C-102"));
        // one that now finds nothing offers a search request, which is sent
        clickText(list, "Round Brilliants: Emerald");
        // Search 703 finds no stones, so the app offers a search request in a dialog, and the
        // positive button opens the request fragment.
        idleUntil(() -> dialogText().contains("No stones found for this search"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        View sheet = fragment(drawer, uni.diamonds.ui.search.search_request.SearchRequestFragment.class).requireView();
        // The first send goes with the carat field empty. The toast is awaited only after the
        // carat is filled and the request is sent again.
        sheet.findViewById(R.id.btnSendRequest).performClick();
        ((android.widget.EditText) sheet.findViewById(R.id.etSRCarat)).setText("5200");
        sheet.findViewById(R.id.btnSendRequest).performClick();
        idleUntil(() -> toast().contains("request has been sent"));
    }

    /** The calculator prices the chosen grades per carat; a weight gives the total; no weight asks for one. */
    @Test
    public void priceCalculator() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        shadowOf(drawer).clickMenuItem(R.id.actionCalculator);
        CalculatorActivity calculator = follow(drawer, CalculatorActivity.class);
        idleUntil(() -> calculator.findViewById(R.id.parentLt).getVisibility() == View.VISIBLE);
        // An F VS1 oval of 1.50-1.99 ct, very good polish and symmetry, no fluorescence.
        int[][] wheels = {{R.id.wheelViewShape, 1}, {R.id.wheelViewCarat, 5}, {R.id.wheelViewColor, 2}, {R.id.wheelViewClarity, 3},
                {R.id.wheelViewPolish, 1}, {R.id.wheelViewSymmetry, 1}, {R.id.wheelViewFluor, 0}};
        // Each pair is a wheel id and an item index. Setting the index directly selects that grade
        // without scrolling.
        for (int[] w : wheels) ((WheelView<?>) calculator.findViewById(w[0])).setSelectedItemPosition(w[1]);
        tap(calculator, R.id.btnSearch);
        PriceActivity price = follow(calculator, PriceActivity.class);
        waitFor(price, "Oval, 1.50 - 1.99 ct, F, VS1", "$8,600", "1 stone matches these grades.",
                "Average asking price per carat of the matching stone over its price changes");
        // The chart has three points, one for each price change of the single matching stone.
        assertEquals(3, ((LineChart) price.findViewById(R.id.lineChart)).getData().getEntryCount());
        tap(price, R.id.btnGetPrice);
        // Pricing without a weight only gives a toast, and the total stays unset.
        assertEquals("Please enter the weight", toast());
        type(price, R.id.edtWeight, "1.2");
        tap(price, R.id.btnGetPrice);
        // The total is the per-carat price times the weight: 8,600 × 1.2 = 10,320.
        waitFor(price, "$10,320");
        // the G VS1 pear pair counts as two stones
        int[][] pear = {{R.id.wheelViewShape, 2}, {R.id.wheelViewCarat, 3}, {R.id.wheelViewColor, 3}, {R.id.wheelViewClarity, 3},
                {R.id.wheelViewPolish, 0}, {R.id.wheelViewSymmetry, 1}, {R.id.wheelViewFluor, 1}};
        // CalculatorActivity is still alive under the price screen, so its wheels can be set again
        // for a second search.
        for (int[] w : pear) ((WheelView<?>) calculator.findViewById(w[0])).setSelectedItemPosition(w[1]);
        tap(calculator, R.id.btnSearch);
        // A pair counts as two stones, so the match count and the link both say 2.
        waitFor(follow(calculator, PriceActivity.class), "2 stones match these grades.", "View the 2 stones");
    }
}
