/*
 * Shows a list of key-value choices as tappable entries, each labelled with the item's value. A
 * tap is reported through callback with the bound position and the tag DEFAULT_CLICK. Each entry's
 * look depends only on its isChecked flag, which picks either the primary color and blue rounded
 * background or the reset color and plain rounded background; the adapter never changes that flag
 * itself.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_customer_type.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.utils.GenericAdapterCallback

class TypeAdapter(
    private val context: Context,
    var typeList: ArrayList<KeyValueItem>?,
    val callback: GenericAdapterCallback<KeyValueItem>,
    val id: String?
) : RecyclerView.Adapter<TypeAdapter.TypeVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeVH {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return TypeVH(inflater.inflate(R.layout.item_customer_type, parent, false))
    }

    override fun getItemCount(): Int {
        // typeList must be non-null whenever the list is measured or bound, because both this
        // count and onBindViewHolder use !!.
        return typeList!!.size
    }

    override fun onBindViewHolder(holder: TypeVH, position: Int) {
        val item = typeList!![position]

        holder.itemView.rbBuyer.text = item.value
        holder.itemView.rbBuyer.setOnClickListener {
            callback.onAdapterItemClick(position, item, "DEFAULT_CLICK")
        }

        // Both branches set the color and the background, so a recycled entry never keeps the
        // previous item's highlight.
        if (item.isChecked) {
            holder.itemView.rbBuyer.setTextViewSelected(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            holder.itemView.rbBuyer.background =
                context.resources.getDrawable(R.drawable.rounded_corner_blue)
        } else {
            holder.itemView.rbBuyer.setTextViewSelected(
                ContextCompat.getColor(
                    context,
                    R.color.reset_bg
                )
            )
            holder.itemView.rbBuyer.background =
                context.resources.getDrawable(R.drawable.rounded_corner)
        }
    }

    /**
     * Tints the start compound drawable with SRC_IN so it takes the given color, and sets the text
     * to the same color. The item layout must supply a start drawable, since a null cannot be held
     * in the non-null Drawable.
     */
    private fun TextView.setTextViewSelected(color: Int) {
        val drawableCompat: Drawable = this.compoundDrawablesRelative[0]
        drawableCompat.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        this.setTextColor(color)
    }

    class TypeVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
