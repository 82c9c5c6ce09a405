/*
 * Shows a bottom sheet with the memo duration, memo note and inspection details of one
 * WaitingOffer. getInstance stores the offer as a parcelable argument, and onViewCreated reads it
 * back and passes it to initView. initView fills the text views, then hides sections according to
 * the offer type and the inspection date. The hosting activity must be a BaseActivity, because
 * onViewCreated casts to it.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_offer_notes.*
import uni.diamonds.R
import uni.diamonds.data.remote.model.WaitingOffer
import uni.diamonds.ui.base.BaseActivity

class OfferNotesFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "OFFER_NOTES_FRAGMENT"
        const val OFFER = "OFFER"

        /**
         * Puts the offer in the arguments bundle under OFFER so it is still available when the
         * fragment is re-created; initView dereferences it with !!, so instances need to be
         * created here.
         */
        fun getInstance(offer: WaitingOffer): OfferNotesFragment {
            val args = Bundle()
            args.putParcelable(OFFER, offer)
            val fragment = OfferNotesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mActivity: BaseActivity


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_offer_notes, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // In landscape the sheet opens fully expanded, so all of it is shown at once instead of in
        // the behavior's default state.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offerNotes = arguments?.getParcelable<WaitingOffer>(OFFER)
        mActivity = activity as BaseActivity
        initView(offerNotes)
    }

    private fun initView(
            offerNotes: WaitingOffer?
    ) {
        //set duration
        tvDuration.text = offerNotes?.offerMemoDays

        //set memo
        tvMemo.text = offerNotes?.offerMemoNote

        //set Inspection detais
        val inspectionDetails =
                "${getString(R.string.lbl_date)}: ${offerNotes?.offerInspectionDate} | " +
                        "${getString(R.string.lbl_time)}: ${offerNotes?.offerInspectionTime} | " +
                        "${getString(R.string.lbl_office)}: ${offerNotes?.offerInspectionOffice}"
        tvInspectionDetails.text = inspectionDetails

        // For bid offers the duration and memo rows are removed along with their labels, even
        // though their text was already set above.
        if (offerNotes!!.isBidOffer()) {
            //in case of bid offer hide duration
            tvLblDuration.visibility = View.GONE
            tvDuration.visibility = View.GONE

            //hide memo
            tvLblMemo.visibility = View.GONE
            tvMemo.visibility = View.GONE
        }

        if (offerNotes.offerInspectionDate.isNullOrEmpty()) {
            tvLblInspection.visibility = View.GONE
            tvInspectionDetails.visibility = View.GONE
        }

        // The no-info text shows only when both checks above removed every section. A bid offer
        // with an empty inspection date hides duration, memo and inspection, so tvNoInfo shows. A
        // non-bid offer with an empty date keeps duration and memo, so tvNoInfo stays gone.
        tvNoInfo.visibility = if (offerNotes.isBidOffer() && offerNotes.offerInspectionDate.isNullOrEmpty()) View.VISIBLE else View.GONE

    }

}
