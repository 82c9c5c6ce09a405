/*
 * Shows the user's favourited single stones as a paged list fetched from the server, and lets each
 * row be unfavourited, opened in the detail screen, or flagged for a notification. onViewCreated
 * starts the first page fetch and attaches an endless-scroll listener that asks for later pages.
 * Every server reply comes back through onSuccess or onFailure, told apart by its API_TAG. The
 * fragment owns stoneList, which the adapter displays directly, so each append or removal here is
 * followed by an adapter notification. favPosition holds the row last acted on, so an unfavourite
 * reply or a detail-screen result removes the right row.
 */
package uni.diamonds.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.data.remote.model.stone_listing.StoneListingResponse;
import uni.diamonds.databinding.FragmentSingleStoneFavBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.listing.StoneListingCallback;
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity;
import uni.diamonds.utils.EndlessRecyclerOnScrollListener;
import uni.diamonds.utils.constants.API_TAG;

public class SingleStoneFavFragment extends BaseFragment implements ResponseHandler, StoneListingCallback, View.OnClickListener
{
    private FragmentSingleStoneFavBinding binding;

    /**
     * Stones from every page loaded so far; this same list instance is handed to the adapter.
     */
    private List<Stone> stoneList;
    private uni.diamonds.ui.listing.single_stone.StoneListingAdapter stoneListingAdapter;
    private int totalRecords;
    private LinearLayoutManager layoutManager;
    /**
     * Latest page reply; its record count is the cap that stops pagination.
     */
    private StoneListingResponse stoneListingResponse;
    /**
     * One-based page number sent as the "page" parameter.
     */
    private int currentPage = 1;
    /**
     * Stays true while more pages may exist; setStoneListing clears it on a null or empty page,
     * which makes onLoadMore do nothing from then on.
     */
    private boolean isLoading = true;
    /**
     * Row index saved by updateItemFavorite or onStoneClick and read later when the matching reply
     * or result arrives.
     */
    private int favPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_stone_fav, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Layout manager and list are created before any fetch because the reply callbacks use
        // both.
        layoutManager = new LinearLayoutManager(mActivity);
        stoneList = new ArrayList<>();
        binding.rlStoneCounter.llCounter.setOnClickListener(this);
        // When offline, neither the scroll listener nor the first fetch is set up, so the list
        // stays empty.
        if (mActivity.isOnline())
            setScrollListener();
    }

    private void setScrollListener()
    {
        binding.rvStones.addOnScrollListener(new EndlessRecyclerOnScrollListener(binding.rlStoneCounter.llCounter, totalRecords, layoutManager)
        {
            @Override
            public void onLoadMore(int current_page)
            {
                // Example: with a record count of "45" and 40 stones loaded, the next page is
                // fetched; at 45 loaded, nothing more is fetched. The record count must be a
                // numeric string or parseInt throws.
                if (isLoading && stoneListingResponse != null && stoneList.size() < Integer.parseInt(stoneListingResponse.getRecordCount()))
                {
                    currentPage = current_page;
                    binding.pbPagination.setVisibility(View.VISIBLE);
                    fetchStones(currentPage);
                }
            }
        });
        // The shimmer placeholder stays up until a page with status "1" arrives or a request
        // fails.
        binding.flShimmer.startShimmerAnimation();
        binding.flShimmer.setVisibility(View.VISIBLE);
        fetchStones(currentPage);
    }

    private void fetchStones(int current_page)
    {
        if (mActivity.isOnline())
        {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", current_page);
            DataManager.getInstance().fetchFavSingleStone(API_TAG.FAV_SINGLE_STONE_API, params, this);
        }
    }

    @Override
    public void onSuccess(API_TAG tagOfProvider, Response response)
    {
        // Both progress indicators are hidden first, whichever request this reply belongs to.
        mActivity.hideProgress();
        binding.pbPagination.setVisibility(View.GONE);
        switch (tagOfProvider)
        {
            case MARK_UNFAV_API:
                BaseResponse baseResponse = (BaseResponse) response.body();
                // The bounds check skips the removal when favPosition no longer points inside the
                // list.
                if (baseResponse != null && favPosition < stoneList.size())
                {
                    mActivity.favCount();
                    mActivity.showToast(baseResponse.getMsg());
                    stoneList.remove(favPosition);
                    stoneListingAdapter.notifyItemRemoved(favPosition);
                }
                break;
            case FAV_SINGLE_STONE_API:
                stoneListingResponse = (StoneListingResponse) response.body();
                // A status other than "1" leaves the list unchanged and the shimmer running.
                if (stoneListingResponse != null && stoneListingResponse.getStatus().equalsIgnoreCase("1"))
                {
                    setStoneListing(stoneListingResponse.getStoneList());
                    binding.flShimmer.stopShimmerAnimation();
                    binding.flShimmer.setVisibility(View.GONE);
                }
                break;
            case NOTIFY_ME_API:
                BaseResponse mResponse = (BaseResponse) response.body();
                if (mResponse != null)
                    mActivity.showToast(mResponse.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(API_TAG tagOfProvider, Throwable error)
    {
        // Every failure, whatever its tag, clears all loading indicators and shows the same
        // server-error dialog.
        mActivity.hideProgress();
        binding.pbPagination.setVisibility(View.GONE);
        binding.flShimmer.stopShimmerAnimation();
        binding.flShimmer.setVisibility(View.GONE);
        mActivity.showDialog(getString(R.string.server_errror), true);
    }

    /**
     * Appends one page. A null page stops paging. If the combined list is still empty, no adapter
     * is created. An empty page stops paging but still refreshes the adapter. The first non-empty
     * page creates the adapter and attaches the layout manager; later pages trigger a full
     * data-set refresh.
     */
    private void setStoneListing(List<Stone> stoneList)
    {
        if (stoneList == null)
        {
            isLoading = false;
            return;
        }
        this.stoneList.addAll(stoneList);
        if (this.stoneList.size() == 0)
            return;
        if (stoneList.size() == 0)
            isLoading = false;
        if (stoneListingAdapter == null)
        {
            stoneListingAdapter = new uni.diamonds.ui.listing.single_stone.StoneListingAdapter(mActivity, this, this.stoneList, false);
            binding.rvStones.setLayoutManager(layoutManager);
            binding.rvStones.setAdapter(stoneListingAdapter);
        }
        else
        {
            stoneListingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateItemFavorite(int position, boolean isFav)
    {
        // Saved before the request so the MARK_UNFAV_API reply can remove this row; a MARK_FAV_API
        // reply only hides the progress.
        favPosition = position;
        if (mActivity.isOnline())
        {
            mActivity.showProgress();
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", stoneList.get(position).getProductId());
            params.put("category", stoneList.get(position).getTscatId());
            params.put("type", 1);
            DataManager.getInstance().markFavorite(isFav, isFav ? API_TAG.MARK_FAV_API : API_TAG.MARK_UNFAV_API, params, this);
        }
    }

    @Override
    public void onStoneClick(int position, Stone mStone)
    {
        // Request code 1000 is matched in onActivityResult, which removes this row if the detail
        // screen reports it unfavourited.
        favPosition = position;
        Intent intent = new Intent(mActivity, StoneDetailsActivity.class);
        intent.putExtra("TSCAT_ID", mStone.getTscatId());
        intent.putExtra("OWNERSHIP_ID", mStone.getOwnershipId());
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onNotifyMeClick(int position, Stone stone)
    {
        if (mActivity.isOnline())
            DataManager.getInstance().notifyMe(API_TAG.NOTIFY_ME_API, stone.getProductId(), null, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        System.out.println("requestCode = " + requestCode);
        System.out.println("resultCode = " + resultCode);
        // An IS_FAV extra of "0" from the detail screen means the stone is no longer a favourite,
        // so its row is dropped here as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data.getStringExtra("IS_FAV").equalsIgnoreCase("0"))
        {
            stoneList.remove(favPosition);
            stoneListingAdapter.notifyItemRemoved(favPosition);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rlStoneCounter:
                int firstVisibleItem = ((LinearLayoutManager) binding.rvStones.getLayoutManager()).findFirstVisibleItemPosition();
                // When the list is scrolled more than 20 rows down, it first jumps to row 19, so
                // the smooth scroll to the top covers at most 20 rows.
                if (stoneList.size() > 20 && firstVisibleItem > 20)
                    binding.rvStones.scrollToPosition(19);
                binding.rvStones.smoothScrollToPosition(0);
                break;
        }
    }
}
