/*
 * Shows HTML text passed in the fragment's arguments in a scrollable TextView, then registers
 * itself with the hosting KycActivity so the activity can call back into it. When the activity
 * calls doSomethingInFragment, the fragment reports itself to the listener given at construction,
 * passing true and null.
 */
package uni.diamonds.ui.kyc

import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import uni.diamonds.R
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

class KycInfoFragment(var listener: CallBackListener) : BaseFragment(), ListenFromActivity {

    override fun onViewCreated(view:View,savedInstanceState : Bundle?){
        super.onViewCreated(view, savedInstanceState)
        var kycHtml = arguments?.getString(AppConstants.KycIds.KYC)
        // Without this argument the TextView keeps its layout text and gets no scrolling.
        if (kycHtml != null) {
            requireView().findViewById<TextView>(R.id.tvKycInfo).text = Html.fromHtml(kycHtml)
            requireView().findViewById<TextView>(R.id.tvKycInfo).movementMethod = ScrollingMovementMethod()
        }
        (activity as KycActivity).setActivityListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_kyc_info_view,container,false)
    }

    override fun doSomethingInFragment() {
        // A detached fragment skips the callback, so the listener only hears from an attached
        // fragment.
        if (isAdded())
            listener.onCallBackFragment(this, true, null)
    }


}
