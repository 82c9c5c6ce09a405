/*
 * Shows a paged list of memo requests, where each page arrives as a list of BidRequest groups
 * rendered through MemoRequestContainerAdapter. Loading begins the first time the fragment becomes
 * visible with nothing loaded. initPagination then installs an endless-scroll listener and
 * requests page 1, and later pages are fetched from onLoadMore while isLoading stays true.
 * onSuccess appends the groups to bidRequest and then creates or refreshes the adapter. A refresh,
 * from a swipe or from a detail screen returning REFRESH_LIST, cancels the held call, clears the
 * list and adapter, and starts again at page 1.
 */
package uni.diamonds.ui.orders.memo_request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_bid_order_listing.*

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.BidRequest
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.orders.memo_request.memo_request_detail.MemoRequestDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class MemoOrderListingFragment : BaseFragment(), ResponseHandler, SwipeRefreshLayout.OnRefreshListener,
    GenericAdapterCallback<BidRequest> {

    companion object {
        /**
         * This is the key of a boolean extra that the detail screen's result carries; true makes
         * this list reload.
         */
        val REFRESH_LIST = "REFRESH_LIST"
    }

    /**
     * Only the latest request is kept, because each fetch overwrites it. onStop and onRefresh
     * cancel this one.
     */
    private var call: Call<*>? = null
    lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * This gates onLoadMore. It is cleared when the server returns null data or an empty page, and
     * onRefresh sets it again.
     */
    var isLoading: Boolean = true
    /**
     * Each element is one group from the server, and pages are appended in arrival order.
     */
    private val bidRequest: MutableList<List<BidRequest>> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bid_order_listing, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This guard keeps returning to an already loaded tab from reloading it. The safe call
        // allows for the view not existing yet.
        if (isVisibleToUser && bidRequest.size == 0 && srlBids?.isRefreshing != true) {
            initSwipeRefresh()
            initPagination()
        }
    }

    private fun initSwipeRefresh() {
        srlBids.setOnRefreshListener(this)
        srlBids.setColorSchemeColors(
            ContextCompat.getColor(mActivity, R.color.colorAccent),
            ContextCompat.getColor(mActivity, R.color.colorPrimary),
            ContextCompat.getColor(mActivity, R.color.colorPrimaryDark)
        )

    }

    private fun initPagination() {
        // Removing the previous listener prevents two endless listeners from both requesting
        // pages.
        if (::scrollListener.isInitialized) rvBidRequests.removeOnScrollListener(scrollListener)
        scrollListener =
            object : EndlessRecyclerOnScrollListener(rvBidRequests.getLayoutManager() as LinearLayoutManager) {
                override fun onLoadMore(current_page: Int) {
                    // The qualifier makes this read the fragment's flag, not any member of the
                    // listener.
                    if (this@MemoOrderListingFragment.isLoading) {
                        fetchBidRequests(true, current_page)
                    }
                }
            }
        rvBidRequests.addOnScrollListener(scrollListener)
        // The first page uses the swipe spinner; later pages use the bottom progress bar.
        fetchBidRequests(false, 1)
    }

    private fun fetchBidRequests(isPagination: Boolean, currentPage: Int) {
        println("BidOrderListingFragment.fetchBidRequests")
        // When offline nothing is sent and no indicator is shown.
        if (mActivity.isOnline()) {
            if (isPagination) pbPagination.visibility = View.VISIBLE
            else srlBids?.isRefreshing = true
            val params: HashMap<String, Any> = HashMap<String, Any>()
            params["page"] = currentPage
            call = DataManager.getInstance().getMemoRequests(API_TAG.MEMO_REQUESTS_API, params, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Both indicators are cleared before dispatching on the tag, whatever the outcome.
        srlBids?.isRefreshing = false
        pbPagination?.visibility = View.GONE
        when (tag) {
            API_TAG.MEMO_REQUESTS_API -> {
                // This cast is unchecked: the element types are not verified at runtime.
                val baseResponse: BaseResponse<List<List<BidRequest>>>? =
                    response?.body() as BaseResponse<List<List<BidRequest>>>?
                baseResponse?.apply {
                    // A status of "1" means the data is used, and any other status toasts msg. A
                    // null body falls through to the exit dialog.
                    if (status == "1") {
                        mActivity.setUpBadge()
                        setBidRequestList(data)
                        // This is checked after appending, so the dialog appears only when no
                        // group at all has been loaded.
                        if (bidRequest.size == 0) {
                            mActivity.showDialog(msg, true)
                        }
                    } else mActivity.showToast(msg)
                } ?: mActivity.showExitDialog(getString(R.string.something_wrong), false)
            }
        }
    }

    /**
     * Trace: page 1 with three groups makes the list hold 3 and creates the adapter. An empty page
     * 2 adds nothing, clears isLoading and notifies. Null data clears isLoading and returns at
     * once. If the list is still empty, the adapter is left untouched.
     */
    private fun setBidRequestList(data: List<List<BidRequest>>?) {
        if (data == null) {
            isLoading = false
            return
        }
        bidRequest.addAll(data)
        if (bidRequest.isEmpty()) return
        if (data.isEmpty()) isLoading = false

        // The adapter holds this same list, so later pages only need a notify. onRefresh nulls the
        // adapter so that a new one is built.
        if (rvBidRequests.adapter == null)
            rvBidRequests.adapter = MemoRequestContainerAdapter(mActivity, this, bidRequest)
        else
            rvBidRequests.adapter?.notifyDataSetChanged()
        println("rvBidRequests = ${rvBidRequests.adapter?.itemCount}")
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // DataManager cancels a call before it reports the failure, so a held call that still runs
        // means the report is from the call onRefresh cancelled and replaced: it is ignored.
        if (call?.isCanceled == false) return
        pbPagination?.visibility = View.GONE
        srlBids?.isRefreshing = false
    }

    override fun onStop() {
        super.onStop()
        // Clearing the spinner keeps it from staying visible when the fragment comes back.
        call?.cancel()
        srlBids?.isRefreshing = false
    }

    /**
     * The listener and adapter are detached so initPagination restarts from page 1 with a fresh
     * adapter. isLoading is reset so paging works again. When offline, only the spinner the
     * gesture started is stopped.
     */
    override fun onRefresh() {
        if (mActivity.isOnline()) {
            call?.cancel()
            bidRequest.clear()
            rvBidRequests.removeOnScrollListener(scrollListener)
            rvBidRequests.adapter = null
            isLoading = true
            initPagination()
        } else srlBids?.isRefreshing = false
    }

    /**
     * The action string is ignored: any click opens the detail screen while online, using request
     * code 1007.
     */
    override fun onAdapterItemClick(position: Int, data: BidRequest, action: String) {
        when {
            mActivity.isOnline() -> {
                val i = Intent(mActivity, MemoRequestDetailsActivity::class.java)
                i.putExtra("OFFER_ID", data.offerId)
                i.putExtra("OFFER_GROUP", data.offerGroup)
                startActivityForResult(i, 1007)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1007 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK whose REFRESH_LIST extra is true reloads the list.
                    val isRefreshing = data?.getBooleanExtra(REFRESH_LIST, false)!!
                    if (isRefreshing) onRefresh()
                }
            }
        }
    }

}
