/*
 * Shows each KeyValueItem as a switch labelled with the item's value: bold text in the selected
 * colour when the item is checked, normal text in grey otherwise. The adapter keeps no selection
 * state of its own. The styling reads only item.isChecked, so after a tap the caller must update
 * the item and rebind the row for the colour and weight to follow.
 */
package uni.diamonds.ui.search.basic_search.shape

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.utils.GenericAdapterCallback

/**
 * The list is only read here, and getItemCount and onBindViewHolder index it directly, so the
 * caller must notify the adapter after any change to it.
 */
class ShapeFanciesAdapter(private val shapeList: List<KeyValueItem>, val activity: Context, val listener: GenericAdapterCallback<KeyValueItem>): RecyclerView.Adapter<ShapeFanciesAdapter.MyHolder>() {

    class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The switch is looked up once for each inflated row, not on every bind.
         */
        val switch: Switch = itemView.findViewById(R.id.switchShape)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(activity).inflate(R.layout.recycler_item_shape_fancies,parent,false))
    }

    override fun getItemCount() = shapeList.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = shapeList[position]

        holder.switch.text = item.value

        // Both branches set the checked state, colour and typeface because holders are recycled; a
        // row reused from a checked item would otherwise keep bold, coloured text.
        if (item.isChecked) {
            holder.switch.isChecked = true
            holder.switch.setTextColor(ContextCompat.getColor(activity, R.color.selectedFont))
            holder.switch.setTypeface(null,Typeface.BOLD)
        } else {
            holder.switch.isChecked = false
            holder.switch.setTextColor(ContextCompat.getColor(activity, R.color.grey_font))
            holder.switch.setTypeface(null,Typeface.NORMAL)
        }

        // A new listener replaces the previous one on every bind and reports this row's position
        // and item to the listener.
        holder.switch.setOnClickListener {
            listener.onAdapterItemClick(position, item, "")
        }
    }
}
