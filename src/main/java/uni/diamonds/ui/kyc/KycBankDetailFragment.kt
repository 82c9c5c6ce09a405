/*
 * Shows the bank and branch step of a KYC flow from a KycBankDetails object passed in the fragment
 * arguments, lets the user edit the fields and pick a country, and hands the entered values back
 * through a callback. onViewCreated attaches field watchers, registers the fragment with its host
 * KycActivity, then calls loadData to fill the labels, texts and country spinner. When the
 * activity later calls doSomethingInFragment, the required fields and the country rule are
 * checked, and on success a map keyed by field name goes to listener.onCallBackFragment.
 */
package uni.diamonds.ui.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycBankDetails
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

/**
 * The host activity must be a KycActivity, because onViewCreated casts it to one and a different
 * host would throw ClassCastException.
 */
class KycBankDetailFragment(var listener : CallBackListener) : BaseFragment(), ListenFromActivity{

    /**
     * Holds each field's caption, required flag, value and error message plus the country list;
     * set in loadData and stays null when the arguments lack it.
     */
    private var kycBankDetails : KycBankDetails?=null
    /**
     * Last country item reported by the spinner; null until onItemSelected first fires, and read
     * by doSomethingInFragment for the country key.
     */
    var user : KeyValueItem?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only four branch fields get a ValidTextWatcher tied to their input layout; the bank name
        // field gets none here.
        requireView().findViewById<TextInputEditText>(R.id.etBranchName).addTextChangedListener(ValidTextWatcher(requireView().findViewById(R.id.tilBranchName)))
        requireView().findViewById<TextInputEditText>(R.id.etBranchNumber).addTextChangedListener(ValidTextWatcher(requireView().findViewById(R.id.tilBranchNumber)))
        requireView().findViewById<TextInputEditText>(R.id.etBranchAddress).addTextChangedListener(ValidTextWatcher(requireView().findViewById(R.id.tilBranchAddress)))
        requireView().findViewById<TextInputEditText>(R.id.etBranchCity).addTextChangedListener(ValidTextWatcher(requireView().findViewById(R.id.tilBranchCity)))
        (activity as KycActivity).setActivityListener(this)
        // Runs after the watchers are attached, so the setText calls inside loadData also reach
        // those watchers.
        loadData()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kyc_bank_detail, container, false)
    }
    private fun loadData() {
        try {
            // If the key is missing this is null, every later ?. chain yields null, and the !!
            // below throws into the empty catch, leaving the spinner without an adapter.
            kycBankDetails = arguments?.getParcelable(AppConstants.KycIds.BANK_DETAILS)
            requireView().findViewById<TextView>(R.id.tvLblBankName).text = Utility.getHintString(
                mActivity, kycBankDetails?.kycreqBankName?.caption,
                kycBankDetails?.kycreqBankName?.isRequired
            )
            requireView().findViewById<TextView>(R.id.tvLblBranchName).text = Utility.getHintString(
                mActivity, kycBankDetails?.kycreqBranchName?.caption,
                kycBankDetails?.kycreqBranchName?.isRequired
            )
            requireView().findViewById<TextView>(R.id.tvLblBranchNumber).text = Utility.getHintString(
                mActivity, kycBankDetails?.kycreqBranchNo?.caption,
                kycBankDetails?.kycreqBranchNo?.isRequired
            )
            requireView().findViewById<TextView>(R.id.tvLblBranchAddress).text = Utility.getHintString(
                mActivity, kycBankDetails?.kycreqBranchAddress?.caption,
                kycBankDetails?.kycreqBranchAddress?.isRequired
            )
            requireView().findViewById<TextView>(R.id.tvLblBranchCity).text = Utility.getHintString(
                mActivity, kycBankDetails?.kycreqBranchCity?.caption,
                kycBankDetails?.kycreqBranchCity?.isRequired
            )
            requireView().findViewById<TextView>(R.id.tvLblBranchCountry).text = Utility.getHintString(
                mActivity, kycBankDetails?.kycreqBranchCountry?.caption,
                kycBankDetails?.kycreqBranchCountry?.isRequired
            )

            requireView().findViewById<TextInputEditText>(R.id.etBankName).setText(kycBankDetails?.kycreqBankName?.value)
            requireView().findViewById<TextInputEditText>(R.id.etBranchName).setText(kycBankDetails?.kycreqBranchName?.value)
            requireView().findViewById<TextInputEditText>(R.id.etBranchNumber).setText(kycBankDetails?.kycreqBranchNo?.value)
            requireView().findViewById<TextInputEditText>(R.id.etBranchAddress).setText(kycBankDetails?.kycreqBranchAddress?.value)
            requireView().findViewById<TextInputEditText>(R.id.etBranchCity).setText(kycBankDetails?.kycreqBranchCity?.value)
            // Placeholder entry shown first in the country spinner
            val data = KeyValueItem()
            data.key = "-1"
            data.value = mActivity.resources.getString(R.string.select_country)
            // Inserts the placeholder only when the first entry is not already keyed "-1", so
            // running loadData again on a list that already has it adds nothing; an empty list
            // gives null from firstOrNull, so the placeholder becomes its only entry.
            if (kycBankDetails?.kycreqBranchCountryArray?.firstOrNull()?.key != "-1")
                kycBankDetails?.kycreqBranchCountryArray?.add(0,data)
            // The adapter shows each KeyValueItem through its toString; the !! throws when the
            // country array is null, which skips the rest of loadData.
            val aa = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, kycBankDetails?.kycreqBranchCountryArray!!)
            requireView().findViewById<Spinner>(R.id.spinnerCountry).adapter = aa
            (requireView().findViewById<Spinner>(R.id.spinnerCountry).adapter as ArrayAdapter<*>).setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )
            requireView().findViewById<Spinner>(R.id.spinnerCountry).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Reads the selected object rather than its position, assuming every list
                        // entry is a KeyValueItem.
                        user = parent.selectedItem as KeyValueItem
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            // Preselects the entry whose key equals the saved country value, e.g. a saved "5"
            // matching the entry at index 3 selects index 3; with no match the spinner stays on
            // index 0, the placeholder.
            for(i in 0 until kycBankDetails?.kycreqBranchCountryArray!!.size){
                if(kycBankDetails?.kycreqBranchCountryArray!![i].key.equals(kycBankDetails?.kycreqBranchCountry?.value)){
                    requireView().findViewById<Spinner>(R.id.spinnerCountry).setSelection(i)
                    break
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Invoked by KycActivity through the listener set in onViewCreated; the isAdded check stops
     * requireView from throwing once the fragment is detached.
     */
    override fun doSomethingInFragment() {
        if(!isAdded)
            return
        if(validateViews()){
            // Index 0 is the "-1" placeholder inserted by loadData.
            val selectedPosition = requireView().findViewById<Spinner>(R.id.spinnerCountry).selectedItemPosition
            if(selectedPosition == 0){
                // Only the string "1" marks the country as required; a null flag compares false,
                // so the placeholder is then accepted.
                if( kycBankDetails?.kycreqBranchCountry?.isRequired.equals("1")){
                    mActivity.showDialog(kycBankDetails?.kycreqBranchCountry?.errorMsg,true)
                    return
                }
            }
            // Values are the raw field texts, so an optional field left blank is sent as an empty
            // string.
            val map = HashMap<String, String?>()
            map["kycreq_bank_name"] = requireView().findViewById<TextInputEditText>(R.id.etBankName).text.toString()
            map["kycreq_branch_name"] = requireView().findViewById<TextInputEditText>(R.id.etBranchName).text.toString()
            map["kycreq_branch_no"] = requireView().findViewById<TextInputEditText>(R.id.etBranchNumber).text.toString()
            map["kycreq_branch_address"] = requireView().findViewById<TextInputEditText>(R.id.etBranchAddress).text.toString()
            map["kycreq_branch_city"] = requireView().findViewById<TextInputEditText>(R.id.etBranchCity).text.toString()
            // If the country is optional and left on the placeholder, this sends "-1". If no
            // selection was ever reported, an empty value is sent.
            map["kycreq_branch_country"] = user?.key ?: ""
            // Reached only after the text fields and the country rule pass, passing the fragment
            // itself along with the collected map.
            listener.onCallBackFragment(this,  true, map)
        }
    }
    /**
     * Gathers the input layouts of the text fields flagged "1" together with their error messages
     * and delegates the check; the country is not part of this list and is checked separately in
     * doSomethingInFragment.
     */
    private fun validateViews(): Boolean {
        val views=ArrayList<View>()
        val messages = ArrayList<String?>()
        if(kycBankDetails?.kycreqBankName?.isRequired.equals("1")){
            views.add(requireView().findViewById(R.id.tilBankName))
            messages.add(kycBankDetails?.kycreqBankName?.errorMsg)
        }
        if(kycBankDetails?.kycreqBranchName?.isRequired.equals("1")){
            views.add(requireView().findViewById(R.id.tilBranchName))
            messages.add(kycBankDetails?.kycreqBranchName?.errorMsg)
        }
        if(kycBankDetails?.kycreqBranchNo?.isRequired.equals("1")){
            views.add(requireView().findViewById(R.id.tilBranchNumber))
            messages.add(kycBankDetails?.kycreqBranchNo?.errorMsg)
        }
        if(kycBankDetails?.kycreqBranchAddress?.isRequired.equals("1")){
            views.add(requireView().findViewById(R.id.tilBranchAddress))
            messages.add(kycBankDetails?.kycreqBranchAddress?.errorMsg)
        }
        if(kycBankDetails?.kycreqBranchCity?.isRequired.equals("1")){
            views.add(requireView().findViewById(R.id.tilBranchCity))
            messages.add(kycBankDetails?.kycreqBranchCity?.errorMsg)
        }
        // The two lists are built in step, so views[i] pairs with messages[i]; when no field is
        // required both are empty.
        return ValidationUtils.validateViews(views, messages)
    }
}
