/*
 * Shows a price estimate screen built from a PriceData that arrives as an intent extra. init reads
 * it into response, fills the per-carat price labels, the stone-count message, the AI price label
 * and its icon, the weight input and a trend line chart. onClick for btnGetPrice computes the
 * total: the per-carat price picked by rgWeight times the entered weight. Radio changes, spinner
 * picks and the keyboard Done action all reach that step through btnGetPrice.performClick. Every
 * method reads response, so init must assign it before anything else uses it.
 */
package uni.diamonds.ui.calculate

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import kotlinx.android.synthetic.main.activity_calc_price.*

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.model.priceData.PriceData
import uni.diamonds.data.remote.model.save_search.SsearchParameters
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.listing.SearchListing
import uni.diamonds.ui.stone_detail.MyMarkerView
import uni.diamonds.utils.DecimalDigitsInputFilter
import uni.diamonds.utils.Utility

class PriceActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned only inside generateDataLine when graphData exists; otherwise both stay null.
     */
    private var xAxis: XAxis? = null
    private var leftAxis: YAxis? = null
    /**
     * Extra keys the launching intent must use: init reads PRICE_DATA, and the message-row click
     * reads LISTING_PARAMS and FILTER_PARAMS.
     */
    companion object {
        const val PRICE_DATA: String = "PRICE_DATA"
        const val LISTING_PARAMS = "LISTING_PARAMS"
        const val FILTER_PARAMS = "FILTER_PARAMS"
    }

    /**
     * Holds an empty default until init replaces it with the PRICE_DATA extra; every view binding
     * and calculation reads from it.
     */
    var response: PriceData = PriceData()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calc_price)
        init()
    }

    /**
     * Hides actionCalculator on this screen; the item is used without a null check, so the menu
     * built by the superclass call has to contain it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val menuCalc = menu.findItem(R.id.actionCalculator)
        menuCalc.isVisible = false
        setUpBadge()
        return true
    }

    private fun init() {
        // response is typed non-null, so the launching intent has to carry a PRICE_DATA
        // parcelable.
        response = intent.getParcelableExtra(PRICE_DATA)
        rgWeight.setOnCheckedChangeListener(this)
        edtWeight.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(false, 2, 3))
        // Done on the keyboard runs the same calculation as the button, and returning true
        // consumes every editor action, not only Done.
        edtWeight.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    btnGetPrice.performClick()
                }
                return true
            }
        })
        // manageLayoutViews runs before rbAvg is checked. Checking rbAvg fires onCheckedChanged,
        // which starts a calculation at once; in the all-zero case the weight already holds "0",
        // so that first pass yields a zero total.
        manageLayoutViews()
        rbAvg.isChecked = true
        tvSearchText.text = response.criteria
        tvMinCarat.text = response.priceRange?.caratPriceMinval
        tvAvgCarat.text = response.priceRange?.caratPriceAvgval
        tvMaxCarat.text = response.priceRange?.caratPriceMaxval
        tvTrendsLabel.text = response.graphLabel
        // countmsg is parsed as HTML twice. The first pass turns escaped markup into plain markup
        // text, and the second turns that text into styled spans, so "&lt;b&gt;5&lt;/b&gt;" ends
        // up as a bold 5.
        val query: String = Html.fromHtml(response.countmsg).toString()
        val query1: Spanned = Html.fromHtml(query)
        println("query $query")
        println("query1 $query1")
        tvStoneMsg.text = query1
        tvStoneMsg.linksClickable = true
        tvStoneMsg.movementMethod = LinkMovementMethod.getInstance()
        // recordCount is force-unwrapped, so it must be non-null. A blank or "0" count keeps the
        // link movement on the message and adds no row click. Otherwise the link movement is
        // removed, so taps reach the row listener.
        if (!response.recordCount!!.isBlank() && response.recordCount != "0") {
            tvViewStone.text = response.link_to_result_text
            tvViewStone.visibility = View.VISIBLE
            tvStoneMsg.movementMethod = null
            ltStoneMsg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@PriceActivity, SearchListing::class.java)
                    // Forwards a title from DataManager and the listing params unchanged;
                    // TOTAL_STONE_FOUND is always sent as 0.
                    intent.putExtra("SCREEN_TITLE", DataManager.getInstance().selectedTS.tscatName)
                    val listingParams = getIntent().getSerializableExtra(LISTING_PARAMS)
                    intent.putExtra("SEARCH_PARAM", listingParams)
                    intent.putExtra("TOTAL_STONE_FOUND", 0)
                    // FILTER_PARAMS is cast to a non-null SsearchParameters, so it must be present
                    // whenever this row is clickable.
                    val params: SsearchParameters = getIntent().getParcelableExtra<SsearchParameters>(FILTER_PARAMS) as SsearchParameters
                    intent.putExtra("Params", params)
                    startActivity(intent)
                }
            })
        }
        tvAiPriceLabel.text = response.aiPriceLabel
        tvAiPrice.text = response.aiPrice

        // Glide scales aiPriceIcon into a 50x50 target and sets it as the label's left drawable;
        // onLoadCleared does nothing, so a drawable once set stays there.
        Glide.with(this).load(response.aiPriceIcon).apply(RequestOptions().fitCenter()).into(object: CustomTarget<Drawable?>(50, 50) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                tvAiPriceLabel.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })

        initSpinner()
        val chart = findViewById<LineChart>(R.id.lineChart)
        generateDataLine(chart)
    }

    // Hides the weight and total sections when min, avg and max carat prices are all zero
    private fun manageLayoutViews() {
        // All three unformatted values must be non-null and parse to 0.0. Any null or nonzero
        // value, such as min "0", avg "1200.5", max "0", takes the else branch, which re-shows
        // only the labels and weight rows.
        if (response.priceRange?.unformattedCaratPriceMinval != null && response.priceRange?.unformattedCaratPriceMinval!!.toDouble() == 0.0 && response.priceRange?.unformattedCaratPriceAvgval != null && response.priceRange?.unformattedCaratPriceAvgval!!.toDouble() == 0.0 && response.priceRange?.unformattedCaratPriceMaxval != null && response.priceRange?.unformattedCaratPriceMaxval!!.toDouble() == 0.0 ) {
            lnLabels.visibility = View.GONE
            lnWeight.visibility = View.GONE
            totalLayout.visibility = View.GONE
            tvAiDesc.visibility = View.GONE
            messageView.visibility = View.GONE
            edtWeight.setText("0")
        } else {
            lnLabels.visibility = View.VISIBLE
            lnWeight.visibility = View.VISIBLE
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btnGetPrice -> {
                // An empty weight shows a toast and returns, so calculatePrice never parses an
                // empty field.
                if (TextUtils.isEmpty(edtWeight.text)) {
                    showToast(getString(R.string.enter_weight))
                    edtWeight.requestFocus()
                    return
                }
                hideSoftKeyboard()
                // If priceRange or the chosen value is null, or no button is checked, tvTotalPrice
                // keeps its previous text.
                when (rgWeight.checkedRadioButtonId) {
                    R.id.rbMin -> {
                        response.priceRange?.unformattedCaratPriceMinval?.toDouble()?.let { tvTotalPrice.text = calculatePrice(it) }
                    }
                    R.id.rbAvg -> {
                        response.priceRange?.unformattedCaratPriceAvgval?.toDouble()?.let { tvTotalPrice.text = calculatePrice(it) }
                    }
                    R.id.rbMax -> {
                        response.priceRange?.unformattedCaratPriceMaxval?.toDouble()?.let { tvTotalPrice.text = calculatePrice(it) }
                    }
                }
            }
        }
    }

    private fun calculatePrice(priceVal: Double): String {
        // Multiplies the per-carat price by the typed weight, rounds with Utility.roundOffToFloat,
        // then formats as currency. For example, 1200.0 per carat at weight 1.5 gives 1800.0
        // before formatting.
        return Utility.currencyFormatter(Utility.roundOffToFloat(priceVal * edtWeight.text.toString().toDouble()).toString())
    }

    /**
     * Any radio change recomputes the total with the current weight, whether it came from typing
     * or the spinner.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        btnGetPrice.performClick()
    }

    private fun setSpinnerAdapter() {
        // In spinner mode edtWeight is hidden but still holds the weight: each selection copies
        // the interval text into it and recalculates, so calculatePrice needs no separate spinner
        // path.
        val spinnerList = response.caratIntervals
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this, R.layout.simple_spinner_item, spinnerList!!.toTypedArray())
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                edtWeight.setText(spinnerList[position])
                btnGetPrice.performClick()
            }
        }
    }

    /**
     * A non-null caratIntervals switches the screen to picking a weight from the list; otherwise
     * the weight is typed freely.
     */
    private fun initSpinner() {
        if (response.caratIntervals != null) {
            spinner.visibility = View.VISIBLE
            edtWeight.visibility = View.GONE
            setSpinnerAdapter()
        } else {
            spinner.visibility = View.GONE
            edtWeight.visibility = View.VISIBLE
        }
    }
    /**
     * Styling, zoom and marker settings are applied on every call; axes and data are set only when
     * graphData is non-null, and lnGraph is hidden otherwise.
     */
    private fun generateDataLine(lineChart: LineChart) {
        lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
        lineChart.animateX(1500)

        val desc = lineChart.description
        desc.isEnabled = false
        lineChart.setDrawGridBackground(false)

        lineChart.setPinchZoom(true)
        lineChart.setDoubleTapToZoomEnabled(false)
        lineChart.isDragEnabled = true
        lineChart.setScaleEnabled(true)

        val legend = lineChart.legend
        legend.isEnabled = false

        val rightAxis = lineChart.axisRight
        rightAxis.typeface = Typeface.DEFAULT

        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        mv.setChartView(lineChart)
        lineChart.marker = mv

        rightAxis.setDrawGridLines(false)
        // White right-axis text sits on the white background set above, so those labels do not
        // stand out.
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        if(response.graphData != null) {
            lnGraph.visibility = View.VISIBLE
            val xValues = ArrayList<String>()
            val yValuesString = ArrayList<String>()
            // Each point's date and value are force-unwrapped, so every graph point needs both.
            response.graphData!!.forEach { xValues.add(it.date!!) }
            response.graphData!!.forEach { yValuesString.add(it.value!!) }

            val vals = ArrayList<Entry>()
            val size = response.graphData!!.size
            // x is the point's index, which IndexAxisValueFormatter maps back to xValues. For
            // example, the third point gets x = 2 and the label graphData[2].date. An empty value
            // string leaves that entry with Entry's default y and no data string.
            for (i in 0 until size) {
                val entry = Entry()
                entry.x = i.toFloat()
                if (yValuesString[i].isNotEmpty()) {
                    entry.y = yValuesString[i].toFloat()
                    // Attaches a "date, formatted value" string, such as "<date>, <formatted
                    // value>", to the entry.
                    entry.data = response.graphData!![i].date.toString() + ", " + Utility.currencyFormatterForGraph(response.graphData!![i].value)
                }

                vals.add(entry)
            }
            leftAxis = lineChart.axisLeft
            leftAxis?.typeface = Typeface.DEFAULT
            // Passing true forces exactly five evenly spaced labels, not one per point.
            leftAxis?.setLabelCount(5, true)
            leftAxis?.setDrawGridLines(true)
            leftAxis?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
            leftAxis?.setDrawLabels(true)
            leftAxis?.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Formats raw axis values with the same graph currency formatter used for the
                    // entry data strings.
                    return Utility.currencyFormatterForGraph(value.toString() + "")
                }
            }

            xAxis = lineChart.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.typeface = Typeface.DEFAULT
            xAxis?.setDrawGridLines(false)
            xAxis?.setDrawAxisLine(true)
            xAxis?.setLabelCount(5, true)
            // Starts the x range at 0 to match the first index used for entries.
            xAxis?.axisMinimum = 0f
            xAxis!!.valueFormatter = IndexAxisValueFormatter(xValues)
            val set1: LineDataSet = LineDataSet(vals, "")

            set1.lineWidth = 2.5f
            set1.circleRadius = 4.5f
            set1.color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            // Value text and highlight lines are turned off, so a selected point is shown only
            // through the marker view.
            set1.setDrawValues(false)
            set1.circleHoleColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            set1.setDrawVerticalHighlightIndicator(false)
            set1.setDrawHorizontalHighlightIndicator(false)

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            val data: LineData = LineData(dataSets)
            lineChart.data = data
        } else {
            lnGraph.visibility = View.GONE
        }
    }

}
