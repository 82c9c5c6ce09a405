/*
 * A RecyclerView adapter that shows theme color settings, one row per item with a caption, the hex
 * value as text and a card filled with that color. Binding fills in a default white value, then
 * picks the value's text color from the color's brightness, with the choice reversed in dark mode.
 * Taps on the value text are passed to the listener with the row position, the item and the tag
 * "DEFAULT".
 */
package uni.diamonds.ui.broker_setting

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_color_picker.view.*

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.broker_setting.ThemeSettingItem
import uni.diamonds.utils.GenericAdapterCallback

class ThemeSettingAdapter(
    private val listener: GenericAdapterCallback<ThemeSettingItem>,
    private val context: Context,
    private val settingList: ArrayList<ThemeSettingItem>
) :
    RecyclerView.Adapter<ThemeSettingAdapter.SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
        return SearchVH(
            LayoutInflater.from(context).inflate(R.layout.item_color_picker, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    override fun onBindViewHolder(holder: SearchVH, position: Int) {
        val section = settingList[position]
        // This writes back into the shared list item, so a null or empty value stays "FFFFFF"
        // after binding and is what the click callback receives.
        if (section.value.isNullOrEmpty()) section.value = "FFFFFF"
        holder.itemView.tvCaption.text = section.caption
        holder.itemView.etColorValue.text = section.value
        // A light color gets black text and a dark one gets white text.
        if (checkColor(section.value)) {
            holder.itemView.etColorValue.setTextColor(
                ContextCompat.getColor(context, R.color.colorBlack)
            )
        } else {
            holder.itemView.etColorValue.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
        val appIns = context.applicationContext as DFLApp
        // Dark mode reverses the choice made above, so a light color gets white text.
        if (appIns.isDarkModeOn()) {
            if (checkColor(section.value)) {
                holder.itemView.etColorValue.setTextColor(
                    ContextCompat.getColor(context, R.color.colorWhite)
                )
            } else {
                holder.itemView.etColorValue.setTextColor(
                    ContextCompat.getColor(context, R.color.colorBlack)
                )
            }
        }
        holder.itemView.ltParentView.visibility = View.VISIBLE
        // Only items whose viewType is "text" can take focus by touch.
        holder.itemView.etColorValue.isFocusableInTouchMode = section.viewType == "text"
        section.value?.let {
            if (it.isNotEmpty()) {
                // Color.parseColor needs a leading "#", so a bare value such as "FF0000" is parsed
                // as "#FF0000".
                if (section.value!!.startsWith("#")) {
                    holder.itemView.cardPicker.setCardBackgroundColor(
                        Color.parseColor(
                            it
                        )
                    )
                } else {
                    holder.itemView.cardPicker.setCardBackgroundColor(
                        Color.parseColor(
                            "#$it"
                        )
                    )
                }
            }
        }
    }

    /**
     * Parses the hex value after any leading "#" and weights its low three bytes as red, green and
     * blue. "FF0000" gives 0.2126 × 255 ≈ 54.2, which counts as dark, while "00FF00" gives about
     * 182.4, which counts as light. A null or empty value counts as light, and a value that is not
     * hex throws NumberFormatException.
     */
    private fun checkColor(ch: String?): Boolean {
        ch?.run {
            if (this.isNotEmpty()) {
                val s2 = this.removePrefix("#")
                val c = java.lang.Long.parseLong(s2, 16).toInt()
                val b1 = ((c shr 16) and 0xff).toDouble()
                val b2 = ((c shr 8) and 0xff).toDouble()
                val b3 = ((c shr 0) and 0xff).toDouble()
                val brightness = (0.2126 * b1) + (0.7152 * b2) + (0.0722 * b3)
                // relative luminance; a value of 60 or more counts as a light color
                return brightness >= 60
            }
        }
        return true
    }

    inner class SearchVH(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.etColorValue.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The holder can have no position, for example while its item is being removed, so the
            // tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener.onAdapterItemClick(
                adapterPosition,
                settingList[adapterPosition],
                "DEFAULT"
            )
        }
    }
}
