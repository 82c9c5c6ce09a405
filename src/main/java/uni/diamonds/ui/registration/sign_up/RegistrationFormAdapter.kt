/*
 * Renders FormItem values as a single-choice list and highlights the row at checkedPos with the
 * selected colour, bold text and a selected background, while other rows get grey, normal text.
 * The selection is read from and written back to the first item's checkedPos, so it is kept in the
 * list object passed in. A tap handled in BottomSheetVH moves the selection, refreshes the old and
 * new rows, and only then reports the tapped item to itemClickListener.
 */
package uni.diamonds.ui.registration.sign_up

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uni.diamonds.R
import uni.diamonds.data.remote.model.FormItem
import uni.diamonds.utils.GenericAdapterCallback

class RegistrationFormAdapter(
    val context: FragmentActivity,
    val list: ArrayList<FormItem>?
) : RecyclerView.Adapter<RegistrationFormAdapter.BottomSheetVH>() {
    
    /**
     * Loaded once and shared by every row; only the bold or normal style changes from row to row.
     */
    var typeface: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_regular)
    // The first item stores the selected position for the whole list
    var checkedPos = list?.firstOrNull()?.checkedPos ?: -1
    /**
     * Stays null until setAdapterItemClickListener is called; until then, taps still move the
     * highlight but report nothing.
     */
    internal var itemClickListener: GenericAdapterCallback<FormItem>? = null
    
    companion object {
        val CLICK_ENTITY_TYPE = 1
        val CLICK_CUSTOMER_TYPE = 2
        val CLICK_COUNTRY = 3
        val CLICK_BUSINESS_TYPE = 4
    }
    
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetVH {
        val root = LayoutInflater.from(context).inflate(R.layout.recycler_item_color, parent, false)
        return BottomSheetVH(root)
    }
    
    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked to index into it.
        return list?.size ?: 0
    }
    
    override fun onBindViewHolder(vh: BottomSheetVH, position: Int) {
        val item = list?.get(position)
        vh.itemView.findViewById<TextView>(R.id.tvColor).text = item?.value
        // Both branches set the colour, typeface and background every time, because RecyclerView
        // reuses row views, and a recycled row that was highlighted would otherwise keep the
        // selected look.
        if (checkedPos == position) {
            vh.itemView.findViewById<TextView>(R.id.tvColor)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.selectedFont
                    )
                )
            vh.itemView.findViewById<TextView>(R.id.tvColor)
                .setTypeface(typeface, Typeface.BOLD)
            vh.itemView.findViewById<RelativeLayout>(R.id.rlColor).background =
                ContextCompat.getDrawable(context, R.drawable.selected_filter)
            
        } else {
            vh.itemView.findViewById<TextView>(R.id.tvColor)
                .setTextColor(ContextCompat.getColor(context, R.color.grey_font))
            vh.itemView.findViewById<TextView>(R.id.tvColor)
                .setTypeface(typeface, Typeface.NORMAL)
            vh.itemView.findViewById<RelativeLayout>(R.id.rlColor).background =
                ContextCompat.getDrawable(context, R.drawable.unselected_filter)
        }
    }
    
    fun setAdapterItemClickListener(itemClickListener: GenericAdapterCallback<FormItem>) {
        this.itemClickListener = itemClickListener
    }
    
    inner class BottomSheetVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<RelativeLayout>(R.id.rlColor).setOnClickListener {
                // adapterPosition is -1 when the row has no current position, for example while it
                // is being removed, and the check drops such taps.
                val adapterPosition = this.adapterPosition
                if (adapterPosition >= 0 && list != null) {
                    // Redraws the previously selected row so it reverts to unselected, where -1
                    // means nothing is selected yet. Example: with the selection at 2 and a tap on
                    // 5, row 2 is refreshed, checkedPos becomes 5 in list[0] and in the adapter,
                    // and row 5 is refreshed.
                    if (checkedPos != -1) notifyItemChanged(checkedPos)
                    // Writing to list[0] means a new adapter built on the same list starts with
                    // this selection, through the checkedPos initializer.
                    list[0].checkedPos = adapterPosition
                    checkedPos = adapterPosition
                    notifyItemChanged(checkedPos)
                    // Reports the tap after the highlight has been updated, always with an empty
                    // action string.
                    itemClickListener?.let {
                        val data = list[adapterPosition]
                        it.onAdapterItemClick(adapterPosition, data, "")
                    }
                }
            }
        }
    }
}
