/*
 * Exercises the shared basket reached through a deep link, its bulk buy, delete, export and memo
 * actions, and the broker's report of shared stones. openBasket signs in with the link so that the
 * drawer forwards to the basket screen. select ticks rows by stone id, and basketItems reads the
 * first basket stored on the server. Results are checked in toasts, dialogs, started intents,
 * server records and the files written to Downloads.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import uni.diamonds.R;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.share_basket.MemoBasketPaymentActivity;
import uni.diamonds.ui.share_basket.ShareBasketActivity;
import uni.diamonds.ui.share_stone.ShareStoneFragment;

/** The shared basket and its actions, its memo payment, and the broker's shared-stone report. */
public class TradeShareJobsTest extends TradeJobs {

    /** Opens the basket of the link as the start does: sign-in with the deep link, drawer, basket screen. */
    static ShareBasketActivity openBasket(String key) {
        // The link is built from the server's base URL with the API path removed, ending in
        // /share-basket/listing/<key>. Passing it at sign-in makes the drawer open the basket.
        DrawerActivity drawer = launch(DrawerActivity.class, signIn(BUYER, password(BUYER), server.baseUrl().replace("/api/1.02/", "")
                + "/share-basket/listing/" + key));
        ShareBasketActivity basket = follow(drawer, ShareBasketActivity.class);
        RecyclerView list = basket.findViewById(R.id.rvShareStone);
        // The adapter counts a footer, so more than one item means at least one basket item has
        // loaded.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return basket;
    }

    /** The basket's row (one stone or a pair) holding that stone id, scrolled into view. */
    static View row(ShareBasketActivity basket, String stoneId) {
        // rowWith finds the row by its texts. A pair's row matches the id of either of its stones.
        return rowWith(basket.findViewById(R.id.rvShareStone), stoneId);
    }

    static void select(ShareBasketActivity basket, String... stoneIds) {
        for (String id : stoneIds) {
            row(basket, id).findViewById(R.id.chSelectParent).performClick();
            // settle after each tap so that the row's state is updated before the next row is
            // looked up.
            settle();
        }
    }

    static JsonArray basketItems() {
        // Locks the store, as serverList does, and deep-copies the items so that later server
        // changes leave the test's copy alone. The first stored basket is the SPRING24 basket
        // these tests open.
        synchronized (server.store()) {
            return server.store().global("share_baskets").get(0).getAsJsonObject().getAsJsonArray("items").deepCopy();
        }
    }

    @Test
    public void openASharedBasket() {
        ShareBasketActivity basket = openBasket("SPRING24");
        // The screen title is the basket's name.
        assertEquals("Spring picks", basket.getTitle().toString());
        RecyclerView list = basket.findViewById(R.id.rvShareStone);
        assertEquals(4 + 1, list.getAdapter().getItemCount()); // four items and the footer
        // a link to no basket: the drawer says so and opens nothing
        DrawerActivity drawer = launch(DrawerActivity.class, signIn(BUYER, password(BUYER), server.baseUrl() + "share-basket/listing/NOPE"));
        idleUntil(() -> dialogs().contains("This basket link is not valid."));
        // nextStarted is null, so the drawer started no basket screen for the unknown key.
        assertNull(nextStarted(drawer));
    }

