/*
 * Drives the vendor's inventory screens under Robolectric against the stub server, seeding offers
 * and orders into its store with Seeds and then checking both the rendered text and the store's
 * JSON. Most tests start from inventory(), which signs the vendor in and waits for the Online tab.
 * hub() or waitingHub() then taps a row to reach the stone's WaitingStoneDetailsActivity, where
 * offers and prices are handled. Store objects are changed and read under a lock on the store. The
 * last test calls the API directly with tokens to check the server's refusals without any screen.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.data.remote.model.WaitingOffer;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.inventory.InventoryFragment;
import uni.diamonds.ui.inventory.all.AllStoneListingFragment;
import uni.diamonds.ui.inventory.online.OnlineStoneListingFragment;
import uni.diamonds.ui.inventory.waiting.SoldStoneListingFragment;
import uni.diamonds.ui.inventory.waiting.WaitingStoneListingFragment;
import uni.diamonds.ui.inventory.price_update.UpdatePriceFragment;
import uni.diamonds.ui.inventory.waiting.waiting_details.BidOffersFragment;
import uni.diamonds.ui.inventory.waiting.waiting_details.OfferNotesFragment;
import uni.diamonds.ui.inventory.waiting.waiting_details.OldOfferActivity;
import uni.diamonds.ui.inventory.waiting.waiting_details.WaitingStoneDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** The vendor's inventory, its waiting offers and prices. */
public class InventoryJobsTest extends SignedInJobs {

    /**
     * Used both to sign in through the UI and, in offerAndInventoryRules, to fetch a token for
     * direct API calls.
     */
    static final String VENDOR = "vendor@example.com", VENDOR_PW = "Vendor1234";

    /** Signs the vendor in and opens the inventory. */
    static DrawerActivity inventory() {
        // Every test in this class signs in as this vendor, so the seeded stones UD-101 to UD-106
        // are its own.
        DrawerActivity drawer = signIn(VENDOR, VENDOR_PW);
        openRow(drawer, "Inventory");
        // The fragment is looked up again inside the condition because the ViewPager may not have
        // attached it yet; the && stops requireView from being called on null. UD-102 stays online
        // in every test, so its row means the first page has loaded.
        idleUntil(() -> fragment(drawer, OnlineStoneListingFragment.class) != null
                && texts(fragment(drawer, OnlineStoneListingFragment.class).requireView()).contains("UD-102"));
        return drawer;
    }

    /** Opens the inventory hub of a stone from the Online tab by tapping its row (its 4Cs line). */
    static WaitingStoneDetailsActivity hub(DrawerActivity drawer, String stoneDetail) {
        // The row is tapped on its 4Cs text because tapping the stone id opens
        // StoneDetailsActivity instead, as browseInventoryTabsWithCountsAndStones shows.
        tapText(fragment(drawer, OnlineStoneListingFragment.class).requireView(), stoneDetail);
        return follow(drawer, WaitingStoneDetailsActivity.class);
    }

