/*
 * Runs the politically-exposed-person step of a KYC flow: the user answers yes or no and, on yes,
 * attaches supporting photos or documents. Labels, choices and any saved documents come from a
 * KycPep argument, and one document list is shared with the RecyclerView adapter. Picks go through
 * a bottom sheet, a permission check and the file picker, and come back in onActivityResult, where
 * they are merged into the shared list and a list of file paths to upload. When the hosting
 * KycActivity calls doSomethingInFragment, the answer is validated and the choice and paths go
 * back through the listener as a map.
 */
package uni.diamonds.ui.kyc

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

import java.io.File

import kotlinx.android.synthetic.main.fragment_kyc_pep.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycMedia
import uni.diamonds.data.remote.model.kyc.KycPep
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

/**
 * Every outcome (download request, saved-file delete, final answer) leaves through
 * listener.onCallBackFragment as a HashMap keyed by AppConstants.KycIds values, with this fragment
 * as the sender.
 */
class KycPEPFragment(var listener: CallBackListener) : BaseFragment(), View.OnClickListener,
    GenericAdapterCallback<KycMedia>, DialogListener, ListenFromActivity {

    /**
     * "1" for yes, "0" for no; stays empty until a choice button is clicked, which
     * doSomethingInFragment treats as unanswered.
     */
    private var position: String = ""
    /**
     * Item the adapter last reported a click on; onDialogPositiveClick reads it after the delete
     * confirmation.
     */
    var gdata: KycMedia? = null
    private var list: ArrayList<CaptionValueItem> = arrayListOf()
    /**
     * Shared cap for photos plus documents; each picker gets this minus the other kind's current
     * count.
     */
    private val MAX_ATTACHMENT_COUNT = 10
    /**
     * Document Uris last returned by the picker, passed back as its preselection so a reopened
     * picker shows the current choice.
     */
    private var docPaths = ArrayList<Uri>()
    private var adapterFiles: KycNewDocAdapter? = null
    private var photoPaths = ArrayList<Uri>()
    /**
     * Resolved filesystem paths awaiting upload; it is the duplicate check for new picks and the
     * payload sent on yes.
     */
    private var uploadFileList = arrayListOf<String>()
    /**
     * Adapter index of the item awaiting delete confirmation.
     */
    private var orderDocPos: Int? = null
    private var kycPep: KycPep? = null
    /**
     * Same instance the adapter renders, so every add or remove here must be followed by a notify
     * call on adapterFiles.
     */
    private var orderDocList = arrayListOf<KycMedia>()
    /**
     * Photo picker results are matched on this code; document picker results are matched on 234 in
     * onActivityResult.
     */
    private val CUSTOM_REQUEST_CODE = 532
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set while merging picks when any file is too large, so one error dialog appears after the
     * loop no matter how many files failed.
     */
    private var fileSizeBreached = false

    /**
     * Registers with the host so it can call doSomethingInFragment; the cast throws if the host is
     * not a KycActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_kyc_pep, container, false)
    }

    /**
     * Fills the views from the KycPep argument and restores any saved answer.
     */
    private fun loadData() {
        tvDoc.setOnClickListener(this)
        kycPep = arguments?.getParcelable(AppConstants.KycIds.PEP)
        tvPep.text = Html.fromHtml(kycPep?.officerInfo?.value)
        tvLblUpload.text =
            Utility.getHintString(
                mActivity,
                kycPep?.politicallyExposedFile?.caption,
                kycPep?.politicallyExposedFile?.isRequired
            )

        // Setup the documents recycler view
        kycPep?.politicallyExposedFile?.documents?.let {
            orderDocList = it
            adapterFiles =
                KycNewDocAdapter(
                    this,
                    mActivity,
                    orderDocList, -1
                )
            rvFiles.adapter = adapterFiles
        }

        rbYesPep.setOnClickListener(this)
        rbNoPep.setOnClickListener(this)
        // Expects the choice array to hold at least two entries: index 0 labels yes, index 1
        // labels no.
        rbYesPep.text = kycPep?.kycreqIsPolExposedArray?.get(0)?.value
        rbNoPep.text = kycPep?.kycreqIsPolExposedArray?.get(1)?.value
        // performClick goes through onClick, so a saved answer sets position and the button
        // styling exactly as a tap would; any value other than "0" or "1" leaves the step
        // unanswered.
        when (kycPep?.kycreqIsPolExposed?.value) {
            "0" -> {
                rbNoPep.performClick()
            }
            "1" -> {
                rbYesPep.performClick()
            }
        }
    }

    /**
     * The download action is forwarded to the listener; any other action is treated as a delete
     * and first asks for confirmation, whose positive answer arrives in onDialogPositiveClick.
     */
    override fun onAdapterItemClick(position: Int, data: KycMedia, action: String) {
        gdata = data
        if (action == AppConstants.KycIds.DOWNLOAD_KYC_DOC) {
            val map: HashMap<String, Any> = HashMap()
            map[AppConstants.KycIds.DOWNLOAD_KYC_DOC] = AppConstants.KycIds.DOWNLOAD_KYC_DOC
            listener.onCallBackFragment(this@KycPEPFragment, true, map)
        } else {
            orderDocPos = position
            Utility.alertDialog(mActivity, true, getString(R.string.delete_confrim), this)
        }
    }

    /**
     * Items with no fileId were picked on this device and are removed locally from the picker
     * selection, the upload paths and the shared list; items with a fileId are passed to
     * deleteFile for the host. Any exception is caught and printed, so a failed delete leaves the
     * list as it was at that point.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        try {
            if (gdata?.fileId == null) {
                if (gdata?.fileIcon == AppConstants.KycIds.IMAGE) {
                    // Removing the Uri from the selection stops the next picker launch from
                    // preselecting the deleted file.
                    if (photoPaths.contains(gdata?.fileUri)) {
                        photoPaths.remove(gdata?.fileUri)
                    }
                } else if (gdata?.fileIcon == AppConstants.KycIds.DOC) {
                    if (docPaths.contains(gdata?.fileUri)) {
                        docPaths.remove(gdata?.fileUri)
                    }
                }
                uploadFileList.remove(Utility.getRealPathFromURI(mActivity, gdata?.fileUri))
                orderDocList.removeAt(orderDocPos!!)
                adapterFiles?.notifyItemRemoved(orderDocPos!!)
            } else {
                deleteFile()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The document limit is what photos leave free: with 3 photos chosen, at most 7 documents can
     * be picked.
     */
    private fun onPickDoc() {
        FilePickerBuilder.getInstance()
            .setMaxCount(MAX_ATTACHMENT_COUNT - photoPaths!!.size)
            .setSelectedFiles(docPaths)
            .setActivityTheme(R.style.FilePickerTheme)
            .setActivityTitle(mActivity.resources.getString(R.string.selecting_doc_text))
            .enableDocSupport(true)
            .enableSelectAll(true)
            .sortDocumentsBy(SortingTypes.name)
            .setFileExtentions(KycActivity.allowedExtension)
            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .pickFile(this)
    }

    /**
     * Mirrors onPickDoc for images and video with camera support, keeping the same shared cap and
     * returning on CUSTOM_REQUEST_CODE.
     */
    private fun onPickPhoto() {
        FilePickerBuilder.getInstance()
            .setMaxCount(MAX_ATTACHMENT_COUNT - docPaths!!.size)
            .setSelectedFiles(photoPaths)
            .setActivityTheme(R.style.FilePickerTheme)
            .setActivityTitle(mActivity.resources.getString(R.string.selecting_photo_text))
            .enableVideoPicker(true)
            .enableCameraSupport(true)
            .setFileExtentions(KycActivity.allowedExtension)
            .showGifs(true)
            .showFolderView(false)
            .enableSelectAll(false)
            .enableImagePicker(true)
            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .pickPhoto(this, CUSTOM_REQUEST_CODE)
    }

    /**
     * Code 1 means the photo option was chosen, and any other code opens the document picker; only
     * the first grant result is checked, even when several permissions were asked for.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions as Array<out String>, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                onPickPhoto()
            } else {
                onPickDoc()
            }
        } else {
            mActivity.showToast(getString(R.string.permission_denied))
        }
    }

    /**
     * Merges a picker result into the shared list; oversized picks are reported once after both
     * branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CUSTOM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val imageAttachments =
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                if (imageAttachments != null) {
                    // The result is the full new selection, not an addition to the old one, so it
                    // replaces photoPaths outright.
                    photoPaths = ArrayList()
                    photoPaths!!.addAll(imageAttachments)
                    // Drops unsaved images that are no longer selected. i only counts passes,
                    // while j is the live index, stepped back after each removal so the item that
                    // slides into its slot is still checked. With [A,B,C] where A and B were
                    // deselected: A goes (j back to 0), B goes (j 0 again), C stays.
                    var j = 0
                    for (i in 0 until orderDocList.size) {
                        if (j < orderDocList.size && !photoPaths!!.contains(orderDocList[j].fileUri) && orderDocList[j].fileId == null) {
                            if (orderDocList[j].fileIcon == AppConstants.KycIds.IMAGE) {
                                uploadFileList.remove(Utility.getRealPathFromURI(mActivity, orderDocList[j].fileUri))
                                orderDocList.removeAt(j)
                                adapterFiles?.notifyItemRemoved(j)
                                j--
                            }
                        }
                        j++
                    }
                    // Only paths not already queued become new items, so keeping a previous pick
                    // does not add it twice.
                    for (uri in photoPaths) {
                        val path = Utility.getRealPathFromURI(mActivity, uri)!!
                        if (!uploadFileList.contains(path)) {
                            uploadFileList.add(path)
                            val imageObj = KycMedia()
                            // The title is the text after the last slash, e.g. "/storage/x/id.jpg"
                            // gives "id.jpg".
                            val imageName: String = path.substring(path.lastIndexOf("/") + 1)
                            imageObj!!.title = imageName
                            imageObj.fileIcon = AppConstants.KycIds.IMAGE
                            imageObj.fileUri = uri
                            // Files over KycActivity.maxUploadFileSize, measured in megabytes, are
                            // taken off the upload list and not shown.
                            if(Utility.getFileSizeMegaBytes(File(path)) > KycActivity.maxUploadFileSize){
                                uploadFileList.remove(path)
                                fileSizeBreached = true
                            }else{
                                // New picks are put at index 0, so they appear above saved
                                // documents.
                                orderDocList.add(0, imageObj)
                                adapterFiles?.notifyItemInserted(0)
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val docPaths = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                if (docPaths != null) {
                    this!!.docPaths = ArrayList()
                    this!!.docPaths!!.addAll(docPaths)
                    var j = 0
                    for (i in 0 until orderDocList.size) {
                        if (j < orderDocList.size && !this!!.docPaths!!.contains(orderDocList[j].fileUri) && orderDocList[j].fileId == null) {
                            if (orderDocList[j].fileIcon == AppConstants.KycIds.DOC) {
                                uploadFileList.remove(Utility.getRealPathFromURI(mActivity, orderDocList[j].fileUri))
                                orderDocList.removeAt(j)
                                adapterFiles?.notifyItemRemoved(j)
                                j--
                            }
                        }
                        j++
                    }
                    for (uri in this!!.docPaths) {
                        val path = Utility.getRealPathFromURI(mActivity, uri)!!
                        if (!uploadFileList.contains(path)) {
                            uploadFileList.add(path)
                            val docObj = KycMedia()
                            val docName: String = path.substring(path.lastIndexOf("/") + 1)
                            docObj!!.title = docName
                            docObj.fileIcon = AppConstants.KycIds.DOC
                            docObj.fileUri = uri
                            if(Utility.getFileSizeMegaBytes(File(path)) > KycActivity.maxUploadFileSize){
                                uploadFileList.remove(path)
                                fileSizeBreached = true
                            }else{
                                orderDocList.add(0, docObj)
                                adapterFiles?.notifyItemInserted(0)
                            }
                        }
                    }
                }
            }
        }

        // Shows the size error once and clears the flag for the next result.
        if(fileSizeBreached){
            mActivity.showDialog(KycActivity.maxUploadFileSizeError,true)
            fileSizeBreached = false
        }
    }

    /**
     * Bottom sheet with two options: images (code 1) or browse documents (code 2). Both handlers
     * use bottomSheetDialog, which is assigned before show, so it is set by the time a tap can
     * happen.
     */
    fun showFileDialog() {
        val view = layoutInflater.inflate(R.layout.file_dialog, null)
        val imageTV: TextView = view.findViewById<View>(R.id.imageTV) as TextView
        val browseTV: TextView = view.findViewById<View>(R.id.browseTV) as TextView
        imageTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                imagePickerDialog(1)
                bottomSheetDialog!!.cancel()
            }
        })
        browseTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                imagePickerDialog(2)
                bottomSheetDialog!!.cancel()
            }
        })
        bottomSheetDialog = BottomSheetDialog(mActivity)
        // In landscape the sheet starts fully expanded so both options are visible.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog!!.setContentView(view)
        bottomSheetDialog!!.show()
    }

    /**
     * Requests only the storage and camera permissions not yet granted. The request code carries
     * the chosen option through to onRequestPermissionsResult; when all are granted, the picker
     * opens right away.
     */
    private fun imagePickerDialog(requestCode: Int) {
        val permissions: MutableList<String> = ArrayList()
        val readExternalStorage: Int =
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeExternalStorage: Int =
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera: Int =
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (permissions.size > 0) {
            requestPermissions(permissions.toTypedArray(), requestCode)
        } else {
            if (requestCode == 1) {
                onPickPhoto()
            } else if (requestCode == 2) {
                onPickDoc()
            }
        }
    }

    /**
     * Tints the start compound drawable along with the text, so the view must have one or the
     * colour filter call fails.
     */
    private fun setTextViewSelected(textView: TextView, color: Int) {
        val drawable = textView.compoundDrawablesRelative[0]
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        textView.setTextColor(color)
    }

    /**
     * Yes and no act as a radio pair: the chosen one gets the primary colour and blue background,
     * the other is reset, and the upload section shows only for yes. Choosing no keeps queued
     * files, but they are not sent unless position is "1".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rbYesPep -> {
                position = "1"
                setTextViewSelected(rbYesPep, ContextCompat.getColor(mActivity, R.color.colorPrimary))
                setTextViewSelected(rbNoPep, ContextCompat.getColor(mActivity, R.color.reset_bg))
                rbNoPep.background = ContextCompat.getDrawable(mActivity, R.drawable.rounded_corner)
                rbYesPep.background = ContextCompat.getDrawable(mActivity, R.drawable.rounded_corner_blue)
                lnUploadDoc.visibility = View.VISIBLE
            }
            R.id.rbNoPep -> {
                position = "0"
                setTextViewSelected(rbNoPep, ContextCompat.getColor(mActivity, R.color.colorPrimary))
                setTextViewSelected(rbYesPep, ContextCompat.getColor(mActivity, R.color.reset_bg))
                rbNoPep.background = ContextCompat.getDrawable(mActivity, R.drawable.rounded_corner_blue)
                rbYesPep.background = ContextCompat.getDrawable(mActivity, R.drawable.rounded_corner)
                lnUploadDoc.visibility = View.GONE
            }
            R.id.tvDoc -> {
                showFileDialog()
            }
        }
    }

    /**
     * Called by the host when the step is submitted; it does nothing if the fragment is detached.
     */
    override fun doSomethingInFragment() {
        if (!isAdded)
            return
        val map: HashMap<String, Any> = HashMap()
        // An empty answer stops submission only when the question is required; otherwise the empty
        // position is sent as is.
        if (position.isEmpty()) {
            if (kycPep?.kycreqIsPolExposed?.isRequired == "1") {
                mActivity.showDialog(kycPep!!.kycreqIsPolExposed!!.errorMsg, true)
                return
            }
        }

        if (position == "1") {
            if (kycPep?.politicallyExposedFile?.isRequired == "1") {
                // On yes with a required file, counts the adapter's items, or the list when there
                // is no adapter, so saved documents count too.
                if ((adapterFiles?.itemCount ?: orderDocList.size) == 0) {
                    mActivity.showDialog(kycPep!!.politicallyExposedFile!!.errorMsg, true)
                    return
                }
            }
            // Paths go into the map only when at least one new file is queued; saved documents are
            // not sent again.
            val dataArrayList: MutableList<String> = mutableListOf()
            if (uploadFileList.size > 0) {
                for (item in uploadFileList) {
                    dataArrayList.add(item)
                }
                if (dataArrayList.size > 0) {
                    map[AppConstants.KycIds.PEP_KEY] = dataArrayList
                    map[AppConstants.KycIds.PEP] = AppConstants.KycIds.PEP
                }
            }
        }
        // The answer is always sent, even when empty.
        map[AppConstants.KycIds.PEP_EXPOSED_KEY] = position
        listener.onCallBackFragment(this@KycPEPFragment, true, map)
    }

    /**
     * Saved files are deleted by the host, which is told only the delete action and which fragment
     * sent it.
     */
    private fun deleteFile() {
        val map: HashMap<String, Any> = HashMap()
        map[AppConstants.KycIds.PEP_FILE_DELETE] = AppConstants.KycIds.PEP_FILE_DELETE
        listener.onCallBackFragment(this@KycPEPFragment, true, map)
    }


}
