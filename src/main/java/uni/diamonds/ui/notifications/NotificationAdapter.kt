/*
 * Shows a list of notifications in a RecyclerView and reports row taps back to a
 * GenericAdapterCallback. Each view holder forwards a click on the whole row or on its check box
 * to the listener, along with the item at that position, tagged "DEFAULT" or "CHECK". Binding
 * renders the title and description as HTML, copies the date and checked flag, and sets the title
 * weight and unread dot from the seen flag. The adapter reads the list it was given in place, so
 * changes the caller makes to it only show after the adapter is notified.
 */
package uni.diamonds.ui.notifications

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.notifications.Notifications
import uni.diamonds.utils.GenericAdapterCallback

class NotificationAdapter(private val listener: GenericAdapterCallback<Notifications>, private val context: Context, private val notificationList: ArrayList<Notifications>) : RecyclerView.Adapter<NotificationAdapter.NotificationVH>() {

    /**
     * The row and the check box both use this holder as their click listener, and onClick tells
     * them apart by view id.
     */
    inner class NotificationVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.chkItem)

        init {
            itemView.setOnClickListener(this)
            checkBox.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = adapterPosition
            // adapterPosition is negative while an item is being removed or before layout. Such
            // clicks are dropped rather than indexing the list with -1.
            if (position >= 0) {
                if (v.id == R.id.chkItem) {
                    listener.onAdapterItemClick(position,
                            notificationList[position],
                            "CHECK")
                } else {
                    listener.onAdapterItemClick(position,
                            notificationList[position],
                            "DEFAULT")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH {
        val rowView = LayoutInflater.from(context).inflate(R.layout.recycler_item_notification,
                parent,
                false)
        return NotificationVH(rowView)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        val notifications = notificationList[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text =
                Html.fromHtml(notifications.unotificationTitle)
        holder.itemView.findViewById<TextView>(R.id.tvMessage).text =
                Html.fromHtml(notifications.unotificationDesc)
        holder.itemView.findViewById<TextView>(R.id.tvPushDate).text =
                notifications.unotificationDate
        // The tick comes from the model, not from the widget, so a recycled row shows the flag of
        // the item it now holds. If isChecked is not updated after a CHECK click, the box resets
        // on the next rebind.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.chkItem).isChecked =
                notifications.isChecked

        // Only the exact string "1" counts as seen, and any other value, including null, gives a
        // bold title and a visible dot. Both branches set both properties because a recycled row
        // keeps the previous item's styling.
        if (notifications.unotificationSeen == "1") {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).typeface = Typeface.DEFAULT

            holder.itemView.findViewById<ImageView>(R.id.ivUnreadDot).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).typeface = Typeface.DEFAULT_BOLD

            holder.itemView.findViewById<ImageView>(R.id.ivUnreadDot).visibility = View.VISIBLE
        }
    }
}
