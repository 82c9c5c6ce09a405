/*
 * Shows the KYC supporting-document sections from the parcelled KycSupportDocs argument and lets
 * the user attach photos or documents to each section, pick expiry dates, or download a guide
 * form. The section rows live in list. docPathsMap, photoPathsMap and uploadFileList are keyed by
 * the same section index, which populateList creates in step with list. orderDocPos records which
 * section the last adapter click targeted, and the picker, permission, activity-result and
 * date-picker paths all read it, so it must be set first. When the activity calls
 * doSomethingInFragment, the sections are validated and the collected file paths and expiry dates
 * go to the CallBackListener as one map.
 */
package uni.diamonds.ui.kyc

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycMedia
import uni.diamonds.data.remote.model.kyc.KycSupportDocs
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.SingleAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

/**
 * Acts as the adapter's callback for media rows and section rows, as the confirmation dialog's
 * listener, and as the activity's listener, so the activity can trigger submission.
 */
class KycSupportDocFragment(var listener: CallBackListener) : BaseFragment(), GenericAdapterCallback<KycMedia>, DialogListener, SingleAdapterCallback<CaptionValueItem>, ListenFromActivity {

    private var adapter: KycSupportDocAdapter? = null
    /**
     * deleteParent and deleteItem are stored when a delete is requested and read after the user
     * confirms; deleteParent is the section index and deleteItem is the row within it.
     */
    private var deleteParent: Int? = null
    private var deleteItem: Int? = null
    /**
     * Section index of the most recent section-level click; many later calls dereference it with
     * !!, so it must be set before any picker or date flow runs.
     */
    private var orderDocPos: Int? = null
    private var myCalendar = Calendar.getInstance()
    private var list = ArrayList<CaptionValueItem>()
    private var kycSupportDocs: KycSupportDocs? = null
    /**
     * Photos and documents share this cap per section, so each picker's limit is the cap minus the
     * other kind's count; with 4 photos selected, the document picker allows 26.
     */
    private val MAX_ATTACHMENT_COUNT: Int = 30
    private var docPaths = ArrayList<Uri>()
    private var photoPaths = ArrayList<Uri>()
    /**
     * Real file-system paths per section. These paths, not the Uri lists, are what checkListLocal
     * submits, and contains checks keep each path in the list only once.
     */
    private var uploadFileList = HashMap<Int, ArrayList<String>>()
    /**
     * Request code for the photo picker; onActivityResult handles document picks under request
     * code 234 instead.
     */
    private val CUSTOM_REQUEST_CODE = 532
    private val docPathsMap = HashMap<Int, ArrayList<Uri>>()
    private val photoPathsMap = HashMap<Int, ArrayList<Uri>>()
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Media row from the last adapter click; onDialogPositiveClick reads it to choose between
     * local removal and a server delete.
     */
    var gdata: KycMedia? = null
    /**
     * Set when a picked file is larger than KycActivity.maxUploadFileSize; while it is true,
     * onActivityResult shows the size error dialog.
     */
    var fileSizeBreached: Boolean = false

    /**
     * IMAGE, FILE and DOWNLOAD serve both as picker types and as permission request codes, so a
     * granted request resumes the same action. The strings are the action values sent by the
     * adapter's section rows.
     */
    companion object {
        const val IMAGE = 1
        const val FILE = 2
        const val DOWNLOAD = 3

        const val default = "DEFAULT"
        const val datePicker = "DATE_PICKER"
        const val downloadForm = "DOWNLOAD_FORM"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kyc_support_doc, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)

