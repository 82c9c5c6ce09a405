/*
 * Shows a paged list of stone rows for a search, where each row is a List of Stone: one element
 * for a single stone, more for a pair. The search map from the arguments is sent to the server
 * page by page, and each reply comes back through onSuccess, which appends rows to stoneList and
 * builds or refreshes the HybridStoneAdapter. Sorting, re-sorting and the onResume redirect all
 * reset the same way: page 1, an empty list, a null adapter and a null response, then
 * setScrollListener, which fetches again. Row selection lives on each row's first Stone and drives
 * buy, cart, compare and share.
 */
package uni.diamonds.ui.listing.hybrid_stone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.ShapeDataItem;
import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse;
import uni.diamonds.databinding.FragmentHybridStoneListingBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.favorite.FavoriteStoneActivity;
import uni.diamonds.ui.listing.SortBy.SortItem;
import uni.diamonds.ui.listing.SortBy.SortingAdapter;
import uni.diamonds.ui.listing.single_stone.comparison.CompareDetailsActivity;
import uni.diamonds.ui.search.SearchActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.EndlessRecyclerOnScrollListener;
import uni.diamonds.utils.GenericAdapterCallback;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

public class HybridStoneListingFragment extends BaseFragment implements View.OnClickListener, ResponseHandler,
        GenericAdapterCallback<Stone>, DialogListener {

    public static final String TOTAL_STONE_FOUND = "TOTAL_STONE_FOUND";
    public static final String SEARCH_PARAM = "SEARCH_PARAM";
    public static final String SCREEN_TITLE = "SCREEN_TITLE";
    public static final String SAVE_SEARCH_PARAM = "SAVE_SEARCH_PARAM";
    public static final String IS_DIRECT = "IS_DIRECT";
    public static final String STONE_RESPONSE = "STONE_RESPONSE";
    private final boolean isComparing = false;
    /**
     * Number of selected rows, recomputed on each SELECTION tap; compare proceeds only when it is
     * exactly 2.
     */
    int count = 0;
    boolean isRecordCountVerified = false;
    /**
     * Sort id sent as "sortBy" with every page request; empty means no sort is chosen, which makes
     * the next listing reply reload the sort options.
     */
    String sortBy = "";
    /**
     * Index of the sort item the server flags as default, or -1 until the SORTING_OPTION reply has
     * found one.
     */
    int defaultSelected = -1;
    LinearLayoutManager layoutManager;
    HashMap<String, Object> searchParam;
    HybridStoneListingResponse stoneListingResponse;
    SsearchParameters ssearchParameters;
    /**
     * Rows in display order, shared with the adapter; the adapter's positions are indexes into
     * this list.
     */
    List<List<Stone>> stoneList;
    BottomSheetDialog bottomSheetDialog;
    List<SortItem> sortItemsList;
    boolean isBuying;
    /**
     * Index of the currently checked sort item; starts at 0 as an int field.
     */
    int sortPosition;
    SortingAdapter sortAdapter;
    String title;
    private HybridStoneAdapter stoneListingAdapter;
    private int totalRecords;
    private FragmentHybridStoneListingBinding binding;
    /**
     * Row whose favorite call or detail screen is pending; onSuccess and onActivityResult update
     * this row when the reply arrives.
     */
    private int favPosition;
    private int currentViewType;
    /**
     * Gates onLoadMore: true while more pages may exist, set false by setStoneListing when a page
     * comes back null or empty.
     */
    private boolean isLoading = true;
    /**
     * Page requested next; it starts at 1, or 2 when page 1 was passed in as STONE_RESPONSE.
     */
    private int currentPage = 1;

    /**
     * Packs every value into the argument Bundle; a non-null stoneListingResponse lets init show
     * its rows at once instead of fetching page 1.
     */
    public static HybridStoneListingFragment getInstance(HashMap<String, Object> searchParam, String title,
                                                int totalRecords, SsearchParameters ssearchParameters,
                                                boolean isDirect, HybridStoneListingResponse stoneListingResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SEARCH_PARAM, searchParam);
        bundle.putString(SCREEN_TITLE, title);
        bundle.putInt(TOTAL_STONE_FOUND, totalRecords);
        bundle.putParcelable(SAVE_SEARCH_PARAM, ssearchParameters);
        bundle.putBoolean(IS_DIRECT, isDirect);
        bundle.putSerializable(STONE_RESPONSE, stoneListingResponse);
        HybridStoneListingFragment fragment = new HybridStoneListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // init runs before the badge counts refresh, so the argument values and listeners are in
        // place first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hybrid_stone_listing, container, false);
        Utility.showReturnButton = true;
        init();
        mActivity.cartCount();
        mActivity.favCount();
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Recreates the host activity, so this fragment is rebuilt from its arguments; the sort
        // choice survives through the stored SORT_ORDER_ID preference.
        mActivity.recreate();
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Order matters here: sortBy is read from preferences before setScrollListener so that the
     * first page request already carries the stored sort.
     */
    private void init() {
        sortItemsList = new ArrayList<>();
        binding.llSaveSearch.setOnClickListener(this);
        binding.llSwitchView.setOnClickListener(this);
        binding.tvFilter.setOnClickListener(this);
        binding.tvSaveSearch.setOnClickListener(this);
        binding.tvSortBy.setOnClickListener(this);
        binding.tvViewType.setOnClickListener(this);
        binding.ivCompare.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivBuy.setOnClickListener(this);
        binding.ivCart.setOnClickListener(this);
        binding.tvCancelAction.setOnClickListener(this);

        title = getArguments().getString(SCREEN_TITLE);
        mActivity.setToobarTitle(title, mActivity);
        // This same map is later filled by fetchStones with page, sortBy, count_only and pageSize,
        // so a saved search also sends those keys.
        searchParam = (HashMap<String, Object>) getArguments().getSerializable(SEARCH_PARAM);

        //Hide save search and filter for these search types
        if (searchParam.containsKey("stone_search_type")) {
            // Uses equals with Integer constants, so only Integer values 5 or 4 match; type 5
            // hides save search and filter, and type 4 also hides sort and lets the view-type
            // control wrap its content with no background.
            if (searchParam.get("stone_search_type").equals(5)) {
                binding.tvSaveSearchLt.setVisibility(View.GONE);
                binding.tvFilterLt.setVisibility(View.GONE);
            } else if (searchParam.get("stone_search_type").equals(4)) {
                binding.tvSaveSearchLt.setVisibility(View.GONE);
                binding.tvFilterLt.setVisibility(View.GONE);
                binding.tvSortLt.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                binding.tvViewTypeLt.setLayoutParams(params);
                binding.tvViewTypeLt.setBackground(null);
            }
        }

        // Defaults to 0 when the caller passed no count; onSuccess replaces it with the server's
        // record count.
        totalRecords = getArguments().getInt(TOTAL_STONE_FOUND, 0);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setMeasurementCacheEnabled(false);
        binding.rlStoneCounter.llCounter.setOnClickListener(this);

        stoneList = new ArrayList<>();

        stoneListingResponse = (HybridStoneListingResponse) getArguments().getSerializable(STONE_RESPONSE);
        // View types cycle cell → grid → list → cell in switchViews, and the screen starts at cell.
        currentViewType = HybridStoneAdapter.VIEW_TYPE_CELL;
        // Shimmer runs until rows are shown here from the preloaded response or a listing reply
        // arrives in onSuccess.
        binding.flShimmer.startShimmerAnimation();
        sortBy = DataManager.getInstance().getSharedPrefs(mActivity).getString("SORT_ORDER_ID");
        getSortingOptions();

        if (stoneListingResponse != null) {
            binding.flShimmer.stopShimmerAnimation();
            binding.flShimmer.setVisibility(View.GONE);
            setStoneListing(stoneListingResponse.getData());
        }

        setScrollListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Installs a new endless-scroll listener each call, built from the current totalRecords and
     * currentPage; both are ints passed by value, so later changes reach the listener only when
     * this method runs again. With no response held it fetches currentPage at once, which is how
     * every reset reloads page 1.
     */
    private void setScrollListener() {
        binding.rvStones.setOnScrollListener(new EndlessRecyclerOnScrollListener(
                binding.rlStoneCounter.llCounter, totalRecords, layoutManager, currentPage) {

            @Override
            public void onLoadMore(int next_page) {
                // Once a page came back empty or null, further scroll-triggered loads are ignored.
                if (isLoading) {
                    currentPage = next_page;
                    binding.pbPagination.setVisibility(View.VISIBLE);
                    fetchStones(currentPage);
                }
            }
        });

        if (stoneListingResponse == null) {
            fetchStones(currentPage);
        } else {
            // The preloaded response already stands for page 1, so the next fetch is page 2.
            currentPage = 2;
        }
    }

    /**
     * Writes the paging keys into the shared search map and posts it; offline it sends nothing,
     * and any exception is only printed. The reply is handled under STONE_LISTING_API in
     * onSuccess.
     */
    private void fetchStones(int currentPage) {
        try {
            if (mActivity.isOnline()) {
                searchParam.put("page", currentPage);
                searchParam.put("sortBy", sortBy);
                searchParam.put("count_only", 0);
                // Pages hold 24 rows each.
                searchParam.put("pageSize", 24);
                DataManager.getInstance().searchStone(API_TAG.STONE_LISTING_API, searchParam, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply lands in the SORTING_OPTION case, which picks the default sort when
     * defaultSelected is negative.
     */
    private void getSortingOptions() {
        try {
            if (mActivity.isOnline()) {
                DataManager.getInstance().getSortingOptions(API_TAG.SORTING_OPTION, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the whole search map, including the paging keys fetchStones put in it; the reply toast
     * comes from the SAVE_SEARCH_API case.
     */
    private void saveSearchParams() {
        if (mActivity.isOnline()) {
            DataManager.getInstance().saveSearch(API_TAG.SAVE_SEARCH_API, searchParam, this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBuy:
                // isBuying picks the branch in createBuyProcess: payment screen when true,
                // add-to-cart request when false.
                isBuying = true;
                createBuyProcess();
                break;
            case R.id.ivCart:
                isBuying = false;
                createBuyProcess();
                break;
            case R.id.ivCompare:
                // Compare goes through generateShareableURLs with shareStatus false, which opens
                // the compare screen only when count is 2.
                generateShareableURLs(false, null);
                break;
            case R.id.ivShare:
                // Brokers first fill in a popup; its values come back in onDialogReturnData and
                // are merged into the share request.
                if (DataManager.getInstance().getIsBroker().equals("1"))
                    Utility.showBrokerValuesPopup(mActivity, this);
                else
                    generateShareableURLs(true, null);
                break;
            case R.id.tvFilter:
                // Three routes: with saved-search params the search screen opens prefilled; for a
                // direct listing it opens for the category only; otherwise the screen steps back.
                if (getArguments().getParcelable(SAVE_SEARCH_PARAM) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SelectedParams", getArguments().getParcelable(SAVE_SEARCH_PARAM));
                    // String concatenation turns a missing tscat_id into the text "null".
                    bundle.putString("CAT_ID", searchParam.get("tscat_id") + "");
                    bundle.putString("TITLE", title);
                    startActivity(new Intent(mActivity, SearchActivity.class).putExtra("Bundle", bundle));
                } else if (getArguments().getBoolean(IS_DIRECT)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CAT_ID", searchParam.get("tscat_id") + "");
                    bundle.putString("TITLE", title);
                    startActivity(new Intent(mActivity, SearchActivity.class).putExtra("Bundle", bundle));
                } else
                    mActivity.onBackPressed();
                break;
            case R.id.rlStoneCounter:
                // With more than 20 rows and the first visible row past 20, the list jumps to row
                // 19 first so the smooth scroll animates over at most 19 rows; from row 150 it
                // jumps to 19 and then glides to 0.
                int firstVisibleItemPosition = ((LinearLayoutManager) binding.rvStones.getLayoutManager()).findFirstVisibleItemPosition();
                if (stoneList.size() > 20) {
                    if (firstVisibleItemPosition > 20) {
                        binding.rvStones.scrollToPosition(19);
                    }
                }
                binding.rvStones.smoothScrollToPosition(0);
                break;
            case R.id.tvCancelAction:
                removeSelection();
                break;
            case R.id.tvSaveSearch:
                // Saving and switching views need rows on screen, so both wait until the adapter
                // exists.
                if (stoneListingAdapter != null)
                    saveSearchParams();
                break;
            case R.id.tvSortBy:
                showSortDialog();
                break;
            case R.id.tvViewType:
                if (stoneListingAdapter != null)
                    switchViews();
                break;
        }
    }

    /**
     * Builds a new bottom sheet on each call; the sheet's adapter shows whatever sortItemsList
     * holds at that moment, and the checked flags on those items mark the chosen sort.
     */
    public void showSortDialog() {
        @SuppressLint("InflateParams") View sheetView2 = getLayoutInflater().inflate(R.layout.fragment_sorting_data, null);
        bottomSheetDialog = new BottomSheetDialog(mActivity);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the sheet opens fully expanded.
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        RecyclerView sortRecycler = sheetView2.findViewById(R.id.rvSorting);
        TextView clearSorting = sheetView2.findViewById(R.id.clearSorting);
        // Clearing does nothing but close the sheet when no sort is set. Otherwise it unchecks the
        // current item, rechecks the default and reloads page 1 with an empty sortBy; that reply
        // makes onSuccess reload the options, which sets sortBy back to the default item's id for
        // later pages.
        clearSorting.setOnClickListener(view -> {
            if (!sortBy.isEmpty()) {
                sortBy = "";
                DataManager.getInstance().getSharedPrefs(mActivity).clear("SORT_ORDER_ID");
                sortItemsList.get(sortPosition).setChecked(false);
                if (defaultSelected >= 0)
                    sortItemsList.get(defaultSelected).setChecked(true);
                sortAdapter.notifyDataSetChanged();
                currentPage = 1;
                stoneList.clear();
                stoneListingAdapter = null;
                stoneListingResponse = null;
                isLoading = true;
                mActivity.showProgress();
                setScrollListener();
            }
            bottomSheetDialog.dismiss();
        });

        // Tapping the checked item unchecks it and clears sortBy; tapping another item checks it
        // alone. Example: default at 0 is checked and item 2 is tapped, so 0 is unchecked, 2 is
        // checked and sortBy becomes item 2's id; tapping 2 again leaves nothing checked and
        // sortBy empty.
        sortAdapter = new SortingAdapter(mActivity, (ArrayList<SortItem>) sortItemsList, (position1, selectedData, fromLoading) -> {
            // Read before any unchecking, because the item itself may be the default or previous
            // one cleared below.
            boolean wasChecked = selectedData.isChecked();
            if (defaultSelected >= 0 && sortItemsList.get(defaultSelected).isChecked()) {
                sortItemsList.get(defaultSelected).setChecked(false);
                sortAdapter.notifyItemChanged(defaultSelected);
            }
            int prevPosition = sortPosition;
            sortPosition = position1;
            if (prevPosition >= 0) {
                sortItemsList.get(prevPosition).setChecked(false);
                sortAdapter.notifyItemChanged(prevPosition);
            }
            sortItemsList.get(sortPosition).setChecked(!wasChecked);
            sortAdapter.notifyItemChanged(sortPosition);
            sortBy = !wasChecked ? selectedData.getId() : "";
            DataManager.getInstance().getSharedPrefs(mActivity).saveString("SORT_ORDER_ID", sortBy);
            // Same reset as clearing: a null adapter makes setStoneListing build a fresh one, and
            // a null response makes setScrollListener fetch page 1. The sheet is dismissed when
            // that listing reply succeeds.
            currentPage = 1;
            stoneList.clear();
            stoneListingAdapter = null;
            stoneListingResponse = null;
            isLoading = true;
            mActivity.showProgress();
            setScrollListener();
        });
        if (sortItemsList != null)
            sortRecycler.setAdapter(sortAdapter);
        bottomSheetDialog.setContentView(sheetView2);
        bottomSheetDialog.show();
    }

    /**
     * Collects selected rows into a JSON array: singles send ownership id with item_type 1, pairs
     * send pair id with item_type 2, each with its category. Buying passes the array as a string
     * to the payment screen; cart posts it and the reply comes under ADD_TO_CART.
     */
    private void createBuyProcess() {
        try {
            JSONArray jsonArray = new JSONArray();

            for (List<Stone> diamondItems : stoneList) {
                // Selection is stored only on the first stone of a row, for pairs as well.
                if (diamondItems.get(0).isSelected()) {
                    Stone stones = diamondItems.get(0);
                    JSONObject jsonObjStone = new JSONObject();
                    try {
                        jsonObjStone.put("item_id", diamondItems.size() == 1 ?
                                stones.getOwnershipId() : stones.getPairId());
                        jsonObjStone.put("item_type", diamondItems.size() == 1 ? 1 : 2);
                        jsonObjStone.put("category_id", stones.getTscatId());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObjStone);
                }
            }

            if (isBuying) {
                Intent intent = new Intent(mActivity, StonePaymentActivity.class);
                intent.putExtra("PAYMENT_PARAM", jsonArray.toString());
                intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY);
                startActivity(intent);
            } else {
                if (mActivity.isOnline()) {
                    mActivity.showProgress();
                    DataManager.getInstance().addToCart(API_TAG.ADD_TO_CART, jsonArray, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the selection flag on every selected row, refreshing only those rows, and hides the
     * selection action bar.
     */
    private void removeSelection() {
        for (int pos = 0; pos < stoneList.size(); pos++) {
            List<Stone> stone = stoneList.get(pos);
            if (stone.get(0).isSelected()) {
                stone.get(0).setSelected(false);
                stoneListingAdapter.notifyItemChanged(pos);
            }
        }
        binding.llShare.setVisibility(View.GONE);
    }

    /**
     * The local searchParam hides the field, so a share request carries only the dialog values and
     * the items, not the listing's search filters. Items are built the same way as in
     * createBuyProcess.
     */
    private void generateShareableURLs(boolean shareStatus, @Nullable HashMap<String, Object> dialogData) {
        JSONArray jsonArray = new JSONArray();
        HashMap<String, Object> searchParam = new HashMap<>();
        if (dialogData != null)
            searchParam.putAll(dialogData);
        for (List<Stone> diamondItems : stoneList) {
            if (diamondItems.get(0).isSelected()) {
                Stone stones = diamondItems.get(0);
                JSONObject jsonObjStone = new JSONObject();
                try {
                    jsonObjStone.put("item_id", diamondItems.size() == 1 ? stones.getOwnershipId() : stones.getPairId());
                    jsonObjStone.put("item_type", diamondItems.size() == 1 ? 1 : 2);
                    jsonObjStone.put("category_id", stones.getTscatId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObjStone);
            }
        }

        if (shareStatus) {
            searchParam.put("items", jsonArray);
            // The reply comes back under SHARE_MULTIPLE_STONES, which opens the share sheet with
            // the returned URL and subject.
            DataManager.getInstance().shareStones(API_TAG.SHARE_MULTIPLE_STONES, searchParam, this);
        } else {
            // count comes from the last SELECTION tap; with 1 or 3 rows selected the user only
            // gets a toast.
            if (count != 2) {
                mActivity.showToast(getString(R.string.select_atleast_two_stone));
            } else {
                Intent intent = new Intent(mActivity, CompareDetailsActivity.class)
                        .putExtra(CompareDetailsActivity.COMPARE_LIST, jsonArray.toString());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(API_TAG apiTag, Response obj) {
        // Every reply, of any tag, hides the progress dialog and the pagination bar first.
        mActivity.hideProgress();
        binding.pbPagination.setVisibility(View.GONE);
        BaseResponse response;
        int posToRemove;
        switch (apiTag) {
            case STONE_LISTING_API:
                stoneListingResponse = (HybridStoneListingResponse) obj.body();
                // An empty sortBy triggers a fresh options request with defaultSelected reset, so
                // the default item is found and stored again.
                if (sortBy.isEmpty()) {
                    defaultSelected = -1;
                    getSortingOptions();
                }
                if (stoneListingResponse != null && stoneListingResponse.getStatus().equalsIgnoreCase("1")) {
                    // Appends the page; after a sort reset the new adapter gets the current view
                    // type just below so the chosen layout is kept.
                    setStoneListing(stoneListingResponse.getData());
                    binding.parentView.setVisibility(View.VISIBLE);
                    binding.flShimmer.stopShimmerAnimation();
                    binding.flShimmer.setVisibility(View.GONE);
                    if (stoneListingAdapter != null)
                        stoneListingAdapter.setViewType(currentViewType);

                    // The server sends the record count as a string; it is parsed only once at
                    // least one row exists.
                    if (stoneList.size() > 0)
                        if (stoneListingResponse.getRecordCount() != null)
                            totalRecords = Integer.parseInt(stoneListingResponse.getRecordCount());

                    // Only when no rows at all have loaded does the exit dialog appear; an empty
                    // later page just stops paging.
                    if (stoneList.size() == 0) {
                        mActivity.showExitDialog(stoneListingResponse.getMsg(), true);
                        binding.parentView.setVisibility(View.GONE);
                    }

                    if (bottomSheetDialog != null)
                        bottomSheetDialog.dismiss();

                } else {
                    mActivity.showDialog(stoneListingResponse != null ? stoneListingResponse.getMsg()
                            : getString(R.string.something_wrong), true);
                    binding.parentView.setVisibility(View.GONE);
                    binding.flShimmer.stopShimmerAnimation();
                    binding.flShimmer.setVisibility(View.GONE);
                }
                break;
            case MARK_FAV_API:
                response = (BaseResponse) obj.body();
                if (response != null) {
                    mActivity.favCount();
                    mActivity.showToast(response.getMsg());
                    // The favorite flag sits on index 1 of a pair row and index 0 of a single row;
                    // onActivityResult uses the same rule.
                    posToRemove = stoneList.get(favPosition).size() > 1 ? 1 : 0;
                    stoneList.get(favPosition).get(posToRemove).setFavoriteItemId("1");
                    stoneListingAdapter.notifyItemChanged(favPosition);
                }
                break;
            case MARK_UNFAV_API:
                response = (BaseResponse) obj.body();
                if (response != null) {
                    mActivity.favCount();
                    mActivity.showToast(response.getMsg());
                    posToRemove = stoneList.get(favPosition).size() > 1 ? 1 : 0;
                    stoneList.get(favPosition).get(posToRemove).setFavoriteItemId("0");
                    stoneListingAdapter.notifyItemChanged(favPosition);
                }
                break;
            case NOTIFY_ME_API:
            case SAVE_SEARCH_API:
                response = (BaseResponse) obj.body();
                if (response != null) {
                    mActivity.showToast(response.getMsg());
                }
                break;
            case SHARE_MULTIPLE_STONES:
                response = (BaseResponse) obj.body();
                if (response != null) {
                    // The reply data is cast to ShapeDataItem to read the share URL and subject.
                    if (response.getStatus().equalsIgnoreCase("1"))
                        Utility.shareContent(mActivity, getString(R.string.title_share_stone),
                                ((ShapeDataItem) response.getData()).getShapeURL(),
                                ((ShapeDataItem) response.getData()).getSubject());
                    else
                        mActivity.showDialog(getString(R.string.something_wrong), true);
                }
                break;
            case ADD_TO_CART:
                response = (BaseResponse) obj.body();
                if (response != null) {
                    // The cart badge refreshes only on status "1", while the server message is
                    // shown either way.
                    if (response.getStatus().equalsIgnoreCase("1")) {
                        mActivity.cartCount();
                    }
                    mActivity.showToast(response.getMsg());
                } else
                    mActivity.showDialog(getString(R.string.something_wrong), true);
                break;
            case SORTING_OPTION:
                BaseResponse sortingResponse = (BaseResponse) obj.body();
                if (sortingResponse != null) {
                    if (sortingResponse.getStatus().equalsIgnoreCase("1")) {
                        // Replaces the list; a sort sheet already open keeps showing the list it
                        // was built with.
                        sortItemsList = (List<SortItem>) sortingResponse.getData();
                        // While defaultSelected is negative, the first item flagged "1" becomes
                        // default, current and sortBy, and its id is stored. Example: flags at
                        // index 3 give defaultSelected 3, sortPosition 3 and sortBy set to item
                        // 3's id. With no flagged item, whatever sortPosition holds is checked and
                        // sortBy stays as it was.
                        if (defaultSelected < 0) {
                            for (int ix = 0; ix < sortItemsList.size(); ix++) {
                                if (sortItemsList.get(ix).isDefault().equals("1")) {
                                    defaultSelected = ix;
                                    sortPosition = defaultSelected;
                                    sortBy = sortItemsList.get(ix).getId();
                                    break;
                                }
                            }
                            sortItemsList.get(sortPosition).setChecked(true);
                            DataManager.getInstance().getSharedPrefs(mActivity).saveString("SORT_ORDER_ID", sortBy);
                        }

                    }
                } else
                    mActivity.showDialog(getString(R.string.something_wrong), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(API_TAG apiTag, Throwable t) {
        // Any failed call, whatever its tag, ends in the same server-error dialog.
        mActivity.hideProgress();
        mActivity.showDialog(getString(R.string.server_errror), true);
    }

    /**
     * A null page stops paging without touching rows. An empty page also stops paging, and if
     * nothing has loaded at all no adapter is created. The first page with rows creates the
     * adapter and attaches the layout manager; later pages only notify it.
     */
    private void setStoneListing(List<List<Stone>> response) {
        if (response == null) {
            isLoading = false;
            return;
        }
        stoneList.addAll(response);

        if (stoneList.size() == 0)
            return;

        if (response.size() == 0)
            isLoading = false;


        if (stoneListingAdapter == null) {
            stoneListingAdapter = new HybridStoneAdapter(stoneList, this, mActivity);
            stoneListingAdapter.setDialogListener(this);
            binding.rvStones.setLayoutManager(layoutManager);
            binding.rvStones.setAdapter(stoneListingAdapter);
        } else {
            stoneListingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cycles cell to grid to list to cell. The label and icon name the layout the next tap
     * switches to; from the starting cell view one tap shows grid and the label reads list.
     */
    private void switchViews() {
        String itemType;
        Drawable drawable;
        if (currentViewType == HybridStoneAdapter.VIEW_TYPE_GRID) {
            stoneListingAdapter.setViewType(currentViewType = HybridStoneAdapter.VIEW_TYPE_LIST);
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_cell);
            itemType = getString(R.string.label_cell);
        } else if (currentViewType == HybridStoneAdapter.VIEW_TYPE_LIST) {
            stoneListingAdapter.setViewType(currentViewType = HybridStoneAdapter.VIEW_TYPE_CELL);
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_grid);
            itemType = getString(R.string.label_grid);
        } else {
            stoneListingAdapter.setViewType(currentViewType = HybridStoneAdapter.VIEW_TYPE_GRID);
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_list);
            itemType = getString(R.string.label_list);
        }
        // Rebinds every loaded row so each picks up the new layout.
        stoneListingAdapter.notifyItemRangeChanged(0, stoneList.size());
        binding.tvViewType.setText(itemType);
        binding.tvViewType.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Singles are sent by product id with type 1 and pairs by pair id with type 2. The reply is
     * handled under MARK_FAV_API or MARK_UNFAV_API and updates the row at favPosition.
     */
    private void updateItemFav(Stone stone, boolean isFav) {
        if (mActivity.isOnline()) {
            mActivity.showProgress();
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", TextUtils.isEmpty(stone.getPairId()) ? stone.getProductId() : stone.getPairId());
            params.put("category", stone.getTscatId());
            params.put("type", TextUtils.isEmpty(stone.getPairId()) ? 1 : 2);
            DataManager.getInstance().markFavorite(isFav, isFav ? API_TAG.MARK_FAV_API : API_TAG.MARK_UNFAV_API, params, this);
        }
    }

    //CallBack from Child Activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1000 serves both the detail screens and the favorites screen. IS_FAV
            // updates the single row at favPosition. IS_DATA_FAV carries favorites rows that are
            // matched to listed rows by the first stone's ownership id, ignoring case, and their
            // favorite id is copied over.
            if (requestCode == 1000 && data.hasExtra("IS_FAV")) {
                String isFav = data.getStringExtra("IS_FAV");
                int posToRemove = stoneList.get(favPosition).size() > 1 ? 1 : 0;
                stoneList.get(favPosition).get(posToRemove).setFavoriteItemId(isFav);
                stoneListingAdapter.notifyItemChanged(favPosition);
            } else if (requestCode == 1000 && data.hasExtra("IS_DATA_FAV")) {
                List<List<Stone>> listFavRecord = (List<List<Stone>>) data.getSerializableExtra("IS_DATA_FAV");
                for (int ivStones = 0; ivStones < stoneList.size(); ivStones++) {
                    for (int ivFavStones = 0; ivFavStones < listFavRecord.size(); ivFavStones++) {
                        if (listFavRecord.get(ivFavStones).get(0).getOwnershipId().equalsIgnoreCase(stoneList.get(ivStones).get(0).getOwnershipId())) {
                            int posToRemove = stoneList.get(ivStones).size() > 1 ? 1 : 0;
                            int posToRemoveFav = listFavRecord.get(ivFavStones).size() > 1 ? 1 : 0;
                            stoneList.get(ivStones).get(posToRemove).setFavoriteItemId(listFavRecord.get(ivFavStones).get(posToRemoveFav).getFavoriteItemId());
                        }
                    }
                }
            }
            // Any OK result redraws the whole list, whichever branch ran.
            stoneListingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setUpBadge();
        Log.e("hello ", " ");
        // The flag is set back to "No" before reloading, so the full reset to page 1 happens once
        // per redirect.
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes")) {
            DataManager.getInstance().setRedirection("No");
            currentPage = 1;
            stoneListingResponse = null;
            stoneList.clear();
            if (stoneListingAdapter != null)
                stoneListingAdapter.notifyDataSetChanged();
            isLoading = true;
            setScrollListener();
            mActivity.cartCount();
            mActivity.favCount();
        }

    }

    @Override
    public void onAdapterItemClick(int position, Stone stone, String buttonTag) {
        // While offline every row tap is ignored, including selection.
        if (!mActivity.isOnline())
            return;
        switch (buttonTag) {
            case "DETAILS":
                // Kept so that a favorite change reported back from the detail screen can update
                // this row.
                favPosition = position;
                Intent intent;
                if (TextUtils.isEmpty(stone.getPairId())) {
                    favPosition = position;
                    intent = new Intent(mActivity, StoneDetailsActivity.class);
                    intent.putExtra("TSCAT_ID", stone.getTscatId());
                    intent.putExtra("OWNERSHIP_ID", stone.getOwnershipId());
                } else {
                    intent = new Intent((mActivity), PairDetailsActivity.class);
                    intent.putExtra("TSCAT_ID", stone.getTscatId());
                    intent.putExtra("PAIR_ID", stone.getPairId());
                }
                startActivityForResult(intent, 1000);
                break;
            case "NOTIFY":
                mActivity.showProgress();
                // A single stone is sent by product id and a pair by pair id, with the other
                // argument null.
                if (TextUtils.isEmpty(stone.getPairId())) {
                    DataManager.getInstance().notifyMe(API_TAG.NOTIFY_ME_API, stone.getProductId(), null, this);
                } else {
                    DataManager.getInstance().notifyMe(API_TAG.NOTIFY_ME_API, null, stone.getPairId(), this);
                }
                break;
            case "FAV":
                favPosition = position;
                updateItemFav(stone, true);
                break;
            case "UNFAV":
                favPosition = position;
                updateItemFav(stone, false);
                break;
            case "SELECTION":
                // Toggles the flag on the row's first stone, then recounts all rows so count
                // always matches the rows selected.
                stoneList.get(position).get(0).setSelected(!stoneList.get(position).get(0).isSelected());
                stoneListingAdapter.notifyItemChanged(position);
                count = 0;
                boolean pairSelected = false;
                for (List<Stone> diamondItems : stoneList) {
                    if (diamondItems.get(0).isSelected()) {
                        count++;
                        if (diamondItems.size() > 1)
                            pairSelected = true;
                    }
                }

                // Compare is hidden while a pair row is selected, because compare is built for single stones.
                binding.ivCompare.setVisibility(pairSelected ? View.GONE : View.VISIBLE);
                // The selection action bar shows while any row is selected.
                binding.llShare.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item. Favorites opens with request code 1000 so the favorite
        // states it returns sync into the list; search, cart and calculator are passed on to the
        // base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.onBackPressed();
                break;
            case R.id.actionSearch:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionCart:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionFav:
                startActivityForResult(new Intent(mActivity, FavoriteStoneActivity.class), 1000);
                break;
            case R.id.actionCalculator:
                super.onOptionsItemSelected(item);
                break;
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialogInterface, int position) {

    }

    @Override
    public void onDialogReturnData(DialogInterface dialogInterface, HashMap<String, Object> values) {
        generateShareableURLs(true, values);
    }

    @Override
    public void onDialogReturnData(VendorCertificates certificates) {
        // Shows the certificate details passed up from the adapter in a popup.
        Utility.showCertificateInfoPopUp(mActivity, certificates);
    }
}
