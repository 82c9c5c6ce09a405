/*
 * Main signed-in screen: builds a navigation drawer from the user's tradeshow categories plus
 * fixed menu rows, and swaps screens in fragment_container according to the chosen row. onCreate
 * builds the rows (setupDrawer, then initTradeShows), fills the header, and picks a start screen
 * from the first or last tradeshow. It then acts on intent extras for notifications, deep links
 * and a pending listing. Row taps arrive in onAdapterItemClick and go to launchFragment, which
 * maps fixed ids to fragments and any other id to a tradeshow search or listing, rewriting
 * DataManager's selected tradeshow on the way. Logout, link decryption and shared-basket calls
 * report back through onSuccess and onFailure, and PDF downloads pass a storage permission check
 * before DocDownloadService starts.
 */
package uni.diamonds.ui.drawer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.user_config.TradeshowItem;
import uni.diamonds.databinding.ActivityDrawerNewBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.broker_setting.BrokerSettingFragment;
import uni.diamonds.ui.ezcal.EzCalParentFragment;
import uni.diamonds.ui.favorite.FavoriteFragments;
import uni.diamonds.ui.inventory.InventoryFragment;
import uni.diamonds.ui.kyc.KycActivity;
import uni.diamonds.ui.listing.SearchListing;
import uni.diamonds.ui.listing.hybrid_stone.HybridStoneListingFragment;
import uni.diamonds.ui.my_account.UserAccountFragment;
import uni.diamonds.ui.notifications.NotificationsFragment;
import uni.diamonds.ui.orders.OrdersFragment;
import uni.diamonds.ui.save_search.SaveSearchFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.share_basket.ShareBasketActivity;
import uni.diamonds.ui.share_stone.ShareStoneFragment;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;
import uni.diamonds.ui.support.SupportFragment;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.DocDownloadService;
import uni.diamonds.utils.DownloadDialogListener;
import uni.diamonds.utils.GenericAdapterCallback;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;
import uni.diamonds.utils.permission.PermissionsUtil;

