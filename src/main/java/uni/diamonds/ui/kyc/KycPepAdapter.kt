/*
 * Displays each item's value as formatted text on the row's rbPep view. It sets no listeners and
 * never changes the list, so the rows only display data.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.recycler_item_kyc_pep.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

/**
 * Adapter of kyc pep list
 */
class KycPepAdapter(
    private val context: Context,
    val list: ArrayList<CaptionValueItem>
) :
    RecyclerView.Adapter<KycPepAdapter.PepVH>() {

    class PepVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PepVH {
        return PepVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_kyc_pep,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: PepVH,
        position: Int
    ) {
        // The single-argument Html.fromHtml turns markup in value, such as <b>, into styled spans
        // instead of showing the tags as plain text.
        holder.itemView.rbPep.text = Html.fromHtml(list[position].value)
    }
}
