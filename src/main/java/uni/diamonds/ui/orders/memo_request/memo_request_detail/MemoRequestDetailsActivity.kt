/*
 * Shows the details of one memo request and lets the user cancel it or open negotiation and stone
 * screens. onCreate calls getRequestDetails, which asks DataManager for the offer named by the
 * OFFER_ID and OFFER_GROUP extras. The result arrives in onSuccess, which stores bidRequestList
 * and calls setRequestDetails to fill one or two stone columns and start the auto-reject
 * countdown. A confirmed cancel, or a countdown that reaches zero, sets statusUpdated and fetches
 * again. onBackPressed hands statusUpdated back to the caller so it can refresh its list.
 */
package uni.diamonds.ui.orders.memo_request.memo_request_detail

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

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

/**
 * Gets network results through ResponseHandler, taps through OnClickListener and stone row taps
 * from MemoStoneAdapter through GenericAdapterCallback.
 */
class MemoRequestDetailsActivity : BaseActivity(), ResponseHandler,
    View.OnClickListener, GenericAdapterCallback<BidRequestDetail> {
    /**
     * Keys for the intent extras that getRequestDetails reads.
     */
    companion object {
        const val OFFER_ID = "OFFER_ID"
        const val OFFER_GROUP = "OFFER_GROUP"
    }

    /**
     * Set only by a successful MEMO_REQUEST_DETAILS_API response. Every method that reads it
     * assumes that response has arrived and that the list holds at least one entry.
     */
    private lateinit var bidRequestList: List<BidRequestDetail>
    /**
     * Becomes true after a cancel succeeds or the countdown ends, and is returned as REFRESH_LIST
     * in onBackPressed.
     */
    var statusUpdated: Boolean = false;
    /**
     * Holds at most one running countdown. It is cancelled before each re-render and in onDestroy,
     * so an old timer can't keep ticking into these views or fetch again.
     */
    private var bidTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bid_request_details)
        findViewById<TextView>(R.id.txtHeading).text =
            getString(R.string.title_memo_details)
        // The content root clRoot is made visible only at the end of setRequestDetails, so the
        // screen stays blank until the first successful response.
        getRequestDetails()
    }

    fun getRequestDetails() {
        // When offline, no request is sent and no progress indicator is shown.
        if (!isOnline()) return
        showProgress()
        DataManager.getInstance()
            .getMemoRequestDetails(
                API_TAG.MEMO_REQUEST_DETAILS_API,
                intent.getStringExtra(OFFER_ID),
                intent.extras?.getString(OFFER_GROUP, ""),
                this
            )
    }

    override fun onSuccess(tag: API_TAG?, response: Response<Any?>?) {
        hideProgress()
        // A null response or a null body leads to the generic "something wrong" dialog below.
        val response = response?.body() as BaseResponse<*>?
        if (response != null) {
            // Only status "1" counts as success; any other status shows the server's msg in the
            // exit dialog.
            if (response.status == "1") {
                when (tag) {
                    API_TAG.MEMO_REQUEST_DETAILS_API -> {
                        bidRequestList = response.data as List<BidRequestDetail>
                        setUpBadge()
                        setRequestDetails()

                    }
                    API_TAG.CANCEL_BID_API -> {
                        // Fetches again after a cancel so that the status, the countdown and the
                        // cancel button show the new state.
                        statusUpdated = true
                        getRequestDetails()
                    }
                    else -> {

                    }
                }
            } else {
                showExitDialog(response.msg, true)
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
        // The timer is stopped before the activity is torn down, so onFinish cannot call
        // getRequestDetails on a destroyed screen.
        bidTimer?.cancel()
        bidTimer = null
        super.onDestroy()
    }

    private fun setRequestDetails() {
        // Starts as the first entry; in the two-entry case it is switched to the second entry for
        // column 2.
        var bidRequest = bidRequestList[0]
        bidTimer?.cancel()
        bidTimer = null
        // offerAutoRejectTime is read as a count of seconds, and only a positive value starts a
        // countdown. For example, "90" gives a 90 000 ms timer.
        if (bidRequest.offerAutoRejectTime != null) {
            if (bidRequest.offerAutoRejectTime!!.toLong() > 0) {
                initBidTimer(bidRequest.offerAutoRejectTime!!.toLong())
            }
        }

        findViewById<TextView>(R.id.tvOfferDate).text = bidRequest.offerAddedOn

        findViewById<RecyclerView>(R.id.rvBidStone).adapter =
            MemoStoneAdapter(this, bidRequestList, this)
        // The status icon for column 1 comes from the first entry; it is worked out again for the
        // second entry further down.
        var drawable: Drawable? = null
        if (bidRequest.isUnderNegotiation)
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_under_negotiation)

        // With two entries, the first fills column 1 and the second fills column 2. With one
        // entry, column 1 is hidden and that entry fills column 2.
        if (bidRequestList.size > 1) {
            findViewById<TextView>(R.id.tvOfferID1).text = bidRequest.offerID
            findViewById<TextView>(R.id.tvStone1).text = bidRequest.stoneId
            findViewById<TextView>(R.id.tvStatus1).text = statusText(
                bidRequest.offerStatus,
                bidRequest.offerStatusUpdatedBy
            )
            // Column 1 puts the icon on the left, while column 2 puts it on the right.
            findViewById<TextView>(R.id.tvStatus1).setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
            findViewById<TextView>(R.id.tvLabID1).text = bidRequest.productLabCertificateNumber
            findViewById<TextView>(R.id.tvRap1).text = bidRequest.offerRapnetPercentage
            findViewById<TextView>(R.id.tvCarat1).text = bidRequest.offerCaratPrice
            findViewById<TextView>(R.id.tvAddionalCost1).text = bidRequest.offerAdditionalCharged
            findViewById<TextView>(R.id.tvTotalCost1).text = bidRequest.offer_total_with_additional_amount
            findViewById<TextView>(R.id.tvDiscount1).text = bidRequest.discount
            findViewById<TextView>(R.id.tvOfferTotal1).text = bidRequest.offerTotalPrice
            findViewById<LinearLayout>(R.id.discountLt).visibility = View.GONE
            bidRequest = bidRequestList[1]
            drawable = null
            if (bidRequest.isUnderNegotiation)
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_under_negotiation)

        } else {
            hideStone1Labels()
        }

        findViewById<TextView>(R.id.tvOfferID2).text = bidRequest.offerID

        findViewById<TextView>(R.id.tvStone2).text = bidRequest.stoneId
        findViewById<TextView>(R.id.tvStatus2).text = statusText(
            bidRequest.offerStatus,
            bidRequest.offerStatusUpdatedBy
        )
        findViewById<TextView>(R.id.tvStatus2).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        findViewById<TextView>(R.id.tvLabID2).text = bidRequest.productLabCertificateNumber
        findViewById<TextView>(R.id.tvRap2).text = bidRequest.offerRapnetPercentage
        findViewById<TextView>(R.id.tvCarat2).text = bidRequest.offerCaratPrice
        findViewById<TextView>(R.id.tvAddionalCost2).text = bidRequest.offerAdditionalCharged
        findViewById<TextView>(R.id.tvTotalCost2).text =
            bidRequest.offer_total_with_additional_amount
        findViewById<TextView>(R.id.tvOfferTotal2).text = bidRequest.offerTotalPrice

        findViewById<TextView>(R.id.tvInspectionDate2).text = bidRequest.offerInspectionDate
        findViewById<TextView>(R.id.tvInspectionTime2).text = bidRequest.offerInspectionTime
        findViewById<TextView>(R.id.tvInspectionLoc2).text = bidRequest.offerInspectionLocation

        // The inspection block shows only when there is an inspection date; the total discount row
        // shows only when total_discount is non-empty.
        findViewById<LinearLayout>(R.id.llInspection).visibility =
            if (bidRequest.offerInspectionDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvTotalDiscount).visibility =
            if (bidRequest.total_discount.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvTotalDiscount).text =
            bidRequest.total_discount
        findViewById<TextView>(R.id.tvNetAmount).text = bidRequest.offer_net_amount
        manageActionVisibility()
        println("bidRequest.offerCaratPrice ${bidRequest.offerCaratPrice}")
        // These row checks always read the first entry, whichever entry column 2 shows. They only
        // ever set VISIBLE, so no row is hidden here. This runs after hideStone1Labels, so a
        // non-empty stoneId shows stoneIdLT again in the single-entry case.
        if (bidRequestList[0].productLabCertificateNumber.isNotEmpty()) findViewById<LinearLayout>(
            R.id.labLT
        ).visibility =
            View.VISIBLE
        if (bidRequestList[0].offerCaratPrice.isNotEmpty()) findViewById<LinearLayout>(R.id.ctLT).visibility =
            View.VISIBLE
        if (bidRequestList[0].offerID.isNotEmpty()) findViewById<LinearLayout>(R.id.offerIdLT).visibility =
            View.VISIBLE
        if (bidRequestList[0].stoneId.isNotEmpty()) findViewById<LinearLayout>(R.id.stoneIdLT).visibility =
            View.VISIBLE
        if (bidRequestList[0].offerRapnetPercentage.isNotEmpty()) findViewById<LinearLayout>(R.id.rapLT).visibility =
            View.VISIBLE
        if (bidRequestList[0].offerAdditionalCharged.isNotEmpty()) findViewById<LinearLayout>(R.id.addCostLT).visibility =
            View.VISIBLE
        if (bidRequestList[0].offerStatus.isNotEmpty()) findViewById<LinearLayout>(R.id.statusLT).visibility =
            View.VISIBLE
        if (bidRequestList[0].offerTotalPrice.isNotEmpty()) findViewById<LinearLayout>(R.id.offerTotalLT).visibility =
            View.VISIBLE
        findViewById<NestedScrollView>(R.id.clRoot).visibility = View.VISIBLE
    }

    /**
     * timeInSec is converted to milliseconds, and the timer ticks once a second. For example, 90
     * gives 90 ticks, and each tick writes the remaining time formatted by
     * Utility.getDurationBreakdown.
     */
    private fun initBidTimer(timeInSec: Long) {
        bidTimer?.cancel()
        bidTimer = object : CountDownTimer(timeInSec * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tvBidTimer).text =
                    Utility.getDurationBreakdown(millisUntilFinished)
            }

            override fun onFinish() {
                // When time runs out, the offer is marked as changed and fetched again.
                // setRequestDetails then starts a new timer only if the server still returns a
                // positive time.
                statusUpdated = true
                getRequestDetails()
            }
        }.start()
    }

    private fun manageActionVisibility() {
        val bidRequest = bidRequestList[0]
        // The cancel button shows only when allowedActions equals "-1"; any other value, including
        // null, hides it.
        findViewById<Button>(R.id.btnCancelBid).visibility =
            if (bidRequest.allowedActions != "-1") View.GONE else View.VISIBLE
    }

    /**
     * Used only when the request has a single entry, where column 1 and its summary rows have
     * nothing to show.
     */
    private fun hideStone1Labels() {
        findViewById<LinearLayout>(R.id.stoneIdLT).visibility = View.GONE
        findViewById<TextView>(R.id.tvOfferID1).visibility = View.GONE
        findViewById<TextView>(R.id.tvStone1).visibility = View.GONE
        findViewById<TextView>(R.id.tvStatus1).visibility = View.GONE
        findViewById<TextView>(R.id.tvLabID1).visibility = View.GONE
        findViewById<TextView>(R.id.tvRap1).visibility = View.GONE
        findViewById<TextView>(R.id.tvCarat1).visibility = View.GONE
        findViewById<TextView>(R.id.tvAddionalCost1).visibility = View.GONE
        findViewById<TextView>(R.id.tvTotalCost1).visibility = View.GONE
        findViewById<TextView>(R.id.tvDiscount1).visibility = View.GONE
        findViewById<TextView>(R.id.tvOfferTotal1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.totalDiscountLt).visibility = View.GONE
        findViewById<TextView>(R.id.totalLabelView).visibility = View.GONE
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        // Unlike the failure dialogs in onSuccess, this one passes false as its second argument.
        showExitDialog(getString(R.string.server_errror), false)
        println("BidRequestDetailsActivity.onFailure ${t?.message}")
    }

    override fun onClick(v: View?) {
        // Every click is ignored while offline, including the cancel confirmation flow.
        if (!isOnline()) return
        when (v?.id) {
            R.id.btnCancelBid -> {
                Utility.alertDialog(this, true,
                    getString(R.string.comfirm_bid_cancel),
                    object : DialogListener {
                        override fun onDialogPositiveClick(
                            di: DialogInterface,
                            i: Int
                        ) {
                            // Connectivity is checked again on confirm, because it may have
                            // dropped while the dialog was open.
                            if (isOnline()) {
                                showProgress()
                                DataManager.getInstance()
                                    .cancelBid(
                                        API_TAG.CANCEL_BID_API,
                                        bidRequestList[0].offerID,
                                        this@MemoRequestDetailsActivity
                                    )
                            }
                        }
                    })
            }
            R.id.tvContactNegotiation -> {
                // The first column's link opens negotiation only when the first entry is under
                // negotiation.
                if (bidRequestList[0].isUnderNegotiation) {
                    val offerPairType = bidRequestList[0].offerPairType
                    launchNegotiationScreen(offerPairType, bidRequestList[0].offerID)
                }
            }
            R.id.tvContactNegotiation2 -> {
                // Picks the entry shown in column 2 with the same rule as setRequestDetails: the
                // second entry when there are two, otherwise the only one. The later reassignments
                // pick that same element again.
                var bidRequest: BidRequestDetail =
                    if (bidRequestList.size > 1) bidRequestList[1] else bidRequestList[0]
                if (bidRequest.isUnderNegotiation) {
                    bidRequest = if (bidRequestList.size > 1) bidRequestList[1] else bidRequestList[0]
                    val offerPairType = bidRequest.offerPairType
                    bidRequest = if (bidRequestList.size > 1) bidRequestList[1] else bidRequestList[0]
                    launchNegotiationScreen(offerPairType, bidRequest.offerID)
                }
            }
        }
    }

    private fun launchNegotiationScreen(pairType: String?, offerID: String?) {
        val iNegotiate = Intent(this, NegotiationActivity::class.java)
        iNegotiate.putExtra("OFFER_ID", offerID)
        iNegotiate.putExtra("FROM_INVENTORY", 0)
        iNegotiate.putExtra("OFFER_PAIR_TYPE", pairType)
        // Request code 1009 is the one that onActivityResult checks before fetching again.
        startActivityForResult(iNegotiate, 1009)
    }

    /**
     * Builds "status (updatedBy)" with the status in the primary colour and the suffix in grey.
     * For example, "Pending" and "Admin" give "Pending (Admin)", with [0,7) in the primary colour
     * and [7,15) in grey. A null or empty updatedBy gives the bare status in the primary colour.
     */
    private fun statusText(status: String, updatedBy: String?): Spannable {
        val strComplete =
            status + if (updatedBy.isNullOrEmpty()) "" else
                " ($updatedBy)"
        val spannable: Spannable = SpannableString(strComplete)

        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            ), 0, status.length, 0
        )

        if (!updatedBy.isNullOrEmpty()) {
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this, R.color.grey_font
                    )
                ), status.length,
                spannable.length, 0
            )
        }
        return spannable
    }

    override fun onBackPressed() {
        val ibundle = Intent()
        // Back always returns RESULT_OK and carries statusUpdated, so the caller decides whether
        // to reload. The activity ends through finish() rather than the default back handling.
        ibundle.putExtra(
            BidOrderListingFragment.REFRESH_LIST,
            statusUpdated
        )
        setResult(RESULT_OK, ibundle)
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Fetches again only when the negotiation screen returns RESULT_OK with REFRESH_LIST set
        // to true. This path does not set statusUpdated.
        if (data != null)
            if (requestCode == 1009 && resultCode == RESULT_OK)
                if (data.getBooleanExtra("REFRESH_LIST", false))
                    getRequestDetails()
    }

    override fun onAdapterItemClick(
        position: Int,
        data: BidRequestDetail,
        action: String
    ) {
        println("position = [${position}], data = [${data}], action = [${action}]")

        val intent: Intent

        // A blank or null pairId opens single-stone details with TSCAT_ID and OWNERSHIP_ID.
        // Otherwise, pair details opens with TSCAT_ID and PAIR_ID. The action argument is only
        // logged.
        if (data.pairId.isNullOrBlank()) {
            intent = Intent(this, StoneDetailsActivity::class.java)
            intent.putExtra("TSCAT_ID", data.tscatId)
            intent.putExtra("OWNERSHIP_ID", data.ownershipId)

        } else {
            intent = Intent(this, PairDetailsActivity::class.java)
            intent.putExtra("TSCAT_ID", data.tscatId)
            intent.putExtra("PAIR_ID", data.pairId)
        }
        startActivity(intent)
    }
}
