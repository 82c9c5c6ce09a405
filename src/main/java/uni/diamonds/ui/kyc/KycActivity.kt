/*
 * Runs a multi-step KYC form: it fetches the list of steps, builds one tab per step, and on each
 * tab selection fetches that step's form and shows the matching fragment with the parsed reply in
 * its arguments. Tabs are locked against touch until a form reply unlocks the steps the server
 * allows, so moving between them goes through the back and next buttons or a successful
 * submission. Fragments report validated input through onCallBackFragment, which decides whether
 * to submit a form, upload files one request at a time, send a signed declaration, or delete or
 * download a document. Every server reply comes back through onSuccess keyed by API_TAG, and a
 * successful submission selects the next tab, which in turn requests the next form. The upload
 * chain keeps its position across replies in keyList, uploadIndex and uploadInnerIndex, and the
 * next button only works once a listener has been set through setActivityListener.
 */
package uni.diamonds.ui.kyc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_kyc.*
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.RetrofitInstance
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.kyc.KycAmlProc
import uni.diamonds.data.remote.model.kyc.KycBankDetails
import uni.diamonds.data.remote.model.kyc.KycCompanyType
import uni.diamonds.data.remote.model.kyc.KycConfirmation
import uni.diamonds.data.remote.model.kyc.KycCustomerInfo
import uni.diamonds.data.remote.model.kyc.KycDeclaration
import uni.diamonds.data.remote.model.kyc.KycKeyContacts
import uni.diamonds.data.remote.model.kyc.KycMedia
import uni.diamonds.data.remote.model.kyc.KycPep
import uni.diamonds.data.remote.model.kyc.KycReviewSubmission
import uni.diamonds.data.remote.model.kyc.KycStepItem
import uni.diamonds.data.remote.model.kyc.KycStepItemDetail
import uni.diamonds.data.remote.model.kyc.KycSupportDocs
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.DocDownloadService
import uni.diamonds.utils.OnKeyboardVisibilityListener
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.permission.PermissionsUtil
import uni.diamonds.utils.validation.ListenFromActivity
import java.io.File

class KycActivity : BaseActivity(), View.OnClickListener, ResponseHandler, CallBackListener, OnKeyboardVisibilityListener {
    /**
     * Built once in onCreate for DocDownloadService; downloadFile fills its extras, so a start
     * after the permission prompt downloads the last document requested.
     */
    private var downloadIntent: Intent? = null
    /**
     * Id of the step whose form was last requested, set by getKycForm; setupViewPager then
     * overwrites it with the server's step value, and that value is sent as "step" with every
     * later submission.
     */
    private var step: String = "0"
    /**
     * Fragment that made the latest callback; onActivityResult forwards results to it, so the
     * Places result reaches the fragment that asked for it.
     */
    lateinit var loadedFragment: Fragment
    /**
     * Id of the step on the selected tab, set in updateProgress just before that step's form is
     * requested.
     */
    var currentForm = "0"
    /**
     * Steps from GET_KYC_STEPS in server order; tab position i stands for idList[i], which holds
     * because setupTab adds the tabs in list order.
     */
    private lateinit var idList: ArrayList<KycStepItem>
    /**
     * Taps are accepted only when more than 700 ms have passed since the last accepted tap: with
     * the last one at 10,000 ms, a tap at 10,500 is ignored and one at 10,701 is handled.
     */
    private var mClickTime: Long = 700
    private var mLastClickTime: Long = 0
    private var hasValidated = false
    /**
     * Admin comment from the latest form reply that had one, also shown in tvRejectMessage.
     */
    private var kycreqAdminComment = ""
    /**
     * Request id from the latest form reply, sent as "kycreq_id" with every submission, upload,
     * sign and delete call.
     */
    private var kycReqId: String = ""
    /**
     * PEP value held until the upload chain ends; when empty at that point the activity just
     * advances, otherwise it submits a form carrying this value.
     */
    private var kycExposedFile: String = ""
    /**
     * Expiry dates from the support docs step, merged into the form submitted after the uploads
     * and then set to null; a non-null value at the end of the chain marks it as the support docs
     * path.
     */
    private var paramsSupportDoc: HashMap<String, String>? = null
    /**
     * Maps each upload type key to its list of file paths for the current upload chain.
     */
    private var paramsUpload: HashMap<String, ArrayList<String>>? = null
    /**
     * Position of the current key in keyList; the chain ends when it equals keyList.size.
     */
    private var uploadIndex = 0
    /**
     * Position of the current file within the list of the current key.
     */
    private var uploadInnerIndex = 0
    /**
     * Receives next-button taps; it must be set through setActivityListener first, because onClick
     * calls it without a check.
     */
    private lateinit var actlistener: ListenFromActivity
    /**
     * Positions recorded by the tab listener on each select, reselect and unselect.
     */
    var selectedPos = 0
    var deselectedPos = 0