    @Test
    public void browseInventoryTabsWithCountsAndStones() {
        // An offer on 101 moves it to Waiting and an order on 103 moves it to Sold, so Online
        // keeps 4 of the 6 stones while All still counts 6.
        Seeds.offer(server.store(), "1", "1", new double[]{9000}, "101");
        Seeds.order(server.store(), "1", "Buy", "103");
        DrawerActivity drawer = inventory();
        idleUntil(() -> screen(drawer).contains("Online (4)"));
        String tabs = screen(drawer);
        assertTrue(tabs, tabs.contains("Waiting (1)") && tabs.contains("Sold (1)") && tabs.contains("All (6)"));
        String online = rows(list(fragment(drawer, OnlineStoneListingFragment.class).requireView(), R.id.rvWaitingInventory));
        assertTrue(online, online.contains("UD-102") && online.contains("UD-104") && online.contains("UD-105") && online.contains("UD-106"));
        assertFalse(online, online.contains("UD-101") || online.contains("UD-103"));
        // Page indexes used below: 0 Online, 1 Waiting, 2 Sold, 3 All, matching the fragment each
        // setCurrentItem waits for.
        refreshTwice(fragment(drawer, OnlineStoneListingFragment.class));

        ((ViewPager) drawer.findViewById(R.id.vpInventory)).setCurrentItem(1);
        idleUntil(() -> texts(fragment(drawer, WaitingStoneListingFragment.class).requireView()).contains("UD-101"));
        refreshTwice(fragment(drawer, WaitingStoneListingFragment.class));
        ((ViewPager) drawer.findViewById(R.id.vpInventory)).setCurrentItem(3);
        idleUntil(() -> texts(fragment(drawer, AllStoneListingFragment.class).requireView()).contains("UD-101"));
        refreshTwice(fragment(drawer, AllStoneListingFragment.class));
        ((ViewPager) drawer.findViewById(R.id.vpInventory)).setCurrentItem(2);
        idleUntil(() -> texts(fragment(drawer, SoldStoneListingFragment.class).requireView()).contains("UD-103"));
        refreshTwice(fragment(drawer, SoldStoneListingFragment.class));
        ((ViewPager) drawer.findViewById(R.id.vpInventory)).setCurrentItem(0);

        // the stone id opens the vendor's own detail page of the stone
        tapText(fragment(drawer, OnlineStoneListingFragment.class).requireView(), "UD-102");
        StoneDetailsActivity detail = follow(drawer, StoneDetailsActivity.class);
        // Opening from the inventory marks the detail intent with FROM_INVENTORY "1".
        assertEquals("1", detail.getIntent().getStringExtra("FROM_INVENTORY"));
        idleUntil(() -> screen(detail).contains("2201456790"));
    }

    @Test
    public void inventoryHubShowsOffersAndPriceTabs() {
        DrawerActivity drawer = inventory();
        // Stone 102 has no waiting offer here, so its hub opens from the Online tab.
        WaitingStoneDetailsActivity hub = hub(drawer, "Round 0.72ct G VS2 Very Good");
        idleUntil(() -> screen(hub).contains("Update price"));
        String s = screen(hub);
        assertTrue(s, s.contains(hub.getString(R.string.title_waiting_offers)) && s.contains(hub.getString(R.string.title_inventory_price)));
        // $4,200.00 is the saved asking carat price of 102, the same value
        // refusedPriceKeepsTheSavedPrices reads back as "4200".
        assertTrue(s, s.contains("2201456790") && s.contains("$4,200.00"));
    }
    /** Opens the hub of a stone from the Waiting tab. */
    static WaitingStoneDetailsActivity waitingHub(DrawerActivity drawer, String stoneDetail) {
        ((ViewPager) drawer.findViewById(R.id.vpInventory)).setCurrentItem(1);
        // Switches the pager to the Waiting tab and waits for its row before tapping it.
        idleUntil(() -> texts(fragment(drawer, WaitingStoneListingFragment.class).requireView()).contains(stoneDetail));
        tapText(fragment(drawer, WaitingStoneListingFragment.class).requireView(), stoneDetail);
        WaitingStoneDetailsActivity hub = follow(drawer, WaitingStoneDetailsActivity.class);
        // Returns only once the offers list has an adapter, so callers can read its rows at once.
        idleUntil(() -> fragment(hub, BidOffersFragment.class) != null
                && list(fragment(hub, BidOffersFragment.class).requireView(), R.id.rvWaitingStones).getAdapter() != null);
        return hub;
    }

