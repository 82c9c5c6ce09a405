/*
 * Shows one notification in a bottom sheet. getInstance stores the Parcelable item in the fragment
 * arguments, which are kept when the fragment is recreated. onViewCreated reads the item back and
 * fills in the sender, date, title and body, rendering the title and body as HTML.
 */
package uni.diamonds.ui.notifications

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import uni.diamonds.R
import uni.diamonds.data.remote.model.notifications.Notifications

class NotificationDetailsFragment : BottomSheetDialogFragment() {
    companion object {
        const val NOTFICATION_DATA = "NOTFICATION_DATA"
        const val TAG = "NotificationDetailsFragment"

        /**
         * Build the fragment through this factory, because the details are only read from the
         * arguments under NOTFICATION_DATA.
         */
        fun getInstance(notfication: Notifications): NotificationDetailsFragment {
            val fragment = NotificationDetailsFragment()

            val bundle = Bundle()
            bundle.putParcelable(NOTFICATION_DATA, notfication)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_notification_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView has returned the layout, so view is set when
        // setNotficationDetails dereferences it. Missing arguments pass null.
        setNotficationDetails(arguments?.getParcelable(NOTFICATION_DATA))
    }

    private fun setNotficationDetails(data: Notifications?) {
        // With null data, the sender and date fields get null text.
        view!!.findViewById<TextView>(R.id.tvSender).text = data?.senderName
        view!!.findViewById<TextView>(R.id.tvDate).text = data?.unotificationDate
        view!!.findViewById<TextView>(R.id.tvHeader).text = Html.fromHtml(data?.unotificationTitle)
        view!!.findViewById<TextView>(R.id.tvBody).text = Html.fromHtml(data?.unotificationDesc)
    }
}
