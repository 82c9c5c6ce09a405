/*
 * Shows the online inventory as a paged RecyclerView list with pull-to-refresh, where each entry
 * is a group of WaitingStone. onViewCreated attaches an adapter over onlineStonesList and starts
 * pagination. Pagination requests page 1, then later pages as the endless scroll listener fires.
 * Each successful response appends to that shared list and notifies the adapter, and isLoading
 * stops further page requests once a null page arrives, or an empty page after earlier items.
 * onRefresh cancels the held call, clears the state and restarts from page 1. Clicks open stone,
 * pair or waiting-stone detail screens depending on the action string.
 */
package uni.diamonds.ui.inventory.online

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_waiting_stone_listing.*

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.inventory.waiting.WaitingListingAdapterContainer
import uni.diamonds.ui.inventory.waiting.waiting_details.WaitingStoneDetailsActivity
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class OnlineStoneListingFragment : BaseFragment(), ResponseHandler, SwipeRefreshLayout.OnRefreshListener,
    GenericAdapterCallback<ArrayList<WaitingStone>> {

    companion object {
        const val REFRESH_LIST = "REFRESH_LIST"
    }

    /**
     * Holds the latest inventory request so onRefresh can cancel it and onFailure can tell a stale
     * report from a live one.
     */
    private var call: Call<*>? = null
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * Stays true while more pages may exist; onLoadMore only requests a page while it is true.
     */
    private var isLoading: Boolean = true

    /**
     * The adapter is given this same list, so appended groups appear after notifyDataSetChanged
     * without building a new adapter.
     */
    private val onlineStonesList = mutableListOf<ArrayList<WaitingStone>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_waiting_stone_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fields outlive a recreated view, so the list and flag are reset here; otherwise groups
        // kept from the old view would be shown again next to a fresh page 1.
        onlineStonesList.clear()
        isLoading = true
        rvWaitingInventory.adapter = WaitingListingAdapterContainer(mActivity, this, onlineStonesList)
        initSwipeRefresh()
        initPagination()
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
        // The cast needs the RecyclerView's layout manager to be a LinearLayoutManager, or it
        // throws here.
        scrollListener = object : EndlessRecyclerOnScrollListener(rvWaitingInventory.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                if (isLoading)
                    fetchWaitingStonesList(true, current_page)
            }
        }
        rvWaitingInventory.addOnScrollListener(scrollListener)

        // Fetch first time
        fetchWaitingStonesList(false, 1)
    }

    private fun fetchWaitingStonesList(isPagination: Boolean, currentPage: Int) {
        // When offline, no request starts and no progress indicator is shown.
        if (mActivity.isOnline()) {

            if(isPagination)
                pbPagination.visibility = View.VISIBLE
            else
                srlWaiting.isRefreshing = true

            val map = HashMap<String, Any>()
            map["type"] = "online"
            map["page"] = currentPage

            // Results come back through onSuccess or onFailure, because this fragment is passed as
            // the ResponseHandler.
            call = DataManager.getInstance().getInventory(API_TAG.GET_INVENTORY_API, map, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Safe calls allow for a response arriving after the view is gone.
        srlWaiting?.isRefreshing = false
        pbPagination?.visibility = View.GONE

        val baseResponse = response?.body() as BaseResponse<List<ArrayList<WaitingStone>>>
        // A status of "1" counts as success; any other status shows the server message instead.
        if (baseResponse.status == "1") {
            when (tag) {
                API_TAG.GET_INVENTORY_API -> {
                    mActivity.setUpBadge()
                    setWaitilingStoneList(baseResponse.data)
                }
            }
        } else
            mActivity.showToast(baseResponse.msg)
    }

    private fun setWaitilingStoneList(data: List<ArrayList<WaitingStone>>?) {
        if (data == null) {
            isLoading = false
            return
        }

        // Example: page 1 brings 3 groups, so the list holds 3, the no-data label hides and the
        // adapter is notified; a later empty page leaves 3 and sets isLoading false. If page 1 is
        // empty, the label shows and the method returns before isLoading changes.
        onlineStonesList.addAll(data)

        tvNoData?.visibility = if (onlineStonesList.isEmpty()) View.VISIBLE else View.GONE
        if (onlineStonesList.isEmpty())
            return


        if (data.isEmpty())
            isLoading = false

        // The adapter is null after onRefresh, so a fresh one is attached here.
        if (rvWaitingInventory?.adapter == null)
            rvWaitingInventory?.adapter = WaitingListingAdapterContainer(mActivity, this, onlineStonesList)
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

    override fun onAdapterItemClick(position: Int, data: ArrayList<WaitingStone>, action: String) {
        if (mActivity.isOnline()) {
            when (action) {

                "STONE_DETAIL" -> {
                    val intent = Intent(mActivity, StoneDetailsActivity::class.java)
                    // Both detail actions read their ids from the first stone of the group only.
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
                    val intent = Intent(mActivity, WaitingStoneDetailsActivity::class.java)
                    // The cast selects the Serializable overload of putExtra, so the whole group
                    // is passed along.
                    intent.putExtra("STONE_DETAILS", data as Serializable)
                    intent.putExtra("INVENTORY_TYPE", "online")
                    startActivityForResult(intent, 1008)
                }
            }
        }
    }

    override fun onRefresh() {
        if (mActivity.isOnline()) {
            // Cancelling first keeps a late answer from the old call from appending to the cleared
            // list.
            call?.cancel()
            onlineStonesList.clear()
            // The old listener is removed so it does not keep firing alongside the one
            // initPagination adds with its own page count.
            rvWaitingInventory.removeOnScrollListener(scrollListener)
            rvWaitingInventory.adapter = null
            isLoading = true
            initPagination()
        } else
            srlWaiting?.isRefreshing = false
    }
}
