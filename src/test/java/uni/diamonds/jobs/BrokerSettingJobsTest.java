/*
 * Signs in as the broker admin, changes the shared-page name and a theme colour, uploads a logo
 * through the gallery picker and the image cropper, then removes it. After each step it waits for
 * the stub server's stored theme to reflect the change. Separate API calls check that the server
 * refuses a non-admin, a non-hex colour and removing a logo that does not exist. The theme helper
 * reads the first entry of one list in the store, and picture writes a small PNG into the cache
 * dir to stand in for a gallery image.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.ui.broker_setting.BrokerSettingFragment;
import uni.diamonds.ui.drawer.DrawerActivity;

/** The broker admin brands the shared pages: name, theme colours and logo. */
public class BrokerSettingJobsTest extends SignedInJobs {

    /**
     * Returns the first entry of the store's broker_theme list under key "3". Every theme
     * assertion reads the server's state through it.
     */
    static JsonObject theme() {
        return server.store().list("3", "broker_theme").get(0).getAsJsonObject();
    }

    /** A small picture in the cache, as one the user picks from the gallery. */
    static Uri picture() throws Exception {
        // Writes a 64x64 solid-colour PNG into the app's cache dir and returns its file Uri, to be
        // passed back as the gallery result.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /**
     * The assertions after each step wait on the server's theme, not the screen, so each change is
     * known to have been saved.
     */
    @Test
    public void brandSharedPagesWithNameColourAndLogo() throws Exception {
        // Storage permission is granted first, so the gallery and cropper steps below do not stop
        // at a permission request.
        grantStorage();
        DrawerActivity drawer = signIn("broker@example.com", "Broker1234");
        openRow(drawer, drawer.getString(R.string.nav_menu_broker_settings));
        // The colour rows load asynchronously. Polling until the fragment exists and its list has
        // an adapter avoids reading an empty list.
        idleUntil(() -> fragment(drawer, BrokerSettingFragment.class) != null
                && list(fragment(drawer, BrokerSettingFragment.class).requireView(), R.id.rvColorPicker).getAdapter() != null);
        View page = fragment(drawer, BrokerSettingFragment.class).requireView();
        RecyclerView colours = list(page, R.id.rvColorPicker);
        String shown = rows(colours);
        assertTrue(shown, shown.contains("Toolbar background colour 1565C0") && shown.contains("Title colour FFFFFF"));
        assertEquals("Prime Brokers LLP", ((EditText) page.findViewById(R.id.etValue)).getText().toString());

        // a new name, and a new toolbar colour from the colour picker's hue bar
        ((EditText) page.findViewById(R.id.etValue)).setText("Prime Brokers Mumbai");
        // Clicking a row's colour value opens the colour-picker dialog, which is then the latest
        // dialog.
        rowWith(colours, "Toolbar background colour").findViewById(R.id.etColorValue).performClick();
        settle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long t = SystemClock.uptimeMillis();
        // Touches the middle of the hue bar. If the view has not been measured, the height is
        // treated as 1, so y is 0.5 and not 0.
        float y = Math.max(1, hue.getMeasuredHeight()) * 0.5f;
        // A DOWN and then an UP event at the same point move the hue selection, and OK below
        // applies the colour to the row.
        hue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        hue.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 5, y, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Reads the row's colour text, or "" if that view is not a TextView. The result must
        // differ from the starting 1565C0.
        String toolbar = rowWith(colours, "Toolbar background colour").findViewById(R.id.etColorValue) instanceof android.widget.TextView
                ? ((android.widget.TextView) rowWith(colours, "Toolbar background colour").findViewById(R.id.etColorValue)).getText().toString() : "";
        assertNotEquals("1565C0", toolbar);
        page.findViewById(R.id.btnSave).performClick();
        // Waits until the server holds the new name. The toolbar colour saved with it must equal
        // the picked value, and the title colour stays unchanged.
        idleUntil(() -> Store.str(theme(), "customer_name").equals("Prime Brokers Mumbai"));
        assertEquals(toolbar, Store.str(theme(), "toolbar_backgroud_color"));
        assertEquals("FFFFFF", Store.str(theme(), "title_color"));
        inDialog(drawer.getString(R.string.ok));

        // a logo from the gallery, through the cropper, is uploaded
        page.findViewById(R.id.btnChangePic).performClick();
        settle();
        // Chooses the "other" source in the picture dialog, which starts a chooser Intent;
        // nextStarted returns it.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgOthers).performClick();
        settle();
        Intent chooser = nextStarted(drawer);
        // Plays the user's gallery choice back to the fragment as an OK result carrying the PNG's
        // Uri. The app then starts the cropper.
        shadowOf(drawer).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture()));
        settle();
        Intent toCrop = nextStarted(drawer);
        // Runs the cropper with the Intent the app sent, and then hands its result code and data
        // back to the drawer, as the system would on return.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        shadowOf(drawer).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // An upload is shown by a non-empty logo_media id, and the stored media behind it must
        // have bytes.
        idleUntil(() -> !Store.str(theme(), "logo_media").isEmpty());
        assertTrue(server.store().media(Store.str(theme(), "logo_media")).bytes.length > 0);
        inDialog(drawer.getString(R.string.ok));

        // removing it asks first: No keeps it, Yes removes it
        page.findViewById(R.id.btnRemovePic).performClick();
        settle();
        assertTrue(dialogText(), dialogText().contains(drawer.getString(R.string.confirm_picture_remove)));
        // Choosing No must keep the logo, which is checked straight away without waiting for any
        // request.
        inDialog(drawer.getString(R.string.dialog_no));
        assertTrue(!Store.str(theme(), "logo_media").isEmpty());
        page.findViewById(R.id.btnRemovePic).performClick();
        settle();
        inDialog(drawer.getString(R.string.dialog_yes));
        idleUntil(() -> Store.str(theme(), "logo_media").isEmpty());
    }
    @Test
    public void themeRules() {
        // The theme-setup request below must fail on the colour check and nothing else, so every
        // other field carries a valid value.
        String admin = token("broker@example.com", "Broker1234");
        assertEquals("0: Only the broker's admin can change these settings.",
                outcome(call(token("vendor@example.com", "Vendor1234"), "GET", "broker-settings/theme-form")));
        // A colour name such as "blue" is refused. Colours are sent as six hex digits, as in the
        // other fields.
        assertEquals("0: Please choose a valid toolbar background colour.", outcome(call(admin, "POST", "broker-settings/theme-setup",
                "customer_name", "Prime", "title_color", "FFFFFF", "page_backgroud_color", "F5F5F5", "toolbar_backgroud_color", "blue",
                "section_color", "212121", "section_backgroud_color", "FFFFFF", "secondary_headers_color", "607D8B")));
        // By this point the seeded theme has no logo, so the remove call has nothing to act on.
        assertEquals("0: You have no logo to remove.", outcome(call(admin, "GET", "broker-settings/logo-remove")));
    }
}
