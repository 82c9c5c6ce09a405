/*
 * Collects a company's KYC details, then hands them back to its listener as a map of string
 * fields. The data comes from the KycCustomerInfo in the fragment arguments. loadData sets the
 * labels, fields and entity-type list from it, and onAdapterItemClick keeps exactly one entity
 * item selected. A tap on the address field asks the listener for a place search. onActivityResult
 * then fetches the full place, fills in the address and sets countryCode. That country decides
 * whether the identification id is required, so the isRequired flag on the shared model can change
 * after load. When the host activity calls doSomethingInFragment, validateViews and validatedList
 * read that model, and only if both pass is the map sent.
 */
package uni.diamonds.ui.kyc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity

import kotlinx.android.synthetic.main.fragment_kyc_customer_info.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycCustomerInfo
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

/**
 * Registers itself with the host KycActivity, which triggers submission through
 * doSomethingInFragment; all results leave through the constructor's listener.
 */
class KycCustomerInfoFragment(var listener: CallBackListener) : BaseFragment(), GenericAdapterCallback<KeyValueItem>, View.OnTouchListener,ListenFromActivity {
    /**
     * Fields of this model are changed in place (isRequired, errorMsg), and validateViews reads
     * those changes later.
     */
    private var kycCustomerInfo: KycCustomerInfo? = null
    private var adapter: TypeAdapter? = null
    /**
     * After loadData this is the model's own entity array, so the isChecked flags set here live on
     * the model items.
     */
    private var entityList = ArrayList<KeyValueItem>()
    /**
     * Stays null when no entity key matches the saved value and nothing has been tapped; the
     * submitted entity type is then an empty string.
     */
    private var entityItem: KeyValueItem? = null
    /**
     * Starts as the model's country code and is replaced by the country of any place picked later;
     * doSomethingInFragment uses !! on it, so a null value throws at submit.
     */
    private var countryCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kyc_customer_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etEmail.addTextChangedListener(ValidTextWatcher(tilEmail))
        etCompanyName.addTextChangedListener(ValidTextWatcher(tilCompanyName))
        etCompanyAddress.addTextChangedListener(ValidTextWatcher(tilCompanAddress))
        etDiamondLicense.addTextChangedListener(ValidTextWatcher(tilDiamondLicense))
        (activity as KycActivity).setActivityListener(this)
        loadData()
    }

    private fun loadData() {
        // With no arguments the model stays null, every label gets a null caption and
        // validateViews checks no field.
        kycCustomerInfo = arguments?.getParcelable(AppConstants.KycIds.CUSTOMER_INFO)
        tvLblEmail.text = Utility.getHintString(
                mActivity,
                kycCustomerInfo?.kycreqCompanyEmail?.caption,
                kycCustomerInfo?.kycreqCompanyEmail?.isRequired
        )

        tvLblCompanyAddress.text = Utility.getHintString(
                mActivity,
                kycCustomerInfo?.kycreqCompanyAddress?.caption,
                kycCustomerInfo?.kycreqCompanyAddress?.isRequired
        )
        countryCode=kycCustomerInfo?.kycreqCountryCode
        // Runs before the identification label is built, so its required marker matches. Example:
        // if the trading list holds "US" and countryCode is "US", isRequired becomes "1". This
        // path only turns the requirement on and never off.
        if (kycCustomerInfo?.kycreqTradingRequiredCountries?.contains(countryCode) == true){
            kycCustomerInfo?.kycreqCompanyIdentificationId?.isRequired = "1"
            if (kycCustomerInfo?.kycreqCompanyIdentificationId?.errorMsg == null){
                // Builds a fallback message from the caption and the is_required string, so
                // validation always has text to show.
                kycCustomerInfo?.kycreqCompanyIdentificationId?.errorMsg = "${kycCustomerInfo?.kycreqCompanyIdentificationId?.caption} ${mActivity.resources.getString(R.string.is_required)}"
            }
        }

        tvLblDiamondLicense.text =
                Utility.getHintString(
                        mActivity,
                        kycCustomerInfo?.kycreqCompanyIdentificationId?.caption,
                        kycCustomerInfo?.kycreqCompanyIdentificationId?.isRequired
                )
        tvLblEntityType.text = Utility.getHintString(
                mActivity,
                kycCustomerInfo?.kycreqEntityType?.caption,
                kycCustomerInfo?.kycreqEntityType?.isRequired
        )

        tvLblCompanyName.text = Utility.getHintString(
                mActivity,
                kycCustomerInfo?.kycreqCompanyName?.caption,
                kycCustomerInfo?.kycreqCompanyName?.isRequired
        )
        tvLblPhone.text = Utility.getHintString(
                mActivity,
                kycCustomerInfo?.kycreqCompanyPhone?.caption,
                kycCustomerInfo?.kycreqCompanyPhone?.isRequired
        )
        etEmail.setText(kycCustomerInfo?.kycreqCompanyEmail?.value)
        etCompanyName.setText(kycCustomerInfo?.kycreqCompanyName?.value)
        etCompanyAddress.setText(kycCustomerInfo?.kycreqCompanyAddress?.value)
        etPhone.setText(kycCustomerInfo?.kycreqCompanyPhone?.value)

        // With onTouch attached, touches on the address field go to that handler instead of normal
        // editing.
        etCompanyAddress.setOnTouchListener(this)

        etDiamondLicense.setText(kycCustomerInfo?.kycreqCompanyIdentificationId?.value)
        // Marks only the first item whose key equals the saved entity value. With no match nothing
        // is checked and entityItem stays null.
        if (kycCustomerInfo?.kycreqEntityTypeArray != null) {
            entityList = kycCustomerInfo?.kycreqEntityTypeArray!!
            for (i in 0 until entityList.size) {
                if (entityList[i].key == kycCustomerInfo?.kycreqEntityType?.value) {
                    entityList[i].isChecked = true
                    entityItem = entityList[i]
                    break
                }
            }
            adapter = TypeAdapter(mActivity, entityList, this, "")
            rvEntityType.adapter = adapter
        }
    }

    /**
     * Single choice: all flags are cleared before the tapped one is set, and the whole list is
     * redrawn so the old check disappears.
     */
    override fun onAdapterItemClick(position: Int, data: KeyValueItem, action: String) {
        for (i in 0 until entityList.size) {
            entityList[i].isChecked = false
        }
        entityList[position].isChecked = true
        entityItem = entityList[position]
        adapter?.notifyDataSetChanged()
    }

    /**
     * Fills two parallel lists in which msgList[i] is the message for viewList[i], so adds must
     * stay paired. A field whose isRequired is not exactly "1" is skipped, and a null errorMsg is
     * passed through as is.
     */
    private fun validateViews(): Boolean {
        val viewList = ArrayList<View>()
        val msgList = ArrayList<String?>()
        if (kycCustomerInfo?.kycreqCompanyEmail?.isRequired == "1") {
            viewList.add(tilEmail)
            msgList.add(kycCustomerInfo?.kycreqCompanyEmail?.errorMsg)
        }
        if (kycCustomerInfo?.kycreqCompanyPhone?.isRequired == "1") {
            viewList.add(tilPhone)
            msgList.add(kycCustomerInfo?.kycreqCompanyPhone?.errorMsg)
        }
        if (kycCustomerInfo?.kycreqCompanyName?.isRequired == "1") {
            viewList.add(tilCompanyName)
            msgList.add(kycCustomerInfo?.kycreqCompanyName?.errorMsg)
        }
        if (kycCustomerInfo?.kycreqCompanyAddress?.isRequired == "1") {
            viewList.add(tilCompanAddress)
            msgList.add(kycCustomerInfo?.kycreqCompanyAddress?.errorMsg)
        }

        if (kycCustomerInfo?.kycreqCompanyIdentificationId?.isRequired == "1") {
            viewList.add(tilDiamondLicense)
            msgList.add(kycCustomerInfo?.kycreqCompanyIdentificationId?.errorMsg)
        }
        return ValidationUtils.validateViews(viewList, msgList)
    }

    /**
     * Returns true when the entity type is not required. Otherwise it returns true only if some
     * item is checked, so an empty list fails.
     */
    private fun validatedList(): Boolean {
        return if (kycCustomerInfo?.kycreqEntityType?.isRequired == "1") {
            var flag = false
            run {
                var i = 0
                while (i < entityList.size) {
                    if (entityList[i].isChecked) {
                        flag = true
                        break
                    }
                    i++
                }
            }
            flag
        } else {
            true
        }
    }

    /**
     * The isAdded check skips work when the fragment is not attached. Text fields are checked
     * first. An empty entity choice shows a dialog and stops, and only then is the map built.
     */
    override fun doSomethingInFragment() {
        if (isAdded) {
            if (validateViews()) {
                if (!validatedList()) {
                    mActivity.showDialog(kycCustomerInfo?.kycreqEntityType?.errorMsg, true)
                    return
                }
                val map = HashMap<String, String>()
                // A null entityItem gives an empty string instead of a null value in the map.
                map["kycreq_entity_type"] = "${entityItem?.key ?: ""}"
                map["kycreq_company_email"] = etEmail.text.toString()
                map["kycreq_company_phone"] = etPhone.text.toString()
                map["kycreq_company_name"] = etCompanyName.text.toString()
                map["kycreq_company_address"] = etCompanyAddress.text.toString()
                map["kycreq_company_identification_id"] = etDiamondLicense?.text.toString()
                // Throws if neither the model nor a picked place supplied a country code.
                map["kycreq_country_code"] = countryCode!!
                listener.onCallBackFragment(this, true, map)

            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the autocomplete request code is handled. Any other result code for it, such as a
        // cancel, does nothing.
        if (requestCode == KycActivity.AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(data)
                        // Throws if the returned place has no id.
                        val placeId = place.id!!
                        // Specify the fields to return.
                        val placeFields = listOf(
                            Place.Field.ID,
                            Place.Field.NAME,
                            Place.Field.ADDRESS,
                            Place.Field.ADDRESS_COMPONENTS
                        )                    // Construct a request object, passing the place ID and fields array.
                        // Asks for ID, NAME, ADDRESS and ADDRESS_COMPONENTS. The fetch is
                        // asynchronous, so the fields below change only when the listener fires.
                        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
                        val placesClient: PlacesClient =
                            Places.createClient(mActivity)
                        placesClient.fetchPlace(request)
                            .addOnSuccessListener { response: FetchPlaceResponse ->
                                val full_place = response.place
                                // Prefix the address with the place name unless the address already holds it
                                if (full_place.address == null || full_place.name?.trim() == full_place.address?.trim()) {
                                    // Examples: name "Acme Tower" with address "Acme Tower, 5 Main
                                    // St" contains the name and uses the address alone. Name
                                    // "Acme" with "5 Main St" gives "Acme 5 Main St". A null
                                    // address or one equal to the name gives the name only.
                                    etCompanyAddress.setText(full_place.name.toString())
                                } else if ((full_place.address?.trim()!!).startsWith(full_place.name!!.toString()) || (full_place.address?.trim()!!).contains(
                                        full_place.name!!.toString()
                                    )
                                ) {
                                    etCompanyAddress.setText(full_place.address.toString())
                                } else {
                                    etCompanyAddress.setText("${full_place.name} ${full_place.address}")
                                }

                                if (full_place.addressComponents != null) {
                                    val address_component: List<AddressComponent> =
                                        full_place.addressComponents!!.asList()
                                    for (i in address_component.indices) {
                                        // Only the first type of each component is compared, and
                                        // the loop stops at the first country component. Its
                                        // shortName becomes the new countryCode.
                                        if (address_component[i].types[0] == "country") {
                                            countryCode = address_component[i].shortName
                                            if (kycCustomerInfo?.kycreqTradingRequiredCountries?.contains(countryCode) == true){
                                                kycCustomerInfo?.kycreqCompanyIdentificationId?.isRequired = "1"
                                                if (kycCustomerInfo?.kycreqCompanyIdentificationId?.errorMsg == null){
                                                    kycCustomerInfo?.kycreqCompanyIdentificationId?.errorMsg = "${kycCustomerInfo?.kycreqCompanyIdentificationId?.caption} ${mActivity.resources.getString(R.string.is_required)}"
                                                }
                                            }else{
                                                // Unlike loadData, this branch can switch the
                                                // requirement off. It also clears any error already
                                                // shown on the license field.
                                                kycCustomerInfo?.kycreqCompanyIdentificationId?.isRequired = "0"
                                                tilDiamondLicense.error=""
                                            }
                                            // Rebuilds the label so its required marker follows
                                            // the new country.
                                            tvLblDiamondLicense.text =
                                                Utility.getHintString(
                                                    mActivity,
                                                    kycCustomerInfo?.kycreqCompanyIdentificationId?.caption,
                                                    kycCustomerInfo?.kycreqCompanyIdentificationId?.isRequired
                                                )
                                            break
                                        }
                                    }
                                }

                            }.addOnFailureListener { exception: Exception ->
                                if (exception is ApiException) {
                                    // Failures are only logged; the address and country keep their
                                    // earlier values. Exceptions that are not ApiException are
                                    // ignored.
                                    Log.e("TAG", "Place not found: " + exception.message)
                                    val statusCode = exception.statusCode
                                }
                            }
                    }


                }
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        // Shows the autocomplete error status to the user as a toast.
                        val status = Autocomplete.getStatusFromIntent(data)
                        mActivity.showToast(status.statusMessage)
                    }
                }
            }
            return
        }
    }

    /**
     * Every touch moves focus here and is consumed by returning true. Only ACTION_UP on the
     * address field asks the listener for a place search, so each tap makes one request. The field
     * is filled later by onActivityResult, not by typing.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view?.requestFocus()
        if(view?.id == R.id.etCompanyAddress && event?.action == MotionEvent.ACTION_UP) {
            listener.onCallBackPlaces(this,false,null)
        }
        return true
    }
}
