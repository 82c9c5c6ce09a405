/*
 * Binds a fixed list of BidRequest items to rows inflated from recycler_item_bid_request, copying
 * offer, price, stone, payment, status and tag text into each row's views. A tap on a row goes to
 * the GenericAdapterCallback with the row position and its BidRequest, so the host decides what
 * the tap does.
 */
package uni.diamonds.ui.orders.memo_request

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

/**
 * MemoRequestContainerAdapter builds one of these per group and passes its own listener, so every
 * nested row reports to the same callback.
 */
class MemoRequestAdapter(
    private val context: Context,
    private val listener: GenericAdapterCallback<BidRequest>,
    private val bidRequestList: List<BidRequest>
) :
    RecyclerView.Adapter<MemoRequestAdapter.BidRequestVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidRequestVH {
        return BidRequestVH(
            LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_bid_request, parent, false)
        )
    }

    override fun getItemCount(): Int = bidRequestList.size

    override fun onBindViewHolder(vh: BidRequestVH, position: Int) {
        val bidRequest = bidRequestList[position]
        // The label and the id are joined with no separator, so an offerId of 42 shows as the
        // label text followed directly by 42.
        vh.tvOrderId.text = context.getString(R.string.lbl_offer_id_colon) + bidRequest.offerId
        vh.tvBidAbount.text = bidRequest.offerTotalPrice
        vh.tvStoneId.text = bidRequest.stoneId
        vh.tvPaymentMethod2.text = bidRequest.offerPaymentType
        vh.tvStatus.text = bidRequest.offerStatus
        vh.tvShape4c.text = bidRequest.thumbPrimaryTag
        // Only the exact string "1" shows the negotiation icon; any other value hides it with
        // GONE, so the row gives up that space.
        vh.ivNegotiation.visibility = if (bidRequest.offerUnderNegotiation
                .equals("1")
        ) View.VISIBLE else View.GONE
        // Each bind sets a fresh listener, replacing the one from the row's previous use; the
        // third argument is always an empty string.
        vh.itemView.setOnClickListener {
            listener.onAdapterItemClick(
                (position),
                bidRequest,
                ""
            )
        }

    }

    class BidRequestVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
        val tvBidAbount: TextView = itemView.findViewById(R.id.tvBidAbount)
        val tvStoneId: TextView = itemView.findViewById(R.id.tvStoneId)
        val tvPaymentMethod2: TextView = itemView.findViewById(R.id.tvPaymentMethod2)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvShape4c: TextView = itemView.findViewById(R.id.tvShape4c)
        val ivNegotiation: ImageView = itemView.findViewById(R.id.ivNegotiation)
    }
}
