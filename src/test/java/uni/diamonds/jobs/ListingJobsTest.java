package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import uni.diamonds.R;
import uni.diamonds.ui.bid_process.bid_calculator.BidCalculatorActivity;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.listing.SearchListing;
import uni.diamonds.ui.listing.single_stone.comparison.CompareDetailsActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** The stone listing — browse, sort, save the search, cart, favourite, notify me, share, compare. */
public class ListingJobsTest extends BuyerJobs {

    /** Signs in, searches the round stones of the landing category and opens their listing. */
    static SearchListing roundListing() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        clickText(drawer, "Round");
        tap(drawer, R.id.flSearch);
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "C-101", "C-103", "C-107");
        return listing;
    }

    static RecyclerView stones(SearchListing listing) {
        return listing.findViewById(R.id.rvStones);
    }

    /** Texts of the row at that position of the listing. */
    static String row(SearchListing listing, int position) {
        return texts(stones(listing).getLayoutManager().findViewByPosition(position));
    }

    /** Rows come cheapest first (the buyer's default sort); a row opens the stone, a pair row the pair. */
    @Test
    public void browseListing() {
        SearchListing listing = roundListing();
        assertTrue(row(listing, 0).contains("C-102"));
        assertTrue(row(listing, 1).contains("C-107") && row(listing, 1).contains("C-108"));
        tap(listing, R.id.tvViewType);
        waitFor(listing, "List", "C-101");
        clickInRow(stones(listing), "C-101", R.id.llStone);
        Intent stone = nextStarted(listing);
        assertEquals(StoneDetailsActivity.class.getName(), stone.getComponent().getClassName());
        assertEquals("101", stone.getStringExtra("OWNERSHIP_ID"));
        clickInRow(stones(listing), "C-107", R.id.llStone);
        Intent pair = nextStarted(listing);
        assertEquals(PairDetailsActivity.class.getName(), pair.getComponent().getClassName());
        assertEquals("202", pair.getStringExtra("PAIR_ID"));
    }

    /** Check: a category with nothing in stock closes the listing with the server's message. */
    @Test
    public void emptyListingShowsTheServersMessage() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        openRow(drawer, "Auction Week");
        idleUntil(() -> dialogText().contains("No stones match your search."));
    }

    /** "Sort by" reorders the list from page 1; "Clear sorting" goes back to the default order. */
    @Test
    public void sortListing() {
        SearchListing listing = roundListing();
        tap(listing, R.id.tvSortBy);
        View sheet = bottomSheet();
        clickText(sheet, "Price: high to low");
        waitFor(listing, "C-103");
        idleUntil(() -> row(listing, 0).contains("C-103"));
        assertTrue(row(listing, 1).contains("C-101"));
        // the checked option tapped again clears the sort (back to the default order)
        tap(listing, R.id.tvSortBy);
        clickText(bottomSheet(), "Price: high to low");
        idleUntil(() -> row(listing, 0).contains("C-102"));
        tap(listing, R.id.tvSortBy);
        clickText(bottomSheet(), "Price: high to low");
        idleUntil(() -> row(listing, 0).contains("C-103"));
        tap(listing, R.id.tvSortBy);
        sheet = bottomSheet();
        sheet.findViewById(R.id.clearSorting).performClick();
        settle();
        idleUntil(() -> row(listing, 0).contains("C-102"));
    }

    /** "Save search" keeps the search on the server; saving it again is refused. */
    @Test
    public void saveSearch() {
        SearchListing listing = roundListing();
        tap(listing, R.id.tvSaveSearch);
        idleUntil(() -> toast().contains("Your search was saved"));
        JsonArray saved;
        synchronized (server.store()) {
            saved = server.store().savedSearches("1").deepCopy();
        }
        assertEquals(1, saved.size());
        JsonObject params = saved.get(0).getAsJsonObject().getAsJsonObject("ssearch_parameters");
        assertEquals("[\"1\"]", params.get("shape").toString());
        assertEquals("1", params.get("tscat_id").getAsString());
        tap(listing, R.id.tvSaveSearch);
        idleUntil(() -> toast().contains("already saved"));
    }

    /** Selected rows (a stone and a pair) go to the cart; sending them again adds nothing. */
    @Test
    public void addSelectedToCart() {
        SearchListing listing = roundListing();
        clickInRow(stones(listing), "C-101", R.id.rbSelect);
        clickInRow(stones(listing), "C-107", R.id.rbSelect);
        assertEquals(View.VISIBLE, listing.findViewById(R.id.llShare).getVisibility());
        tap(listing, R.id.ivCart);
        idleUntil(() -> toast().contains("2 items added to your cart"));
        JsonArray cart = userList("cart");
        assertEquals(2, cart.size());
        assertEquals("202", cart.get(0).getAsJsonObject().get("item_id").getAsString());
        assertEquals("2", cart.get(0).getAsJsonObject().get("item_type").getAsString());
        assertEquals("101", cart.get(1).getAsJsonObject().get("item_id").getAsString());
        tap(listing, R.id.ivCart);
        idleUntil(() -> toast().contains("already in your cart"));
        assertEquals(2, userList("cart").size());
    }

    /** The heart of a row marks the stone as favourite, a second tap unmarks it. */
    @Test
    public void markFavourite() {
        SearchListing listing = roundListing();
        clickInRow(stones(listing), "C-102", R.id.cbFavorite);
        idleUntil(() -> toast().contains("UD-102 was added to your favourites"));
        assertEquals(2, userList("favourites").size());
        clickInRow(stones(listing), "C-102", R.id.cbFavorite);
        idleUntil(() -> toast().contains("Removed from your favourites"));
        assertEquals(1, userList("favourites").size());
    }

    /** A stone under offer shows only "Notify"; tapping it registers the alert, a second tap is refused. */
    @Test
    public void notifyMeAboutLockedStone() {
        synchronized (server.store()) {
            server.store().stone("102").addProperty("product_locked_offer_id", "3001");
        }
        SearchListing listing = roundListing();
        assertFalse(screen(listing).contains("C-102"));
        clickInRow(stones(listing), "Notify me", R.id.btnNotify);
        idleUntil(() -> toast().contains("We will notify you when UD-102 is available again."));
        JsonArray alerts = userList("product_alerts");
        assertEquals(1, alerts.size());
        assertEquals("502", alerts.get(0).getAsJsonObject().get("product_id").getAsString());
        clickInRow(stones(listing), "Notify me", R.id.btnNotify);
        idleUntil(() -> toast().contains("already be notified"));
    }

    /** The selected stones are shared as a link through the share sheet. */
    @Test
    public void shareSelectedAsLink() {
        SearchListing listing = roundListing();
        clickInRow(stones(listing), "C-101", R.id.rbSelect);
        clickInRow(stones(listing), "C-103", R.id.rbSelect);
        tap(listing, R.id.ivShare);
        Intent[] chooser = new Intent[1];
        idleUntil(() -> (chooser[0] = nextStarted(listing)) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String url = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(url, url.contains("/stone-share/"));
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains("UD-101, UD-103"));
        JsonArray shares;
        synchronized (server.store()) {
            shares = server.store().global("stone_shares").deepCopy();
        }
        JsonObject last = shares.get(shares.size() - 1).getAsJsonObject();
        assertEquals(url, last.get("url").getAsString());
        assertEquals(2, last.getAsJsonArray("items").size());
    }

    /** Two selected stones open side by side; one alone asks for two. */
    @Test
    public void compareTwoStones() {
        SearchListing listing = roundListing();
        clickInRow(stones(listing), "C-101", R.id.rbSelect);
        tap(listing, R.id.ivCompare);
        assertEquals("Please select at least two stones", toast());
        clickInRow(stones(listing), "C-103", R.id.rbSelect);
        tap(listing, R.id.ivCompare);
        CompareDetailsActivity compare = follow(listing, CompareDetailsActivity.class);
        waitFor(compare, "UD-101", "UD-103");
        // Proceed opens the sheet of both stones; its bid opens the calculator
        tap(compare, R.id.btnProceed);
        bottomSheet().findViewById(R.id.btnBidSecond).performClick();
        follow(compare, BidCalculatorActivity.class);
    }
}
