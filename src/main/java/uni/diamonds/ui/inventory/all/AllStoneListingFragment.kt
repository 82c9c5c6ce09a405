/*
 * Shows every inventory stone group as a paginated list with pull to refresh, where each list item
 * is an ArrayList of WaitingStone. Setup waits until the tab becomes visible: it attaches the
 * adapter over the shared allStonesList, sets up swipe refresh, and installs an endless-scroll
 * listener, then requests page 1 with type "ALL". Each success appends to that same list, and the
 * adapter is then notified. The isLoading flag stops later page requests once a page comes back
 * empty or null. onRefresh cancels the held call and rebuilds pagination from page 1. Taps open
 * the single-stone, pair or waiting-detail screen.
 */
package uni.diamonds.ui.inventory.all

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.main.fragment_waiting_stone_listing.*

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.inventory.InventoryFragment.Companion.PAIR_DETAIL
import uni.diamonds.ui.inventory.InventoryFragment.Companion.STONE_DETAIL
import uni.diamonds.ui.inventory.waiting.WaitingListingAdapterContainer
import uni.diamonds.ui.inventory.waiting.waiting_details.WaitingStoneDetailsActivity
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class AllStoneListingFragment : BaseFragment(), ResponseHandler, SwipeRefreshLayout.OnRefreshListener, GenericAdapterCallback<ArrayList<WaitingStone>> {

    companion object {
        const val REFRESH_LIST = "REFRESH_LIST"
    }

    /**
     * Holds the latest request so onRefresh can cancel it and onFailure can tell a stale failure
     * from a current one.
     */
    private var call: Call<*>? = null
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * True while more pages may still be requested, not while a request is running. The scroll
     * listener checks it before asking for the next page.
     */
    private var isLoading = true
    /**
     * The same instance is handed to the adapter, so items appended here appear after
     * notifyDataSetChanged without a new adapter.
     */
    private val allStonesList = ArrayList<ArrayList<WaitingStone>>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_waiting_stone_listing, container, false)
    }

    private var isViewSetUp = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that a recreated view is set up again the next time the tab is shown.
        isViewSetUp = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loading waits until the tab is first shown. Each new view is set up once, and fetches
        // page 1 again into a cleared list.
        if (isVisibleToUser && view != null && !isViewSetUp) {
            isViewSetUp = true
            allStonesList.clear()
            isLoading = true
            rvWaitingInventory.adapter = WaitingListingAdapterContainer(mActivity, this, allStonesList)
            initSwipeRefresh()
            initPagination()
        }
    }

    private fun initSwipeRefresh() {
        srlWaiting.setOnRefreshListener(this)
        srlWaiting.setColorSchemeColors(
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorPrimaryDark)
        )
    }

    private fun initPagination() {
        // Requires the RecyclerView layout to already have a LinearLayoutManager; any other
        // manager makes this cast throw.
        val linearLayoutManager = rvWaitingInventory.layoutManager as LinearLayoutManager
        // A new listener is made on each call, and onRefresh removes the previous one first so two
        // listeners never request pages together.
        scrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                if (isLoading) {
                    fetchWaitingStonesList(true, current_page)
                }
            }
        }
        rvWaitingInventory.addOnScrollListener(scrollListener)
        // Page 1 goes through the non-pagination path, so it shows the pull-to-refresh spinner
        // instead of the bottom progress bar.
        fetchWaitingStonesList(false, 1)
    }

    private fun fetchWaitingStonesList(isPagination: Boolean, currentPage: Int) {
        // When the device is offline, nothing is requested and neither indicator is turned on.
        if (mActivity.isOnline()) {
            if (isPagination)
                pbPagination.visibility = View.VISIBLE
            else
                srlWaiting.isRefreshing = true
            val info = HashMap<String, Any>()
            info["type"] = "ALL"
            // For example, the third page is sent as type "ALL" with page 3.
            info["page"] = currentPage
            call = DataManager.getInstance().getInventory(API_TAG.GET_INVENTORY_API, info, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Both indicators are cleared whichever one was shown. Safe calls are used because the
        // view may be gone by the time the response arrives.
        srlWaiting?.isRefreshing = false
        pbPagination?.visibility = View.GONE
        val baseResponse = response?.body() as BaseResponse<List<ArrayList<WaitingStone>>>
        if (baseResponse.status == "1") {
            when (tag) {
                API_TAG.GET_INVENTORY_API -> {
                    mActivity.setUpBadge()
                    setWaitilingStoneList(baseResponse.data)
                }
                else -> {
                }
            }
        } else {
            mActivity.showToast(baseResponse.msg)
        }
    }

    /**
     * For example, a first page of 10 groups makes the list size 10 and hides the no-data text. A
     * later empty page leaves the 10 groups and sets isLoading false. A null page stops paging
     * without touching the view. An empty first page shows the no-data text and returns while
     * isLoading is still true.
     */
    private fun setWaitilingStoneList(data: List<ArrayList<WaitingStone>>?) {
        if (data == null) {
            isLoading = false
            return
        }
        allStonesList.addAll(data)
        tvNoData?.visibility = if (allStonesList.isEmpty()) View.VISIBLE else View.GONE
        if (allStonesList.isEmpty())
            return
        if (data.isEmpty())
            isLoading = false
        // The adapter is null only after onRefresh cleared it, so the first response after a
        // refresh builds a fresh adapter over the list.
        if (rvWaitingInventory?.adapter == null) {
            rvWaitingInventory?.adapter = WaitingListingAdapterContainer(mActivity, this, allStonesList)
        } else {
            rvWaitingInventory?.adapter?.notifyDataSetChanged()
        }
    }


    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // DataManager cancels a call before it reports the failure, so a held call that still runs
        // means the report is from the call onRefresh cancelled and replaced: it is ignored.
        if (call?.isCanceled == false) return
        pbPagination?.visibility = View.GONE
        srlWaiting?.isRefreshing = false
        mActivity.showDialog(getString(R.string.server_errror), true)
    }

    /**
     * The stone and pair branches read data[0], so each tapped group must hold at least one stone.
     */
    override fun onAdapterItemClick(position: Int, data: ArrayList<WaitingStone>, action: String) {
        if (mActivity.isOnline()) {
            val intent: Intent
            when (action) {
                STONE_DETAIL -> {
                    intent = Intent(mActivity, StoneDetailsActivity::class.java)
                    intent.putExtra("TSCAT_ID", data[0].tscatId)
                    intent.putExtra("OWNERSHIP_ID", data[0].ownershipId)
                    intent.putExtra("FROM_INVENTORY", "1")
                    startActivity(intent)
                }
                PAIR_DETAIL -> {
                    intent = Intent(mActivity, PairDetailsActivity::class.java)
                    intent.putExtra("TSCAT_ID", data[0].tscatId)
                    intent.putExtra("PAIR_ID", data[0].pairId)
                    intent.putExtra("FROM_INVENTORY", "1")
                    startActivity(intent)
                }
                else -> {
                    // Any other action opens the waiting-details screen with the whole group and
                    // request code 1008.
                    intent = Intent(mActivity, WaitingStoneDetailsActivity::class.java)
                    intent.putExtra("STONE_DETAILS", data)
                    intent.putExtra("INVENTORY_TYPE", "ALL")
                    startActivityForResult(intent, 1008)
                }
            }
        }
    }

    override fun onRefresh() {
        if (mActivity.isOnline()) {
            // Cancelling first makes the old call report a failure, which onFailure then ignores
            // once call holds the new request. Clearing the list and detaching the listener and
            // adapter ensures that initPagination starts again from page 1 with no stale rows.
            call?.cancel()
            allStonesList.clear()
            rvWaitingInventory.removeOnScrollListener(scrollListener)
            rvWaitingInventory?.adapter = null
            isLoading = true
            initPagination()
        } else {
            // When offline, the list is kept as it is and only the spinner started by the pull is
            // stopped.
            srlWaiting?.isRefreshing = false
        }
    }
}
