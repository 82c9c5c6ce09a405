/*
 * Lets a broker view and edit theme settings: the view loads them from the server and fills the
 * logo image, the caption and heading, one text field, and a list of colour-picker rows. Colour
 * edits change the ThemeSettingItem objects held in themeList, and Save sends the customer name
 * plus a fixed set of colour fields. A new logo goes from camera or gallery, through an oval crop,
 * to upload. Removing the logo first asks for confirmation. Every network reply comes back to
 * onSuccess or onFailure and is routed by its API_TAG, and both of those hide the progress
 * indicator that each request shows.
 */
package uni.diamonds.ui.broker_setting

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.broker_setting.ThemeSettingData
import uni.diamonds.data.remote.model.broker_setting.ThemeSettingItem
import uni.diamonds.data.remote.model.broker_setting.ThemeSettingSaveItem
import uni.diamonds.databinding.LayoutSelectorBinding
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

import yuku.ambilwarna.AmbilWarnaDialog

class BrokerSettingFragment : BaseFragment(), ResponseHandler, GenericAdapterCallback<ThemeSettingItem>, View.OnClickListener, DialogListener {


    /**
     * Only fetchThemeSettings assigns this; the save, upload and remove requests are not stored
     * here.
     */
    private var call: Call<*>? = null
    var adapter: ThemeSettingAdapter? = null
    var pos = 0
    /**
     * Request code used when the camera is launched, and matched again in onActivityResult to pick
     * up the photo.
     */
    var REQUEST_TAKE_PHOTO = 123

