/*
 * Shows the negotiation history for one bid offer or a pair of offers, and lets the user edit and
 * send a counter-offer or accept or reject the bid. onCreate starts a history request. onSuccess
 * stores the returned offer details, fills the views and wires the keyboard calculator. Every
 * successful send, accept or reject runs the same history request again. The editable figures live
 * in the shared offerDetails list: the keyboard listener parses a field, the conversion helpers
 * rewrite the matching OfferDetails fields, and setFormattedPrice redraws the fields from them;
 * sendOffer posts those stored figures.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details.negotiation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText

import kotlinx.android.synthetic.main.activity_negotiation.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.bid_negotiation.BidNegotiation
import uni.diamonds.data.remote.model.bid_negotiation.OfferDetails
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.utils.DecimalDigitsInputFilter
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.KeyboardConstraintLayout
import uni.diamonds.utils.Utility
import uni.diamonds.utils.Utility.roundOffToFloat
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.constants.API_TAG.ACCEPT_REJECT_BID_OFFER
import uni.diamonds.utils.constants.API_TAG.NEGOTIATION_HISTORY
import uni.diamonds.utils.constants.API_TAG.SEND_NEGOTIATION_OFFER

/**
 * Acts as its own ResponseHandler for all three requests and as the DialogListener for the accept
 * and reject confirmations.
 */
class NegotiationActivity : BaseActivity(), ResponseHandler, View.OnClickListener, DialogListener {

