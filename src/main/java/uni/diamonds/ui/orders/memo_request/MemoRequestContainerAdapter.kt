/*
 * Shows offers grouped into lists, with one outer row per group, each holding a date header and a
 * nested RecyclerView run by its own MemoRequestAdapter. Binding compares a group's first offer
 * date with the previous group's to decide whether the header shows, then styles the nested list's
 * border by whether the group is grouped. Every inner list must be non-empty, because each bind
 * reads element 0.
 */
package uni.diamonds.ui.orders.memo_request

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.BidRequest
import uni.diamonds.utils.GenericAdapterCallback

class MemoRequestContainerAdapter(
    private val context: Context,
    private val listener: GenericAdapterCallback<BidRequest>,
    private val bidRequests: List<List<BidRequest>>
) : RecyclerView.Adapter<MemoRequestContainerAdapter.MemoRequestContainerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoRequestContainerVH {
        return MemoRequestContainerVH(
            LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_bid_request_container, parent, false)
        )
    }

    override fun getItemCount(): Int = bidRequests.size

    override fun onBindViewHolder(vh: MemoRequestContainerVH, position: Int) {

        // Show the date header only when it differs from the previous group's date
        if(position != 0) {
            // Only the immediately previous group is compared, so dates A, A, B show a header at
            // positions 0 and 2 and hide it at 1, while equal dates that are not adjacent each
            // show one.
            if(!bidRequests[position -1][0].offerAddedOn.equals(bidRequests[position][0].offerAddedOn)) {
                vh.tvDate.visibility = View.VISIBLE
            } else {
                vh.tvDate.visibility = View.GONE
            }
        } else {
            vh.tvDate.visibility = View.VISIBLE
        }


        vh.tvDate.text = bidRequests[position][0].offerAddedOn
        // A new inner adapter and layout manager are created on each bind, so a recycled row never
        // keeps the previous group's offers.
        val memoRequestAdapter = MemoRequestAdapter(context, listener, bidRequests[position])
        vh.rvRequests.layoutManager = LinearLayoutManager(context)
        vh.rvRequests.adapter = memoRequestAdapter

        val layout = vh.itemView.findViewById<RecyclerView>(R.id.rvRequests)
        // mutate() gives this view its own drawable, so changing the stroke does not alter other
        // views sharing that background; the cast throws if the background is not a
        // GradientDrawable.
        val bgShape = layout.background.mutate() as GradientDrawable

        // Grouped offers get a darker border
        if(bidRequests[position].size == 2 || bidRequests[position][0].offerGroup?.isNotEmpty() == true) {
            // Both branches set the stroke, so a recycled row is always reset; the width is 2
            // pixels.
            bgShape.setStroke(2, ContextCompat.getColor(context, R.color.darkFont))
        } else {
            bgShape.setStroke(2, ContextCompat.getColor(context, R.color.rounded_corner_grey))
        }


    }

    class MemoRequestContainerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val rvRequests: RecyclerView = itemView.findViewById(R.id.rvRequests)
    }
}
