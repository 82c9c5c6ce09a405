/*
 * Lets the user view and change a stone's asking and minimum price in one of three units: price
 * per carat, a Rapnet percentage against basePrice, or total price. onViewCreated asks DataManager
 * for a StonePrice, and onSuccess stores it as the mutable stonePrice. When an input field is
 * committed, onKeyboardVisibility parses its text into the selected unit and derives the other two
 * units. setPrices then redraws every field for the checked radio button. The update button sends
 * stonePrice to the server, and resetStonePrice keeps the last accepted copy so that a rejected
 * update rolls the screen back.
 */
package uni.diamonds.ui.inventory.price_update

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.StonePrice
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.DecimalDigitsInputFilter
import uni.diamonds.utils.KeyboardConstraintLayout
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class UpdatePriceFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener, ResponseHandler, KeyboardConstraintLayout.KeyboardListener {

    /**
     * Working copy that onKeyboardVisibility edits and updateStonePrices sends. It is assigned
     * only when the fetch succeeds, which is why onCheckedChanged checks isInitialized before
     * using it.
     */
    private lateinit var stonePrice: StonePrice
    /**
     * Snapshot of the last prices the server accepted, restored when the server rejects an update.
     */
    private lateinit var resetStonePrice: StonePrice

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_update_price, container, false)
    }

    /**
     * Wires the radio group, the keyboard listener and the update button. It then starts the
     * fetch, whose result arrives in onSuccess or onFailure under FETCH_STONE_PRICE.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RadioGroup>(R.id.rgPriceType).setOnCheckedChangeListener(this)

        // These two inputs are registered with the KeyboardConstraintLayout, with this fragment as
        // their KeyboardListener. The button handler also loops over this same list to find the
        // field that still has focus.
        val listOfViews = ArrayList<EditText>()
        listOfViews.add(requireView().findViewById(R.id.etInput1))
        listOfViews.add(requireView().findViewById(R.id.etInput2))
        requireView().findViewById<KeyboardConstraintLayout>(R.id.clPrice)
            .setKeyboardListener(listOfViews, this)
        // Installs the same decimal filter that setPrices restores after each redraw.
        enableDisableInputFilter(true)

        requireView().findViewById<Button>(R.id.btnUpdatePrice).setOnClickListener {
            // Text still being typed is parsed into stonePrice before the request is built.
            listOfViews.filter { it.hasFocus() }
                .forEach { onKeyboardVisibility(it.id, it.text.toString(), false) }
            // No request is built unless both fields hold some text. The keyboard is hidden only
            // when a request is actually sent.
            if (validatePrices()) {
                mActivity.hideSoftKeyboard()
                updateStonePrices()
            }
        }

        // The ownership id comes from the arguments set in newInstance and may be null if none
        // were supplied.
        DataManager.getInstance()
            .fetchStonePrices(API_TAG.FETCH_STONE_PRICE, arguments?.getString(OWNERSHIP_ID), this)
    }

    /**
     * Checks only that both inputs are non-empty; it does not parse them, so formatted text such
     * as "$1,200.00" passes. On failure it shows the invalid-price dialog and returns false.
     */
    private fun validatePrices(): Boolean {
        if (requireView().findViewById<TextInputEditText>(R.id.etInput1).text.toString()
                .isNotEmpty() && requireView().findViewById<TextInputEditText>(R.id.etInput2).text.toString().isNotEmpty()
        ) {
            // is valid input
        } else {
            mActivity.showDialog(
                getString(R.string.invalid_stone_price), true
            )
            return false
        }

        return true
    }

    /**
     * Values are taken from stonePrice, so typed text is included only after onKeyboardVisibility
     * has parsed it.
     */
    private fun updateStonePrices() {
        mActivity.showProgress()

        // Sends the asking and minimum carat prices, the asking and minimum percentages, and the
        // weight and base price. The total prices are not part of the request. Fields are read
        // from stonePrice as they are at this moment.
        val requestBody = HashMap<String, Any?>()
        requestBody["prodprice_vendor_ask_carat_price"] = stonePrice.currentCaratPrice
        requestBody["prodprice_vendor_min_carat_price"] = stonePrice.currentMinCaratPrice
        requestBody["prodprice_vendor_ask_rapnet_percentage"] = stonePrice.currentRapnet
        requestBody["prodprice_vendor_min_rapnet_percentage"] = stonePrice.currentMinRapnet
        requestBody["carat_weight"] = stonePrice.caratWeight
        requestBody["base_price"] = stonePrice.basePrice
        requestBody["ownership_id"] = arguments?.getString(OWNERSHIP_ID)

        DataManager.getInstance()
            .updateStonePrices(API_TAG.UPDATE_STONE_PRICE, requestBody, this)
    }

    /**
     * Redraws the inputs and labels in the newly chosen unit. Before the fetch succeeds there is
     * nothing to draw, so a change in that period is ignored.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (::stonePrice.isInitialized) {
            setPrices(checkedId, stonePrice)
        }
    }

    /**
     * Progress is hidden before the view check so that the spinner is cleared even when the view
     * is gone. No view is touched after the fragment's view has been destroyed. A body status of
     * "1" is treated as success, and any other status shows the server's msg in a dialog.
     */
    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        mActivity.hideProgress()
        if (view == null) return
        when (tag) {
            API_TAG.FETCH_STONE_PRICE -> {
                val stonePriceResponse = response?.body() as BaseResponse<*>
                if (stonePriceResponse.status == "1") {
                    stonePrice = stonePriceResponse.data as StonePrice
                    // copy() gives a separate object, so edits made through stonePrice do not
                    // change the snapshot.
                    resetStonePrice = stonePrice.copy()
                    // Selecting the per-carat button lets onCheckedChanged draw the fetched
                    // values, now that stonePrice is set.
                    requireView().findViewById<RadioGroup>(R.id.rgPriceType)
                        .check(requireView().findViewById<RadioButton>(R.id.rbCt).id)
                    if (stonePrice.hideRapnet()) {
                        hideRapnetInfo()
                    }
                } else {
                    mActivity.showDialog(stonePriceResponse.msg, true)
                }
            }
            API_TAG.UPDATE_STONE_PRICE -> {
                val updatePriceObj = response?.body() as BaseResponse<*>

                if (updatePriceObj.status == "1") {
                    // The server accepted the values, so the rollback point moves forward to them.
                    resetStonePrice = stonePrice.copy()
                    mActivity.showToast(updatePriceObj.msg)
                } else {
                    // The server rejected the values. The snapshot is restored and redrawn in
                    // whichever unit is checked, and only then is the message shown.
                    stonePrice = resetStonePrice.copy()
                    val pos = requireView().findViewById<RadioGroup>(R.id.rgPriceType).checkedRadioButtonId
                    setPrices(
                        pos, stonePrice
                    )
                    mActivity.showDialog(updatePriceObj.msg, true)
                }
            }
        }
    }

    /**
     * Hides the percentage radio button and the first row of read-only labels and values. In
     * per-carat and total modes that row shows the percentage, so those figures disappear from
     * both modes.
     */
    private fun hideRapnetInfo() {
        requireView().findViewById<RadioButton>(R.id.rbRap).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvLbl1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvMinLbl1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvVal1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvMinVal1).visibility = View.GONE
    }

    /**
     * Mirrors onSuccess: progress is hidden first, then the method returns early if there is no
     * view. Otherwise it shows a generic error dialog, and the throwable's message goes only to
     * standard output.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        mActivity.hideProgress()
        if (view == null) return
        mActivity.showDialog(
            getString(R.string.something_wrong), true
        )
        println("UpdatePriceFragment.onFailure ${t?.message}")
    }

    /**
     * Receives field events from KeyboardConstraintLayout, and also from the update button with
     * isVisible false. The id tells which field fired: etInput1 is the asking price and etInput2
     * the minimum price in the checked unit.
     */
    override fun onKeyboardVisibility(id: Int, value: String?, isVisible: Boolean) {
        println("id = [${id}], value = [${value}], isVisible = [${isVisible}]")

        // When the keyboard opens, or the value is empty, "%", "," and "$" are stripped from both
        // fields so that a bare number is edited. Example: "$4,500.00" becomes "4500.00".
        // stonePrice is left unchanged on this path.
        if (isVisible || value.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.etInput1).setText(requireView().findViewById<TextInputEditText>(R.id.etInput1).text.toString().replace("[%,$]+".toRegex(), ""))
            requireView().findViewById<TextInputEditText>(R.id.etInput2).setText(requireView().findViewById<TextInputEditText>(R.id.etInput2).text.toString().replace("[%,$]+".toRegex(), ""))
            return
        }

        // Formatting is stripped before parsing; text that is still not a number is replaced by the
        // current values. In Rapnet mode the input type allows a leading minus sign.
        val double = value.replace("[%,$]+".toRegex(), "").toDoubleOrNull()
        if (double == null) {
            setPrices(requireView().findViewById<RadioGroup>(R.id.rgPriceType).checkedRadioButtonId, stonePrice)
            return
        }
        // Stores the parsed number into the field that matches the checked unit, then fills the
        // other two units from it. Asking and minimum prices are kept separately in stonePrice.
        when (requireView().findViewById<RadioGroup>(R.id.rgPriceType).checkedRadioButtonId) {
            R.id.rbCt -> {
                if (id == R.id.etInput1) {
                    requireView().findViewById<TextInputEditText>(R.id.etInput1).clearFocus()
                    stonePrice.currentCaratPrice = double
                    // In per-carat mode, the percentage is recomputed only when hideRapnet() is
                    // false, while the total is always recomputed.
                    if (!stonePrice.hideRapnet()) {
                        stonePrice.currentRapnet =
                            caratToRapnet(double, stonePrice.basePrice.toDouble())
                    }
                    stonePrice.currentTotalPrice =
                        rapnetToTotalPrice(double, stonePrice.caratWeight.toDouble())
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.etInput2).clearFocus()
                    stonePrice.currentMinCaratPrice = double
                    if (!stonePrice.hideRapnet()) {
                        stonePrice.currentMinRapnet =
                            caratToRapnet(double, stonePrice.basePrice.toDouble())
                    }
                    stonePrice.currentMinTotalPrice =
                        rapnetToTotalPrice(double, stonePrice.caratWeight.toDouble())
                }
            }
            // Percentage mode derives the carat price from the percentage, then the total from
            // that new carat price. The !! is needed because the fields are nullable, even though
            // they were assigned just above.
            R.id.rbRap -> {
                if (id == R.id.etInput1) {
                    requireView().findViewById<TextInputEditText>(R.id.etInput1).clearFocus()
                    stonePrice.currentRapnet = double
                    stonePrice.currentCaratPrice =
                        rapnetToCaratPrice(double, stonePrice.basePrice.toDouble())
                    stonePrice.currentTotalPrice = rapnetToTotalPrice(
                        stonePrice.currentCaratPrice!!,
                        stonePrice.caratWeight.toDouble()
                    )
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.etInput2).clearFocus()
                    stonePrice.currentMinRapnet = double
                    stonePrice.currentMinCaratPrice =
                        rapnetToCaratPrice(double, stonePrice.basePrice.toDouble())
                    stonePrice.currentMinTotalPrice = rapnetToTotalPrice(
                        stonePrice.currentMinCaratPrice!!,
                        stonePrice.caratWeight.toDouble()
                    )
                }
            }
            // Total mode divides by caratWeight to get the carat price, then derives the
            // percentage from it. Here the percentage is written even when hideRapnet() is true.
            R.id.rbTotal -> {
                if (id == R.id.etInput1) {
                    requireView().findViewById<TextInputEditText>(R.id.etInput1).clearFocus()
                    stonePrice.currentTotalPrice = double
                    stonePrice.currentCaratPrice =
                        caratPriceFromTotalPrice(double, stonePrice.caratWeight.toDouble())
                    stonePrice.currentRapnet =
                        caratToRapnet(stonePrice.currentCaratPrice!!, stonePrice.basePrice.toDouble())
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.etInput2).clearFocus()
                    stonePrice.currentMinTotalPrice = double
                    stonePrice.currentMinCaratPrice =
                        caratPriceFromTotalPrice(double, stonePrice.caratWeight.toDouble())
                    stonePrice.currentMinRapnet =
                        caratToRapnet(stonePrice.currentMinCaratPrice!!, stonePrice.basePrice.toDouble())
                }
            }
        }

        // Update text with calculated prices
        val rgPriceType = requireView().findViewById<RadioGroup>(R.id.rgPriceType)
        // Redrawing also writes the formatted value back into the field that was just committed.
        setPrices(rgPriceType.checkedRadioButtonId, stonePrice)
    }

    /**
     * Multiplies its caratPrice argument by the weight, then rounds the result with
     * Utility.roundOffToFloat. Example: 4500 × 1.2 = 5400.
     */
    private fun rapnetToTotalPrice(caratPrice: Double, caratWeight: Double): Double {
        return Utility.roundOffToFloat(caratPrice * caratWeight)
    }

    /**
     * Gives the percentage by which caratPrice differs from basePrice; a price below the base
     * gives a negative value. Example: base 5000 and price 4500 give -(500 × 100 / 5000) = -10. A
     * basePrice of 0 produces a non-finite Double before rounding.
     */
    private fun caratToRapnet(caratPrice: Double, basePrice: Double): Double {
        return Utility.roundOffToFloat(-1 * ((basePrice - caratPrice) * 100 / basePrice))
    }

    /**
     * Inverse of caratToRapnet. Example: -10% on a base of 5000 gives 5000 × (1 - 0.1) = 4500.
     */
    private fun rapnetToCaratPrice(rapPercentange: Double, basePrice: Double): Double {
        return Utility.roundOffToFloat(basePrice * (1 + (rapPercentange / 100)))
    }

    /**
     * Example: a total of 5400 at 1.2 carats gives 4500. A weight of 0 produces a non-finite
     * Double before rounding.
     */
    private fun caratPriceFromTotalPrice(totalPrice: Double, caratWeight: Double): Double {
        return Utility.roundOffToFloat(totalPrice / caratWeight)
    }

    /**
     * Filters are cleared before any setText and restored at the end. This keeps the formatted
     * strings written here, with "$", "," or "%", from being passed through
     * DecimalDigitsInputFilter. An id matching no branch leaves the fields unchanged.
     */
    private fun setPrices(radioButtonId: Int, stonePrice: StonePrice) {
        enableDisableInputFilter(false)
        // In each mode the two inputs hold the asking and minimum values in the chosen unit. The
        // two read-only rows show the same pair in the other two units.
        when (radioButtonId) {
            R.id.rbCt -> {
                requireView().findViewById<TextInputEditText>(R.id.etInput1).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                requireView().findViewById<TextInputEditText>(R.id.etInput2).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                println("radioButtonId = [${radioButtonId}], stonePrice = [${stonePrice.currentCaratPrice}]")

                requireView().findViewById<TextInputEditText>(R.id.etInput1).setText(
                    Utility.currencyFormatter(stonePrice.currentCaratPrice.toString())
                )
                requireView().findViewById<TextInputEditText>(R.id.etInput2).setText(
                    Utility.currencyFormatter(stonePrice.currentMinCaratPrice.toString())
                )

                requireView().findViewById<TextInputLayout>(R.id.tilInput1).hint = getString(R.string.lbl_ct_price)
                requireView().findViewById<TextInputLayout>(R.id.tilInput2).hint = getString(R.string.lbl_min_carat)

                requireView().findViewById<TextView>(R.id.tvLbl1).text = getString(R.string.lbl_rapnet)
                requireView().findViewById<TextView>(R.id.tvLbl2).text = getString(R.string.caption_total_price)

                // Percentages are shown as the raw Double followed by "%", such as "-10.0%". They
                // are not passed through the currency formatter.
                requireView().findViewById<TextView>(R.id.tvVal1).text = "${stonePrice.currentRapnet}%"
                requireView().findViewById<TextView>(R.id.tvVal2).text =
                    Utility.currencyFormatter(stonePrice.currentTotalPrice.toString())

                requireView().findViewById<TextView>(R.id.tvMinLbl1).text = getString(R.string.lbl_min_rap)
                requireView().findViewById<TextView>(R.id.tvMinLbl2).text = getString(R.string.lbl_min_total)

                requireView().findViewById<TextView>(R.id.tvMinVal1).text = "${stonePrice.currentMinRapnet}%"
                requireView().findViewById<TextView>(R.id.tvMinVal2).text =
                    Utility.currencyFormatter(stonePrice.currentMinTotalPrice.toString())
            }
            // Only the percentage mode adds the signed flag, so the keyboard allows a minus sign
            // for prices below the base.
            R.id.rbRap -> {
                requireView().findViewById<TextInputEditText>(R.id.etInput1).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                requireView().findViewById<TextInputEditText>(R.id.etInput2).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED

                requireView().findViewById<TextInputEditText>(R.id.etInput1).setText(
                    "${stonePrice.currentRapnet}%"
                )
                requireView().findViewById<TextInputEditText>(R.id.etInput2).setText(
                    "${stonePrice.currentMinRapnet}%"
                )

                requireView().findViewById<TextInputLayout>(R.id.tilInput1).hint = getString(R.string.lbl_rapnet)
                requireView().findViewById<TextInputLayout>(R.id.tilInput2).hint = getString(R.string.lbl_min_rap)

                requireView().findViewById<TextView>(R.id.tvLbl1).text = getString(R.string.lbl_ct_price)
                requireView().findViewById<TextView>(R.id.tvLbl2).text = getString(R.string.caption_total_price)

                requireView().findViewById<TextView>(R.id.tvVal1).text = Utility.currencyFormatter(
                    stonePrice.currentCaratPrice.toString()
                )
                requireView().findViewById<TextView>(R.id.tvVal2).text =
                    Utility.currencyFormatter(stonePrice.currentTotalPrice.toString())

                requireView().findViewById<TextView>(R.id.tvMinLbl1).text = getString(R.string.lbl_min_carat)
                requireView().findViewById<TextView>(R.id.tvMinLbl2).text = getString(R.string.lbl_min_total)

                requireView().findViewById<TextView>(R.id.tvMinVal1).text = Utility.currencyFormatter(
                    stonePrice.currentMinCaratPrice.toString()
                )
                requireView().findViewById<TextView>(R.id.tvMinVal2).text =
                    Utility.currencyFormatter(stonePrice.currentMinTotalPrice.toString())
            }
            // Total mode lays out the read-only rows as percentage first and carat price second,
            // the reverse of what percentage mode shows there.
            R.id.rbTotal -> {
                requireView().findViewById<TextInputEditText>(R.id.etInput1).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                requireView().findViewById<TextInputEditText>(R.id.etInput2).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                requireView().findViewById<TextInputEditText>(R.id.etInput1).setText(
                    Utility.currencyFormatter(stonePrice.currentTotalPrice.toString())
                )
                requireView().findViewById<TextInputEditText>(R.id.etInput2).setText(
                    Utility.currencyFormatter(stonePrice.currentMinTotalPrice.toString())
                )

                requireView().findViewById<TextInputLayout>(R.id.tilInput1).hint = getString(R.string.caption_total_price)
                requireView().findViewById<TextInputLayout>(R.id.tilInput2).hint =
                    getString(R.string.lbl_min_total)

                requireView().findViewById<TextView>(R.id.tvLbl1).text = getString(R.string.lbl_rapnet)
                requireView().findViewById<TextView>(R.id.tvLbl2).text = getString(R.string.lbl_ct_price)

                requireView().findViewById<TextView>(R.id.tvVal1).text = "${stonePrice.currentRapnet}%"
                requireView().findViewById<TextView>(R.id.tvVal2).text = Utility.currencyFormatter(
                    stonePrice.currentCaratPrice.toString()
                )

                requireView().findViewById<TextView>(R.id.tvMinLbl1).text = getString(R.string.lbl_min_rap)
                requireView().findViewById<TextView>(R.id.tvMinLbl2).text = getString(R.string.lbl_min_carat)

                requireView().findViewById<TextView>(R.id.tvMinVal1).text = "${stonePrice.currentMinRapnet}%"
                requireView().findViewById<TextView>(R.id.tvMinVal2).text =
                    Utility.currencyFormatter(stonePrice.currentMinCaratPrice.toString())
            }
        }
        enableDisableInputFilter(true)
    }

    /**
     * Passing true installs a single DecimalDigitsInputFilter on both inputs. Passing false
     * assigns an empty array, which removes every filter on them, including any set elsewhere.
     */
    private fun enableDisableInputFilter(boolean: Boolean) {
        val filters: Array<InputFilter>
        if (boolean) {
            filters = arrayOf(DecimalDigitsInputFilter(
                true, 7, 2
            ))
        } else {
            filters = arrayOf()
        }
        requireView().findViewById<TextInputEditText>(R.id.etInput1).filters = filters
        requireView().findViewById<TextInputEditText>(R.id.etInput2).filters = filters
    }

    companion object {
        private const val OWNERSHIP_ID = "OWNERSHIP_ID"
        /**
         * Stores the ownership id under OWNERSHIP_ID in the fragment's arguments. onViewCreated
         * reads it for the fetch and updateStonePrices reads it for the update, and a null id is
         * stored as null.
         */
        fun newInstance(ownershipID: String?): UpdatePriceFragment {
            val updatePriceFragment = UpdatePriceFragment()

            val bundle = Bundle()
            bundle.putString(OWNERSHIP_ID, ownershipID)
            updatePriceFragment.arguments = bundle

            return updatePriceFragment
        }
    }
}
