/*
 * Shows a KYC declaration step. It fills the declaration text, field labels and field values from
 * a KycDeclaration read out of the arguments. It lets the user draw a signature in
 * SignatureDialogFragment and writes that drawing as a PNG into the public Downloads folder. When
 * KycActivity calls back, it validates the inputs and hands a string map to the CallBackListener.
 * The fields canvas, isFile and outputFile are shared by loading, saving and submitting, and
 * loadData must run after the view exists because it uses requireView.
 */
package uni.diamonds.ui.kyc

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycDeclaration
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.Utility
import uni.diamonds.utils.canvas.OnSignedCaptureListener
import uni.diamonds.utils.canvas.SignatureDialogFragment
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.permission.PermissionsUtil
import uni.diamonds.utils.validation.ListenFromActivity
import uni.diamonds.utils.validation.ValidationUtils

/**
 * The fragment registers itself with KycActivity as its ListenFromActivity, so
 * doSomethingInFragment is triggered from the activity, and the collected data goes to listener.
 */
class KycDeclarationFragment( var listener: CallBackListener) : BaseFragment(), View.OnClickListener,
    OnSignedCaptureListener, ListenFromActivity {

    /**
     * True once imgSign holds a signature, either loaded from the server value or just drawn; it
     * drives both reopening the dialog with that bitmap and skipping the required-signature check.
     */
    private var canvas: Boolean = false
    private var fileName = ""
    private lateinit var outputFile: File
    private var kycDeclaration: KycDeclaration? = null
    /**
     * Set only after saveSignFile has written the PNG in this session; an IOException leaves it
     * false.
     */
    private var isFile: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.relSignature).setOnClickListener(this)
        (activity as KycActivity).setActivityListener(this)
        loadData()
    }

    private fun loadData() {
        // The name is fixed, so every capture overwrites the same file in Downloads.
        fileName = getString(R.string.prefix_signature) + ".png"
        outputFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )

        // If the argument is missing, kycDeclaration stays null and every later read is null-safe,
        // so labels and fields get null values instead of crashing.
        kycDeclaration = arguments?.getParcelable(AppConstants.KycIds.DECLARATION)
        kycDeclaration?.decleration?.value?.let {
            requireView().findViewById<TextView>(R.id.tvDeclaration).text =
                Html.fromHtml(kycDeclaration?.decleration?.value?.trim())
        }
        requireView().findViewById<TextView>(R.id.tvLblSignature).text =
            Utility.getHintString(
                mActivity,
                kycDeclaration?.signatureFile?.caption,
                kycDeclaration?.signatureFile?.isRequired
            )
        requireView().findViewById<TextView>(R.id.tvLblPrinteName).text =
            Utility.getHintString(
                mActivity,
                kycDeclaration?.kycreqPrintedName?.caption,
                kycDeclaration?.kycreqPrintedName?.isRequired
            )
        requireView().findViewById<TextView>(R.id.tvLblTitle).text =
            Utility.getHintString(
                mActivity,
                kycDeclaration?.kycreqTitle?.caption,
                kycDeclaration?.kycreqTitle?.isRequired
            )
        requireView().findViewById<EditText>(R.id.edPrintedName)
            .setText(kycDeclaration?.kycreqPrintedName?.value)
        requireView().findViewById<EditText>(R.id.edTitle)
            .setText(kycDeclaration?.kycreqTitle?.value)

        // Only the exact string "1" ticks the box; null, empty or any other value leaves the
        // checkbox as the layout sets it.
        val isDeclaration = kycDeclaration?.kycIsDeclare?.value ?: ""
        if (isDeclaration == "1") {
            requireView().findViewById<CheckBox>(R.id.cbLblDeclaration).isChecked = true
        }
        // A non-empty server signature counts as present, so canvas is set and the image is loaded
        // into imgSign for display and later editing.
        if (!kycDeclaration?.signatureFile?.value.isNullOrEmpty()) {
            canvas = true
            Utility.loadSignature(
                mActivity,
                Utility.getUrlWithHeaders(kycDeclaration?.signatureFile?.value),
                requireView().findViewById<ImageView>(R.id.imgSign)
            )
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kyc_declaration_view, container, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.relSignature -> {
                if (PermissionsUtil.hasPermissions(
                        mActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    openSignatureScreen()
                } else {
                    // Asked by this fragment with the code its onRequestPermissionsResult checks;
                    // asked through the activity (1002) the answer started KycActivity's download
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1014
                    )
                }
            }
        }
    }
    private fun openSignatureScreen() {
        try {
            // When a signature is shown, its bitmap is passed so the dialog starts from it; a
            // drawable that is not a BitmapDrawable throws, which the catch below absorbs, and
            // then no dialog opens.
            val bitmap = if (canvas) {
                ((requireView().findViewById<ImageView>(R.id.imgSign)).drawable as BitmapDrawable).bitmap
            } else {
                null
            }
            val dialog = SignatureDialogFragment(this, bitmap)
            dialog.show(mActivity.supportFragmentManager, "signature")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private fun saveSignFile() {
        try {
            // The return value of delete is ignored, so a missing file is not an error here.
            outputFile.delete()

            //Create a new file, specifying the path, and the filename
            //which we want to save the file as.
            val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)

            outputFile = File(path,fileName)
            // onSignatureCaptured has just set this bitmap with setImageBitmap, so the drawable is
            // a BitmapDrawable when reached from there.
            val image = (requireView().findViewById<ImageView>(R.id.imgSign).drawable as BitmapDrawable).bitmap
            // use closes the stream even if compress throws; quality 100 has no effect on PNG,
            // which is lossless.
            FileOutputStream(outputFile).use { out ->
                image.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            isFile = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; a denial shows the toast whatever the request code,
        // while a grant reopens the dialog only for 1014.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1014) {
                openSignatureScreen()
            }
        } else {
            mActivity.showToast(getString(R.string.permission_denied))
        }
    }
    /**
     * Marks the signature as present, shows the drawn bitmap and immediately writes it to
     * outputFile.
     */
    override fun onSignatureCaptured(bitmap: Bitmap, fileUri: String) {
        canvas = true
        requireView().findViewById<ImageView>(R.id.imgSign).setImageBitmap(bitmap)
        saveSignFile()
    }

    /**
     * Builds two parallel lists, so index i in listStrings is the error message for the layout at
     * index i; only fields whose isRequired is "1" are checked.
     */
    private fun validateViews(): Boolean {
        val listViews: ArrayList<View> = ArrayList()
        val listStrings: ArrayList<String?> = ArrayList()
        if (kycDeclaration?.kycreqPrintedName?.isRequired == "1") {
            listViews.add(requireView().findViewById<TextInputLayout>(R.id.tilPrintedName))
            listStrings.add(kycDeclaration?.kycreqPrintedName?.errorMsg)
        }
        if (kycDeclaration?.kycreqTitle?.isRequired == "1") {
            listViews.add(requireView().findViewById<TextInputLayout>(R.id.tilTitle))
            listStrings.add(kycDeclaration?.kycreqTitle?.errorMsg)
        }
        return ValidationUtils.validateViews(listViews, listStrings)
    }

    /**
     * Checks run in order: views, declaration checkbox, signature; the first failure returns
     * before the listener is called.
     */
    override fun doSomethingInFragment() {
        if (!isAdded) {
            return
        }
        if (!validateViews()) {
            return
        }
        if (kycDeclaration?.kycIsDeclare?.isRequired == "1") {
            val isChecked = requireView().findViewById<CheckBox>(R.id.cbLblDeclaration).isChecked
            if (!isChecked) {
                mActivity.showDialog(kycDeclaration?.kycIsDeclare?.errorMsg, true)
                return
            }
        }
        // Blocks only when nothing was drawn or loaded, the server value is empty and the
        // signature is flagged required "1".
        if (!canvas) {
            if (kycDeclaration?.signatureFile?.value.isNullOrEmpty()) {
                if (kycDeclaration?.signatureFile?.isRequired == "1") {
                    mActivity.showDialog(kycDeclaration?.signatureFile?.errorMsg, true)
                    return
                }
            }
        }
        val dataMap: HashMap<String, String> = HashMap()
        dataMap["kycreq_is_declare"] =
            if (requireView().findViewById<CheckBox>(R.id.cbLblDeclaration).isChecked) "1" else "0"
        dataMap["kycreq_printed_name"] =
            requireView().findViewById<EditText>(R.id.edPrintedName).text.toString()
        dataMap["kycreq_title"] =
            requireView().findViewById<EditText>(R.id.edTitle).text.toString()
        // Example: with a server signature and canvas true, the path is the new file if isFile is
        // true, or "" if the loaded one was never redrawn. In every other case, such as a fresh
        // drawing or no signature at all, outputFile's path is sent whether or not a file exists
        // there.
        val path = if (!kycDeclaration?.signatureFile?.value.isNullOrEmpty() && canvas) {
            if (isFile) outputFile.absolutePath else ""
        } else {
            outputFile.absolutePath
        }
        dataMap[AppConstants.KycIds.SIGNATURE_FILE] = path
        // The value stored under this key is the key constant itself.
        dataMap[AppConstants.KycIds.DECLARATION] = AppConstants.KycIds.DECLARATION
        // The map always carries the declaration flag, printed name, title, signature path and the
        // DECLARATION entry, and is passed together with this fragment and true.
        listener.onCallBackFragment(this, true, dataMap)
    }
}
