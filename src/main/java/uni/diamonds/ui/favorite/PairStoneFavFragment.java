/*
 * Shows a paged list of the user's favourite stones, fetching single stones or pairs depending on
 * the type passed in the arguments. The list is loaded by setScrollListener and fetchStones and
 * then by onSuccess, which hands each page to setStoneListing. That method appends the page to
 * stoneList, and the adapter holds that same list, so rows are changed there and then followed by
 * a notify call. Adapter callbacks record favPosition and the selection state. The toolbar actions
 * then build JSON arrays from the selected rows to share, compare, buy or add to the cart.
 * onResume clears everything and reloads when the data manager's redirection flag reads "Yes".
 */
package uni.diamonds.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse;
import uni.diamonds.databinding.FragmentPairStoneFavBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.listing.hybrid_stone.HybridStoneAdapter;
import uni.diamonds.ui.listing.single_stone.comparison.CompareDetailsActivity;
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.EndlessRecyclerOnScrollListener;
import uni.diamonds.utils.GenericAdapterCallback;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

/**
 * Each entry of stoneList is one row: a list of one stone for a single, or more for a pair.
 * Selection is read from and written to the first stone of the row.
 */
public class PairStoneFavFragment extends BaseFragment implements View.OnClickListener, ResponseHandler, GenericAdapterCallback<Stone>, DialogListener {
    /**
     * Argument key under which getInstance stores the favourite type and onViewCreated reads it
     * back.
     */
    static final String FAV_TYPE = "FAV_TYPE";
    public static final int FAV_TYPE_SINGLE = 11;
    public static final int FAV_TYPE_PAIR = 12;
    private FragmentPairStoneFavBinding binding;
    private HybridStoneAdapter stoneListingAdapter;
    private HybridStoneListingResponse stoneListingResponse;
    /**
     * One-based page number; starts at 1, is overwritten by the scroll listener's page and is set
     * back to 1 by onResume.
     */
    private int currentPage = 1;
    private int totalRecords;
    private LinearLayoutManager layoutManager;
    /**
     * Stays true while more pages may exist; setStoneListing sets it false when a page comes back
     * null or empty, which stops onLoadMore from requesting further pages.
     */
    private boolean isLoading = true;
    /**
     * The adapter is built on this same list object, so every add, remove or clear here must be
     * followed by a notify call on stoneListingAdapter.
     */
    private List<List<Stone>> stoneList;
    /**
     * Collects every row removed by an unfavourite in this fragment; the whole collected list is
     * passed to the callback each time, not only the latest row.
     */
    private List<List<Stone>> tempList;
    /**
     * Number of selected rows, recounted from scratch on every SELECTION action; comparison opens
     * only when it is exactly 2.
     */
    int count = 0;
    /**
     * Set by the buy and cart buttons just before createBuyProcess; true opens the payment screen,
     * false calls the add-to-cart API.
     */
    boolean isBuying;
    private int favType;
    /**
     * Adapter position of the row last acted on; it is read later, when the unfavourite response
     * or the details result arrives, to find the row to remove.
     */
    private int favPosition;
    /**
     * Set only when the host context implements OnClickCallback; otherwise it stays null and
     * unfavourite results are not reported.
     */
    private OnClickCallback callback;

    public interface OnClickCallback {
        void onClick(List<List<Stone>> fvList);
    }

    /**
     * Creates the fragment with the favourite type stored in its arguments; pass FAV_TYPE_SINGLE
     * or FAV_TYPE_PAIR.
     */
    public static PairStoneFavFragment getInstance(int favType) {
        Bundle bundle = new Bundle();
        bundle.putInt(FAV_TYPE, favType);
        PairStoneFavFragment fragment = new PairStoneFavFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context does not implement the interface, the ClassCastException is caught and
        // logged, leaving callback null.
        try {
            callback = (OnClickCallback) context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pair_stone_fav, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utility.showReturnButton = true;
        layoutManager = new LinearLayoutManager(mActivity);
        binding.rlStoneCounter.llCounter.setOnClickListener(this);
        binding.ivCompare.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivBuy.setOnClickListener(this);
        binding.ivCart.setOnClickListener(this);
        binding.tvCancelAction.setOnClickListener(this);
        stoneList = new ArrayList<>();
        tempList = new ArrayList<>();
        // Falls back to the single-stone type when the arguments lack the key.
        favType = getArguments().getInt(FAV_TYPE, FAV_TYPE_SINGLE);
        if (!isAdded()) return;
        // When offline, no listener is set and no request is made, so the list stays empty until
        // onResume reloads it.
        if (mActivity.isOnline())
            setScrollListener();

    }

    /**
     * Removes any earlier listener before adding a new one, so repeated reloads from onResume do
     * not stack listeners. It then shows the shimmer and fetches the current page straight away.
     */
    private void setScrollListener() {
        binding.rvStones.clearOnScrollListeners();
        binding.rvStones.addOnScrollListener(new EndlessRecyclerOnScrollListener(binding.rlStoneCounter.llCounter, totalRecords, layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Skips loading once paging has stopped, before the first response has arrived, or
                // when every record is already held. For example, with a record count of "50", 48
                // rows loaded triggers a fetch but 50 rows does not.
                if (!isLoading || stoneListingResponse == null
                        || stoneList.size() >= Integer.parseInt(stoneListingResponse.getRecordCount()))
                    return;
                currentPage = current_page;
                binding.pbPagination.setVisibility(View.VISIBLE);
                fetchStones(currentPage);
            }
        });
        binding.flShimmer.startShimmerAnimation();
        binding.flShimmer.setVisibility(View.VISIBLE);
        fetchStones(currentPage);
    }

