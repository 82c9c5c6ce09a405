/*
 * Shows a buy-order form for the stone whose "oprodId" comes in the launching intent, then places
 * a memo buy order for it. onCreate requests the form, and onSuccess dispatches each reply by its
 * API_TAG. A form reply stores buyFormData and fills the views. The place-order click checks the
 * terms box, then sends ids read from buyFormData. A successful order returns RESULT_OK and closes
 * the screen.
 */
package uni.diamonds.ui.orders.buy_order.buy_order_detail

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.View

import kotlinx.android.synthetic.main.activity_buy_memo_order_stone.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.order.BuyOrderForm
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.utils.constants.API_TAG

class BuyMemoOrderActivity : BaseActivity(), ResponseHandler {

    /**
     * Set only by a successful BUY_ORDER_FORM reply; placeBuyOrder and the additional-cost tap
     * read it, so before the form loads they see null.
     */
    var buyFormData : BuyOrderForm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_memo_order_stone)
        val oprodId : String = intent.getStringExtra("oprodId")
        buyOrderForm(oprodId)
    }

    private fun buyOrderForm(oprodId : String) {
        // When offline, no request is sent and no progress or message is shown by this method.
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().buyOrderForm(API_TAG.BUY_ORDER_FORM,oprodId,
                this)

        }
    }

    private fun placeBuyOrder() {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().placeMemoBuyOrder(API_TAG.PLACE_MEMO_BUY_ORDER,buyFormData?.oprodId,buyFormData?.oprodOrderId,
                this)

        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        hideProgress()
        when (tag) {
            API_TAG.BUY_ORDER_FORM -> {
                // A status of "1" stores and displays the form, any other status shows the
                // server's msg in an exit dialog, and a missing body shows a generic error.
                val baseResponse = response?.body() as BaseResponse<BuyOrderForm?>?
                if (baseResponse != null) {
                    if (baseResponse.status == "1") {
                        this.buyFormData = baseResponse.data
                        setDetails(buyFormData)
                    } else {
                        showExitDialog(baseResponse.msg, false)
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true)
                }
            }
            API_TAG.PLACE_MEMO_BUY_ORDER -> {
                val baseResponse = response?.body() as BaseResponse<*>?

                if (baseResponse != null) {
                    if (baseResponse.status == "1") {
                        showToast(baseResponse.msg)
                        // RESULT_OK lets the calling screen know the order went through before
                        // this one finishes.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        showDialog(baseResponse.msg, true)
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true)
                }
            }
        }
    }

    private fun setDetails(buyOrderForm: BuyOrderForm?) {
        // The details container is made visible only once form data has arrived.
        rlParent.visibility = View.VISIBLE
        tvRapPercentage.text = buyOrderForm?.rapPercent
        tvAdditionalCost.text = buyOrderForm?.additional
        tvCaratPrice.text = buyOrderForm?.caratPrice
        tvDiscount.text = buyOrderForm?.discount
        tvPaymentMethod.text = buyOrderForm?.paymentType
        tvPaymentDesc.text = buyOrderForm?.paymentTypeDetail
        tvDiamond.text = buyOrderForm?.totalPrice
        tvTotalPrice.text = buyOrderForm?.netAmount
        tvOrderId.text = getString(R.string.convert_memo_text) + " " + buyOrderForm?.displayOrderId
        // termText is rendered as HTML; the LinkMovementMethod is what makes its links respond to
        // taps.
        tvTermsConditions.text = Html.fromHtml(buyOrderForm?.termText)
        tvTermsConditions.linksClickable = true
        tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // Every request failure, whichever tag, clears the progress and shows the same
        // server-error exit dialog.
        hideProgress()
        showExitDialog(getString(R.string.server_errror),false)
        println("BuyOrderDetailsActivity.onFailure " + t?.message)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Hides the cart, search, calculator and favourite actions on this screen.
        menu.findItem(R.id.actionCart).isVisible = false
        menu.findItem(R.id.actionSearch).isVisible = false
        menu.findItem(R.id.actionCalculator).isVisible = false
        menu.findItem(R.id.actionFav).isVisible = false
        return true
    }

    // Click handler bound from the layout
    fun onClick(view: View) {
        when (view.id) {
            R.id.flPlaceOrder -> {
                // The order is only sent once the terms checkbox is ticked; otherwise a dialog
                // asks the user to accept.
                if (!cbBidTerms.isChecked) {
                    showDialog(getString(R.string.msg_accept_tnc), true)
                    return
                }
                placeBuyOrder()
            }
            R.id.tvLblAdditionalCost -> {
                // The additional-cost explanation is shown only after the form has loaded.
                if (buyFormData != null)
                    showToast(buyFormData?.additionalCostInfoText)
            }
        }
    }
}
