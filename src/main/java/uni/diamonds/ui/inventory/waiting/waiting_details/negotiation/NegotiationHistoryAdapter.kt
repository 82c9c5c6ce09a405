/*
 * Renders a negotiation history as a chat-style RecyclerView list. Each item's isMyMsg flag picks
 * either the sent or the received bubble layout. Both layouts are then filled with the same three
 * fields: message body, timestamp and who updated it.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details.negotiation

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uni.diamonds.R
import uni.diamonds.data.remote.model.bid_negotiation.NegaotiationArrayItem

class NegotiationHistoryAdapter(
    private val context: Context,
    val offersList: List<NegaotiationArrayItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Arbitrary distinct ids returned by getItemViewType and used to pick the layout in
     * onCreateViewHolder.
     */
    val VIEW_TYPE_MSG_SENT = 10
    val VIEW_TYPE_MSG_RECEIVED = 20

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            VIEW_TYPE_MSG_SENT -> {
                val view = inflater.inflate(R.layout.chat_msg_sent, parent, false)
                viewHolder = SentMsgVH(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.chat_msg_received, parent, false)
                viewHolder = ReceivedMsgVH(view)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with isMyMsg true yields 10 and is drawn with chat_msg_sent.
        return if (offersList[position].isMyMsg) VIEW_TYPE_MSG_SENT else VIEW_TYPE_MSG_RECEIVED
    }

    override fun getItemCount(): Int {
        return offersList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = offersList[position]
        when (getItemViewType(position)) {
            VIEW_TYPE_MSG_SENT -> {
                (holder as SentMsgVH).itemView.apply {
                    // The message body is parsed as HTML, so any markup in msg is rendered as
                    // styled text rather than shown literally.
                    findViewById<TextView>(R.id.tvMsgBody).text = Html.fromHtml(item.msg)
                    findViewById<TextView>(R.id.tvMsgDateTime).text = item.addedon
                    findViewById<TextView>(R.id.tvOfferedBy).text = item.updatedAs
                }
            }
            VIEW_TYPE_MSG_RECEIVED -> {
                (holder as ReceivedMsgVH).itemView.apply {
                    findViewById<TextView>(R.id.tvMsgBody).text = Html.fromHtml(item.msg)
                    findViewById<TextView>(R.id.tvMsgDateTime).text = item.addedon
                    findViewById<TextView>(R.id.tvOfferedBy).text = item.updatedAs
                }
            }
        }
    }

    /**
     * Bare holders that carry no cached views; binding looks up the TextViews with findViewById on
     * every bind.
     */
    class SentMsgVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ReceivedMsgVH(itemView: View) : RecyclerView.ViewHolder(itemView)

}
