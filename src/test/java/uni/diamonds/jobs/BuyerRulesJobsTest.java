package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.listing.SearchListing;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.search.SearchActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/** Rules and error paths the search, listing and detail jobs rest on. */
public class BuyerRulesJobsTest extends BuyerJobs {

    /** The search form comes from the server once; while unchanged ("5") the next form is read from the Room cache. */
    @Test
    public void unchangedSearchFormComesFromTheCache() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        String saved = DataManager.getInstance().getSharedPrefs(drawer).getString("LAST_SEARCH_UPDATE_DATE");
        assertEquals("2024-02-01 08:00:00", saved);
        synchronized (server.store()) {
            // Were the form fetched again, its option lists would now lack Emerald.
            server.store().seed().getAsJsonObject("lookups").getAsJsonArray("shape").remove(3);
        }
        openRow(drawer, "Pair Search");
        waitFor(drawer, "Pair Search", "Emerald", "Cushion");
    }

    /** A saved search's listing reopens its form with the saved choices; the search runs again from there. */
    @Test
    public void savedSearchReopensItsForm() {
        BuyerListsJobsTest.saveSearch("701", "Round Brilliants: Round; F", "Round Brilliants",
                "{\"tscat_id\":\"1\",\"stone_search_type\":1,\"shape\":[\"1\"],\"color_white\":[\"3\"]}");
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        openRow(drawer, "Saved Searches");
        clickText(drawer, "Round Brilliants: Round; F");
        SearchListing listing = follow(drawer, SearchListing.class);
        waitFor(listing, "C-107", "C-108");
        tap(listing, R.id.tvFilter);
        SearchActivity search = follow(listing, SearchActivity.class);
        waitFor(search, "Emerald");
        tap(search, R.id.flSearch);
        SearchListing again = follow(search, SearchListing.class);
        waitFor(again, "C-107", "C-108");
        assertEquals(false, screen(again).contains("C-101"));
    }

    /** A broker adds a mark-up and a note to a shared link; the share keeps them. */
    @Test
    public void brokerSharesWithMarkUp() {
        signIn("broker@example.com", "Broker1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoneDetailsActivity.class)
                .putExtra("TSCAT_ID", "1").putExtra("OWNERSHIP_ID", "103");
        StoneDetailsActivity detail = launch(StoneDetailsActivity.class, intent);
        waitFor(detail, "UD-103");
        tap(detail, R.id.ivShare);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.etIncreaseValue)).setText("5");
        ((EditText) popup.findViewById(R.id.etIncreaseNote)).setText("Best cut of the week");
        popup.findViewById(R.id.btnShare).performClick();
        Intent[] chooser = new Intent[1];
        idleUntil(() -> (chooser[0] = nextStarted(detail)) != null);
        JsonArray shares;
        synchronized (server.store()) {
            shares = server.store().global("stone_shares").deepCopy();
        }
        JsonObject share = shares.get(shares.size() - 1).getAsJsonObject();
        assertEquals("3", share.get("user_id").getAsString());
        assertEquals("5", share.get("proshalog_increase_value").getAsString());
        assertEquals("Best cut of the week", share.get("proshalog_increase_note").getAsString());
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(share.get("url").getAsString(), text);
    }

    /** A stone the user cannot see answers "3": the page-not-found popup shows the server's words. */
    @Test
    public void unavailableStoneShowsPageNotFound() {
        synchronized (server.store()) {
            server.store().user("1").tradeshows.remove("1");
        }
        signInBuyer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoneDetailsActivity.class)
                .putExtra("TSCAT_ID", "1").putExtra("OWNERSHIP_ID", "101");
        launch(StoneDetailsActivity.class, intent);
        idleUntil(() -> dialogText().contains("This stone is no longer available."));
    }

    /** An expired session on a search sends the user back to the login screen. */
    @Test
    public void expiredSessionOnSearchLogsOut() {
        DrawerActivity drawer = signInBuyer();
        waitFor(drawer, "Emerald");
        synchronized (server.store()) {
            server.store().revokeToken(DataManager.getInstance().getToken());
        }
        tap(drawer, R.id.flSearch);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(drawer)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(toast().length() > 0);
    }
}
