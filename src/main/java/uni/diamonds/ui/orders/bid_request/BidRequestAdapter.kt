/*
 * Binds a flat list of bid requests to rows of recycler_item_bid_request, one row per element.
 * Each row shows the offer's id, price, stone, payment type, status and tag text, plus an icon
 * while the offer is under negotiation. A tap on a row is passed to the GenericAdapterCallback
 * with an empty action string.
 */
package uni.diamonds.ui.orders.bid_request

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uni.diamonds.R
import uni.diamonds.data.remote.model.BidRequest
import uni.diamonds.utils.GenericAdapterCallback

class BidRequestAdapter(private val context: Context, private val listener: GenericAdapterCallback<BidRequest>, private val bidRequestList: List<BidRequest>) : RecyclerView.Adapter<BidRequestAdapter.BidRequestVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= BidRequestVH(LayoutInflater.from(context).inflate(R.layout.recycler_item_bid_request, parent, false))

    override fun getItemCount() = bidRequestList.size

    override fun onBindViewHolder(vh: BidRequestVH, position: Int) {
        val bidRequest = bidRequestList[position]
        // The offer id is shown after a localized label, so the row reads as the label followed by
        // the id.
        vh.tvOrderId.text = context.getString(R.string.lbl_offer_id_colon) + bidRequest.offerId
        vh.tvBidAbount.text = bidRequest.offerTotalPrice
        vh.tvStoneId.text = bidRequest.stoneId
        vh.tvPaymentMethod2.text = bidRequest.offerPaymentType
        vh.tvStatus.text = bidRequest.offerStatus
        vh.tvShape4c.text = bidRequest.thumbPrimaryTag
        // The icon is shown only when the flag is the string "1"; any other value, including null,
        // hides it.
        vh.ivNegotiation.visibility = if (bidRequest.offerUnderNegotiation.equals("1")) View.VISIBLE else View.GONE
        // The listener receives the position and item captured when this row was last bound.
        vh.itemView.setOnClickListener { listener.onAdapterItemClick(position, bidRequest,"") }
    }

    /**
     * The holder looks up each child view once when the row is created, so binding does not search
     * the view tree again.
     */
    class BidRequestVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
        val tvBidAbount: TextView = itemView.findViewById(R.id.tvBidAbount)
        val tvStoneId: TextView = itemView.findViewById(R.id.tvStoneId)
        val tvPaymentMethod2: TextView = itemView.findViewById(R.id.tvPaymentMethod2)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvShape4c: TextView = itemView.findViewById(R.id.tvShape4c)
        val ivNegotiation: ImageView = itemView.findViewById(R.id.ivNegotiation)
    }
}