    @Test
    public void waitingOffersAcceptOneRejectingTheOther() {
        Store store = server.store();
        // The seeded amounts are per carat and the rows show totals: 9000 × 1.01 ct = $9,090.00
        // and 9200 × 1.01 ct = $9,292.00.
        JsonObject low = Seeds.offer(store, "1", "1", new double[]{9000}, "101");
        JsonObject high = Seeds.offer(store, "3", "1", new double[]{9200}, "101");
        DrawerActivity drawer = inventory();
        WaitingStoneDetailsActivity hub = waitingHub(drawer, "Round 1.01ct E VVS2 Excellent");
        View offers = fragment(hub, BidOffersFragment.class).requireView();
        String shown = rows(list(offers, R.id.rvWaitingStones));
        assertTrue(shown, shown.contains("$9,090.00") && shown.contains("$9,292.00") && screen(hub).contains("Waiting (2)"));

        // rejecting asks first; "No" leaves the offer waiting
        rowWith(list(offers, R.id.rvWaitingStones), "$9,090.00").findViewById(R.id.btnReject).performClick();
        settle();
        assertTrue(dialogText(), dialogText().contains(hub.getString(R.string.confirm_reject_bid)));
        inDialog(hub.getString(R.string.dialog_no));
        // Choosing No in the confirmation leaves the offer state untouched in the store.
        assertEquals("waiting", Store.str(low, "state"));

        // accepting the higher bid (its popup) sells the stone to that buyer
        rowWith(list(offers, R.id.rvWaitingStones), "$9,292.00").findViewById(R.id.btnAccept).performClick();
        settle();
        inDialog("Yes");
        // Accepting opens a new hub for the stone, marked as sold by its INVENTORY_TYPE extra.
        WaitingStoneDetailsActivity sold = follow(hub, WaitingStoneDetailsActivity.class);
        assertEquals("sold", sold.getIntent().getStringExtra("INVENTORY_TYPE"));
        // Buyer "3" made the accepted offer, so the order and the notification both land on that
        // user, while the lower bid is closed as rejected.
        synchronized (store) {
            assertEquals("accepted", Store.str(high, "state"));
            assertEquals("rejected", Store.str(low, "state"));
            assertEquals(1, store.orders("3").size());
            assertTrue(store.notifications("3").toString().contains("Offer accepted"));
        }
        // Both offers have left the waiting state, so the first hub's count drops to zero.
        idleUntil(() -> screen(hub).contains("Waiting (0)"));
    }
    /** An offer already answered, as it stays in the store (state and label). */
    static JsonObject closed(JsonObject offer, String state, String label) {
        // Sets the state and its shown label together and returns the same offer, so a call can
        // wrap Seeds.offer directly.
        synchronized (server.store()) {
            offer.addProperty("state", state);
            offer.addProperty("offer_status", label);
        }
        return offer;
    }

    @Test
    public void oldOffersListTheAnsweredOnes() {
        // Old offers also show totals for the 0.72 ct stone: 3900 × 0.72 = $2,808.00 and 3950 ×
        // 0.72 = $2,844.00.
        closed(Seeds.offer(server.store(), "1", "1", new double[]{3900}, "102"), "rejected", "Rejected");
        closed(Seeds.offer(server.store(), "3", "1", new double[]{3950}, "102"), "expired", "Expired");
        DrawerActivity drawer = inventory();
        WaitingStoneDetailsActivity hub = hub(drawer, "Round 0.72ct G VS2 Very Good");
        // Answered offers do not count as waiting, so the hub shows zero while the old-offer list
        // still holds both.
        idleUntil(() -> screen(hub).contains("Waiting (0)"));
        tap(hub, R.id.tvOldOffer);
        OldOfferActivity old = follow(hub, OldOfferActivity.class);
        idleUntil(() -> list(old.getWindow().getDecorView(), R.id.rvOldOffers).getAdapter() != null);
        String shown = rows(list(old.getWindow().getDecorView(), R.id.rvOldOffers));
        assertTrue(shown, shown.contains("Rejected") && shown.contains("Expired") && shown.contains("$2,808.00") && shown.contains("$2,844.00"));
    }

