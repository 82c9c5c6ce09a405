/*
 * Runs the memo checkout for a basket of stones. onCreate wires the days field, init parses the
 * PAYMENT_PARAM JSON array and asks DataManager for the memo form, and onSuccess fills the summary
 * views from the returned MemoFormData. The user sets the days with the plus/minus buttons or by
 * typing, accepts the terms and places the order. That order goes back through onSuccess under
 * PLACE_BULK_MEMO_ORDER, and the result popup reports to onDialogPositiveClick. counter and
 * memoFormData are shared by the handlers, and memoFormData must be loaded before validation or
 * the stone-details sheet use it.
 */
package uni.diamonds.ui.share_basket

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.View
import androidx.databinding.DataBindingUtil
import org.json.JSONArray
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.DecryptUrl
import uni.diamonds.data.remote.model.bid_form.BidAfter
import uni.diamonds.data.remote.model.memo_form.MemoFormData
import uni.diamonds.data.remote.model.memo_form.PaymentForm
import uni.diamonds.databinding.ActivityMemoBasketPaymentBinding
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.bid_process.payment_stone_detail.StoneDetailsContainer
import uni.diamonds.ui.drawer.DrawerActivity
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class MemoBasketPaymentActivity : BaseActivity(), ResponseHandler, View.OnClickListener,
  DialogListener {

  private lateinit var binding: ActivityMemoBasketPaymentBinding

  var itemsArray: JSONArray? = null
  var decryptUrl: DecryptUrl? = null

  var bidFormParam: String? = null
  var memoFormData: MemoFormData? = null

  /**
   * Mirrors the number in txtDays both ways: typing updates it in onTextChanged, and the
   * plus/minus buttons write it back to the field, which fires onTextChanged again with the same
   * value.
   */
  var counter: Int = 0


  companion object {
    const val PAYMENT_PARAM: String = "PAYMENT_PARAM"
    const val PAYMENT_PARAM_FOR: String = "PAYMENT_PARAM_FOR"
    const val DECRYPT_DETAIL: String = "DECRYPT_DETAIL"
    const val MEMO_SINGLE_STONE: String = "BID_SINGLE_STONE"
    const val OWNERSHIP_ID: String = "OWNERSHIP_ID"
    const val PAYMENT_FOR_BID: Int = 1
    const val PAYMENT_FOR_BUY: Int = 2
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(
      this,
      R.layout.activity_memo_basket_payment
    )

    setSupportActionBar(findViewById(R.id.tbShareBasket))

    title = getString(R.string.memo)

    val actionBar = supportActionBar
    actionBar!!.setDisplayHomeAsUpEnabled(true)

    binding.txtDays.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


      }

      // An empty field resets counter to zero.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        if (s.toString().isNotEmpty()) {
          counter = s.toString().toInt()
        } else {
          counter = 0
        }
      }

    })

    // decryptUrl stays null when the extra is absent.
    if (intent.hasExtra(DECRYPT_DETAIL)) {
      decryptUrl = intent.getParcelableExtra(DECRYPT_DETAIL)
    }

    init()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)

    // Hides search, calculator, favourite and cart actions so they do not show on this screen.
    menu.findItem(R.id.actionSearch).isVisible = false
    menu.findItem(R.id.actionCalculator).isVisible = false
    menu.findItem(R.id.actionFav).isVisible = false
    menu.findItem(R.id.actionCart).isVisible = false

    return true
  }

  private fun init() {
    showProgress()
    try {
      this.bidFormParam = intent.getStringExtra(PAYMENT_PARAM)
      title = getString(R.string.memo)
      // If the extra is missing or is not a JSON array, this throws, and the catch hides the
      // progress, so no request is sent.
      itemsArray = JSONArray(bidFormParam)
      DataManager.getInstance()
        .getBasketMemoPopup(API_TAG.GET_BULK_MEMO_POPUP, itemsArray, this)
    } catch (e: Exception) {
      hideProgress()
      e.printStackTrace()
    }
  }

  override fun onSuccess(tag: API_TAG, response: Response<*>) {
    hideProgress()

    when (tag) {
      // All three tags are parsed as MemoFormData, though init only requests GET_BULK_MEMO_POPUP.
      API_TAG.GET_BULK_MEMO_POPUP, API_TAG.MEMO_FORM_PAIR_API,
      API_TAG.BUY_FORM_API -> {
        // A null body shows an exit dialog and stops before any view is touched.
        val data: BaseResponse<MemoFormData> = response.body() as BaseResponse<MemoFormData>? ?: run {
          showExitDialog(getString(R.string.something_wrong), true)
          return
        }

        // Status "1" fills the form, "4" shows the KYC popup with the returned data, and any other
        // status shows the server message in an exit dialog.
        if (data.status.equals("1", ignoreCase = true)) {
          // The non-KYC message is shown only when the flag is "1", and the form is still filled
          // after it.
          if (data.data.tscat_non_kyc_user_bid != null) {
            if (data.data.tscat_non_kyc_user_bid.equals("1", ignoreCase = true)) {
              showDialog(data.data.tscat_non_kyc_user_msg, true)
            }
          }

          this.memoFormData = data.data

          binding.tvTermsConditions.text =
            Html.fromHtml(memoFormData!!.paymentForm.termText)
          binding.tvTermsConditions.setLinksClickable(true)
          binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()

          // An empty rap percentage hides the whole rapnet row instead of showing a blank value.
          if (TextUtils.isEmpty(memoFormData!!.paymentForm.totalRapPercentage)) {
            binding.rlRapnet.setVisibility(View.GONE)
          } else {
            binding.tvRapPercentage.text = memoFormData!!.paymentForm.totalRapPercentage
          }
          binding.tvCaratPrice.text = memoFormData!!.paymentForm.totalCaratPrice
          binding.tvTotalPrice.text = memoFormData!!.paymentForm.totalPrice
          // The grand total shows the same totalPrice as the total price row.
          binding.tvGrandTotal.text = memoFormData!!.paymentForm.totalPrice
          binding.tvAdditionalCost.text = memoFormData!!.paymentForm.additionalCost
          val discount = memoFormData!!.paymentForm.discount

          // An empty discount hides the discount layout.
          if (discount.isNotEmpty()) {
            binding.tvDiscount.text = memoFormData!!.paymentForm.discount
          } else {
            binding.discountLt.visibility = View.GONE
          }
        } else if (data.status.equals("4", ignoreCase = true)) {
          Utility.showKycPopup(this, data.msg, data.data, true)
        } else {
          showExitDialog(data.msg, false)
        }
      }
      API_TAG.PLACE_BULK_MEMO_ORDER -> {
        val jsonResp: BaseResponse<BidAfter> = response.body() as BaseResponse<BidAfter>? ?: run {
          showDialog(getString(R.string.something_wrong), true)
          return
        }
        if (jsonResp.status == "1") {
          if (jsonResp.data != null) {

            // Sets a flag on ShareBasketActivity's companion so the basket screen can read that a
            // memo was placed.
            ShareBasketActivity.memoPlaced = true
            // Passing this as the listener routes the popup's button press to
            // onDialogPositiveClick.
            Utility.showMemoBulkPopup(this, jsonResp.data, jsonResp.msg, false, this)
          } else {
            showDialog(jsonResp.msg, false)
          }
        } else {
          showDialog(jsonResp.msg, false)
        }
      }
    }
  }

  override fun onFailure(tag: API_TAG, t: Throwable) {
    hideProgress()
    println("StonePaymentActivity.onFailure ${t.message}")
    showExitDialog(getString(R.string.server_errror), false)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.ivMinusDays -> {
        // Clamps at zero, so repeated taps on an empty or zero field keep showing "0".
        counter--
        if (counter < 0) {
          counter = 0
        }
        binding.txtDays.setText(counter.toString())
      }
      R.id.ivPlusDays -> {
        counter++
        binding.txtDays.setText(counter.toString())
      }
      R.id.btnViewDetails -> {
        val bottomSheetDialog = StoneDetailsContainer()
        val b = Bundle()
        // Hands the stone list to the bottom sheet under the STONE_DATA key.
        b.putParcelableArrayList("STONE_DATA", memoFormData!!.stoneData as ArrayList<out Parcelable?>)
        bottomSheetDialog.arguments = b
        bottomSheetDialog.show(supportFragmentManager, "STONE_DETAIL_CONTAINER")
      }
      R.id.flPlaceOrder -> {
        // Validation runs first, so its dialogs show before the connectivity check.
        if (memoValidation() && isOnline()) {
          placeBidOrder()
        }
      }
      R.id.tvLblAdditionalCost -> {
        if (memoFormData != null) {
          val paymentForm: PaymentForm = memoFormData!!.paymentForm
          showToast(paymentForm.additionalCostInfoText)
        }
      }
    }
  }

  private fun placeBidOrder() {
    showProgress()

    val param = HashMap<String, Any>()
    // Sends the field text rather than counter, so typing "007" gives counter 7 but sends "007".
    param["omemo_memo_days"] = binding.txtDays.text.toString()
    param["omemo_memo_note"] = binding.etNotes.text.toString()
    // Reached only after memoValidation has required the box to be checked, so this is 1 on that
    // path.
    param["memobid_terms_conditions"] = if (binding.cbBidTerms.isChecked) 1 else 0
    param["memo_detail"] = memoFormData?.paymentForm?.memoDetail.toString()
    DataManager.getInstance().placeBasketMemoOrder(API_TAG.PLACE_BULK_MEMO_ORDER, param, this)
  }

  private fun memoValidation(): Boolean {
    // The valid range is 1 to memoMaxDays inclusive. With a max of "30", 0 and 31 fail and 30
    // passes. The message has its {0} replaced by that max.
    if (counter < 1 || counter > Integer.parseInt(memoFormData!!.paymentForm.memoMaxDays)) {
      showDialog(
        getString(R.string.memo_days_error).replace(
          "{0}",
          memoFormData!!.paymentForm.memoMaxDays
        ), true
      )
      return false
    }

    // Checked after the days, so only the first failing rule's dialog is shown.
    if (!binding.cbBidTerms.isChecked) {
      showDialog(getString(R.string.msg_accept_tnc), true)
      return false
    }
    return true
  }

  override fun onDialogPositiveClick(dialog: DialogInterface, which: Int) {
    // When which is 1, the task is cleared and DrawerActivity opens. Otherwise redirection is set
    // to "Yes" and this screen closes.
    if (which == 1) {
      clearTaskAndGotoTarget(DrawerActivity::class.java)
    } else {
      DataManager.getInstance().redirection = "Yes"
      finish()
    }
  }
}
