/*
 * Drives the signed-in buyer through the drawer header, the account fragment and
 * EditUserInfoActivity by clicking their views, then checks the screens, the saved preferences and
 * the server's Store, whose records show what each request changed. Store access holds the store's
 * lock, as the server answers on its own threads. An activity started for a result is built from
 * the intent its starter recorded, and its result is handed back by hand with returnResult, since
 * Robolectric records started activities without running them.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.prefs.SharedPref;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.my_account.EditUserInfoActivity;
import uni.diamonds.ui.my_account.UserAccountFragment;
import uni.diamonds.ui.support.SupportFragment;

/** My account, profile editing and contact us. */
public class AccountJobsTest extends SignedInJobs {

    private static Store.User buyer() {
        synchronized (server.store()) {
            return server.store().userByEmail("buyer@example.com");
        }
    }

    /** Signs the buyer in and opens the account screen from the drawer header. */
    private static UserAccountFragment openAccount(DrawerActivity drawer) {
        // The llUser area of the first header view opens the account fragment.
        drawer.navigationView.getHeaderView(0).findViewById(R.id.llUser).performClick();
        settle();
        UserAccountFragment account = fragment(drawer, UserAccountFragment.class);
        // The test treats llAcct becoming visible as the sign that the profile has been filled in.
        idleUntil(() -> account.requireView().findViewById(R.id.llAcct).getVisibility() == View.VISIBLE);
        return account;
    }

    /** Opens the edit screen from the account screen's edit button. */
    private static EditUserInfoActivity openEdit(DrawerActivity drawer, UserAccountFragment account) {
        account.requireView().findViewById(R.id.ivEditInfo).performClick();
        // The edit screen is looked for among the drawer's starts, as the fragment starts it
        // through its host activity.
        return follow(drawer, EditUserInfoActivity.class);
    }

