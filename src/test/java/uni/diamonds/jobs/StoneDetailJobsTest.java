/*
 * Drives the buyer's stone and pair detail screens against the test server's in-memory store. Each
 * test may first edit a store record under the store's lock, then opens a screen through stone or
 * pair, which sign the buyer in before launching. It then checks the shown text, the action sheet
 * and what the screen starts: an activity, a download service or a view intent. Store edits come
 * before the launch so that the screen's first load already sees them.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import uni.diamonds.R;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.pair_stone.pair_stone_media.PairStoneMediaActivity;
import uni.diamonds.ui.stone_detail.single_stone.SingleStoneMedia;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;
import uni.diamonds.utils.DocDownloadService;

/** One stone (detail, media, downloads, vendor certificate) and one pair (detail, media). */
public class StoneDetailJobsTest extends BuyerJobs {

    /** Signs in and opens the stone as a listing row does. */
    static StoneDetailsActivity stone(String tscat, String ownershipId) {
        // Signing in first makes the detail request run with the buyer's session, so callers need
        // no sign-in of their own.
        signInBuyer();
        // The category id and the ownership id are the two extras a listing row hands over; "1"
        // with "101" is the seeded stone UD-101.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoneDetailsActivity.class)
                .putExtra("TSCAT_ID", tscat).putExtra("OWNERSHIP_ID", ownershipId);
        StoneDetailsActivity detail = launch(StoneDetailsActivity.class, intent);
        // settle lets the launch's loading finish, so callers can look for text or tap buttons
        // right away.
        settle();
        return detail;
    }

