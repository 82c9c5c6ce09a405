/*
 * Shows the stones of a shared basket in a paged list and lets the user select rows and delete,
 * buy, bid on, memo, return, be notified about or export them. Data enters from the BasketForm
 * argument and goes through fetchStones and the DataManager network calls back into onSuccess,
 * which dispatches by API_TAG and, for listings, appends pages to stoneList through setStoneList.
 * Only the first element of each stoneList group carries the selection flag and ids.
 * getCheckedList and getCheckedListSingle turn selected groups into the shared params array, which
 * the payment, memo and delete steps read, so a builder must run before them. The first load, a
 * sort change and a swipe refresh all restart from page one through setOnScrollListener.
 */
package uni.diamonds.ui.share_basket

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_basket_stone_listing.*
import kotlinx.android.synthetic.main.fragment_sorting_data.view.*

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.share_basket.BasketForm
import uni.diamonds.data.remote.model.share_basket.ShareBasketData
import uni.diamonds.data.remote.model.share_basket.ShareBasketResponse
import uni.diamonds.data.remote.model.stone_detail.BidData
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.bid_process.bid_calculator.BidCalculatorActivity
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity
import uni.diamonds.ui.listing.SortBy.SortItem
import uni.diamonds.ui.listing.SortBy.SortingAdapter
import uni.diamonds.ui.orders.buy_order.buy_order_detail.BuyMemoOrderActivity
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

/**
 * Acts as its own click, response, adapter-callback, dialog and refresh listener, so every
 * callback lands in this one instance and works on the same fields.
 */
