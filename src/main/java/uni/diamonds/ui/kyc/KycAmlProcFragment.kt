/*
 * Shows a two-option AML procedures question, restores any saved answer and hands the chosen key
 * back to the listener. onViewCreated reads a KycAmlProc from the arguments, labels the two
 * options from its array and replays a saved "0" or "1" as a click, so onClick alone sets both
 * position and the highlight. When doSomethingInFragment runs, it checks position against the
 * isRequired flag and passes it on under "kycreq_aml_procedures".
 */
package uni.diamonds.ui.kyc

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.fragment_kyc_aml_procedures.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycAmlProc
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.CallBackListener
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ListenFromActivity

class KycAmlProcFragment(var listener: CallBackListener) : BaseFragment(), View.OnClickListener,
    ListenFromActivity {

    private var kycAmlProc: KycAmlProc? = null
    /**
     * Key of the chosen option; stays empty until onClick runs, and that emptiness is what the
     * required check tests.
     */
    var position = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as KycActivity).setActivityListener(this)
        kycAmlProc = arguments?.getParcelable(AppConstants.KycIds.AML_PROCEDURE)

        // Listeners must be attached before the restore below, since performClick only reaches
        // onClick if a listener is set.
        requireView().rbYes.setOnClickListener(this)
        requireView().rbNo.setOnClickListener(this)

        // Labels come from indices 0 and 1, and onClick reads the keys from the same indices.
        requireView().rbYes.text = kycAmlProc?.kycreqAmlProceduresArray?.get(0)?.value
        requireView().rbNo.text = kycAmlProc?.kycreqAmlProceduresArray?.get(1)?.value

        // Restore the previously saved answer
        when (kycAmlProc?.kycreqAmlProcedures?.value) {
            "0" -> {
                // A saved "0" selects no and "1" selects yes; any other value, or null, leaves
                // both unselected with position empty.
                requireView().rbNo.performClick()
            }

            "1" -> {
                requireView().rbYes.performClick()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_kyc_aml_procedures, container, false)
        return view
    }

    override fun doSomethingInFragment() {
        if (!isAdded)
            return
        // An empty position blocks only when isRequired is "1"; otherwise an unanswered question
        // is sent as an empty string.
        if (position.isEmpty() && kycAmlProc?.kycreqAmlProcedures?.isRequired == "1") {
            mActivity.showDialog(kycAmlProc?.kycreqAmlProcedures?.errorMsg, true)
            return
        }
        val data = HashMap<String, String>()
        data["kycreq_aml_procedures"] = position
        listener.onCallBackFragment(this, true, data)

    }

    /**
     * Recolours the option's start drawable and text together; SRC_IN keeps the drawable's shape
     * but paints it solid in the given color.
     */
    private fun setTextViewSelected(textView: TextView, color: Int) {
        val img = textView.compoundDrawablesRelative[0] // index 0 is start
        img.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        textView.setTextColor(color)
    }

    /**
     * Each branch highlights the tapped option and resets the other, so exactly one option looks
     * selected after any click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rbYes -> {
                position = kycAmlProc?.kycreqAmlProceduresArray!![0]?.key!!
                setTextViewSelected(
                    requireView().rbYes,
                    ContextCompat.getColor(mActivity, R.color.colorPrimary)
                )
                setTextViewSelected(
                    requireView().rbNo,
                    ContextCompat.getColor(mActivity, R.color.reset_bg)
                )
                requireView().rbNo.background = mActivity.resources.getDrawable(R.drawable.rounded_corner)
                requireView().rbYes.background = mActivity.resources.getDrawable(R.drawable.rounded_corner_blue)
            }

            R.id.rbNo -> {
                position = kycAmlProc?.kycreqAmlProceduresArray!![1]?.key!!
                setTextViewSelected(
                    requireView().rbNo,
                    ContextCompat.getColor(mActivity, R.color.colorPrimary)
                )
                setTextViewSelected(
                    requireView().rbYes,
                    ContextCompat.getColor(mActivity, R.color.reset_bg)
                )
                requireView().rbNo.background = mActivity.resources.getDrawable(R.drawable.rounded_corner_blue)
                requireView().rbYes.background = mActivity.resources.getDrawable(R.drawable.rounded_corner)

            }
        }
    }
}
