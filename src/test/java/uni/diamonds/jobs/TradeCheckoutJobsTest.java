/*
 * Walks the buyer's trade forms against the test server: buying a stone and a pair, bidding on a
 * stone, asking for a memo, the memo calculator, and the KYC gate. Several tests first make a
 * rejected attempt (no inspection date, terms not accepted, too many memo days), check that the
 * server list stayed empty, then correct the input and check the single record the server stored.
 * Forms are started with the same extras the app's own screens pass, and totals are compared as
 * formatted dollar strings.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.pair_detail.PairDetailsResponse;
import uni.diamonds.data.remote.model.stone_detail.MemoData;
import uni.diamonds.data.remote.model.stone_detail.StoneDetailData;
import uni.diamonds.ui.bid_process.bid_calculator.BidCalculatorActivity;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.kyc.KycActivity;
import uni.diamonds.ui.memo_process.memo_calculator.MemoCalculatorActivity;
import uni.diamonds.ui.memo_process.memo_payment.MemoPaymentActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** Bid, buy and memo forms and the orders and offers they place. */
public class TradeCheckoutJobsTest extends TradeJobs {

    /**
     * Cart items as a JSON array: ownership 102 with item_type 1 and pair 202 with item_type 2,
     * both in category 1.
     */
    static final String ITEMS = "[{\"item_id\":\"102\",\"item_type\":1,\"category_id\":\"1\"},"
            + "{\"item_id\":\"202\",\"item_type\":2,\"category_id\":\"1\"}]";