    /**
     * Snapshot of the upload keys taken when a chain starts, so the key order stays the same for
     * every reply in that chain.
     */
    private var keyList: Array<Any>? = null

    /**
     * Upload limits, allowed extensions and the Places key are overwritten by setupViewPager on
     * every form reply; AUTOCOMPLETE_REQUEST_CODE tags the request started in openPlacesScreen.
     */
    companion object {
        val AUTOCOMPLETE_REQUEST_CODE = 1
        var maxUploadFileSize = 0.0
        var maxUploadFileSizeError = ""
        var locationApiKey = ""
        var allowedExtension = ArrayList<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps take this activity as their listener, which the fragment manager cannot pass
        // when it recreates them after a rotation or process death; this factory passes it.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                // Looks for a constructor taking exactly one CallBackListener; classes without one
                // fall back to the default instantiation.
                val step = loadFragmentClass(classLoader, className).constructors.find { it.parameterTypes.contentEquals(arrayOf(CallBackListener::class.java)) }
                return step?.newInstance(this@KycActivity) as Fragment? ?: super.instantiate(classLoader, className)
            }
        }
        // Must come after the factory is set, because super.onCreate restores saved fragments and
        // would otherwise build them without it.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kyc)

        val mToolBar = findViewById<Toolbar>(R.id.toolbarKyc)
        setSupportActionBar(mToolBar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tvRejectMessage.setOnClickListener(this)
        backBtn.setOnClickListener(this)
        btnNextStep.setOnClickListener(this)
        downloadIntent = Intent(this@KycActivity, DocDownloadService::class.java)
        // Tabs and fragments appear only after this request's reply reaches onSuccess.
        getKycSteps()
        // Reports keyboard changes to onVisibilityChanged, which hides the button bar while the
        // keyboard is up.
        Utility.setKeyboardVisibilityListener(this, this)
    }

    /**
     * Relies on super.onCreateOptionsMenu having added these four items, and hides each of them on
     * this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        val cart = menu.findItem(R.id.actionCart)
        cart.isVisible = false

        val search = menu.findItem(R.id.actionSearch)
        search.isVisible = false

        val calculator = menu.findItem(R.id.actionCalculator)
        calculator.isVisible = false

        val favorites = menu.findItem(R.id.actionFav)
        favorites.isVisible = false
        return true
    }

    /**
     * setup tab dynamically
     * */
    private fun setupTab(idList: ArrayList<KycStepItem>) {
        // TabLayout selects the first tab added when none is selected, before any listener exists,
        // so setTabListener calls updateProgress itself for that tab.
        for (item in idList) {
            tabLayout.addTab(tabLayout.newTab().setText(item.name))
        }
        setTabListener()
        // Child 0 of a TabLayout is the strip that holds the tab views; a touch listener returning
        // true consumes the touch, so no tab can be tapped until setupViewPager unlocks it.
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout

        for (i in 0 until tabStrip.childCount) {
            val tabView: View = tabStrip.getChildAt(i)
            tabView.setOnTouchListener { _: View?, _: MotionEvent? -> true }
        }
    }

    /**
     * fragments as per tab
     * */
    private fun setupViewPager(s: String, item: BaseResponse<Any>) {
        try {
            val bundle = Bundle()
            var fragment: Fragment? = null
            val obj = Gson().toJsonTree(item.data)
            val objData = obj.asJsonObject
            val itemData = Gson().fromJson(objData, KycStepItemDetail::class.java)
            maxUploadFileSize = itemData.maxUploadFileSize?.toDouble()!!
            maxUploadFileSizeError = itemData.maxUploadFileSizeError!!
            allowedExtension = itemData.allowedExtension!!
            locationApiKey = itemData.locationApiKey!!
            // An empty key from the server falls back to the key in the string resources.
            if (locationApiKey.isEmpty()) {
                locationApiKey = resources.getString(R.string.google_api)
            }
            // Initialize the SDK
            Places.initialize(applicationContext, locationApiKey)
            step = itemData.step!!
            val tabStrip = tabLayout.getChildAt(0) as LinearLayout

            // Unlocks the first `step` tabs: with step "4", tabs 0 to 3 accept touches again while
            // later tabs stay locked.
            for (i in 0 until step.toInt()) {
                val tabView: View = tabStrip.getChildAt(i)

                tabView.setOnTouchListener { _: View?, _: MotionEvent? -> false }
            }
            kycReqId = itemData.kycReqId.toString()
            var status = s
            // A final submission forces the confirmation fragment whatever step was requested, and
            // hides the tabs, progress and buttons.
            if (itemData.isFinalSubmitted == "1") {
                status = AppConstants.KycIds.CONFIRMATION
                tabLayout.visibility = View.GONE
                lnProgress.visibility = View.GONE
                lnButton.visibility = View.GONE
            } else {
                if (!itemData.kycreqAdminComment.isNullOrEmpty()) {
                    tvRejectMessage.visibility = View.VISIBLE
                    tvRejectMessage.text = itemData.kycreqAdminComment
                    kycreqAdminComment = itemData.kycreqAdminComment!!
                }
                tabLayout.visibility = View.VISIBLE
                lnProgress.visibility = View.VISIBLE
                lnButton.visibility = View.VISIBLE
            }
            // A status that matches no branch leaves fragment null, so the current screen stays as
            // it is.
            when (status) {
                AppConstants.KycIds.KYC -> {
                    fragment = KycInfoFragment(this)
                    // This step only passes welcomeInfo as a string and puts nothing in the
                    // arguments when it is null.
                    val dataObj = Gson().fromJson(objData, KycStepItemDetail::class.java)
                    if (dataObj.welcomeInfo != null) {
                        bundle.putString(AppConstants.KycIds.KYC, dataObj.welcomeInfo)
                    }
                }
                AppConstants.KycIds.CUSTOMER_TYPE -> {
                    fragment = KycCustomerTypeFragment(this)
                    val dataObj = Gson().fromJson(objData, KycCompanyType::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.CUSTOMER_TYPE, dataObj)
                    }
                }
                AppConstants.KycIds.CUSTOMER_INFO -> {
                    fragment = KycCustomerInfoFragment(this)
                    val dataObj = Gson().fromJson(objData, KycCustomerInfo::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.CUSTOMER_INFO, dataObj)
                    }
                }
                AppConstants.KycIds.KEY_CONTACTS -> {
                    fragment = KycKeyContactFragment(this)
                    val dataObj = Gson().fromJson(objData, KycKeyContacts::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.KEY_CONTACTS, dataObj)
                    }
                }
                AppConstants.KycIds.BANK_DETAILS -> {
                    fragment = KycBankDetailFragment(this)
                    val dataObj = Gson().fromJson(objData, KycBankDetails::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.BANK_DETAILS, dataObj)
                    }
                }
                AppConstants.KycIds.PEP -> {
                    fragment = KycPEPFragment(this)
                    val dataObj = Gson().fromJson(objData, KycPep::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.PEP, dataObj)
                    }
                }
                AppConstants.KycIds.AML_PROCEDURE -> {
                    fragment = KycAmlProcFragment(this)
                    val dataObj = Gson().fromJson(objData, KycAmlProc::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.AML_PROCEDURE, dataObj)
                    }
                }
                AppConstants.KycIds.SUPPORT_DOCS -> {
                    fragment = KycSupportDocFragment(this)
                    val dataObj = Gson().fromJson(objData, KycSupportDocs::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.SUPPORT_DOCS, dataObj)
                    }
                }
                AppConstants.KycIds.DECLARATION -> {
                    fragment = KycDeclarationFragment(this)
                    val dataObj = Gson().fromJson(objData, KycDeclaration::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.DECLARATION, dataObj)
                    }
                }
                AppConstants.KycIds.REVIEW_SUBMISSION -> {
                    fragment = KycSummaryFragment(this)
                    val dataObj = Gson().fromJson(objData, KycReviewSubmission::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.REVIEW_SUBMISSION, dataObj)
                    }
                }
                AppConstants.KycIds.CONFIRMATION -> {
                    fragment = KycConfirmationFragment(this)
                    val dataObj = Gson().fromJson(objData, KycConfirmation::class.java)
                    if (dataObj != null) {
                        bundle.putParcelable(AppConstants.KycIds.CONFIRMATION, dataObj)
                    }
                }
            }
            if (fragment != null) {
                fragment.arguments = bundle
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.kycContainer, fragment)
                // Allows the swap after the state is saved, since the reply can arrive while the
                // activity is in the background; that transaction is not kept in the saved state.
                fragmentTransaction.commitAllowingStateLoss()
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * update ui at tab change
     * */

    private fun updateProgress(tab: TabLayout) {
        try {
            val progressBar: ProgressBar? = findViewById(R.id.progress)
            if (progressBar != null) {
                val progress = (tab.selectedTabPosition + 1).toFloat() / tabLayout.tabCount!!
                progressBar.progress = (progress * 100).toInt()
            }
            val pageCount: TextView? = findViewById(R.id.pageCount)
            if (pageCount != null) {
                pageCount.text = ((tab.selectedTabPosition + 1).toString() + " / " + tabLayout.tabCount.toString())
            }
            if (tabLayout.selectedTabPosition == tabLayout.tabCount!! - 1) {
                lnButton.visibility = View.GONE
            } else {
                if (tabLayout.selectedTabPosition == tabLayout.tabCount!! - 2) {
                    btnNextStep.text = getString(R.string.final_submission)
                } else {
                    if (tabLayout.selectedTabPosition == tabLayout.tabCount!! - 3) {
                        btnNextStep.text = getString(R.string.review_submission)
                    } else {
                        btnNextStep.text = getString(R.string.next_step)
                        if (tabLayout.selectedTabPosition == 0) {
                            backBtn.visibility = View.GONE
                        } else {
                            backBtn.visibility = View.VISIBLE
                        }
                        lnButton.visibility = View.VISIBLE
                    }
                }
            }
            // The form reply reaches onSuccess under GET_KYC_FORMS, and setupViewPager then shows
            // the step.
            currentForm = idList[tab.selectedTabPosition].id
            getKycForm(idList[tab.selectedTabPosition].id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - mLastClickTime > mClickTime) {
                // Back is hidden on tab 0, so it always has a previous tab. Next hands the tap to
                // the fragment's listener, which validates and reports through onCallBackFragment.
                when (v?.id) {
                    R.id.backBtn -> {
                        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.selectedTabPosition - 1))
                    }
                    R.id.btnNextStep -> {
                        actlistener.doSomethingInFragment()
                    }
                }
            // Updated only when a tap is accepted, so repeated fast taps do not push the window
            // forward.
            mLastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * tab listener to update progress with tab click
     * */
    private fun setTabListener() {
        // Covers the tab that addTab already selected, since that selection fired before this
        // listener was added.
        updateProgress(tabLayout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Reselecting reloads the current form; the delete reply uses this to refresh the
            // document list.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectedPos = tab!!.position
                tab.customView?.alpha = 1f
                updateProgress(tabLayout)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.alpha = 0.5f
                deselectedPos = tab!!.position
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedPos = tab!!.position
                tab.customView?.alpha = 1f
                updateProgress(tabLayout)
            }
        })
    }

    /**
     * kyc steps to setup tab
     * */
    private fun getKycSteps() {
        // When offline, nothing is requested and no tabs are built.
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().getKycSteps(API_TAG.GET_KYC_STEPS, this)
        }
    }

    /**
     * get kyc form to setup each fragment
     * */
    private fun getKycForm(i: String) {
        if (isOnline()) {
            // Set before the call so that onSuccess passes the requested id to setupViewPager.
            step = i
            DataManager.getInstance().getKycForm(API_TAG.GET_KYC_FORMS, i, this@KycActivity)
        }
    }

    private fun setupKycForm(params: HashMap<String, Any>) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().setupKycForm(API_TAG.SETUP_KYC_FORMS, params, this@KycActivity)
        }
    }

    private fun setupKycMedia(step: String, kycReqId: String, uploadFileType: String, file: String) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().setupKycMedia(API_TAG.SETUP_KYC_MEDIA, file, kycReqId, step, uploadFileType, this@KycActivity)
        }
    }

    /**
     * Uses the SETUP_KYC_FORMS tag, so a signed declaration is handled like a form submission and
     * advances on success.
     */
    private fun setupKycSign(file: String, title: String, printerName: String, agree: String, step: String, reqId: String) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().setupKycSign(API_TAG.SETUP_KYC_FORMS, file, title, printerName, agree, step, reqId, this@KycActivity)
        }
    }

    private fun deleteDoc(recordId: String, fileId: String) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().deleteKycDoc(API_TAG.KYC_DOC_DELETE, recordId, fileId, this)
        }
    }

    /**
     * Every branch treats status "1" as success; otherwise the server's msg is shown as a toast.
     */
    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        hideProgress()
        when (tag) {
            API_TAG.GET_KYC_STEPS -> {
                val responseKycSteps = response?.body() as BaseResponse<ArrayList<KycStepItem>>
                if (responseKycSteps.status == "1") {
                    // An empty step list shows the message and builds no tabs.
                    if (responseKycSteps.data != null && responseKycSteps.data.size > 0) {
                        idList = responseKycSteps.data
                        setupTab(idList)
                    } else {
                        showToast(responseKycSteps.msg)
                    }
                } else {
                    showToast(responseKycSteps.msg)
                }
            }
            API_TAG.GET_KYC_FORMS -> {
                val responseKycForm = response?.body() as BaseResponse<Any>
                if (responseKycForm.status == "1") {
                    if (responseKycForm.data != null) {
                        setupViewPager(step, responseKycForm)
                    } else {
                        showToast(responseKycForm.msg)
                    }
                } else {
                    showToast(responseKycForm.msg)
                }
            }
            API_TAG.SETUP_KYC_FORMS -> {
                val responseKycSetup = response?.body() as BaseResponse<Any>
                if (responseKycSetup.status == "1") {
                    if (responseKycSetup.data != null) {
                        // Selecting the next tab fires onTabSelected, which updates the progress
                        // and requests that step's form.
                        moveToNextFragment()
                    } else {
                        showToast(responseKycSetup.msg)
                    }
                } else {
                    showToast(responseKycSetup.msg)
                }
            }
            API_TAG.SETUP_KYC_MEDIA -> {
                // Shown again because the chain may go on with another upload after this reply.
                showProgress()
                val responseKycMedia = response?.body() as BaseResponse<Any>
                if (responseKycMedia.status == "1") {
                    // Advances the chain: with keyList [A, B], where A has two files and B has
                    // one, the replies move the position from (A,0) to (A,1), then to (B,0), and
                    // then uploadIndex becomes 2, which ends the chain.
                    val count = uploadInnerIndex + 1
                    val imagesList = paramsUpload!![keyList!![uploadIndex].toString()]
                    if (imagesList != null && count == imagesList.size) {
                        uploadIndex += 1
                        uploadInnerIndex = 0
                    } else {
                        uploadInnerIndex += 1
                    }
                    if (responseKycMedia.data != null) {
                        // At the end of the chain, a non-null paramsSupportDoc means the support
                        // docs path and its form is submitted with the expiry dates; otherwise it
                        // is the PEP path, which advances or submits kycExposedFile.
                        if (keyList != null && uploadIndex == keyList!!.size) {
                            val params = HashMap<String, Any>()
                            if (paramsSupportDoc != null) {
                                params["kycreq_id"] = kycReqId
                                params["step"] = step
                                if (!paramsSupportDoc.isNullOrEmpty()) {
                                    params.putAll(paramsSupportDoc!!)
                                    paramsSupportDoc = null
                                }
                                setupKycForm(params)
                            } else {
                                if (kycExposedFile.isEmpty()) {
                                    hideProgress()
                                    moveToNextFragment()
                                } else {
                                    params[AppConstants.KycIds.PEP_EXPOSED_KEY] = kycExposedFile
                                    params["kycreq_id"] = kycReqId
                                    params["step"] = step
                                    setupKycForm(params)
                                }
                            }
                        } else {
                            // Uploads the next file at the positions that were just advanced.
                            setupKycMedia(step, kycReqId, keyList!![uploadIndex].toString(), paramsUpload!![keyList!![uploadIndex].toString()]?.get(uploadInnerIndex).toString())
                        }
                    } else {
                        hideProgress()
                        showToast(responseKycMedia.msg)
                    }
                } else {
                    hideProgress()
                    showToast(responseKycMedia.msg)
                }
            }
            API_TAG.KYC_DOC_DELETE -> {
                val responseKycDoc = response?.body() as BaseResponse<Any>
                if (responseKycDoc.status == "1") {
                    // Reselects the current tab, which fires onTabReselected and fetches the form
                    // again with the document removed.
                    tabLayout.selectTab(tabLayout.getTabAt(tabLayout.selectedTabPosition))
                } else {
                    showToast(responseKycDoc.msg)
                }
            }
            else -> {
                // Any tag not handled above shows the generic error dialog.
                showDialog(getString(R.string.something_wrong), true)
            }
        }
    }

    /**
     * A failed upload stops the chain where it is; the next uploadProcess call resets the
     * positions.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        showDialog(getString(R.string.something_wrong), true)
    }

    /**
     * on callback to manage data
     * */
    override fun onCallBackFragment(fragment: Fragment, hasValidated: Boolean, params: HashMap<String, Any>?) {
        loadedFragment = fragment
        this.hasValidated = hasValidated
        if (hasValidated) {
            val params = params ?: HashMap()
            // Only the PEP and support docs fragments can download; the marker from any other
            // fragment is ignored.
            if (params.containsKey(AppConstants.KycIds.DOWNLOAD_KYC_DOC)) {
                when (loadedFragment) {
                    is KycPEPFragment -> {
                        val fragment = loadedFragment as KycPEPFragment
                        downloadFile(fragment.gdata!!)
                    }
                    is KycSupportDocFragment -> {
                        val fragment = loadedFragment as KycSupportDocFragment
                        downloadFile(fragment.gdata!!)
                    }
                }
            } else {
                if (params.containsKey(AppConstants.KycIds.PEP_FILE_DELETE)) {
                    // Assumes the PEP fragment sent this key; the cast fails for any other sender.
                    val fragment = loadedFragment as KycPEPFragment
                    deleteDoc(fragment.gdata?.recordId!!, fragment.gdata?.fileId!!)
                } else {
                    if (params.containsKey(AppConstants.KycIds.SUPPORT_FILE_DELETE)) {
                        val fragment = loadedFragment as KycSupportDocFragment
                        deleteDoc(fragment.gdata?.recordId!!, fragment.gdata?.fileId!!)
                    } else {
                        if (params.containsKey(AppConstants.KycIds.SUPPORT_DOCS)) {
                            paramsSupportDoc = HashMap()
                            // EXPIRY_DATES must hold a string map; it is removed so that
                            // uploadProcess treats only file lists as upload keys.
                            paramsSupportDoc = params[AppConstants.KycIds.EXPIRY_DATES] as HashMap<String, String>
                            params.remove(AppConstants.KycIds.EXPIRY_DATES)
                            uploadProcess(params, AppConstants.KycIds.SUPPORT_DOCS)
                        } else {
                            if (params.containsKey(AppConstants.KycIds.PEP)) {
                                // The PEP value is taken out so it is not treated as an upload key
                                // and is sent after the files instead.
                                kycExposedFile = params[AppConstants.KycIds.PEP_EXPOSED_KEY].toString()
                                params.remove(AppConstants.KycIds.PEP_EXPOSED_KEY)
                                uploadProcess(params, AppConstants.KycIds.PEP)
                            } else {
                                if (params.containsKey(AppConstants.KycIds.DECLARATION)) {
                                    params.remove(AppConstants.KycIds.DECLARATION)
                                    // The signature file path is sent with the title, printed name
                                    // and declare flag, with step and request id passed
                                    // separately.
                                    val file = params[AppConstants.KycIds.SIGNATURE_FILE]
                                    params.remove(AppConstants.KycIds.SIGNATURE_FILE)
                                    params["kycreq_id"] = kycReqId
                                    params["step"] = step
                                    setupKycSign(file.toString(), params["kycreq_title"].toString(), params["kycreq_printed_name"].toString(), params["kycreq_is_declare"].toString(), step, kycReqId)
                                } else {
                                    // Every other step is submitted as a plain form with the
                                    // request id and step added.
                                    params["kycreq_id"] = kycReqId
                                    params["step"] = step
                                    setupKycForm(params)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the fragment so onActivityResult can return the chosen place to it.
     */
    override fun onCallBackPlaces(fragment: Fragment, hasValidated: Boolean, params: HashMap<String, Any>?) {
        loadedFragment = fragment
        openPlacesScreen()
    }

    /**
     * upload media files one by one
     * */

    private fun uploadProcess(paramsNew: HashMap<String, Any>, key: String) {
        try {
            paramsNew.remove(key)
            paramsUpload = HashMap()
            uploadIndex = 0
            uploadInnerIndex = 0
            keyList = paramsNew.keys.toTypedArray<Any>()

            if (keyList!!.isEmpty()) {
                paramsNew["kycreq_id"] = kycReqId
                paramsNew["step"] = step
                if (!paramsSupportDoc.isNullOrEmpty()) {
                    paramsNew.putAll(paramsSupportDoc!!)
                    paramsSupportDoc = null
                }
                setupKycForm(paramsNew)
            } else {
                paramsUpload = paramsNew as HashMap<String, ArrayList<String>>
                setupKycMedia(step, kycReqId, keyList!![uploadIndex].toString(), (paramsNew[keyList!![uploadIndex].toString()] as ArrayList<String>?)?.get(uploadInnerIndex).toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fires onTabSelected for the next tab, which requests that step's form.
     */
    private fun moveToNextFragment() {
        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.selectedTabPosition + 1))
    }

    /**
     * for permission callback failed or success
     * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; a denial shows a toast whatever the request code.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1002 -> {
                    // 1002 is the code downloadFile asks with, so the intent already carries that
                    // document's link and name.
                    startService(downloadIntent)
                }
            }
        } else {
            showToast(getString(R.string.permission_denied))
        }
    }

    /**
     * for file download in external storage
     * */
    private fun downloadFile(docMedia: KycMedia) {
        if (!docMedia.fileId.isNullOrEmpty()) {
            val fileName = getString(R.string.kyc_file) + docMedia.fileId + "." + docMedia.fileExt
            // Under the app's own server (the base URL), not a fixed host the other calls never use
            downloadIntent?.putExtra("DOWNLOAD_LINK", RetrofitInstance.getRetrofitInstance().baseUrl().toString() + "kyc/download-kyc-attachment/" + docMedia.fileId)
            downloadIntent?.putExtra("FILE_NAME", fileName)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            if (PermissionsUtil.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (file.exists()) {
                    Utility.launchFile(this, file)
                } else {
                    startService(downloadIntent)
                }
            } else {
                PermissionsUtil.askPermissions(this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * opens the Google Places autocomplete screen
     * */
    private fun openPlacesScreen() {
        // Asks Places only for the place id and name. Places.initialize must already have run in
        // setupViewPager, or the Places SDK cannot build the intent.
        val fields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME)

        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
        startActivityForResult(intent, KycActivity.AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to loadedFragment, so a fragment callback must have happened first.
        loadedFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hides the button bar while the keyboard is shown, so it does not sit above the keyboard.
     */
    override fun onVisibilityChanged(isShown: Boolean) {
        try {
            if (isShown) {
                lnButton.visibility = View.GONE
            } else {
                lnButton.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The listener set last receives every later next-button tap.
     */
    fun setActivityListener(activityListener: ListenFromActivity) {
        this.actlistener = activityListener
    }
}