  /**
   * Filled only by a successful history response; index 0 is the first stone and index 1, when
   * present, the second. The conversion helpers change these objects in place.
   */
  private lateinit var offerDetails: List<OfferDetails>
  /**
   * Chooses accept or reject in onDialogPositiveClick; each button sets it just before its
   * confirmation dialog opens.
   */
  private var bidActionAccept: Boolean = false
  /**
   * Message from the last history response, shown in the accept popup.
   */
  var acceptMsg: String = ""
  /**
   * Becomes true after any successful send, accept or reject and is returned to the caller under
   * REFRESH_LIST.
   */
  private var isOfferSent: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_negotiation)
    fetchNegotiationData()
  }

  /**
   * Checks only that the fields are non-empty, not that they parse. Returns false until the
   * history has loaded, because reading the lateinit list earlier would throw.
   */
  private fun validateOffer(): Boolean {
    if (!::offerDetails.isInitialized) return false
    var isOfferValid: Boolean
    isOfferValid =
        !(TextUtils.isEmpty(etCt1.text.toString()) || TextUtils.isEmpty(etTotalPrice1.text.toString()) || TextUtils.isEmpty(
            etRap1.text.toString()))

    // The second stone's fields count only when a second offer exists.
    if (offerDetails.size > 1) {
      isOfferValid = isOfferValid && !(TextUtils.isEmpty(etCt2.text.toString()) || TextUtils.isEmpty(
          etTotalPrice2.text.toString()) || TextUtils.isEmpty(etRap2.text.toString()))
    }

    return isOfferValid
  }

  /**
   * Posts the figures stored in offerDetails, not the field text, so an edit reaches the request
   * only after the keyboard listener has written it into the model. When offline, nothing is shown
   * or sent.
   */
  private fun sendOffer() {
    if (isOnline()) {
      showProgress()
      val paramMap = HashMap<String, Any?>()
      val offerDetail1 = offerDetails[0]
      paramMap["offer_pair_type"] = intent.extras?.getString(OFFER_PAIR_TYPE, "0")!!
      paramMap["offer_carat_price"] = offerDetail1.currentCaratPrice
      paramMap["offer_rapnet_percentage"] = offerDetail1.currentRapnet
      paramMap["offer_total_price"] = offerDetail1.currentTotalPrice
      paramMap["offer_id"] = offerDetail1.offerId

      if (offerDetails.size > 1) {
        val offerDetail2 = offerDetails[1]
        paramMap["offer_carat_price2"] = offerDetail2.currentCaratPrice
        paramMap["offer_rapnet_percentage2"] = offerDetail2.currentRapnet
        paramMap["offer_total_price2"] = offerDetail2.currentTotalPrice
        paramMap["offer_id2"] = offerDetail2.offerId
      }
      DataManager.getInstance().sendBidNegotiationOffer(SEND_NEGOTIATION_OFFER, paramMap, this)
    }
  }

  /**
   * Requests the history with the ids from the launching intent; the pair type defaults to "0" and
   * the inventory flag to 0.
   */
  private fun fetchNegotiationData() {
    showProgress()
    val paramMap = HashMap<String, Any?>()
    paramMap["offerId"] = intent.getStringExtra(OFFER_ID)
    paramMap["offerPairType"] = intent?.extras?.getString(OFFER_PAIR_TYPE, "0")
    paramMap["fromInventory"] = intent.getIntExtra(FROM_INVENTORY, 0)
    DataManager.getInstance().bidNegotiationHistory(NEGOTIATION_HISTORY, paramMap, this)
  }

  /**
   * Casts the body to BaseResponse without a check. A status of "1" means success; any other
   * status shows the server message in a dialog.
   */
  override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
    hideProgress()
    val baseResponse = response?.body() as BaseResponse<Any>
    if (baseResponse.status == "1") {
      when (tag) {
        NEGOTIATION_HISTORY -> {
          // Replaces offerDetails with fresh objects, so any unsent local edits are dropped.
          offerDetails = (baseResponse.data as BidNegotiation).offerDetails
          acceptMsg = (baseResponse.data as BidNegotiation).acceptMsg
          setupNegotiationView(baseResponse.data as BidNegotiation)
          initBidCalc()
          setUpBadge()
        }
        ACCEPT_REJECT_BID_OFFER,
        SEND_NEGOTIATION_OFFER -> {
          // Both actions reload the history afterwards, so the list and the offer fields show the
          // server's new state.
          isOfferSent = true
          showToast(baseResponse.msg)
          fetchNegotiationData()
        }
      }
    } else {
      showDialog(baseResponse.msg, true)
    }
  }

  private fun setupNegotiationView(bidNegotiation: BidNegotiation) {
    // Scrolls to the last history entry so the newest round is in view.
    rvNegotiationHistory.adapter = NegotiationHistoryAdapter(this, bidNegotiation.negaotiationArray)
    rvNegotiationHistory.scrollToPosition(bidNegotiation.negaotiationArray.size - 1)
    // The first offer decides whether the calculator shows, and the accept/reject row always
    // starts hidden.
    clOffer.visibility = if (bidNegotiation.offerDetails[0].hideCalc()) GONE else VISIBLE
    llBidActions.visibility = GONE

    val offerDetail1 = bidNegotiation.offerDetails[0]
    tvStone1Info.text = offerDetail1.stoneInfo
    tilRap1.visibility = if (offerDetail1.displayRap()) VISIBLE else GONE
    setFormattedPrice(true)

    // The second stone's row is shown only for exactly two offers; otherwise it keeps its layout
    // default.
    if (bidNegotiation.offerDetails.size == 2) {
      val offerDetail2 = bidNegotiation.offerDetails[1]
      ll2.visibility = VISIBLE
      tilRap2.visibility = if (offerDetail2.displayRap()) VISIBLE else GONE
      tvStone2Info.visibility = VISIBLE
      tvStone2Info.text = offerDetail2.stoneInfo
      setFormattedPrice(false)
    }
  }

  /**
   * Logs the error message and shows a generic server error dialog.
   */
  override fun onFailure(tag: API_TAG?, t: Throwable?) {
    hideProgress()
    println("t.message = ${t?.message}")
    showDialog(getString(R.string.server_errror), true)
  }

  /**
   * Registers all six fields, including the second stone's, with the calculator layout, then turns
   * the input filter on.
   */
  private fun initBidCalc() {
    val editTextList = arrayListOf<EditText>()

    editTextList.add(etCt1)
    editTextList.add(etRap1)
    editTextList.add(etTotalPrice1)
    editTextList.add(etCt2)
    editTextList.add(etRap2)
    editTextList.add(etTotalPrice2)

    clOffer.setKeyboardListener(
        editTextList,
        object : KeyboardConstraintLayout.KeyboardListener {
          override fun onKeyboardVisibility(
            keyboardViewId: Int,
            editTextValue: String,
            keyboardHidden: Boolean
          ) {
            // Acts only when the listener reports keyboardHidden as false and the field has text;
            // a number that fails to parse returns silently.
            if (!keyboardHidden) {
              if (editTextValue.isNotEmpty()) {
                // The fields show the formatted figures setFormattedPrice wrote ("$9,500.00",
                // "-30.69%"), so the number is read without the currency sign, commas and "%".
                val editTextValueInDouble: Double = editTextValue.replace(Regex("[$,%]"), "").toDoubleOrNull() ?: return
                // Each branch clears focus and compares the rounded input with the stored figure.
                // It then recomputes the other two figures through the helpers, which write into
                // the OfferDetails, and redraws that stone's fields from the model.
                when (keyboardViewId) {
                  R.id.etCt1 -> {
                    etCt1.clearFocus()
                    val offerDetail = offerDetails[0]
                    val newCarat = roundOffToFloat(editTextValueInDouble)
                    if (newCarat != offerDetail.currentCaratPrice) {
                      // Rapnet comes from the new carat price, then the total is carat price times
                      // weight; for example carat 7000 and weight 1.5 give a total of 10500.
                      val newRap = caratToRapnet(newCarat, offerDetail)
                      val totalPrice = Utility.currencyFormatter(rapnetToTotalPrice(newCarat, offerDetail))
                    }

                    // Redraws from the model, so the figures the helpers stored appear in the
                    // fields.
                    setFormattedPrice(true)
                  }
                  R.id.etCt2 -> {
                    etCt2.clearFocus()
                    val offerDetail = offerDetails[1]
                    val newCarat = roundOffToFloat(editTextValueInDouble)
                    if (newCarat != offerDetail.currentCaratPrice) {
                      etRap2.setText(caratToRapnet(newCarat, offerDetail))
                      etTotalPrice2.setText(
                          Utility.currencyFormatter(rapnetToTotalPrice(newCarat, offerDetail))
                      )
                    }

                    setFormattedPrice(false)
                  }
                  R.id.etRap1 -> {
                    val offerDetail = offerDetails[0]
                    etRap1.clearFocus()
                    val newRap = roundOffToFloat(editTextValueInDouble)
                    if (newRap != offerDetail.currentRapnet) {
                      // update carat, totalPrice
                      Utility.currencyFormatter(rapnetToCaratPrice(newRap, offerDetail))
                      // Reads currentCaratPrice, which rapnetToCaratPrice has just set, so this
                      // call must come after it.
                      Utility.currencyFormatter(rapnetToTotalPrice(offerDetail.currentCaratPrice!!, offerDetail))
                    }

                    setFormattedPrice(true)
                  }
                  R.id.etRap2 -> {
                    etRap2.clearFocus()
                    val offerDetail = offerDetails[1]
                    val newRap = roundOffToFloat(editTextValueInDouble)
                    if (newRap != offerDetail.currentRapnet) {
                      // update carat, totalPrice
                      etCt2.setText(Utility.currencyFormatter(rapnetToCaratPrice(newRap, offerDetail)))
                      etTotalPrice2.setText(
                          Utility.currencyFormatter(rapnetToTotalPrice(offerDetail.currentCaratPrice!!, offerDetail)))
                    }

                    setFormattedPrice(false)
                  }
                  R.id.etTotalPrice1 -> {
                    val offerDetail = offerDetails[0]
                    etTotalPrice1.clearFocus()
                    val newOfferTotalPrice = roundOffToFloat(editTextValueInDouble)
                    if (newOfferTotalPrice != offerDetail.currentTotalPrice) {
                      // update carat, rap
                      caratPriceFromTotalPrice(newOfferTotalPrice, offerDetail)
                      caratToRapnet(offerDetail.currentCaratPrice!!, offerDetail)
                    }

                    setFormattedPrice(true)
                  }
                  R.id.etTotalPrice2 -> {
                    etTotalPrice2.clearFocus()
                    val offerDetail = offerDetails[1]
                    val newOfferTotalPrice = roundOffToFloat(editTextValueInDouble)
                    if (newOfferTotalPrice != offerDetail.currentTotalPrice) {
                      // update carat, rap
                      etCt2.setText(
                          Utility.currencyFormatter(caratPriceFromTotalPrice(newOfferTotalPrice, offerDetail))
                      )
                      etRap2.setText(caratToRapnet(offerDetail.currentCaratPrice!!, offerDetail))
                    }

                    setFormattedPrice(false)
                  }
                }
              }
            }
          }
        }
    )

    // initializing Input Filters
    enableDisableInputFilter(true)
  }

  /**
   * One filter array is shared by all six fields; passing false removes every filter.
   */
  private fun enableDisableInputFilter(enable: Boolean) {
    val inputFilters: Array<InputFilter> =
      if (enable)
        arrayOf<InputFilter>(
            DecimalDigitsInputFilter(true, 7, 2)
        )
      else
        arrayOf<InputFilter>()

    etCt1.filters = inputFilters
    etCt2.filters = inputFilters
    etRap1.filters = inputFilters
    etRap2.filters = inputFilters
    etTotalPrice1.filters = inputFilters
    etTotalPrice2.filters = inputFilters
  }

  private fun setFormattedPrice(forStone1: Boolean) {
    // Filters are lifted while writing, so the formatted text with its currency sign, commas and
    // percent sign is set without passing through the decimal filter. They are restored
    // afterwards.
    enableDisableInputFilter(false)

    if (forStone1) {
      etCt1.setText(Utility.currencyFormatter(offerDetails[0].currentCaratPrice.toString()))
      etTotalPrice1.setText(Utility.currencyFormatter(offerDetails[0].currentTotalPrice.toString()))
      // Stone 1's rapnet is rounded before display, while stone 2's below is shown as stored.
      etRap1.setText(roundOffToFloat(offerDetails[0].currentRapnet!!).toString() + "%")
    } else {
      etCt2.setText(Utility.currencyFormatter(offerDetails[1].currentCaratPrice.toString()))
      etTotalPrice2.setText(Utility.currencyFormatter(offerDetails[1].currentTotalPrice.toString()))
      etRap2.setText(offerDetails[1].currentRapnet.toString() + "%")
    }

    enableDisableInputFilter(true)
  }

  /**
   * The carat price is the base price shifted by the rapnet percentage: base 10000 with -30 gives
   * 10000 × 0.7 = 7000, then rounded. Stores both values on the offer and returns the carat price
   * as text.
   */
  private fun rapnetToCaratPrice(rapPercentange: Double, offer: OfferDetails): String {
    offer.currentRapnet = rapPercentange
    offer.currentCaratPrice = roundOffToFloat(offer.offerBasePrice.toDouble() * (1 + rapPercentange / 100))
    return offer.currentCaratPrice.toString()
  }

  /**
   * Stores the carat price and sets the total to carat price times carat weight, returning the
   * total as text.
   */
  private fun rapnetToTotalPrice(caratPrice: Double, offer: OfferDetails): String {
    offer.currentCaratPrice = caratPrice
    offer.currentTotalPrice = roundOffToFloat(caratPrice * offer.caratWeight.toDouble())
    return offer.currentTotalPrice.toString()
  }

  /**
   * Rapnet is the percentage difference from the base price, negative below it: base 10000 and
   * carat 7000 give (10000 − 7000) × 100 / 10000 × −1 = −30. When displayRap is false, only the
   * carat price changes and the old rapnet is returned.
   */
  private fun caratToRapnet(caratPrice: Double, offer: OfferDetails): String {
    offer.currentCaratPrice = caratPrice

    if (offer.displayRap()) {
      offer.currentRapnet = roundOffToFloat((offer.offerBasePrice.toDouble() - caratPrice) * 100 / offer.offerBasePrice.toDouble() * -1)
    }
    return offer.currentRapnet.toString()
  }

  /**
   * Divides the total by carat weight, so 10500 over 1.5 gives 7000; a zero weight yields an
   * infinite or NaN double.
   */
  private fun caratPriceFromTotalPrice(totalPrice: Double, offer: OfferDetails): String {
    offer.currentTotalPrice = totalPrice
    offer.currentCaratPrice = roundOffToFloat(totalPrice / offer.caratWeight.toDouble())
    return offer.currentCaratPrice.toString()
  }

  /**
   * Always returns RESULT_OK, with REFRESH_LIST telling the caller whether any action succeeded.
   */
  override fun onBackPressed() {
    val returnIntent = Intent()
    returnIntent.putExtra(REFRESH_LIST, isOfferSent)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      // Accept and reject both confirm through this activity's onDialogPositiveClick, so the flag
      // must be set before the dialog opens.
      R.id.btnAccept -> {
        bidActionAccept = true
        Utility.showBidAcceptPopup(this, acceptMsg, this)
      }
      R.id.btnSendOffer -> {
        hideSoftKeyboard()

        if (validateOffer()) {
          // Send uses its own listener, so confirming it calls sendOffer rather than the
          // accept/reject request.
          Utility.alertDialog(this, true, getString(R.string.confirm_send_bid), object : DialogListener{
            override fun onDialogPositiveClick(d: DialogInterface?, which: Int) {
              sendOffer()
            }
          })
        } else {
          showDialog(getString(R.string.invalid_offer), true)
        }
      }
      // More and Cancel swap between the calculator and the accept/reject row.
      R.id.btnMore -> {
        clOffer.visibility = GONE
        llBidActions.visibility = VISIBLE
      }
      R.id.btnCancel -> {
        llBidActions.visibility = GONE
        clOffer.visibility = VISIBLE
      }
      R.id.btnReject -> {
        bidActionAccept = false

        Utility.alertDialog(this, true, getString(R.string.confirm_reject_bid), this)
      }
    }
  }

  /**
   * Sends accept or reject according to bidActionAccept, with the same offer id and pair type as
   * the history request.
   */
  override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
    showProgress()
    val paramMap = HashMap<String, Any?>()
    paramMap["offer_id"] = intent.getStringExtra(OFFER_ID)
    paramMap["offer_pair_type"] = intent?.extras?.getString(OFFER_PAIR_TYPE, "0")
    DataManager.getInstance().acceptRejectBid(ACCEPT_REJECT_BID_OFFER, bidActionAccept, paramMap, this)
  }

  /**
   * Keys for the intent extras read here and for the result extra.
   */
  companion object {
    const val OFFER_ID = "OFFER_ID"
    const val OFFER_PAIR_TYPE = "OFFER_PAIR_TYPE"
    const val REFRESH_LIST: String = "REFRESH_LIST"
    const val FROM_INVENTORY: String = "FROM_INVENTORY"
  }
}
