/*
 * Loads one buy order by the id passed in the intent, fills the screen with its fields and stone
 * list, and lets the user return one stone or every returnable stone. onCreate starts the details
 * request, and onSuccess routes each reply by its API tag, either filling the views or reloading
 * the order after a successful return. Stone clicks are routed by action string: buying opens a
 * memo purchase screen, returning asks for confirmation, and other actions open a stone detail
 * sheet. returnValidMessage is set before each confirmation dialog and read when it is confirmed,
 * to choose between sending one id or all ids.
 */
package uni.diamonds.ui.orders.buy_order.buy_order_detail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_buy_order_details.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.buy_order_detail.BuyOrderDetail
import uni.diamonds.data.remote.model.buy_order_detail.StonesItem
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.bid_process.payment_stone_detail.StoneDetailsContainer
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class BuyOrderDetailsActivity : BaseActivity(), ResponseHandler, GenericAdapterCallback<StonesItem>,
    DialogListener, View.OnClickListener {

    /**
     * Sent with every details request, including reloads after a return or purchase.
     */
    var orderId = ""
    /**
     * Id of the stone picked for a single return; set just before its confirmation dialog is
     * shown.
     */
    var oprodId = ""
    /**
     * Replaced on each details load only when the order carries returnStoneOrderIds; otherwise it
     * keeps the previous list.
     */
    var returnStoneIds: ArrayList<String> = ArrayList()
    /**
     * Acts as a mode flag: its text is compared in onDialogPositiveClick to tell a single return
     * from a return of all stones.
     */
    var returnValidMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_order_details)

        // The order id must arrive under ORDER_ID; it is the only input to the details request.
        orderId = intent.getStringExtra(ORDER_ID)

        btnReturnAll.setOnClickListener(this)

        // Runs on every onCreate, so a recreated activity fetches the order again.
        getOrderDetails()
    }

    private fun getOrderDetails() {

        // When offline, no request is sent and no progress is shown; clRoot is made visible only
        // by a successful details reply.
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().getBuyOrderDetails(API_TAG.BUY_ORDER_DETAILS_API, orderId, this)
        }

    }

    private fun orderReturnRequest(returnParam: HashMap<String, Any>) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().orderReturnRequest(API_TAG.ORDER_RETURN_REQUEST, returnParam, this)
        }
    }

    /**
     * Both request tags share this handler, so any failure shows the same exit dialog.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        showExitDialog(getString(R.string.server_errror), false)
        println("BuyOrderDetailsActivity.onFailure ${t?.message}")
    }

    override fun onSuccess(tag: API_TAG?, response: Response<out Any>?) {
        hideProgress()

        when (tag) {
            API_TAG.BUY_ORDER_DETAILS_API -> {
                val response = response?.body() as BaseResponse<*>?

                response?.let { responseBody ->
                    if (responseBody.status!!.contentEquals("1")) {
                        setUpBadge()
                        setOrderDetails(responseBody.data as BuyOrderDetail)
                        clRoot.visibility = View.VISIBLE
                    } else
                        showExitDialog(responseBody.msg, true)
                } ?: kotlin.run {
                    showExitDialog(getString(R.string.something_wrong), false)
                }

            }
            API_TAG.ORDER_RETURN_REQUEST -> {
                // The !! assumes a response object always exists for this tag.
                val response = response!!.body() as BaseResponse<*>?
                if (response?.status?.contentEquals("1") == true) {
                    showToast(response.msg)
                    // Reloads so the stone list and the Return All button match the server after a
                    // return.
                    getOrderDetails()
                } else {
                    response?.let { responseBody ->
                        showDialog(responseBody.msg, false)
                    } ?: kotlin.run {
                        showDialog(getString(R.string.something_wrong), true)
                    }

                }
            }
        }

    }


    private fun setOrderDetails(order: BuyOrderDetail) {
        order.orderDetail.let { orderDetail ->
            tvOrderDate.text = orderDetail?.orderAddedOn
            tvMemoDays.text = orderDetail?.orderMemoDays
            tvOrderId.text = orderDetail?.orderDisplayId
            tvSaleType.text = orderDetail?.orderSaleType
            tvOrderAmount.text = orderDetail?.orderNetAmount
            orderDetail?.discount.let {
                // Null or empty discount hides its label, value and include8 together; the value
                // itself is set further down.
                if (it.isNullOrEmpty()) {
                    textLblDiscount.visibility = View.GONE
                    tvDiscount.visibility = View.GONE
                    include8.visibility = View.GONE
                } else {
                    tvDiscount.visibility = View.VISIBLE
                    textLblDiscount.visibility = View.VISIBLE
                    include8.visibility = View.VISIBLE
                }
            }

            orderDetail?.orderMemoDays.let {
                // Memo days follow the same rule: null or empty hides the three related views.
                if (it.isNullOrEmpty()) {
                    tvMemoDays.visibility = View.GONE
                    textLblMemoDay.visibility = View.GONE
                    include4.visibility = View.GONE
                } else {
                    tvMemoDays.visibility = View.VISIBLE
                    textLblMemoDay.visibility = View.VISIBLE
                    include4.visibility = View.VISIBLE
                }
            }
            tvDiscount.text = orderDetail?.discount
        }

        // With 3 stones this reads " " + the item label + " (3)".
        tvTotalItem.text = " " + getString(R.string.lbl_order_item) + " (${order.stones.size})"
        order.orderDetail?.returnStoneOrderIds?.let { returnStoneIds = it }

        // Clicks in the list come back through onAdapterItemClick.
        rvOrderStones.adapter = BuyOrderStonesAdapter(this, this, order.stones)

        // INVISIBLE keeps the button's space in the layout when there is nothing to return.
        if (returnStoneIds.isNotEmpty())
            btnReturnAll.visibility = View.VISIBLE
        else
            btnReturnAll.visibility = View.INVISIBLE
    }


    override fun onAdapterItemClick(position: Int, data: StonesItem, action: String) {
        println("position = [${position}], data = [${data}], action = [${action}]")

        when (action) {
            // Each handled action returns early, so the detail sheet below opens only for other
            // action strings.
            BUY_STONE -> {
                // Request code 1013 refreshes the order once the memo purchase succeeds
                startActivityForResult(
                    Intent(this, BuyMemoOrderActivity::class.java)
                        .putExtra("oprodId", data.oprodId),
                    1013
                )
                return
            }
            // This action only logs.
            PLACE_OFFER -> {
                println("position = [${position}], data = [${data}], action = [${action}]")
                return
            }
            RETURN_STONE -> {
                returnValidMessage = getString(R.string.retrun_confirmation)
                // The !! throws if the clicked stone has no oprodId.
                oprodId = data.oprodId!!
                Utility.alertDialog(this, true, returnValidMessage, this)
                return
            }
        }

        // Wraps the single stone in a list under STONE_DATA; nothing opens when stoneData is null.
        data.stoneData?.let { stones ->
            val listStones = arrayListOf(stones)
            val bottomSheetDialog = StoneDetailsContainer().also {
                val bundle = Bundle()
                bundle.putParcelableArrayList("STONE_DATA", listStones)
                it.arguments = bundle
            }

            bottomSheetDialog.show(supportFragmentManager, "STONE_DETAIL_CONTAINER")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the memo purchase screen reloads the order.
        if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            getOrderDetails()
        }
    }


    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {


        var returnParam: HashMap<String, Any> = hashMapOf()
        // A single return sends one entry; otherwise every returnable id is sent, e.g. ids a and b
        // become sub_order_id[0]=a and sub_order_id[1]=b.
        if (returnValidMessage == getString(R.string.retrun_confirmation)) {
            returnParam["sub_order_id[0]"] = oprodId
        } else {
            returnParam = hashMapOf()
            var i = 0
            for (ids in returnStoneIds) {
                returnParam["sub_order_id[$i]"] = ids!!
                i++
            }
        }

        orderReturnRequest(returnParam)
    }

    /**
     * Only btnReturnAll registers this listener, so every click here means a return of all stones.
     */
    override fun onClick(v: View?) {
        returnValidMessage = getString(R.string.retrun_confirmation_all)
        Utility.alertDialog(this, true, returnValidMessage, this)
    }

    companion object {
        /**
         * Intent extra key callers must use to pass the order id.
         */
        const val ORDER_ID = "ORDER_ID"
        const val BUY_STONE = "BUY_STONE"
        const val PLACE_OFFER = "PLACE_OFFER"
        const val RETURN_STONE = "RETURN_STONE"
    }
}
