/*
 * Loads the user's bid requests page by page once their tab becomes visible. setUserVisibleHint
 * calls initPagination, which installs an endless-scroll listener and asks for page 1; the
 * listener asks for later pages while isLoading stays true. Replies come back through onSuccess
 * and onFailure, where each page's groups are appended to bidRequest and the container adapter is
 * created or redrawn. onRefresh, which is also reached when the details screen asks for a reload,
 * cancels the held call, drops the list and adapter and starts again from page 1.
 */
package uni.diamonds.ui.orders.bid_request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_bid_order_listing.*
import retrofit2.Call
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.BidRequest
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.orders.bid_request.bid_request_detail.BidRequestDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class BidOrderListingFragment : BaseFragment(), ResponseHandler, SwipeRefreshLayout.OnRefreshListener, GenericAdapterCallback<BidRequest> {
    /**
     * Holds the latest request so onStop and onRefresh can cancel it and onFailure can check
     * whether it was cancelled.
     */
    private var call: Call<*>? = null
    lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * While true, scrolling near the end requests the next page; a null or empty page sets it
     * false.
     */
    var isLoading: Boolean = true
    /**
     * The API answers with a list of lists, so each element here is one group of bid requests.
     */
    private val bidRequest = mutableListOf<List<BidRequest>>()

    companion object {
        val REFRESH_LIST: String = "REFRESH_LIST"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bid_order_listing, container, false)
    }

    private fun initSwipeRefresh() {
        srlBids.setOnRefreshListener(this)
        srlBids.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorPrimaryDark))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loading starts only when the tab is shown, nothing is held yet and no first page is
        // loading, so returning to a filled or loading tab does not refetch.
        if (isVisibleToUser && bidRequest.size == 0 && srlBids?.isRefreshing != true) {
            initSwipeRefresh()
            initPagination()
        }
    }

    private fun initPagination() {
        val layoutManager = rvBidRequests.layoutManager as LinearLayoutManager
        // initPagination runs again on every refresh, so the old listener is removed first;
        // otherwise two listeners would each request the same page.
        if (::scrollListener.isInitialized) rvBidRequests.removeOnScrollListener(scrollListener)
        scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // Once isLoading is false, further scrolling requests nothing.
                if (isLoading)
                    fetchBidRequests(true, current_page)
            }
        }
        rvBidRequests.addOnScrollListener(scrollListener)
        // Page 1 is requested at once instead of waiting for a scroll.
        fetchBidRequests(false, 1)
    }

    private fun fetchBidRequests(isPagination: Boolean, currentPage: Int) {
        println("BidOrderListingFragment.fetchBidRequests")
        // Offline, no request is made and no indicator is turned on.
        if (mActivity.isOnline()) {
            // Later pages show the bottom progress bar, while page 1 uses the swipe spinner, which
            // setUserVisibleHint checks so that it does not start a second first load.
            if (isPagination)
                pbPagination.visibility = View.VISIBLE
            else
                srlBids?.isRefreshing = true
            call = DataManager.getInstance().getBidRequests(API_TAG.BID_REQUESTS_API, hashMapOf("page" to currentPage), this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Both indicators are cleared for any reply, whichever kind of load started it.
        srlBids?.isRefreshing = false
        pbPagination?.visibility = View.GONE
        when (tag) {
            API_TAG.BID_REQUESTS_API -> {
                val dataResponse = response?.body() as BaseResponse<List<List<BidRequest>>>?
                if (dataResponse != null) {
                    // A status of "1" means success; any other status shows the server's message
                    // as a toast.
                    if (dataResponse.status == "1") {
                        mActivity.setUpBadge()
                        setBidRequestList(dataResponse.data)
                        // If the list is still empty after a successful page, the server's message
                        // is shown as a dialog.
                        if (bidRequest.size == 0)
                            mActivity.showDialog(dataResponse.msg, true)
                    } else {
                        mActivity.showToast(dataResponse.msg)
                    }
                } else {
                    mActivity.showExitDialog(getString(R.string.something_wrong), false)
                }
            }
        }
    }

    private fun setBidRequestList(data: List<List<BidRequest>>?) {
        when {
            // A null data field ends pagination and leaves the held list unchanged.
            data == null -> isLoading = false
            else -> {
                bidRequest.addAll(data)
                // With nothing held yet, it returns here, so no adapter is created.
                if (bidRequest.isEmpty())
                    return
                // An empty later page marks the end: for example, if pages 1 and 2 brought groups
                // and page 3 brings none, isLoading becomes false and scrolling stops requesting.
                if (data.isEmpty()) isLoading = false
                // The first non-empty page creates the adapter over bidRequest, and later pages
                // only notify it.
                if (rvBidRequests.adapter == null) {
                    rvBidRequests.adapter = BidRequestContainerAdapter(mActivity, this, bidRequest)
                } else {
                    rvBidRequests.adapter?.notifyDataSetChanged()
                }
                println("rvBidRequests = "+rvBidRequests.adapter?.itemCount)
            }
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // DataManager cancels a call before it reports the failure, so a held call that still runs
        // means the report is from the call onRefresh cancelled and replaced: it is ignored.
        if (call?.isCanceled == false) return
        pbPagination?.visibility = View.GONE
        srlBids?.isRefreshing = false
    }

    /**
     * Stopping cancels the pending request and clears the spinner, so a stale refreshing state
     * cannot block the reload in setUserVisibleHint when the tab is shown again.
     */
    override fun onStop() {
        super.onStop()
        call?.cancel()
        srlBids?.isRefreshing = false
    }

    /**
     * The steps run in order: cancel, clear, detach the listener, drop the adapter so
     * setBidRequestList builds a new one, re-enable loading, then request page 1. Offline, only
     * the spinner that the swipe started is stopped.
     */
    override fun onRefresh() {
        if (mActivity.isOnline()) {
            call?.cancel()
            bidRequest.clear()
            rvBidRequests.removeOnScrollListener(scrollListener)
            rvBidRequests.adapter = null
            isLoading = true
            initPagination()
        } else {
            srlBids?.isRefreshing = false
        }
    }

    override fun onAdapterItemClick(position: Int, data: BidRequest, action: String) {
        if (mActivity.isOnline()) {
            val intent = Intent(mActivity, BidRequestDetailsActivity::class.java)
            intent.putExtra("OFFER_ID", data.offerId)
            intent.putExtra("OFFER_GROUP", data.offerGroup)
            // Request code 1007 is matched in onActivityResult.
            startActivityForResult(intent, 1007)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result whose intent carries REFRESH_LIST set to true reloads the list from
        // page 1.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK)
            if (data?.getBooleanExtra(REFRESH_LIST, false)!!)
                onRefresh()
    }

}
