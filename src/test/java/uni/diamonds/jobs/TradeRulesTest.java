/*
 * Checks the rules that the bid, buy, memo and offer jobs depend on: the server's refusals and how
 * the screens react to them. Each test sets up part of the state with direct calls as the buyer or
 * vendor and part through the app. It then reads the buyer's offers or orders in the store to
 * prove that a refused step stored nothing, or that an allowed step stored exactly one record.
 * bidCalculator is the shared way into the bid calculator for a stone in tscat 1.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uni.diamonds.R;
import uni.diamonds.ui.bid_process.bid_calculator.BidCalculatorActivity;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.inventory.waiting.waiting_details.negotiation.NegotiationActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** The rules the bid, buy, memo and offer jobs rest on: bid limits, pairs, sold stones, turns in a negotiation. */
public class TradeRulesTest extends TradeJobs {

    /**
     * detailSheet waits until the detail shows UD-<id> and then taps Proceed, which opens the
     * action sheet as a dialog.
     */
    static BidCalculatorActivity bidCalculator(String ownershipId) {
        StoneDetailsActivity detail = detailSheet("1", ownershipId);
        // inDialogs returns null when the sheet is not showing, so this click would throw
        // NullPointerException.
        inDialogs(R.id.btnBidFirst).performClick();
        return follow(detail, BidCalculatorActivity.class);
    }

    @Test
    public void bidsAreBelowTheAskingPriceAndLimitedPerStone() {
        // A direct token for the same buyer, so bids can be placed behind the screen while the
        // calculator stays open.
        String buyer = token(BUYER);
        signIn(BUYER);
        BidCalculatorActivity calc = bidCalculator("102");
        // above the asking price ($3,024.00): the server's reason is shown, no form opens
        type(calc, R.id.etTotalPrice, "3100");
        tap(calc, R.id.flContinueBid);
        // The refusal text comes from the server and is shown in a dialog; nothing goes on to the
        // payment form.
        idleUntil(() -> dialogs().contains("above its asking price"));
        // Three direct bids of 2800, 2810 and 2820, all below the asking price, use up the stone's
        // limit.
        for (int i = 0; i < 3; i++) placeBid(buyer, "102", "1", String.valueOf(2800 + i * 10));
        // three bids used: the calculator shows why and counts down to the next chance
        type(calc, R.id.etTotalPrice, "2900");
        tap(calc, R.id.flContinueBid);
        TextView remain = calc.findViewById(R.id.tvBidRemain);
        idleUntil(() -> remain.getVisibility() == View.VISIBLE);
        assertTrue(remain.getText().toString(), remain.getText().toString().contains("No bids left"));
        // The button label now holds a digit, which is the countdown to the next chance to bid.
        assertTrue(((TextView) calc.findViewById(R.id.btnContinueBid)).getText().toString().matches(".*\\d.*"));
        // Still exactly three offers, so neither refused attempt stored anything.
        assertEquals(3, serverList("1", "offers").size());
    }

    @Test
    public void aPairIsBidInTwoStepsAsOneOffer() {
        signIn(BUYER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PairDetailsActivity.class);
        i.putExtra("TSCAT_ID", "1");
        // A pair is opened by PAIR_ID rather than OWNERSHIP_ID.
        i.putExtra("PAIR_ID", "202");
        PairDetailsActivity detail = launch(PairDetailsActivity.class, i);
        idleUntil(() -> screen(detail).contains("IGI-550102"));
        tap(detail, R.id.btnProceed);
        inDialogs(R.id.btnBidFirst).performClick();
        BidCalculatorActivity calc = follow(detail, BidCalculatorActivity.class);
        ViewPager pages = calc.findViewById(R.id.vpBid);
        // The first Continue moves the pager to page 1, the pair's second stone. The second
        // Continue then opens the payment screen.
        tap(calc, R.id.flContinueBid);
        idleUntil(() -> pages.getCurrentItem() == 1);
        tap(calc, R.id.flContinueBid);
        StonePaymentActivity pay = follow(calc, StonePaymentActivity.class);
        // $4,040.00 is the pair's total, the same amount its buy order shows.
        idleUntil(() -> screen(pay).contains("$4,040.00"));
        ((CheckBox) pay.findViewById(R.id.cbBidTerms)).setChecked(true);
        tap(pay, R.id.flPlaceOrder);
        idleUntil(() -> dialogs().contains("Your bid is placed."));
        JsonObject offer = serverList("1", "offers").get(0).getAsJsonObject();
        // One offer covers both stones: pair_id 202 with two ownership ids.
        assertEquals("202", str(offer, "pair_id"));
        assertEquals(2, offer.getAsJsonArray("ownership_ids").size());
    }

