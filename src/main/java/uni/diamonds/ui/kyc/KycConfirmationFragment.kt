/*
 * Displays a read-only KYC confirmation screen built from the KycConfirmation in the arguments: an
 * HTML title and message with tappable links, plus an image. It registers with KycActivity, but
 * its doSomethingInFragment does nothing, so it sends no data to the listener.
 */
package uni.diamonds.ui.kyc

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.fragment_kyc_confirmation_view.view.*

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycConfirmation
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

class KycConfirmationFragment(var listener: CallBackListener) : BaseFragment(),
    ListenFromActivity {

    private var confirmation: KycConfirmation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)

        loadData()
    }

    private fun loadData() {
        confirmation = arguments?.getParcelable(AppConstants.KycIds.CONFIRMATION)
        // With no parcel in the arguments, every view keeps its layout defaults.
        if(confirmation !=null){
            requireView().tvTitle.text = Html.fromHtml(confirmation?.title)
            requireView().tvHeading1.text = Html.fromHtml(confirmation?.message)
            requireView().tvTitle.setLinksClickable(true)
            requireView().tvHeading1.setLinksClickable(true)
            // Links parsed from the HTML only react to taps once a LinkMovementMethod is set on
            // the view.
            requireView().tvTitle.movementMethod = LinkMovementMethod.getInstance()
            requireView().tvHeading1.movementMethod = LinkMovementMethod.getInstance()

            Utility.loadImage(mActivity, confirmation?.media, true, requireView().imgConfirm)

            // In dark mode the loaded image is tinted with colorBlack; SRC_IN keeps its alpha
            // shape and replaces every visible pixel's color.
            if((mActivity.application as DFLApp).isDarkModeOn()){
               requireView().imgConfirm.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorBlack), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_kyc_confirmation_view, container, false)
        return view
    }

    override fun doSomethingInFragment() {
    }
}