    private void fetchStones(int page) {
        if (mActivity.isOnline()) {
            Log.e("fav type ", " " + favType);
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", page);
            // The first request asks for 24 items; later requests reuse the page size the server
            // returned with the previous response.
            params.put("pagesize", stoneListingResponse == null
                    || stoneListingResponse.getPageSize() == null ? Integer.valueOf(24)
                    : stoneListingResponse.getPageSize());
            // The favourite type chooses the endpoint, and any value other than FAV_TYPE_SINGLE
            // uses the pair API.
            if (favType == FAV_TYPE_SINGLE)
                DataManager.getInstance().fetchFavSingleStone(API_TAG.FAV_SINGLE_STONE_API, params, this);
            else
                DataManager.getInstance().fetchFavPairStone(API_TAG.FAV_PAIR_STONE_API, params, this);
        }
    }

    @Override
    public void onSuccess(API_TAG api_tag, Response response) {
        mActivity.hideProgress();
        binding.pbPagination.setVisibility(View.GONE);
        switch (api_tag) {
            case FAV_SINGLE_STONE_API:
            case FAV_PAIR_STONE_API:
                stoneListingResponse = ((HybridStoneListingResponse) response.body());
                // A status of "1" marks success; the shimmer is stopped only inside this branch.
                if (stoneListingResponse != null && stoneListingResponse.getStatus().equalsIgnoreCase("1")) {
                    mActivity.setUpBadge();
                    // The list is kept visible for any page after the first, even an empty one, so
                    // that setStoneListing can stop paging. The no-record text shows only when the
                    // first page has no data; for example, page "3" with empty data still reaches
                    // setStoneListing.
                    if ((stoneListingResponse.getPage() != null && !stoneListingResponse.getPage().equals("1"))
                            || (stoneListingResponse.getData() != null && stoneListingResponse.getData().size() != 0)) {
                        binding.txtNoRecord.setVisibility(View.GONE);
                        binding.rvStones.setVisibility(View.VISIBLE);
                        setStoneListing(stoneListingResponse.getData());
                    } else {
                        binding.txtNoRecord.setVisibility(View.VISIBLE);
                        binding.rvStones.setVisibility(View.GONE);
                    }
                    binding.flShimmer.stopShimmerAnimation();
                    binding.flShimmer.setVisibility(View.GONE);
                }
                break;

            case MARK_UNFAV_API:
                BaseResponse baseResponse = (BaseResponse) response.body();
                // Guards against a favPosition that no longer points into the list, for example
                // after rows were cleared by a reload.
                if (baseResponse != null && favPosition < stoneList.size()) {
                    mActivity.favCount();
                    mActivity.showToast(baseResponse.getMsg());
                    if (callback!=null) {
                        // For a pair row it marks the second stone, and for a single the only
                        // stone, with a favourite item id of "0". It then passes the cumulative
                        // tempList to the host activity.
                        stoneList.get(favPosition).get(stoneList.get(favPosition).size() > 1 ? 1 : 0).setFavoriteItemId("0");
                        tempList.add(stoneList.get(favPosition));
                        callback.onClick(tempList);
                    }
                    // The row is removed only after the callback has read it through favPosition,
                    // because removing it first would shift the indexes.
                    stoneList.remove(favPosition);
                    stoneListingAdapter.notifyDataSetChanged();
                }
                break;

            case SHARE_MULTIPLE_STONES:
                BaseResponse shareStone = (BaseResponse) response.body();
                if (shareStone != null) {
                    if (shareStone.getStatus().equalsIgnoreCase("1")) {
                        // The response data is cast to ShapeDataItem to get the share URL and
                        // subject for the system share sheet.
                        Utility.shareContent(mActivity, getString(R.string.title_share_stone), ((ShapeDataItem) shareStone.getData()).getShapeURL(), ((ShapeDataItem) shareStone.getData()).getSubject());
                    } else {
                        mActivity.showDialog(getString(R.string.something_wrong), true);
                    }
                }
                break;

            case ADD_TO_CART:
                BaseResponse cartResponse = (BaseResponse) response.body();
                if (cartResponse != null) {
                    mActivity.cartCount();
                    mActivity.showToast(cartResponse.getMsg());
                } else {
                    mActivity.showDialog(getString(R.string.something_wrong), true);
                }
                break;

            case NOTIFY_ME_API:
            case SAVE_SEARCH_API:
                BaseResponse notifyResponse = (BaseResponse) response.body();
                if (notifyResponse != null) {
                    mActivity.showToast(notifyResponse.getMsg());
                }
                break;
        }
    }

