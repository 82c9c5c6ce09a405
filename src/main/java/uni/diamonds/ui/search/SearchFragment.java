/*
 * Android fragment that shows a four-tab diamond search form, fills it with filter definitions,
 * and runs a stone search when the user taps search. The flow starts in onViewCreated:
 * collectTradeShowInfo reads the arguments, then fetchSearchData asks the server for filter
 * definitions. onSuccess then either uses the response directly or goes through the local database
 * (insertSearchData, checkDataOnLocal). Either way, addAdditionFilterOption and the
 * saved*FilterOption methods run before setupViewPager builds the tabs. The tabs and the four
 * request builders called by applyFilter all read and change the one shared searchData object. The
 * listing response comes back to onSuccess, which opens the listing screen or offers a search
 * request through onDialogPositiveClick.
 */
package uni.diamonds.ui.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.db.AppDatabase;
import uni.diamonds.data.db.SearchEntity;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse;
import uni.diamonds.data.remote.model.user_config.TradeshowItem;
import uni.diamonds.databinding.FragmentSearchBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.common.ViewPagerAdapter;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.listing.SearchListing;
import uni.diamonds.ui.search.advanced_search.AdvanceSearchFragment;
import uni.diamonds.ui.search.basic_search.BasicSearchFragment;
import uni.diamonds.ui.search.inclusion_search.InclustionSearchFragment;
import uni.diamonds.ui.search.measurement_search.MeasurementSearchFragment;
import uni.diamonds.ui.search.search_request.SearchRequestFragment;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