    /**
     * Same sequence as stone, but keyed by PAIR_ID and opening the pair screen; "2" with "201" is
     * the pair of UD-105 and UD-106.
     */
    static PairDetailsActivity pair(String tscat, String pairId) {
        signInBuyer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairDetailsActivity.class)
                .putExtra("TSCAT_ID", tscat).putExtra("PAIR_ID", pairId);
        PairDetailsActivity detail = launch(PairDetailsActivity.class, intent);
        settle();
        return detail;
    }

    /** The stone's data, then "Proceed" and "Add to cart" from its action sheet. */
    @Test
    public void viewStoneAndAddToCart() {
        StoneDetailsActivity detail = stone("1", "101");
        // waitFor takes several texts at once, here the id, the certificate number, shape,
        // clarity, price and section headings.
        waitFor(detail, "UD-101", "2201456789", "Round", "VVS2", "$9,898", "Price range", "Parameters", "Comments");
        // the price trend draws the stone's three seeded price changes
        waitFor(detail, "Asking price per carat of UD-101");
        assertEquals(3, ((LineChart) detail.findViewById(R.id.firstLineChart)).getData().getEntryCount());
        tap(detail, R.id.btnProceed);
        bottomSheet().findViewById(R.id.btnAddToCartFirst).performClick();
        // Adding to the cart is asynchronous, so the test waits for the toast before it reads the
        // store.
        idleUntil(() -> toast().contains("1 item added to your cart"));
        synchronized (server.store()) {
            // The cart holds the ownership id "101", not the display id UD-101, so a check against
            // the visible id would fail.
            assertEquals("101", server.store().cart("1").get(0).getAsJsonObject().get("item_id").getAsString());
        }
    }

    /** Check: while bidding has not opened, "Bid" counts down and does nothing. */
    @Test
    public void bidWaitsForItsTime() {
        synchronized (server.store()) {
            // Moving the stone's bid opening time into the future puts the sheet's Bid button into
            // its countdown state.
            server.store().stone("101").addProperty("bid_opens_on", Seeds.time(90_000L));
        }
        StoneDetailsActivity detail = stone("1", "101");
        waitFor(detail, "UD-101");
        tap(detail, R.id.btnProceed);
        TextView bid = bottomSheet().findViewById(R.id.btnBidFirst);
        idleUntil(() -> bid.getText().toString().startsWith("Bid in "));
        // A click during the countdown must start nothing, which the null check below proves.
        bid.performClick();
        settle();
        assertNull(nextStarted(detail));
    }

    /** A stone's video opens full screen from the slider. */
    @Test
    public void playStoneVideo() {
        // The video URL points at the test server, so the media screen can be checked against the
        // exact string.
        String video = server.baseUrl() + "media/stone-101";
        synchronized (server.store()) {
            server.store().stone("101").addProperty("video_url", video);
        }
        StoneDetailsActivity detail = stone("1", "101");
        waitFor(detail, "UD-101");
        detail.findViewById(R.id.ivVideoThumb).performClick();
        SingleStoneMedia media = follow(detail, SingleStoneMedia.class);
        assertEquals(video, media.getUrl());
        // A non-null player shows that the full-screen view created playback for the URL and did
        // not just show it.
        assertTrue(((com.google.android.exoplayer2.ui.PlayerView) media.findViewById(R.id.exoPLayer)).getPlayer() != null);
    }

    /** The lab certificate is downloaded into Downloads; once there, it is opened instead. */
    @Test
    public void downloadLabCertificate() throws Exception {
        // With both storage permissions granted, the tap on the certificate number reaches the
        // download and does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoneDetailsActivity detail = stone("1", "101");
        waitFor(detail, "UD-101");
        tap(detail, R.id.tvCertNo);
        // The tap only queues DocDownloadService, and Robolectric does not run queued services, so
        // the test builds it and delivers the intent itself.
        Intent download = shadowOf(detail).getNextStartedService();
        assertEquals(DocDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DocDownloadService.class, download).create().startCommand(0, 1);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                download.getStringExtra("FILE_NAME"));
        // The service writes the file off the main thread, so the test waits until the file
        // exists.
        idleUntil(file::exists);
        settle();
        // The saved name ends with the certificate number 2201456789 and the .pdf extension.
        assertTrue(file.getName().endsWith("2201456789.pdf"));
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Diamond Grading Report 2201456789"));
        // Tapping again with the file in place starts no service; it starts an ACTION_VIEW intent
        // to open the file.
        tap(detail, R.id.tvCertNo);
        assertNull(shadowOf(detail).getNextStartedService());
        assertEquals(Intent.ACTION_VIEW, nextStarted(detail).getAction());
    }

    /** A vendor certificate tile opens its description. */
    @Test
    public void viewVendorCertificate() {
        StoneDetailsActivity detail = stone("1", "101");
        waitFor(detail, "UD-101", "KP: ");
        // clickInRow finds the certificate row whose text holds "KP: " and clicks that row's value
        // view, which opens the description dialog.
        clickInRow(detail.findViewById(R.id.recCertificates), "KP: ", R.id.tvCertValue);
        assertTrue(dialogText(), dialogText().contains("Kimberley Process warranty"));
    }

    /** A pair shows both stones and their total; its bid waits for its time like a stone's. */
    @Test
    public void viewPair() {
        synchronized (server.store()) {
            // UD-105 is one of pair 201's stones, so delaying its bid makes the pair's Bid button
            // count down as well.
            server.store().stone("105").addProperty("bid_opens_on", Seeds.time(90_000L));
        }
        PairDetailsActivity detail = pair("2", "201");
        waitFor(detail, "UD-105", "UD-106", "2201456792", "2201456793", "Pear");
        // the Details section heads its columns with the stones' ids, then its caption rows
        clickText(detail, "Details");
        // Joined screen text must show the Details heading directly followed by the two stone ids
        // in column order.
        assertTrue(screen(detail), screen(detail).contains("Details\nUD-105\nUD-106\n"));
        tap(detail, R.id.btnProceed);
        TextView bid = bottomSheet().findViewById(R.id.btnBidFirst);
        idleUntil(() -> bid.getText().toString().startsWith("Bid in "));
    }

    /** The pair's media open with one tab per stone. */
    @Test
    public void viewPairMedia() {
        PairDetailsActivity detail = pair("2", "201");
        waitFor(detail, "UD-105", "UD-106");
        tap(detail, R.id.ivLoadMedia);
        // follow picks up the activity the media button started, and the check on it needs both
        // stone ids, one per tab.
        PairStoneMediaActivity media = follow(detail, PairStoneMediaActivity.class);
        waitFor(media, "UD-105", "UD-106");
    }
}