    @Test
    public void offerNotesShowTheMemoTermsOrNoInfo() {
        // The offer seeded with type "2" shows as the Memo row and the one with "1" as the Bid
        // row; only the memo gets days and a note.
        JsonObject memo = Seeds.offer(server.store(), "1", "2", new double[]{8600}, "104");
        synchronized (server.store()) {
            memo.addProperty("offer_memo_days", "7");
            memo.addProperty("offer_memo_note", "For a client viewing on Friday");
        }
        Seeds.offer(server.store(), "3", "1", new double[]{8400}, "104");
        DrawerActivity drawer = inventory();
        WaitingStoneDetailsActivity hub = waitingHub(drawer, "Oval 1.50ct F VS1 Very Good");
        RecyclerView offers = list(fragment(hub, BidOffersFragment.class).requireView(), R.id.rvWaitingStones);

        // Tapping the offer-type label opens OfferNotesFragment for that row.
        rowWith(offers, "Memo").findViewById(R.id.tvOfferType).performClick();
        settle();
        OfferNotesFragment notes = fragment(hub, OfferNotesFragment.class);
        String text = texts(notes.requireView());
        assertTrue(text, text.contains("7") && text.contains("For a client viewing on Friday"));
        // The memo's notes are dismissed first so the next lookup by class finds the bid's notes.
        notes.dismiss();
        settle();

        // a bid without an inspection has nothing to show
        rowWith(offers, "Bid").findViewById(R.id.tvOfferType).performClick();
        settle();
        View bidNotes = fragment(hub, OfferNotesFragment.class).requireView();
        assertEquals(View.VISIBLE, bidNotes.findViewById(R.id.tvNoInfo).getVisibility());

        // the offer comes back whole when the system restores the notes from a parcel
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(fragment(hub, OfferNotesFragment.class).getArguments());
        parcel.setDataPosition(0);
        WaitingOffer restored = parcel.readBundle(WaitingOffer.class.getClassLoader()).getParcelable(OfferNotesFragment.OFFER);
        assertTrue(restored.isBidOffer());
        // The bid was seeded with one price, so exactly one comes back after the round trip.
        assertEquals(1, restored.getOfferPrices().size());
    }

    /** Types a price the way a user does: focus the field, type, leave it. */
    static void enterPrice(View page, int field, String value) {
        // Focus moves to the other price field after typing so the edited field loses focus, the
        // way a user leaves it.
        EditText input = page.findViewById(field);
        input.requestFocus();
        input.setText(value);
        page.findViewById(field == R.id.etInput1 ? R.id.etInput2 : R.id.etInput1).requestFocus();
        settle();
    }

    @Test
    public void updateAskingAndMinimumPrice() {
        DrawerActivity drawer = inventory();
        WaitingStoneDetailsActivity hub = hub(drawer, "Round 0.72ct G VS2 Very Good");
        // Waits until the asking field has been filled from the server before changing anything.
        idleUntil(() -> fragment(hub, UpdatePriceFragment.class) != null
                && ((EditText) fragment(hub, UpdatePriceFragment.class).requireView().findViewById(R.id.etInput1)).getText().length() > 0);
        View page = fragment(hub, UpdatePriceFragment.class).requireView();

        // an empty field is refused before anything is sent
        ((EditText) page.findViewById(R.id.etInput2)).setText("");
        page.findViewById(R.id.btnUpdatePrice).performClick();
        settle();
        assertTrue(dialogText(), dialogText().contains(hub.getString(R.string.invalid_stone_price)));
        inDialog("OK");

        // The store keeps the total beside the carat price: 4100 × 0.72 ct = 2952.00.
        enterPrice(page, R.id.etInput1, "4100");
        enterPrice(page, R.id.etInput2, "3900");
        page.findViewById(R.id.btnUpdatePrice).performClick();
        settle();
        idleUntil(() -> toast().contains("UD-102"));
        synchronized (server.store()) {
            JsonObject stone = server.store().stone("102");
            assertEquals("4100.00", Store.str(stone, "prodprice_ask_carat_price"));
            assertEquals("2952.00", Store.str(stone, "prodprice_ask_total_price"));
            assertEquals("3900.00", Store.str(stone, "prodprice_vendor_min_carat_price"));
        }
    }
    @Test
    public void refusedPriceKeepsTheSavedPrices() {
        DrawerActivity drawer = inventory();
        WaitingStoneDetailsActivity hub = hub(drawer, "Round 0.72ct G VS2 Very Good");
        idleUntil(() -> fragment(hub, UpdatePriceFragment.class) != null
                && ((EditText) fragment(hub, UpdatePriceFragment.class).requireView().findViewById(R.id.etInput1)).getText().length() > 0);
        View page = fragment(hub, UpdatePriceFragment.class).requireView();
        // A minimum of 4500 is above the saved asking price of 4200, so the server refuses and
        // both fields show the saved $4,200.00 again.
        enterPrice(page, R.id.etInput2, "4500");
        page.findViewById(R.id.btnUpdatePrice).performClick();
        settle();
        idleUntil(() -> dialogText().contains("The minimum price cannot be above the asking price."));
        assertEquals("$4,200.00", ((EditText) page.findViewById(R.id.etInput1)).getText().toString());
        assertEquals("$4,200.00", ((EditText) page.findViewById(R.id.etInput2)).getText().toString());
        // The stored value keeps its unformatted "4200", showing nothing was written.
        assertEquals("4200", Store.str(server.store().stone("102"), "prodprice_ask_carat_price"));
    }

