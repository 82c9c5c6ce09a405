/*
 * Lists the labelled criteria of a search request, with one row for each ContentItem. A row whose
 * item has shapeData shows those shapes in a nested list through ShapeDataAdapter and hides the
 * value text. Any other row shows item.value and hides the nested list.
 */
package uni.diamonds.ui.search.search_request

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.ContentItem

/**
 * The context inflates each row and is handed on to every nested ShapeDataAdapter.
 */
class SearchRequestFormAdapter(val context: Context,
                               val searchParam : List<ContentItem>): RecyclerView.Adapter<SearchRequestFormAdapter.SearchRequestFormVH>() {

    class SearchRequestFormVH(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRequestFormVH {
        return SearchRequestFormVH(LayoutInflater.from(context).inflate(R.layout.recycler_item_search_request_form, parent,false))
    }

    override fun getItemCount() = searchParam.size

    override fun onBindViewHolder(holder: SearchRequestFormVH, position: Int) {
        val item = searchParam[position]

        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = item.label
        // Each branch sets the visibility of both views because rows are recycled; a text row
        // reused from a shape row would otherwise still show the nested list.
        if (item.shapeData != null) {
            // filterNotNull drops null entries, so a list of [a, null, b] gives two shape rows. A
            // new nested adapter is built on every bind.
            holder.itemView.findViewById<RecyclerView>(R.id.rvSearchRequestShape).adapter = ShapeDataAdapter(context, item.shapeData.filterNotNull())
            holder.itemView.findViewById<TextView>(R.id.tvValues).visibility = View.GONE
            holder.itemView.findViewById<RecyclerView>(R.id.rvSearchRequestShape).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvValues).text = item.value
            holder.itemView.findViewById<TextView>(R.id.tvValues).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rvSearchRequestShape).visibility = View.GONE
        }
    }
}
