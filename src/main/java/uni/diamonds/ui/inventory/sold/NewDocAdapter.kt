/*
 * Lists attached documents as rows with a URL-decoded file name, an optional icon loaded by Glide
 * and a delete button. Each holder keeps its current Glide target, and every bind cancels that
 * target before starting a new load, so a slow icon for an earlier item cannot appear on a
 * recycled row. Only a tap on the delete icon is reported, as the row position, the item and the
 * "DELETE" action.
 */
package uni.diamonds.ui.inventory.sold

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.net.URLDecoder
import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.orderManagement.invoice.DocumentItem
import uni.diamonds.utils.GenericAdapterCallback

class NewDocAdapter(val listener: GenericAdapterCallback<DocumentItem>,
                    private val context: Context, private val docList: ArrayList<DocumentItem>
) : RecyclerView.Adapter<NewDocAdapter.SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_new_doc, parent, false)
        return SearchVH(view)
    }

    override fun getItemCount(): Int = docList.size

    override fun onBindViewHolder(vh: SearchVH, position: Int) {
        docList[position].apply {
            // Falls back to the raw name when decoding fails; for example, "50%.pdf" holds an
            // incomplete escape and is shown unchanged.
            vh.itemView.findViewById<TextView>(R.id.tvNames).text = try {
                URLDecoder.decode(this.fileName, "utf-8")
            } catch (e: IllegalArgumentException) {
                this.fileName
            }
            // Cancels the request from this holder's previous bind; the target is then reset and
            // the old drawable removed before any new load starts.
            vh.iconTarget?.let { Glide.with(context).clear(it) }
            vh.iconTarget = null
            vh.itemView.findViewById<TextView>(R.id.tvNames).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // With no iconUrl no request is made, so the row shows the name alone.
            if(iconUrl != null) {
                vh.iconTarget = Glide.with(context)
                        .load(iconUrl)
                        .into(object : SimpleTarget<Drawable>(50, 50) {
                            override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                            ) {
                                vh.itemView.findViewById<TextView>(R.id.tvNames)
                                        .setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                                if ((context.applicationContext as DFLApp).isDarkModeOn()) {
                                    vh.itemView.findViewById<TextView>(R.id.tvNames).compoundDrawables[0].setColorFilter(ContextCompat.getColor(context,R.color.colorBlack), PorterDuff.Mode.SRC_IN)
                                }
                            }
                        })
            }
        }
    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Glide target of the icon load started for this row, null when none was started.
         */
        var iconTarget: SimpleTarget<Drawable>? = null

        override fun onClick(v: View?) {
            when(v?.id) {
                R.id.ivDelete -> {
                    val pos = adapterPosition
                    // NO_POSITION occurs while the row is being removed or is not yet laid out;
                    // the click is ignored then rather than indexing the list with -1.
                    if (pos == RecyclerView.NO_POSITION) return
                    val category = docList[pos]
                    listener.onAdapterItemClick(pos, category, "DELETE")
                }
            }
        }

        init {
            itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        }
    }
}
