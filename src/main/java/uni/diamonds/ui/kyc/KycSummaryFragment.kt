/*
 * Shows a KYC review summary and checks the declaration before the flow continues. onViewCreated
 * registers the fragment with its KycActivity, copies the preview sections from the
 * REVIEW_SUBMISSION argument into list and keeps the required caption item in data. When the
 * activity calls doSomethingInFragment, the fragment either shows that item's error message or
 * passes its value to listener.
 */
package uni.diamonds.ui.kyc

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycBaseReview
import uni.diamonds.data.remote.model.kyc.KycReviewSubmission
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

class KycSummaryFragment(var listener: CallBackListener) : BaseFragment(), ListenFromActivity,
        GenericAdapterCallback<CaptionValueItem> {
    var list: ArrayList<KycBaseReview>? = arrayListOf()
    var data: CaptionValueItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)
        // Throws if the fragment was created without a KycReviewSubmission under
        // REVIEW_SUBMISSION.
        val arguments = arguments?.getParcelable<KycReviewSubmission>(AppConstants.KycIds.REVIEW_SUBMISSION)!!


        if (arguments.preview != null) {
            for (kycBaseReview in arguments.preview) {
                list?.add(kycBaseReview)
                // Each section must carry a non-null list. The scan keeps overwriting data, so the
                // last item with isRequired "1" across all sections wins.
                val captionValueItemList = kycBaseReview.list!!
                // The declaration item is the one marked as required
                for (captionValueItem in captionValueItemList) {
                    if (captionValueItem.isRequired != null && captionValueItem.isRequired == "1") {
                        data = captionValueItem
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerSummary).adapter = KycSummaryAdapter(mActivity, list!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kyc_summary_view, container, false)
    }


    override fun doSomethingInFragment() {
        if (!isAdded) return

        // Blocks only when a required item is held and its value is not "1", such as an unticked
        // box left at "0". With no data at all, the else branch runs.
        if (data?.isRequired != null && data?.isRequired == "1" && data?.value != "1") {


            mActivity.showDialog(data?.errorMsg, true)


        } else {
            val value = data?.value
            // A null value sends an empty map, so the callback still reports success but without
            // the kycreq_is_declare key.
            val map = if (value != null) hashMapOf("kycreq_is_declare" to value) else hashMapOf<String, String>()
            listener.onCallBackFragment(this, true, map)

        }
    }

    /**
     * Replaces the item that doSomethingInFragment reads with whatever item the adapter reports.
     */
    override fun onAdapterItemClick(position: Int, data: CaptionValueItem, action: String) {
        Log.e(" log ", " data ")
        this.data = data
    }
}
