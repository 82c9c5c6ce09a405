package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.prefs.SharedPref;
import uni.diamonds.ui.cart.CartActivity;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.favorite.FavoriteStoneActivity;
import uni.diamonds.ui.support.SupportFragment;
import uni.diamonds.utils.DocDownloadService;

/** The signed-in shell: drawer rows, toolbar badges, price-list popup, account notice. */
public class ShellJobsTest extends SignedInJobs {

    /** The names of the user's tradeshows in the server's order, each followed by "|". */
    private static String tradeshowRows(String email) {
        StringBuilder out = new StringBuilder();
        synchronized (server.store()) {
            for (String id : server.store().userByEmail(email).tradeshows) {
                out.append(server.store().tradeshow(id).get("tscat_name").getAsString()).append('|');
            }
        }
        return out.toString();
    }

    private static String drawerRows(DrawerActivity drawer) {
        return rows((RecyclerView) drawer.findViewById(R.id.rvDrawerItems)).replace(" |", "|");
    }

    /** The dialog shown whose texts hold that text. */
    private static Dialog shownDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        throw new AssertionError("no dialog showing " + text);
    }

    // The drawer lists the user's tradeshows and the rows of the user's roles; a row opens
    // its screen, Back from there returns to the first row, and two Backs there close the app.
    @Test
    public void drawerRowsFollowRoles() {
        DrawerActivity buyer = signIn("buyer@example.com", "Buyer1234");
        String rows = drawerRows(buyer);
        assertTrue(rows, rows.startsWith(tradeshowRows("buyer@example.com") + "Pair Search|Favorites|My Orders|Saved Searches|"));
        assertTrue(rows, rows.endsWith("|Notifications 2|Contact Us|Logout|"));
        assertFalse(rows, rows.contains("Inventory") || rows.contains("Broker Settings") || rows.contains("Complete KYC"));
        openRow(buyer, "Contact Us");
        assertTrue(buyer.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SupportFragment);
        buyer.onBackPressed();
        settle();
        assertFalse(buyer.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SupportFragment);
        buyer.onBackPressed();
        assertFalse(buyer.isFinishing());
        buyer.onBackPressed();
        assertTrue(buyer.isFinishing());

        DrawerActivity vendor = signIn("vendor@example.com", "Vendor1234");
        rows = drawerRows(vendor);
        assertTrue(rows, rows.startsWith(tradeshowRows("vendor@example.com") + "Pair Search|Favorites|Inventory|Saved Searches|"));
        assertTrue(rows, rows.endsWith("|Notifications 1|Contact Us|Logout|"));
        assertFalse(rows, rows.contains("My Orders"));

        rows = drawerRows(signIn("broker@example.com", "Broker1234"));
        assertTrue(rows, rows.contains("|Shared Stones|My Orders|Saved Searches|"));
        assertTrue(rows, rows.contains("|Broker Settings|Notifications|Complete KYC|Contact Us|Logout|"));
    }

    // With the general tradeshow first, the third tradeshow's row opens the third tradeshow.
    @Test
    public void thirdTradeshowRowOpensThird() {
        synchronized (server.store()) {
            server.store().userByEmail("buyer@example.com").tradeshows = Arrays.asList("1", "2", "3");
        }
        openRow(signIn("buyer@example.com", "Buyer1234"), "Auction Week");
        assertEquals("3", DataManager.getInstance().getSelectedTS().getTscatId());
    }

    // The toolbar shows the cart and favourite counts the server holds (at most 99) and
    // opens the cart and the favourites.
    @Test
    public void toolbarBadgesShowCountsAndOpenScreens() {
        synchronized (server.store()) {
            for (int i = 0; i < 2; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("ownership_id", String.valueOf(101 + i));
                server.store().cart("1").add(item);
            }
        }
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        idleUntil(() -> drawer.getTxtCartCount() != null && drawer.getTxtCartCount().getVisibility() == View.VISIBLE);
        assertEquals("2", drawer.getTxtCartCount().getText().toString());
        assertEquals("1", drawer.getTxtFavCount().getText().toString());

        synchronized (server.store()) {
            for (int i = 0; i < 148; i++) server.store().cart("1").add(new JsonObject());
        }
        drawer.cartCount();
        idleUntil(() -> drawer.getTxtCartCount().getText().toString().equals("99"));

        ((View) drawer.getTxtCartCount().getParent()).performClick();
        assertEquals(CartActivity.class.getName(), nextStarted(drawer).getComponent().getClassName());
        ((View) drawer.getTxtFavCount().getParent()).performClick();
        assertEquals(FavoriteStoneActivity.class.getName(), nextStarted(drawer).getComponent().getClassName());
    }

    // The price-list popup shows at sign-in; a download asks for the storage permission
    // first (a refusal is told), then fetches the list from the server's link.
    @Test
    public void priceListPopupDownloadsList() throws java.io.IOException {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        Dialog popup = shownDialog("Download this week's price list");
        assertFalse(new SharedPref(drawer).getBoolean("IS_DISPLAY_NDP"));

        popup.findViewById(R.id.btnRound).performClick();
        assertEquals(1002, shadowOf(drawer).getLastRequestedPermission().requestCode);
        drawer.onRequestPermissionsResult(1002, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(drawer.getString(R.string.permission_denied), toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup.findViewById(R.id.btnFancy).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DocDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "media/price-list/fancy", download.getStringExtra("DOWNLOAD_LINK"));
        assertEquals(drawer.getString(R.string.prefix_ndp_fancy) + ".pdf", download.getStringExtra("FILE_NAME"));

        // Public folders lie under the external storage, as on a device (the app's file provider
        // shares that storage).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.buildIntentService(DocDownloadService.class, download).create().startCommand(0, 1);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                download.getStringExtra("FILE_NAME"));
        Intent[] opened = new Intent[1];
        // Started activities are read newest first: skip the permission request until the download opens the file.
        idleUntil(() -> (opened[0] = nextStarted(drawer)) != null && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getDataString(), opened[0].getDataString().endsWith("/NDP_Fancy.pdf"));
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1)
                .contains("(UD-104     Oval"));
    }

    // A user with an account notice sees it once after signing in.
    @Test
    public void accountNoticeShowsOnce() {
        DrawerActivity drawer = signIn("broker@example.com", "Broker1234");
        shownDialog("Our offices are closed on public holidays.");
        assertFalse(new SharedPref(drawer).getBoolean("IS_DISPLAY"));
        int shown = ShadowDialog.getShownDialogs().size();

        launch(DrawerActivity.class, drawer.getIntent());
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(texts(d.getWindow().getDecorView()).contains("Our offices are closed"));
        }
    }
}
