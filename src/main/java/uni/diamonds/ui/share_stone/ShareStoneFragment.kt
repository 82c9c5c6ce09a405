/*
 * Shows a paged report of shared stones in a list, filtered by certificate number and a date range
 * picked in a popup, and exports the same filter as a downloaded CSV file. setOnScrollListener
 * starts each search: it attaches an endless-scroll listener and asks for page 1.
 * fetchShareStoneData sends the request through DataManager with this fragment as the
 * ResponseHandler, and onSuccess routes the reply by API_TAG either to setList or to the file
 * download. stoneList and isLoading are shared between the fetch, the scroll listener and setList.
 * Export first checks storage permissions, and may ask for them before sending its request.
 */
package uni.diamonds.ui.share_stone

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_share_stone.*

import okhttp3.ResponseBody

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.share_stone.ShareStone
import uni.diamonds.data.remote.model.share_stone.ShareStoneAdapter
import uni.diamonds.databinding.LayoutFilterReportPopupBinding
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.UNIDatePicker
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

/**
 * Takes network callbacks as a ResponseHandler, row taps as a GenericAdapterCallback, and clicks
 * on the filter label as a View.OnClickListener.
 */
class ShareStoneFragment : BaseFragment(), ResponseHandler,
    GenericAdapterCallback<ShareStone>,
    View.OnClickListener {

    /**
     * Rebuilt on every new search; the old one is removed first so only one listener can request
     * pages.
     */
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener

    /**
     * Format of the text the date pickers put in the popup fields; it is converted to targetFormat
     * before being sent.
     */
    private var originalFormat = "dd-MM-yyyy"
    private var targetFormat = "yyyy-MM-dd"

    /**
     * Gates scroll paging: onLoadMore fetches only while this is true. setList clears it when a
     * page comes back null or empty, and each fetch sets it back to true.
     */
    private var isLoading = true
    /**
     * This same list is handed to the adapter when it is first created, so later pages are
     * appended here and then announced with notifyDataSetChanged.
     */
    private var stoneList = ArrayList<ShareStone>()

    /**
     * fromDate and toDate keep the popup text so the fields can be refilled when it reopens; the
     * Param pair holds the converted values that go into requests.
     */
    private var fromDate = ""
    private var toDate = ""
    private var fromDateParam = ""
    private var toDateParam = ""
    private var certificateNo = ""

    /**
     * Name given to Utility.downloadFile for the exported report.
     */
    private var fileName = "Share_report.csv"

    /**
     * Page last requested; reset to 1 on a fresh search.
     */
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_stone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed for onCreateOptionsMenu to be called, which shows the export item.
        setHasOptionsMenu(true)
        getMActivity().title = getString(R.string.nav_title_share_stone)

        view.findViewById<TextView>(R.id.tvFilter).setOnClickListener(this)
        // Also triggers the first page-1 fetch, so the report loads as soon as the view exists.
        setOnScrollListener()
    }

    // check == false starts a fresh search from page 1, true loads the given page
    private fun fetchShareStoneData(currentPage: Int, check: Boolean) {
        // When offline the request is skipped without any message, and the list and page state
        // stay unchanged.
        if (getMActivity().isOnline()) {
            getMActivity().showProgress()
            // A fresh search empties the list and refreshes the adapter before the request goes
            // out, so rows from the old filter vanish at once.
            if (!check) {
                stoneList.clear()
                rvShareStoneReport?.adapter?.notifyDataSetChanged()
                this.currentPage = 1
            } else {
                this.currentPage = currentPage
            }
            // Re-enables paging in case an earlier search reached its last page.
            isLoading = true
            val map: HashMap<String, Any> = HashMap()
            map["product_lab_certificate_number"] = certificateNo
            map["proshalog_datetime_from"] = fromDateParam
            map["proshalog_datetime_to"] = toDateParam
            map["page"] = this.currentPage
            // Each page asks for a fixed 24 rows.
            map["pageSize"] = 24
            // The reply arrives later through onSuccess or onFailure on this fragment.
            DataManager.getInstance().fetchShareStoneReport(
                API_TAG.SHARE_STONE_REPORT,
                map,
                this
            )
        }
    }

    /**
     * Used at startup and after Search or Reset in the popup, so the current filter fields always
     * drive a new page-1 load.
     */
    private fun setOnScrollListener() {
        if (::scrollListener.isInitialized)
            rvShareStoneReport.removeOnScrollListener(scrollListener)
        // The cast requires the RecyclerView in the layout to use a LinearLayoutManager; any other
        // type throws here.
        val layoutManager = rvShareStoneReport.layoutManager as LinearLayoutManager
        scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // current_page comes from the scroll listener and is stored as this.currentPage by
                // the fetch.
                if (isLoading)
                    fetchShareStoneData(current_page, true)
            }
        }
        rvShareStoneReport.addOnScrollListener(scrollListener)
        fetchShareStoneData(1, false)
    }

    override fun onSuccess(tag: API_TAG?, response: Response<out Any>?) {
        // Progress is hidden first for every tag, including failing ones.
        getMActivity().hideProgress()
        when (tag) {
            API_TAG.SHARE_STONE_REPORT -> {
                val response1 =
                    response?.body() as BaseResponse<ArrayList<ShareStone>>
                if (response1 != null) {
                    if (response1.status == "1") {
                        // Only an empty first page counts as "not found". The server's page value
                        // is compared as the string "1". The filter label stays visible so the
                        // user can change the search.
                        if (response1.data.isEmpty() && response1.page == "1") {
                            tvFilter.visibility = View.VISIBLE
                            tvNotFound.visibility = View.VISIBLE
                            rvShareStoneReport.visibility = View.GONE
                        } else {
                            setList(response1.data)
                        }
                    } else {
                        // Any status other than "1" shows the server's own message.
                        getMActivity().showExitDialog(response1.msg, true)
                    }
                }
            }

            API_TAG.EXPORT_EXCEL -> {
                try {
                    // The export body is written to Share_report.csv. An IOException is logged
                    // and the user is shown an error message.
                    val body = response?.body() as ResponseBody
                    Utility.downloadFile(body, fileName, getMActivity())
                } catch (e: IOException) {
                    e.printStackTrace()
                    getMActivity().showExitDialog(
                        getString(R.string.something_wrong),
                        false
                    )
                }
            }

            else -> {
                // Unrecognised tags are reported as a generic error.
                getMActivity().showExitDialog(
                    getString(R.string.something_wrong),
                    false
                )
            }
        }
    }

    /**
     * Appends one page. Example: pages of 24, 24 and 10 rows give a 58-row list with paging still
     * on; the next scroll asks for page 4, and if it comes back empty isLoading turns false and no
     * more pages are requested.
     */
    private fun setList(data: ArrayList<ShareStone>?) {
        if (data == null) {
            isLoading = false
            return
        } else {
            stoneList.addAll(data)
        }
        // An empty page while the list is also empty returns here, before paging is switched off
        // and before the list is shown.
        if (stoneList.isEmpty())
            return

        if (data.isEmpty())
            isLoading = false

        // The adapter is created once, on the first non-empty page; after that only a refresh is
        // needed.
        if (rvShareStoneReport.adapter == null)
            rvShareStoneReport.adapter = ShareStoneAdapter(
                this,
                getMActivity(),
                stoneList
            )
        else
            rvShareStoneReport?.adapter?.notifyDataSetChanged()

        tvNotFound.visibility = View.GONE
        rvShareStoneReport.visibility = View.VISIBLE
        tvFilter.visibility = View.VISIBLE
    }


    /**
     * Any transport failure hides progress and shows a server-error dialog; the message is also
     * printed to standard output.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        getMActivity().hideProgress()
        getMActivity().showExitDialog(
            getString(R.string.server_errror),
            false
        )
        println("BuyOrderDetailsActivity.onFailure ${t?.message}")
    }

    override fun onAdapterItemClick(
        position: Int,
        data: ShareStone,
        action: String
    ) {
        // Actions other than CERT_NO and LINK, such as DEFAULT, do nothing.
        when (action) {
            CERT_NO -> {
                // A stone with a pair_id opens pair details keyed by that id. Otherwise
                // single-stone details open, keyed by ownership_id; both screens also receive
                // tscat_id.
                if (data.pair_id.isNullOrEmpty())
                    startActivity(
                        Intent(getMActivity(), StoneDetailsActivity::class.java)
                            .putExtra("OWNERSHIP_ID", data.ownership_id)
                            .putExtra("TSCAT_ID", data.tscat_id)
                    )
                else startActivity(
                    Intent(getMActivity(), PairDetailsActivity::class.java)
                        .putExtra("PAIR_ID", data.pair_id)
                        .putExtra("TSCAT_ID", data.tscat_id)
                )
            }
            LINK -> {
                Utility.launchInWeb(
                    getMActivity(),
                    data.url
                )
            }
        }
    }

    /**
     * Only tvFilter is given this listener, so every click opens the filter popup.
     */
    override fun onClick(v: View?) {
        showFilterPopup()
    }

    /**
     * Builds a new dialog each time. It is not cancelable, so only Search, which applies the
     * filter, and the close icon, which discards edits, shut it.
     */
    private fun showFilterPopup() {

        val builder = AlertDialog.Builder(getMActivity())
        val filterBinding: LayoutFilterReportPopupBinding = DataBindingUtil.inflate(
            getMActivity().layoutInflater, R.layout.layout_filter_report_popup,
            null, false
        )
        builder.setView(filterBinding.root)
        val alert = builder.create()

        filterBinding.etFromDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val datePicker = UNIDatePicker(
                    getMActivity(), filterBinding.etFromDate, false
                )
                // Each picker is given its own field and writes the chosen date there.
                datePicker.show(
                    childFragmentManager, "uni_date_picker"
                )
            }
        })

        filterBinding.etToDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val datePicker = UNIDatePicker(
                    getMActivity(),
                    filterBinding.etToDate, false
                )
                datePicker.show(
                    childFragmentManager, "uni_date_picker"
                )
            }
        })

        filterBinding.etFromDate.setText(fromDate)
        filterBinding.etToDate.setText(toDate)
        filterBinding.etCertificate.setText(certificateNo)

        filterBinding.btnSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                certificateNo = filterBinding.etCertificate.text.toString()
                fromDate = filterBinding.etFromDate.text.toString()
                toDate = filterBinding.etToDate.text.toString()
                // Turns the dd-MM-yyyy text into the yyyy-MM-dd form that is sent as the request
                // parameter.
                fromDateParam = Utility.formatDate(
                    filterBinding.etFromDate.text.toString(),
                    originalFormat,
                    targetFormat
                )
                toDateParam = Utility.formatDate(
                    filterBinding.etToDate.text.toString(),
                    originalFormat,
                    targetFormat
                )
                // Starts a fresh page-1 search with the new values, and then the dialog closes.
                setOnScrollListener()
                alert.cancel()
            }

        })
        filterBinding.btnReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                filterBinding.etCertificate.setText("")
                filterBinding.etFromDate.setText("")
                filterBinding.etToDate.setText("")
                fromDate = ""
                toDate = ""
                fromDateParam = ""
                toDateParam = ""
                certificateNo = ""
                // Reset runs an unfiltered search right away but leaves the dialog open.
                setOnScrollListener()
            }
        })

        filterBinding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                alert.dismiss()
            }
        })
        // Clears the dialog window's background so only the inflated layout's own look shows.
        alert.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alert.setCancelable(false)
        alert.show()
    }


    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        // Shows export and search and hides the calculator, favourites and cart items on this
        // screen.
        menu.findItem(R.id.actionImportExcel).isVisible = true
        menu.findItem(R.id.actionSearch).isVisible = true
        menu.findItem(R.id.actionCalculator).isVisible = false
        menu.findItem(R.id.actionFav).isVisible = false
        menu.findItem(R.id.actionCart).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Returns false for items it does not handle, so they can be handled elsewhere.
        return when (item.itemId) {

            R.id.actionImportExcel -> {
                downloadExcel()
                true
            }
            else -> false
        }
    }

    /**
     * Sends the same three filter values as the report, without paging. The file arrives in the
     * EXPORT_EXCEL branch of onSuccess, and any exception thrown while sending is only printed.
     */
    private fun exportExcel() {
        try {
            if (getMActivity().isOnline()) {
                getMActivity().showProgress()
                val map: HashMap<String, String> = HashMap()
                map["product_lab_certificate_number"] = certificateNo
                map["proshalog_datetime_from"] = fromDateParam
                map["proshalog_datetime_to"] = toDateParam
                DataManager.getInstance()
                    .exportReportExcel(
                        API_TAG.EXPORT_EXCEL,
                        map,
                        this
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Asks only for the storage permissions not yet granted, using request code 1; when both are
     * already held, the export starts at once.
     */
    private fun downloadExcel() {
        val permissions = ArrayList<String>()

        val readExternalPermission = ContextCompat.checkSelfPermission(
            getMActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeExternalPermission = ContextCompat.checkSelfPermission(
            getMActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )


        if (readExternalPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permissions.size > 0) {
            requestPermissions(permissions.toTypedArray(), 1)
        } else {
            exportExcel()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Export follows when the first result returned is a grant; otherwise a toast reports the
        // denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            exportExcel()
        } else {
            getMActivity().showToast(getString(R.string.permission_denied))
        }
    }

    /**
     * Action strings that the adapter passes to onAdapterItemClick.
     */
    companion object {
        const val CERT_NO = "CERT_NO"
        const val LINK = "LINK"
        const val DEFAULT = "DEFAULT"
    }

}
