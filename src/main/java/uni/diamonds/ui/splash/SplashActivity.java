/*
 * Runs the launch sequence: it reads any deep link from the launching intent, asks the server for
 * version info, may offer a Play in-app update, then loads the logged-in or guest configuration
 * and opens the next screen. Each step starts from the callback of the one before. onSuccess
 * dispatches on the API tag, validateAppVersion and the update dialog lead to proceedToApp, and
 * the config responses end in startActivity and finish. The Uri in data and the launching intent
 * in gIntent decide the destination. versionInfo is kept so a cancelled update can be re-checked
 * without a new request.
 */
package uni.diamonds.ui.splash;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Response;

import uni.diamonds.DFLApp;
import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.VersionInfo;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.user_config.GuestUserConfig;
import uni.diamonds.data.remote.model.user_config.LoggedInUserConfig;
import uni.diamonds.data.remote.model.user_config.UserData;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.onboard.OnBoardActivity;
import uni.diamonds.utils.AppUpdateDialogListener;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

public class SplashActivity extends BaseActivity implements ResponseHandler, AppUpdateDialogListener {

    /**
     * Request code passed to the update flow; onActivityResult uses it to tell update results from
     * any other result.
     */
    private static final int APP_UPDATE_REQ_CODE = 123;
    private AppUpdateManager appUpdateManager;
    /**
     * Set by validateAppVersion and reused in onActivityResult when the user cancels the update.
     */
    private VersionInfo versionInfo;
    public static final String DEEP_LINK = "DEEP_LINK";
    public static final String JUMP_TO = "JUMP_TO";
    public static final String MAP_PARAMS = "MapParams";
    public static final String LISTING_PARAMS = "LISTING_PARAMS";
    private InstallStateUpdatedListener installStateUpdatedListener;

    Intent gIntent;
    /**
     * Deep-link Uri from the launching intent, null when the app was opened without one. It
     * decides the destination in both the guest and logged-in paths.
     */
    Uri data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        NotificationManager nMgr = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notifications this app has posted as soon as the splash opens.
        nMgr.cancelAll();

