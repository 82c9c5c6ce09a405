/*
 * Lists an order's documents as text rows, each showing the URL-decoded file name with an icon
 * that Glide loads asynchronously. Because rows are recycled, each bind clears the old icon and
 * tags the text view with its item, and the load callback applies the icon only if the tag still
 * matches. Tapping a name reports the adapter's fixed orderDocPos rather than the row position, so
 * the listener can tell which parent document group was tapped.
 */
package uni.diamonds.ui.inventory.sold

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class DocChildAdapter(private val listener: GenericAdapterCallback<DocumentItem>,
                      private val context: Context, private val docList: ArrayList<DocumentItem>, val orderDocPos:Int) : RecyclerView.Adapter<DocChildAdapter.SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_doctext, parent, false)
        return SearchVH(view)
    }

    override fun getItemCount(): Int = docList.size

    override fun onBindViewHolder(vh: SearchVH, position: Int) {
        docList[position].apply {
            // Percent escapes and plus signs are turned back into characters, so "a%20b+c.pdf"
            // shows as "a b c.pdf".
            vh.itemView.findViewById<TextView>(R.id.tvNames).text = URLDecoder.decode(this.fileName, "utf-8")
            vh.itemView.findViewById<TextView>(R.id.tvNames).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            val boundDoc = this
            // Stores the bound item on the view so the asynchronous callback below can tell
            // whether this row still shows it.
            vh.itemView.findViewById<TextView>(R.id.tvNames).setTag(R.id.tvNames, boundDoc)
            Glide.with(context)
                    .load(iconUrl)
                    .into(object : SimpleTarget<Drawable>(50, 50) {
                        override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                        ) {
                            // This is an identity check: if the row was rebound to another item
                            // before the load finished, the stale icon is dropped.
                            if (vh.itemView.findViewById<TextView>(R.id.tvNames).getTag(R.id.tvNames) !== boundDoc) return
                            vh.itemView.findViewById<TextView>(R.id.tvNames)
                                    .setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                            if ((context.applicationContext as DFLApp).isDarkModeOn()) {
                                // In dark mode the icon is tinted black, and SRC_IN keeps its
                                // shape while replacing its colours.
                                vh.itemView.findViewById<TextView>(R.id.tvNames).compoundDrawables[0].setColorFilter(ContextCompat.getColor(context,R.color.colorBlack), PorterDuff.Mode.SRC_IN)
                            }
                        }
                    })
        }
    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(v: View?) {
            val category = docList[adapterPosition]
            listener.onAdapterItemClick(orderDocPos, category, "DOC")
        }

        init {
            itemView.findViewById<TextView>(R.id.tvNames).setOnClickListener(this)
        }
    }
}