public class SearchFragment extends BaseFragment implements ResponseHandler, View.OnClickListener,
        DialogListener {

    /**
     * Arguments key for the TradeshowItem that collectTradeShowInfo reads into tradeshowItem; the
     * fragment cannot start without it.
     */
    public static final String CAT_RULES = "CAT_RULES";
    /**
     * Saved search passed in under "SelectedParams". When it is non-null, the saved*FilterOption
     * methods copy its values into the loaded filter data before the tabs are built. For a fresh
     * search it stays null, and those methods then do nothing.
     */
    public SsearchParameters ssearchParameters;
    private FragmentSearchBinding binding;
    /**
     * Filter definitions together with the user's current selections (checked flags, applied
     * ranges, tab indexes). The restore methods, the tabs through getSearchData, and the request
     * builders all work on this single object, so whatever is checked here is what applyFilter
     * sends.
     */
    private BaseResponse<SearchData> searchData;
    private TradeshowItem tradeshowItem;
    /**
     * Set in onViewCreated; checkDataOnLocal and insertSearchData dereference it, so neither may
     * run before onViewCreated.
     */
    AppDatabase appDatabase;
    /**
     * Request map of the most recent search, replaced in applyFilter on a background thread.
     * onSuccess puts it into the listing intent and onDialogPositiveClick hands it to
     * SearchRequestFragment, so both use the last search that was sent.
     */
    HashMap<String, Object> searchParam;
    /**
     * Set to 1, 2 or 3 by collectTradeShowInfo, or taken from a saved search. It is sent as
     * stone_search_type in both requests, and the value 2 also picks the pair-search title for the
     * listing screen.
     */
    int searchType;
    private BaseResponse<SearchData> filteredData;
    private SearchData searchLocalData;
    /**
     * Snapshot used by the reset button, taken only in checkDataOnLocal. When the filter data came
     * straight from the server response, which happens for categories other than "1", it stays
     * null and reset does nothing.
     */
    private BaseResponse<SearchData> resetObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because setupViewPager later reaches the pager and tabs
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Generic title first; collectTradeShowInfo, called below, overrides it with the "TITLE"
        // argument when a saved search was passed in.
        mActivity.setToobarTitle(getString(R.string.title_search), mActivity);
        appDatabase = AppDatabase.Companion.getInstance(view.getContext());
        // This local variable reads the tradeshow selected in DataManager, not the field; the
        // field is filled from the arguments by collectTradeShowInfo a few lines later.
        TradeshowItem tradeshowItem = DataManager.getInstance().getSelectedTS();
        // The pair-search menu entry gets its own title; any other entry shows the category name
        // of the selected tradeshow.
        String title = tradeshowItem.getMenuItemId() == DrawerActivity.PAIR ? getString(R.string.title_pair_search) :
                tradeshowItem.getTscatName();
        mActivity.setTitle(title);
        // Must come before fetchSearchData, because that request reads tradeshowItem's tscat id
        // and searchType, both set here.
        collectTradeShowInfo();
        fetchSearchData();
        // The search frame and the reset button both go to onClick, which tells them apart by view
        // id.
        binding.flSearch.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
    }

    /**
     * Reads the stored filter JSON through an observed DAO query bound to this fragment's
     * lifecycle. For each delivery that has rows, it parses the first row into SearchData, wraps
     * it in a fresh BaseResponse, runs the same preparation steps as the direct server path, then
     * updates the badge and builds the tabs on the UI thread.
     */
    void checkDataOnLocal() {
        appDatabase.getSearchDao().getSearchData().observe(this, searchEntities -> {
            Gson gson = new Gson();
            // An empty result leaves searchData and the tabs untouched. This can happen when the
            // delivery arrives before the background insert in insertSearchData has written its
            // row.
            if (searchEntities.isEmpty()) {
                return;
            }
            // Only the first row's content is parsed; any further rows are ignored.
            searchLocalData = gson.fromJson(searchEntities.get(0).getContent(), SearchData.class);
            searchData = new BaseResponse<>();
            searchData.setData(searchLocalData);
            // Copied before the all options are inserted and saved selections applied, so a reset
            // returns to the plain stored definitions; onClick then inserts the all options once
            // more, leaving exactly one at index 0.
            resetObject = Utility.copyObject(searchData);
            // Must run before the saved*FilterOption calls. savedBasicFilterOption treats index 0
            // of the carat, clarity and white colour lists as the all option when restoring a "-1"
            // value, and that holds only after this insert.
            addAdditionFilterOption();
            savedBasicFilterOption();
            savedInclusionFilterOption();
            savedMeasureFilterOption();
            savedAdvanceFilterOption();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The badge is refreshed before the tabs are rebuilt, once per delivery that
                    // carried data.
                    mActivity.setUpBadge();
                    setupViewPager();
                }
            });
        });
    }

    /**
     * Stores the fetched filter definitions as JSON, keyed by the category's tscat id, on an
     * AsyncTask background thread. It then starts observing the stored rows, so the tabs for
     * category "1" are always built from the database copy rather than from the response object.
     */
    void insertSearchData() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                SearchEntity searchEntity = new SearchEntity();
                // The row records which category it belongs to; the content is the whole
                // SearchData serialised by Gson, before any all options are inserted.
                searchEntity.setTsCatId(tradeshowItem.getTscatId());
                searchEntity.setContent(gson.toJson(searchData.getData()));
                appDatabase.getSearchDao().insertFilters(searchEntity);
            }
        });
        // Observation is registered right after the insert is scheduled, not after it finishes, so
        // early deliveries may see no rows and return without building tabs.
        checkDataOnLocal();
    }


    /**
     * Requests filter definitions only when the activity reports a connection. Offline, nothing is
     * requested and no tabs are built by this path. The progress indicator shown here is hidden in
     * onSuccess or onFailure.
     */
    private void fetchSearchData() {
        if (mActivity.isOnline()) {
            mActivity.showProgress();
            HashMap<String, Object> postParam = new HashMap<>();
            postParam.put("stone_search_type", searchType);
            postParam.put("tscat_id", tradeshowItem.getTscatId());
            // Sends the date that onSuccess stored after the last download for category "1". On a
            // status "5" reply, onSuccess ignores the body and reads the database copy instead.
            postParam.put("last_updated_on", DataManager.getInstance().getSharedPrefs(mActivity)
                    .getString("LAST_SEARCH_UPDATE_DATE"));
            // The reply arrives through onSuccess or onFailure with tag SEARCH_DATA_API.
            DataManager.getInstance().fetchSearchData(API_TAG.SEARCH_DATA_API, postParam, SearchFragment.this);
        }
    }

    /**
     * Reads the tradeshow from the arguments and derives searchType. A saved search then overrides
     * that type and the toolbar title. If the arguments lack CAT_RULES, tradeshowItem is null and
     * the getMenuItemId call throws NullPointerException.
     */
    private void collectTradeShowInfo() {
        tradeshowItem = getArguments().getParcelable(CAT_RULES);
        int stoneFindby = tradeshowItem.getMenuItemId();
        // Rule: a menu id equal to the last index of the user's tradeshow list gives type 1, id
        // PAIR gives type 2, and any other id gives type 3. Example: with 5 tradeshows, id 4 gives
        // 1. The last-index test comes first, so with 101 tradeshows PAIR (100) gives 1, not 2.
        if (stoneFindby == DataManager.getInstance().getUserConfig().getTradeshow().size() - 1) {
            searchType = 1;
        } else if (stoneFindby == DrawerActivity.PAIR) {
            searchType = 2;
        } else {
            searchType = 3;
        }
        // The parcelable is read only when the key holds a value, so a fresh search leaves
        // ssearchParameters null.
        if (getArguments().get("SelectedParams") != null) {
            ssearchParameters = getArguments().getParcelable("SelectedParams");
            mActivity.setToobarTitle(getArguments().getString("TITLE"), mActivity);
            // The saved search's own type replaces the value computed above, so the menu-id rule
            // only decides fresh searches.
            searchType = ssearchParameters.getStoneSearchType();
        }

    }

    /**
     * Each call creates a new adapter with four new tab fragments, so calling it again after
     * searchData is replaced (as reset does) makes the tabs show the new object.
     */
    final void setupViewPager() {
        // The observer in checkDataOnLocal is bound to this fragment's lifecycle, and a delivery
        // can still arrive while it is not added. Without this check, getString and
        // getChildFragmentManager would throw IllegalStateException.
        if (!isAdded()) return;
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tab order is basic, inclusion, measurement, advanced; the titles come from string
        // resources and label the tabs after setupWithViewPager.
        adapter.addFragment(new BasicSearchFragment(), getString(R.string.title_basic_search));
        adapter.addFragment(new InclustionSearchFragment(), getString(R.string.title_inclusion_search));
        adapter.addFragment(new MeasurementSearchFragment(), getString(R.string.title_measurement_search));
        adapter.addFragment(new AdvanceSearchFragment(), getString(R.string.title_advanced_search));
        binding.viewPager.setAdapter(adapter);

        binding.tabs.setupWithViewPager(binding.viewPager);
        // A limit of 4 with four pages keeps every page alive while another is shown, so
        // selections made on one tab are not lost by switching tabs.
        binding.viewPager.setOffscreenPageLimit(4);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // setHasOptionsMenu is called from inside the menu callback itself, after the superclass
        // has filled the menu.
        setHasOptionsMenu(true);
    }

    /**
     * Handles the replies to both requests this fragment sends. The progress indicator is hidden
     * first for either tag, even when the body turns out to be null.
     */
    @Override
    public void onSuccess(API_TAG tag, Response response) {
        mActivity.hideProgress();
        switch (tag) {
            case SEARCH_DATA_API: {
                // Retrofit's body() is null for a non-successful HTTP reply; that case falls
                // through to the final else and shows the generic error dialog.
                searchData = (BaseResponse<SearchData>) response.body();
                // Status "5" discards this body and loads the filter definitions from the database
                // instead.
                if (searchData != null && searchData.getStatus().equalsIgnoreCase("5")) {
                    checkDataOnLocal();
                } else if (searchData != null && searchData.getData() != null && searchData.getStatus().equalsIgnoreCase("1")) {
                    if (tradeshowItem.getTscatId().equals("1")) {
                        DataManager.getInstance().getSharedPrefs(mActivity)
                                .saveString("LAST_SEARCH_UPDATE_DATE", searchData.getData().getLastUpdatedOn());
                        Utility.clearSearchFormTable(mActivity);
                        insertSearchData();
                    } else {
                        // Same order as in checkDataOnLocal: the all options first, then the saved
                        // selections, which rely on index 0 being the all option.
                        addAdditionFilterOption();
                        mActivity.setUpBadge();
                        savedBasicFilterOption();
                        savedInclusionFilterOption();
                        savedMeasureFilterOption();
                        savedAdvanceFilterOption();
                        setupViewPager();
                    }
                } else if (searchData != null) {
                    // Any other status shows the server's message and builds no tabs.
                    mActivity.showToast(searchData.getMsg());
                } else {
                    mActivity.showDialog(getString(R.string.something_wrong), true);
                }
            }
            break;
            case STONE_LISTING_API: {
                // Listing reply for the request built in applyFilter.
                HybridStoneListingResponse stoneListingResponse = (HybridStoneListingResponse) response.body();
                if (stoneListingResponse == null) {
                    mActivity.showDialog(getString(R.string.something_wrong), true);
                    return;
                }
                if (stoneListingResponse.getStatus().equalsIgnoreCase("1")) {
                    // A missing or non-positive record count asks whether to raise a search
                    // request, with this fragment as the dialog listener. Example: "0" shows the
                    // dialog; "37" opens the listing with TOTAL_STONE_FOUND set to 37.
                    if (stoneListingResponse.getRecordCount() == null || Integer.parseInt(stoneListingResponse.getRecordCount()) <= 0) {
                        Utility.alertDialog(mActivity, getString(R.string.search_request_positive), getString(R.string.search_request_cancel),
                                getString(R.string.msg_stone_not_found_generate_request), this);
                    } else {
                        Intent intent = new Intent(mActivity, SearchListing.class);
                        // Pair searches (searchType 2) get the pair title; every other type uses
                        // the category name of the tradeshow currently selected in DataManager.
                        intent.putExtra("SCREEN_TITLE",
                                searchType == 2 ? getString(R.string.title_pair_search) :
                                        DataManager.getInstance().getSelectedTS().getTscatName());
                        // The listing receives both the request map of this search and the first
                        // page of results returned for it.
                        intent.putExtra("SEARCH_PARAM", searchParam);
                        intent.putExtra("STONE_RESPONSE", stoneListingResponse);
                        intent.putExtra("TOTAL_STONE_FOUND", Integer.parseInt(stoneListingResponse.getRecordCount()));
                        startActivity(intent);
                    }
                } else {
                    // Status other than "1": only the server message is shown.
                    mActivity.showToast(stoneListingResponse.getMsg());
                }
            }
            break;
        }
    }

    /**
     * Inserts the result of Utility.addAllOptionToFilter at index 0 of the carat, white colour and
     * clarity lists, shifting the other entries right. Every call adds another entry, so it is
     * called only right after searchData has been replaced: after a load from the database, after
     * a direct server response, and after a reset copy.
     */
    private void addAdditionFilterOption() {
        searchData.getData().getCaratRange().add(0, Utility.addAllOptionToFilter());
        searchData.getData().getColorWhite().add(0, Utility.addAllOptionToFilter());
        searchData.getData().getClarity().add(0, Utility.addAllOptionToFilter());
    }

    /**
     * Copies the basic-tab part of a saved search into searchData. For each option list, an option
     * becomes checked when its key equals any saved value; options that match nothing keep their
     * current state. Null saved lists are skipped, but the string fields are checked with isEmpty,
     * so they must be non-null. Example: saved shapes ["2","5"] against option keys
     * "1","2","3","5" checks the second and fourth options.
     */
    private void savedBasicFilterOption() {
        if (ssearchParameters != null) {
            if (ssearchParameters.getShape() != null) {
                for (int j = 0; j < getSearchData().getShape().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getShape().size(); i++) {
                        if (getSearchData().getShape().get(j).getKey().equals(ssearchParameters.getShape().get(i)))
                            getSearchData().getShape().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getPairId() != null) {
                // The pair id is copied only when the saved search has one; otherwise the loaded
                // value stays.
                getSearchData().setPairId(ssearchParameters.getPairId());
            }
            if (ssearchParameters.getCaratRange() != null) {
                for (int j = 0; j < getSearchData().getCaratRange().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getCaratRange().size(); i++) {
                        if (getSearchData().getCaratRange().get(j).getKey().equals(ssearchParameters.getCaratRange().get(i)))
                            getSearchData().getCaratRange().get(j).setChecked(true);
                    }
                }
            }
            // Both ends are restored whenever the saved lower bound is non-empty; the upper bound
            // is copied as it is, even if it is empty.
            if (!ssearchParameters.getCarat_from().isEmpty()) {
                getSearchData().getMinMaxCarat().setAppliedMinValue(ssearchParameters.getCarat_from());
                getSearchData().getMinMaxCarat().setAppliedMaxMalue(ssearchParameters.getCarat_to());
            }
            if (ssearchParameters.getNoBgm() != null) {
                // Only the value "1" turns the no-BGM flag on; any other saved value leaves the
                // loaded flag unchanged.
                if (ssearchParameters.getNoBgm().equals("1")) {
                    getSearchData().setNoBGM(1);
                }
            }
            if (ssearchParameters.getColorWhite() != null) {
                for (int j = 0; j < getSearchData().getColorWhite().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getColorWhite().size(); i++) {
                        if (getSearchData().getColorWhite().get(j).getKey().equals(ssearchParameters.getColorWhite().get(i)))
                            getSearchData().getColorWhite().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getColorFancy() != null) {
                for (int j = 0; j < getSearchData().getColorFancy().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getColorFancy().size(); i++) {
                        if (getSearchData().getColorFancy().get(j).getKey().equals(ssearchParameters.getColorFancy().get(i)))
                            getSearchData().getColorFancy().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getColorFancyIntensity() != null) {
                for (int j = 0; j < getSearchData().getColorFancyIntensity().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getColorFancyIntensity().size(); i++) {
                        if (getSearchData().getColorFancyIntensity().get(j).getKey().equals(ssearchParameters.getColorFancyIntensity().get(i)))
                            getSearchData().getColorFancyIntensity().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getColorFancyOvertone() != null) {
                for (int j = 0; j < getSearchData().getColorFancyOvertone().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getColorFancyOvertone().size(); i++) {
                        if (getSearchData().getColorFancyOvertone().get(j).getKey().equals(ssearchParameters.getColorFancyOvertone().get(i)))
                            getSearchData().getColorFancyOvertone().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getClarity() != null) {
                for (int j = 0; j < getSearchData().getClarity().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getClarity().size(); i++) {
                        if (getSearchData().getClarity().get(j).getKey().equals(ssearchParameters.getClarity().get(i)))
                            getSearchData().getClarity().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getCut() != null) {
                for (int j = 0; j < getSearchData().getCut().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getCut().size(); i++) {
                        if (getSearchData().getCut().get(j).getKey().equals(ssearchParameters.getCut().get(i)))
                            getSearchData().getCut().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getPolish() != null) {
                for (int j = 0; j < getSearchData().getPolish().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getPolish().size(); i++) {
                        if (getSearchData().getPolish().get(j).getKey().equals(ssearchParameters.getPolish().get(i)))
                            getSearchData().getPolish().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getSymmetry() != null) {
                for (int j = 0; j < getSearchData().getSymmetry().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getSymmetry().size(); i++) {
                        if (getSearchData().getSymmetry().get(j).getKey().equals(ssearchParameters.getSymmetry().get(i)))
                            getSearchData().getSymmetry().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getFluorescence() != null) {
                for (int j = 0; j < getSearchData().getFluorescence().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getFluorescence().size(); i++) {
                        if (getSearchData().getFluorescence().get(j).getKey().equals(ssearchParameters.getFluorescence().get(i)))
                            getSearchData().getFluorescence().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getCertificate() != null) {
                for (int j = 0; j < getSearchData().getCertificate().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getCertificate().size(); i++) {
                        if (getSearchData().getCertificate().get(j).getKey().equals(ssearchParameters.getCertificate().get(i)))
                            getSearchData().getCertificate().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getCompcertiCertificateId() != null) {
                for (int j = 0; j < getSearchData().getCompcertiCertificateId().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getCompcertiCertificateId().size(); i++) {
                        if (getSearchData().getCompcertiCertificateId().get(j).getKey().equals(ssearchParameters.getCompcertiCertificateId().get(i)))
                            getSearchData().getCompcertiCertificateId().get(j).setChecked(true);
                    }
                }
            }
            // Price ranges follow the same rule as carat: a non-empty saved lower bound restores
            // both applied ends.
            if (!ssearchParameters.getCaratPriceFrom().isEmpty()) {
                getSearchData().getMinMaxCaratPrice().setAppliedMinValue(ssearchParameters.getCaratPriceFrom());
                getSearchData().getMinMaxCaratPrice().setAppliedMaxMalue(ssearchParameters.getCaratPriceTo());
            }
            if (!ssearchParameters.getTotalPriceFrom().isEmpty()) {
                getSearchData().getMinMaxTotalPrice().setAppliedMinValue(ssearchParameters.getTotalPriceFrom());
                getSearchData().getMinMaxTotalPrice().setAppliedMaxMalue(ssearchParameters.getTotalPriceTo());
            }
            if (!ssearchParameters.getRapPriceFrom().isEmpty()) {
                getSearchData().getMinMaxRapPercentaage().setAppliedMinValue(ssearchParameters.getRapPriceFrom());
                getSearchData().getMinMaxRapPercentaage().setAppliedMaxMalue(ssearchParameters.getRapPriceTo());
            }
            if (!ssearchParameters.getCertificationNumber().isEmpty())
                getSearchData().setCertNo(ssearchParameters.getCertificationNumber());

            // Tab indexes are saved as text and parsed here; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            if (!ssearchParameters.getColorTabs().isEmpty())
                getSearchData().setColortab(Integer.parseInt(ssearchParameters.getColorTabs()));

            if (!ssearchParameters.getCaratTabs().isEmpty())
                getSearchData().setCaratTab(Integer.parseInt(ssearchParameters.getCaratTabs()));
            if (!ssearchParameters.getPriceTabs().isEmpty())
                getSearchData().setPriceTab(Integer.parseInt(ssearchParameters.getPriceTabs()));

            // "-1" marks the all option, which sits at index 0 because addAdditionFilterOption ran
            // first; any other non-empty value leaves the list as it is.
            if (!ssearchParameters.getAllCarat().isEmpty()) {
                if (ssearchParameters.getAllCarat().equalsIgnoreCase("-1")) {
                    getSearchData().getCaratRange().get(0).setChecked(true);
                }
            }
            if (!ssearchParameters.getAllClarity().isEmpty()) {
                if (ssearchParameters.getAllClarity().equalsIgnoreCase("-1")) {
                    getSearchData().getClarity().get(0).setChecked(true);
                }
            }
            if (!ssearchParameters.getAllColor().isEmpty()) {
                if (ssearchParameters.getAllColor().equalsIgnoreCase("-1")) {
                    getSearchData().getColorWhite().get(0).setChecked(true);
                }
            }
            if (!ssearchParameters.getCatalogNumber().isEmpty()) {
                getSearchData().setCatalogNo(ssearchParameters.getCatalogNumber());
            }
            if (ssearchParameters.getLabattrOriginId() != null) {
                for (int j = 0; j < getSearchData().getLabattrOriginId().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getLabattrOriginId().size(); i++) {
                        if (getSearchData().getLabattrOriginId().get(j).getKey().equals(ssearchParameters.getLabattrOriginId().get(i)))
                            getSearchData().getLabattrOriginId().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getOriginCertified() != null) {
                for (int j = 0; j < getSearchData().getOriginCertified().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getOriginCertified().size(); i++) {
                        if (getSearchData().getOriginCertified().get(j).getKey().equals(ssearchParameters.getOriginCertified().get(i)))
                            getSearchData().getOriginCertified().get(j).setChecked(true);
                    }
                }
            }
            // Any non-empty value checks every shape-type entry, whatever that value is.
            if (!ssearchParameters.getShapeTypeAll().isEmpty()) {
                for (int j = 0; j < getSearchData().getshapeFilter().size(); j++) {
                    getSearchData().getshapeFilter().get(j).setChecked(true);
                }
            }
            // A straight value takes precedence over a round one; round is restored only when
            // straight is empty. The loop checks the first entry whose shape type equals the saved
            // value and then stops.
            if (!ssearchParameters.getShapeTypeStraight().isEmpty()) {
                for (int j = 0; j < getSearchData().getshapeFilter().size(); j++) {
                    if (ssearchParameters.getShapeTypeStraight().equals(getSearchData().getshapeFilter().get(j).getShapeType())) {
                        getSearchData().getshapeFilter().get(j).setChecked(true);
                        break;
                    }
                }
                // Index 1 is the entry that setBasicSearchFilters sends as shape_type_straight, so
                // it is checked whenever a straight value is saved, whether the loop matched it,
                // another entry, or none.
                getSearchData().getshapeFilter().get(1).setChecked(true);
            } else if (!ssearchParameters.getShapeTypeRound().isEmpty()) {
                for (int j = 0; j < getSearchData().getshapeFilter().size(); j++) {
                    if (ssearchParameters.getShapeTypeRound().equals(getSearchData().getshapeFilter().get(j).getShapeType())) {
                        getSearchData().getshapeFilter().get(j).setChecked(true);
                        break;
                    }
                }
            }
            if (ssearchParameters.getRegionId() != null) {
                for (int j = 0; j < getSearchData().getRegionId().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getRegionId().size(); i++) {
                        if (getSearchData().getRegionId().get(j).getKey().equals(ssearchParameters.getRegionId().get(i)))
                            getSearchData().getRegionId().get(j).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Restores the measurement tab from a saved search. Each range is restored only when its saved
     * lower bound is non-empty, the crown and pavilion tab indexes are parsed from text, and the
     * culet lists use the same key matching as the basic tab.
     */
    private void savedMeasureFilterOption() {
        if (ssearchParameters != null) {

            if (!ssearchParameters.getLengthFrom().isEmpty()) {
                getSearchData().getMinMaxLength().setAppliedMinValue(ssearchParameters.getLengthFrom());
                getSearchData().getMinMaxLength().setAppliedMaxMalue(ssearchParameters.getLengthTo());
            }
            if (!ssearchParameters.getWidthFrom().isEmpty()) {
                getSearchData().getMinMaxWidth().setAppliedMinValue(ssearchParameters.getWidthFrom());
                getSearchData().getMinMaxWidth().setAppliedMaxMalue(ssearchParameters.getWidthTo());
            }
            if (!ssearchParameters.getDepthFrom().isEmpty()) {
                getSearchData().getMinMaxDepthPercentage().setAppliedMinValue(ssearchParameters.getDepthFrom());
                getSearchData().getMinMaxDepthPercentage().setAppliedMaxMalue(ssearchParameters.getDepthTo());
            }
            if (!ssearchParameters.getDepthHeightFrom().isEmpty()) {
                getSearchData().getMinMaxDepthHeight().setAppliedMinValue(ssearchParameters.getDepthHeightFrom());
                getSearchData().getMinMaxDepthHeight().setAppliedMaxMalue(ssearchParameters.getDepthHeightTo());
            }
            if (!ssearchParameters.getTableFrom().isEmpty()) {
                getSearchData().getMinMaxTablePercentage().setAppliedMinValue(ssearchParameters.getTableFrom());
                getSearchData().getMinMaxTablePercentage().setAppliedMaxMalue(ssearchParameters.getTableTo());
            }
            if (!ssearchParameters.getRatioFrom().isEmpty()) {
                getSearchData().getMinMaxRatio().setAppliedMinValue(ssearchParameters.getRatioFrom());
                getSearchData().getMinMaxRatio().setAppliedMaxMalue(ssearchParameters.getRatioTo());
            }
            if (!ssearchParameters.getPavillionDepthFrom().isEmpty()) {
                getSearchData().getMinMaxPavillionDepth().setAppliedMinValue(ssearchParameters.getPavillionDepthFrom());
                getSearchData().getMinMaxPavillionDepth().setAppliedMaxMalue(ssearchParameters.getPavillionDepthTo());
            }
            if (!ssearchParameters.getPavillionAngleFrom().isEmpty()) {
                getSearchData().getMinMaxPavillionAngle().setAppliedMinValue(ssearchParameters.getPavillionAngleFrom());
                getSearchData().getMinMaxPavillionAngle().setAppliedMaxMalue(ssearchParameters.getPavillionAngleTo());
            }
            if (!ssearchParameters.getCrownHeightFrom().isEmpty()) {
                getSearchData().getMinMaxCrownDepth().setAppliedMinValue(ssearchParameters.getCrownHeightFrom());
                getSearchData().getMinMaxCrownDepth().setAppliedMaxMalue(ssearchParameters.getCrownHeightTo());
            }
            if (!ssearchParameters.getCrownAngleFrom().isEmpty()) {
                getSearchData().getMinMaxCrownAngle().setAppliedMinValue(ssearchParameters.getCrownAngleFrom());
                getSearchData().getMinMaxCrownAngle().setAppliedMaxMalue(ssearchParameters.getCrownAngleTo());
            }
            if (!ssearchParameters.getGirdleFrom().isEmpty()) {
                getSearchData().getMinMaxGirdle().setAppliedMinValue(ssearchParameters.getGirdleFrom());
                getSearchData().getMinMaxGirdle().setAppliedMaxMalue(ssearchParameters.getGirdleTo());
            }

            // Integer.parseInt throws NumberFormatException on non-numeric saved text, the same as
            // the basic tab indexes.
            if (!ssearchParameters.getPavillionTabs().isEmpty())
                getSearchData().setPavillionTab(Integer.parseInt(ssearchParameters.getPavillionTabs()));

            if (!ssearchParameters.getCrownTabs().isEmpty())
                getSearchData().setCrownTab(Integer.parseInt(ssearchParameters.getCrownTabs()));

            if (ssearchParameters.getCuletSize() != null) {
                for (int j = 0; j < getSearchData().getCuletSize().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getCuletSize().size(); i++) {
                        if (getSearchData().getCuletSize().get(j).getKey().equals(ssearchParameters.getCuletSize().get(i)))
                            getSearchData().getCuletSize().get(j).setChecked(true);
                    }
                }
            }

            if (ssearchParameters.getCuletCondition() != null) {
                for (int j = 0; j < getSearchData().getCuletCondition().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getCuletCondition().size(); i++) {
                        if (getSearchData().getCuletCondition().get(j).getKey().equals(ssearchParameters.getCuletCondition().get(i)))
                            getSearchData().getCuletCondition().get(j).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Restores the nine inclusion lists with the same key matching: an option is checked when its
     * key equals any saved value, and a null saved list is skipped.
     */
    private void savedInclusionFilterOption() {
        if (ssearchParameters != null) {
            if (ssearchParameters.getInclusionTableBlack() != null) {
                for (int j = 0; j < getSearchData().getInclusionTableBlack().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionTableBlack().size(); i++) {
                        if (getSearchData().getInclusionTableBlack().get(j).getKey().equals(ssearchParameters.getInclusionTableBlack().get(i)))
                            getSearchData().getInclusionTableBlack().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionTableWhite() != null) {
                for (int j = 0; j < getSearchData().getInclusionTableWhite().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionTableWhite().size(); i++) {
                        if (getSearchData().getInclusionTableWhite().get(j).getKey().equals(ssearchParameters.getInclusionTableWhite().get(i)))
                            getSearchData().getInclusionTableWhite().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionSideBlack() != null) {
                for (int j = 0; j < getSearchData().getInclusionSideBlack().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionSideBlack().size(); i++) {
                        if (getSearchData().getInclusionSideBlack().get(j).getKey().equals(ssearchParameters.getInclusionSideBlack().get(i)))
                            getSearchData().getInclusionSideBlack().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionSideWhite() != null) {
                for (int j = 0; j < getSearchData().getInclusionSideWhite().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionSideWhite().size(); i++) {
                        if (getSearchData().getInclusionSideWhite().get(j).getKey().equals(ssearchParameters.getInclusionSideWhite().get(i)))
                            getSearchData().getInclusionSideWhite().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionEyeClean() != null) {
                for (int j = 0; j < getSearchData().getInclusionEyeClean().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionEyeClean().size(); i++) {
                        if (getSearchData().getInclusionEyeClean().get(j).getKey().equals(ssearchParameters.getInclusionEyeClean().get(i)))
                            getSearchData().getInclusionEyeClean().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionOpenTable() != null) {
                for (int j = 0; j < getSearchData().getInclusionOpenTable().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionOpenTable().size(); i++) {
                        if (getSearchData().getInclusionOpenTable().get(j).getKey().equals(ssearchParameters.getInclusionOpenTable().get(i)))
                            getSearchData().getInclusionOpenTable().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionOpenCrown() != null) {
                for (int j = 0; j < getSearchData().getInclusionOpenCrown().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionOpenCrown().size(); i++) {
                        if (getSearchData().getInclusionOpenCrown().get(j).getKey().equals(ssearchParameters.getInclusionOpenCrown().get(i)))
                            getSearchData().getInclusionOpenCrown().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionOpenGirdle() != null) {
                for (int j = 0; j < getSearchData().getInclusionOpenGirdle().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionOpenGirdle().size(); i++) {
                        if (getSearchData().getInclusionOpenGirdle().get(j).getKey().equals(ssearchParameters.getInclusionOpenGirdle().get(i)))
                            getSearchData().getInclusionOpenGirdle().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getInclusionOpenPavillion() != null) {
                for (int j = 0; j < getSearchData().getInclusionOpenPavillion().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getInclusionOpenPavillion().size(); i++) {
                        if (getSearchData().getInclusionOpenPavillion().get(j).getKey().equals(ssearchParameters.getInclusionOpenPavillion().get(i)))
                            getSearchData().getInclusionOpenPavillion().get(j).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Restores the advanced tab: five key-matched lists, followed by the heart-and-arrow choice,
     * which is kept as a single code rather than a list.
     */
    private void savedAdvanceFilterOption() {

        if (ssearchParameters != null) {
            if (ssearchParameters.getLuster() != null) {
                for (int j = 0; j < getSearchData().getLuster().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getLuster().size(); i++) {
                        if (getSearchData().getLuster().get(j).getKey().equals(ssearchParameters.getLuster().get(i)))
                            getSearchData().getLuster().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getShades() != null) {
                for (int j = 0; j < getSearchData().getShades().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getShades().size(); i++) {
                        if (getSearchData().getShades().get(j).getKey().equals(ssearchParameters.getShades().get(i)))
                            getSearchData().getShades().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getExtraFacetTable() != null) {
                for (int j = 0; j < getSearchData().getExtraFacetTable().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getExtraFacetTable().size(); i++) {
                        if (getSearchData().getExtraFacetTable().get(j).getKey().equals(ssearchParameters.getExtraFacetTable().get(i)))
                            getSearchData().getExtraFacetTable().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getExtraFacetCrown() != null) {
                for (int j = 0; j < getSearchData().getExtraFacetCrown().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getExtraFacetCrown().size(); i++) {
                        if (getSearchData().getExtraFacetCrown().get(j).getKey().equals(ssearchParameters.getExtraFacetCrown().get(i)))
                            getSearchData().getExtraFacetCrown().get(j).setChecked(true);
                    }
                }
            }
            if (ssearchParameters.getExtraFacetPavillion() != null) {
                for (int j = 0; j < getSearchData().getExtraFacetPavillion().size(); j++) {
                    for (int i = 0; i < ssearchParameters.getExtraFacetPavillion().size(); i++) {
                        if (getSearchData().getExtraFacetPavillion().get(j).getKey().equals(ssearchParameters.getExtraFacetPavillion().get(i)))
                            getSearchData().getExtraFacetPavillion().get(j).setChecked(true);
                    }
                }
            }
            // The code "1" checks the first heart-arrow entry and "2" checks the second; other
            // codes change nothing. With an empty heart-arrow list the loop body never runs, so
            // get(0) and get(1) are not reached.
            if (!ssearchParameters.getHeartArrow().isEmpty()) {
                for (int j = 0; j < getSearchData().getHeartArrow().size(); j++) {
                    if (ssearchParameters.getHeartArrow().equals("1")) {
                        System.out.println("First ifffff");
                        getSearchData().getHeartArrow().get(0).setChecked(true);
                    } else if (ssearchParameters.getHeartArrow().equals("2")) {
                        System.out.println("second ifffff");
                        getSearchData().getHeartArrow().get(1).setChecked(true);
                    }
                }
            }

            filteredData = Utility.copyObject(searchData);
        }
    }

    /**
     * Called for a failure of either request. It does nothing when the activity reference is null;
     * otherwise it hides progress and shows the generic server error dialog.
     */
    @Override
    public void onFailure(API_TAG tag, Throwable t) {
        if (mActivity != null) {
            System.out.println("tag = " + tag + ", t = " + t.getLocalizedMessage());
            mActivity.hideProgress();
            mActivity.showDialog(getString(R.string.server_errror), true);
        }
    }

    /**
     * Dispatches by view id to search or reset; clicks on other views fall through the switch
     * without effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flSearch:
                // A search needs a connection and loaded data; taps made before the filter data
                // arrives are ignored.
                if (mActivity.isOnline() && searchData != null) {
                    applyFilter();
                }
                break;
            case R.id.btnReset:
                // Without a snapshot (data came straight from the server, or nothing loaded yet)
                // reset does nothing. Otherwise it replaces searchData with a copy, re-adds the
                // all options and rebuilds the tabs. Saved-search selections are not applied
                // again, so they are cleared as well.
                if (resetObject != null) {
                    searchData = Utility.copyObject(resetObject);
                    addAdditionFilterOption();
                    setupViewPager();
                }
                break;
        }
    }

    /**
     * Returns null until filter data has arrived by either path; afterwards it returns the inner
     * SearchData that holds the live selections.
     */
    public SearchData getSearchData() {
        if (searchData == null)
            return null;
        return searchData.getData();
    }

    /**
     * Returns the item read from the arguments under CAT_RULES, which can differ from the
     * tradeshow selected in DataManager that onViewCreated uses for the title.
     */
    public TradeshowItem getCategoryRules() {
        return tradeshowItem;
    }

    /**
     * Repeats the online and data checks so it is a no-op when called directly without them. It
     * then builds the request map on an AsyncTask background thread and sends the listing request,
     * whose reply arrives in onSuccess or onFailure, where progress is hidden.
     */
    private void applyFilter() {
        if (!mActivity.isOnline() || searchData == null)
            return;
        mActivity.showProgress();
        AsyncTask.execute(() -> {
            // A new map is created for each search and stored in the field before it is filled;
            // onSuccess and onDialogPositiveClick read this field later.
            searchParam = new HashMap<>();
            searchParam.put("tscat_id", tradeshowItem.getTscatId());
            // Always asks for the first page of 24 stones with full results (count_only 0) and
            // auto_save set to 1.
            searchParam.put("page", 1);
            searchParam.put("stone_search_type", searchType);
            searchParam.put("count_only", 0);
            searchParam.put("pageSize", 24);
            searchParam.put("auto_save", 1);
            // The sort order stored in shared preferences is sent only when it is non-empty.
            String sortBy = DataManager.getInstance().getSharedPrefs(mActivity).getString("SORT_ORDER_ID");
            if (!sortBy.isEmpty()) {
                searchParam.put("sortBy", sortBy);
            }
            // The four maps use distinct keys. The measurement map is built before the basic map,
            // because it sets the crown and pavilion tab flags that the basic map reads.
            searchParam.putAll(setInclustionSearchFilters());
            searchParam.putAll(setAdvanceSearchFilters());
            searchParam.putAll(setMeasurementSearchFilter());
            searchParam.putAll(setBasicSearchFilters());

            // The request is started from the background thread, and the fragment is passed as the
            // response handler.
            DataManager.getInstance().searchStone(API_TAG.STONE_LISTING_API, searchParam, SearchFragment.this);
        });
    }

    /**
     * For each of the nine inclusion lists, sends the keys of the checked options as name[0],
     * name[1] and so on, numbered over the checked options only. Example: in a four-option
     * table-black list with options 1 and 3 checked, it sends inclusion_table_black[0] = key of 1
     * and inclusion_table_black[1] = key of 3. A list with nothing checked adds no keys.
     */
    private Map<String, Object> setInclustionSearchFilters() {
        Map<String, Object> inclustionParam = new HashMap<>();
        int count = 0;
        for (int i = 0; i < searchData.getData().getInclusionTableBlack().size(); i++) {
            if (searchData.getData().getInclusionTableBlack().get(i).isChecked()) {
                inclustionParam.put("inclusion_table_black[" + count + "]", searchData.getData().getInclusionTableBlack().get(i).getKey());
                count++;
            }
        }
        // The counter restarts for every list, so each list's numbering begins at 0.
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionTableWhite().size(); i++) {
            if (searchData.getData().getInclusionTableWhite().get(i).isChecked()) {
                inclustionParam.put("inclusion_table_white[" + count + "]", searchData.getData().getInclusionTableWhite().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionSideBlack().size(); i++) {
            if (searchData.getData().getInclusionSideBlack().get(i).isChecked()) {
                inclustionParam.put("inclusion_side_black[" + count + "]", searchData.getData().getInclusionSideBlack().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionSideWhite().size(); i++) {
            if (searchData.getData().getInclusionSideWhite().get(i).isChecked()) {
                inclustionParam.put("inclusion_side_white[" + count + "]", searchData.getData().getInclusionSideWhite().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionEyeClean().size(); i++) {
            if (searchData.getData().getInclusionEyeClean().get(i).isChecked()) {
                inclustionParam.put("inclusion_eye_clean[" + count + "]", searchData.getData().getInclusionEyeClean().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionOpenTable().size(); i++) {
            if (searchData.getData().getInclusionOpenTable().get(i).isChecked()) {
                inclustionParam.put("inclusion_open_table[" + count + "]", searchData.getData().getInclusionOpenTable().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionOpenPavillion().size(); i++) {
            if (searchData.getData().getInclusionOpenPavillion().get(i).isChecked()) {
                inclustionParam.put("inclusion_open_pavillion[" + count + "]", searchData.getData().getInclusionOpenPavillion().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionOpenCrown().size(); i++) {
            if (searchData.getData().getInclusionOpenCrown().get(i).isChecked()) {
                inclustionParam.put("inclusion_open_crown[" + count + "]", searchData.getData().getInclusionOpenCrown().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getInclusionOpenGirdle().size(); i++) {
            if (searchData.getData().getInclusionOpenGirdle().get(i).isChecked()) {
                inclustionParam.put("inclusion_open_girdle[" + count + "]", searchData.getData().getInclusionOpenGirdle().get(i).getKey());
                count++;
            }
        }
        System.out.println("inclustionParam " + inclustionParam.entrySet());
        return inclustionParam;
    }

    /**
     * Builds the basic-tab part of the request: indexed lists, shape type, all-option markers,
     * carat, price and pair settings, text fields, flags and tab indexes. Besides returning the
     * map, it sets the colour and price tab flags on searchData, and it reads the crown and
     * pavilion flags that setMeasurementSearchFilter sets.
     */
    private HashMap<String, Object> setBasicSearchFilters() {
        HashMap<String, Object> basicParam = new HashMap<>();
        int count = 0;
        for (int i = 0; i < searchData.getData().getShape().size(); i++) {
            if (searchData.getData().getShape().get(i).isChecked()) {
                basicParam.put("shape[" + count + "]", searchData.getData().getShape().get(i).getKey());
                count++;
            }
        }

        // Shape types are mapped by position: 0 to shape_type_all, 1 to straight, 2 to round. Each
        // sends the entry's own key, and entries past index 2 are ignored.
        for (int j = 0; j < searchData.getData().getshapeFilter().size(); j++) {
            switch (j) {
                case 0:
                    if (searchData.getData().getshapeFilter().get(j).isChecked()) {
                        basicParam.put("shape_type_all", searchData.getData().getshapeFilter().get(j).getKey());
                    }
                    break;
                case 1:
                    if (searchData.getData().getshapeFilter().get(j).isChecked()) {
                        basicParam.put("shape_type_straight", searchData.getData().getshapeFilter().get(j).getKey());
                    }
                    break;
                case 2:
                    if (searchData.getData().getshapeFilter().get(j).isChecked()) {
                        basicParam.put("shape_type_round", searchData.getData().getshapeFilter().get(j).getKey());
                    }
                    break;
            }
        }

        // Index 0 is the inserted all option. The loop below skips entries keyed "-1" but still
        // sends the other checked ranges. Example: the all option and one range with key K both
        // checked sends all_carat = "-1" and carat_range[0] = K.
        if (searchData.getData().getCaratRange().get(0).isChecked()){
            basicParam.put("all_carat", "-1");
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getCaratRange().size(); i++) {
            if (!searchData.getData().getCaratRange().get(i).getKey().equalsIgnoreCase("-1")) {
                if (searchData.getData().getCaratRange().get(i).isChecked()) {
                    basicParam.put("carat_range[" + count + "]", searchData.getData().getCaratRange().get(i).getKey());
                    count++;
                }
            }
        }

        // The explicit carat bounds are sent only when carat tab 2 is active; otherwise the
        // applied min and max are ignored, although carat_tabs is always sent further down.
        if (searchData.getData().getCaratTab() == 2) {
            basicParam.put("carat_from", searchData.getData().getMinMaxCarat().getAppliedMinValue());
            basicParam.put("carat_to", searchData.getData().getMinMaxCarat().getAppliedMaxMalue());
        }

        // Same pattern for white colour: a checked index 0 sends all_color = "-1", and checked
        // options keyed "-1" are left out of color_white[].
        if (searchData.getData().getColorWhite().get(0).isChecked()){
            basicParam.put("all_color", "-1");
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getColorWhite().size(); i++) {
            if (!searchData.getData().getColorWhite().get(i).getKey().equalsIgnoreCase("-1")) {
                if (searchData.getData().getColorWhite().get(i).isChecked()) {
                    // Any checked white option (other than one keyed "-1") or fancy colour marks
                    // the colour tab as used; intensity and overtone selections do not.
                    searchData.getData().setColorTabSelected(true);
                    basicParam.put("color_white[" + count + "]", searchData.getData().getColorWhite().get(i).getKey());
                    count++;
                }
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getColorFancy().size(); i++) {
            if (searchData.getData().getColorFancy().get(i).isChecked()) {
                searchData.getData().setColorTabSelected(true);
                basicParam.put("color_fancy[" + count + "]", searchData.getData().getColorFancy().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getColorFancyIntensity().size(); i++) {
            if (searchData.getData().getColorFancyIntensity().get(i).isChecked()) {
                basicParam.put("color_fancy_intensity[" + count + "]", searchData.getData().getColorFancyIntensity().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getColorFancyOvertone().size(); i++) {
            if (searchData.getData().getColorFancyOvertone().get(i).isChecked()) {
                basicParam.put("color_fancy_overtone[" + count + "]", searchData.getData().getColorFancyOvertone().get(i).getKey());
                count++;
            }
        }

        // Same all-option pattern for clarity, with all_clarity = "-1" and "-1" keys left out of
        // clarity[].
        if (searchData.getData().getClarity().get(0).isChecked()){
            basicParam.put("all_clarity", "-1");
        }

        count = 0;
        for (int i = 0; i < searchData.getData().getClarity().size(); i++) {
            if (!searchData.getData().getClarity().get(i).getKey().equalsIgnoreCase("-1")) {
                if (searchData.getData().getClarity().get(i).isChecked()) {
                    basicParam.put("clarity[" + count + "]", searchData.getData().getClarity().get(i).getKey());
                    count++;
                }
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getCut().size(); i++) {
            if (searchData.getData().getCut().get(i).isChecked()) {
                basicParam.put("cut[" + count + "]", searchData.getData().getCut().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getPolish().size(); i++) {
            if (searchData.getData().getPolish().get(i).isChecked()) {
                basicParam.put("polish[" + count + "]", searchData.getData().getPolish().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getSymmetry().size(); i++) {
            if (searchData.getData().getSymmetry().get(i).isChecked()) {
                basicParam.put("symmetry[" + count + "]", searchData.getData().getSymmetry().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getFluorescence().size(); i++) {
            if (searchData.getData().getFluorescence().get(i).isChecked()) {
                basicParam.put("fluorescence[" + count + "]", searchData.getData().getFluorescence().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getCertificate().size(); i++) {
            if (searchData.getData().getCertificate().get(i).isChecked()) {
                basicParam.put("certificate[" + count + "]", searchData.getData().getCertificate().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getCompcertiCertificateId().size(); i++) {
            if (searchData.getData().getCompcertiCertificateId().get(i).isChecked()) {
                basicParam.put("compcerti_certificate_id[" + count + "]", searchData.getData().getCompcertiCertificateId().get(i).getKey());
                count++;
            }
        }
        // A price range counts as applied when its applied minimum or maximum differs from the
        // default, compared as text ignoring case; then both ends are sent.
        if (!searchData.getData().getMinMaxCaratPrice().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxCaratPrice().getMinValue()) || !searchData.getData().getMinMaxCaratPrice().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxCaratPrice().getMaxValue())) {
            // A changed price range also marks the price tab as used, which makes price_tabs part
            // of the request below.
            searchData.getData().setPriceTabSelected(true);
            basicParam.put("carat_price_from", searchData.getData().getMinMaxCaratPrice().getAppliedMinValue());
            basicParam.put("carat_price_to", searchData.getData().getMinMaxCaratPrice().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxTotalPrice().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxTotalPrice().getMinValue()) || !searchData.getData().getMinMaxTotalPrice().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxTotalPrice().getMaxValue())) {
            searchData.getData().setPriceTabSelected(true);
            basicParam.put("total_price_from", searchData.getData().getMinMaxTotalPrice().getAppliedMinValue());
            basicParam.put("total_price_to", searchData.getData().getMinMaxTotalPrice().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxRapPercentaage().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxRapPercentaage().getMinValue()) || !searchData.getData().getMinMaxRapPercentaage().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxRapPercentaage().getMaxValue())) {
            searchData.getData().setPriceTabSelected(true);
            basicParam.put("rap_price_from", searchData.getData().getMinMaxRapPercentaage().getAppliedMinValue());
            basicParam.put("rap_price_to", searchData.getData().getMinMaxRapPercentaage().getAppliedMaxMalue());

        }


        // TextUtils.isEmpty is true for null and for "", so an unset certificate number, catalogue
        // number or pair id is not sent.
        if (!TextUtils.isEmpty(searchData.getData().getCertNo())) {
            basicParam.put("certification_number", searchData.getData().getCertNo());
        }

        if (!TextUtils.isEmpty(searchData.getData().getCatalogNo())) {
            basicParam.put("catalog_number", searchData.getData().getCatalogNo());
        }

        if (!TextUtils.isEmpty(searchData.getData().getPairId())) {
            basicParam.put("pair_id", searchData.getData().getPairId());
        }

        // Both pair tolerance keys are sent only when the pair difference setting is 1, so
        // pair_tolerance_toggle is always sent as 1 when present.
        if (searchData.getData().getPairDiff() == 1) {
            basicParam.put("pair_tolerance_toggle", searchData.getData().getPairDiff());
        }

        if (searchData.getData().getPairDiff() == 1) {
            basicParam.put("pair_tolerance", searchData.getData().getPairTolerance());
        }

        // The no-BGM and finishing flags are sent only when they equal 1; any other value leaves
        // them out.
        if (searchData.getData().getNoBGM() == 1) {
            basicParam.put("no_bgm", searchData.getData().getNoBGM());
        }

        if (searchData.getData().getFinishTripleEx() == 1) {
            basicParam.put("finishing_triple_ex", searchData.getData().getFinishTripleEx());
        }

        if (searchData.getData().getFinishDoubleEx() == 1) {
            basicParam.put("finishing_two_ex", searchData.getData().getFinishDoubleEx());
        }
        // The carat tab index goes into every request, whether or not a carat filter was set.
        basicParam.put("carat_tabs", searchData.getData().getCaratTab());
        // The colour and price tab indexes are sent only after their flags were set; this method
        // only ever sets those flags to true.
        if (searchData.getData().isColorTabSelected()){
            basicParam.put("color_tabs", searchData.getData().getColortab());
        }
        if (searchData.getData().isPriceTabSelected()){
            basicParam.put("price_tabs", searchData.getData().getPriceTab());
        }

        // setMeasurementSearchFilter sets these two flags, and applyFilter calls it before this
        // method, so crown_tabs and pavillion_tabs reflect the current search.
        if (searchData.getData().isCrownTabSelected()) {
            basicParam.put("crown_tabs", searchData.getData().getCrownTab());
        }

        if (searchData.getData().isPavTabSelected()) {
            basicParam.put("pavillion_tabs", searchData.getData().getPavillionTab());
        }
        // Region, certified-origin and lab-origin lists use the same checked-only numbering as the
        // other lists.
        count = 0;
        for (int i = 0; i < searchData.getData().getRegionId().size(); i++) {
            if (searchData.getData().getRegionId().get(i).isChecked()) {
                basicParam.put("region_id[" + count + "]", searchData.getData().getRegionId().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getOriginCertified().size(); i++) {
            if (searchData.getData().getOriginCertified().get(i).isChecked()) {
                basicParam.put("origin_certified[" + count + "]", searchData.getData().getOriginCertified().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getLabattrOriginId().size(); i++) {
            if (searchData.getData().getLabattrOriginId().get(i).isChecked()) {
                basicParam.put("labattr_origin_id[" + count + "]", searchData.getData().getLabattrOriginId().get(i).getKey());
                count++;
            }
        }
        return basicParam;
    }

    /**
     * Builds the advanced-tab part of the request: five lists sent with checked-only numbering,
     * plus a single heart_arrow value.
     */
    private HashMap<String, Object> setAdvanceSearchFilters() {
        HashMap<String, Object> advParam = new HashMap<>();
        int count = 0;
        for (int i = 0; i < searchData.getData().getLuster().size(); i++) {
            if (searchData.getData().getLuster().get(i).isChecked()) {
                advParam.put("luster[" + count + "]", searchData.getData().getLuster().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getShades().size(); i++) {
            if (searchData.getData().getShades().get(i).isChecked()) {
                advParam.put("shades[" + count + "]", searchData.getData().getShades().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getExtraFacetTable().size(); i++) {
            if (searchData.getData().getExtraFacetTable().get(i).isChecked()) {
                advParam.put("extra_facet_table[" + count + "]", searchData.getData().getExtraFacetTable().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getExtraFacetCrown().size(); i++) {
            if (searchData.getData().getExtraFacetCrown().get(i).isChecked()) {
                advParam.put("extra_facet_crown[" + count + "]", searchData.getData().getExtraFacetCrown().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getExtraFacetPavillion().size(); i++) {
            if (searchData.getData().getExtraFacetPavillion().get(i).isChecked()) {
                advParam.put("extra_facet_pavillion[" + count + "]", searchData.getData().getExtraFacetPavillion().get(i).getKey());
                count++;
            }
        }

        // Only the first checked heart-arrow entry is sent. Example: with the first and second
        // entries both checked, heart_arrow is the first entry's key.
        for (int i = 0; i < searchData.getData().getHeartArrow().size(); i++) {
            if (searchData.getData().getHeartArrow().get(i).isChecked()) {
                advParam.put("heart_arrow", searchData.getData().getHeartArrow().get(i).getKey());
                break;
            }
        }
        return advParam;
    }

    /**
     * Builds the measurement part of the request. Ranges are sent only when an applied end differs
     * from its default, and the two culet lists use checked-only numbering. Changed crown and
     * pavilion ranges also set the tab flags that setBasicSearchFilters reads.
     */
    private HashMap<String, Object> setMeasurementSearchFilter() {
        HashMap<String, Object> measureParam = new HashMap<>();
        // Same rule as the price ranges: from/to are sent only when an applied end differs from
        // the default.
        if (!searchData.getData().getMinMaxDepthPercentage().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxDepthPercentage().getMinValue()) || !searchData.getData().getMinMaxDepthPercentage().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxDepthPercentage().getMaxValue())) {
            measureParam.put("depth_from", searchData.getData().getMinMaxDepthPercentage().getAppliedMinValue());
            measureParam.put("depth_to", searchData.getData().getMinMaxDepthPercentage().getAppliedMaxMalue());
        }
        if (!searchData.getData().getMinMaxTablePercentage().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxTablePercentage().getMinValue()) || !searchData.getData().getMinMaxTablePercentage().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxTablePercentage().getMaxValue())) {
            measureParam.put("table_from", searchData.getData().getMinMaxTablePercentage().getAppliedMinValue());
            measureParam.put("table_to", searchData.getData().getMinMaxTablePercentage().getAppliedMaxMalue());
        }
        // Length is compared as numbers, while the other ranges are compared as text. Example: an
        // applied "5.0" against a default "5" is unchanged for length and is not sent, but for
        // width the same pair differs as text and is sent. All four length values must parse as
        // numbers, or Double.parseDouble throws NumberFormatException.
        if (Double.parseDouble(searchData.getData().getMinMaxLength().getAppliedMinValue()) != Double.parseDouble(searchData.getData().getMinMaxLength().getMinValue())
                || Double.parseDouble(searchData.getData().getMinMaxLength().getAppliedMaxMalue()) != Double.parseDouble(searchData.getData().getMinMaxLength().getMaxValue())) {
            measureParam.put("length_from", searchData.getData().getMinMaxLength().getAppliedMinValue());
            measureParam.put("length_to", searchData.getData().getMinMaxLength().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxWidth().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxWidth().getMinValue()) || !searchData.getData().getMinMaxWidth().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxWidth().getMaxValue())) {
            measureParam.put("width_from", searchData.getData().getMinMaxWidth().getAppliedMinValue());
            measureParam.put("width_to", searchData.getData().getMinMaxWidth().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxRatio().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxRatio().getMinValue()) || !searchData.getData().getMinMaxRatio().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxRatio().getMaxValue())) {
            measureParam.put("ratio_from", searchData.getData().getMinMaxRatio().getAppliedMinValue());
            measureParam.put("ratio_to", searchData.getData().getMinMaxRatio().getAppliedMaxMalue());

        }
        // Crown and pavilion ranges also mark their tab as used. setBasicSearchFilters reads that
        // flag when this search is built.
        if (!searchData.getData().getMinMaxCrownDepth().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxCrownDepth().getMinValue()) || !searchData.getData().getMinMaxCrownDepth().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxCrownDepth().getMaxValue())) {
            getSearchData().setCrownTabSelected(true);
            measureParam.put("crown_height_from", searchData.getData().getMinMaxCrownDepth().getAppliedMinValue());
            measureParam.put("crown_height_to", searchData.getData().getMinMaxCrownDepth().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxCrownAngle().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxCrownAngle().getMinValue()) || !searchData.getData().getMinMaxCrownAngle().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxCrownAngle().getMaxValue())) {
            getSearchData().setCrownTabSelected(true);
            measureParam.put("crown_angle_from", searchData.getData().getMinMaxCrownAngle().getAppliedMinValue());
            measureParam.put("crown_angle_to", searchData.getData().getMinMaxCrownAngle().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxPavillionDepth().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxPavillionDepth().getMinValue()) || !searchData.getData().getMinMaxPavillionDepth().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxPavillionDepth().getMaxValue())) {
            getSearchData().setPavTabSelected(true);
            measureParam.put("pavillion_depth_from", searchData.getData().getMinMaxPavillionDepth().getAppliedMinValue());
            measureParam.put("pavillion_depth_to", searchData.getData().getMinMaxPavillionDepth().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxPavillionAngle().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxPavillionAngle().getMinValue()) || !searchData.getData().getMinMaxPavillionAngle().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxPavillionAngle().getMaxValue())) {
            getSearchData().setPavTabSelected(true);
            measureParam.put("pavillion_angle_from", searchData.getData().getMinMaxPavillionAngle().getAppliedMinValue());
            measureParam.put("pavillion_angle_to", searchData.getData().getMinMaxPavillionAngle().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxDepthHeight().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxDepthHeight().getMinValue()) || !searchData.getData().getMinMaxDepthHeight().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxDepthHeight().getMaxValue())) {
            measureParam.put("depth_height_from", searchData.getData().getMinMaxDepthHeight().getAppliedMinValue());
            measureParam.put("depth_height_to", searchData.getData().getMinMaxDepthHeight().getAppliedMaxMalue());

        }
        if (!searchData.getData().getMinMaxGirdle().getAppliedMinValue().equalsIgnoreCase(searchData.getData().getMinMaxGirdle().getMinValue()) || !searchData.getData().getMinMaxGirdle().getAppliedMaxMalue().equalsIgnoreCase(searchData.getData().getMinMaxGirdle().getMaxValue())) {
            measureParam.put("girdle_from", searchData.getData().getMinMaxGirdle().getAppliedMinValue());
            measureParam.put("girdle_to", searchData.getData().getMinMaxGirdle().getAppliedMaxMalue());

        }


        // Culet size and condition send their checked keys as culet_size[n] and
        // culet_condition[n], each numbered from 0.
        int count = 0;
        for (int i = 0; i < searchData.getData().getCuletSize().size(); i++) {
            if (searchData.getData().getCuletSize().get(i).isChecked()) {
                measureParam.put("culet_size[" + count + "]", searchData.getData().getCuletSize().get(i).getKey());
                count++;
            }
        }
        count = 0;
        for (int i = 0; i < searchData.getData().getCuletCondition().size(); i++) {
            if (searchData.getData().getCuletCondition().get(i).isChecked()) {
                measureParam.put("culet_condition[" + count + "]", searchData.getData().getCuletCondition().get(i).getKey());
                count++;
            }
        }
        return measureParam;
    }

    /**
     * Called when the user confirms the no-stones dialog raised in onSuccess. It opens the
     * search-request sheet with the request map of the last search, attached to the child fragment
     * manager under a fixed tag.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
        SearchRequestFragment.Companion.getInstance(searchParam).show(getChildFragmentManager(), "SEARCH_REQUEST_FRAGMENT");
    }

}