    /**
     * Holds only the "colorpicker" items from the last fetch. The colour dialog changes their
     * values in place, and Save reads them when building the request.
     */
    private var themeList: ArrayList<ThemeSettingItem> = ArrayList()
    /**
     * Stays an empty BaseResponse until the first successful FETCH_THEME_SETTINGS reply replaces
     * it.
     */
    private var saveResp: BaseResponse<ThemeSettingData> = BaseResponse()
    var status: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_broker_settings, container, false)
    }


    /**
     * The fetch starts before the button listeners are set. Its reply is handled asynchronously in
     * onSuccess, which is where the views are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMActivity().setTitle(getString(R.string.nav_menu_broker_settings))
        fetchThemeSettings()

        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnChangePic).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnRemovePic).setOnClickListener(this)
    }


    /**
     * When offline nothing happens: no progress is shown, no message appears, and the screen stays
     * empty.
     */
    private fun fetchThemeSettings() {
        if (getMActivity().isOnline()) {
            getMActivity().showProgress()
            call = DataManager.getInstance()
                .fetchBrokerThemeSettings(API_TAG.FETCH_THEME_SETTINGS, this)
        }
    }

    /**
     * The progress indicator is hidden before the tag is checked, so it closes for every reply. A
     * status of "1" means success; any other status shows the server's msg as a toast.
     */
    override fun onSuccess(tag : API_TAG?, response: Response<*>?) {
        getMActivity().hideProgress()
        when (tag) {

            API_TAG.FETCH_THEME_SETTINGS -> {
                saveResp = response?.body() as BaseResponse<ThemeSettingData>
                if (saveResp.status == "1") {
                    // requireView throws once the fragment is detached, so a reply that arrives
                    // after leaving the screen is dropped here.
                    if (!isAdded) return
                    Utility.loadImage(
                        getMActivity(),
                        saveResp.data.mediaField?.value,
                        true,
                        requireView().findViewById(R.id.ivUserImg)
                    )
                    requireView().findViewById<TextView>(R.id.tvCaptionTop).text = saveResp.data.mediaField?.caption
                    requireView().findViewById<TextView>(R.id.tvSettingLabel).text = saveResp.data.heading

                    // themeField is split by viewType inside setThemeSettingList, which also
                    // rebuilds the adapter.
                    setThemeSettingList(saveResp.data.themeField as ArrayList<ThemeSettingItem>)
                    // The badge is refreshed only after a successful fetch.
                    getMActivity().setUpBadge()
                } else {
                    getMActivity().showToast(saveResp.msg)
                }
            }

            API_TAG.SAVE_THEME_SETTINGS -> {
                // A successful save only shows the message; the screen keeps the values the user
                // already entered.
                val response1 = response?.body() as BaseResponse<*>
                if (response1.status == "1") {
                    getMActivity().showDialog(response1.msg, true)
                } else {
                    getMActivity().showToast(response1.msg)
                }
            }

            API_TAG.UPDATE_BROKER_LOGO -> {
                // On success the server returns the new logo's url, and the image is reloaded from
                // it instead of from the local cropped file.
                val response1 = response?.body() as BaseResponse<ThemeSettingSaveItem>
                if (response1.status == "1") {
                    if (!isAdded || view == null) return
                    Utility.loadImage(
                        getMActivity(),
                        response1.data.url,
                        false,
                        requireView().findViewById(R.id.ivUserImg)
                    )
                    getMActivity().showDialog(response1.msg, true)
                } else {
                    getMActivity().showToast(response1.msg)
                }
            }

            // The placeholder drawable is set locally, with no reload from the server.
            API_TAG.REMOVE_BROKER_LOGO -> {
                val response1 = response?.body() as BaseResponse<*>
                if (response1.status == "1") {
                    if (!isAdded || view == null) return
                    Utility.loadImage(
                        getMActivity(),
                        ContextCompat.getDrawable(getMActivity(), R.drawable.placeholder),
                        requireView().findViewById(R.id.ivUserImg)
                    )
                    getMActivity().showDialog(response1.msg, true)
                } else {
                    getMActivity().showToast(response1.msg)
                }
            }
        }
    }


    /**
     * Sorts items by viewType. "colorpicker" items go into themeList, each "text" item fills
     * tvLabel and etValue, and any other type is ignored. Example: [colorpicker, text,
     * colorpicker] gives themeList two items and fills the text field once. If there are several
     * "text" items, the last one wins. An empty list leaves the loop empty and an empty adapter.
     */
    private fun setThemeSettingList(data: ArrayList<ThemeSettingItem>?) {
        println("datasize = [" + data?.size + "]")
        themeList.clear()
        for (i in 0..data!!.size - 1) {
            println("data = " + i + data[i].viewType)
            if (data[i].viewType.equals("colorpicker"))
                themeList.add(data[i])
            else if (data[i].viewType.equals("text")) {
                requireView().findViewById<TextView>(R.id.tvLabel).text = data[i].caption
                requireView().findViewById<EditText>(R.id.etValue).setText(data[i].value)
            }
        }

        // A new adapter is made on every call, which replaces any adapter set before on the
        // RecyclerView.
        adapter = ThemeSettingAdapter(this, getMActivity(), themeList)
        requireView().findViewById<RecyclerView>(R.id.rvColorPicker).adapter = adapter
    }

    /**
     * The progress indicator is hidden before the isAdded check, so it is dismissed even when the
     * error dialog is skipped.
     */
    override fun onFailure(tag : API_TAG?, t: Throwable?) {
        println("BrokerSettingFragment.onFailure " + t?.message)
        getMActivity().hideProgress()
        if (!isAdded) return
        getMActivity().showDialog(getString(R.string.server_errror), true)
    }

    /**
     * Only the DEFAULT action is handled, and only colorpicker items open the dialog. The keyboard
     * is hidden first so it does not cover the dialog.
     */
    override fun onAdapterItemClick(
        position: Int,
        data: ThemeSettingItem,
        action: String) {
        when (action) {
            DEFAULT -> {
                getMActivity().hideSoftKeyboard()
                if (data.viewType.equals("colorpicker")) {
                    openColorPickerDialog(false, data)
                }
            }
        }
    }

    /**
     * Item values are stored as hex with no leading '#', so "#" is added here. Example: value
     * "FF0000" is parsed as "#FF0000".
     */
    private fun openColorPickerDialog(
        alphaSupport: Boolean,
        themeItem: ThemeSettingItem) {
        val colorPicker = AmbilWarnaDialog(getMActivity(),
            Color.parseColor("#" + themeItem.value),
            object : AmbilWarnaDialog.OnAmbilWarnaListener {
                override fun onCancel(dialog: AmbilWarnaDialog) {}
                // toHexString gives the ARGB int as hex, and substring(2) drops the two alpha
                // digits. Example: 0xFF1A2B3C gives "ff1a2b3c", then "#1a2b3c", and the stored
                // value is "1A2B3C". Cancel leaves the item unchanged.
                override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
                    val colorStr = java.lang.StringBuilder().append("#")
                        .append(Integer.toHexString(color).substring(2))
                        .toString()
                    println("color = [$colorStr]")
                    themeItem.value = colorStr.uppercase().replace("#", "")
                    // The item was changed in place, so the whole list is redrawn to show the new
                    // colour.
                    adapter?.notifyDataSetChanged()
                }
            })
        colorPicker.show()
    }

    /**
     * All three buttons of the screen are routed here by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnSave -> {
                if (getMActivity().isOnline()) {
                    getMActivity().showProgress()
                    // The request carries customer_name from etValue plus only the six colour
                    // field names checked below. Any other fieldName in themeList is left out.
                    // Example: items title_color=1A2B3C and foo=000000 send only customer_name and
                    // title_color.
                    val params = HashMap<String, Any?>()
                    params["customer_name"] = requireView().findViewById<EditText>(R.id.etValue).text.toString()
                    themeList.forEach {
                        if (it.fieldName?.equals("title_color")!!) {
                            params[it.fieldName!!] = it.value
                        }

                        if (it.fieldName.equals("page_backgroud_color")) {
                            params[it.fieldName!!] = it.value
                        }

                        if (it.fieldName.equals("toolbar_backgroud_color")) {
                            params[it.fieldName!!] = it.value
                        }

                        if (it.fieldName.equals("section_color")) {
                            params[it.fieldName!!] = it.value
                        }

                        if (it.fieldName.equals("section_backgroud_color")) {
                            params[it.fieldName!!] = it.value
                        }

                        if (it.fieldName.equals("secondary_headers_color")) {
                            params[it.fieldName!!] = it.value
                        }
                    }
                    println("params.params = [" + params.entries + "]")
                    DataManager.getInstance()
                        .setThemeSetting(API_TAG.SAVE_THEME_SETTINGS, params, this)
                }

            }

            // Opens the camera/gallery chooser dialog.
            R.id.btnChangePic -> {
                selectPickerOption(getMActivity())
            }

            // Asks for confirmation with this fragment as the listener; the positive button leads
            // to onDialogPositiveClick.
            R.id.btnRemovePic -> {
                Utility
                    .alertDialog(getMActivity(),
                        true,
                        getString(R.string.confirm_picture_remove),
                        this)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its close, camera or gallery
     * buttons. Each of these dismisses it before acting.
     */
    private fun selectPickerOption(
        context: BaseActivity) {
        val alertDialog = AlertDialog.Builder(context)
        val inflater = context.layoutInflater
        val binding: LayoutSelectorBinding = DataBindingUtil.inflate(inflater,
            R.layout.layout_selector,
            null,
            false)
        alertDialog.setView(binding.root)
        val dialog: AlertDialog = alertDialog.create()
        binding.ivClose.setOnClickListener { view: View ->
            dialog.dismiss()
        }
        binding.imgCamera.setOnClickListener { view: View ->
            dialog.dismiss()
            imagePickerDialog()
        }

        binding.imgOthers.setOnClickListener { view: View ->
            dialog.dismiss()
            // The result returns to this fragment's onActivityResult under
            // PICK_IMAGE_CHOOSER_REQUEST_CODE.
            CropImage.startPickImageActivity(context, this)
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Collects only the storage permissions not yet granted. If any are missing it requests them
     * under code 1 and continues in onRequestPermissionsResult; otherwise it opens the camera at
     * once.
     */
    private fun imagePickerDialog() {

        val permissionsArrays = ArrayList<String>()
        val readExternalStorage = ContextCompat
            .checkSelfPermission(getMActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeExternalStorage = ContextCompat
            .checkSelfPermission(getMActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permissionsArrays.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permissionsArrays.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permissionsArrays.size > 0)
            requestPermissions(permissionsArrays.toTypedArray(), 1)
        else
            dispatchPictureIntent()
    }

    /**
     * The camera writes to one fixed file name in the app's external pictures folder, so each
     * photo overwrites the one before. onActivityResult builds the same path again to read it.
     */
    private fun dispatchPictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(getMActivity().packageManager)
        val storageDir =
            getMActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(storageDir, "pickImageResult.jpeg")
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(
                getMActivity(),
                getMActivity().packageName + ".provider",
                file))
        // The reply comes back in onActivityResult under REQUEST_TAKE_PHOTO.
        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        // An empty result or any denial shows a toast; otherwise the camera opens.
        if (requestCode == 1 && (grantResults.isEmpty() || grantResults.any { it == PackageManager.PERMISSION_DENIED }))
            getMActivity().showToast("This permission is required")
        else
            dispatchPictureIntent()
    }

    /**
     * Called after the user confirms the logo removal. When offline, the confirmation does
     * nothing.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {

        if (getMActivity().isOnline()) {
            getMActivity().showProgress()
            DataManager.getInstance().removeBrokerLogo(API_TAG.REMOVE_BROKER_LOGO, this)
        }

    }

    /**
     * Handles three stages in turn: a gallery or camera result starts the crop, and the crop
     * result starts the upload. Results that are not RESULT_OK for the first two stages are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("requestCode = [${requestCode}], resultCode = [${resultCode}], data = [${data}]")
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(getMActivity(), data)
            // If reading this URI still needs storage permission, only a toast is shown and no
            // crop starts.
            if (CropImage.isReadExternalStoragePermissionsRequired(getMActivity(), imageUri)) {
                getMActivity().showToast("permission required")
            } else {
                // Both image sources use the same crop: oval shape, 1:1 aspect ratio, guidelines
                // shown. Its result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setAspectRatio(1, 1)
                    .start(getContext()!!, this)

            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Uses the same directory and file name as dispatchPictureIntent, so it finds the
            // photo the camera just saved.
            val storageDir =
                getMActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(storageDir, "pickImageResult.jpeg")
            val uri = FileProvider
                .getUriForFile(getMActivity(),
                    getMActivity().packageName + ".provider",
                    file)
            uri?.let {
                CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setAspectRatio(1, 1)
                    .start(getContext()!!, this)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop matches neither branch below, so nothing happens.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                if (getMActivity().isOnline()) {
                    getMActivity().showProgress()
                    // The cropped file is uploaded; the reply is handled under UPDATE_BROKER_LOGO
                    // in onSuccess.
                    DataManager
                        .getInstance()
                        .updateBrokerLogo(API_TAG.UPDATE_BROKER_LOGO,
                            File(result.uri.path),this)
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                getMActivity()
                    .showDialog(getString(R.string.something_wrong), true)
                // an error occurred
            }
        }

    }

    /**
     * The action string that onAdapterItemClick reacts to.
     */
    companion object {
        const val DEFAULT = "DEFAULT"
    }


}