        loadData()
    }


    private fun loadData() {
        kycSupportDocs = arguments?.getParcelable(AppConstants.KycIds.SUPPORT_DOCS)
        requireView().findViewById<TextView>(R.id.tvLblKycSupportDoc).text = kycSupportDocs?.docLabels?.caption
        requireView().findViewById<TextView>(R.id.tvLblAttachDoc).text = kycSupportDocs?.docLabels?.value

        // Starts at -1 and is incremented only for sections present in the arguments, so indices
        // stay contiguous; if only the passport and resale items exist, they get keys 0 and 1.
        var counter = -1
        var textItem = kycSupportDocs?.passportCopies
        if (textItem != null) {
            counter++
            populateList(counter, textItem)
        }

        textItem = kycSupportDocs?.businessRegCertificate
        if (textItem != null) {
            counter++
            populateList(counter, textItem)
        }

        textItem = kycSupportDocs?.diamondTradLicenseNo
        if (textItem != null) {
            counter++
            populateList(counter, textItem)
        }

        textItem = kycSupportDocs?.officalDocuments
        if (textItem != null) {
            counter++
            populateList(counter, textItem)
        }

        textItem = kycSupportDocs?.resaleCertificate
        if (textItem != null) {
            counter++
            populateList(counter, textItem)
        }


        // The fragment is passed twice because it implements both the media-row and the
        // section-row callback types.
        adapter = KycSupportDocAdapter(mActivity, list, this, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerSupportDoc).adapter = adapter
    }


    /**
     * Keeps list and the three per-section maps aligned: the item at list index n always has empty
     * collections under key n.
     */
    private fun populateList(counter: Int, textItem: CaptionValueItem) {
        list.add(textItem)
        docPathsMap[counter] = ArrayList<Uri>()
        photoPathsMap[counter] = ArrayList<Uri>()
        uploadFileList[counter] = ArrayList<String>()
    }


    /**
     * The action is either the download marker or a section index in string form, which is parsed
     * for deletes.
     */
    override fun onAdapterItemClick(position: Int, data: KycMedia, action: String) {
        gdata = data
        if (action == AppConstants.KycIds.DOWNLOAD_KYC_DOC) {
            val dataMap = HashMap<String, Any>()
            dataMap[AppConstants.KycIds.DOWNLOAD_KYC_DOC] = AppConstants.KycIds.DOWNLOAD_KYC_DOC

            // The map carries only the download marker; the listener decides what to do with it.
            listener.onCallBackFragment(this, true, dataMap)

        } else {
            deleteParent = action.toInt()
            deleteItem = position
            // Deletion waits for confirmation; the state saved above is consumed in
            // onDialogPositiveClick.
            Utility.alertDialog(mActivity, true, getString(R.string.delete_confrim), this@KycSupportDocFragment)
        }
    }


    /**
     * Media without a fileId was only picked locally, so it is removed from the section's Uri map,
     * upload paths and visible documents. Media with a fileId is sent to deleteFile instead. Any
     * exception, such as a bad index, is printed and the delete is dropped.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        try {
            if (gdata?.fileId == null) {
                if (gdata?.fileIcon == AppConstants.KycIds.IMAGE && photoPathsMap[deleteParent]!!.contains(gdata?.fileUri)) {
                    photoPathsMap[deleteParent]?.remove(gdata?.fileUri)
                } else if (gdata?.fileIcon == AppConstants.KycIds.DOC && docPathsMap[deleteParent]!!.contains(gdata?.fileUri)) {
                    docPathsMap[deleteParent]?.remove(gdata?.fileUri)
                }
                // Removes the upload path and the document at the same position deleteItem.
                uploadFileList[deleteParent]?.removeAt(deleteItem!!)
                list[deleteParent!!].documents?.removeAt(deleteItem!!)
                adapter?.notifyItemChanged(deleteParent!!)
            } else {
                deleteFile()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onPickDoc() {
        // Lets the document picker take only as many files as the shared cap leaves after this
        // section's photos.
        val maxCount = MAX_ATTACHMENT_COUNT - photoPathsMap[orderDocPos!!]!!.size
        FilePickerBuilder.getInstance()
                .setMaxCount(maxCount)
                .setSelectedFiles(docPathsMap[orderDocPos!!]!!)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle(mActivity.resources.getString(R.string.selecting_doc_text))
                .enableDocSupport(true)
                .enableSelectAll(true)
                .sortDocumentsBy(SortingTypes.name)
                .setFileExtentions(KycActivity.allowedExtension)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickFile(this)
    }


    private fun onPickPhoto() {
        val photoCount = MAX_ATTACHMENT_COUNT - docPathsMap[orderDocPos!!]!!.size
        FilePickerBuilder.getInstance()
                .setMaxCount(photoCount)
                .setSelectedFiles(photoPathsMap[orderDocPos!!]!!)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle(mActivity.resources.getString(R.string.selecting_photo_text))
                .enableVideoPicker(true)
                .enableCameraSupport(true)
                .showGifs(true)
                .showFolderView(false)
                .enableSelectAll(false)
                .enableImagePicker(true)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setFileExtentions(KycActivity.allowedExtension)
                .pickPhoto(this, CUSTOM_REQUEST_CODE)
    }


    /**
     * Only the first grant result is checked. The request code is the type from imagePickerDialog,
     * so the pending action runs once permission is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //checking the request code of our request

        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                IMAGE -> onPickPhoto()
                FILE -> onPickDoc()
                DOWNLOAD -> {
                    try {
                        Utility.downloadFileFromUrl(list[orderDocPos!!].guide.url, list[orderDocPos!!].guide.fileName, mActivity)
                    } catch (e: Exception) {
                        mActivity.showToast(mActivity.resources.getString(R.string.something_wrong))
                        e.printStackTrace()
                    }
                }
            }
        } else {
            mActivity.showToast(getString(R.string.permission_denied))
        }
    }


    /**
     * Each branch first replaces the section's Uri set with the returned selection. It then
     * removes locally added rows of that kind that are no longer selected, and finally adds rows
     * for newly selected paths. A size error from either branch is reported at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CUSTOM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataList = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                if (dataList != null) {
                    photoPaths = ArrayList()
                    photoPaths.addAll(dataList)
                    photoPathsMap[orderDocPos!!] = photoPaths

                    // The loop runs the original count times, and counter is decremented after
                    // each removal, so the item that shifts into the freed index is still checked.
                    // With [A,B,C] and B deselected, j=1 removes B at index 1 and j=2 then checks
                    // C at index 1.
                    var count = list[orderDocPos!!].documents!!.size
                    var counter = 0
                    for (j in 0 until count) {
                        // Once removals have shrunk the list, this guard stops the extra
                        // iterations from reading past its end.
                        if (counter < list[orderDocPos!!].documents!!.size) {
                            if (!photoPaths.contains(list[orderDocPos!!].documents!![counter].fileUri)) {
                                // Rows with a fileId come from the server and are never removed
                                // here; only local image rows are.
                                if (list[orderDocPos!!].documents!![counter].fileId == null) {
                                    if (list[orderDocPos!!].documents!![counter].fileIcon == AppConstants.KycIds.IMAGE) {
                                        uploadFileList[orderDocPos!!]!!.remove(list[orderDocPos!!].documents!![counter].fileUri?.let { Utility.getRealPathFromURI(mActivity, it) })
                                        if (list[orderDocPos!!].documents!!.size > counter) {
                                            list[orderDocPos!!].documents?.removeAt(counter)
                                        }
                                        adapter?.notifyItemChanged(orderDocPos!!)
                                        counter--
                                    }
                                }
                            }
                        }
                        counter++
                    }


                    for (uri in photoPaths) {
                        var path = Utility.getRealPathFromURI(mActivity, uri)!!
                        // Paths already tracked are skipped, so re-selecting a file does not
                        // duplicate its row.
                        if (!uploadFileList[orderDocPos!!]!!.contains(path)) {
                            uploadFileList[orderDocPos!!]!!.add(path)

                            val media = KycMedia()
                            // The title is the text after the last slash, e.g. "/sdcard/a/id.jpg"
                            // gives "id.jpg".
                            media.title = path.substring(path.lastIndexOf("/") + 1)
                            media.fileIcon = AppConstants.KycIds.IMAGE
                            media.fileUri = uri

                            // An oversized file sets the flag and gets no visible row.
                            if (Utility.getFileSizeMegaBytes(File(path)) > KycActivity.maxUploadFileSize) {
                                fileSizeBreached = true
                            } else {
                                // New rows are inserted at index 0, so the latest picks appear
                                // first.
                                list[orderDocPos!!].documents!!.add(0, media)
                                adapter?.notifyItemChanged(orderDocPos!!)
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataList = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                if (dataList != null) {
                    docPaths = ArrayList()
                    docPaths.addAll(dataList)
                    docPathsMap[orderDocPos!!] = docPaths

                    var count = list[orderDocPos!!].documents!!.size
                    var counter = 0

                    for (j in 0 until count) {
                        if (counter < list[orderDocPos!!].documents!!.size) {
                            if (!docPaths.contains(list[orderDocPos!!].documents!![counter].fileUri)) {
                                if (list[orderDocPos!!].documents!![counter].fileId == null) {
                                    if (list[orderDocPos!!].documents!![counter].fileIcon == AppConstants.KycIds.DOC) {
                                        uploadFileList[orderDocPos!!]!!.remove(Utility.getRealPathFromURI(mActivity, list[orderDocPos!!].documents!![counter].fileUri))
                                        if (list[orderDocPos!!].documents!!.size > counter) {
                                            list[orderDocPos!!].documents?.removeAt(counter)
                                        }
                                        adapter?.notifyItemChanged(orderDocPos!!)
                                        counter--
                                    }
                                }
                            }
                        }
                        counter++
                    }

                    for (uri in docPaths) {
                        var path = Utility.getRealPathFromURI(mActivity, uri)!!
                        if (!uploadFileList[orderDocPos!!]!!.contains(path)) {
                            uploadFileList[orderDocPos!!]!!.add(path)

                            val media = KycMedia()
                            media.title = path.substring(path.lastIndexOf("/") + 1)
                            media.fileIcon = AppConstants.KycIds.DOC
                            media.fileUri = uri

                            if (Utility.getFileSizeMegaBytes(File(path)) > KycActivity.maxUploadFileSize) {
                                fileSizeBreached = true
                            } else {
                                list[orderDocPos!!].documents!!.add(0, media)
                                adapter?.notifyItemChanged(orderDocPos!!)
                            }
                        }
                    }
                }
            }
        }

        // Shown after either branch, so one dialog covers all oversized files in the batch.
        if (fileSizeBreached) {
            mActivity.showDialog(KycActivity.maxUploadFileSizeError, true)
        }
    }




    /**
     * The position is stored before dispatching because every action below reads orderDocPos;
     * unknown actions fall back to the file chooser.
     */
    override fun onAdapterItemClickSingle(position: Int, data: CaptionValueItem, action: String) {
        orderDocPos = position
        when (action) {
            default -> {
                showFileDialog()
            }
            datePicker -> {
                openDatePicker(data)
            }
            downloadForm -> {
                imagePickerDialog(DOWNLOAD)
            }
            else -> {
                showFileDialog()
            }
        }
    }


    /**
     * The chosen date is written as dd/MM/yyyy in the US locale, so 5 March 2024 becomes
     * "05/03/2024". setDateValidated(true) is the flag validateViews uses for a missing date, so a
     * picked date clears it.
     */
    private fun openDatePicker(data: CaptionValueItem) {
        val date = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            data.expiry.value = sdf.format(myCalendar.getTime())
            data.expiry.setDateValidated(data.expiry.value.isNullOrEmpty())
            adapter?.notifyItemChanged(orderDocPos!!)
        }

        // A fresh calendar makes the dialog open on today's date rather than the last picked one;
        // the listener reads the field when it fires.
        myCalendar = Calendar.getInstance()
        DatePickerDialog(mActivity, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show()
    }


    /**
     * Each option starts the matching picker flow and closes the sheet. bottomSheetDialog is
     * assigned before the sheet is shown, so it exists by the time a click handler runs.
     */
    fun showFileDialog() {
        val inflater = layoutInflater.inflate(R.layout.file_dialog, null)
        val imageTV = inflater.findViewById<TextView>(R.id.imageTV)
        val fileTV = inflater.findViewById<TextView>(R.id.browseTV)

        imageTV.setOnClickListener {
            imagePickerDialog(IMAGE)
            bottomSheetDialog!!.cancel()
        }

        fileTV.setOnClickListener {
            imagePickerDialog(FILE)
            bottomSheetDialog!!.cancel()
        }

        bottomSheetDialog = BottomSheetDialog(mActivity)
        bottomSheetDialog!!.setContentView(inflater)
        bottomSheetDialog?.show()
    }




    /**
     * Read storage, write storage and camera are all required for every type, including download.
     * Missing ones are requested with type as the request code, and onRequestPermissionsResult
     * continues the flow; otherwise the action runs at once.
     */
    private fun imagePickerDialog(type: Int) {
        var permissionList = ArrayList<String>()
        val permission1 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permission2 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permission3 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)

        if (permission1 != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (permission2 != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permission3 != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA)
        }

        if (permissionList.size > 0) {
            requestPermissions(permissionList.toTypedArray(), type)
        } else {
            when (type) {
                IMAGE -> onPickPhoto()
                FILE -> onPickDoc()
                DOWNLOAD -> {
                    try {
                        Utility.downloadFileFromUrl(list[orderDocPos!!].guide.url, list[orderDocPos!!].guide.fileName, mActivity)
                    } catch (e: Exception) {
                        mActivity.showToast(mActivity.resources.getString(R.string.something_wrong))
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * A section passes if isRequired is empty or "0", or if it is "1" and has at least one
     * document and, when its expiry is required, an expiry value. Any other isRequired value
     * fails. The result is true only if every section passes: with three sections and one required
     * section without documents, the count is 2, not 3. Missing expiries also get their error flag
     * set here.
     */
    private fun validateViews(): Boolean {
        // Validating all views of UI according to users need
        var validation = 0
        for (deliveryItem: CaptionValueItem in list) {
            if (deliveryItem.isRequired.isNullOrEmpty() || deliveryItem.isRequired == "0") {
                // Not Required
                validation++
            } else {
                if (deliveryItem.isRequired == "1" && deliveryItem.documents!!.size > 0) {
                    // Legal Doc Required and present
                    validation++

                    if (deliveryItem.expiry != null && deliveryItem.expiry.isRequired == "1") {
                        // Expiry Date Present and Required
                        if (deliveryItem.expiry.value.isNullOrEmpty()) {
                            deliveryItem.expiry.setDateValidated(true)
                            validation--
                        } else {
                            deliveryItem.expiry.setDateValidated(false)
                        }
                    }
                }
            }
        }

        return validation == list.size
    }


    /**
     * Ignored while the fragment is not attached. On success, every section's filtered paths, the
     * expiry dates and a SUPPORT_DOCS marker go to the listener in one map; otherwise the adapter
     * is told to show errors.
     */
    override fun doSomethingInFragment() {
        if (!isAdded) return

        if (validateViews()) {
            var dataMap = HashMap<String, Any>()

            // Positions 0 to 4 are paired with fixed keys that follow the order loadData adds
            // sections when all five are present; empty sections add no entry.
            var dataItem = checkListLocal(0, AppConstants.KycIds.PASSPORT_KEY)
            if (dataItem != null) dataMap.putAll(dataItem)


            dataItem = checkListLocal(1, AppConstants.KycIds.BUSINESS_KEY)
            if (dataItem != null) dataMap.putAll(dataItem)


            dataItem = checkListLocal(2, AppConstants.KycIds.DIAMOND_KEY)
            if (dataItem != null) dataMap.putAll(dataItem)


            dataItem = checkListLocal(3, AppConstants.KycIds.OFFICIAL_KEY)
            if (dataItem != null) dataMap.putAll(dataItem)


            dataItem = checkListLocal(4, AppConstants.KycIds.RESALE_KEY)
            if (dataItem != null) dataMap.putAll(dataItem)


            // Expiry dates are nested under one key and added only if at least one is filled.
            val newDataMap = addDatePickerValues()
            if (newDataMap.isNotEmpty()) {
                dataMap[AppConstants.KycIds.EXPIRY_DATES] = newDataMap
            }

            dataMap[AppConstants.KycIds.SUPPORT_DOCS] = AppConstants.KycIds.SUPPORT_DOCS

            listener.onCallBackFragment(this, true, dataMap)
        } else {
            adapter?.setError()
        }
    }


    /**
     * Maps each filled expiry's key to its date string. If a null key throws, the exception is
     * printed and the entries collected so far are returned.
     */
    private fun addDatePickerValues(): HashMap<String, Any> {
        val dataHMap = HashMap<String, Any>()
        try {
            list.forEach {
                if (it.expiry != null && !it.expiry.value.isNullOrEmpty()) {
                    val key = it.expiry.key!!
                    val expiry = it.expiry.value!!
                    dataHMap[key] = expiry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataHMap
    }


    /**
     * Keeps only paths with an allowed extension and returns null when none remain, so the caller
     * adds nothing for that key. Keys run 0 to size-1, so the size check works as a range check.
     */
    private fun checkListLocal(position: Int, keyName: String): HashMap<String, Any>? {
        var dataMap: HashMap<String, Any>? = null
        var kycMediaList = ArrayList<String>()
        if (position < uploadFileList.size) {
            if (uploadFileList[position] != null) {
                uploadFileList[position]!!.forEach {
                    if (checkExtention(it)) {
                        kycMediaList.add(it)
                    }
                }
            }
        }

        if (kycMediaList.size > 0) {
            dataMap = HashMap()
            dataMap[keyName] = kycMediaList
        }

        return dataMap
    }


    /**
     * A case-sensitive suffix test against KycActivity.allowedExtension.
     */
    private fun checkExtention(child: String): Boolean {
        KycActivity.allowedExtension.forEach {
            if (child.endsWith(it)) {
                return true
            }
        }

        return false
    }


    /**
     * The map holds only the delete marker; the file itself is identified by the public gdata
     * field set on the last adapter click.
     */
    private fun deleteFile() {
        val dataMap = HashMap<String, Any>()
        dataMap[AppConstants.KycIds.SUPPORT_FILE_DELETE] = AppConstants.KycIds.SUPPORT_FILE_DELETE
        listener.onCallBackFragment(this, true, dataMap)
    }

}
