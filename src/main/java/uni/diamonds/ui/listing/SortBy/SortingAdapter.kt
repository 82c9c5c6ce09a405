/*
 * Shows sort options as a list of radio buttons, colors checked rows with the primary color, and
 * forwards row taps to a shared callback. A row's checked state comes only from
 * SortItem.isChecked. Changing the selection therefore means updating the items and notifying the
 * adapter before rows redraw.
 */
package uni.diamonds.ui.listing.SortBy

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.recycler_item_sorting.view.*

import uni.diamonds.R
import uni.diamonds.utils.GenericAdapterCallback

class SortingAdapter (val context: Context,val sortList : ArrayList<SortItem>,val callback: GenericAdapterCallback<SortItem>) : RecyclerView.Adapter<SortingAdapter.MyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingAdapter.MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_sorting, parent, false)
        return MyHolder(view);
    }

    override fun getItemCount(): Int {
        return sortList.size
    }

    override fun onBindViewHolder(holder: SortingAdapter.MyHolder, position: Int) {
        val item = sortList[position]
        holder.rdSortOption.text = item.value
        holder.rdSortOption.isChecked = item.isChecked
        if (item.isChecked) {
            holder.itemView.rdSortOption.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.colorPrimary))
            holder.itemView.rdSortOption.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
        } else {
            // Recycled holders may still carry the highlight from an earlier binding. Unchecked
            // rows therefore restore the tint and text colors saved when the holder was created.
            holder.itemView.rdSortOption.buttonTintList = holder.defaultButtonTint
            holder.itemView.rdSortOption.setTextColor(holder.defaultTextColors)
        }
        holder.itemView.setOnClickListener {
            callback.onAdapterItemClick(position,item,"CLICK_ACTION_SORT")
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rdSortOption: RadioButton = itemView.findViewById(R.id.rdSortOption)
        /**
         * Read at creation, before any binding recolors the button, so these values are the
         * layout's own colors used for resetting.
         */
        val defaultButtonTint: ColorStateList? = rdSortOption.buttonTintList
        val defaultTextColors: ColorStateList = rdSortOption.textColors

    }

}
