package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.prefs.SharedPref;
import uni.diamonds.data.remote.RetrofitInstance;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.listing.SearchListing;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.onboard.OnBoardActivity;
import uni.diamonds.ui.registration.sign_up.SignUpActivity;
import uni.diamonds.ui.share_basket.ShareBasketActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;
import uni.diamonds.ui.splash.SplashActivity;

/** Start and onboarding jobs: session restore, launch and routing, app update, onboarding, deep links. */
public class StartJobsTest extends SignedInJobs {

    /** Launches the splash screen and returns what it starts once the server has answered. */
    private static Intent startFromSplash(Intent launchIntent) {
        SplashActivity splash = launch(SplashActivity.class, launchIntent);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(splash)) != null);
        return next[0];
    }

    private static Intent splashIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    private static Dialog latestAlert() {
        return ShadowDialog.getLatestDialog();
    }

    /** A button of an alert dialog (android.R.id.button1 = positive, button2 = negative). */
    private static View button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static void setVersion(String latest, String minimum) {
        synchronized (server.store()) {
            JsonObject v = server.store().seed().getAsJsonObject("app_version").getAsJsonObject("1");
            v.addProperty("latest", latest);
            v.addProperty("minimum", minimum);
        }
    }

    // The saved session is put back in memory at process start, and the launch then takes
    // the logged-in branch; an empty stored device id is replaced by the device's own.
    @Test
    public void savedSessionIsRestoredAndLeadsToDrawer() {
        Application app = RuntimeEnvironment.getApplication();
        String token;
        synchronized (server.store()) {
            token = server.store().issueToken(server.store().userByEmail("buyer@example.com"));
        }
        SharedPref prefs = new SharedPref(app);
        prefs.saveString("LOGIN_TOKEN", token);
        prefs.saveString("USER_NAME", "Bella Buyer");
        prefs.saveString("IS_USER_BUYER", "1");
        prefs.saveString("DEVICE_ID", "");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        freshProcess();

        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(token, DataManager.getInstance().getToken());
        assertEquals("Bella Buyer", DataManager.getInstance().getUserName());
        assertEquals("1", DataManager.getInstance().getIsBuyer());
        assertEquals("a1b2c3d4", DataManager.getInstance().getDeviceId_2());
        assertEquals("a1b2c3d4", prefs.getString("DEVICE_ID"));
        assertEquals(DrawerActivity.class.getName(), startFromSplash(splashIntent()).getComponent().getClassName());
    }

    // The version check and the guest configuration lead a guest to the onboarding screen.
    @Test
    public void launchLeadsGuestToOnboarding() {
        Intent next = startFromSplash(splashIntent());
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new SharedPref(RuntimeEnvironment.getApplication()).getString("SIGN_UP_URL").endsWith("/guest-user/register-form"));
    }

    // Check: offline, the launch shows the internet dialog and goes nowhere.
    @Test
    public void launchOfflineShowsInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class, splashIntent());
        settle();
        assertTrue(texts(latestAlert().getWindow().getDecorView()).contains(splash.getString(R.string.msg_internet_connection)));
        assertNull(nextStarted(splash));
    }

    // A newer version announced by the server brings the update dialog; Skip goes on to the
    // app, and a critical version offers no Skip.
    @Test
    public void newerVersionOffersUpdate() {
        setVersion("44", "40");
        SplashActivity splash = launch(SplashActivity.class, splashIntent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = latestAlert();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains(splash.getString(R.string.title_new_update)));
        assertTrue(shown, shown.contains("Faster search and a new price calculator."));
        button(dialog, android.R.id.button2).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals(OnBoardActivity.class.getName(), next[0].getComponent().getClassName());

        setVersion("44", "44");
        SplashActivity critical = launch(SplashActivity.class, splashIntent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog criticalDialog = latestAlert();
        assertEquals(View.GONE, button(criticalDialog, android.R.id.button2).getVisibility());
        // Update goes to Play Core's update service; without the Play Store here it has no update
        // to offer, so the app stays. A cancelled update flow shows the dialog again.
        button(criticalDialog, android.R.id.button1).performClick();
        settle();
        assertNull(nextStarted(critical));
        critical.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog() != criticalDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(latestAlert().getWindow().getDecorView()).contains(critical.getString(R.string.title_new_update)));
    }

    // Check: a version that is not a number is ignored and the launch goes on.
    @Test
    public void nonNumericVersionIsIgnored() {
        setVersion("4.5", "40");
        assertEquals(OnBoardActivity.class.getName(), startFromSplash(splashIntent()).getComponent().getClassName());
    }

    // Three slides; Skip opens the login screen and hands the deep link on.
    @Test
    public void onboardingShowsSlidesAndSkipsToLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class);
        intent.putExtra("DEEP_LINK", "https://app.uni.diamonds/stone-share/abc");
        OnBoardActivity onBoard = launch(OnBoardActivity.class, intent);
        assertEquals(3, ((ViewPager) onBoard.findViewById(R.id.vpOnBoard)).getAdapter().getCount());
        tap(onBoard, R.id.llSkip);
        Intent next = nextStarted(onBoard);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.uni.diamonds/stone-share/abc", next.getStringExtra("DEEP_LINK"));
        assertTrue(onBoard.isFinishing());
    }

    // A register link opened by a guest leads through the login screen to the sign-up form.
    @Test
    public void registerLinkOpensSignUp() {
        Intent link = splashIntent().setData(Uri.parse("https://app.uni.diamonds/guest-user/register-form"));
        Intent toLogin = startFromSplash(link);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = launch(LoginActivity.class, toLogin);
        assertEquals(SignUpActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    // A shared stone link opened by a guest is kept through the sign-in and opens that
    // stone; a shared basket link opens the basket.
    @Test
    public void sharedLinksOpenAfterSignIn() {
        String link = server.baseUrl().replace("api/1.02/", "") + "stone-share/brk101";
        LoginActivity login = launch(LoginActivity.class, startFromSplash(splashIntent().setData(Uri.parse(link))));
        type(login, R.id.etLoginEmail, "buyer@example.com");
        type(login, R.id.etLoginPwd, "Buyer1234");
        tap(login, R.id.btnLogin);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(link, next[0].getStringExtra("DEEP_LINK"));
        DrawerActivity drawer = launch(DrawerActivity.class, next[0]);
        idleUntil(() -> (next[0] = nextStarted(drawer)) != null);
        assertEquals(StoneDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("101", next[0].getStringExtra("OWNERSHIP_ID"));

        Intent basket = new Intent(drawer, DrawerActivity.class).putExtra("DEEP_LINK", server.baseUrl() + "share-basket/listing/SPRING24");
        DrawerActivity second = launch(DrawerActivity.class, basket);
        idleUntil(() -> (next[0] = nextStarted(second)) != null);
        assertEquals(ShareBasketActivity.class.getName(), next[0].getComponent().getClassName());
    }

    // A launch with listing parameters (as a notification sends them) opens that listing
    // once the user has signed in.
    @Test
    public void listingParametersOpenListingAfterSignIn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tscat_id", "2");
        map.put("stone_search_type", 3);
        Intent launchIntent = splashIntent().putExtra("MapParams", map).putExtra("FilterParams", "{\"sortBy\":\"1\"}");
        LoginActivity login = launch(LoginActivity.class, startFromSplash(launchIntent));
        type(login, R.id.etLoginEmail, "buyer@example.com");
        type(login, R.id.etLoginPwd, "Buyer1234");
        tap(login, R.id.btnLogin);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(login)) != null);
        DrawerActivity drawer = launch(DrawerActivity.class, next[0]);
        idleUntil(() -> (next[0] = nextStarted(drawer)) != null);
        assertEquals(SearchListing.class.getName(), next[0].getComponent().getClassName());
        assertEquals(map, next[0].getSerializableExtra("SEARCH_PARAM"));
    }

    // Check: a link the server cannot open is ignored without a message.
    @Test
    public void unknownSharedLinkIsIgnored() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        DrawerActivity linked = launch(DrawerActivity.class,
                new Intent(drawer, DrawerActivity.class).putExtra("DEEP_LINK", "https://app.uni.diamonds/stone-share/nosuchkey"));
        settle();
        assertNull(nextStarted(linked));
        assertEquals("", toast());
    }

    // Rule: when the server cannot be reached, the launch and the sign-in show the server error.
    @Test
    public void unreachableServerShowsServerError() {
        String base = System.getProperty(RetrofitInstance.BASE_URL_PROPERTY);
        System.setProperty(RetrofitInstance.BASE_URL_PROPERTY, "http://127.0.0.1:1/api/1.02/");
        try {
            freshProcess();
            SplashActivity splash = launch(SplashActivity.class, splashIntent());
            String error = splash.getString(R.string.server_errror);
            idleUntil(() -> dialogText().contains(error));
            assertNull(nextStarted(splash));

            LoginActivity login = launch(LoginActivity.class);
            type(login, R.id.etLoginEmail, "buyer@example.com");
            type(login, R.id.etLoginPwd, "Buyer1234");
            tap(login, R.id.btnLogin);
            idleUntil(() -> dialogText().contains(error));
            assertNull(nextStarted(login));
        } finally {
            System.setProperty(RetrofitInstance.BASE_URL_PROPERTY, base);
            freshProcess();
        }
    }
}
