/*
 * Shows groups of bid requests as rows, each with a date header and a nested vertical list of that
 * group's requests built by BidRequestAdapter, which gets the same click callback. Each group's
 * first element supplies both the date and the offerGroup value that picks the border colour.
 * Headers appear only where a group's date differs from the group before it, so groups with the
 * same date should sit next to each other.
 */
package uni.diamonds.ui.orders.bid_request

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

class BidRequestContainerAdapter(
    private val context: Context,
    private val listener: GenericAdapterCallback<BidRequest>,
    private val bidRequests: List<List<BidRequest>>
) :
    RecyclerView.Adapter<BidRequestContainerAdapter.BidRequestContainerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidRequestContainerVH {
        val row = LayoutInflater.from(context)
            .inflate(R.layout.recycler_item_bid_request_container, parent, false)
        return BidRequestContainerVH(
            row
        )
    }

    override fun getItemCount(): Int {
        return bidRequests.size
    }

    override fun onBindViewHolder(vh: BidRequestContainerVH, position: Int) {
        // For rows after the first, the header shows only when offerAddedOn differs from the
        // previous group's. With dates A, A, B, headers appear on rows 0 and 2 only. Every group
        // must be non-empty, since index 0 is read.
        if (position != 0) {
            vh.tvDate.visibility =
                if (bidRequests[position-1][0].offerAddedOn != bidRequests[position][0].offerAddedOn) View.VISIBLE else View.GONE
        }
        else
            vh.tvDate.visibility = View.VISIBLE
        vh.tvDate.text = bidRequests[position][0].offerAddedOn
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous group's requests.
        vh.rvRequests.layoutManager = LinearLayoutManager(context)
        vh.rvRequests.adapter = BidRequestAdapter(context, listener, bidRequests[position])
        // mutate() gives this row's background its own state, so changing its stroke does not
        // recolour other rows that share the same drawable resource.
        val rounded_corner =
            vh.itemView.findViewById<RecyclerView>(R.id.rvRequests).background.mutate() as GradientDrawable
        // Groups of exactly two always get the dark border. Any other group gets the dark border
        // only when its first request has a non-empty offerGroup, and the grey border otherwise.
        if (bidRequests[position].size != 2)
            if (bidRequests[position][0].offerGroup.isNullOrEmpty())
                rounded_corner.setStroke(
                    2,
                    ContextCompat.getColor(context, R.color.rounded_corner_grey)
                )
            else
                rounded_corner.setStroke(2, ContextCompat.getColor(context, R.color.darkFont))
        else
            rounded_corner.setStroke(2, ContextCompat.getColor(context, R.color.darkFont))
    }


    class BidRequestContainerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate = itemView.findViewById(R.id.tvDate) as TextView
        val rvRequests = itemView.findViewById(R.id.rvRequests) as RecyclerView
    }
}