    /**
     * Appends one page to the shared list. A null page stops paging at once; an empty page also
     * stops paging, unless the list is empty overall. The adapter and layout manager are attached
     * on the first non-empty page only; later pages just notify.
     */
    private void setStoneListing(List<List<Stone>> stoneListing) {

        if (stoneListing == null) {
            isLoading = false;
            return;
        }
        stoneList.addAll(stoneListing);
        // While nothing has been loaded at all, the method returns before creating the adapter.
        if (stoneList.size() == 0) return;

        if (stoneListing.size() == 0)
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

    @Override
    public void onFailure(API_TAG api_tag, Throwable t) {
        // Ignores failures that arrive after the fragment has been detached, since it then cannot
        // use its resources.
        if (!isAdded()) return;

        mActivity.hideProgress();
        mActivity.showExitDialog(getString(R.string.server_errror), false);
    }

    /**
     * A stone with no pair id is sent as type 1 with its product id; otherwise it is sent as type
     * 2 with the pair id. isFav chooses both the tag and the call, and only the MARK_UNFAV_API
     * result is handled in onSuccess.
     */
    private void updateItemFav(Stone item, boolean isFav) {
        if (mActivity.isOnline()) {
            mActivity.showProgress();
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", TextUtils.isEmpty(item.getPairId()) ? item.getProductId() : item.getPairId());
            params.put("category", item.getTscatId());
            params.put("type", TextUtils.isEmpty(item.getPairId()) ? 1 : 2);
            API_TAG tag;
            if (isFav)
                tag = API_TAG.MARK_FAV_API;
            else
                tag = API_TAG.MARK_UNFAV_API;
            DataManager.getInstance().markFavorite(isFav, tag, params, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 comes from the details screens. When the returned IS_FAV extra is "0",
        // the row at the last recorded favPosition is dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data.getStringExtra("IS_FAV").equalsIgnoreCase("0")) {
                stoneList.remove(favPosition);
                stoneListingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // When the list is far down, it first jumps to row 19 and then scrolls smoothly to the
            // top. For example, with the first visible row at 80, it jumps to 19 and then animates
            // from there to 0.
            case R.id.rlStoneCounter:
                LinearLayoutManager manager = (LinearLayoutManager) binding.rvStones.getLayoutManager();
                int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                if (stoneList.size() > 20 && firstVisiblePosition > 20) {
                    binding.rvStones.scrollToPosition(19);
                }
                binding.rvStones.smoothScrollToPosition(0);
                break;

            case R.id.ivCompare:
                generateShareableURLs(false);
                break;

            case R.id.ivShare:
                generateShareableURLs(true);
                break;

            case R.id.ivBuy:
                isBuying = true;
                createBuyProcess();
                break;

            case R.id.ivCart:
                isBuying = false;
                createBuyProcess();
                break;

            case R.id.tvCancelAction:
                removeSelection();
                break;

            default:
                // Any other clicked view id throws, so a new listener target must get its own case
                // here.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * Builds one JSON object per selected row. A single stone uses its ownership id and item type
     * 1; a pair uses its pair id and item type 2. True shares the array through the API, while
     * false opens comparison only when count is 2.
     */
    private void generateShareableURLs(boolean shareOrCompare) {
        JSONArray jsonArray = new JSONArray();
        for (List<Stone> stones : stoneList) {
            if (stones.get(0).isSelected()) {
                Stone stone = stones.get(0);
                JSONObject object = new JSONObject();
                try {
                    object.put("item_id", stones.size() == 1 ? stone.getOwnershipId() : stone.getPairId());
                    object.put("item_type", stones.size() == 1 ? 1 : 2);
                    object.put("category_id", stone.getTscatId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
        }
        if (shareOrCompare) {
            DataManager.getInstance().shareStones(API_TAG.SHARE_MULTIPLE_STONES, jsonArray, this);
        } else {
            if (count == 2)
                startActivity(new Intent(mActivity, CompareDetailsActivity.class)
                        .putExtra(CompareDetailsActivity.COMPARE_LIST, jsonArray.toString()));
            else
                mActivity.showToast(mActivity.getString(R.string.select_atleast_two_stone));
        }
    }

    /**
     * Builds the same selected-rows array as generateShareableURLs. Any exception in building or
     * launching is caught and logged, so nothing happens visibly on failure.
     */
    private void createBuyProcess() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (List<Stone> stones : stoneList) {
                if (stones.get(0).isSelected()) {
                    Stone stone = stones.get(0);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("item_id", stones.size() == 1 ? stone.getOwnershipId() : stone.getPairId());
                        object.put("item_type", stones.size() == 1 ? 1 : 2);
                        object.put("category_id", stone.getTscatId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(object);
                }
            }
            if (isBuying) {
                Intent intent = new Intent(mActivity, StonePaymentActivity.class);
                intent.putExtra("PAYMENT_PARAM", jsonArray.toString());
                intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY);
                startActivity(intent);
            } else if (mActivity.isOnline()) {
                mActivity.showProgress();
                DataManager.getInstance().addToCart(API_TAG.ADD_TO_CART, jsonArray, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the pair type resets the flag to "No". The single type leaves it unchanged, so it
        // reloads on every resume while the flag stays "Yes".
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes")) {
            if (favType == FAV_TYPE_PAIR)
                DataManager.getInstance().setRedirection("No");
            // Paging state and the shared list are reset before setScrollListener so the first
            // page is appended onto an empty list; the existing adapter keeps the same list
            // object.
            currentPage = 1;
            isLoading = true;
            stoneListingResponse = null;
            stoneList.clear();
            setScrollListener();
            mActivity.cartCount();
            mActivity.favCount();
        }
    }

    @Override
    public void onAdapterItemClick(int position, Stone stone, String action) {
        // While offline, every adapter action is ignored, including local selection.
        if (!mActivity.isOnline()) return;
        switch (action) {
            case "DETAILS":
                // favPosition is updated only for single-stone details; a pair details result
                // reuses whatever position was recorded last.
                if (TextUtils.isEmpty(stone.getPairId())) {
                    favPosition = position;
                    Intent intent = new Intent(mActivity, StoneDetailsActivity.class);
                    intent.putExtra("TSCAT_ID", stone.getTscatId());
                    intent.putExtra("OWNERSHIP_ID", stone.getOwnershipId());
                    startActivityForResult(intent, 1000);
                } else {
                    Intent intent = new Intent(mActivity, PairDetailsActivity.class);
                    intent.putExtra("TSCAT_ID", stone.getTscatId());
                    intent.putExtra("PAIR_ID", stone.getPairId());
                    startActivityForResult(intent, 1000);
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

            case "NOTIFY":
                // Notify-me sends either the product id or the pair id, never both, depending on
                // whether the stone belongs to a pair.
                if (TextUtils.isEmpty(stone.getPairId()))
                    DataManager.getInstance().notifyMe(API_TAG.NOTIFY_ME_API, stone.getProductId(), null, this);
                else
                    DataManager.getInstance().notifyMe(API_TAG.NOTIFY_ME_API, null, stone.getPairId(), this);
                break;

            case "SELECTION":
                // Toggles the row's first stone and then recounts every selected row. For example,
                // two selected singles give a count of 2 and show compare; also selecting a pair
                // gives a count of 3 and hides compare.
                stoneList.get(position).get(0).setSelected(!stoneList.get(position).get(0).isSelected());
                stoneListingAdapter.notifyItemChanged(position);
                count = 0;
                boolean pairSelected = false;
                for (List<Stone> stones : stoneList) {
                    if (stones.get(0).isSelected()) {
                        count++;
                        if (stones.size() > 1)
                            pairSelected = true;
                    }
                }
                // Comparison is offered for single stones only, so it is hidden while a pair is selected.
                binding.ivCompare.setVisibility(pairSelected ? View.GONE : View.VISIBLE);
                // The action bar stays visible while at least one row is selected.
                binding.llShare.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }


    /**
     * Clears the selection on each row's first stone, refreshes only the rows that changed, and
     * hides the action bar.
     */
    private void removeSelection() {
        for (int i = 0; i < stoneList.size(); i++) {
            List<Stone> stones = stoneList.get(i);
            if (stones.get(0).isSelected()) {
                stones.get(0).setSelected(false);
                stoneListingAdapter.notifyItemChanged(i);
            }
        }
        binding.llShare.setVisibility(View.GONE);
    }


    /**
     * Passes the certificate data that the adapter's dialog returns straight to the certificate
     * pop-up.
     */
    @Override
    public void onDialogReturnData(VendorCertificates certificates) {
        Utility.showCertificateInfoPopUp(mActivity, certificates);
    }

    /**
     * The positive dialog button needs no extra handling here.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {

    }
}
