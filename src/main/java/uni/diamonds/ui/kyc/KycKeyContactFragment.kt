/*
 * Shows and collects the key-contact step of a KYC form: one contact-person text field plus
 * grouped caption/value entries for shareholders and directors. On view creation the fragment
 * registers with the hosting KycActivity, reads KycKeyContacts from its arguments, fills the field
 * and builds up to two groups for KycKeyContactAdapter. When the activity calls
 * doSomethingInFragment, the text field and the required group entries are checked. If they pass,
 * all values are flattened into a map keyed by request field names and passed to the
 * CallBackListener given in the constructor.
 */
package uni.diamonds.ui.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_kyc_key_contact.*
import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycBaseReview
import uni.diamonds.data.remote.model.kyc.KycKeyContacts
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

class KycKeyContactFragment(var listener: CallBackListener) : BaseFragment(),
    GenericAdapterCallback<CaptionValueItem>, ListenFromActivity {

    /**
     * Read from the arguments in loadData; stays null when there are no arguments or no parcel
     * under that key.
     */
    private var kycKeyContacts: KycKeyContacts? = null
    /**
     * Groups shown by the adapter: the partner group comes first when present and the director
     * group last, so doSomethingInFragment can use list[0] and list.last().
     */
    private var list: ArrayList<KycBaseReview> = ArrayList()
    /**
     * Replaced with a new list for each group, so each KycBaseReview keeps its own items.
     */
    private var innerList: ArrayList<CaptionValueItem> = ArrayList()
    var adapter: KycKeyContactAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)
        etCompanyContact.addTextChangedListener(ValidTextWatcher(tilCompanyContact))
        loadData()
    }

    private fun loadData() {
        kycKeyContacts = arguments?.getParcelable(AppConstants.KycIds.KEY_CONTACTS)
        tvLblCompanyContact.text = Utility.getHintString(getMActivity(), kycKeyContacts?.kycreqContactPerson?.caption, kycKeyContacts?.kycreqContactPerson?.isRequired )
        etCompanyContact.setText(kycKeyContacts?.kycreqContactPerson?.value)
        // Clearing first stops a repeated load from stacking duplicate groups.
        list.clear()
        if (kycKeyContacts?.partnerLabels != null) {
            val kycBaseReview = KycBaseReview()
            kycBaseReview.label = kycKeyContacts?.partnerLabels?.caption
            kycBaseReview.caption = kycKeyContacts?.partnerLabels?.value
            innerList = ArrayList()
            // When partnerLabels is present, all four shareholder items must be non-null, or the
            // !! throws.
            innerList.add(kycKeyContacts?.kycreqShareholder1!!)
            innerList.add(kycKeyContacts?.kycreqShareholder2!!)
            innerList.add(kycKeyContacts?.kycreqShareholder3!!)
            innerList.add(kycKeyContacts?.kycreqShareholder4!!)
            kycBaseReview.list = innerList
            list.add(kycBaseReview)
        }
        if (kycKeyContacts?.directorLabels != null) {
            val kycBaseReview = KycBaseReview()
            kycBaseReview.label = kycKeyContacts?.directorLabels?.caption
            kycBaseReview.caption = kycKeyContacts?.directorLabels?.value
            innerList = ArrayList()
            // The officer goes first, ahead of four directors, so this group holds five items with
            // the officer at index 0.
            innerList.add(kycKeyContacts?.kycreqOfficerName!!)
            innerList.add(kycKeyContacts?.kycreqDirector1!!)
            innerList.add(kycKeyContacts?.kycreqDirector2!!)
            innerList.add(kycKeyContacts?.kycreqDirector3!!)
            innerList.add(kycKeyContacts?.kycreqDirector4!!)
            kycBaseReview.list = innerList
            list.add(kycBaseReview)
        }
        adapter = KycKeyContactAdapter(getMActivity(), list)
        rvEntityType.adapter = adapter
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kyc_key_contact, container, false)
    }

    override fun doSomethingInFragment() {
        // The && chain runs checkList only when the contact field passes, so group rows are
        // flagged only after that field is valid.
        if (isAdded && validateViews() && checkList()) {
            val buf = HashMap<String, String>()
            buf["kycreq_contact_person"] = etCompanyContact.text.toString()
            if (kycKeyContacts?.partnerLabels != null) {
                // Within the partner block, loadData has already put the partner group at index 0.
                buf["partner_labels"] = kycKeyContacts?.partnerLabels?.value!!
                var count = 1
                for (s in list[0].list!!) {
                    // count runs from 1, so the item at index 1 is sent as kycreq_shareholder_2.
                    buf["kycreq_shareholder_$count"] = list[0].list!![count - 1].value
                    count++
                }
            }
            if (kycKeyContacts?.directorLabels != null) {
                buf["director_labels"] = kycKeyContacts?.directorLabels?.value!!
                // The director group is always added last, so list.last() is that group even when
                // the partner group is present.
                buf["kycreq_Officer_name"] = list.last().list!![0].value
                // the officer name is sent separately, the remaining items are the directors
                val directors = list.last().list!!.drop(1)
                // With the officer skipped, the four remaining entries are sent as
                // kycreq_director_1 to kycreq_director_4.
                var count = 1
                for (s in directors) {
                    buf["kycreq_director_$count"] = directors[count - 1].value
                    count++
                }
            }
            // Called only after both checks pass; the map holds only the keys whose groups exist.
            listener.onCallBackFragment(this, true, buf)
        }
    }

    private fun checkList(): Boolean {
        var isValid = true
        if (list.size > 0) {
            for (baseReview in list) {
                for (item in baseReview.list!!) {
                    // A row fails only when it is marked required with "1" and its value is null
                    // or empty.
                    if (item.value.isNullOrEmpty() && item.isRequired.equals("1")) {
                        item.validated = false
                        isValid = false
                    }
                }
            }
        }
        // The adapter is refreshed only on failure, so rows just set to unvalidated are redrawn.
        if (!isValid) {
            adapter?.notifyDataSetChanged()
        }
        return isValid
    }

    private fun validateViews(): Boolean {
        val validateItems = ArrayList<View>()
        val validateItemsMsg = ArrayList<String?>()
        // The contact field is checked only when it is marked required; otherwise no views are
        // passed to ValidationUtils.
        if (kycKeyContacts?.kycreqContactPerson?.isRequired == "1") {
            validateItems.add(tilCompanyContact)
            validateItemsMsg.add(kycKeyContacts?.kycreqContactPerson?.errorMsg)
        }
        return ValidationUtils.validateViews(validateItems, validateItemsMsg)
    }

    /**
     * Clicks on adapter items are ignored.
     */
    override fun onAdapterItemClick(position: Int, data: CaptionValueItem, action: String) {
    }

}
