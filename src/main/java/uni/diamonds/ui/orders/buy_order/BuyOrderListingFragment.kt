/*
 * Shows the user's buy orders page by page in a pull-to-refresh list. Once the view exists, it
 * hooks up the refresh control and an endless-scroll listener, then requests the first page; the
 * listener asks for later pages while isLoading stays true. Results come back through the
 * ResponseHandler callbacks, which append each page to buyOrders, the list the adapter draws. A
 * null or empty page turns isLoading off. A refresh cancels the pending call, clears the list and
 * adapter, and starts again, and tapping an order opens its detail screen.
 */
package uni.diamonds.ui.orders.buy_order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.main.fragment_buy_order_listing.*

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.BuyOrder
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.orders.buy_order.buy_order_detail.BuyOrderDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class BuyOrderListingFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    ResponseHandler, GenericAdapterCallback<BuyOrder> {

    /**
     * Holds the latest request so that onRefresh can cancel it and onFailure can check whether it
     * is still running.
     */
    private var call: Call<*>? = null
    var currentPage: Int = 1
    private val buyOrders = mutableListOf<BuyOrder>()
    /**
     * Gates the scroll listener's loads: it is set false on a null or empty page and set back to
     * true on refresh.
     */
    var isLoading = true
    lateinit var scrollListener: EndlessRecyclerOnScrollListener


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buy_order_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeRefresh()
        initPagination()
    }

    private fun initSwipeRefresh() {
        srlOrders.setOnRefreshListener(this)
        srlOrders.setColorSchemeColors(
            ContextCompat.getColor(getMActivity(), R.color.colorAccent),
            ContextCompat.getColor(getMActivity(), R.color.colorPrimary),
            ContextCompat.getColor(getMActivity(), R.color.colorPrimaryDark)
        )
    }

    private fun initPagination() {
        // The RecyclerView must already have a LinearLayoutManager from its layout, or this cast
        // throws.
        val linearLayoutManager = rvBuyOrders.layoutManager as LinearLayoutManager
        // A new listener is built on each call. onRefresh removes the old one first, so only one
        // listener triggers loads.
        scrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                if (isLoading) {
                    fetchBuyOrders(true, current_page)
                }
            }
        }
        rvBuyOrders.addOnScrollListener(scrollListener)
        fetchBuyOrders(false, currentPage)
    }

    private fun fetchBuyOrders(isPagination: Boolean, currentPage: Int) {
        // When offline, nothing happens: no spinner is shown and no request is made.
        if (getMActivity().isOnline()) {
            if (isPagination) {
                pbPagination.visibility = View.VISIBLE
            } else {
                srlOrders.isRefreshing = true
            }
            call = DataManager.getInstance().getBuyOrders(
                API_TAG.BUY_ORDERS_API,
                currentPage,
                this
            )
        }
    }

    /**
     * Order matters here. The old listener is removed before initPagination adds a new one, and
     * the adapter is nulled so that setBidRequestList builds a new one over the cleared list.
     */
    override fun onRefresh() {
        if (getMActivity().isOnline()) {
            call?.let {
                if (call != null) {
                    call?.cancel()
                }
            }
            buyOrders.clear()
            rvBuyOrders.removeOnScrollListener(scrollListener)
            isLoading = true
            rvBuyOrders.adapter = null
            initPagination()
        } else {
            srlOrders?.run {
                isRefreshing = false
            }
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Callbacks can arrive after the fragment is detached; returning early keeps views and
        // getString from being touched then.
        if (!isAdded) return
        pbPagination?.run {
            visibility = View.GONE
        }
        srlOrders.isRefreshing = false
        // A missing body falls through to the generic error dialog below.
        val baseResponse = response?.body() as BaseResponse<*>?
        baseResponse?.run {
            // A status of "1" marks success; any other status shows the server's message as a
            // toast.
            if (status.contentEquals("1")) {
                when (tag) {
                    API_TAG.BUY_ORDERS_API -> {
                        getMActivity().setUpBadge()
                        setBidRequestList(baseResponse.data as List<BuyOrder>)
                        // After the page is appended, an empty total list means the user has no
                        // orders, so the server's message is shown in a dialog.
                        if (buyOrders.size == 0) getMActivity().showDialog(msg, true)
                    }
                }
            } else {
                getMActivity().showToast(msg)
            }
        } ?: kotlin.run {
            getMActivity().showDialog(getString(R.string.something_wrong), true)
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        if (!isAdded) return
        // DataManager cancels a call before it reports the failure, so a held call that still runs
        // means the report is from the call onRefresh cancelled and replaced: it is ignored.
        if (call?.isCanceled == false) return
        pbPagination?.run {
            visibility = View.GONE
        }
        srlOrders?.run {
            isRefreshing = false
        }
        getMActivity().showDialog(getString(R.string.server_errror), true)
        println("BuyOrderListingFragment.onFailure " + t?.message)
    }

    /**
     * Example: page 1 brings 10 orders, so the list holds 10 and the adapter is created. Page 2 is
     * empty, so the list stays at 10, isLoading turns false and the adapter is notified. If the
     * first page is empty, the method returns at the isEmpty check with no adapter set.
     */
    private fun setBidRequestList(mutableList: List<BuyOrder>?) {

        mutableList ?: run {
            isLoading = false
            return
        }
        buyOrders.addAll(mutableList)

        if (buyOrders.isEmpty()) return

        // An empty page means there is nothing more to load
        if (mutableList.isEmpty()) {
            isLoading = false
        }

        // The adapter is null on the first load and after a refresh, so a new one wraps the shared
        // list. Otherwise notifyDataSetChanged redraws every row.
        if (rvBuyOrders.adapter == null) {
            rvBuyOrders.adapter = BuyOrderAdapter(
                getMActivity(),
                buyOrders,
                this
            )
        } else {
            rvBuyOrders.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Taps while offline are ignored. Otherwise the order's id is passed to the detail screen
     * under the "ORDER_ID" extra.
     */
    override fun onAdapterItemClick(position: Int, data: BuyOrder, action: String) {
        if (getMActivity().isOnline()) {
            Intent(
                getMActivity(),
                BuyOrderDetailsActivity::class.java
            ).run {
                putExtra("ORDER_ID", data.orderId)
                startActivity(this)
            }
        }

    }
}
