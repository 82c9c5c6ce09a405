/*
 * Lists the stones of a bid request, filling each row's text fields from the stone's id, detail
 * and ask prices. It loads the stone image and the lab logo through Utility.loadImage. Views are
 * looked up with findViewById on the binding root rather than read from the binding's fields.
 * Tapping a row sends its position and BidRequestDetail to the callback, with an empty string as
 * the third argument.
 */
package uni.diamonds.ui.orders.bid_request.bid_request_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.BidRequestDetail
import uni.diamonds.databinding.RecyclerItemBidRequestStoneBinding
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility

class BidStoneAdapter(
    private val ctx: Context,
    internal val bidRequestList: List<BidRequestDetail>,
    internal val Callback: GenericAdapterCallback<BidRequestDetail>
) : RecyclerView.Adapter<BidStoneAdapter.BidStoneVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidStoneVH {
        val binding =
            DataBindingUtil.inflate<RecyclerItemBidRequestStoneBinding>(
                LayoutInflater.from(
                    ctx
                ), R.layout.recycler_item_bid_request_stone, parent, false
            )
        return BidStoneVH(binding)
    }

    override fun getItemCount(): Int {
        return bidRequestList.size
    }

    override fun onBindViewHolder(vh: BidStoneVH, position: Int) {
        // The separator shows only under the first row of a two-stone list, splitting the pair
        // with one line. Single-stone and longer lists show no separator.
        vh.itemView.findViewById<View>(R.id.viewSeperator).visibility =
            if (position == 0 && itemCount == 2) View.VISIBLE else View.GONE
        val item = bidRequestList[position]
        vh.itemView.findViewById<TextView>(R.id.tvStoneID).text = item.stoneId
        vh.itemView.findViewById<TextView>(R.id.tvStoneDetail).text = item.stoneDetail
        vh.itemView.findViewById<TextView>(R.id.tvCaratPrice).text = item.prodpriceAskCaratPrice
        vh.itemView.findViewById<TextView>(R.id.tvRap).text = item.prodpriceAskRapnetPercentage
        vh.itemView.findViewById<TextView>(R.id.tvTotalPrice).text = item.prodpriceAskTotalPrice
        Utility.loadImage(
            ctx,
            item.mediaUrl,
            true,
            vh.itemView.findViewById<ImageView>(R.id.ivStone)
        )
        Utility.loadImage(
            ctx,
            item.labLogo, false, vh.itemView.findViewById<ImageView>(R.id.ivLab)
        )
        // In dark mode the lab logo is tinted black with SRC_IN, which keeps the logo's shape and
        // alpha but replaces its colours.
        if ((ctx.applicationContext as DFLApp).isDarkModeOn())
            vh.itemView.findViewById<ImageView>(R.id.ivLab)
                .setColorFilter(ContextCompat.getColor(ctx, R.color.colorBlack),android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Declared inner so the click listener can reach the enclosing adapter's bidRequestList and
     * Callback.
     */
    inner class BidStoneVH(itemView: RecyclerItemBidRequestStoneBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        init {
            itemView.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is NO_POSITION while the row is removed or not yet laid out.
                    // The tap is ignored then, so the list is never indexed with that value.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    Callback.onAdapterItemClick(
                        adapterPosition,
                        bidRequestList[adapterPosition],
                        "")
                }

            })
        }
    }
}
