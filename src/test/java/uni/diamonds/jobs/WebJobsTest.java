/*
 * Robolectric tests that drive signed-in screens against a stub server and check what reaches web
 * views, browser intents, notifications and the downloads folder. Each test sets up state through
 * inherited helpers and the server's store. It then fires clicks or web view client callbacks and
 * reads the outcome from Robolectric shadows: the last URL a WebView loaded, the next activity
 * started, the notifications posted, or the dialog and toast text. Writes to the shared store
 * happen while holding the store's monitor.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.ui.common_webview.CommonWebView;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.ezcal.EzCalActivity;
import uni.diamonds.ui.ezcal.EzCalParentFragment;
import uni.diamonds.ui.inventory.sold.StoneDocInfoFragment;
import uni.diamonds.ui.inventory.waiting.waiting_details.WaitingStoneDetailsActivity;
import uni.diamonds.utils.DocDownloadService;

/** EzCal, links in the browser, the common web view and downloads in the background. */
public class WebJobsTest extends SignedInJobs {

    @Test
    public void ezCalPagesHandTheSearchOnToTheApp() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        openRow(drawer, drawer.getString(R.string.ezcal_activity));
        EzCalParentFragment ezcal = fragment(drawer, EzCalParentFragment.class);
        // The fragment must already list the seeded stone before btn2 is pressed.
        assertTrue(texts(ezcal.requireView()).contains("Stone - 1338563680"));
        ezcal.requireView().findViewById(R.id.btn2).performClick();
        // follow gives the EzCalActivity that the click started, so its WebView can be inspected.
        EzCalActivity page = follow(drawer, EzCalActivity.class);
        WebView web = page.findViewById(R.id.wvCommon);
        // The loaded URL is also the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://test.gems.example/ezcalc/detail/TUtu"));

        // a page of the calculator itself stays here; its stone search goes on in the app
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://test.gems.example/ezcalc/detail/other", null);
        // null here means the client started no activity for a URL under the calculator's own
        // path.
        assertEquals(null, nextStarted(page));
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://test.gems.example/stones/search", null);
        // A stone search URL is handed to DrawerActivity instead of being loaded in the web view.
        assertEquals(DrawerActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void shipmentLinkOpensInTheBrowserOrSaysThereIsNone() {
        // Seeds an order in the stub store. Its first product then gets invoice and shipment
        // fields, so the sold stone's documents show a track link.
        JsonObject order = Seeds.order(server.store(), "1", "Buy", "103");
        // The store is changed only while holding its monitor, as with every store write in this
        // class.
        synchronized (server.store()) {
            JsonObject p = order.getAsJsonArray("products").get(0).getAsJsonObject();
            p.addProperty("opsdetail_invoice_memo", "1");
            p.addProperty("opsdetail_invoice_memo_no", "INV-88");
            p.addProperty("opsdetail_shipping_company", "3");
            p.addProperty("opsdetail_shipment_number", "FX123456");
        }
        WaitingStoneDetailsActivity hub = SoldStoneJobsTest.soldHub("Round 2.05ct D IF Excellent");
        // Waits until the track link is visible, since clicking a hidden view proves nothing.
        idleUntil(() -> SoldStoneJobsTest.docs(hub).findViewById(R.id.tvTrackShipment).getVisibility() == android.view.View.VISIBLE);
        SoldStoneJobsTest.docs(hub).findViewById(R.id.tvTrackShipment).performClick();
        Intent browser = nextStarted(hub);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected link is the server base URL, a carrier path segment and the shipment number
        // set above.
        assertEquals(server.baseUrl() + "shipment-tracking/fedex/FX123456", browser.getDataString());

        // on a device without a browser the user is told so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on and no browser registered, Robolectric throws
        // ActivityNotFoundException for the VIEW intent, so this second click takes the no-browser
        // path.
        SoldStoneJobsTest.docs(hub).findViewById(R.id.tvTrackShipment).performClick();
        // Lets queued work run so the error dialog is showing before its text is read.
        settle();
        assertTrue(dialogText(), dialogText().contains(hub.getString(R.string.exc_web_browser)));
    }

    @Test
    public void commonWebViewShowsTheLinkItIsGiven() {
        String link = server.baseUrl() + "media/price-list/fancy";
        CommonWebView page = launch(CommonWebView.class, new Intent(RuntimeEnvironment.getApplication(), CommonWebView.class)
                .putExtra("DOWNLOAD_LINK", link));
        // The DOWNLOAD_LINK extra is loaded unchanged, with nothing added to it.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.wvCommon)).getLastLoadedUrl());
    }

    @Test
    public void downloadServiceSavesTheFileAndDropsAnEmptyOne() {
        signIn("buyer@example.com", "Buyer1234");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The nanoTime suffix gives each run a new file name, so a file left from an earlier run
        // cannot pass the size check below.
        File saved = new File(downloads, "round-prices-" + System.nanoTime() + ".pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDownloadService.class)
                .putExtra("DOWNLOAD_LINK", server.baseUrl() + "media/price-list/round")
                .putExtra("FILE_NAME", saved.getName());
        // handleIntent hands this intent straight to the service's onHandleIntent, with no real
        // service start.
        Robolectric.buildIntentService(DocDownloadService.class, intent).handleIntent();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both the saved bytes (over 1 KB) and the completion notification must appear. titles
        // joins every posted title, so contains matches any one of them.
        idleUntil(() -> saved.length() > 1024 && titles(nm).contains("File downloaded, tap to open."));
        // The next started activity is expected to be the service's VIEW intent for the saved
        // file, typed as PDF.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // a file under 1 KB is taken for a failed download and removed
        synchronized (server.store()) {
            // Four bytes is far under the 1 KB limit, so this download must be treated as failed.
            server.store().putMedia("tiny", new Store.Media("%PDF".getBytes(), "application/pdf"));
        }
        File tiny = new File(downloads, "tiny-" + System.nanoTime() + ".pdf");
        Robolectric.buildIntentService(DocDownloadService.class, new Intent(RuntimeEnvironment.getApplication(), DocDownloadService.class)
                .putExtra("DOWNLOAD_LINK", server.baseUrl() + "media/tiny").putExtra("FILE_NAME", tiny.getName())).handleIntent();
        // The failure is reported by a toast, not a notification.
        idleUntil(() -> "Download failed.".equals(toast()));
        assertFalse(tiny.exists());
    }

    /**
     * Joins the title of every notification the manager has posted, each followed by '|'. A
     * notification without a title adds "null|", and no notifications give an empty string.
     */
    static String titles(NotificationManager nm) {
        StringBuilder out = new StringBuilder();
        for (Notification n : shadowOf(nm).getAllNotifications()) out.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append('|');
        return out.toString();
    }
}
