package uni.diamonds.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uni.diamonds.AppTest;
import uni.diamonds.R;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.login.LoginActivity;

/**
 * Steps the search, listing, detail, favourite, cart, saved-search and calculator job tests share.
 * A tall screen lets the lists lay out several rows at once.
 */
@Config(qualifiers = "w360dp-h12000dp")
abstract class BuyerJobs extends AppTest {

    /** Signs the buyer in through LoginActivity and returns the DrawerActivity it starts. */
    static DrawerActivity signInBuyer() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etLoginEmail, "buyer@example.com");
        type(login, R.id.etLoginPwd, "Buyer1234");
        tap(login, R.id.btnLogin);
        DrawerActivity drawer = follow(login, DrawerActivity.class);
        return drawer;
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

    /** Taps the drawer row with that text. */
    static void openRow(DrawerActivity drawer, String text) {
        RecyclerView rows = drawer.findViewById(R.id.rvDrawerItems);
        clickText(rows, text);
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    static void clickDialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
        else ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        settle();
    }

    /** The first fragment of that type under the activity (searching child fragments too). */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        T f = find(a.getSupportFragmentManager(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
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