class ShareBasketListingFragment : BaseFragment(), View.OnClickListener,
    ResponseHandler,
    GenericAdapterCallback<ShareBasketData>, DialogListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Resets the shared redirection flag to "No" when it is "Yes"; nothing else in this fragment
     * reads that flag.
     */
    override fun onResume() {
        super.onResume()
        if (DataManager.getInstance().redirection == "Yes") {
            DataManager.getInstance().redirection = "No"
        }
    }

    /**
     * Action strings that the row adapter passes to onAdapterItemClick, whose when branches match
     * on these values.
     */
    companion object {
        var CONVERT_BUY = "CONVERT_BUY"
        var SINGLE_BUY = "SINGLE_BUY"
        var SINGLE_BID = "SINGLE_BID"
        var SINGLE_MEMO = "SINGLE_MEMO"
        var SINGLE_DELETE = "SINGLE_DELETE"
        var SINGLE_RETURN = "SINGLE_RETURN"
        var NOTIFY = "NOTIFY"
        var CHECK = "CHECK"
        var DEFAULT = "DEFAULT"
    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Count of selected rows, recomputed only by getSelectedCount.
     */
    private var selected: Int = 0
    private var sortItemsList: List<SortItem>? = null
    private var sortAdapter: SortingAdapter? = null
    /**
     * Index into sortItemsList of the active sort; it starts at 0 and changes only when the user
     * picks an option in showSortDialog.
     */
    private var sortPosition = 0
    /**
     * Sent as the certification_no_or_stone_id filter in every listing and export request.
     */
    private var certificateNo = ""
    private var basketForm: BasketForm? = null
    /**
     * Set by onRefresh so that the next successful listing response stops the swipe-refresh
     * spinner.
     */
    var isRefreshing: Boolean = false

    /**
     * The row item last passed to onAdapterItemClick; onDialogPositiveClick reads its oprodId when
     * confirming a return.
     */
    var data: ShareBasketData? = null
    var fileName = "Share_basket.xlsx"
    /**
     * Gates onLoadMore: it becomes true only after a page arrives with rows, and false after an
     * empty or null page or when a new sort starts, so paging stops at the end of the data.
     */
    private var isLoading = false
    private var scrollListener: EndlessRecyclerOnScrollListener? = null
    private var hybridStoneAdapter: BasketParentAdapter? = null
    /**
     * Payload of selected items, rebuilt by getCheckedList and getCheckedListSingle and read by
     * removeFromBasket and the payment screens; each entry holds item_id, item_type and
     * category_id.
     */
    private var params = JSONArray()
    /**
     * Each inner list is one row: size 1 for a single stone and larger for a pair, and only
     * element 0 holds the isSelected flag and the ids used in params.
     */
    private var stoneList = ArrayList<ArrayList<ShareBasketData>>()
    private var currentPage: Int = 1
    /**
     * Text of the confirm dialog last shown; onDialogPositiveClick compares it with the return
     * confirmation string to choose between a return and a delete.
     */
    private var returnValidMessage: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_basket_stone_listing, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sorting options come from this argument and are unwrapped with !! just below, so the
        // fragment throws here when the form or its options are missing.
        basketForm = arguments?.getParcelable("BASKET_DATA")
        sortItemsList = basketForm?.sortingOptions
        // Ticks the first option whose isDefault is "1" so the sort sheet shows it checked.
        for (data in sortItemsList!!) {
            if (data.isDefault.equals("1")) {
                data.isChecked = true
                break
            }
        }
        setHasOptionsMenu(true)
        chkSelectAll.setOnClickListener(this@ShareBasketListingFragment)
        ivDelete.setOnClickListener(this@ShareBasketListingFragment)
        ivBuy.setOnClickListener(this@ShareBasketListingFragment)
        ivMemo.setOnClickListener(this@ShareBasketListingFragment)
        tvSingleBuy.setOnClickListener(this@ShareBasketListingFragment)
        tvSingleBid.setOnClickListener(this@ShareBasketListingFragment)
        tvSingleMemo.setOnClickListener(this@ShareBasketListingFragment)
        tvSingleDelete.setOnClickListener(this@ShareBasketListingFragment)
        rlSortBy.setOnClickListener(this@ShareBasketListingFragment)
        srlOrders.setOnRefreshListener(this@ShareBasketListingFragment)
        // The bulk action buttons stay dimmed and disabled until rows are selected.
        enableLayout(false)
        // Also starts the first page load.
        setOnScrollListener()
        if (flShimmer != null) {
            flShimmer?.startShimmerAnimation()
        }
    }

    /**
     * When status is false the bulk action bar drops to half opacity and each child is disabled;
     * when true it returns to full opacity and each child is enabled.
     */
    private fun enableLayout(status: Boolean) {
        if (status) {
            parentBtnLt.alpha = 1f;
        } else {
            parentBtnLt.alpha = .5f
        }
        for (i in 0..parentBtnLt.childCount - 1) {
            parentBtnLt.getChildAt(i).setEnabled(status)
        }
    }

    fun setOnScrollListener() {
        // Removing the previous listener before adding a new one keeps two listeners from both
        // requesting pages.
        scrollListener?.let { rvShareStone.removeOnScrollListener(it) }
        scrollListener = object : EndlessRecyclerOnScrollListener(rvShareStone.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(current_page: Int) {
                    // The next page is requested only while isLoading is true, meaning the last
                    // page came back with rows.
                    if (isLoading) {
                        currentPage = current_page
                        fetchStones(current_page, true)
                    }
                }
            }
        rvShareStone.addOnScrollListener(scrollListener!!)
        fetchStones(1, false)
    }


    /**
     * With check false this is a fresh load: rows are cleared and page 1 is requested whatever
     * page is passed, so fetchStones(3, false) still sends page 1. With check true the given page
     * is requested and appended. Offline it does nothing, and results arrive in onSuccess under
     * SHARE_BASKET_STONE.
     */
    private fun fetchStones(currentPage: Int, check: Boolean) {
        try {
            if (mActivity.isOnline()) {
                if (!check) {
                    this.stoneList.clear()
                    this.currentPage = 1
                }else{
                    this.currentPage = currentPage
                }
                val map: HashMap<String, Any> = HashMap()
                map["page"] = this.currentPage
                map["certification_no_or_stone_id"] = certificateNo
                // The active option's id and order are unwrapped with !!, so an option missing
                // either throws, the catch below prints it, and no request is sent.
                map["sortby_column"] = sortItemsList!![sortPosition].id!!
                map["sortby_type"] = sortItemsList!![sortPosition].order!!
                // The share id and share type are added only when the form has them.
                if (basketForm != null && basketForm!!.proshalogShareId != null)
                    map["proshalog_share_id"] = basketForm!!.proshalogShareId!!
                if (basketForm != null && basketForm!!.proshalogShareType != null)
                    map["proshalog_share_type"] = basketForm!!.proshalogShareType!!
                // Every page request asks for 24 rows.
                map["pageSize"] = 24
                DataManager.getInstance()
                    .searchShareBasketStone(API_TAG.SHARE_BASKET_STONE, map, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Exporting Excel in devices
    private fun exportExcel(currentPage: Int) {
        // Sends the same filter, sort and share fields as fetchStones for the given page;
        // onSuccess writes the returned body to fileName.
        try {
            if (mActivity.isOnline()) {
                val map: HashMap<String, Any> = HashMap()
                map["page"] = currentPage
                map["certification_no_or_stone_id"] = certificateNo
                map["sortby_column"] = sortItemsList!![sortPosition].id!!
                map["sortby_type"] = sortItemsList!![sortPosition].order!!
                if (basketForm != null && basketForm!!.proshalogShareId != null)
                    map["proshalog_share_id"] = basketForm!!.proshalogShareId!!
                if (basketForm != null && basketForm!!.proshalogShareType != null)
                    map["proshalog_share_type"] = basketForm!!.proshalogShareType!!
                map["pageSize"] = 24
                DataManager.getInstance().exportExcel(API_TAG.EXPORT_EXCEL, map, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeFromBasket() {
        try {
            // Sends the params array built beforehand by getCheckedList or getCheckedListSingle;
            // onSuccess then reloads the list from page 1.
            if (mActivity.isOnline()) {
                val map: HashMap<String, Any> = HashMap()
                map["items"] = params
                DataManager.getInstance().removeFromBasket(
                    API_TAG.REMOVE_BASKET_STONE,
                    basketForm?.proshalogShareId,
                    params,
                    this
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun orderReturnRequest(oprodId: String) {
        try {
            if (mActivity.isOnline()) {
                // The progress shown here is hidden by onSuccess or onFailure.
                mActivity.showProgress()
                val params = HashMap<String, Any>()
                // The sub-order id is sent as the first element of the sub_order_id array.
                params["sub_order_id[0]"] = oprodId
                DataManager.getInstance().orderReturnRequest(
                    API_TAG.ORDER_RETURN_REQUEST,
                    params,
                    this
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlSortBy -> showSortDialog()
            R.id.chkSelectAll -> {
                // Applies the box state to every row and then redraws the whole list.
                checkUnchekAll(chkSelectAll.isChecked)
                hybridStoneAdapter?.notifyDataSetChanged()
            }
            R.id.ivDelete -> {
                // getCheckedList rebuilds params and shows a toast when nothing is selected, so
                // each bulk action does nothing on an empty selection.
                if (getCheckedList().length() > 0) {
                    returnValidMessage = getString(R.string.delete_confrim)
                    Utility.alertDialog(mActivity, true, returnValidMessage, this)
                }

            }
            R.id.ivBuy -> {
                if (getCheckedList().length() > 0)
                    createBuyProcess()
            }
            R.id.ivMemo -> {
                if (getCheckedList().length() > 0) {
                    // Resets ShareBasketActivity.memoPlaced to false before opening the memo
                    // payment screen.
                    ShareBasketActivity.memoPlaced = false
                    openBulkPaymentScreen()
                }
            }
        }
    }

    private fun openBidProcess(position: Int) {
        // Opens the bid calculator only when the row's first item has availableForBid "1", passing
        // a one-element list with its bidData, which is unwrapped with !!.
        if (stoneList.get(position).get(0).availableForBid == "1") {
            val list: ArrayList<BidData> = ArrayList()
            list.add(stoneList.get(position).get(0).bidData!!)
            val intent = Intent(mActivity, BidCalculatorActivity::class.java)
            intent.putExtra("BID_DATA", list)
            startActivity(intent)
        }
    }

    private fun openMemoProcess(position: Int) {
        // Opens the memo payment screen only when the row's first item has availableForMemo "1".
        if (stoneList.get(position).get(0).availableForMemo == "1") {
            openBulkPaymentScreen()
        }
    }

    private fun openBulkPaymentScreen() {
        val intent = Intent(mActivity, MemoBasketPaymentActivity::class.java)
        // Passes params as a JSON string, so a builder must have filled params just before.
        intent.putExtra("PAYMENT_PARAM", params.toString())
        startActivity(intent)
    }


    /**
     * PAYMENT_FOR_BUY is passed with the selected items to the payment screen.
     */
    private fun createBuyProcess() {
        try {
            // Offline it does nothing; the buy payment screen gets params as a JSON string
            // together with the buy purpose constant.
            if (mActivity.isOnline()) {
                val intent = Intent(mActivity, StonePaymentActivity::class.java)
                intent.putExtra("PAYMENT_PARAM", params.toString())
                intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getCheckedList(): JSONArray {
        // Replaces params with one object per selected row. A one-item row gives item_id from
        // ownershipId and item_type 1, a larger row gives pairId and type 2, and both add
        // category_id from tscatId; a selected single stone plus a selected pair yields two
        // entries, of types 1 and 2.
        params = JSONArray()
        var item =
            JSONObject()
        for (index in stoneList.indices) {
            if (stoneList.get(index).get(0).isSelected) {
                val data = stoneList.get(index)
                item = JSONObject()
                if (data.size == 1)
                    item.put(
                        "item_id",
                        data[0].ownershipId
                    )
                else
                    item.put(
                        "item_id",
                        data[0].pairId
                    )
                if (data.size == 1)
                    item.put(
                        "item_type",
                        1
                    )
                else
                    item.put(
                        "item_type",
                        2
                    )
                item.put(
                    "category_id",
                    data[0].tscatId
                )
                params.put(item)
            }
        }
        // A toast tells the user when no row is selected; the empty array is still returned.
        if (params.length() < 1) {
            mActivity.showToast(getString(R.string.stone_alert))
        }
        return params
    }

    //get checked list single
    private fun getCheckedListSingle(itemPosition: Int): JSONArray {
        // Works like getCheckedList for one row only and without the toast; if that row is not
        // selected, params ends up empty, which callers check by length.
        params = JSONArray()
        val data = stoneList.get(itemPosition)
        if (stoneList.get(itemPosition).get(0).isSelected) {
            val item =
                JSONObject()
            if (data.size == 1)
                item.put(
                    "item_id",
                    data[0].ownershipId
                )
            else
                item.put(
                    "item_id",
                    data[0].pairId
                )
            if (data.size == 1)
                item.put(
                    "item_type",
                    1
                )
            else
                item.put(
                    "item_type",
                    2
                )
            item.put(
                "category_id",
                data[0].tscatId
            )
            params.put(item)
        }
        return params
    }

    private fun checkUnchekAll(isChecked: Boolean) {
        for (index in stoneList.indices) {
            // Only element 0 of each row carries the selection flag.
            stoneList.get(index).get(0).isSelected = isChecked
        }
        // The action bar follows the select-all state.
        enableLayout(isChecked)
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Progress and the pagination spinner are hidden first, for every tag.
        mActivity.hideProgress()
        if (pbPagination != null)
            pbPagination.visibility = View.GONE
        when (tag) {
            API_TAG.SHARE_BASKET_STONE -> {
                // The body is cast unchecked, so a body that is not a ShareBasketResponse throws
                // here.
                val basketResponse =
                    response?.body() as ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>
                if (basketResponse.status == "1") {
                    // View updates run only while the fragment is attached; the badge update and
                    // sheet dismiss below run either way.
                    if (isAdded) {
                        if (flShimmer != null) {
                            flShimmer?.stopShimmerAnimation()
                            flShimmer?.visibility = View.GONE
                        }
                        if (isRefreshing) {
                            srlOrders.isRefreshing = false
                            isRefreshing = false
                        }
                        if (basketResponse.data != null) {
                            rlSortBy.visibility = View.VISIBLE
                            setStoneList(basketResponse.data)
                        } else {
                            // A missing data field on page 1 replaces the list with the
                            // empty-basket view and the server's message.
                            if (this.currentPage == 1) {
                                main_content.visibility = View.GONE
                                lnEmptyBasket.visibility = View.VISIBLE
                                tvEmptyMessage.text = basketResponse.msg
                            }
                        }
                    }
                    mActivity.setUpBadge()
                }
                // Closes the sort sheet, if open, after any listing response, including one whose
                // status is not "1".
                this.bottomSheetDialog?.dismiss()
            }
            API_TAG.EXPORT_EXCEL -> {
                try {
                    // An IOException from writing the file shows a generic error dialog instead.
                    val responseBody = (response?.body() as ResponseBody)
                    Utility.downloadFile(responseBody, fileName, mActivity)
                } catch (e: IOException) {
                    e.printStackTrace()
                    mActivity.showDialog(getString(R.string.something_wrong), true)
                }
            }
            API_TAG.REMOVE_BASKET_STONE -> {
                val responseData = response?.body() as ShareBasketResponse<Any>
                if (responseData.status == "1")
                    mActivity.showToast(responseData.msg)
                // Reloads from page 1 whether or not the removal succeeded, since check false
                // resets the page.
                fetchStones(this.currentPage, false)
            }
            API_TAG.NOTIFY_ME_API -> {
                val res = response?.body() as BaseResponse<*>
                if (res.status == "1") {
                    mActivity.showToast(res.msg)
                }
            }
            API_TAG.ADD_TO_CART -> {
                val res = response!!.body() as BaseResponse<*>
                if (res != null) {
                    if (res.status == "1") {
                        mActivity.showToast(res.msg)
                        mActivity.setUpBadge()
                    } else {
                        mActivity.showDialog(res.msg, true)
                    }
                } else
                    mActivity.showDialog(getString(R.string.something_wrong), true)
            }
            API_TAG.ORDER_RETURN_REQUEST -> {
                val orderStatus = response!!.body() as BaseResponse<*>
                // A status of "1" shows the message and reloads from page 1; any other status
                // shows the server's message in a dialog.
                if (orderStatus.status!!.contentEquals("1")) {
                    mActivity.showToast(orderStatus.msg)
                    fetchStones(this.currentPage, false)
                } else if (orderStatus != null) {
                    mActivity.showDialog(orderStatus.msg, false)
                } else {
                    mActivity.showDialog(getString(R.string.something_wrong), true)
                }
            }
        }
    }

    private fun setStoneList(data: ArrayList<ArrayList<ShareBasketData>>?) {
        // A null page stops paging and leaves the current rows as they are.
        if (data == null) {
            isLoading = false
            return
        }
        // Pages accumulate, so on page 3 stoneList holds the rows of pages 1 to 3.
        stoneList.addAll(data)
        // The empty-basket view shows only when no rows have arrived in total, not when a later
        // page is empty.
        if (stoneList.isEmpty()) {
            main_content.visibility = View.GONE
            lnEmptyBasket.visibility = View.VISIBLE

        } else {
            if (data.isEmpty()) {
                isLoading = false
            }
            // After a sort change hybridStoneAdapter is null, so a new adapter is built over
            // stoneList instead of notifying the old one.
            if (rvShareStone?.adapter != null && hybridStoneAdapter != null) {
                rvShareStone?.adapter?.notifyDataSetChanged()
            } else {
                hybridStoneAdapter = BasketParentAdapter(this, mActivity, stoneList)
                rvShareStone?.adapter = hybridStoneAdapter
            }
            // Keeps paging only while pages come back with rows.
            isLoading = data.isNotEmpty()

        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // Every failed request hides progress and shows the same server error dialog, whatever the
        // tag.
        mActivity.hideProgress()
        System.out.println(t?.message)
        mActivity.showDialog(getString(R.string.server_errror), true)
    }

    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        // The dialog's message decides the action: the return confirmation text returns the last
        // clicked row's oprodId, and any other text deletes what params holds.
        if (returnValidMessage == getString(R.string.retrun_confirmation))
            orderReturnRequest(data?.oprodId ?: throw NullPointerException())
        else
            removeFromBasket()
    }


    override fun onAdapterItemClick(position: Int, data: ShareBasketData, action: String) {
        // Single-row actions below force the row selected before building params.
        this.data = data
        when (action) {
            CHECK -> {
                // Toggles the row and redraws only that row.
                stoneList.get(position).get(0).isSelected = !stoneList.get(position).get(0).isSelected
                hybridStoneAdapter?.notifyItemChanged(position)
                // The select-all box is ticked only when every row is selected; getSelectedCount
                // also refreshes selected, which the next line reads.
                chkSelectAll.isChecked = getSelectedCount() == stoneList.size
                if (selected > 1)
                    enableLayout(true)
                else
                    enableLayout(false)
            }
            CONVERT_BUY -> {
                // Opens the buy order screen for this row's oprodId.
                startActivityForResult(
                    Intent(mActivity, BuyMemoOrderActivity::class.java)
                        .putExtra("oprodId", data.oprodId),
                    1013
                )
            }
            SINGLE_DELETE -> {
                stoneList.get(position).get(0).isSelected = true
                // Builds params for this row alone before the confirm dialog, so a positive click
                // deletes just this row.
                getCheckedListSingle(position)
                returnValidMessage = getString(R.string.delete_confrim)
                Utility.alertDialog(mActivity, true, returnValidMessage, this)
            }
            SINGLE_BUY -> {
                stoneList.get(position).get(0).isSelected = true
                // Buys only this row, since getCheckedListSingle limits params to it.
                if (getCheckedListSingle(position).length() > 0)
                    createBuyProcess()
            }
            SINGLE_BID -> {
                stoneList.get(position).get(0).isSelected = true
                // getCheckedList puts every selected row into params, not only this one, while the
                // bid screen uses only this row's bidData.
                if (getCheckedList().length() > 0) {
                    openBidProcess(position)
                }
            }
            SINGLE_MEMO -> {
                stoneList.get(position).get(0).isSelected = true
                // The memo screen receives params with every selected row, not only this one.
                if (getCheckedList().length() > 0) {
                    openMemoProcess(position)
                }
            }
            SINGLE_RETURN -> {
                // params is rebuilt for this row and stays empty if the row is not selected; the
                // return itself uses this.data.oprodId.
                getCheckedListSingle(position)
                returnValidMessage = getString(R.string.retrun_confirmation)
                Utility.alertDialog(mActivity, true, returnValidMessage, this)
            }
            NOTIFY -> {
                getCheckedListSingle(position)
                // A single stone is sent by productId and a pair by pairId.
                if (data.pairId == null || data.pairId.isNullOrEmpty())
                    DataManager.getInstance()
                        .notifyMe(API_TAG.NOTIFY_ME_API, data.productId, null, this)
                else
                    DataManager.getInstance()
                        .notifyMe(API_TAG.NOTIFY_ME_API, null, data.pairId, this)
            }
            DEFAULT -> {
                // A row without a pairId opens the single-stone details, otherwise the pair
                // details.
                if (data.pairId == null || data.pairId.isNullOrEmpty()) {
                    val intent = Intent(mActivity, StoneDetailsActivity::class.java)
                    intent.putExtra("TSCAT_ID", data.tscatId)
                    intent.putExtra("OWNERSHIP_ID", data.ownershipId)
                    startActivity(intent)
                } else {
                    val intent = Intent(mActivity, PairDetailsActivity::class.java)
                    intent.putExtra("TSCAT_ID", data.tscatId)
                    intent.putExtra("PAIR_ID", data.pairId)
                    startActivity(intent)
                }
            }
        }

    }

    private fun getSelectedCount(): Int {
        // Counts rows whose first item is selected and stores the total in selected as well as
        // returning it.
        selected = 0
        for (data in stoneList) {
            if (data[0].isSelected)
                selected++
        }
        return selected
    }

    private fun showSortDialog() {
        // A new sheet and adapter are built on each opening, over the same sortItemsList whose
        // isChecked flags record the choice.
        val view = layoutInflater.inflate(R.layout.fragment_sorting_data, null)
        bottomSheetDialog = BottomSheetDialog(mActivity)
        val rvSorting: RecyclerView = view.rvSorting
        view.clearSorting.visibility = View.GONE
        sortAdapter = SortingAdapter(
            mActivity,
            sortItemsList as ArrayList<SortItem>,
            object : GenericAdapterCallback<SortItem> {
                override fun onAdapterItemClick(position: Int, data: SortItem, action: String) {
                    // Clicking the ticked select-all box runs onClick, which unselects every row
                    // before the reload.
                    if (chkSelectAll.isChecked)
                        chkSelectAll.performClick()
                    // Unticks the previous option before ticking the new one, so only one option
                    // shows checked.
                    if (sortPosition >= 0) {
                        sortItemsList!![sortPosition].isChecked = false
                        sortAdapter!!.notifyItemChanged(sortPosition)
                    }
                    sortPosition = position
                    sortItemsList!![sortPosition].isChecked = true
                    sortAdapter!!.notifyItemChanged(sortPosition)
                    // Reload the list from the first page with the new sorting
                    isLoading = false
                    // Dropping the adapter makes setStoneList attach a new one for the reloaded
                    // rows.
                    hybridStoneAdapter = null
                    // The progress shown here is hidden when the reload's response arrives in
                    // onSuccess or onFailure.
                    mActivity.showProgress()
                    setOnScrollListener()
                }
            })
        if (sortItemsList != null) {
            rvSorting.adapter = sortAdapter
        }
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Only the export action is handled, and it always exports page 1; other items return
        // false.
        when (item.itemId) {
            R.id.actionImportExcel -> {
                currentPage = 1
                downloadExcel()
            }
            else -> return false
        }
        return true
    }

    private fun downloadExcel() {
        // Collects the storage permissions not yet granted and exports at once when none are
        // missing.
        val permissions: MutableList<String> = ArrayList()
        val writePermission: Int = ContextCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val readPermission: Int = ContextCompat.checkSelfPermission(
            mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissions.isNotEmpty()) {
            // Exporting then waits for onRequestPermissionsResult.
            requestPermissions(
                permissions.toTypedArray(),
                1
            )
        } else {
            exportExcel(currentPage)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, so when two permissions were requested the first one
        // alone decides whether the export runs.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            exportExcel(currentPage)
        } else {

            mActivity.showToast(getString(R.string.permission_denied))
        }

    }

    /**
     * Marks the refresh so onSuccess stops the spinner, then reloads from page 1 through a new
     * scroll listener.
     */
    override fun onRefresh() {
        isRefreshing = true
        setOnScrollListener()
    }

}
