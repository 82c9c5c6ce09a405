/*
 * Shows a paged list of sold stones, requested with type "sold", in which each list entry is a
 * group of WaitingStone records. Setup runs once the view exists and the fragment is visible: it
 * sets the adapter and swipe refresh, then pagination requests page 1 and later pages as the
 * endless scroll listener asks for them. Each successful response is appended to soldStonesList,
 * which the adapter shares. A null or empty page clears isLoading and so ends paging. A refresh
 * cancels the pending call, empties the list and restarts from page 1.
 */
package uni.diamonds.ui.inventory.waiting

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
import uni.diamonds.ui.inventory.waiting.waiting_details.WaitingStoneDetailsActivity
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class SoldStoneListingFragment : BaseFragment(), ResponseHandler,
    SwipeRefreshLayout.OnRefreshListener, GenericAdapterCallback<ArrayList<WaitingStone>> {

    /**
     * Holds only the most recent request, because each fetch reassigns it. onRefresh cancels it
     * and onFailure checks it.
     */
    private var call: Call<*>? = null
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * While this is true, scrolling near the end requests the next page. A null or empty page sets
     * it to false, and onRefresh sets it back to true.
     */
    private var isLoading: Boolean = true
    /**
     * The adapter is given this same instance, so it sees the in-place appends and clears.
     */
    private val soldStonesList = ArrayList<ArrayList<WaitingStone>>()
    private var isListInitialised = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_waiting_stone_listing, container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view check matters because this hint can arrive before onCreateView, when the
        // synthetic view lookups in initList would fail.
        if (isVisibleToUser && view != null)
            initList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the case where the fragment was already visible before its view was created.
        if (userVisibleHint)
            initList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isListInitialised = false
    }

    private fun initList() {
        // Both conditions must hold. If a view is recreated while the list still holds stones,
        // setup is skipped even though onDestroyView reset the flag.
        if (!isListInitialised && soldStonesList.size == 0) {
            isListInitialised = true
            rvWaitingInventory.adapter =
                WaitingListingAdapterContainer(mActivity, this, soldStonesList)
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
        // This assumes the layout gives the RecyclerView a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        val mLayoutManager = rvWaitingInventory.layoutManager as LinearLayoutManager
        scrollListener =
            object : EndlessRecyclerOnScrollListener(mLayoutManager) {
                override fun onLoadMore(currentPage: Int) {
                    if (isLoading)
                        fetchWaitingStonesList(true, currentPage)
                }
            }

        rvWaitingInventory.addOnScrollListener(scrollListener)
        // The first page passes isPagination = false, so the swipe spinner shows instead of the
        // bottom progress bar.
        fetchWaitingStonesList(false, 1)
    }


    private fun fetchWaitingStonesList(isPagination: Boolean, currentPage: Int) {
        // When offline, nothing is requested and no spinner changes.
        if (mActivity.isOnline()) {
            if (isPagination)
                pbPagination.visibility = View.VISIBLE
            else
                srlWaiting.isRefreshing = true

            val paramsMap = HashMap<String, Any>()
            paramsMap["type"] = "sold"
            paramsMap["page"] = currentPage

            call = DataManager.getInstance()
                .getInventory(API_TAG.GET_INVENTORY_API, paramsMap, this)
        }
    }


    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Safe calls are used because the response can arrive after the view is gone, when the
        // synthetic views are null.
        srlWaiting?.isRefreshing = false
        pbPagination?.visibility = View.GONE
        val responseBody = response?.body() as BaseResponse<List<ArrayList<WaitingStone>>>

        // Any status other than "1" shows the server message and leaves the list unchanged.
        if (responseBody.status == "1") {
            when (tag) {
                API_TAG.GET_INVENTORY_API -> {
                    mActivity.setUpBadge()
                    setWaitilingStoneList(responseBody.data)
                }
            }
        } else
            mActivity.showToast(responseBody.msg)
    }

    private fun setWaitilingStoneList(data: List<ArrayList<WaitingStone>>?) {
        if (data == null) {
            isLoading = false
            return
        }

        soldStonesList.addAll(data)
        // For example, a first page of [] leaves the list empty, so the no-data text shows.
        tvNoData?.visibility = if (soldStonesList.isEmpty()) View.VISIBLE else View.GONE

        if (soldStonesList.isEmpty())
            return

        // Only reached with a non-empty list. A first page of [] returns above with isLoading
        // still true.
        if (data.isEmpty()) {
            isLoading = false
        }

        // After onRefresh nulls the adapter, the first new page creates a fresh adapter here over
        // the same list.
        if (rvWaitingInventory?.adapter == null)
            rvWaitingInventory?.adapter =
                WaitingListingAdapterContainer(mActivity, this, soldStonesList)
        else
            rvWaitingInventory?.adapter?.notifyDataSetChanged()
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
     * Offline taps do nothing. The group's first stone supplies the ids for the stone and pair
     * screens.
     */
    override fun onAdapterItemClick(position: Int, data: ArrayList<WaitingStone>, action: String) {
        if (mActivity.isOnline()) {
            when (action) {
                "STONE_DETAIL" -> {
                    val intent = Intent(mActivity, StoneDetailsActivity::class.java)
                    intent.putExtra("TSCAT_ID", data[0].tscatId)
                    intent.putExtra("OWNERSHIP_ID", data[0].ownershipId)
                    intent.putExtra("FROM_INVENTORY", "1")
                    startActivity(intent)
                }
                "PAIR_DETAIL" -> {
                    val intent = Intent(mActivity, PairDetailsActivity::class.java)
                    intent.putExtra("TSCAT_ID", data[0].tscatId)
                    intent.putExtra("PAIR_ID", data[0].pairId)
                    intent.putExtra("FROM_INVENTORY", "1")
                    startActivity(intent)
                }
                else -> {
                    // Any other action opens the sold-details screen with the whole group, started
                    // for result with request code 1008.
                    val intent = Intent(mActivity, WaitingStoneDetailsActivity::class.java)
                    intent.putExtra("STONE_DETAILS", data)
                    intent.putExtra("INVENTORY_TYPE", "sold")
                    startActivityForResult(intent, 1008)
                }
            }
        }
    }

    override fun onRefresh() {
        if (mActivity.isOnline()) {
            // With the old call cancelled, its page is not appended to the list that is cleared
            // next.
            call?.cancel()
            soldStonesList.clear()
            // The old scroll listener is removed before initPagination adds a new one whose page
            // count starts over. Otherwise both listeners would request pages.
            rvWaitingInventory.removeOnScrollListener(scrollListener)
            rvWaitingInventory.adapter = null
            isLoading = true
            initPagination()
        } else
            srlWaiting?.isRefreshing = false
    }


    companion object {
        const val REFRESH_LIST= "REFRESH_LIST"
    }
}
