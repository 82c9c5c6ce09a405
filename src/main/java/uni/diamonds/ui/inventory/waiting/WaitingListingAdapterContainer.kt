/*
 * Backs the outer list, where each item is one group of waiting stones. Each group is shown as a
 * bordered card holding a nested RecyclerView that lists that group's stones. The listener is
 * passed through unchanged to each inner WaitingListingAdapter, so stone clicks reach the same
 * callback. The card border is drawn darker for groups of more than one stone than for single
 * stones.
 */
package uni.diamonds.ui.inventory.waiting

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.utils.GenericAdapterCallback

class WaitingListingAdapterContainer(
        val context: Context,
        val listener: GenericAdapterCallback<ArrayList<WaitingStone>>,
        private val stonesList: List<ArrayList<WaitingStone>>
) : RecyclerView.Adapter<WaitingListingAdapterContainer.WaitingListContainerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitingListContainerVH {
        return WaitingListContainerVH(
                LayoutInflater.from(context).inflate(
                        R.layout.recycler_item_waiting_list_container,
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return stonesList.size
    }

    override fun onBindViewHolder(holder : WaitingListContainerVH, position : Int){
        // A new inner adapter is built on every bind, so a recycled card shows the stones of its
        // new group rather than the old one.
        holder.itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingStoneContainer)
                .adapter = WaitingListingAdapter(context , listener, stonesList[position])

        // mutate() gives this view its own drawable state, so setting the stroke does not recolor
        // other cards that share the same background resource. The background must be a
        // GradientDrawable or the cast throws.
        val background = holder.itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWaitingStoneContainer)
                .background.mutate() as GradientDrawable
        if (stonesList[position].size > 1) {
            // The stroke width is 2 pixels, and both branches use the same width.
            background.setStroke(2, ContextCompat.getColor(context, R.color.darkFont))
        } else {
            background.setStroke(2, ContextCompat.getColor(context, R.color.rounded_corner_grey))
        }
    }

    class WaitingListContainerVH(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)


}
