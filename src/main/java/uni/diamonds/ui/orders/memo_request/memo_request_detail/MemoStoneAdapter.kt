/*
 * Lists the stones of one bid request on the detail screen, filling each row from a
 * BidRequestDetail with id, detail text, asking carat price, rap percentage and total. It also
 * loads the stone image and lab logo through Utility.loadImage. Click listeners are set once per
 * view holder and read the current adapter position at tap time, so the callback receives
 * whichever stone the holder shows then.
 */
package uni.diamonds.ui.orders.memo_request.memo_request_detail

import android.content.Context
import android.graphics.PorterDuff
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

class MemoStoneAdapter(
    private val ctx: Context,
    val bidRequestList: List<BidRequestDetail>,
    callback: GenericAdapterCallback<BidRequestDetail>
) :
    RecyclerView.Adapter<MemoStoneAdapter.BidStoneVH>() {


    /**
     * Held in a property so the inner view holder class can reach the callback.
     */
    val Callback = callback


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidStoneVH {
        return BidStoneVH(
            DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.recycler_item_bid_request_stone,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = bidRequestList.size


    /**
     * With exactly two stones, the separator shows under position 0 only; with one stone, or three
     * or more, no separator is shown.
     */
    override fun onBindViewHolder(vh: BidStoneVH, position: Int) {

        // Separator only between the two stones of a paired request
        vh.itemView.findViewById<View>(R.id.viewSeperator).visibility =
            if(position == 0 && itemCount == 2)  View.VISIBLE else View.GONE

        val stone = bidRequestList[position]
        vh.itemView.findViewById<TextView>(R.id.tvStoneID).text = stone.stoneId
        vh.itemView.findViewById<TextView>(R.id.tvStoneDetail).text = stone.stoneDetail

        vh.itemView.findViewById<TextView>(R.id.tvCaratPrice).text = stone.prodpriceAskCaratPrice
        vh.itemView.findViewById<TextView>(R.id.tvRap).text = stone.prodpriceAskRapnetPercentage
        vh.itemView.findViewById<TextView>(R.id.tvTotalPrice).text = stone.prodpriceAskTotalPrice

        Utility.loadImage(
            ctx,
            stone.mediaUrl,
            true,
            vh.itemView.findViewById(R.id.ivStone)
        )
        Utility.loadImage(ctx, stone.labLogo, false, vh.itemView.findViewById(R.id.ivLab))

        // The tint is applied only when dark mode is on; SRC_IN keeps the logo's shape but paints
        // it entirely in colorBlack.
        if ((ctx.applicationContext as DFLApp).isDarkModeOn()) {
            vh.itemView.findViewById<ImageView>(R.id.ivLab).setColorFilter(
                ContextCompat.getColor(ctx, R.color.colorBlack),
                PorterDuff.Mode.SRC_IN
            )
        }

    }

    /**
     * Declared inner so its click listener can read the adapter's bidRequestList and Callback.
     */
    inner class BidStoneVH(itemView: RecyclerItemBidRequestStoneBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        init {
            itemView.root.setOnClickListener {
                // NO_POSITION means the holder is no longer bound to an item, for example during
                // removal, and indexing the list with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Callback.onAdapterItemClick(
                    adapterPosition,
                    bidRequestList[adapterPosition],
                    ""
                )
            }
        }

    }
}