    /** Hands the result a finished activity set back to the activity that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The starter's intent, plus the result code and data the finished activity set with
        // setResult, are replayed into the starting activity; call this only after the started one
        // has set its result.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    // The account screen shows the profile, the company and its address from the server.
    @Test
    public void accountShowsProfileAndCompany() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        UserAccountFragment account = openAccount(drawer);
        String shown = texts(account.requireView());
        for (String expected : new String[] {"Bella Buyer", "buyer@example.com", "Bright Jewels Ltd", "BJ-2201", "Direct",
                drawer.getString(R.string.user_type_buyer), "www.brightjewels.example.com", "10 Fifth Avenue",
                "New York, New York", "United States, 10011"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        // The picture URL is kept in preferences as the server's base URL plus media/ and the
        // media id.
        assertEquals(server.baseUrl() + "media/avatar-1", new SharedPref(drawer).getString("USER_IMAGE"));
    }

    // A new name is saved on the server and shown on the account screen and in the drawer
    // header; an empty name is refused on the field.
    @Test
    public void editNameUpdatesAccount() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        UserAccountFragment account = openAccount(drawer);
        EditUserInfoActivity edit = openEdit(drawer, account);
        assertEquals("Bella Buyer", ((android.widget.EditText) edit.findViewById(R.id.etUserName)).getText().toString());

        // A lone space must count as empty, so the name check has to trim; the error lands on
        // tilUserName.
        type(edit, R.id.etUserName, " ");
        tap(edit, R.id.btnSaveName);
        assertNotNull(((TextInputLayout) edit.findViewById(R.id.tilUserName)).getError());

        type(edit, R.id.etUserName, "Bella Brown");
        tap(edit, R.id.btnSaveName);
        // The screen finishes only once the save answer is handled, so waiting on isFinishing
        // orders the Store check after the request.
        idleUntil(edit::isFinishing);
        assertEquals("Bella Brown", buyer().name);
        assertEquals("Bella Brown", new SharedPref(edit).getString("USER_NAME"));

        // The result goes to the drawer because it, not the fragment, started the edit screen; the
        // fragment and header are then awaited for the new name.
        returnResult(edit, drawer);
        idleUntil(() -> texts(account.requireView()).contains("Bella Brown"));
        assertTrue(texts(drawer.navigationView.getHeaderView(0)).contains("Bella Brown"));
    }

    // The password changes on the server with the current one; a new password without
    // digits is refused on the field and not sent.
    @Test
    public void changePasswordOnServer() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        EditUserInfoActivity edit = openEdit(drawer, openAccount(drawer));
        type(edit, R.id.etOldPwd, "Buyer1234");
        // lettersonly matches the confirmation but has no digit, so it fails the
        // letters-and-digits rule; the unchanged server password shows no request went out.
        type(edit, R.id.etNewPwd, "lettersonly");
        type(edit, R.id.etConfirmNewPwd, "lettersonly");
        tap(edit, R.id.btnSavePwd);
        settle();
        assertEquals(edit.getString(R.string.invalid_password), ((TextInputLayout) edit.findViewById(R.id.tilNewPwd)).getError().toString());
        assertEquals("Buyer1234", buyer().password);

        // Sparkle2024 has letters, digits and 11 characters without spaces, so it passes, and the
        // current password typed above is sent with it.
        type(edit, R.id.etNewPwd, "Sparkle2024");
        type(edit, R.id.etConfirmNewPwd, "Sparkle2024");
        tap(edit, R.id.btnSavePwd);
        idleUntil(edit::isFinishing);
        assertEquals("Your password has been changed.", toast());
        assertEquals("Sparkle2024", buyer().password);
    }

    // A picture picked and cropped is uploaded and becomes the user's picture.
    @Test
    public void pictureIsUploaded() throws IOException {
        // Granting storage and camera up front lets the picture flow go on without the permission
        // prompt and onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.png");
        // The PNG's byte count is kept so the upload can be checked as complete by size at the
        // end.
        byte[] png = Store.circlePng("#FF8800");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png);
        }
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        EditUserInfoActivity edit = openEdit(drawer, openAccount(drawer));

        tap(edit, R.id.ivUserImg);
        // The imgOthers option of the dialog opened by the picture tap starts the file picker from
        // the edit screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgOthers).performClick();
        settle();
        Activity picker = launch(droidninja.filepicker.FilePickerActivity.class, nextStarted(edit));
        // The picker's own start is answered with the file URI as if chosen, then the picker's
        // result goes back to the edit screen, which starts the cropper next.
        shadowOf(picker).receiveResult(nextStarted(picker), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        returnResult(picker, edit);
        Activity cropper = launch(com.theartofdev.edmodo.cropper.CropImageActivity.class, nextStarted(edit));
        // Whatever result the cropper has set is returned, and the test then waits for the edit
        // screen to finish.
        returnResult(cropper, edit);
        idleUntil(edit::isFinishing);

        Store.User u = buyer();
        assertNotNull(u.imageMediaId);
        assertEquals(png.length, server.store().media(u.imageMediaId).bytes.length);
        assertEquals(server.baseUrl() + "media/" + u.imageMediaId, new SharedPref(edit).getString("USER_IMAGE"));
    }

    // Removing the picture asks first (No keeps it); Yes removes it on the server.
    @Test
    public void pictureIsRemovedAfterConfirmation() {
        Store.User u = buyer();
        synchronized (server.store()) {
            // The buyer gets a stored picture before signing in, under the store's lock since the
            // server may read it at the same time.
            u.imageMediaId = server.store().addMedia(Store.circlePng("#FF8800"), "image/png");
        }
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        EditUserInfoActivity edit = openEdit(drawer, openAccount(drawer));
        tap(edit, R.id.ivRemoveUserImg);
        assertTrue(dialogText().contains(edit.getString(R.string.confirm_picture_remove)));
        inDialog(edit.getString(R.string.dialog_no));
        // No must leave the media id in place, so no remove request was sent.
        assertNotNull(u.imageMediaId);

        tap(edit, R.id.ivRemoveUserImg);
        inDialog(edit.getString(R.string.dialog_yes));
        idleUntil(edit::isFinishing);
        assertNull(u.imageMediaId);
        assertEquals("Your picture has been removed.", toast());
    }

    // Contact us shows the support address and one dialler row per region.
    @Test
    public void contactUsShowsSupportContacts() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        openRow(drawer, "Contact Us");
        SupportFragment support = fragment(drawer, SupportFragment.class);
        // Three children of llPhone, one dialler row per region, mark that the support answer was
        // shown.
        idleUntil(() -> ((LinearLayout) support.requireView().findViewById(R.id.llPhone)).getChildCount() == 3);
        String shown = texts(support.requireView());
        assertTrue(shown, shown.contains("support@example.com\n"));
        assertTrue(shown, shown.contains("Europe: +32 3 000 0000\nNorth America: +1 212 000 0000\nAsia: +852 0000 0000\n"));
        ((LinearLayout) support.requireView().findViewById(R.id.llPhone)).getChildAt(1).performClick();
        // Tapping the second row starts a dial intent carrying its number, spaces kept, in a tel
        // URI.
        Intent dial = nextStarted(drawer);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 212 000 0000", dial.getDataString());
    }
}