    @Test
    public void workASharedBasket() throws Exception {
        ShareBasketActivity basket = openBasket("SPRING24");
        // a bulk action with nothing selected only asks for a selection
        tap(basket, R.id.ivBuy);
        // Without a selection the buy icon only shows a toast and starts nothing.
        assertEquals(basket.getString(R.string.stone_alert), toast());
        select(basket, "UD-101", "UD-104");
        tap(basket, R.id.ivBuy);
        // nextStarted returns the intent without launching it, so its extras can be read directly.
        Intent buy = nextStarted(basket);
        assertEquals(StonePaymentActivity.class.getName(), buy.getComponent().getClassName());
        String items = buy.getStringExtra("PAYMENT_PARAM");
        // The payment items hold only the two ticked stones.
        assertTrue(items, items.contains("\"101\"") && items.contains("\"104\"") && !items.contains("\"102\""));
        // Delete acts on the stones still ticked, 101 and 104.
        tap(basket, R.id.ivDelete);
        assertTrue(dialogs(), dialogs().contains(basket.getString(R.string.delete_confrim)));
        tapInDialogs(basket.getString(R.string.dialog_yes));
        idleUntil(() -> screen(basket).contains("UD-102"));
        // Four items minus the two deleted leaves two.
        assertEquals(2, basketItems().size());
        assertTrue(screen(basket), !screen(basket).contains("UD-101"));
        // the export menu writes what the basket holds now to Downloads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fragment's menu handler is called directly with a menu item built for the test.
        basket.getSupportFragmentManager().findFragmentById(R.id.basketContainer)
                .onOptionsItemSelected(new RoboMenuItem(R.id.actionImportExcel));
        java.io.File xlsx = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "Share_basket.xlsx");
        // The file may be written after the call returns, so the test waits for it to exist.
        idleUntil(xlsx::exists);
        // An .xlsx file is a zip archive, and the first sheet's cells are in
        // xl/worksheets/sheet1.xml.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(xlsx)) {
            String sheet = new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8);
            // The sheet holds what is left after the delete: UD-102 and UD-108 are there, UD-101
            // is not.
            assertTrue(sheet, sheet.contains("UD-102") && sheet.contains("UD-108") && !sheet.contains("UD-101"));
        }
    }

    @Test
    public void takeBasketStonesOnMemo() {
        ShareBasketActivity basket = openBasket("SPRING24");
        select(basket, "UD-101", "UD-102");
        tap(basket, R.id.ivMemo);
        MemoBasketPaymentActivity memo = follow(basket, MemoBasketPaymentActivity.class);
        // $12,922.00 is the total of the two selected stones.
        idleUntil(() -> screen(memo).contains("$12,922.00"));
        ((CheckBox) memo.findViewById(R.id.cbBidTerms)).setChecked(true);
        type(memo, R.id.txtDays, "3");
        type(memo, R.id.txtDays, ""); // typed and cleared again: no days
        // no days chosen: the screen names the limit and sends nothing
        tap(memo, R.id.flPlaceOrder);
        // The message template's {0} is filled with 15, the day limit.
        assertTrue(dialogs(), dialogs().contains(memo.getString(R.string.memo_days_error).replace("{0}", "15")));
        tap(memo, R.id.ivPlusDays);
        // Two taps of plus from the cleared field give 2 days, which the stored offer confirms.
        tap(memo, R.id.ivPlusDays);
        tap(memo, R.id.flPlaceOrder);
        idleUntil(() -> dialogs().contains("Your memo request is sent."));
        JsonArray offers = serverList("1", "offers");
        // After the request the buyer has two offers, and the second records the 2 memo days.
        assertEquals(2, offers.size());
        assertEquals("2", str(offers.get(1), "offer_memo_days"));
        // The memo screen sets a flag on ShareBasketActivity's companion once the request is
        // placed.
        assertTrue(ShareBasketActivity.Companion.getMemoPlaced());
    }

    @Test
    public void brokersReportOfSharedStones() throws Exception {
        // The report is a broker's screen, so this test signs in as the broker.
        DrawerActivity drawer = signIn(BROKER, password(BROKER));
        openRow(drawer, drawer.getString(R.string.nav_title_share_stone));
        RecyclerView list = drawer.findViewById(R.id.rvShareStoneReport);
        // Three shares before any filter is applied.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // only the shares from 5 February on
        tap(drawer, R.id.tvFilter);
        ((EditText) inDialogs(R.id.etFromDate)).setText("05-02-2024");
        inDialogs(R.id.btnSearch).performClick();
        // The from-date filter leaves two rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list), texts(list).contains("HRD-88231") && texts(list).contains("$78,400.00"));
        ShareStoneFragment report = (ShareStoneFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // export without the storage permission: the user is told, nothing is written
        report.onOptionsItemSelected(new RoboMenuItem(R.id.actionImportExcel));
        // Request code 1 with a denied result is passed straight to the handler, acting as the
        // user refusing the permission.
        report.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Only a toast appears, and the file is written later only after the grant.
        assertEquals(drawer.getString(R.string.permission_denied), toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.actionImportExcel));
        java.io.File csv = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "Share_report.csv");
        // The export may finish after the call returns, so the test waits for the file.
        idleUntil(csv::exists);
        String text = new String(java.nio.file.Files.readAllBytes(csv.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // The pair is written as its two ids joined by " / ", and 2201456789 must not appear in
        // the file.
        assertTrue(text, text.contains("HRD-88231") && text.contains("IGI-550101 / IGI-550102") && !text.contains("2201456789"));
    }
}
