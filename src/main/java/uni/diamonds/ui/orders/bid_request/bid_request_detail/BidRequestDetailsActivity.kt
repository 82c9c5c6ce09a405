/*
 * Loads one or more bid offers by the offer id and group passed in the intent, and shows them in a
 * two-column layout plus a stone list. It also offers cancel and negotiation actions. onCreate
 * starts the details request, and onSuccess stores the returned list and fills the views. If the
 * first offer's auto-reject time is positive, a countdown starts. When that countdown ends, or a
 * cancel succeeds, the details are fetched again and statusUpdated is set. onBackPressed returns
 * statusUpdated to the caller as REFRESH_LIST. A negotiation screen started with request code 1009
 * can also trigger a reload by returning REFRESH_LIST true.
 */
package uni.diamonds.ui.orders.bid_request.bid_request_detail

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.activity_bid_request_details.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.BidRequestDetail
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.inventory.waiting.waiting_details.negotiation.NegotiationActivity
import uni.diamonds.ui.orders.bid_request.BidOrderListingFragment
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class BidRequestDetailsActivity : BaseActivity(), ResponseHandler, View.OnClickListener,
    GenericAdapterCallback<BidRequestDetail> {

    /**
     * Assigned only by a successful details response. setRequestDetails, manageActionVisibility
     * and the click handlers all read index 0, so they expect it to be loaded and non-empty.
     */
    private lateinit var bidRequestList: List<BidRequestDetail>
    /**
     * Becomes true once the auto-reject countdown ends or a cancel succeeds, and is handed back as
     * REFRESH_LIST so the listing can reload.
     */
    private var statusUpdated = false
    /**
     * Holds the running auto-reject countdown. It is replaced in initBidTimer and cancelled in
     * onDestroy so that ticks stop updating views once the activity is gone.
     */
    private var bidTimer: CountDownTimer? = null

    /**
     * Intent extra keys the launching screen must supply. OFFER_GROUP may be absent and is then
     * sent as an empty string.
     */
    companion object {
        const val OFFER_ID = "OFFER_ID"
        const val OFFER_GROUP = "OFFER_GROUP"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bid_request_details)

        getRequestDetails()
    }

    /**
     * Does nothing while offline: no progress and no dialog. The result comes back through
     * onSuccess or onFailure because this activity is the ResponseHandler. Callers include
     * onCreate, the timer's onFinish, a successful cancel and a negotiation result.
     */
    fun getRequestDetails() {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance()
                .getBidRequestDetails(
                    API_TAG.BID_REQUEST_DETAILS_API,
                    intent.getStringExtra(OFFER_ID),
                    intent.getExtras()?.getString(OFFER_GROUP, ""),
                    this
                )
        }
    }

    /**
     * Progress is hidden before anything else. A status of "1" means success and is routed by tag.
     * Any other status shows the server's msg in an exit dialog, and a missing body shows the
     * generic error.
     */
    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        hideProgress()
        val baseResponse = response?.body() as BaseResponse<*>?
        if (baseResponse != null) {
            if (baseResponse.status == "1") {
                when (tag) {
                    API_TAG.BID_REQUEST_DETAILS_API -> {
                        // This cast is unchecked, so the response data is assumed to be a list of
                        // BidRequestDetail.
                        bidRequestList = baseResponse.data as List<BidRequestDetail>

                        setUpBadge()
                        setRequestDetails()
                    }

                    API_TAG.CANCEL_BID_API -> {
                        // A cancel does not close the screen; it marks the listing for refresh and
                        // reloads so the new status is shown.
                        statusUpdated = true
                        getRequestDetails()
                    }

                    else -> {
                    }
                }
            } else {
                showExitDialog(baseResponse.msg, true)
            }
        } else {
            showExitDialog(getString(R.string.something_wrong), true)
        }
    }

    override fun onResume() {
        super.onResume()
        setUpBadge()
    }

    override fun onDestroy() {
        bidTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The first item drives the timer and the offer date. With two or more items, the first item
     * also fills the "1" views and index 1 fills the "2" views. With one item, that item fills the
     * "2" views and the "1" views are hidden. Items beyond index 1 appear only in the stone list.
     */
    private fun setRequestDetails() {
        var bidRequest = bidRequestList[0]

        // The value is parsed as seconds, so "90" runs a 90000 ms countdown. Zero or a negative
        // value starts no timer.
        bidRequest.offerAutoRejectTime?.let {
            if (bidRequest.offerAutoRejectTime!!.toLong() > 0) {
                initBidTimer(bidRequest.offerAutoRejectTime!!.toLong())
            }
        }

        tvOfferDate.text = bidRequest.offerAddedOn

        // This activity is passed as the callback so that taps on a stone reach
        // onAdapterItemClick.
        rvBidStone.adapter = BidStoneAdapter(this, bidRequestList, this)

        var underNegotiationIcon: Drawable? =
            if (bidRequest.isUnderNegotiation) ContextCompat.getDrawable(
                this,
                R.drawable.ic_under_negotiation
            ) else null

        // With two stones the first fills the "1" views and the second the "2" views
        if (bidRequestList.size > 1) {
            tvOfferID1.text = bidRequest.offerID
            tvStone1.text = bidRequest.stoneId

            tvStatus1.text = statusText(bidRequest.offerStatus, bidRequest.offerStatusUpdatedBy)
            // The icon sits on the left in the first column and on the right in the second column.
            tvStatus1.setCompoundDrawablesWithIntrinsicBounds(
                underNegotiationIcon,
                null,
                null,
                null
            )

            tvLabID1.text = bidRequest.productLabCertificateNumber
            tvRap1.text = bidRequest.offerRapnetPercentage
            tvCarat1.text = bidRequest.offerCaratPrice
            tvAddionalCost1.text = bidRequest.offerAdditionalCharged
            tvTotalCost1.text = bidRequest.offer_total_with_additional_amount
            tvOfferTotal1.text = bidRequest.offerTotalPrice
            tvDiscount1.text = bidRequest.discount
            discountLt.visibility = View.GONE

            // Switching bidRequest lets the shared code below fill the "2" views with the second
            // offer, and its own negotiation icon is recomputed.
            bidRequest = bidRequestList[1]
            underNegotiationIcon =
                if (bidRequest.isUnderNegotiation) ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_under_negotiation
                ) else null
        } else {
            hideStone1Labels()
        }

        tvOfferID2.text = bidRequest.offerID
        tvStone2.text = bidRequest.stoneId
        tvStatus2.text = statusText(bidRequest.offerStatus, bidRequest.offerStatusUpdatedBy)
        tvStatus2.setCompoundDrawablesWithIntrinsicBounds(null, null, underNegotiationIcon, null)

        tvLabID2.text = bidRequest.productLabCertificateNumber
        tvRap2.text = bidRequest.offerRapnetPercentage
        tvCarat2.text = bidRequest.offerCaratPrice
        tvAddionalCost2.text = bidRequest.offerAdditionalCharged
        tvTotalCost2.text = bidRequest.offer_total_with_additional_amount
        tvOfferTotal2.text = bidRequest.offerTotalPrice
        tvInspectionDate2.text = bidRequest.offerInspectionDate
        tvInspectionTime2.text = bidRequest.offerInspectionTime
        tvInspectionLoc2.text = bidRequest.offerInspectionLocation

        // The inspection block and the total discount each appear only when their value is
        // non-empty.
        llInspection.visibility =
            if (bidRequest.offerInspectionDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTotalDiscount.visibility =
            if (bidRequest.total_discount.isNullOrEmpty()) View.GONE else View.VISIBLE

        tvTotalDiscount.text = bidRequest.total_discount
        tvNetAmount.text = bidRequest.offer_net_amount

        manageActionVisibility()
        println("bidRequest.offerCaratPrice "+bidRequest.offerCaratPrice)

        // These label rows are checked against the first item only, and they are only ever made
        // visible, never hidden. For example, a single offer with a non-empty stoneId gets
        // stoneIdLT shown again after hideStone1Labels hid it.
        if(bidRequestList.get(0).productLabCertificateNumber!!.length > 0){
            labLT.visibility = View.VISIBLE
        }

        if(bidRequestList.get(0).offerCaratPrice!!.length > 0){
            ctLT.visibility = View.VISIBLE
        }

        if(bidRequestList.get(0).offerID!!.length > 0){
            offerIdLT.visibility = View.VISIBLE
        }

        if(bidRequestList.get(0).stoneId!!.length > 0){
            stoneIdLT.visibility = View.VISIBLE
        }

        if(bidRequestList.get(0).offerRapnetPercentage!!.length > 0){
            rapLT.visibility = View.VISIBLE
        }


        if(bidRequestList.get(0).offerAdditionalCharged!!.length > 0){
            addCostLT.visibility = View.VISIBLE
        }

        if(bidRequestList.get(0).offerStatus!!.length > 0){
            statusLT.visibility = View.VISIBLE
        }

        if(bidRequestList.get(0).offerTotalPrice!!.length > 0){
            offerTotalLT.visibility = View.VISIBLE
        }

        // The root becomes visible only after every field is filled, so a partial layout is never
        // shown.
        clRoot.visibility = View.VISIBLE
    }

    /**
     * Any earlier timer is cancelled first so that a reload never runs two countdowns. Ticks
     * arrive every 1000 ms. onFinish marks the listing for refresh and reloads, and the new data
     * may start another timer if its time is still positive.
     */
    private fun initBidTimer(timeInSec: Long) {
        bidTimer?.cancel()
        bidTimer = object : CountDownTimer(timeInSec * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvBidTimer.text = Utility.getDurationBreakdown(millisUntilFinished)
            }

            override fun onFinish() {
                statusUpdated = true
                getRequestDetails()
            }
        }.start()
    }

    /**
     * Only the first item decides this: the cancel button shows when allowedActions equals "-1".
     */
    private fun manageActionVisibility() {
        var bidRequest = bidRequestList[0]

        btnCancelBid.visibility =
            if (bidRequest.allowedActions == "-1") View.VISIBLE else View.GONE
    }

    /**
     * Besides the first-column values, this hides the stoneIdLT, totalDiscountLt and
     * totalLabelView labels for the single-offer layout.
     */
    private fun hideStone1Labels() {
        stoneIdLT.visibility = View.GONE
        tvOfferID1.visibility = View.GONE
        tvStone1.visibility = View.GONE
        tvStatus1.visibility = View.GONE
        tvLabID1.visibility = View.GONE
        tvRap1.visibility = View.GONE
        tvCarat1.visibility = View.GONE
        tvAddionalCost1.visibility = View.GONE
        tvTotalCost1.visibility = View.GONE
        tvDiscount1.visibility = View.GONE
        totalDiscountLt.visibility = View.GONE
        tvOfferTotal1.visibility = View.GONE
        totalLabelView.visibility = View.GONE
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        showExitDialog(getString(R.string.server_errror), false)
        System.out.println("BidRequestDetailsActivity.onFailure " + t?.message)
    }

    /**
     * Every action is ignored while offline. Cancelling asks for confirmation and checks
     * connectivity again on confirm. It then sends the first offer's id, and the reply reaches
     * onSuccess as CANCEL_BID_API.
     */
    override fun onClick(v: View?) {
        if (isOnline()) {
            when (v?.id) {
                R.id.btnCancelBid -> {
                    Utility.alertDialog(this, true,
                        getString(R.string.comfirm_bid_cancel),
                        object : DialogListener {
                            override fun onDialogPositiveClick(di: DialogInterface, i: Int) {
                                if (isOnline()) {
                                    showProgress()
                                    DataManager.getInstance().cancelBid(
                                        API_TAG.CANCEL_BID_API,
                                        bidRequestList[0].offerID,
                                        this@BidRequestDetailsActivity
                                    )
                                }
                            }
                        })
                }
                // This button always refers to the first offer and acts only when that offer is
                // under negotiation.
                R.id.btnViewNegotiation -> {
                    if (bidRequestList[0].isUnderNegotiation) {
                        launchNegotiationScreen(
                            bidRequestList[0].offerPairType,
                            bidRequestList[0].offerID
                        )
                    }
                }
                // This button uses the second offer when present and the first otherwise. That is
                // the same item setRequestDetails puts in the "2" views.
                R.id.btnNegotiation2 -> {
                    var requestDetail =
                        if (bidRequestList.size > 1) bidRequestList[1] else bidRequestList[0]
                    if (requestDetail.isUnderNegotiation) {
                        requestDetail =
                            if (bidRequestList.size > 1) bidRequestList[1] else bidRequestList[0]
                        launchNegotiationScreen(
                            requestDetail.offerPairType,
                            if (bidRequestList.size > 1) bidRequestList[1].offerID else bidRequestList[0].offerID
                        )
                    }
                }
            }
        }
    }

    /**
     * Request code 1009 is what onActivityResult checks before reloading.
     */
    private fun launchNegotiationScreen(pairType: String?, offerId: String?) {
        val intent = Intent(this, NegotiationActivity::class.java)
        intent.putExtra("OFFER_ID", offerId)
        intent.putExtra("FROM_INVENTORY", 0)
        intent.putExtra("OFFER_PAIR_TYPE", pairType)
        startActivityForResult(intent, 1009)
    }

    /**
     * The text is built as status plus " (updatedBy)" when updatedBy is non-empty. For status
     * "Pending" and updatedBy "Admin", it gives "Pending (Admin)": characters 0 to 7 get
     * colorPrimary and characters 7 to 15 get grey_font.
     */
    private fun statusText(status: String?, updatedBy: String?): Spannable {
        val text = ("${status}" +
                "${if (updatedBy.isNullOrEmpty()) "" else " (${updatedBy})"}")
        val string = SpannableString(text)
        string.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            ),
            0,
            status!!.length,
            0
        )
        if (!updatedBy.isNullOrEmpty()) {
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.grey_font
                    )
                ),
                status!!.length,
                string.length,
                0
            )
        }
        return string
    }

    /**
     * This always finishes with RESULT_OK without calling super, passing statusUpdated so the
     * listing knows whether to reload.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(BidOrderListingFragment.REFRESH_LIST, statusUpdated)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * This reloads only for request 1009 with RESULT_OK and REFRESH_LIST true. It does not set
     * statusUpdated, so that reload alone does not tell the listing to refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return

        if (requestCode == 1009 &&
            resultCode == RESULT_OK
        ) {
            if (data.getBooleanExtra("REFRESH_LIST", false)) {
                getRequestDetails()
            }
        }
    }

    /**
     * A non-blank pairId opens pair details with TSCAT_ID and PAIR_ID. Otherwise single stone
     * details open with TSCAT_ID and OWNERSHIP_ID, and the action argument is not used.
     */
    override fun onAdapterItemClick(position: Int, data: BidRequestDetail, action: String) {
        println("position = [${position}], data = [${data}], action = [${action}]")
        val intent: Intent
        if (!data.pairId.isNullOrBlank()) {
            intent = Intent(this, PairDetailsActivity::class.java)
            intent.putExtra("TSCAT_ID", data.tscatId)
            intent.putExtra("PAIR_ID", data.pairId)
        } else {
            intent = Intent(this, StoneDetailsActivity::class.java)
            intent.putExtra("TSCAT_ID", data.tscatId)
            intent.putExtra("OWNERSHIP_ID", data.ownershipId)
        }
        startActivity(intent)
    }
}