    /**
     * Both buy tests pass PAYMENT_PARAM_FOR 2; the wait for payment-method rows makes sure the
     * rows exist before a caller clicks one by position.
     */
    static StonePaymentActivity buyForm(String items) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StonePaymentActivity.class);
        i.putExtra("PAYMENT_PARAM", items);
        i.putExtra("PAYMENT_PARAM_FOR", 2);
        StonePaymentActivity pay = launch(StonePaymentActivity.class, i);
        idleUntil(() -> ((RecyclerView) pay.findViewById(R.id.rvPaymentMethod)).getChildCount() > 0);
        return pay;
    }

    @Test
    public void buyStonesAndAPair() {
        // The cart is filled through the API with the buyer's token before sign-in, so it already
        // holds both items when the form opens.
        call(token(BUYER), "POST", "cart/add", "items", ITEMS);
        signIn(BUYER);
        StonePaymentActivity pay = buyForm(ITEMS);
        // $7,064.00 is the form's total for the stone and the pair together.
        assertTrue(screen(pay), screen(pay).contains("$7,064.00"));
        RecyclerView types = pay.findViewById(R.id.rvPaymentMethod);
        // inspection (second type) without a date: the screen asks for it and places nothing
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlPayment).performClick();
        ((CheckBox) pay.findViewById(R.id.cbBidTerms)).setChecked(true);
        tap(pay, R.id.flPlaceOrder);
        // The date check only shows a toast, and the empty order list confirms that no request was
        // sent.
        assertEquals(pay.getString(R.string.msg_date_mandatory), toast());
        assertEquals(0, serverList("1", "orders").size());
        // Switching to the first payment type, which asks for no date, lets the same order go
        // through.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlPayment).performClick();
        tap(pay, R.id.flPlaceOrder);
        idleUntil(() -> dialogs().contains("Thank you for your order."));
        JsonArray orders = serverList("1", "orders");
        assertEquals(1, orders.size());
        // Three products: stone 102 counts as one and pair 202 adds its two stones.
        assertEquals(3, orders.get(0).getAsJsonObject().getAsJsonArray("products").size());
        // Placing the order empties the buyer's cart on the server.
        assertEquals(0, serverList("1", "cart").size());
    }

    @Test
    public void bidOnAStone() {
        signIn(BUYER);
        StoneDetailsActivity detail = detailSheet("1", "101");
        inDialogs(R.id.btnBidFirst).performClick();
        BidCalculatorActivity calc = follow(detail, BidCalculatorActivity.class);
        // A total of 9000 entered here comes out as $9,000.00 on the payment form.
        type(calc, R.id.etTotalPrice, "9000");
        // the calculator's rap against the stone's list price is the one the payment form shows
        String rap = ((TextView) calc.findViewById(R.id.etRapnet)).getText() + "%";
        tap(calc, R.id.flContinueBid);
        StonePaymentActivity pay = follow(calc, StonePaymentActivity.class);
        idleUntil(() -> screen(pay).contains("$9,000.00"));
        assertTrue(screen(pay), screen(pay).contains(rap));
        // terms not accepted: the screen says so and places nothing
        tap(pay, R.id.flPlaceOrder);
        // Without accepted terms the form shows the terms message as a dialog, not as a toast.
        assertTrue(dialogs(), dialogs().contains(pay.getString(R.string.msg_accept_tnc)));
        assertEquals(0, serverList("1", "offers").size());
        ((CheckBox) pay.findViewById(R.id.cbBidTerms)).setChecked(true);
        tap(pay, R.id.flPlaceOrder);
        idleUntil(() -> dialogs().contains("Your bid is placed."));
        JsonArray offers = serverList("1", "offers");
        assertEquals(1, offers.size());
        // The stored offer keeps the total with two decimals, "9000.00", not the typed "9000".
        assertEquals("9000.00", str(offers.get(0).getAsJsonObject().getAsJsonArray("offerPrices").get(0), "offer_total_price"));
    }

    @Test
    public void askForAStoneOnMemo() {
        signIn(BUYER);
        StoneDetailsActivity detail = detailSheet("1", "103");
        inDialogs(R.id.btnMemoFirst).performClick();
        MemoPaymentActivity memo = follow(detail, MemoPaymentActivity.class);
        // $77,900.00 is the memo total the form shows for stone 103.
        idleUntil(() -> screen(memo).contains("$77,900.00"));
        ((CheckBox) memo.findViewById(R.id.cbBidTerms)).setChecked(true);
        // more days than the server allows: the screen names the limit and sends nothing
        type(memo, R.id.txtDays, "20");
        tap(memo, R.id.flPlaceOrder);
        // The memo_days_error text has a {0} slot; the expected text fills it with 15, so asking
        // for 20 days is refused.
        assertTrue(dialogs(), dialogs().contains(memo.getString(R.string.memo_days_error).replace("{0}", "15")));
        assertEquals(0, serverList("1", "offers").size());
        type(memo, R.id.txtDays, "5");
        type(memo, R.id.etNotes, "For a client in Paris");
        tap(memo, R.id.flPlaceOrder);
        idleUntil(() -> dialogs().contains("Your memo request is sent."));
        JsonArray offers = serverList("1", "offers");
        assertEquals(1, offers.size());
        // Memo offers are read straight from the offer object, with days and note as strings.
        assertEquals("5", str(offers.get(0), "offer_memo_days"));
        assertEquals("For a client in Paris", str(offers.get(0), "offer_memo_note"));
    }

    /** No screen starts the memo calculator; it gets the detail screen's memo data as the bid calculator would. */
    @Test
    public void memoCalculatorToPayment() throws Exception {
        signIn(BUYER);
        StoneDetailsActivity detail = detailSheet("1", "103");
        // The memo data is read from the detail screen's private stoneDetails field by reflection,
        // since the test needs the object the screen loaded.
        java.lang.reflect.Field f = StoneDetailsActivity.class.getDeclaredField("stoneDetails");
        f.setAccessible(true);
        ArrayList<MemoData> stones = new ArrayList<>();
        stones.add(((StoneDetailData) f.get(detail)).getMemoData());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MemoCalculatorActivity.class);
        i.putParcelableArrayListExtra(MemoCalculatorActivity.MEMO_DATA, stones);
        MemoCalculatorActivity calc = launch(MemoCalculatorActivity.class, i);
        assertTrue(screen(calc), screen(calc).contains(calc.getString(R.string.btn_continue_memo)));
        tap(calc, R.id.flContinueBid);
        MemoPaymentActivity memo = follow(calc, MemoPaymentActivity.class);
        idleUntil(() -> screen(memo).contains("$77,900.00"));
        // The payment form receives the ownership id 103 from the memo data.
        assertEquals("103", memo.getIntent().getStringExtra("OWNERSHIP_ID"));
        // a pair: the calculator's two pages, then the memo form of both stones
        Intent p = new Intent(RuntimeEnvironment.getApplication(), PairDetailsActivity.class)
                .putExtra("TSCAT_ID", "1").putExtra("PAIR_ID", "202");
        PairDetailsActivity pair = launch(PairDetailsActivity.class, p);
        idleUntil(() -> screen(pair).contains("IGI-550102"));
        f = PairDetailsActivity.class.getDeclaredField("pairDetails");
        f.setAccessible(true);
        // The intent i is reused, and the pair's memo list replaces the single stone's list under
        // the same key.
        i.putParcelableArrayListExtra(MemoCalculatorActivity.MEMO_DATA, ((PairDetailsResponse) f.get(pair)).getMemoData());
        MemoCalculatorActivity pairCalc = launch(MemoCalculatorActivity.class, i);
        tap(pairCalc, R.id.flContinueBid);
        // For a pair, the first Continue moves the pager to the second stone's page and does not
        // leave the screen.
        idleUntil(() -> ((ViewPager) pairCalc.findViewById(R.id.vpBid)).getCurrentItem() == 1);
        tap(pairCalc, R.id.flContinueBid);
        MemoPaymentActivity pairMemo = follow(pairCalc, MemoPaymentActivity.class);
        // $4,040.00 is the memo total for both stones of pair 202.
        idleUntil(() -> screen(pairMemo).contains("$4,040.00"));
    }

    @Test
    public void kycRequiredBeforeBuying() {
        signIn(BROKER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StonePaymentActivity.class);
        i.putExtra("PAYMENT_PARAM", ITEMS);
        i.putExtra("PAYMENT_PARAM_FOR", 2);
        // The form is launched with the same extras as buyForm but without its wait, because the
        // KYC dialog appears first.
        StonePaymentActivity pay = launch(StonePaymentActivity.class, i);
        idleUntil(() -> dialogs().contains("KYC required"));
        assertTrue(dialogs(), dialogs().contains("Please complete your KYC before you buy stones."));
        tapInDialogs("Complete KYC");
        assertEquals(KycActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        // Choosing Complete KYC opens KYC and finishes the payment form, so no order is placed, as
        // the empty list keyed "3" shows.
        assertTrue(pay.isFinishing());
        assertEquals(0, serverList("3", "orders").size());
    }
}