        gIntent = getIntent();
        returnData(gIntent);

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // Tracks flexible installs: a finished download prompts for install, a completed install
        // unregisters this listener, and a failed install opens the store listing.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                popupSnackBarForCompleteUpdate();
            else if (state.installStatus() == InstallStatus.INSTALLED) {
                removeInstallStateUpdateListener();
            }
            else if (state.installStatus() == InstallStatus.FAILED)
                Utility.launchPlayStore(this);
        };

        appUpdateManager.registerListener(installStateUpdatedListener);
        // When offline, no version request is sent from here, so the chain that starts in
        // onSuccess does not begin.
        if (isOnline())
            DataManager.getInstance().checkForUpdate(API_TAG.APP_VERSION_API, this);
    }

    private void returnData(Intent intent) {
        data = intent.getData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSuccess(API_TAG api_tag, Response response) {
        switch (api_tag) {
            case APP_VERSION_API:
                // The unchecked cast relies on the tag identifying the body type.
                BaseResponse<VersionInfo> baseResponse = (BaseResponse<VersionInfo>) response.body();
                if (baseResponse != null) {
                    // Status "1" means the version data is checked; any other status skips the
                    // check and goes straight to loading the configuration. A null body ends in
                    // the exit dialog.
                    if (baseResponse.getStatus().equalsIgnoreCase("1"))
                        validateAppVersion(baseResponse.getData());
                    else
                        proceedToApp();
                }
                else showExitDialog(getString(R.string.something_wrong), true);
                break;

            case GUEST_CONFIG_API:
                BaseResponse<GuestUserConfig> baseResponse1 = (BaseResponse<GuestUserConfig>) response.body();
                if (baseResponse1 != null) {
                    if (baseResponse1.getStatus().equalsIgnoreCase("1")) {
                        DataManager.getInstance().getSharedPrefs(this).saveString("SIGN_UP_URL",
                                baseResponse1.getData().getSignupUrl());

                        // Destination order: any deep link opens LoginActivity with the link
                        // string as DEEP_LINK. Otherwise a MapParams extra opens LoginActivity
                        // with the map and the parsed filter parameters. Otherwise OnBoardActivity
                        // opens.
                        Intent mIntent;
                        if (!isUserLoggedIn() && data != null && (data.toString().contains("/guest-user/register-form") || data.toString().contains("/guest-user/login-form"))) {
                            mIntent = new Intent(this, LoginActivity.class);
                            mIntent.putExtra(DEEP_LINK, data.toString());
                        } else if (data != null) {
                            mIntent = new Intent(this, LoginActivity.class);
                            mIntent.putExtra(DEEP_LINK, data.toString());
                        } else if (gIntent.getExtras() != null && gIntent.getExtras().containsKey("MapParams")) {

                            mIntent = new Intent(this, LoginActivity.class);
                            Bundle bundle = gIntent.getExtras();
                            HashMap<String, Object> map = (HashMap<String, Object>) bundle.getSerializable("MapParams");

                            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mIntent.putExtra(LISTING_PARAMS, map);
                            Gson gson = new Gson();
                            // This local named data shadows the Uri field inside the block;
                            // FilterParams arrives as a JSON string and is forwarded as a parsed
                            // SsearchParameters object.
                            SsearchParameters data = gson.fromJson(bundle.getString("FilterParams"), SsearchParameters.class);
                            Log.e("data ", " " + data);
                            mIntent.putExtra("FilterParams", data);
                        } else {
                            mIntent = new Intent(this, OnBoardActivity.class);
                        }
                        startActivity(mIntent);
                        // finish removes the splash, so Back from the next screen does not return
                        // here.
                        finish();
                    } else {
                        showToast(baseResponse1.getMsg());
                        // A failed status shows the server's message and then the exit dialog.
                        showExitDialog(getString(R.string.something_wrong), true);
                    }
                }
                else showExitDialog(getString(R.string.something_wrong), true);
                break;

            case LOGGED_IN_USER_CONFIG_API:
                BaseResponse<LoggedInUserConfig> baseResponse2 = (BaseResponse<LoggedInUserConfig>) response.body();
                if (baseResponse2 != null) {
                    if (baseResponse2.getStatus().equalsIgnoreCase("1")) {
                        // The user config and preferences are written before the drawer screen is
                        // started.
                        updateUserInfo(baseResponse2.getData());

                        gotoDrawerActivity(baseResponse2.getData().getUserData());
                    } else {
                        showToast(baseResponse2.getMsg());
                        showExitDialog(getString(R.string.something_wrong), true);
                    }
                }
                else showExitDialog(getString(R.string.something_wrong), true);
                break;

        }
    }

    private void validateAppVersion(VersionInfo versionInfo) {
        try {
            this.versionInfo = versionInfo;
            // Worked cases: an empty version proceeds, and "43" proceeds. "44" parses to 44, which
            // is above 43, so the update dialog opens; it can be skipped only when
            // isVersionCritical is false. A non-numeric value throws NumberFormatException, which
            // the catch also turns into proceeding.
            if (TextUtils.isEmpty(versionInfo.getAppVersion()))
                proceedToApp();
            else if (Integer.parseInt(versionInfo.getAppVersion()) > 43) {
                boolean state = !versionInfo.isVersionCritical();

                Utility.appUpdateAlertDialog(this, state, versionInfo.getVersionFeatures(), this);
            }
            else proceedToApp();
        }
        catch (Exception e) {
            proceedToApp();
        }
    }

    private void proceedToApp() {
        // Picks the config request by login state; its response arrives in onSuccess under the
        // matching tag.
        if (isUserLoggedIn())
            DataManager.getInstance().getLoggedInConfig(API_TAG.LOGGED_IN_USER_CONFIG_API, this);
        else DataManager.getInstance().getGuestConfig(API_TAG.GUEST_CONFIG_API, this);
    }

    private void gotoDrawerActivity(UserData userData) {
        Intent intent = new Intent(this, DrawerActivity.class);
        // A JUMP_TO extra on the launching intent is passed through to the drawer unchanged.
        if (getIntent().hasExtra(JUMP_TO)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(JUMP_TO, getIntent().getStringExtra(JUMP_TO));
        }

        // A deep link takes precedence over MapParams; only one of the two is forwarded.
        if (data != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(DEEP_LINK, data.toString());
        } else if (gIntent.getExtras() != null && gIntent.getExtras().containsKey("MapParams")) {

            Bundle bundle = gIntent.getExtras();
            HashMap<String, Object> map = (HashMap<String, Object>) bundle.getSerializable("MapParams");

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(LISTING_PARAMS, map);
            Gson gson = new Gson();
            SsearchParameters data = gson.fromJson(bundle.getString("FilterParams"), SsearchParameters.class);
            Log.e("data ", " " + data);
            intent.putExtra("FilterParams", data);
        }

        // The alert extras and IS_DISPLAY are set only for a non-null, non-empty alert, while
        // IS_DISPLAY_NDP is set to true on every pass.
        if (userData.getUserNotificationAlert() != null && !userData.getUserNotificationAlert().isEmpty()) {
            DataManager.getInstance().getSharedPrefs(this).saveBoolean("IS_DISPLAY", true);
            intent.putExtra("notification_alert", userData.getUserNotificationAlert());
            intent.putExtra("notification_icon", userData.getUserNotificationIcon());
        }
        DataManager.getInstance().getSharedPrefs(this).saveBoolean("IS_DISPLAY_NDP", true);

        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(API_TAG api_tag, Throwable t) {
        // Any request failure, whatever the tag, shows the server error dialog; unlike the
        // bad-response paths, it passes false as the second argument.
        showExitDialog(getString(R.string.server_errror), false);
    }

    private void updateUserInfo(LoggedInUserConfig data) {
        DataManager.getInstance().setUserConfig(data);

        // Each user field is saved under its own preference key, and broker data is stored as one
        // JSON string.
        DataManager.getInstance().getSharedPrefs(this).saveString("SORT_ORDER_ID", data.getUserData().getUserDefaultSortBy());
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_NAME", data.getUserData().getUserName());
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_IMAGE", data.getUserData().getUserImage());
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_UPDATED_ON", data.getUserData().getUserUpdatedOn());
        DataManager.getInstance().getSharedPrefs(this).saveString("COMPANY_NAME", data.getUserData().getCompanyName());
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_BUYER", data.getUserData().getIsUserBuyer());
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_VENDOR", data.getUserData().getIsUserVendor());
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_BROKER", data.getUserData().getIsUserBroker());
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_BROKER_ADMIN", data.getUserData().getUserIsBrokerAdmin());

        String brokerData = new Gson().toJson(data.getBrokerData());
        DataManager.getInstance().getSharedPrefs(this).saveString("BROKER_DATA", brokerData);

        ((DFLApp)getApplication()).initUserInfo();
    }

    @Override
    public void onUpdateClick(DialogInterface dialog) {
        // Update first queries Play for update info; which flow follows is decided in
        // checkImmediateUpdate's listener.
        checkImmediateUpdate();
    }

    @Override
    public void onSkipClick(DialogInterface dialog) {
        dialog.dismiss();
        // Skipping continues the normal launch without updating.
        proceedToApp();
    }

    private void checkImmediateUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
            // Start the immediate flow when an update is available or already running,
            // otherwise offer to install a downloaded update or open the store
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startImmediateUpdateFlow(appUpdateInfo);
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            }
            else
                Utility.launchPlayStore(this);
        });
    }

    //Method to start the IMMEDIATE type update
    private void startImmediateUpdateFlow(AppUpdateInfo info) {
        try {
            // The outcome of this flow comes back to onActivityResult with APP_UPDATE_REQ_CODE.
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    //Method to start the FLEXIBLE type update
    private void startFlexibleUpdateFlow(AppUpdateInfo info) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    //Invoked when an activity you launched exits, giving you the requestCode you started it with,
    // the resultCode it returned, and any additional data from it.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code fall through to proceedToApp at the end.
        if (requestCode == APP_UPDATE_REQ_CODE) {
            //When Update is cancelled by user in Immediate update mode
            if (resultCode == 0) {
                // A cancelled update re-runs the version check, which reopens the dialog for a
                // version above 43. Without stored version info, a fresh version request is sent
                // instead.
                if (versionInfo != null)
                    validateAppVersion(versionInfo);
                else DataManager.getInstance().checkForUpdate(API_TAG.APP_VERSION_API, this);
            }
            // When Update is started is success, result code will be -1
            else if (resultCode == -1) {
                proceedToApp();
            } else {
                //If something goes wrong and we get failure or unknown result code,
                // then try starting immediate update flow again.
                checkImmediateUpdate();
            }
        }
        else proceedToApp();
    }

    /**
     * This method will popup snack-bar to complete the update which has already downloaded
     */
    private void popupSnackBarForCompleteUpdate() {
        //Show the popup view to complete the flexible update.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content).getRootView(), getResources().getString(R.string.new_app_message), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.install), view -> {
                    // The action installs the already downloaded update; the indefinite length
                    // keeps the bar shown until the user acts on it.
                    if (appUpdateManager != null)
                        appUpdateManager.completeUpdate();
                }).setActionTextColor(getResources().getColor(R.color.altColorPrimary));

        View view = snackbar.getView();
        // The cast requires the snackbar view's layout params to be FrameLayout params. Bottom
        // gravity plus bottom padding from margin_48dp lift the bar's content up.
        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
        params.gravity = Gravity. BOTTOM;
        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_48dp));
        view.setLayoutParams(params);

        snackbar.show();
    }

    /**
     * Removes the Install update state update listener.
     */
    private void removeInstallStateUpdateListener() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is registered only in onCreate, so after onStop this activity receives no
        // further install-state updates, including the ones that would show the install snackbar.
        removeInstallStateUpdateListener();
    }
}
