package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;

import com.google.gson.JsonObject;

import uni.diamonds.ui.search.basic_search.carat.CaratFilterFragment;
import uni.diamonds.ui.search.basic_search.price.PriceFilterFragment;

import uni.diamonds.R;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.listing.SearchListing;

/** The search form and its filters, pair search, search request, quick and voice search, refine, the filter cache. */
public class SearchJobsTest extends BuyerJobs {

    /** The buyer lands on the first category's form, picks a shape and sees the matching stones. */
    @Test
    public void searchByForm() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        clickText(drawer, "Round");
        tap(drawer, R.id.flSearch);
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "C-101", "C-102", "C-103", "C-107", "C-108");
        assertFalse(screen(listing).contains("C-104"));
    }

    /** Check: a carat "To" below "From" goes back to the largest carat when the keyboard closes. */
    @Test
    public void caratToBelowFromIsReset() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        tap(drawer, R.id.rbCarat);
        settle();
        tap(drawer, R.id.rbAdvance);
        type(drawer, R.id.etCaratRangeFrom, "2.00");
        type(drawer, R.id.etCaratRangeTo, "1.00");
        fragment(drawer, CaratFilterFragment.class).onVisibilityChanged(false);
        assertEquals("2.05", ((EditText) drawer.findViewById(R.id.etCaratRangeTo)).getText().toString());
        tap(drawer, R.id.btnAddCaratRange); // the range added is listed under the fields
        waitFor(drawer, "2.00 - 2.05");
        tap(drawer, R.id.flSearch);
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "C-103");
        assertFalse(screen(listing).contains("C-101"));
    }

    /** Check: lowering only the upper end of the price narrows the search. */
    @Test
    public void priceUpperEndAloneNarrowsTheSearch() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        clickText(drawer, "Round");
        tap(drawer, R.id.rbPrice);
        ((EditText) fragment(drawer, PriceFilterFragment.class).requireView().findViewById(R.id.etTo)).setText("5000");
        tap(drawer, R.id.flSearch);
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "C-102", "C-107", "C-108");
        assertFalse(screen(listing).contains("C-101"));
    }

    /** The drawer's pair search lists the pairs of every category. */
    @Test
    public void pairSearch() {
        DrawerActivity drawer = signInBuyer();
        openRow(drawer, "Pair Search");
        waitFor(drawer, "Emerald");
        tap(drawer, R.id.flSearch);
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "Pair Search", "C-105", "C-106", "C-107", "C-108");
        assertFalse(screen(listing).contains("C-101"));
    }

    /** Nothing matches, the buyer asks for such stones with a price and a note. */
    @Test
    public void searchRequestWhenNothingMatches() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        clickText(drawer, "Emerald");
        tap(drawer, R.id.flSearch);
        idleUntil(() -> dialogText().contains("No stones found for this search"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(drawer, "Round Brilliants", "Emerald");
        android.view.View sheet = fragment(drawer, uni.diamonds.ui.search.search_request.SearchRequestFragment.class).requireView();
        sheet.findViewById(R.id.btnSendRequest).performClick();
        ((EditText) sheet.findViewById(R.id.etSRCarat)).setText("5200");
        EditText rap = sheet.findViewById(R.id.etSRRap);
        for (char c : "-12.345".toCharArray()) rap.append(String.valueOf(c)); // typed key by key
        ((EditText) sheet.findViewById(R.id.etSRComment)).setText("Two matching emeralds");
        sheet.findViewById(R.id.btnSendRequest).performClick();
        idleUntil(() -> toast().contains("request has been sent"));
        JsonObject request;
        synchronized (server.store()) {
            request = server.store().list("1", "search_requests").get(0).getAsJsonObject();
        }
        assertEquals("5200", request.get("psreq_carat_price").getAsString());
        assertEquals("Two matching emeralds", request.get("psreq_buyer_comments").getAsString());
        assertTrue(request.get("psreq_search_criteria").getAsString().contains("\"shape[0]\":\"4\""));
        // The rap field takes two decimals at most (DecimalDigitsInputFilter).
        assertEquals("-12.34", request.get("psreq_rapnet").getAsString());
    }

    /** The quick-search dialog of the toolbar (its view). */
    static android.view.View quickSearchDialog(DrawerActivity drawer) {
        org.robolectric.Shadows.shadowOf(drawer).clickMenuItem(R.id.actionSearch);
        settle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A stone ID typed in the toolbar's quick search lists that stone; without an ID the field asks for one. */
    @Test
    public void quickSearchByStoneId() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        android.view.View dialog = quickSearchDialog(drawer);
        dialog.findViewById(R.id.btnSearchStone).performClick();
        settle();
        CharSequence error = ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tilStoneId)).getError();
        assertTrue(String.valueOf(error), error != null && error.toString().contains("required"));
        assertEquals(null, nextStarted(drawer));
        ((EditText) dialog.findViewById(R.id.etStoneID)).setText("UD-104");
        dialog.findViewById(R.id.btnSearchStone).performClick();
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "Quick Search Result", "C-104", "Oval 1.50");
        assertFalse(screen(listing).contains("C-101"));
    }

    /** A sentence typed on the voice-search screen becomes a search; a blank one is not sent. */
    @Test
    public void voiceSearch() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        quickSearchDialog(drawer).findViewById(R.id.tvHeader).performClick();
        uni.diamonds.ui.voice_search.VoiceSearchActivity voice = follow(drawer, uni.diamonds.ui.voice_search.VoiceSearchActivity.class);
        type(voice, R.id.etSearchQuery, "   ");
        tap(voice, R.id.btnSearch);
        settle();
        assertEquals(null, nextStarted(voice));
        type(voice, R.id.etSearchQuery, "Round diamonds around 1 carat in E or F colour");
        tap(voice, R.id.btnSearch);
        SearchListing listing = follow(voice, SearchListing.class);
        waitFor(listing, "Quick Search Result", "C-101", "Round 1.01");
        assertFalse(screen(listing).contains("C-102"));
    }

    /** "Filter" on a category listed straight away opens that category's search form, whose search lists again. */
    @Test
    public void refineDirectListing() {
        synchronized (server.store()) {
            server.store().stone("104").addProperty("tscat_id", "3");
            server.store().stone("102").addProperty("tscat_id", "3");
        }
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        openRow(drawer, "Auction Week");
        waitFor(drawer, "C-104", "C-102");
        tap(drawer, R.id.tvFilter);
        uni.diamonds.ui.search.SearchActivity search = follow(drawer, uni.diamonds.ui.search.SearchActivity.class);
        waitFor(search, "Emerald");
        clickText(search, "Oval");
        tap(search, R.id.flSearch);
        SearchListing listing = follow(search, SearchListing.class);
        waitFor(listing, "Auction Week", "C-104");
        assertFalse(screen(listing).contains("C-102"));
    }

    /**
     * The filter-cache worker empties the cached search form. Nothing in the app enqueues it,
     * and WorkManager 2.3.4 cannot run next to the app's Room 2.1.0, so the test runs the worker
     * as WorkManager would: startWork on a background executor.
     */
    @Test
    public void filterCacheWorkerClearsTheCache() throws Exception {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        uni.diamonds.data.db.SearchDao dao = uni.diamonds.data.db.AppDatabase.Companion.getInstance(drawer).getSearchDao();
        java.util.concurrent.atomic.AtomicReference<java.util.List<uni.diamonds.data.db.SearchEntity>> rows = new java.util.concurrent.atomic.AtomicReference<>();
        dao.getSearchData().observeForever(rows::set);
        idleUntil(() -> rows.get() != null && !rows.get().isEmpty());
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(),
                androidx.work.Data.EMPTY, java.util.Collections.emptyList(), new androidx.work.WorkerParameters.RuntimeExtras(), 1,
                java.util.concurrent.Executors.newSingleThreadExecutor(), null, androidx.work.WorkerFactory.getDefaultWorkerFactory(), null, null);
        androidx.work.ListenableWorker.Result result = new uni.diamonds.ui.search.SearchWorker(drawer, params).startWork().get();
        assertEquals(androidx.work.ListenableWorker.Result.success(), result);
        idleUntil(() -> rows.get().isEmpty());
    }
}
