package uni.diamonds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import uni.diamonds.data.remote.RetrofitInstance;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;

/**
 * Base of the job tests: the stand-in server runs on 127.0.0.1 for the whole run, the app's
 * base-URL setting points at it, and each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static final StubServer server = new StubServer().start();

    static {
        // Set before the Application (and with it DataManager's Retrofit) is created.
        System.setProperty(RetrofitInstance.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void resetServer() {
        server.reset();
        freshProcess();
        deviceStorage();
    }

    /**
     * Starts each test as after the user left any earlier detail screen: leaving one clears its
     * static request tag (inventory or shop detail), which the next detail screen then chooses.
     */
    @Before
    public void leftDetailScreens() {
        StoneDetailsActivity.tag = null;
        PairDetailsActivity.tag = null;
    }

    /** One external storage for the whole run (FileProvider keeps the roots it saw first). */
    private static final java.io.File STORAGE = new java.io.File(System.getProperty("java.io.tmpdir"), "uni-diamonds-storage-" + ProcessHandle.current().pid());

    /**
     * Robolectric puts the public folders (Downloads) apart from the external storage; on a device
     * they are in it, where the app's FileProvider (external-path) serves them from.
     */
    protected static void deviceStorage() {
        new java.io.File(STORAGE, android.os.Environment.DIRECTORY_DOWNLOADS).mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
    }

    /**
     * Robolectric keeps static state between tests while each test gets a new Application: the
     * app's singletons (DataManager with its preferences, the Room database) are dropped and the
     * session restored from this test's preferences, as DFLApp does in a new process.
     */
    protected static void freshProcess() {
        try {
            for (String name : new String[] {"dataManager", "prefs"}) {
                java.lang.reflect.Field f = uni.diamonds.data.DataManager.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
            java.lang.reflect.Field db = uni.diamonds.data.db.AppDatabase.class.getDeclaredField("searchDb");
            db.setAccessible(true);
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ((DFLApp) RuntimeEnvironment.getApplication()).initUserInfo();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on it). */
    protected static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets pending server answers arrive and be handled. */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity the app started last from the given one (null when none). */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) view.callOnClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog shown last ("" when none is showing). */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The text of the toast shown last ("" when none). */
    protected static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** The first visible TextView under root whose text is exactly that, or null. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Launches the activity another one started (asserting it is of that type). */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(from)) != null);
        if (!next[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next[0]);
        }
        T started = launch(type, next[0]);
        settle();
        return started;
    }

    /** Pulls to refresh twice, the second time while the first page still loads: no error is shown. */
    protected static void refreshTwice(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener list) {
        list.onRefresh();
        list.onRefresh();
        settle();
        if (dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.server_errror))) throw new AssertionError(dialogText());
    }

    /** Signs in through LoginActivity and returns the DrawerActivity it starts. */
    protected static DrawerActivity signIn(String email, String password) {
        DrawerActivity drawer = launch(DrawerActivity.class, signIn(email, password, null));
        settle();
        return drawer;
    }

    /**
     * Signs in through LoginActivity, with a deep link (or null) it hands on to the drawer as the
     * start does, and returns the intent of the DrawerActivity it starts once the session is saved.
     */
    protected static Intent signIn(String email, String password, String deepLink) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (deepLink != null) start.putExtra("DEEP_LINK", deepLink);
        LoginActivity login = launch(LoginActivity.class, start);
        type(login, R.id.etLoginEmail, email);
        type(login, R.id.etLoginPwd, password);
        tap(login, R.id.btnLogin);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    /** Taps the drawer row with that text (scrolling the rows to it). */
    protected static void openRow(DrawerActivity drawer, String text) {
        RecyclerView rows = drawer.findViewById(R.id.rvDrawerItems);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = rows.findViewHolderForAdapterPosition(i);
            if (vh != null && withText(vh.itemView, text) != null) {
                vh.itemView.findViewById(R.id.parentItemLt).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + text);
    }

    /** The fragment of that type the activity (or one of its fragments) holds, or null. */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of every row of the list (scrolling each one into view), rows separated by "|". */
    protected static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            if (vh != null) out.append(texts(vh.itemView).replace('\n', ' ')).append('|');
        }
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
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
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            if (vh != null && texts(vh.itemView).contains(text)) return vh.itemView;
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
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

    /** All visible texts of the activity's window. */
    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** All visible texts under the view, joined by new lines. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
