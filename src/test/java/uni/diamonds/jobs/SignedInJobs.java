package uni.diamonds.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import uni.diamonds.AppTest;
import uni.diamonds.R;

/** Steps the vendor, KYC, notification and broker job tests share: tap a text or in a dialog, pick an option or files. */
abstract class SignedInJobs extends AppTest {

    /** Taps the view showing that text in the dialog shown last, then lets the app answer. */
    protected static void inDialog(String text) {
        // The server's answer may still be on its way: wait for the dialog that shows the text.
        idleUntil(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && withText(shown.getWindow().getDecorView(), text) != null;
        });
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        TextView v = withText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in dialog: " + texts(d.getWindow().getDecorView()));
        v.performClick();
        settle();
    }

    /** Taps the view showing that text under root (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Chooses the option with that text in the bottom-sheet list (RegistrationBottomFragment) the screen opened. */
    protected static void pickOption(androidx.fragment.app.FragmentActivity a, String option) {
        settle();
        uni.diamonds.ui.registration.sign_up.RegistrationBottomFragment sheet =
                fragment(a, uni.diamonds.ui.registration.sign_up.RegistrationBottomFragment.class);
        if (sheet == null) throw new AssertionError("no option sheet open");
        tapText(rowWith(list(sheet.requireView(), R.id.rvOptions), option), option);
    }

    /**
     * Answers the file picker (FilePickerActivity) the host opened last with those files, the way a
     * user picking them in the system picker does, and hands its result back to the host.
     */
    protected static void pickFiles(Activity host, android.net.Uri... files) {
        Intent toPicker = nextStarted(host);
        while (nextStarted(host) != null) {
            // older starts already handled
        }
        if (toPicker == null || !toPicker.getComponent().getClassName().equals(droidninja.filepicker.FilePickerActivity.class.getName())) {
            throw new AssertionError("the file picker was not opened: " + toPicker);
        }
        Activity picker = org.robolectric.Robolectric.buildActivity(droidninja.filepicker.FilePickerActivity.class, toPicker).setup().get();
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        android.content.ClipData clip = android.content.ClipData.newRawUri("files", files[0]);
        for (int i = 1; i < files.length; i++) clip.addItem(new android.content.ClipData.Item(files[i]));
        chosen.setClipData(clip);
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, chosen);
        shadowOf(host).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** A file of that name and size in the app's cache, as a file the user could pick. */
    protected static android.net.Uri file(String name, int bytes) {
        try {
            java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
            byte[] data = new byte[bytes];
            for (int i = 0; i < bytes; i++) data[i] = (byte) ('a' + i % 26);
            java.nio.file.Files.write(f.toPath(), data);
            return android.net.Uri.fromFile(f);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Grants the storage (and camera) permissions a user grants on the first prompt. */
    protected static void grantStorage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }
}
