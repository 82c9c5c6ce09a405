/*
 * Lists the titles of a summary row's KYC documents, one inner text row per KycMedia item, as the
 * nested list inside that row.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycMedia

class KycSummaryTextItemAdapter(
    private val context: Context,
    val list: ArrayList<KycMedia>

) : RecyclerView.Adapter<KycSummaryTextItemAdapter.CartVH>() {
    class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartVH {
        return CartVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_kyc_inner_text,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CartVH, position: Int) {
        val item: KycMedia = list[position]
        // Only the title is bound, with no click handling or other KycMedia field, so recycled
        // rows need nothing else reset.
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title

    }
}
