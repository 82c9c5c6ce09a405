/*
 * Lists the "waiting" inventory as groups of stones, fetched one page at a time. On first
 * visibility it attaches the container adapter over waitingStonesList, then wires swipe-to-refresh
 * and an endless-scroll listener, then requests page 1 through DataManager. Each successful page
 * is appended to that same list and the adapter is notified. isLoading blocks further page
 * requests once a null or empty page arrives. A pull-to-refresh cancels the held call, empties the
 * list, detaches the listener and the adapter, and starts paging again from page 1. Clicks coming
 * up from the adapters open the stone, pair or waiting details screen.
 */
package uni.diamonds.ui.inventory.waiting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.Serializable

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

class WaitingStoneListingFragment : BaseFragment(), ResponseHandler,
        SwipeRefreshLayout.OnRefreshListener, GenericAdapterCallback<ArrayList<WaitingStone>> {

    companion object {
        const val REFRESH_LIST = "REFRESH_LIST"
    }

    /**
     * Holds the latest request, so onRefresh can cancel it and onFailure can tell a cancelled old
     * call from a current one.
     */
    private var call: Call<*>? = null
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * Means "more pages may follow". It starts true, becomes false after a null or empty page, and
     * is set back to true on refresh.
     */
    private var isLoading = true
    /**
     * Shared by reference with WaitingListingAdapterContainer and changed in place, so
     * notifyDataSetChanged shows the new contents.
     */
    private val waitingStonesList = mutableListOf<ArrayList<WaitingStone>>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_waiting_stone_listing, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Set up only the first time the page becomes visible, so returning to it later
        // neither resets nor refetches the list.
        if (isVisibleToUser && !::scrollListener.isInitialized) {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)
                    .adapter = WaitingListingAdapterContainer(mActivity, this, waitingStonesList)
            initSwipeRefresh()
            initPagination()
        }
    }

    /**
     * init swipe refresh
     */
    private fun initSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlWaiting)
                .setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlWaiting)
                .setColorSchemeColors(
                        ContextCompat.getColor(mActivity, R.color.colorAccent),
                        ContextCompat.getColor(mActivity, R.color.colorPrimary),
                        ContextCompat.getColor(mActivity, R.color.colorPrimaryDark)
                )
    }

    /**
     * init pagination
     */
    private fun initPagination() {
        // The cast requires the RecyclerView to already have a LinearLayoutManager, set by its
        // layout.
        val layoutManager =
                requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)
                        .layoutManager as LinearLayoutManager
        scrollListener = object :
                EndlessRecyclerOnScrollListener(layoutManager) {

            override fun onLoadMore(current_page: Int) {
                // Once isLoading is false, further scrolling requests no more pages.
                if (isLoading) {
                    fetchWaitingStonesList(true, current_page)
                }
            }
        }
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)
                .addOnScrollListener(scrollListener)
        // first call for pagination
        fetchWaitingStonesList(false, 1)
    }

    /**
     * fetch waiting stones
     */
    private fun fetchWaitingStonesList(isPagination: Boolean, currentPage: Int) {
        // When offline nothing is requested, no spinner is shown, and call keeps its previous
        // value.
        if (mActivity.isOnline()) {
            if (isPagination)
                requireView().findViewById<ProgressBar>(R.id.pbPagination).visibility =
                        View.VISIBLE
            else
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlWaiting).isRefreshing = true
            val map = HashMap<String, Any>()
            map["type"] = "waiting"
            map["page"] = currentPage
            // The reply arrives through onSuccess or onFailure of this fragment, tagged
            // GET_INVENTORY_API.
            call = DataManager.getInstance()
                    .getInventory(API_TAG.GET_INVENTORY_API, map, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Both spinners are cleared, whichever one the request started.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlWaiting)?.isRefreshing = false
        requireView().findViewById<ProgressBar>(R.id.pbPagination)?.visibility = View.GONE
        val baseResponse = response?.body() as BaseResponse<List<ArrayList<WaitingStone>>>
        // A status of "1" means success. The body is read as BaseResponse whose data is a list of
        // stone groups.
        if (baseResponse.status == "1") {
            when (tag) {
                API_TAG.GET_INVENTORY_API -> {
                    mActivity?.setUpBadge()
                    setWaitilingStoneList(baseResponse.data)
                }
                else -> {
                }
            }
        } else {
            // On a non-success status, the server message is shown and the list and isLoading stay
            // unchanged.
            mActivity?.showToast(baseResponse.msg)
        }
    }

    /**
     * set waiting stone list
     */
    private fun setWaitilingStoneList(data: List<ArrayList<WaitingStone>>?) {
        // server not returned any listing
        if (data == null) {
            // A null page stops paging but leaves the current list and the no-data text as they
            // are.
            isLoading = false
            return
        }
        // Pages are appended, not replaced: the groups from page 2 follow those from page 1.
        waitingStonesList.addAll(data)
        requireView().findViewById<TextView>(R.id.tvNoData)?.visibility =
                when (waitingStonesList.isEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
        // When nothing has been loaded at all, only the no-data text is shown and the adapter is
        // left alone.
        if (waitingStonesList.isEmpty()) return
        // An empty page ends paging. For example, if pages 1–3 held groups and page 4 returned [],
        // isLoading becomes false.
        if (data.isEmpty()) isLoading = false
        // The adapter is null only after onRefresh detached it. In that case a new container is
        // attached over the refilled list.
        if (requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)?.adapter == null) {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)
                    ?.adapter =
                    WaitingListingAdapterContainer(mActivity, this, waitingStonesList)
        } else {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)
                    ?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // DataManager cancels a call before it reports the failure, so a held call that still runs
        // means the report is from the call onRefresh cancelled and replaced: it is ignored.
        if (call?.isCanceled == false) return
        requireView().findViewById<ProgressBar>(R.id.pbPagination)?.visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlWaiting)?.isRefreshing = false
        // After a failure the list keeps what it already had, and a server-error dialog is shown.
        mActivity?.showDialog(getString(R.string.server_errror), true)
    }

    override fun onAdapterItemClick(
            position: Int,
            data: ArrayList<WaitingStone>,
            action: String
    ) {
        // Taps made while offline are ignored.
        if (mActivity.isOnline()) {
            when (action) {
                "STONE_DETAIL" -> {
                    // stone detail
                    val intent = Intent(mActivity, StoneDetailsActivity::class.java)
                    // Single-stone details use the group's only stone.
                    intent.putExtra("TSCAT_ID", data[0].tscatId)
                    intent.putExtra("OWNERSHIP_ID", data[0].ownershipId)
                    intent.putExtra("FROM_INVENTORY", "1")
                    startActivity(intent)
                }
                "PAIR_DETAIL" -> {
                    // pair detail
                    val intent = Intent(mActivity, PairDetailsActivity::class.java)
                    // Pair details take the tscatId and pairId from the first stone of the group.
                    intent.putExtra("TSCAT_ID", data[0].tscatId)
                    intent.putExtra("PAIR_ID", data[0].pairId)
                    intent.putExtra("FROM_INVENTORY", "1")
                    startActivity(intent)
                }
                else -> {
                    // intent to open detail page
                    val intent =
                            Intent(mActivity, WaitingStoneDetailsActivity::class.java)
                    // The whole group is passed as Serializable. ArrayList qualifies, and its
                    // WaitingStone elements must be serializable too.
                    intent.putExtra("STONE_DETAILS", data as Serializable)
                    startActivityForResult(intent, 1008)
                }
            }
        }
    }

    override fun onRefresh() {
        if (mActivity.isOnline()) {
            // The order matters here. Cancelling, clearing and detaching the old listener and
            // adapter before initPagination fetches page 1 keeps the fresh page from being
            // appended to the old groups. It also keeps the old listener from requesting pages
            // alongside the new one.
            call?.cancel()
            waitingStonesList.clear()
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory)
                    .removeOnScrollListener(scrollListener)
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingInventory).adapter =
                    null
            // Reset so the new scroll listener is allowed to page again.
            isLoading = true
            initPagination()
        } else
            requireView().findViewById<SwipeRefreshLayout>(R.id.srlWaiting)?.isRefreshing = false
    }

}
