/*
 * Shows each ShapeDataItem as a row with its shape name and an image loaded from shapeURL through
 * Utility.loadImage. SearchRequestFormAdapter uses it as the nested list in rows that have
 * shapeData, passing a list with nulls already removed.
 */
package uni.diamonds.ui.search.search_request

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.ShapeDataItem
import uni.diamonds.utils.Utility

class ShapeDataAdapter(val context: Context,
                                private val shapeData: List<ShapeDataItem>): RecyclerView.Adapter<ShapeDataAdapter.ShapeDataVH>() {

    class ShapeDataVH(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeDataVH {
        return ShapeDataVH(LayoutInflater.from(context).inflate(R.layout.recycler_item_search_request_shape, parent,false))
    }

    override fun getItemCount() = shapeData.size

    override fun onBindViewHolder(holder: ShapeDataVH, position: Int) {
        val item = shapeData[position]
        holder.itemView.findViewById<TextView>(R.id.tvSRShapeName).text = item.shapeName
        // The image is requested on every bind, so a recycled row asks for this item's image
        // rather than keeping the request of its previous item.
        Utility.loadImage(context, item.shapeURL, false, holder.itemView.findViewById<ImageView>(R.id.ivSRShape))
    }
}
