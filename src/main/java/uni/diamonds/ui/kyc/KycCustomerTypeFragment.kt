/*
 * Lets the user pick one customer type from a list, restoring any saved choice and returning the
 * chosen key to the listener. onViewCreated takes the options from the KycCompanyType in the
 * arguments, checks the one whose key matches the saved value and hands the list to TypeAdapter
 * with this fragment as its click callback. Clicks move the single isChecked flag and data;
 * doSomethingInFragment validates against isRequired and sends data's key as
 * "kycreq_company_type".
 */
package uni.diamonds.ui.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_kyc_customer_type.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycCompanyType
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

class KycCustomerTypeFragment(var listener: CallBackListener) : BaseFragment(),
    GenericAdapterCallback<KeyValueItem>, ListenFromActivity {

    private var kycCompanyType: KycCompanyType? = null
    /**
     * Points at the model's own array once loaded, so isChecked changes are made on the parcel's
     * items.
     */
    private var customerTypeList: ArrayList<KeyValueItem> = ArrayList()
    var adapter: TypeAdapter? = null
    var data: KeyValueItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)

        kycCompanyType = arguments?.getParcelable(AppConstants.KycIds.CUSTOMER_TYPE)
        if (kycCompanyType?.kycreqCompanyTypeArray != null) {
            customerTypeList = kycCompanyType?.kycreqCompanyTypeArray!!
            // Pre-select the saved customer type
            for (i in 0 until customerTypeList?.size!!) {
                // Only the first item whose key equals the saved value is checked; with no match
                // nothing is checked and data stays null.
                if (customerTypeList[i].key == kycCompanyType?.kycreqCompanyType?.value) {
                    customerTypeList[i].isChecked = true
                    data = customerTypeList[i]
                    break
                }
            }
            adapter = TypeAdapter(mActivity, customerTypeList!!, this, kycCompanyType?.kycreqCompanyType?.value)
            requireView().rvCustomerType.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_kyc_customer_type, container, false)
        return view
    }

    /**
     * Uses the position index rather than the data argument: clicking index 1 of three items
     * leaves items 0 and 2 unchecked and item 1 checked, then redraws the list.
     */
    override fun onAdapterItemClick(position: Int, data: KeyValueItem, action: String) {
        for (i in 0 until customerTypeList.size) {
            customerTypeList[i].isChecked = false
        }
        customerTypeList[position].isChecked = true
        this.data = customerTypeList[position]
        adapter?.notifyDataSetChanged()
    }

    private fun validated(): Boolean {
        // Any isRequired other than "1", including null, passes without a selection.
        if (kycCompanyType?.kycreqCompanyType?.isRequired == "1") {
            for (i in 0 until customerTypeList.size) {
                if (customerTypeList[i].isChecked)
                    return true
            }
            return false
        }
        return true
    }

    override fun doSomethingInFragment() {
        if (!isAdded)
            return
        if (!validated()) {
            mActivity.showDialog(kycCompanyType?.kycreqCompanyType?.errorMsg, true)
            return
        }
        val data = HashMap<String, String>()
        // With no selection, this.data?.key is null, and an empty value is sent.
        data["kycreq_company_type"] = this.data?.key?.toString() ?: ""
        listener.onCallBackFragment(this, true, data)
    }
}
