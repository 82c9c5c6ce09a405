/*
 * Drives the buyer's order screens in Robolectric, checking both what each screen shows and what
 * the server stores afterwards. Each test first seeds the server with direct API calls, as the
 * buyer or as the vendor, using tokens from token(). It then signs in through the app and opens a
 * listing tab through myOrders and tapRow, or launches a detail activity straight from an intent.
 * Seeding comes before the screen opens because a tab loads its list when it is shown. The
 * server's lists are read under user id "1", which the negotiation check confirms is the buyer.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uni.diamonds.R;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.inventory.waiting.waiting_details.negotiation.NegotiationActivity;
import uni.diamonds.ui.orders.OrdersFragment;
import uni.diamonds.ui.orders.bid_request.BidOrderListingFragment;
import uni.diamonds.ui.orders.bid_request.bid_request_detail.BidRequestDetailsActivity;
import uni.diamonds.ui.orders.buy_order.BuyOrderListingFragment;
import uni.diamonds.ui.orders.buy_order.buy_order_detail.BuyMemoOrderActivity;
import uni.diamonds.ui.orders.buy_order.buy_order_detail.BuyOrderDetailsActivity;
import uni.diamonds.ui.orders.memo_request.MemoOrderListingFragment;
import uni.diamonds.ui.orders.memo_request.memo_request_detail.MemoRequestDetailsActivity;

/** The buyer's orders, bids and memo requests, their details, cancel, return and buying a memo stone. */
public class TradeOrderJobsTest extends TradeJobs {

    /**
     * Items JSON for item 202 with item_type 2. Ordered, it gives one order holding two products,
     * IGI-550101 and IGI-550102, which is why its detail shows "(2)".
     */
    static final String PAIR_202 = "[{\"item_id\":\"202\",\"item_type\":2,\"category_id\":\"1\"}]";