    // A price still being typed (its field keeps the focus) is the one sent on Update.
    @Test
    public void updateSendsPriceStillBeingTyped() {
        WaitingStoneDetailsActivity hub = hub(inventory(), "Round 0.72ct G VS2 Very Good");
        idleUntil(() -> fragment(hub, UpdatePriceFragment.class) != null
                && ((EditText) fragment(hub, UpdatePriceFragment.class).requireView().findViewById(R.id.etInput1)).getText().length() > 0);
        View page = fragment(hub, UpdatePriceFragment.class).requireView();
        // Unlike enterPrice, focus stays on the asking field, so the value is sent without a focus
        // change.
        EditText asking = page.findViewById(R.id.etInput1);
        asking.requestFocus();
        asking.setText("4300");
        page.findViewById(R.id.btnUpdatePrice).performClick();
        idleUntil(() -> toast().contains("UD-102"));
        assertEquals("4300.00", Store.str(server.store().stone("102"), "prodprice_ask_carat_price"));
    }

    @Test
    public void offerAndInventoryRules() {
        String vendor = token(VENDOR, VENDOR_PW), buyer = token("buyer@example.com", "Buyer1234");
        JsonObject offer = Seeds.offer(server.store(), "1", "1", new double[]{9000}, "101");
        String id = Store.str(offer, "offer_id");
        // only vendors have an inventory, and only their own stones
        assertEquals("0: Only vendors have an inventory.", outcome(call(buyer, "POST", "inventories/count")));
        assertEquals("2", call(null, "POST", "inventories/count").get("status").getAsString());
        // Only known inventory type names are accepted; "reserved" is refused.
        assertEquals("0: Unknown inventory type.", outcome(call(vendor, "POST", "inventories/search", "type", "reserved", "page", "1")));
        // the buyer cannot accept the own price; terms must be accepted
        assertEquals("0: The price on the table is your own; wait for the other party to answer.",
                outcome(call(buyer, "POST", "negotiations/acceptOffer", "offer_id", id, "terms_conditions", "1")));
        assertEquals("0: Please accept the terms and conditions.", outcome(call(vendor, "POST", "negotiations/acceptOffer", "offer_id", id)));
        // an offer past its time is closed and cannot be accepted
        synchronized (server.store()) {
            // Moves the offer's expiry to Seeds.time(-60_000); the server then reports it as
            // Expired instead of waiting.
            offer.addProperty("offer_expires_on", Seeds.time(-60_000));
        }
        assertEquals("0: This offer is no longer waiting (Expired).",
                outcome(call(vendor, "POST", "negotiations/acceptOffer", "offer_id", id, "terms_conditions", "1")));
        // a sold stone's price cannot change
        Seeds.order(server.store(), "1", "Buy", "103");
        // The order on 103 makes it sold, so its product form is refused, and the broker's token
        // cannot open stone 101 at all.
        assertEquals("0: This stone is sold; its price cannot change.", outcome(call(vendor, "GET", "inventories/product-form/103")));
        assertEquals("0: This stone is not in your inventory.",
                outcome(call(token("broker@example.com", "Broker1234"), "GET", "inventories/product-form/101")));
    }
}