public class DrawerActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, ResponseHandler, DialogListener,
        UserAccountFragment.ImageChangeCallback, GenericAdapterCallback<DrawerItems>, DownloadDialogListener {

    /**
     * Ids for the fixed drawer rows and for the cases in launchFragment. Tradeshow rows take their
     * list position as id instead, so an id that matches none of these falls to the tradeshow
     * branch of launchFragment.
     */
    public static final int PAIR = 100, FAVORITE = 200, INVENTORY = 300, MY_ORDER = 400, SAVED_SEARCH = 500, NOTIFICATION = 600, CONTACT_US = 700, LOGOUT = 800, KYC = 900, EZCAL_ACTIVITY = 1000, BROKER_SETTING = 1100, SHARE_STONE_REPORT = 1200, COMPLETE_KYC = 1300;
    /**
     * Id for the account screen, which has no drawer row; only the header click set up in
     * setUserInfo passes it to launchFragment.
     */
    private final int MY_ACCT_FRAGMENT = 5001;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * Holds the id given to the most recent launchFragment call, set before that method looks at
     * any tradeshow.
     */
    public int LAST_OPEN_MENU = 0;
    /**
     * Set by initTradeShows when a tradeshow with tscatId "1" is present; setupDrawer reads it
     * right after calling initTradeShows to decide whether to add the pair search row, so that
     * call must come first.
     */
    boolean isGenCatExist = false;
    ActivityDrawerNewBinding drawerBinding;
    DrawerAdapter drawerAdapter;
    /**
     * Row list shared with DrawerAdapter. Tradeshow rows sit at indexes 0 to size-1, and onCreate,
     * onBackPressed and onActivityResult select rows by index on that basis.
     */
    ArrayList<DrawerItems> itemsArrayList;
    /**
     * Built once in onCreate and reused. onDownloadClick writes the link and file name into it,
     * and onRequestPermissionsResult starts it after a grant, so the service gets the extras of
     * the last download click.
     */
    private Intent downloadIntent;
    /**
     * True for two seconds after a back press that reached exitApp; a second press in that window
     * finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Rebuilds the activity on any configuration change, so onCreate runs again: the drawer
        // rows, the header and the start screen are all chosen afresh.
        recreate();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupDrawer and setUserInfo, since both read views through
        // drawerBinding.
        drawerBinding = DataBindingUtil.setContentView(this, R.layout.activity_drawer_new);
        downloadIntent = new Intent(DrawerActivity.this, DocDownloadService.class);
        setupDrawer();
        setUserInfo();

        // Only the presence of JUMP_TO is checked, not its value. The row whose label matches the
        // notifications label is highlighted and the notifications screen opened.
        if (getIntent().hasExtra("JUMP_TO")) {
            for (int i = 0; i < itemsArrayList.size(); i++) {
                itemsArrayList.get(i).setSelected(itemsArrayList.get(i).getItemName().equalsIgnoreCase(getString(R.string.nav_menu_notification)));
            }
            notifyAdapter();
            launchFragment(NOTIFICATION);
        } else {
            // Default start: highlight row 0, which is the first tradeshow if there is one,
            // otherwise the first fixed row. setupDrawer always adds favorites, saved search,
            // EzCal, notifications, contact us and logout, so index 0 exists.
            for (int i = 0; i < itemsArrayList.size(); i++) {
                itemsArrayList.get(i).setSelected(false);
            }
            itemsArrayList.get(0).setSelected(true);
            notifyAdapter();
            // Start screen choice. If there is no config, or the tradeshow list is null or empty,
            // favorites opens. If the first tradeshow has login redirect "1", its search opens
            // when product search is "1" and its stone listing opens otherwise. If not, and there
            // is more than one tradeshow, the last one's search opens with its row highlighted;
            // with exactly one, launchFragment(0) handles it.
            if (DataManager.getInstance().getUserConfig() != null && DataManager.getInstance().getUserConfig().getTradeshow() != null) {
                if (DataManager.getInstance().getUserConfig().getTradeshow().size() > 0) {
                    TradeshowItem item = DataManager.getInstance().getUserConfig().getTradeshow().get(0);
                    // Menu id 0 matches row 0, since tradeshow rows take their list position as
                    // id.
                    item.setMenuItemId(0);
                    DataManager.getInstance().setSelectedTS(item);
                    if (item.getTscatLoginRedirect().equalsIgnoreCase("1")) {
                        if (item.getTscatShowProductSearch().equalsIgnoreCase("1")) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putParcelable("CAT_RULES", item);
                            Fragment fragment = new SearchFragment();
                            fragment.setArguments(bundle1);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, fragment);
                            // Allows the commit even if the activity state was already saved,
                            // instead of throwing.
                            transaction.commitAllowingStateLoss();
                        } else {
                            launchStoneListing(item, true);
                        }

                    } else {
                        if (DataManager.getInstance().getUserConfig().getTradeshow().size() > 1) {
                            // Example: with three tradeshows the last is index 2, which is also
                            // its drawer row, so the row highlighted below is that tradeshow's own
                            // row.
                            TradeshowItem item1 = DataManager.getInstance().getUserConfig().getTradeshow().get(DataManager.getInstance().getUserConfig().getTradeshow().size() - 1);
                            item1.setMenuItemId(DataManager.getInstance().getUserConfig().getTradeshow().size() - 1);
                            DataManager.getInstance().setSelectedTS(item1);
                            for (int i = 0; i < itemsArrayList.size(); i++) {
                                itemsArrayList.get(i).setSelected(false);
                            }
                            itemsArrayList.get(item1.getMenuItemId()).setSelected(true);
                            notifyAdapter();
                            Bundle bundle1 = new Bundle();
                            bundle1.putParcelable("CAT_RULES", item1);
                            Fragment fragment = new SearchFragment();
                            fragment.setArguments(bundle1);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, fragment);
                            transaction.commitAllowingStateLoss();
                        } else {
                            // Exactly one tradeshow that does not redirect: id 0 is not a fixed
                            // id, so launchFragment takes its tradeshow branch for row 0.
                            launchFragment(0);
                        }
                    }
                } else {
                    launchFragment(FAVORITE);
                }
            } else {
                launchFragment(FAVORITE);
            }
        }

        // One-shot flag: it is cleared before the NDP popup shows, so the popup appears once each
        // time the flag is set to true.
        if (DataManager.getInstance().getSharedPrefs(DrawerActivity.this).getBoolean("IS_DISPLAY_NDP")) {
            DataManager.getInstance().getSharedPrefs(DrawerActivity.this).saveBoolean("IS_DISPLAY_NDP", false);
            Utility.showNdpPopup(DrawerActivity.this, DataManager.getInstance().getUserConfig().getNdpData(), this);
        }

        // The alert popup needs both the notification_alert extra and the IS_DISPLAY flag; the
        // flag is cleared first, so later launches with the same extra show nothing.
        if (getIntent().hasExtra("notification_alert")) {
            if (DataManager.getInstance().getSharedPrefs(DrawerActivity.this).getBoolean("IS_DISPLAY")) {
                DataManager.getInstance().getSharedPrefs(DrawerActivity.this).saveBoolean("IS_DISPLAY", false);
                Utility.showCovidPopup(DrawerActivity.this, getIntent().getStringExtra("notification_alert"), getIntent().getStringExtra("notification_icon"));
            }
        }

        // Deep link routing. Basket links are split on "/listing/" and the part after it is sent
        // to shareBasketForm, so ".../share-basket/listing/abc" sends "abc". Guest register and
        // login links are ignored, and every other link goes to the decrypt endpoint, whose reply
        // lands in onSuccess.
        if (getIntent().hasExtra("DEEP_LINK")) {
            String link = getIntent().getStringExtra("DEEP_LINK");
            Log.e("link ", " " + link);
            if (link.contains("/share-basket/listing") || link.contains("/user-shared-basket/listing")) {
                String[] strings1 = link.split("/listing/");
                shareBasketForm(strings1[1]);
            } else if (link.contains("/guest-user/register-form") || link.contains("/guest-user/login-form")) {
                // Guest-user links are not handled here.
            } else {
                decryptUrl(link);
            }
        }

        // Opens the listing screen titled with the tradeshow that DataManager currently holds as
        // selected, which the start-screen steps above have just set when any tradeshow exists.
        if (getIntent().hasExtra("LISTING_PARAMS")) {
            Intent intentTS = new Intent(DrawerActivity.this, SearchListing.class);
            intentTS.putExtra("SCREEN_TITLE", DataManager.getInstance().getSelectedTS().getTscatName());
            intentTS.putExtra("SEARCH_PARAM", getIntent().getSerializableExtra("LISTING_PARAMS"));
            intentTS.putExtra("TOTAL_STONE_FOUND", 0);
            intentTS.putExtra("Params", (SsearchParameters) getIntent().getParcelableExtra("FilterParams"));
            startActivity(intentTS);
        }

        cartCount();
        favCount();
        notificationCount(this);
    }

    /**
     * Does nothing when offline. Otherwise it shows progress and the reply comes back in onSuccess
     * under DECRYPT_URL, or in onFailure.
     */
    private void decryptUrl(String url) {
        if (isOnline()) {
            showProgress();
            DataManager.getInstance().decryptStoneSharingUrl(API_TAG.DECRYPT_URL, url, this);
        }
    }

    /**
     * Same pattern as decryptUrl: offline means no request, and the reply is handled in onSuccess
     * under SHARE_BASKET_FORM.
     */
    private void shareBasketForm(String strings) {
        if (isOnline()) {
            showProgress();
            DataManager.getInstance().shareBasketForm(API_TAG.SHARE_BASKET_FORM, strings, this);
        }
    }

    /**
     * Row order is tradeshows, then pair search (if a general category exists), favorites,
     * inventory (vendor), shared stones (broker), orders (buyer), saved search, EzCal, broker
     * settings (broker admin), notifications, complete KYC (if not approved), contact us and
     * logout. Each role flag adds its row only when it equals "1".
     */
    private void setupDrawer() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        itemsArrayList = new ArrayList<>();
        // A missing user config throws inside this call; the exception is caught, so no tradeshow
        // rows are added but the fixed rows still are.
        try {
            initTradeShows(DataManager.getInstance().getUserConfig().getTradeshow());
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (isGenCatExist) {
            itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_pair_search), R.drawable.ic_pair_search, "", PAIR));
        }
        itemsArrayList.add(new DrawerItems(getString(R.string.menu_fav), R.drawable.ic_favorites_search, "", FAVORITE));
        if (DataManager.getInstance().getIsVendor().equals("1")) {
            itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_inventory), R.drawable.ic_inventory_search, "", INVENTORY));
        }
        if (DataManager.getInstance().getIsBroker().equals("1")) {
            itemsArrayList.add(new DrawerItems(getString(R.string.nav_title_share_stone), R.drawable.ic_shared_stone, "", SHARE_STONE_REPORT));
        }
        if (DataManager.getInstance().getIsBuyer().equals("1")) {
            itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_order), R.drawable.ic_orders_search, "", MY_ORDER));
        }
        itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_saved_search), R.drawable.ic_saved_searches_search, "", SAVED_SEARCH));
        // launchFragment opens EzCal for EZCAL_ACTIVITY, but no row carried that id
        itemsArrayList.add(new DrawerItems(getString(R.string.ezcal_activity), R.drawable.ic_single_search_icon, "", EZCAL_ACTIVITY));
        if (DataManager.getInstance().getisBrokerAdmin().equals("1")) {
            itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_broker_settings), R.drawable.ic_settings, "", BROKER_SETTING));
        }
        itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_notification), R.drawable.ic_notifications_search, "", NOTIFICATION));


        // If the config or its user data is missing, the exception is caught and the KYC row is
        // left out.
        try {
            if (!DataManager.getInstance().getUserConfig().getUserData().isKycApproved()) {
                itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_complete_kyc), R.drawable.ic_kyc_search, "", COMPLETE_KYC));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        itemsArrayList.add(new DrawerItems(getString(R.string.nav_menu_contact_us), R.drawable.ic_contact_us_search, "", CONTACT_US));
        itemsArrayList.add(new DrawerItems(getString(R.string.logout), R.drawable.ic_logout_search, "", LOGOUT));


        // The activity is passed as the click callback, so row taps reach onAdapterItemClick.
        drawerAdapter = new DrawerAdapter(this, itemsArrayList, this);
        drawerBinding.rvDrawerItems.setAdapter(drawerAdapter);
        setSupportActionBar(toolbar);

        // Ties the drawer to the toolbar's navigation button; syncState sets the indicator to
        // match whether the drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerBinding.drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerBinding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

    }

    /**
     * Builds one row per tradeshow, in list order, ahead of every fixed row, so that row positions
     * 0 to size-1 line up with tradeshow indices. The general category (tscatId "1") gets the
     * built-in icon, and every row uses its position as id, so no two rows share an id.
     */
    private void initTradeShows(List<TradeshowItem> tradeshows) {
        // A null list adds no rows and leaves isGenCatExist false, so no pair search row follows.
        if (tradeshows == null) {
            return;
        }
        for (int i = 0; i < tradeshows.size(); i++) {
            TradeshowItem tradeshow = tradeshows.get(i);
            DrawerItems items = new DrawerItems();
            items.setItemName(tradeshow.getTscatName());
            if (tradeshow.getTscatId().equalsIgnoreCase("1")) {
                isGenCatExist = true;
                // The general category uses a built-in icon; other rows load their icon from a
                // URL, and -1 marks that no built-in icon is set.
                items.setItemIcon(R.drawable.ic_single_search_icon);
            } else {
                items.setItemImgUrl(tradeshow.getTscat_icon());
                items.setItemIcon(-1);
            }
            items.setItemId(i);

            itemsArrayList.add(items);
        }
    }

    /**
     * Fills the drawer header from DataManager. It runs from onCreate and again from
     * onImageUpload, so a changed account photo or name shows without a restart. The company name
     * is rendered as HTML, and the photo loads only when an image value is present.
     */
    private void setUserInfo() {
        View headerView = drawerBinding.navView.getHeaderView(0);
        CircleImageView userImg = (CircleImageView) headerView.findViewById(R.id.img_icon);

        headerView.findViewById(R.id.llUser).setOnClickListener(view -> launchFragment(MY_ACCT_FRAGMENT));
        TextView tvUserName = (TextView) headerView.findViewById(R.id.tvUserName);
        TextView tvCompanyName = (TextView) headerView.findViewById(R.id.tvCompanyName);

        tvUserName.setText(DataManager.getInstance().getUserName());
        tvCompanyName.setText(Html.fromHtml(DataManager.getInstance().getCompanyName()));
        if (DataManager.getInstance().getUserImage() != null) {
            Utility.loadImage(this, Utility.getUrlWithHeaders(DataManager.getInstance().getUserImage()), userImg);
        }
        drawerBinding.tvLabelEmailUs.setOnClickListener(this);
        drawerBinding.tvEmailUs.setOnClickListener(this);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Item ids equal to R.id.nav_view ask for logout confirmation; a positive answer reaches
        // onDialogPositiveClick. Any other id goes straight to launchFragment.
        if (item.getItemId() == R.id.nav_view) {
            Utility.alertDialog(DrawerActivity.this, true, getString(R.string.logout_confirm_msg), this);
        } else {
            launchFragment(item.getItemId());
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Request code 1002 comes from onDownloadClick, and the
        // service then starts with the extras set there. Any denial, for any code, shows the
        // permission toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1002:
                    startService(downloadIntent);
                    break;
            }
        } else {
            showToast(getString(R.string.permission_denied));
        }
    }

    @Override
    public void onSuccess(API_TAG apiTag, Response response) {
        // Dispatches replies by tag; a status of "1" in the body marks success for every case
        // below.
        switch (apiTag) {

            // Logout reply: status "1" signs the user out, any other status shows the server
            // message, and a null body shows the generic error.
            case LOGOUT_API:
                BaseResponse baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        logoutUser();
                    } else {
                        showToast(baseResponse.getMsg());
                    }
                } else {
                    showToast(getString(R.string.something_wrong));
                }
                break;
            case DECRYPT_URL:
                BaseResponse baseResponse1 = (BaseResponse) response.body();
                if (baseResponse1 != null) {
                    if (baseResponse1.getStatus().equalsIgnoreCase("1")) {
                        Intent intent;
                        // An empty pair id means a single stone: the stone detail screen opens by
                        // ownership id. Otherwise the pair detail screen opens by pair id. Both
                        // get the category id and the whole decrypted data as a Parcelable; a
                        // non-"1" status opens nothing.
                        if (((DecryptUrl) baseResponse1.getData()).getPair_id().isEmpty()) {
                            intent = new Intent(DrawerActivity.this, StoneDetailsActivity.class);
                            intent.putExtra("OWNERSHIP_ID", ((DecryptUrl) baseResponse1.getData()).getOwnership_id());
                            intent.putExtra("TSCAT_ID", ((DecryptUrl) baseResponse1.getData()).getTscat_id());
                        } else {
                            intent = new Intent(DrawerActivity.this, PairDetailsActivity.class);
                            intent.putExtra("PAIR_ID", ((DecryptUrl) baseResponse1.getData()).getPair_id());
                            intent.putExtra("TSCAT_ID", ((DecryptUrl) baseResponse1.getData()).getTscat_id());
                        }
                        intent.putExtra("DECRYPT_DETAIL", (Parcelable) baseResponse1.getData());
                        startActivity(intent);
                    }
                }
                break;
            // A successful basket reply opens ShareBasketActivity with the basket data; a failed
            // one shows the server message in a dialog.
            case SHARE_BASKET_FORM:
                BaseResponse baseResponse2 = (BaseResponse) response.body();
                if (baseResponse2 != null) {
                    if (baseResponse2.getStatus().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(this, ShareBasketActivity.class);
                        intent.putExtra("BASKET_DATA", (Parcelable) baseResponse2.getData());
                        startActivity(intent);
                    } else {
                        showDialog(baseResponse2.getMsg(), false);
                    }
                }
                break;

        }

    }

    @Override
    public void onFailure(API_TAG apiTag, Throwable throwable) {
        // Every failed call, whatever its tag, shows the same server error dialog.
        showDialog(getString(R.string.server_errror), true);
    }


    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
        // Reached from the logout confirmation dialog; the server's reply is handled by the
        // LOGOUT_API case in onSuccess.
        DataManager.getInstance().logOut(API_TAG.LOGOUT_API, this);
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. With no tradeshows, or when the search or hybrid
        // listing screen is showing, back goes to the exit path; otherwise it returns to the first
        // row and reopens it through launchFragment(0).
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (DataManager.getInstance().getUserConfig().getTradeshow() == null || DataManager.getInstance().getUserConfig().getTradeshow().size() < 1 || fragment instanceof SearchFragment || fragment instanceof HybridStoneListingFragment) {
                exitApp();
            } else {
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    itemsArrayList.get(i).setSelected(false);
                }
                itemsArrayList.get(0).setSelected(true);
                notifyAdapter();
                launchFragment(0);
            }
        }
    }

    private void exitApp() {
        // A second press within two seconds finishes the activity. The first press shows the exit
        // snackbar, whose dismiss action clears the flag early; otherwise the delayed task clears
        // it after 2000 ms.
        if (doubleBackToExitPressedOnce) {
            finish();
        }
        doubleBackToExitPressedOnce = true;
        final Snackbar snackbar = Snackbar
                .make(getWindow().getDecorView().findViewById(android.R.id.content), Html.fromHtml(getString(R.string.exit_msg)), Snackbar.LENGTH_SHORT);
        snackbar.setAction(R.string.dismiss, view -> {
            snackbar.dismiss();
            doubleBackToExitPressedOnce = false;
        }).setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);

    }

    @Override
    public void onImageUpload() {
        setUserInfo();
    }

    /**
     * Before choosing a screen, the last tradeshow is stored as selected with this id as its menu
     * id, so fixed screens also see the last tradeshow as current. tsSize stays 0 when there are
     * no tradeshows and is passed on to launchSearchFragment.
     */
    public void launchFragment(int id) {
        Fragment fragment = null;
        Intent intent = null;
        LAST_OPEN_MENU = id;
        Utility.showReturnButton = false;
        int tsSize = 0;
        if (DataManager.getInstance().getUserConfig() != null && DataManager.getInstance().getUserConfig().getTradeshow() != null) {
            if (DataManager.getInstance().getUserConfig().getTradeshow().size() > 0) {
                tsSize = DataManager.getInstance().getUserConfig().getTradeshow().size();
                TradeshowItem tradeshowItem = DataManager.getInstance().getUserConfig().getTradeshow().get(tsSize - 1);
                tradeshowItem.setMenuItemId(id);
                DataManager.getInstance().setSelectedTS(tradeshowItem);
            }
        }

        switch (id) {
            case PAIR:
                // The pair screen comes from the shared launchSearchFragment helper, given the
                // tradeshow count and this id, and is cast to a Fragment.
                fragment = (Fragment) launchSearchFragment(tsSize, id);
                break;

            case FAVORITE:
                fragment = new FavoriteFragments();
                break;

            case INVENTORY:
                fragment = new InventoryFragment();
                break;

            case MY_ORDER:
                fragment = new OrdersFragment();
                break;

            case SAVED_SEARCH:
                fragment = new SaveSearchFragment();
                break;

            case NOTIFICATION:
                fragment = new NotificationsFragment();
                break;

            case CONTACT_US:
                fragment = new SupportFragment();
                break;
            case SHARE_STONE_REPORT:
                fragment = new ShareStoneFragment();
                break;

            // Logout and KYC leave fragment null, so the current screen stays and only a dialog or
            // the browser opens.
            case LOGOUT:
                Utility.alertDialog(DrawerActivity.this, true, getString(R.string.logout_confirm_msg), this);
                break;

            case KYC:
                Utility.launchInWeb(DrawerActivity.this, DataManager.getInstance().getUserConfig().getUserData().getKycURL());
                break;

            case BROKER_SETTING:
                fragment = new BrokerSettingFragment();
                break;

            case EZCAL_ACTIVITY:
                fragment = new EzCalParentFragment();
                break;

            case MY_ACCT_FRAGMENT:
                fragment = new UserAccountFragment(this);
                break;
            default:
                // Tradeshow ids: the row with this id is looked up, and the tradeshow at the same
                // index is used. For example, with tradeshows [A, B], id 1 matches row 1 and
                // selects B with menu id 1. An id with no matching row falls back to the first
                // tradeshow at index 0. Any exception, such as an empty list, is printed and
                // nothing opens.
                try {
                    int index = 0;
                    boolean idExist = false;
                    TradeshowItem tradeshowItem = null;
                    for (index = 0; index < itemsArrayList.size(); index++) {
                        if (itemsArrayList.get(index).getItemId() == id) {
                            idExist = true;
                            tradeshowItem = DataManager.getInstance().getUserConfig().getTradeshow().get(index);
                            break;
                        }
                    }
                    if (!idExist) {
                        index = id;
                    }
                    if (tradeshowItem == null) {
                        tradeshowItem = DataManager.getInstance().getUserConfig().getTradeshow().get(0);
                        index = 0;
                    }
                    tradeshowItem.setMenuItemId(index);
                    DataManager.getInstance().setSelectedTS(tradeshowItem);
                    // Redirecting categories open their search screen when product search is "1",
                    // or their stone listing otherwise.
                    if (tradeshowItem.getTscatLoginRedirect().equalsIgnoreCase("1")) {
                        if (tradeshowItem.getTscatShowProductSearch().equalsIgnoreCase("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CAT_RULES", tradeshowItem);
                            fragment = new SearchFragment();
                            fragment.setArguments(bundle);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, fragment);
                            transaction.commitAllowingStateLoss();
                        } else {
                            launchStoneListing(tradeshowItem, true);
                        }
                    } else {
                        // Non-redirecting categories use launchSearchFragment when product search
                        // is "1" or there is at most one tradeshow. It may return a Fragment to
                        // show here or an Intent to start below; in all other cases the stone
                        // listing opens.
                        if (tradeshowItem.getTscatShowProductSearch().equalsIgnoreCase("1") || tsSize <= 1) {
                            Object object = launchSearchFragment(tsSize, index);
                            if (object instanceof Fragment) {
                                fragment = (Fragment) object;
                            } else {
                                intent = (Intent) object;
                            }
                        } else {

                            launchStoneListing(tradeshowItem, true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        // Replaces whatever is in the container; a null fragment leaves the current screen as it
        // is.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        }
        if (intent != null) {
            // An intent whose component is the hybrid listing class starts for result 1003, so
            // onActivityResult can restore the selection. requireNonNull throws if the intent has
            // no component.
            if (Objects.requireNonNull(intent.getComponent()).getClassName().equalsIgnoreCase(HybridStoneListingFragment.class.getName())) {
                startActivityForResult(intent, 1003);
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * Redraws every row, which is how selection changes made directly on itemsArrayList become
     * visible.
     */
    public void notifyAdapter() {
        drawerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the hybrid listing returns, the last tradeshow is reopened and its row
        // highlighted. With three tradeshows that is launchFragment(2) and row 2; a null list does
        // nothing.
        if (requestCode == 1003) {
            if (DataManager.getInstance().getUserConfig().getTradeshow() == null) {
                return;
            }

            launchFragment(DataManager.getInstance().getUserConfig().getTradeshow().size() - 1);
            for (int i = 0; i < itemsArrayList.size(); i++) {
                itemsArrayList.get(i).setSelected(false);
            }
            itemsArrayList.get(DataManager.getInstance().getUserConfig().getTradeshow().size() - 1).setSelected(true);
            notifyAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onAdapterItemClick(int n, DrawerItems drawerItems, String message) {
        for (int i = 0; i < itemsArrayList.size(); i++) {
            itemsArrayList.get(i).setSelected(false);
        }
        itemsArrayList.get(n).setSelected(true);
        notifyAdapter();

        if (drawerItems.getItemId() == COMPLETE_KYC) {
            if (drawerBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerBinding.drawerLayout.closeDrawer(GravityCompat.START);
            }
            startActivity(new Intent(this, KycActivity.class));
        } else {
            launchFragment(drawerItems.getItemId());
        }
    }

    @Override
    public void onDownloadClick(String download_link, String fileName) {
        // Offline, or with a null link, the click is ignored. The name gets ".pdf", so "report"
        // becomes "report.pdf" in the public Downloads folder. With storage permission, an
        // existing file opens at once and a missing one is downloaded by the service. Without it,
        // request 1002 is sent and onRequestPermissionsResult starts the download.
        if (isOnline()) {
            if (download_link != null) {
                String fileNameWithExt = fileName + ".pdf";
                downloadIntent.putExtra("DOWNLOAD_LINK", download_link);
                downloadIntent.putExtra("FILE_NAME", fileNameWithExt);
                File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileNameWithExt);
                if (PermissionsUtil.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (f.exists()) {
                        Utility.launchFile(this, f);
                    } else {
                        startService(downloadIntent);
                    }
                } else {
                    PermissionsUtil.askPermissions(this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
    }
}
