/*
 * Shows one group of waiting stones as a list with one row per stone. Each row shows the stone ID
 * (underlined), its detail, the ask carat price, the ask total price, the rap percentage, the
 * stone image and the lab logo. Every click goes back to the listener with the whole group, not
 * with the single stone. Tapping the ID sends "PAIR_DETAIL" when the group has more than one stone
 * and "STONE_DETAIL" otherwise. Tapping anywhere else on the row sends an empty action.
 * WaitingListingAdapterContainer creates one of these adapters for each group.
 */
package uni.diamonds.ui.inventory.waiting

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility

class WaitingListingAdapter(
    val context: Context,
    private val listener: GenericAdapterCallback<ArrayList<WaitingStone>>,
    val stones: ArrayList<WaitingStone>
) : RecyclerView.Adapter<WaitingListingAdapter.WaitingStoneVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitingStoneVH {
        return WaitingStoneVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_bid_request_stone,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return stones.size
    }

    override fun onBindViewHolder(vh: WaitingStoneVH, position: Int) {
        val stone = stones[position]
        vh.itemView.findViewById<TextView>(R.id.tvStoneID).text = stone.stoneId
        // The underline flag is OR'd into the existing flags, so other paint flags are kept and
        // binding the same recycled view again changes nothing.
        vh.itemView.findViewById<TextView>(R.id.tvStoneID).paintFlags =
            vh.itemView.findViewById<TextView>(R.id.tvStoneID).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        vh.itemView.findViewById<TextView>(R.id.tvStoneDetail).text = stone.stoneDetail
        vh.itemView.findViewById<TextView>(R.id.tvCaratPrice).text =
            stone.prodpriceAskCaratPrice
        vh.itemView.findViewById<TextView>(R.id.tvTotalPrice).text =
            stone.prodpriceAskTotalPrice
        vh.itemView.findViewById<TextView>(R.id.tvRap).text = stone.prodpriceAskRapnetPercentage
        // The separator sits only between rows. With 3 stones, positions 0 and 1 show it and
        // position 2 hides it; a single stone never shows it.
        vh.itemView.findViewById<View>(R.id.viewSeperator).visibility =
            when (itemCount > 1 && position != itemCount - 1) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        Utility.loadImage(context, stone.mediaUrl, true, vh.itemView.findViewById(R.id.ivStone))
        Utility.loadImage(context, stone.labLogo, false, vh.itemView.findViewById(R.id.ivLab))

        // In dark mode the lab logo is tinted with SRC_IN, so its opaque pixels all take
        // colorBlack.
        if ((context.applicationContext as DFLApp).isDarkModeOn()) {
            vh.itemView.findViewById<ImageView>(R.id.ivLab).setColorFilter(
                ContextCompat.getColor(context, R.color.colorBlack),
                PorterDuff.Mode.SRC_IN
            )
        }

        vh.itemView.findViewById<TextView>(R.id.tvStoneID).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The action depends on the size of the group, not on the row tapped. These
                // strings must match the cases in the fragment's onAdapterItemClick, which reads
                // only data[0].
                when (stones.size > 1) {
                    true -> listener.onAdapterItemClick(position, stones , "PAIR_DETAIL")
                    false -> listener.onAdapterItemClick(position, stones , "STONE_DETAIL")
                }
            }
        })

        vh.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The empty action reaches the fragment's else branch, which opens the
                // waiting-details screen for the whole group.
                listener.onAdapterItemClick(position, stones, "")
            }

        })
    }

    /**
     * The holder keeps no view references, so every bind looks its views up again with
     * findViewById.
     */
    inner class WaitingStoneVH(itemView: View) : RecyclerView.ViewHolder(itemView)

}
