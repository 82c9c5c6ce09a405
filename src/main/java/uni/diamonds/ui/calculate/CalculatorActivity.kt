/*
 * Loads a diamond calculator form from the server, fills one wheel picker per attribute plus a
 * horizontal certificate list, and on search sends the chosen keys and opens PriceActivity with
 * the result. The network answer arrives in onSuccess, which must assign calculatorData and
 * certificateList before anything else reads them. The switches swTripleX, swDoubleX and swVG and
 * the cut, polish and symmetry wheels drive each other: turning a wheel recomputes the switches,
 * and toggling a switch moves the wheels. While a switch is set from code, its own or a sibling's
 * listener is detached so the change does not bounce back through onCheckedChanged.
 */
package uni.diamonds.ui.calculate

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zyyoona7.wheel.WheelView

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_calculator.*

import retrofit2.Response

import uni.calculator.data.remote.model.calculator.CalculatorData
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.priceData.PriceData
import uni.diamonds.data.remote.model.save_search.SsearchParameters
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.data.remote.model.user_config.TradeshowItem
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.utils.constants.API_TAG

/**
 * Serves as its own network callback, through ResponseHandler, and as the checked-change listener
 * for all three switches.
 */
class CalculatorActivity : BaseActivity(), ResponseHandler, CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned only in the CALCULATOR_FORM success branch; reading it earlier throws, which is why
     * updateTripleEx checks isInitialized.
     */
    lateinit var calculatorData: CalculatorData
    /**
     * Created in setCertificateAdapter, so the reset button relies on the form having loaded
     * first.
     */
    lateinit var adapter: CertLabFilterAdapter
    /**
     * Assigned from result.data.certificate; reset unchecks its items, while setSearchFilters
     * reads calculatorData.certificate.
     */
    lateinit var certificateList: List<KeyValueItem>
    /**
     * Rebuilt from scratch on every setSearchFilters call and handed to PriceActivity as
     * FILTER_PARAMS.
     */
    lateinit var parameters: SsearchParameters
    /**
     * Shape wheel position after defaults are applied; a later shape selection equal to it enables
     * the cut wheel and the triple switch.
     */
    private var DEFAULT_SHAPE: Int = 0
    /**
     * Scratch index shared by setWheelView calls; only its value within one call matters.
     */
    private var DEFAULT_SELECTED: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculator)
        // All three switches route to onCheckedChanged, which dispatches by view id.
        swTripleX.setOnCheckedChangeListener(this)
        swDoubleX.setOnCheckedChangeListener(this)
        swVG.setOnCheckedChangeListener(this)
        // Only sends the request; the form is filled later in onSuccess.
        getCalculatorForm()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.actionCalculator).isVisible = false

        return true
    }

    private fun getCalculatorForm() {
        // When offline nothing is sent and no progress is shown by this method.
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().calculatorForm(API_TAG.CALCULATOR_FORM, this)
        }
    }

    private fun getSearchResult() {
        if (isOnline()) {
            showProgress()
            val objMap = hashMapOf<String, Any?>()
            // setSearchFilters also replaces parameters as a side effect.
            objMap.putAll(setSearchFilters())
            DataManager.getInstance().getSearchResult(API_TAG.SEARCH_RESULT, objMap, this)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btnResetPrice -> {
                // Restores every wheel to its default entry and unchecks swVG before the
                // certificate checks are cleared.
                setCalculatorData()
                for (item in certificateList) {
                    item.isChecked = false
                }
                adapter.notifyDataSetChanged()
            }
            R.id.btnSearch -> {
                getSearchResult()
            }
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        hideProgress()

        when (tag) {
            API_TAG.CALCULATOR_FORM -> {
                val result = response?.body() as BaseResponse<CalculatorData>
                // A status of "1" is treated as success; any other status shows the server
                // message.
                if (result.status == "1") {
                    calculatorData = result.data
                    certificateList = result.data.certificate
                    // The form layout stays hidden until the data exists, so the wheels are not
                    // used empty.
                    parentLt.visibility = View.VISIBLE
                    cartCount()
                    favCount()
                    // Wheels are filled before the certificate adapter is built, and both after
                    // calculatorData is set, because both read it.
                    setCalculatorData()
                    setCertificateAdapter()
                    setUpBadge()
                } else {
                    showToast(result.msg)
                }
            }
            API_TAG.SEARCH_RESULT -> {
                val result = response?.body() as BaseResponse<PriceData>
                if (result.status == "1") {
                    val intent = Intent(this, PriceActivity::class.java)
                        .putExtra("PRICE_DATA", result.data as Parcelable)
                        .putExtra("LISTING_PARAMS", setSearchFilters())
                        .putExtra("FILTER_PARAMS", parameters)
                    startActivity(intent)
                } else {
                    showToast(result.msg)
                }
            }
            else -> {
            }
        }
    }

    private fun setCalculatorData() {
        // If swVG was checked, its listener runs updateVG(false) and resets cut, polish and
        // symmetry to position 0 before the wheels are refilled below.
        swVG.isChecked = false
        setWheelView(calculatorData.shape as List<KeyValueItem>, wheelViewShape)
        setWheelView(calculatorData.caratRange as List<KeyValueItem>, wheelViewCarat)
        setWheelView(calculatorData.colorWhite as List<KeyValueItem>, wheelViewColor)
        setWheelView(calculatorData.clarity as List<KeyValueItem>, wheelViewClarity)
        // Cut, polish and symmetry are passed without a cast, unlike the other lists.
        setWheelView(calculatorData.cut, wheelViewCut)
        setWheelView(calculatorData.polish, wheelViewPolish)
        setWheelView(calculatorData.symmetry, wheelViewSymmetry)
        setWheelView(calculatorData.fluorescence as List<KeyValueItem>, wheelViewFluor)


    }

    private fun setCertificateAdapter() {
        adapter = CertLabFilterAdapter(this@CalculatorActivity, certificateList)
        certLabView.adapter = adapter
        certLabView.layoutManager = LinearLayoutManager(this@CalculatorActivity, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Puts each item's value into the wheel and selects the last item flagged isDefault. Example:
     * items A, B (default), C (default) select position 2; no default selects 0.
     */
    private fun setWheelView(itemList: List<KeyValueItem>, wheelView: WheelView<*>) {

        val valuesList = mutableListOf<String>()
        // Reset on each call so a list without a default does not inherit the previous wheel's
        // index.
        DEFAULT_SELECTED = 0

        for (i in 0 until itemList.size) {
            itemList[i].value?.let { valuesList.add(it) }
            if (itemList[i].isDefault) {
                DEFAULT_SELECTED = i
            }
        }

        // The cast satisfies the star-projected WheelView generic.
        wheelView.data = valuesList as List<Nothing>
        wheelView.setSelectedItemPosition(DEFAULT_SELECTED)

        if (wheelView.id == wheelViewShape.id) {
            // Right after setSelectedItemPosition this normally equals DEFAULT_SELECTED, so the
            // branch below makes the triple switch visible at load.
            DEFAULT_SHAPE = wheelViewShape.selectedItemPosition
            if (DEFAULT_SELECTED == DEFAULT_SHAPE) {
                swTripleX.visibility = View.VISIBLE
                swDoubleX.visibility = View.GONE
            }
        }

        // Runs after every wheel fill, so it sees whatever cut, polish and symmetry hold at that
        // moment. Checking a switch here goes through onCheckedChanged and moves wheels to their
        // defaults.
        if (wheelViewCut.selectedItemPosition == 0 && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0) {
            swTripleX.isChecked = true
        } else if (wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0) {
            swDoubleX.isChecked = true
        }

        // Installed on every wheel, but only cut, polish, symmetry and shape have a branch; carat,
        // color, clarity and fluorescence changes do nothing here.
        wheelView.setOnItemSelectedListener { wheel, _, position ->
            when {
                wheel.id == wheelViewCut.id -> {
                    if (swTripleX.visibility == View.VISIBLE) {
                        // Triple means all three wheels sit at position 0.
                        swTripleX.isChecked = wheelViewCut.selectedItemPosition == 0 && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0

                    } else {
                        // Double needs polish and symmetry at 0 and cut either not at 0 or
                        // disabled. Example: a non-default shape disables cut, so polish 0 and
                        // symmetry 0 check the double switch.
                        swDoubleX.isChecked =
                            (wheelViewCut.selectedItemPosition != 0 || !wheelViewCut.isEnabled) && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0
                    }
                    // Keeps swVG matching the new wheel positions without moving them.
                    updateVg()
                }
                wheel.id == wheelViewPolish.id -> {
                    if (swTripleX.visibility == View.VISIBLE) {
                        swTripleX.isChecked = wheelViewCut.selectedItemPosition == 0 && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0

                    } else {
                        swDoubleX.isChecked =
                            (wheelViewCut.selectedItemPosition != 0 || !wheelViewCut.isEnabled) && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0
                    }
                    updateVg()

                }
                wheel.id == wheelViewSymmetry.id -> {
                    if (swTripleX.visibility == View.VISIBLE) {
                        swTripleX.isChecked = wheelViewCut.selectedItemPosition == 0 && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0

                    } else {
                        swDoubleX.isChecked =
                            (wheelViewCut.selectedItemPosition != 0 || !wheelViewCut.isEnabled) && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0
                    }
                    updateVg()
                }
                wheel.id == wheelViewShape.id -> {
                    // Selecting the default shape enables and colours the cut wheel and shows the
                    // triple switch; any other shape disables and greys cut and shows the double
                    // switch instead.
                    if (DEFAULT_SHAPE == position) {
                        swTripleX.visibility = View.VISIBLE
                        swDoubleX.visibility = View.GONE
                        wheelViewCut.isClickable = true
                        wheelViewCut.isEnabled = true
                        wheelViewCut.setSelectedItemTextColor(ContextCompat.getColor(this@CalculatorActivity, R.color.colorPrimary))
                        swTripleX.isChecked = wheelViewCut.selectedItemPosition == 0 && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0
                    } else {
                        swDoubleX.visibility = View.VISIBLE
                        swTripleX.visibility = View.GONE
                        wheelViewCut.isClickable = false
                        wheelViewCut.isEnabled = false
                        wheelViewCut.setSelectedItemTextColor(ContextCompat.getColor(this@CalculatorActivity, R.color.grey_font))

                        swDoubleX.isChecked =
                            (wheelViewCut.selectedItemPosition != 0 || !wheelViewCut.isEnabled) && wheelViewPolish.selectedItemPosition == 0 && wheelViewSymmetry.selectedItemPosition == 0
                    }
                }
            }

        }
    }

    /**
     * Sets swVG without running updateVG, since its listener is detached. It is checked when the
     * selected polish and symmetry entries, and cut if enabled, all have key "7".
     */
    private fun updateVg() {
        swVG.setOnCheckedChangeListener(null)
        wheelViewCut.setResetSelectedPosition(true)
        wheelViewPolish.setResetSelectedPosition(true)
        wheelViewSymmetry.setResetSelectedPosition(true)
        swVG.isChecked =
            if (wheelViewCut.isEnabled)
                calculatorData.cut.get(wheelViewCut.selectedItemPosition).key.equals("7") && calculatorData.polish.get(wheelViewPolish.selectedItemPosition).key.equals("7") && calculatorData.symmetry.get(
                    wheelViewSymmetry.selectedItemPosition
                ).key.equals("7")
            else
                calculatorData.polish.get(wheelViewPolish.selectedItemPosition).key.equals("7") && calculatorData.symmetry.get(wheelViewSymmetry.selectedItemPosition).key.equals(
                    "7"
                )

        // setResetSelectedPosition is set true around the read and back to false here.
        wheelViewCut.setResetSelectedPosition(false)
        wheelViewPolish.setResetSelectedPosition(false)
        wheelViewSymmetry.setResetSelectedPosition(false)
        swVG.setOnCheckedChangeListener(this)
    }

    /**
     * Unchecks the double switch without triggering updateDoubleEx, then on a check moves cut,
     * polish and symmetry to their first isDefault entries; a list without a default leaves that
     * wheel where it is.
     */
    private fun updateTripleEx(isChecked: Boolean) {
        // The switch can fire before the calculator form has been loaded
        if (this::calculatorData.isInitialized) {
            // Detached so the programmatic uncheck does not call updateDoubleEx.
            swDoubleX.setOnCheckedChangeListener(null)
            swDoubleX.isChecked = false
            if (isChecked) {
                wheelViewCut.setResetSelectedPosition(true)
                wheelViewPolish.setResetSelectedPosition(true)
                wheelViewSymmetry.setResetSelectedPosition(true)

                for (i in 0 until calculatorData.cut.size) {
                    if (calculatorData.cut.get(i).isDefault) {
                        wheelViewCut.setSelectedItemPosition(i)
                        break
                    }
                }
                for (i in 0 until calculatorData.polish.size) {
                    if (calculatorData.polish.get(i).isDefault) {
                        wheelViewPolish.setSelectedItemPosition(i)
                        break
                    }
                }
                for (i in 0 until calculatorData.symmetry.size) {
                    if (calculatorData.symmetry.get(i).isDefault) {
                        wheelViewSymmetry.setSelectedItemPosition(i)
                        break
                    }
                }
            }

            swDoubleX.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Mirrors updateTripleEx but leaves cut alone and has no isInitialized check, so it needs
     * calculatorData loaded.
     */
    private fun updateDoubleEx(isChecked: Boolean) {
        swTripleX.setOnCheckedChangeListener(null)
        swTripleX.isChecked = false
        if (isChecked) {
            wheelViewPolish.setResetSelectedPosition(true)
            wheelViewSymmetry.setResetSelectedPosition(true)
            for (i in 0 until calculatorData.polish.size) {
                if (calculatorData.polish.get(i).isDefault) {
                    wheelViewPolish.setSelectedItemPosition(i)
                    break
                }
            }
            for (i in 0 until calculatorData.symmetry.size) {
                if (calculatorData.symmetry.get(i).isDefault) {
                    wheelViewSymmetry.setSelectedItemPosition(i)
                    break
                }
            }
        }
        swTripleX.setOnCheckedChangeListener(this)
    }

    /**
     * Differs from updateVg by letter case: this one moves wheels. Checked selects the first entry
     * with key "7" on each wheel; unchecked returns them to position 0.
     */
    private fun updateVG(isChecked: Boolean) {
        swVG.setOnCheckedChangeListener(null)
        if (isChecked) {
            wheelViewCut.setResetSelectedPosition(true)
            wheelViewPolish.setResetSelectedPosition(true)
            wheelViewSymmetry.setResetSelectedPosition(true)

            for (i in 0 until calculatorData.cut.size) {
                if (calculatorData.cut.get(i).key == "7") {
                    // The break sits inside this check, so with cut disabled the loop runs to the
                    // end without selecting.
                    if (wheelViewCut.isEnabled) {
                        wheelViewCut.setSelectedItemPosition(i)
                        break
                    }
                }
            }
            for (i in 0 until calculatorData.polish.size) {
                if (calculatorData.polish.get(i).key == "7") {
                    wheelViewPolish.setSelectedItemPosition(i)
                    break
                }
            }
            for (i in 0 until calculatorData.symmetry.size) {
                if (calculatorData.symmetry.get(i).key == "7") {
                    wheelViewSymmetry.setSelectedItemPosition(i)
                    break
                }
            }
        } else {
            wheelViewCut.setResetSelectedPosition(true)
            wheelViewPolish.setResetSelectedPosition(true)
            wheelViewSymmetry.setResetSelectedPosition(true)

            // A disabled cut wheel keeps its position.
            if (wheelViewCut.isEnabled) {
                wheelViewCut.setSelectedItemPosition(0)
            }
            wheelViewPolish.setSelectedItemPosition(0)
            wheelViewSymmetry.setSelectedItemPosition(0)
            wheelViewCut.setResetSelectedPosition(false)
            wheelViewPolish.setResetSelectedPosition(false)
            wheelViewSymmetry.setResetSelectedPosition(false)
        }
        swVG.setOnCheckedChangeListener(this)
    }

    /**
     * Any failing request, whatever its tag, ends in the exit dialog.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        println(" Calculator Activity p " + t?.message)
        showExitDialog(getString(R.string.server_errror), true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.swTripleX -> {
                updateTripleEx(isChecked)
            }
            R.id.swDoubleX -> {
                updateDoubleEx(isChecked)
            }
            R.id.swVG -> {
                updateVG(isChecked)
            }
        }
    }

    /**
     * Builds the request map with keys like "shape[0]" holding the key of each wheel's selected
     * entry, and mirrors the same keys into a new parameters. Example: shape wheel at position 2
     * stores calculatorData.shape[2].key under "shape[0]".
     */
    private fun setSearchFilters(): HashMap<String, Any?> {
        val objMap = hashMapOf<String, Any?>()
        parameters = SsearchParameters()

        objMap["shape[" + 0 + "]"] = calculatorData.shape?.get(wheelViewShape.selectedItemPosition)?.key
        // With a null list in parameters, the safe call adds nothing, while the map entry above is
        // still written.
        parameters.shape?.add(calculatorData.shape?.get(wheelViewShape.selectedItemPosition)?.key)
        objMap["carat_range[" + 0 + "]"] = calculatorData.caratRange?.get(wheelViewCarat.selectedItemPosition)?.key
        parameters.caratRange?.add(calculatorData.caratRange?.get(wheelViewCarat.selectedItemPosition)?.key)
        objMap["color_white[" + 0 + "]"] = calculatorData.colorWhite?.get(wheelViewColor.selectedItemPosition)?.key
        parameters.colorWhite?.add(calculatorData.colorWhite?.get(wheelViewColor.selectedItemPosition)?.key)
        objMap["clarity[" + 0 + "]"] = calculatorData.clarity?.get(wheelViewClarity.selectedItemPosition)?.key
        parameters.clarity?.add(calculatorData.clarity?.get(wheelViewClarity.selectedItemPosition)?.key)
        // Cut is sent only when the selected shape's key is "1".
        if (calculatorData.shape?.get(wheelViewShape.selectedItemPosition)?.key == "1") {
            objMap["cut[" + 0 + "]"] = calculatorData.cut.get(wheelViewCut.selectedItemPosition).key
            parameters.cut?.add(calculatorData.cut.get(wheelViewCut.selectedItemPosition).key)
        }
        objMap["polish[" + 0 + "]"] = calculatorData.polish.get(wheelViewPolish.selectedItemPosition).key
        parameters.polish?.add(calculatorData.polish.get(wheelViewPolish.selectedItemPosition).key)
        objMap["symmetry[" + 0 + "]"] = calculatorData.symmetry.get(wheelViewSymmetry.selectedItemPosition).key
        parameters.symmetry?.add(calculatorData.symmetry.get(wheelViewSymmetry.selectedItemPosition).key)
        objMap["fluorescence[" + 0 + "]"] = calculatorData.fluorescence?.get(wheelViewFluor.selectedItemPosition)?.key
        parameters.fluorescence?.add(calculatorData.fluorescence?.get(wheelViewFluor.selectedItemPosition)?.key)

        // Each checked certificate writes its own indexed map key, and parameters collects every
        // checked key.
        var certIndex = 0
        for (item in calculatorData.certificate) {
            if (item.isChecked) {
                // Example: checking the second and fourth certificates writes certificate[0] and
                // certificate[1].
                objMap["certificate[" + certIndex++ + "]"] = item.key
                parameters.certificate?.add(item.key)
            }
        }
        parameters.stoneSearchType = 1

        val userConfigResponse = DataManager.getInstance().userConfig
        // Requires the user config to hold at least one tradeshow entry; only the first is used.
        objMap["tscat_id"] = (userConfigResponse.tradeshow.get(0) as TradeshowItem).tscatId
        // Matches stoneSearchType set on parameters above.
        objMap["stone_search_type"] = 1

        println("search $objMap")
        return objMap
    }


}
