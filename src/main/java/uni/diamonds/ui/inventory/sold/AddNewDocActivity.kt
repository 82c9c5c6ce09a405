/*
 * Lets the user attach photos and documents to a sub-order's document record, pick its document
 * type, add remarks and save it to the server. On start it requests the existing form, and a
 * successful reply fills the list, the remarks and the type field. Picker results are merged into
 * one shared list of rows. Rows not yet uploaded are also tracked in a list of file paths, and
 * that path list is what the save call sends. Deleting a stored file waits for the server to
 * confirm before the row is removed, while an unsaved row is dropped at once.
 */
package uni.diamonds.ui.inventory.sold

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

import kotlinx.android.synthetic.main.activity_add_new_doc.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.FormItem
import uni.diamonds.data.remote.model.orderManagement.invoice.DocumentItem
import uni.diamonds.data.remote.model.orderManagement.invoice.InvoiceForm
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.registration.sign_up.RegistrationBottomFragment
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

import java.io.File

class AddNewDocActivity : BaseActivity(), ResponseHandler, View.OnClickListener,
    RegistrationBottomFragment.RegistrationFormListener, GenericAdapterCallback<DocumentItem>,
    DialogListener {
    /**
     * Assigned only when the document-type field is clicked, so it must not be read before that.
     */
    private lateinit var fragment: RegistrationBottomFragment
    /**
     * Row chosen in the adapter, kept for onDialogPositiveClick after the user confirms the
     * delete.
     */
    private var gdata: DocumentItem? = null
    private var invoiceDetails: InvoiceForm? = null
    /**
     * Adapter position of gdata, used by both the local delete and the server delete success
     * branch.
     */
    private var orderDocPos: Int? = null
    private var formItem = FormItem()
    /**
     * Camera and browse options keyed "1" and "2", the same keys onItemSelection checks for
     * R.id.etUploadFile.
     */
    private val keyValueArray = ArrayList<FormItem>()
    private val orderDocList = ArrayList<DocumentItem>()
    private val CUSTOM_REQUEST_CODE = 532
    /**
     * Local file paths of rows not yet on the server; setupVenderOrderDoc sends exactly this list.
     */
    private val uploadFileList: ArrayList<String> = arrayListOf()
    /**
     * Current document-picker selection; it is passed back as preselected files and limits the
     * photo count.
     */
    private var docPaths = ArrayList<Uri>()
    /**
     * Current photo-picker selection, mirroring docPaths for the photo picker.
     */
    private var photoPaths = ArrayList<Uri>()
    private var docTypeSelected: String? = ""
    private var docId: String? = ""
    private var adapter: NewDocAdapter? = null
    /**
     * Set by onActivityResult when any picked file is over 5 MB, so one dialog can report it after
     * the loop.
     */
    var fileSizeBreached: Boolean = false
    private val REQUEST_TAKE_PHOTO = 123
    /**
     * Combined cap for photos plus documents, split between the two pickers by onPickDoc and
     * onPickPhoto.
     */
    private val MAX_ATTACHMENT_COUNT = 10

    private var bottomSheetDialog: BottomSheetDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_doc)
        // Stops the scrolling parent from taking touches while the remarks box is pressed, so the
        // multi-line field can scroll itself.
        etRemarks.setOnTouchListener { v, event ->
            if (v.id == R.id.etRemarks) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // Hands touches back to the parent once the finger lifts.
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the event normally.
            false
        }
        // Empty or null for a new document; onSuccess later replaces it with the server's id.
        docId = intent?.getStringExtra("docId");
        println("savedInstanceState = [" + savedInstanceState + "]")
        etDocType.setOnClickListener(this)
        etUploadFile.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        etDocType.addTextChangedListener(ValidTextWatcher(tilDocType))
        formItem.key = "1"
        formItem.value = resources.getString(R.string.camera)
        keyValueArray.add(formItem)
        // A fresh instance is needed here; reusing the first one would change that entry's key and
        // value too, since the list holds the same object.
        formItem = FormItem()
        formItem.key = "2"
        formItem.value = resources.getString(R.string.browse)
        keyValueArray.add(formItem)
        println("savedInstanceState = [" + keyValueArray.size + "]")
        // The form request is sent before the adapter exists, so the ORDER_DOCUMENT_FORM branch in
        // onSuccess also handles a null adapter.
        getVenderDocForm()
        adapter = NewDocAdapter(context = this, listener = this, docList = orderDocList)
        rvFiles.adapter = adapter
    }

    companion object {
        const val DELETE: String = "DELETE"
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        hideProgress()
        when (tag) {
            API_TAG.ORDER_DOCUMENT_FORM -> {
                // Status "1" means success; any other status only shows the server message.
                val responseProfile = response?.body() as BaseResponse<InvoiceForm>
                if (responseProfile.status == "1") {
                    invoiceDetails = responseProfile.data
                    // Later setup and delete calls use the server's id from here on.
                    docId = invoiceDetails?.vorddocId
                    // The record counts as existing when it has any documents, a memo or a saved
                    // type, and the screen then switches to update mode.
                    if (!invoiceDetails?.documents.isNullOrEmpty() || !invoiceDetails?.opsdetailInvoiceMemo.isNullOrEmpty() || !invoiceDetails?.vorddocDocumentType.isNullOrEmpty()) {
                        title = getString(R.string.update_document)
                        invoiceDetails?.documents?.let { orderDocList.addAll(it) }
                        if (adapter == null) {
                            adapter = NewDocAdapter(
                                context = this,
                                listener = this,
                                docList = orderDocList
                            )
                            rvFiles.adapter = adapter
                        } else {
                            adapter!!.notifyDataSetChanged()
                        }
                        etRemarks.setText(invoiceDetails?.vorddocRemark)
                        // Turns the saved type key into its label. For example, a saved type "3"
                        // with entries {"1","A"} and {"3","B"} shows "B" and keeps "3" as the
                        // selected key.
                        for (item in invoiceDetails?.vorddocDocumentTypeArray!!) {
                            if (invoiceDetails?.vorddocDocumentType == item.key) {
                                etDocType.setText(item.value)
                                docTypeSelected = invoiceDetails?.vorddocDocumentType.toString()
                                break
                            }
                        }
                    }
                } else {
                    showToast(responseProfile.msg)
                }
            }
            API_TAG.ORDER_DOCUMENT_FORM_SETUP -> {
                val responseProfile = response?.body() as BaseResponse<Any>
                if (responseProfile.status == "1") {
                    showToast(responseProfile.msg)
                    // Reports RESULT_OK to the launching activity before closing.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast(responseProfile.msg)
                }
            }
            API_TAG.DELETE_VENDOR_ORDER_DOC_MEDIA -> {
                val responseProfile = response?.body() as BaseResponse<Any>
                if (responseProfile.status == "1") {

                    // Removes the confirmed row locally only after the server accepts the delete;
                    // orderDocPos was saved by onAdapterItemClick.
                    if (uploadFileList.size == orderDocList.size) uploadFileList.removeAt(
                        orderDocPos!!
                    )
                    orderDocList.removeAt(orderDocPos!!)
                    if (adapter != null) adapter!!.notifyItemRemoved(orderDocPos!!)
                } else {
                    showToast(responseProfile.msg)
                }
            }
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress();
        // Every failed call, whatever its tag, ends in the same server-error dialog.
        showExitDialog(getString(R.string.server_errror), false);
        println("BidRequestDetailsActivity.onFailure ${t?.message}")
    }

    /**
     * Only the document-type field is required; remarks and files may be empty.
     */
    private fun validateViews(): Boolean {
        val array: ArrayList<View> = ArrayList()
        array.add(tilDocType)
        return ValidationUtils.validateViews(context = this, views = array)
    }

    override fun onClick(v: View?) {
        // All three actions do nothing while offline.
        if (isOnline()) {

            when (v?.id) {
                R.id.etUploadFile -> {
                    showFileDialog()
                }
                R.id.etDocType -> {
                    fragment = RegistrationBottomFragment.getInstance(
                        getString(R.string.upload),
                        invoiceDetails?.vorddocDocumentTypeArray
                    )
                    fragment.show(supportFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                    // Registering with etDocType.id makes onItemSelection take its R.id.etDocType
                    // branch for this sheet's choice.
                    fragment.setRegistrationFormListener(this, etDocType.id)
                }
                R.id.btnSave -> {
                    if (validateViews()) {
                        setupVenderOrderDoc()
                    }
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Depends on super having added these four items; findItem would return null otherwise.
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.actionCart).isVisible = false
        menu.findItem(R.id.actionSearch).isVisible = false
        menu.findItem(R.id.actionCalculator).isVisible = false
        menu.findItem(R.id.actionFav).isVisible = false
        return true
    }

    // Runs after the storage/camera permission request; opens the picker that asked for it
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        println("StoneDetailsActivity.onRequestPermissionsResult")

        // Check if the request was granted or not
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // The request code is the 1 or 2 that imagePickerDialog passed in, so the granted
            // request opens the same picker.
            if (requestCode == 1) {
                onPickPhoto()
            } else {
                this.onPickDoc()
            }
        } else {
            showToast(getString(R.string.permission_denied))
        }
    }

    private fun dispatchPictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(packageManager)
        // A fixed name in the app's own pictures folder, so each capture writes over the previous
        // one.
        val photoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pickImageResult.jpeg")
        // The camera app gets a content uri through the FileProvider authority packageName +
        // ".provider", not a raw file path.
        val fileUri = FileProvider.getUriForFile(this, this.packageName + ".provider", photoFile)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        startActivityForResult(takePictureIntent, this.REQUEST_TAKE_PHOTO)
    }

    private fun getVenderDocForm() {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance()
                .venderOrderDoc(API_TAG.ORDER_DOCUMENT_FORM, intent?.getStringExtra("subOrderId"), docId, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reset on every result, so the dialog at the end only covers this result's files.
        fileSizeBreached = false
        if (requestCode == CUSTOM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val parcelableArrayListExtra = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                if (parcelableArrayListExtra != null) {
                    // The picker returns the whole current selection, so the list is rebuilt to
                    // match it instead of being appended to.
                    photoPaths = ArrayList(parcelableArrayListExtra)
                    if (photoPaths.size > 0) {
                        var i = 0
                        val length = orderDocList.size
                        // Removes unsaved photo rows ("1") that are no longer selected; rows with
                        // an afileId are never touched. The count is fixed before the loop, so
                        // each pass either removes a row or steps forward. For example, with 3
                        // rows where row 0 is deselected: row 0 is removed, i goes back to -1 and
                        // then 0, and the next pass checks the row that shifted down.
                        while (i < length) {
                            if (i < orderDocList.size) {
                                // The bound check above guards the index once earlier removals
                                // have shortened the list.
                                if (!photoPaths.contains(orderDocList[i].fileUri) && orderDocList[i].afileId == null && orderDocList[i].iconUrl == "1") {
                                    val path = getRealPathFromURI(orderDocList[i].fileUri!!)
                                    uploadFileList.remove(path)
                                    orderDocList.removeAt(i)
                                    adapter?.notifyItemRemoved(i)
                                    i--
                                }
                            }
                            i++
                        }
                    } else {
                        // An empty selection removes every unsaved photo row.
                        var i = 0
                        val length = orderDocList.size
                        while (i < length) {
                            if (i < orderDocList.size) {
                                if (orderDocList[i].afileId == null && orderDocList[i].iconUrl == "1") {
                                    val path = getRealPathFromURI(orderDocList[i].fileUri!!)
                                    uploadFileList.remove(path)
                                    orderDocList.removeAt(i)
                                    adapter?.notifyItemRemoved(i)
                                    i--
                                }
                            }
                            i++
                        }
                    }
                    // Adds only paths not already listed, at position 0, so the newest picks show
                    // first.
                    photoPaths.forEach {
                        val path = getRealPathFromURI(it)
                        if (!uploadFileList.contains(path)) {
                            val docItemModel = DocumentItem()
                            docItemModel.fileName = path!!.substring(path.lastIndexOf("/") + 1)
                            docItemModel.iconUrl = "1"
                            docItemModel.fileUri = it
                            val file = File(path)
                            val fileSizeInMB = Utility.getFileSizeMegaBytes(file)
                            // Files over 5 MB are skipped and flagged; the rest of the selection
                            // is still processed. For example, a 6.2 MB photo is left out and the
                            // dialog is shown.
                            if (fileSizeInMB > 5) {
                                fileSizeBreached = true
                                return@forEach
                            }
                            uploadFileList.add(path)
                            orderDocList.add(0, docItemModel)
                            adapter?.notifyItemInserted(0)
                        }
                    }
                }
            }
        } else if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val parcelableArrayListExtra = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                if (parcelableArrayListExtra != null) {
                    docPaths = ArrayList(parcelableArrayListExtra)
                    if (docPaths.size > 0) {
                        var i = 0
                        val length = orderDocList.size
                        while (i < length) {

                            if (i < orderDocList.size) {
                                // Only unsaved document rows ("2") that were deselected are
                                // removed; photo rows and server rows stay.
                                if (!docPaths.contains(orderDocList[i].fileUri) && orderDocList[i].afileId == null && orderDocList[i].iconUrl == "2") {
                                    val path = getRealPathFromURI(orderDocList[i].fileUri!!)
                                    uploadFileList.remove(path)
                                    orderDocList.removeAt(i)
                                    adapter?.notifyItemRemoved(i)
                                    i--
                                }
                            }
                            i++
                        }
                    } else {
                        var i = 0
                        val length = orderDocList.size
                        while (i < length) {
                            if (i < orderDocList.size) {
                                if (orderDocList[i].afileId == null && orderDocList[i].iconUrl == "2") {
                                    val path = getRealPathFromURI(orderDocList[i].fileUri!!)
                                    uploadFileList.remove(path)
                                    orderDocList.removeAt(i)
                                    adapter?.notifyItemRemoved(i)
                                    i--
                                }
                            }
                            i++
                        }
                    }

                    // Documents over 5 MB are skipped the same way as photos.
                    docPaths.forEach {
                        val path = getRealPathFromURI(it)
                        if (!uploadFileList.contains(path)) {
                            val docItemModel = DocumentItem()
                            docItemModel.fileName = path!!.substring(path.lastIndexOf("/") + 1)
                            docItemModel.iconUrl = "2"
                            docItemModel.fileUri = it
                            val file = File(path)
                            val fileSizeInMB: Double = Utility.getFileSizeMegaBytes(file)
                            if (fileSizeInMB > 5) {
                                fileSizeBreached = true
                                return@forEach
                            }
                            uploadFileList.add(path)
                            orderDocList.add(0, docItemModel)
                            adapter?.notifyItemInserted(0)
                        }
                    }
                }
            }
        }
        if (fileSizeBreached) {
            showDialog("Max file size allowed : 5 Mb, Please select any other file.", true)
        }
    }

    /**
     * With no resolver row or DATA column, this falls back to the uri's own path. Otherwise it reads the DATA
     * column of the first row and closes the cursor.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor = contentResolver?.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (idx >= 0 && cursor.moveToFirst()) cursor.getString(idx) else contentURI.path
            cursor.close()
        }
        return result
    }

    private fun setupVenderOrderDoc() {
        if (isOnline()) {
            showProgress()
            // Sends every pending local path, the remarks text, the selected type key, the
            // sub-order id and docId; success closes the screen in onSuccess.
            DataManager.getInstance().vendorOrderDocSetup(
                API_TAG.ORDER_DOCUMENT_FORM_SETUP,
                uploadFileList.toTypedArray(),
                etRemarks.text.toString(),
                docTypeSelected,
                intent?.getStringExtra("subOrderId"),
                docId,
                this
            )
        }
    }

    /**
     * Only sends the request; the row itself is removed in onSuccess once the server replies with
     * status "1".
     */
    private fun vendorOrderMediaDelete(fileId: String?) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().vendorOrderMediaDelete(
                API_TAG.DELETE_VENDOR_ORDER_DOC_MEDIA,
                docId,
                fileId,
                intent?.getStringExtra("subOrderId"),
                this
            )
        }
    }

    /**
     * Every click, whatever the action, leads to a delete confirmation; position and item are
     * stored for the dialog callback.
     */
    override fun onAdapterItemClick(position: Int, data: DocumentItem, action: String) {
        orderDocPos = position;
        gdata = data
        Utility.alertDialog(this, true, getString(R.string.delete_confrim), this)
    }

    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        try {
            // A row without afileId exists only on the device and is removed at once; otherwise
            // the server has to delete it.
            if (gdata?.afileId == null) {
                if (gdata?.iconUrl == "1") {
                    // Also dropping the uri from the picker selection keeps it from being
                    // preselected the next time the picker opens, and frees one slot of the shared
                    // cap.
                    if (photoPaths.contains(gdata?.fileUri)) {
                        photoPaths.remove(gdata?.fileUri)
                    }
                } else if (gdata?.iconUrl == "2") {
                    if (docPaths.contains(gdata?.fileUri)) {
                        docPaths.remove(gdata?.fileUri)
                    }
                }
                val path = getRealPathFromURI(gdata?.fileUri!!)

                // The path is found again through the resolver so it matches the string stored in
                // onActivityResult.
                uploadFileList.remove(path)
                orderDocList.removeAt(orderDocPos!!)
                if (adapter != null) adapter?.notifyItemRemoved(orderDocPos!!)
            } else {
                gdata?.afileId?.let { vendorOrderMediaDelete(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * actionID is the view id given in setRegistrationFormListener, and it tells the two kinds of
     * list apart.
     */
    override fun onItemSelection(item: FormItem, actionID: Int?) {
        when (actionID) {
            R.id.etUploadFile -> {
                when (item.key) {
                    "1" -> dispatchPictureIntent()
                    "2" -> showFileDialog()
                }
            }
            R.id.etDocType -> {
                // The key is what is saved; the label only shows in the field.
                docTypeSelected = item.key
                etDocType.setText(item.value)
            }
        }

    }

    fun showFileDialog() {
        lateinit var popupView: View;
        val inflater = layoutInflater
        popupView = inflater.inflate(R.layout.file_dialog, null)
        val tvImage = popupView.findViewById<TextView>(R.id.imageTV)
        val tvBrowse = popupView.findViewById<TextView>(R.id.browseTV)
        // The listeners read bottomSheetDialog only when clicked, and it is set below before the
        // sheet is shown.
        tvImage.setOnClickListener {
            imagePickerDialog(1)
            bottomSheetDialog!!.cancel()
        }
        tvBrowse.setOnClickListener {
            imagePickerDialog(2)
            bottomSheetDialog!!.cancel()
        }

        bottomSheetDialog = BottomSheetDialog(this)
        // In landscape the sheet is fully expanded so both options are visible.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.setContentView(popupView)
        bottomSheetDialog?.show()

    }

    /**
     * i chooses the picker (1 photos, 2 documents) and is also the permission request code used by
     * onRequestPermissionsResult.
     */
    private fun imagePickerDialog(i: Int) {
        var permissionsNotGrantedList: ArrayList<String> = arrayListOf()
        val readExternalStorage = Manifest.permission.READ_EXTERNAL_STORAGE
        val writeExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val camera = Manifest.permission.CAMERA
        val readExternalStoragePermissionGranted = ContextCompat.checkSelfPermission(
            this,
            readExternalStorage
        )
        val writeExternalStoragePermissionGranted = ContextCompat.checkSelfPermission(
            this,
            writeExternalStorage
        )
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            camera
        )
        if (readExternalStoragePermissionGranted != PERMISSION_GRANTED) permissionsNotGrantedList.add(
            readExternalStorage
        )
        if (writeExternalStoragePermissionGranted != PERMISSION_GRANTED) permissionsNotGrantedList.add(
            writeExternalStorage
        )
        if (cameraPermissionGranted != PERMISSION_GRANTED) permissionsNotGrantedList.add(
            camera
        )

        // If any of the three permissions is missing, all missing ones are asked for together and
        // the picker opens from onRequestPermissionsResult.
        if (permissionsNotGrantedList.size > 0) {
            requestPermissions(permissionsNotGrantedList.toTypedArray(), i)
        } else {
            when (i) {
                1 -> onPickPhoto();
                2 -> onPickDoc();
            }
        }
    }

    private fun onPickDoc() {
        // Shares the cap with photos; for example, 4 selected photos leave room for 6 documents.
        val maxCount = MAX_ATTACHMENT_COUNT - photoPaths.size
        FilePickerBuilder.getInstance().setMaxCount(maxCount) //optional
            .setSelectedFiles(docPaths) // Pass a list of selected files
            .setActivityTheme(R.style.FilePickerTheme) //optional
            .setActivityTitle("Please select doc")
            .enableDocSupport(true) //optional
            .enableSelectAll(true) //Enables 'selectcted all' button
            .sortDocumentsBy(SortingTypes.name) //optional
            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //optional
            .setFileExtentions(Utility.getDefaultExt()) //optional
            .pickFile(this)
    }


    private fun onPickPhoto() {
        // Room left after the document picks, for example 10 - 3 = 7 photos.
        val maxCount = MAX_ATTACHMENT_COUNT - docPaths.size
        FilePickerBuilder.getInstance().setMaxCount(maxCount) //optional
            .setSelectedFiles(photoPaths) // Pass a list of selected file paths.
            .setActivityTheme(R.style.FilePickerTheme) //optional
            .setActivityTitle("Please select media")
            .enableVideoPicker(true)
            .enableCameraSupport(true)
            .showGifs(true)
            .showFolderView(false)
            .enableSelectAll(false)
            .setFileExtentions(Utility.getDefaultExt())
            .enableImagePicker(true) //optional
            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .pickPhoto(this, CUSTOM_REQUEST_CODE)
    }
}
