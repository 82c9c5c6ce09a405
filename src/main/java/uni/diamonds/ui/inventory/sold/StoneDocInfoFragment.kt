/*
 * Shows and edits the invoice or memo number and type, the shipment number and shipping company,
 * and the document list for one sub-order whose id arrives as a fragment argument. onViewCreated
 * wires the controls and requests both forms, and onResume reloads the document list each time.
 * Every request goes through DataManager with an API_TAG and this fragment as handler, so replies
 * return to onSuccess, which branches on the tag, or to onFailure. Fields written before a request
 * or dialog (docItem, position, fileName, gdata, orderDocPos) carry the chosen item to the later
 * callback. Each save button is enabled only while the inputs differ from the values last loaded
 * from the server.
 */
package uni.diamonds.ui.inventory.sold

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_stone_doc_info.*

import okhttp3.ResponseBody

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.FormItem
import uni.diamonds.data.remote.model.orderManagement.invoice.DocumentItem
import uni.diamonds.data.remote.model.orderManagement.invoice.InvoiceForm
import uni.diamonds.data.remote.model.orderManagement.invoice.OrderDocs
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.registration.sign_up.RegistrationBottomFragment
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.DocDownloadService
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.permission.PermissionsUtil
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

/**
 * Implements the response, adapter, download, dialog, click and bottom-sheet interfaces itself, so
 * every callback from those sources lands in this class.
 */
