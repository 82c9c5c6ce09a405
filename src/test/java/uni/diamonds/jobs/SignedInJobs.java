package uni.diamonds.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.AppTest;
import uni.diamonds.R;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.login.LoginActivity;

/** Steps the vendor, KYC, notification and broker job tests share: sign in, open a drawer row, find a view by text. */
abstract class SignedInJobs extends AppTest {

    /** Signs in through LoginActivity and returns the DrawerActivity it starts. */
    protected static DrawerActivity signIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etLoginEmail, email);
        type(login, R.id.etLoginPwd, password);
        tap(login, R.id.btnLogin);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(login)) != null);
        DrawerActivity drawer = launch(DrawerActivity.class, next[0]);
        settle();
        return drawer;
    }

    /** Taps the drawer row with that text (scrolling the rows to it). */
    protected static void openRow(DrawerActivity drawer, String text) {
        RecyclerView rows = drawer.findViewById(R.id.rvDrawerItems);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = rows.findViewHolderForAdapterPosition(i);
            if (vh != null && withText(vh.itemView, text) != null) {
                vh.itemView.findViewById(R.id.parentItemLt).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + text);
    }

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

    /** The fragment of that type the activity (or one of its fragments) holds, or null. */
    protected static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity a, Class<F> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <F extends androidx.fragment.app.Fragment> F find(androidx.fragment.app.FragmentManager fm, Class<F> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the view showing that text under root (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }
    /** The texts of every row of the list (scrolling each one into view), rows separated by "|". */
    protected static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            if (vh != null) out.append(texts(vh.itemView).replace('\n', ' ')).append('|');
        }
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return out.toString();
    }

    /** The first RecyclerView with that id under root. */
    protected static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }
    /** The row of the list whose texts hold that text (scrolled into view). */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            if (vh != null && texts(vh.itemView).contains(text)) return vh.itemView;
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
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
    /** Signs in on the stand-in directly (for the server's rules) and returns the session token. */
    protected static String token(String email, String password) {
        return call(null, "POST", "guest-user/login", "email", email, "password", password)
                .getAsJsonObject("data").get("user_token").getAsString();
    }

    /** One request to the stand-in (form fields as name, value pairs) and its JSON answer. */
    protected static com.google.gson.JsonObject call(String token, String method, String path, String... form) {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        okhttp3.Request.Builder req = new okhttp3.Request.Builder().url(server.baseUrl() + path);
        if (token != null) req.header("token", token);
        req.method(method, method.equals("GET") ? null : body.build());
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req.build()).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** "status: msg" of an answer. */
    protected static String outcome(com.google.gson.JsonObject answer) {
        return answer.get("status").getAsString() + ": " + answer.get("msg").getAsString();
    }
}