    @Test
    public void aBoughtStoneIsNoLongerOffered() {
        String buyer = token(BUYER);
        String items = "[{\"item_id\":\"102\",\"item_type\":1,\"category_id\":\"1\"}]";
        // Stone 102 is bought directly before the app opens a payment for the same items.
        call(buyer, "POST", "cart/placeBuyOrder", "items", items, "order_payment_type", "3", "terms_conditions", "1");
        signIn(BUYER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StonePaymentActivity.class);
        i.putExtra("PAYMENT_PARAM", items);
        i.putExtra("PAYMENT_PARAM_FOR", 2);
        StonePaymentActivity pay = launch(StonePaymentActivity.class, i);
        // The payment screen learns from the server that the stone is gone and shows the reason.
        idleUntil(() -> dialogs().contains("Stone UD-102 is no longer available."));
        // Still one order, so the second purchase was not stored.
        assertEquals(1, serverList("1", "orders").size());
        // nor can it be bid on or asked for on memo
        assertEquals("0", str(placeBid(buyer, "102", "1", "2000"), "status"));
        assertEquals("0", str(placeMemo(buyer, items, "3"), "status"));
    }

    @Test
    public void aNegotiationTakesTurnsAndEndsInAnOrder() {
        String buyer = token(BUYER);
        placeBid(buyer, "101", "1", "9090");
        String offerId = str(serverList("1", "offers").get(0), "offer_id");
        String vendor = token(VENDOR);
        // Same setup as negotiateMyBid: the buyer bids 9090 and the vendor counters with a total
        // of 9595.
        call(vendor, "POST", "negotiations/setup", "offer_id", offerId, "offer_pair_type", "0",
                "offer_carat_price", "9500", "offer_rapnet_percentage", "-30.69", "offer_total_price", "9595");
        signIn(BUYER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NegotiationActivity.class)
                .putExtra("OFFER_ID", offerId).putExtra("FROM_INVENTORY", 0).putExtra("OFFER_PAIR_TYPE", "0");
        NegotiationActivity talk = launch(NegotiationActivity.class, i);
        idleUntil(() -> screen(talk).contains("$9,595.00"));
        // the vendor's price is on the table: the buyer accepts it
        tap(talk, R.id.btnMore);
        tap(talk, R.id.btnAccept);
        tapInDialogs(talk.getString(R.string.dialog_yes));
        // The accept is asynchronous, so the test waits until the server holds the resulting
        // order.
        idleUntil(() -> serverList("1", "orders").size() == 1);
        JsonObject order = serverList("1", "orders").get(0).getAsJsonObject();
        assertEquals("Bid", str(order, "order_sale_type"));
        // The order's product total is the vendor's counter, 9595.00, not the buyer's bid.
        assertEquals("9595.00", str(order.getAsJsonArray("products").get(0), "oprod_product_total_price"));
        // once accepted, the form is closed to both sides
        idleUntil(() -> talk.findViewById(R.id.clOffer).getVisibility() == View.GONE);
        // A further counter from the vendor is now refused with status "0".
        assertEquals("0", str(call(vendor, "POST", "negotiations/setup", "offer_id", offerId, "offer_carat_price", "9400",
                "offer_total_price", "9494"), "status"));
    }
}