class StoneDocInfoFragment : BaseFragment(),
    ResponseHandler,
    GenericAdapterCallback<OrderDocs>,
    OrderDocAdapter.DocDownloadListener,
    DialogListener,
    View.OnClickListener,
    RegistrationBottomFragment.RegistrationFormListener {

    companion object {
        /**
         * Argument key for the sub-order id; the value is read once in onViewCreated and sent with
         * every form and document request.
         */
        const val OPROD_ID = "OPROD_ID"
    }

    private var oprodId: String? = null
    /**
     * Reassigned on each type or company click, so it refers only to the most recently opened
     * picker.
     */
    private lateinit var fragment: RegistrationBottomFragment
    /**
     * Saved together with position by onDocDownloadClick so a download can resume in
     * onRequestPermissionsResult after the permission prompt.
     */
    private var docItem: DocumentItem? = null
    /**
     * Invoice form from the last successful INVOICE_MEMO_FORM reply; null until then, and the
     * invoice watcher and onItemSelection compare input against it.
     */
    private var invoiceDetails: InvoiceForm? = null
    /**
     * Shipment form from the last successful INVOICE_SHIPMENT_FORM reply; setupShipmentForm takes
     * its ids from here.
     */
    private var shipDetails: InvoiceForm? = null

    /**
     * Kept for the fragment's lifetime, so a memo-type key set on load or on selection stays in
     * the map until replaced and is sent with the next save.
     */
    private var invoiceParam = hashMapOf<String, String?>()
    private var shipmentParam = hashMapOf<String, String?>()
    /**
     * Index into orderDocList of the document whose download was last clicked; -1 until the first
     * click.
     */
    private var position = -1

    private lateinit var downloadIntent: Intent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        println("StoneDocInfoFragment.onCreateView")
        return inflater.inflate(R.layout.fragment_stone_doc_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        oprodId = arguments?.getString(OPROD_ID)
        downloadIntent = Intent(mActivity, DocDownloadService::class.java)


        // All six controls share onClick, which switches on the view id.
        etInvoiceType.setOnClickListener(this)
        etShipCompType.setOnClickListener(this)
        btnSaveInvoice.setOnClickListener(this)
        btnSaveShipping.setOnClickListener(this)
        btnAddDoc.setOnClickListener(this)
        tvTrackShipment.setOnClickListener(this)

        // Saving is only enabled while the entered number differs from the stored one
        etInvoiceNumber.addTextChangedListener(object : TextWatcher {
            // Setting the loaded number with setText also fires this, so after a load the button
            // ends disabled. Example: stored "M-12", typing "M-123" enables it and deleting back
            // to "M-12" disables it. While invoiceDetails is null, any text differs from null and
            // enables it.
            override fun afterTextChanged(s: Editable) {
                Log.e("data memo ", " " + s.toString() + " " + invoiceDetails?.opsdetailInvoiceMemoNo)
                if (s.toString() != invoiceDetails?.opsdetailInvoiceMemoNo) {
                    btnSaveInvoice.alpha = 1.0f
                    btnSaveInvoice.isEnabled = true
                } else {
                    btnSaveInvoice.alpha = 0.5f
                    btnSaveInvoice.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clears any validation error as soon as the user edits the field.
                tilInvoiceNumber.error = null
            }
        })

        etShipNumber.addTextChangedListener(object : TextWatcher {
            // Same rule for the shipment number against shipDetails: enabled only while the text
            // differs from the stored number.
            override fun afterTextChanged(s: Editable) {
                Log.e("data ship ", " " + s.toString() + " " + shipDetails?.opsdetailShipmentNumber)
                if (s.toString() != shipDetails?.opsdetailShipmentNumber) {
                    btnSaveShipping.alpha = 1.0f
                    btnSaveShipping.isEnabled = true
                } else {
                    btnSaveShipping.alpha = 0.5f
                    btnSaveShipping.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tilShipNumber.error = null
            }
        })


        etInvoiceType.addTextChangedListener(
            ValidTextWatcher(
                tilInvoiceType
            )
        )
        etShipCompType.addTextChangedListener(
            ValidTextWatcher(
                tilShippingCompany
            )
        )

        // Both form requests start together; their replies may arrive in either order and are
        // handled separately by tag.
        getInvoiceMemoForm()
        getShipmentForm()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list also refreshes after returning from another activity.
        getVendorOrderDocs()
    }

    /**
     * When offline nothing is sent and no message is shown. Also called after a successful save,
     * to reload the stored values.
     */
    private fun getInvoiceMemoForm() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            DataManager.getInstance()
                .invoiceMemoForm(API_TAG.INVOICE_MEMO_FORM, oprodId, this)
        }
    }

    /**
     * The ids come from the loaded invoice form, the number from the field, and the memo-type key
     * is whatever an earlier load or selection left in invoiceParam.
     */
    private fun setupInvoiceMemoForm() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            invoiceParam["opsdetail_id"] = invoiceDetails?.opsdetailId
            invoiceParam["opsdetail_invoice_memo_no"] = etInvoiceNumber.text.toString()
            invoiceParam["opsdetail_oprod_id"] = invoiceDetails?.opsdetailOprodId
            DataManager.getInstance()
                .setupInvoiceMemoForm(API_TAG.SETUP_INVOICE_MEMO_FORM, invoiceParam, this)
        }
    }

    /**
     * Reply arrives under INVOICE_SHIPMENT_FORM; also re-run after a successful shipment save.
     */
    private fun getShipmentForm() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            DataManager.getInstance().shipmentForm(API_TAG.INVOICE_SHIPMENT_FORM, oprodId, this)
        }
    }

    /**
     * The company key was already placed in shipmentParam by the load or by onItemSelection; only
     * number and ids are set here.
     */
    private fun setupShipmentForm() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            shipmentParam["opsdetail_shipment_number"] = etShipNumber.text.toString()
            shipmentParam["opsdetail_id"] = shipDetails?.opsdetailId
            shipmentParam["opsdetail_oprod_id"] = shipDetails?.opsdetailOprodId
            DataManager.getInstance()
                .setupShipmentForm(API_TAG.SETUP_INVOICE_SHIPMENT_FORM, shipmentParam, this)
        }
    }

    /**
     * Reply under VENDOR_ORDER_DOCS replaces or clears orderDocList.
     */
    private fun getVendorOrderDocs() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            DataManager.getInstance().vendorOrderDocSeach(API_TAG.VENDOR_ORDER_DOCS, oprodId, this)
        }
    }

    /**
     * Positions from the adapter, from onDocDownloadClick and from onAdapterItemClick all index
     * into this list, so it must match what the adapter shows.
     */
    var orderDocList = arrayListOf<OrderDocs>()

    /**
     * The reply is a raw body written to disk under fileName, which onDocDownloadClick sets before
     * calling this.
     */
    private fun vendorOrderDocDownload(docId: String, fileId: String) {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            DataManager.getInstance().vendorOrderDocDownload(
                API_TAG.VENDOR_ORDER_DOCS_MEDIA_DOWNLOAD, docId, fileId, this
            )
        }
    }

    /**
     * On success the row is removed locally at orderDocPos instead of reloading the list.
     */
    private fun vendorOrderDocDelete(docId: String?) {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            DataManager.getInstance()
                .vendorOrderDocDelete(API_TAG.DELETE_VENDOR_ORDER_DOC, docId, oprodId, this)
        }
    }

    var adapter: OrderDocAdapter? = null

    /**
     * Hides progress, then casts the body to the type expected for the tag. Status "1" means
     * success; any other status toasts the server message.
     */
    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        mActivity.hideProgress()
        when (tag) {
            API_TAG.INVOICE_MEMO_FORM -> {
                val response = response?.body() as BaseResponse<InvoiceForm>
                if (response.status == "1") {
                    invoiceDetails = response.data
                    // Fields are filled only when a number is stored. The type text comes from the
                    // first memo entry whose key matches the stored key; with no match the type
                    // field stays as it was.
                    if (!invoiceDetails?.opsdetailInvoiceMemoNo.isNullOrEmpty()) {
                        etInvoiceNumber.setText(invoiceDetails?.opsdetailInvoiceMemoNo)
                        for (memo in invoiceDetails?.opsdetailInvoiceMemoArray!!) {
                            if (memo.key == invoiceDetails?.opsdetailInvoiceMemo) {
                                etInvoiceType.setText(memo.value)
                                invoiceParam["opsdetail_invoice_memo"] = memo.key
                                break
                            }
                        }
                    }
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.SETUP_INVOICE_MEMO_FORM -> {
                val response = response?.body() as BaseResponse<Any>
                if (response.status == "1") {
                    mActivity.showToast(response.msg)
                    // Reloading after the save refreshes invoiceDetails, and the setText that
                    // follows disables the button again because the text now matches.
                    getInvoiceMemoForm()
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.INVOICE_SHIPMENT_FORM -> {
                val response = response?.body() as BaseResponse<InvoiceForm>
                if (response.status == "1") {
                    shipDetails = response.data
                    // The number, company and tracking-link visibility are updated only when a
                    // shipment number is stored.
                    if (!shipDetails?.opsdetailShipmentNumber.isNullOrEmpty()) {
                        val trackUrl = shipDetails?.trackingUrl
                        // A null or empty URL hides the link.
                        if (trackUrl.isNullOrEmpty()) {
                            tvTrackShipment.visibility = View.GONE
                        } else {
                            tvTrackShipment.visibility = View.VISIBLE
                        }
                        etShipNumber.setText(shipDetails?.opsdetailShipmentNumber)
                        // First company whose key matches the stored company sets both the text
                        // and the parameter sent on the next save.
                        for (company in shipDetails?.shippingCompanyArray!!) {
                            if (company.key == shipDetails?.opsdetailShipmentCompany) {
                                etShipCompType.setText(company.value)
                                shipmentParam["opsdetail_shipping_company"] = company.key
                                break
                            }
                        }
                    }
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.SETUP_INVOICE_SHIPMENT_FORM -> {
                val response = response?.body() as BaseResponse<Any>
                if (response.status == "1") {
                    mActivity.showToast(response.msg)
                    // Reload so shipDetails and the save button reflect the saved number.
                    getShipmentForm()
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.VENDOR_ORDER_DOCS -> {
                val response = response?.body() as BaseResponse<ArrayList<OrderDocs>>
                if (response.status == "1") {
                    // A null or empty list clears the documents shown.
                    if (!response.data.isNullOrEmpty()) {
                        // A new adapter is built for every non-empty reply and registered for
                        // download clicks as well as adapter item clicks.
                        orderDocList = response.data as ArrayList<OrderDocs>
                        adapter = OrderDocAdapter(this, mActivity, orderDocList)
                        rvOrderDocs.adapter = adapter
                        adapter?.setOnDocClickListener(this)
                    } else {
                        // Cleared in place, and any existing adapter is told to redraw.
                        orderDocList.clear()
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.VENDOR_ORDER_DOCS_MEDIA_DOWNLOAD -> {
                try {
                    // fileName was set by the last onDocDownloadClick; an IOException while
                    // writing shows a generic error toast.
                    val file = response?.body() as ResponseBody
                    Utility.downloadFile(file, fileName, mActivity)
                } catch (e: IOException) {
                    e.printStackTrace()
                    mActivity.showToast(getString(R.string.something_wrong))
                }
            }
            API_TAG.DELETE_VENDOR_ORDER_DOC -> {
                val response = response?.body() as BaseResponse<Any>
                if (response.status == "1") {
                    // Uses the index recorded by onAdapterItemClick when the delete was chosen.
                    orderDocList.removeAt(orderDocPos!!)
                    adapter?.notifyDataSetChanged()
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Any failing request, whatever its tag, hides progress and shows the same server-error
     * dialog; nothing is retried.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        mActivity.hideProgress()
        mActivity.showDialog(getString(R.string.server_errror), true)
    }

    /**
     * Set by onAdapterItemClick before the delete dialog opens; onDialogPositiveClick reads gdata
     * and the delete reply reads orderDocPos.
     */
    var gdata: OrderDocs? = null
    var orderDocPos: Int? = null

    override fun onClick(view: View?) {
        // Invoice clicks are ignored until the invoice form has loaded.
        if (invoiceDetails == null && (view?.id == R.id.etInvoiceType || view?.id == R.id.btnSaveInvoice)) {
            return
        }
        when (view?.id) {
            R.id.etInvoiceType -> {
                // The picker lists the memo array and reports the chosen item to onItemSelection,
                // with the view id as actionID so one callback serves both pickers.
                fragment = RegistrationBottomFragment.getInstance(
                    getString(R.string.invoice_num),
                    invoiceDetails?.opsdetailInvoiceMemoArray
                )
                fragment.show(childFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                fragment.setRegistrationFormListener(this, view.id)
            }
            R.id.etShipCompType -> {
                fragment = RegistrationBottomFragment.getInstance(
                    getString(R.string.shipping_company),
                    shipDetails?.shippingCompanyArray
                )
                fragment.show(childFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                fragment.setRegistrationFormListener(this, view.id)
            }
            R.id.btnSaveInvoice -> {
                // Validation must pass before the request; progress is shown here and again inside
                // setupInvoiceMemoForm.
                if (mActivity.isOnline() && validateInVoiceMemoForm()) {
                    mActivity.showProgress()
                    setupInvoiceMemoForm()
                }
            }
            R.id.btnSaveShipping -> {
                if (mActivity.isOnline() && validateShipmentForm()) {
                    mActivity.showProgress()
                    setupShipmentForm()
                }
            }
            R.id.btnAddDoc -> {
                // Request code 1010 is shared with the edit action; onActivityResult reloads the
                // list when either returns RESULT_OK.
                startActivityForResult(
                    Intent(mActivity, AddNewDocActivity::class.java)
                        .putExtra("subOrderId", oprodId),
                    1010
                )
            }
            R.id.tvTrackShipment -> {
                // Underlines the link text with the tracking title, then opens the tracking URL in
                // a browser.
                tvTrackShipment.text = Utility.underlineText(shipDetails?.trackTitle)
                Utility.launchInWeb(
                    mActivity,
                    shipDetails?.trackingUrl
                )
            }
        }
    }

    /**
     * Receives the picker choice, stores its key for the next save and sets the matching save
     * button.
     */
    override fun onItemSelection(item: FormItem, actionID: Int?) {
        when (actionID) {
            R.id.etInvoiceType -> {
                etInvoiceType.setText(item.value)
                invoiceParam["opsdetail_invoice_memo"] = item.key
                // Compares the chosen key and entered number with the stored ones. Whichever of
                // this and the number watcher runs last sets the button state.
                if (item.key != invoiceDetails?.opsdetailInvoiceMemo ||
                    etInvoiceNumber.text.toString() != invoiceDetails?.opsdetailInvoiceMemoNo) {
                    btnSaveInvoice.alpha = 1.0f
                    btnSaveInvoice.isEnabled = true
                } else {
                    btnSaveInvoice.alpha = 0.5f
                    btnSaveInvoice.isEnabled = false
                }
            }
            R.id.etShipCompType -> {
                etShipCompType.setText(item.value)
                shipmentParam["opsdetail_shipping_company"] = item.key
                // Enables shipping save when the chosen company key differs from the stored one,
                // and disables it when they are equal.
                if (item.key != shipDetails?.opsdetailShipmentCompany) {
                    btnSaveShipping.alpha = 1.0f
                    btnSaveShipping.isEnabled = true
                } else {
                    btnSaveShipping.alpha = 0.5f
                    btnSaveShipping.isEnabled = false
                }
            }
        }
    }

    /**
     * The result of ValidationUtils.validateViews for the two invoice layouts decides whether
     * onClick sends the save.
     */
    private fun validateInVoiceMemoForm(): Boolean {
        val ignoreList = ArrayList<View>()
        ignoreList.add(tilInvoiceType)
        ignoreList.add(tilInvoiceNumber)
        return ValidationUtils.validateViews(mActivity, ignoreList)
    }

    /**
     * Same check for the two shipment layouts before setupShipmentForm runs.
     */
    private fun validateShipmentForm(): Boolean {
        val ignoreList = ArrayList<View>()
        ignoreList.add(tilShippingCompany)
        ignoreList.add(tilShipNumber)
        return ValidationUtils.validateViews(mActivity, ignoreList)
    }

    /**
     * Records the item and position first, so both the delete confirmation and the edit launch can
     * use them.
     */
    override fun onAdapterItemClick(position: Int, data: OrderDocs, action: String) {
        gdata = data
        orderDocPos = position
        when (action) {
            "DELETE" -> {
                Utility.alertDialog(mActivity, true, getString(R.string.delete_confrim), this)
            }
            "EDIT" -> {
                // Edit reuses the add screen, passing the document's type and id from the clicked
                // row along with the sub-order id.
                startActivityForResult(
                    Intent(mActivity, AddNewDocActivity::class.java)
                        .putExtra("subOrderId", oprodId)
                        .putExtra("docType", orderDocList[position].vorddocDocType)
                        .putExtra("docId", orderDocList[position].vorddocId),
                    1010
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the add or edit screen's request code with RESULT_OK triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            getVendorOrderDocs()
        }
    }

    /**
     * Filled from the clicked document's name before each download request and read when the body
     * arrives.
     */
    var fileName : String = ""

    /**
     * docItem and position are stored even when offline. With both storage permissions granted the
     * download starts at once; otherwise it waits for the permission result.
     */
    override fun onDocDownloadClick(orderDocPos: Int, doc: DocumentItem) {
        docItem = doc
        position = orderDocPos
        if (!mActivity.isOnline()) {
            return
        }
        fileName = doc?.fileName.toString()
        if (PermissionsUtil.hasPermissions(
                mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The document id comes from the list row and the file id from the clicked file item.
            vendorOrderDocDownload(orderDocList[orderDocPos].vorddocId.toString(), doc?.afileId.toString())
        } else {
            // The download is resumed in onRequestPermissionsResult, which only a request made by
            // this fragment reaches (one asked through the activity never came back here)
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1002
            )
        }
    }

    /**
     * Only the first grant result is checked. With code 1002 the download resumes using the stored
     * position and docItem; any denial shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        println("StoneDetailsActivity.onRequestPermissionsResult")
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1002 -> {
                    vendorOrderDocDownload(orderDocList[position].vorddocId.toString(), docItem?.afileId.toString())
                }
            }
        } else {
            mActivity.showToast(getString(R.string.permission_denied))
        }
    }

    /**
     * Positive button of the delete confirmation; deletes the document recorded by the last
     * adapter click.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        vendorOrderDocDelete(gdata?.vorddocId)
    }
}
