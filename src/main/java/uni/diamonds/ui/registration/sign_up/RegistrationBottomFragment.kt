/*
 * Shows a bottom sheet dialog with a title and a single-choice list of FormItem options, both read
 * from the arguments that getInstance stores. onViewCreated builds a RegistrationFormAdapter over
 * that list and registers this fragment as its click callback. When a row is tapped, the adapter
 * calls onAdapterItemClick, which passes the item and the actionID given to
 * setRegistrationFormListener to the listener, then closes the sheet. setRegistrationFormListener
 * must therefore be called before the user can tap a row.
 */
package uni.diamonds.ui.registration.sign_up

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import uni.diamonds.R
import uni.diamonds.data.remote.model.FormItem
import uni.diamonds.utils.GenericAdapterCallback

class RegistrationBottomFragment : BottomSheetDialogFragment(), GenericAdapterCallback<FormItem> {
    
    private lateinit var formListener: RegistrationFormListener
    private lateinit var formAdapter: RegistrationFormAdapter
    /**
     * Stays -1 until setRegistrationFormListener sets it, and is passed back unchanged with each
     * selection.
     */
    private var actionID: Int = -1
    
    companion object {
        const val FORM_LIST = "FORM_LIST"
        const val FORM_TITLE = "FORM_TITLE"
        const val TAG = "REGISTRATION_BOTTOM_FRAGMENT"
        /**
         * Stores the title and list in the arguments bundle, which Android keeps when it
         * re-creates the fragment. A null list is stored as it is and later yields an empty
         * adapter, because getItemCount returns 0.
         */
        fun getInstance(formTitle: String, formList: ArrayList<FormItem>?): RegistrationBottomFragment {
            val fragment = RegistrationBottomFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(FORM_LIST, formList)
            bundle.putString(FORM_TITLE, formTitle)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * Receives the chosen item together with the actionID that was supplied when the listener was
     * set.
     */
    interface RegistrationFormListener {
        fun onItemSelection(item: FormItem, actionID: Int?)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_bottom_sheet, container, false)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // In landscape the sheet opens fully expanded instead of at its collapsed peek height.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvSheetHeader = requireView().findViewById<TextView>(R.id.tvSheetHeader)
        tvSheetHeader.text = arguments?.getString(FORM_TITLE)
        requireView().findViewById<LinearLayout>(R.id.llDismiss).setOnClickListener {
            dismiss()
        }
        // Reads back the same keys that getInstance wrote; if there are no arguments, formList and
        // the title end up null.
        val formList = arguments?.getParcelableArrayList<FormItem>(FORM_LIST)
        formAdapter = RegistrationFormAdapter(activity!!, formList)
        requireView().findViewById<RecyclerView>(R.id.rvOptions).adapter = formAdapter
        // Registering this fragment routes every row tap from the adapter into onAdapterItemClick.
        formAdapter.setAdapterItemClickListener(this)
    }
    
    /**
     * position and action are ignored. formListener is lateinit, so a tap before
     * setRegistrationFormListener throws UninitializedPropertyAccessException. dismiss runs only
     * after the listener has been told.
     */
    override fun onAdapterItemClick(position: Int, data: FormItem, action: String) {
        formListener.onItemSelection(data, actionID)
        dismiss()
    }
    
    /**
     * Both values live only in fields, not in arguments.
     */
    fun setRegistrationFormListener(formListener: RegistrationFormListener, actionID: Int) {
        this.formListener = formListener
        this.actionID = actionID
    }
}