    /** Signs the buyer in and opens My orders from the drawer; returns the tab fragment of that class. */
    static <T extends Fragment> T myOrders(Class<T> tab) {
        // This two-argument signIn returns the DrawerActivity itself, so the drawer row can be
        // opened on it. The one-argument form in TradeJobs returns an Intent instead.
        DrawerActivity drawer = signIn(BUYER, password(BUYER));
        openRow(drawer, drawer.getString(R.string.nav_menu_order));
        // The drawer puts My orders into fragment_container. The cast throws if the row opened
        // some other screen.
        OrdersFragment orders = (OrdersFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the tabs load when shown: Buy, Bid, Memo
        int index = tab == BuyOrderListingFragment.class ? 0 : tab == BidOrderListingFragment.class ? 1 : 2;
        ((TabLayout) drawer.findViewById(R.id.tlOrders)).getTabAt(index).select();
        // settle lets the selected tab create its fragment before the loop below looks for it
        // among OrdersFragment's children.
        settle();
        // The first child fragment of the requested class is returned. Any class other than Buy or
        // Bid has already been mapped to index 2, the Memo tab.
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return tab.cast(f);
        }
        // Reached when the selected tab never created a fragment of that class.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Taps the row of the list whose texts contain that text. */
    static void tapRow(RecyclerView list, String text) {
        // Only rows laid out now are scanned, because getChildCount counts attached views. A row
        // that is scrolled out of sight is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (texts(v).contains(text)) {
                // A row can nest its own rvRequests list. The click then goes to the first inner
                // row, since that row carries the listener.
                RecyclerView inner = v.findViewById(R.id.rvRequests);
                if (inner != null) v = inner.getChildAt(0);
                // The clBuyOrder area is clicked when the row has one; otherwise the whole row is.
                View target = v.findViewById(R.id.clBuyOrder) != null ? v.findViewById(R.id.clBuyOrder) : v;
                target.performClick();
                // settle lets the started activity be recorded so that follow can pick it up.
                settle();
                return;
            }
        }
        // The failure message carries every text in the list, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void listMyBuyOrders() {
        // Two buy orders are placed directly before the app signs in: stone 102 first, then pair
        // 202. The server numbers them ORD-1001 and ORD-1002 in that order.
        String buyer = token(BUYER);
        call(buyer, "POST", "cart/placeBuyOrder", "items", "[{\"item_id\":\"102\",\"item_type\":1,\"category_id\":\"1\"}]",
                "order_payment_type", "3", "terms_conditions", "1");
        call(buyer, "POST", "cart/placeBuyOrder", "items", PAIR_202, "order_payment_type", "3", "terms_conditions", "1");
        BuyOrderListingFragment list = myOrders(BuyOrderListingFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rvBuyOrders);
        // Waits for the first load before refreshing, so refreshTwice runs against a list that is
        // already filled.
        idleUntil(() -> texts(rows).contains("ORD-1001"));
        refreshTwice(list);
        String s = texts(rows);
        // ORD-1001 is stone 102 at $3,024.00 and ORD-1002 is the pair at $4,040.00.
        assertTrue(s, s.contains("ORD-1001") && s.contains("ORD-1002") && s.contains("$3,024.00") && s.contains("$4,040.00"));
        // Opens the pair's order, whose detail must list both of its stones.
        tapRow(rows, "ORD-1002");
        BuyOrderDetailsActivity detail = follow(list.getActivity(), BuyOrderDetailsActivity.class);
        idleUntil(() -> screen(detail).contains("IGI-550102"));
        assertTrue(screen(detail), screen(detail).contains("Round 0.50ct F VVS1") && screen(detail).contains("(2)"));
    }

    /**
     * Builds a launch intent carrying one string extra. The tests use it to open a detail screen
     * without going through its list.
     */
    static Intent orderIntent(Class<?> type, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    /** The buyer's memo request of the items, accepted by the vendor: returns the buyer's token. */
    static String memoAccepted(String items) {
        // This memo request sets no days through the app, so "7" goes straight to the server.
        String buyer = token(BUYER);
        placeMemo(buyer, items, "7");
        // The last offer in the buyer's list is taken as the memo request just placed.
        JsonArray offers = serverList("1", "offers");
        // vendorAccepts fetches the vendor's own token. Accepting turns the request into an order
        // in the buyer's orders list.
        vendorAccepts(str(offers.get(offers.size() - 1), "offer_id"));
        return buyer;
    }

    /**
     * Reads the server again on every call, so status changes made by the screen are seen. The
     * index is the order's position in the buyer's list at that moment.
     */
    static JsonArray products(int order) {
        return serverList("1", "orders").get(order).getAsJsonObject().getAsJsonArray("products");
    }

    @Test
    public void returnMemoStones() {
        // With a fresh store the accepted pair memo is order 0, holding two products.
        memoAccepted(PAIR_202);
        // The returned Intent is not used. Signing in only saves the session that the launched
        // detail screen needs.
        signIn(BUYER);
        BuyOrderDetailsActivity detail = launch(BuyOrderDetailsActivity.class,
                orderIntent(BuyOrderDetailsActivity.class, "ORDER_ID", str(serverList("1", "orders").get(0), "order_id")));
        idleUntil(() -> screen(detail).contains("IGI-550102"));
        assertTrue(screen(detail), screen(detail).contains("IGI-550101") && screen(detail).contains("On memo"));
        // the return asks first; "No" sends nothing
        tap(detail, R.id.btnReturnAll);
        assertTrue(dialogs(), dialogs().contains(detail.getString(R.string.retrun_confirmation_all)));
        tapInDialogs(detail.getString(R.string.dialog_no));
        // After "No", the second product is still on memo, so nothing was sent.
        assertEquals("On memo", str(products(0).get(1), "oprod_status"));
        tap(detail, R.id.btnReturnAll);
        tapInDialogs(detail.getString(R.string.dialog_yes));
        // Waits for the screen before reading the store, so both products are checked after the
        // return has been processed.
        idleUntil(() -> screen(detail).contains("Return requested"));
        assertEquals("Return requested", str(products(0).get(0), "oprod_status"));
        assertEquals("Return requested", str(products(0).get(1), "oprod_status"));
        // After the return the button stays in the layout but is hidden (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnReturnAll).getVisibility());
    }

    @Test
    public void buyAStoneHeldOnMemo() {
        // A memo of stone 103, whose detail shows HRD-88231 and a price of $77,900.00.
        memoAccepted("[{\"item_id\":\"103\",\"item_type\":1,\"category_id\":\"1\"}]");
        signIn(BUYER);
        BuyOrderDetailsActivity detail = launch(BuyOrderDetailsActivity.class,
                orderIntent(BuyOrderDetailsActivity.class, "ORDER_ID", str(serverList("1", "orders").get(0), "order_id")));
        idleUntil(() -> screen(detail).contains("HRD-88231"));
        RecyclerView stones = detail.findViewById(R.id.rvOrderStones);
        // Buy on the first stone row opens BuyMemoOrderActivity for that stone.
        stones.getChildAt(0).findViewById(R.id.btnBuy).performClick();
        BuyMemoOrderActivity buy = follow(detail, BuyMemoOrderActivity.class);
        idleUntil(() -> screen(buy).contains("$77,900.00"));
        // terms not accepted: nothing is bought
        tap(buy, R.id.flPlaceOrder);
        assertTrue(dialogs(), dialogs().contains(buy.getString(R.string.msg_accept_tnc)));
        // Still one order, the memo order itself, so refusing the terms created nothing on the
        // server.
        assertEquals(1, serverList("1", "orders").size());
        ((CheckBox) buy.findViewById(R.id.cbBidTerms)).setChecked(true);
        tap(buy, R.id.flPlaceOrder);
        // The screen finishes itself once the purchase succeeds, and only then is the store
        // checked.
        idleUntil(buy::isFinishing);
        assertEquals("Purchased", str(products(0).get(0), "oprod_status"));
        // The purchase adds a second order at index 1. Its sale type is Buy and its amount,
        // 77900.00, matches the price shown.
        JsonObject bought = serverList("1", "orders").get(1).getAsJsonObject();
        assertEquals("Buy", str(bought, "order_sale_type"));
        assertEquals("77900.00", str(bought, "order_amount"));
    }

    @Test
    public void trackAndCancelMyBids() {
        String buyer = token(BUYER);
        // Bids on stone 101 (tscat 1) and stone 104 (tscat 2). They become offers 0 and 1 in that
        // order.
        placeBid(buyer, "101", "1", "9000");
        placeBid(buyer, "104", "2", "12000");
        BidOrderListingFragment list = myOrders(BidOrderListingFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rvBidRequests);
        idleUntil(() -> texts(rows).contains("UD-101"));
        refreshTwice(list);
        assertTrue(texts(rows), texts(rows).contains("UD-104") && texts(rows).contains("$12,000.00"));
        tapRow(rows, "UD-101");
        BidRequestDetailsActivity detail = follow(list.getActivity(), BidRequestDetailsActivity.class);
        // Waits until the detail of the bid on 101 has loaded.
        idleUntil(() -> screen(detail).contains("2201456789"));
        // cancelling asks first; "No" keeps the bid
        tap(detail, R.id.btnCancelBid);
        assertTrue(dialogs(), dialogs().contains(detail.getString(R.string.comfirm_bid_cancel)));
        tapInDialogs(detail.getString(R.string.dialog_no));
        // Offer 0 is still waiting, so "No" sent no cancel.
        assertEquals("waiting", str(serverList("1", "offers").get(0), "state"));
        tap(detail, R.id.btnCancelBid);
        tapInDialogs(detail.getString(R.string.dialog_yes));
        idleUntil(() -> screen(detail).contains("Cancelled"));
        assertEquals("cancelled", str(serverList("1", "offers").get(0), "state"));
        // Only the tapped bid is cancelled; the bid on 104 still waits.
        assertEquals("waiting", str(serverList("1", "offers").get(1), "state"));
        // back from the detail: the list reloads and shows the cancel
        detail.onBackPressed();
        // Robolectric does not pass the result between these activities on its own. receiveResult
        // hands the detail's result code and intent to the list's activity so that it reloads.
        shadowOf(list.getActivity()).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idleUntil(() -> texts(rows).contains("Cancelled"));
    }

    @Test
    public void trackAndCancelMyMemoRequests() {
        String buyer = token(BUYER);
        // Two memo requests: stone 103 for 5 days and pair 202 for 10 days. They become offers 0
        // and 1.
        placeMemo(buyer, "[{\"item_id\":\"103\",\"item_type\":1,\"category_id\":\"1\"}]", "5");
        placeMemo(buyer, PAIR_202, "10");
        MemoOrderListingFragment list = myOrders(MemoOrderListingFragment.class);
        // The memo tab reuses the rvBidRequests id for its list.
        RecyclerView rows = list.getView().findViewById(R.id.rvBidRequests);
        idleUntil(() -> texts(rows).contains("UD-103"));
        refreshTwice(list);
        // The pair request shows its two ownership ids, UD-107 and UD-108, together with its 10
        // days.
        assertTrue(texts(rows), texts(rows).contains("UD-107") && texts(rows).contains("UD-108") && texts(rows).contains("10 days"));
        tapRow(rows, "UD-103");
        MemoRequestDetailsActivity detail = follow(list.getActivity(), MemoRequestDetailsActivity.class);
        idleUntil(() -> screen(detail).contains("HRD-88231"));
        tap(detail, R.id.btnCancelBid);
        assertTrue(dialogs(), dialogs().contains(detail.getString(R.string.comfirm_bid_cancel)));
        tapInDialogs(detail.getString(R.string.dialog_yes));
        idleUntil(() -> screen(detail).contains("Cancelled"));
        // Offer 0, the request for 103, is now cancelled on the server.
        assertEquals("cancelled", str(serverList("1", "offers").get(0), "state"));
    }

    @Test
    public void negotiateMyBid() {
        // The bid gives 9090 as both the carat price and the total price.
        placeBid(token(BUYER), "101", "1", "9090");
        String offerId = str(serverList("1", "offers").get(0), "offer_id");
        // The vendor counters with 9500 per carat and 9595 in total, so the stone's weight works
        // out to 9595 / 9500 = 1.01.
        call(token(VENDOR), "POST", "negotiations/setup", "offer_id", offerId, "offer_pair_type", "0",
                "offer_carat_price", "9500", "offer_rapnet_percentage", "-30.69", "offer_total_price", "9595");
        signIn(BUYER);
        BidRequestDetailsActivity detail = launch(BidRequestDetailsActivity.class,
                orderIntent(BidRequestDetailsActivity.class, "OFFER_ID", offerId).putExtra("OFFER_GROUP", offerId));
        idleUntil(() -> screen(detail).contains("2201456789"));
        tap(detail, R.id.btnViewNegotiation);
        NegotiationActivity talk = follow(detail, NegotiationActivity.class);
        idleUntil(() -> screen(talk).contains("$9,595.00"));
        // Two history entries: the buyer's bid and the vendor's counter.
        assertEquals(2, ((RecyclerView) talk.findViewById(R.id.rvNegotiationHistory)).getAdapter().getItemCount());
        EditText caratPrice = talk.findViewById(R.id.etCt1);
        // an empty price is refused by the screen
        caratPrice.setText("");
        tap(talk, R.id.btnSendOffer);
        assertTrue(dialogs(), dialogs().contains(talk.getString(R.string.invalid_offer)));
        // The error dialog must be dismissed before the next tap, or dialogs() would still show
        // it.
        tapInDialogs(talk.getString(R.string.ok));
        // a new carat price: editing ends when the field loses focus, and carat, rap and total follow
        caratPrice.requestFocus();
        caratPrice.setText("9300");
        ((EditText) talk.findViewById(R.id.etTotalPrice1)).requestFocus();
        // settle lets the focus change run the recalculation before Send reads the fields.
        settle();
        tap(talk, R.id.btnSendOffer);
        tapInDialogs(talk.getString(R.string.dialog_yes));
        // The new total follows the carat price times the weight: 9300 × 1.01 = 9393.
        idleUntil(() -> screen(talk).contains("$9,393.00"));
        JsonArray talks = serverList("1", "offers").get(0).getAsJsonObject().getAsJsonArray("negotiation");
        // The server's negotiation array for the offer holds two entries. The second is the
        // buyer's, sent as user "1" with a total of 9393.00.
        assertEquals(2, talks.size());
        JsonObject mine = talks.get(1).getAsJsonObject();
        assertEquals("1", str(mine, "user_id"));
        assertEquals("9393.00", str(mine.getAsJsonArray("offerPrices").get(0), "offer_total_price"));
    }
}
