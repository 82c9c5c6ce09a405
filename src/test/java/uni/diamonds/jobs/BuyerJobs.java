package uni.diamonds.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import uni.diamonds.AppTest;
import uni.diamonds.ui.drawer.DrawerActivity;

/**
 * Steps the search, listing, detail, favourite, cart, saved-search and calculator job tests share.
 * A tall screen lets the lists lay out several rows at once.
 */
@Config(qualifiers = "w360dp-h12000dp")
abstract class BuyerJobs extends AppTest {

    /** Signs the buyer in through LoginActivity and returns the DrawerActivity it starts. */
    static DrawerActivity signInBuyer() {
        return signIn("buyer@example.com", "Buyer1234");
    }

    /** Clicks the nearest view with a click listener around the text under root. */
    static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view of that id inside the row of the list that shows the text. */
    static void clickInRow(RecyclerView list, String text, int id) {
        View row = withText(list, text);
        if (row == null) throw new AssertionError("no row \"" + text + "\" in " + texts(list));
        View target = null;
        while (row != list && (target = row.findViewById(id)) == null) row = (View) row.getParent();
        if (target == null) throw new AssertionError("no view " + id + " in row " + text);
        target.performClick();
        settle();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    static void clickDialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
        else ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        settle();
    }

    /** The window of the bottom sheet (dialog) shown last. */
    static View bottomSheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The buyer's list of that name on the server (cart, favourites ...), as it stands now. */
    static JsonArray userList(String name) {
        synchronized (server.store()) {
            return server.store().list("1", name).deepCopy();
        }
    }

    /** Waits until the screen shows every text. */
    static void waitFor(Activity a, String... parts) {
        try {
            idleUntil(() -> {
                String s = screen(a);
                for (String p : parts) if (!s.contains(p)) return false;
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen lacks " + String.join(", ", parts) + ":\n" + screen(a) + "\ndialog: " + dialogText());
        }
    }
}
