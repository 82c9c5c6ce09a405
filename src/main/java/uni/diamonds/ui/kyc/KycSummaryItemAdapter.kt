/*
 * Binds KYC summary rows, one CaptionValueItem each, into one of three layouts: a nested list of
 * document titles, a declaration checkbox, or a text value with an optional signature image. The
 * checkbox writes "1" or "0" straight into the item held in list. Binding a required row reports
 * that same item to listener, so a host keeping it sees later ticks. Rows are recycled, so each
 * bind first resets the title, checkbox and signature visibility.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility

class KycSummaryItemAdapter(
    private val context: Context,
    val list: ArrayList<CaptionValueItem>,
    val listener: GenericAdapterCallback<CaptionValueItem>
) : RecyclerView.Adapter<KycSummaryItemAdapter.CartVH>() {
    class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartVH {
        return CartVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_kyc_text,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CartVH, position: Int) {
        val item: CaptionValueItem = list[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.caption
        holder.itemView.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        holder.itemView.findViewById<CheckBox>(R.id.cbDeclaration).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.tvSign).visibility = View.GONE

        // Documents take priority: a row with any documents shows them through
        // KycSummaryTextItemAdapter, even if it is also marked required.
        if (item.documents != null && item.documents!!.size > 0) {

            holder.itemView.findViewById<TextView>(R.id.tvValue).visibility = View.GONE
            holder.itemView.findViewById<RecyclerView>(R.id.rvSummaryNames).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rvSummaryNames).adapter =
                KycSummaryTextItemAdapter(context, item.documents)
        } else if (item.isRequired == "1") {

            holder.itemView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvValue).visibility = View.GONE
            holder.itemView.findViewById<CheckBox>(R.id.cbDeclaration).visibility = View.VISIBLE
            // Clicks change the item object that sits in list, so its value survives rebinding and
            // can be read by whoever holds the same item.
            holder.itemView.findViewById<CheckBox>(R.id.cbDeclaration).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    if (holder.itemView.findViewById<CheckBox>(R.id.cbDeclaration).isChecked)
                        item.value = "1"
                    else
                        item.value = "0"
                }


            })
            // This is set after the listener is attached. Setting isChecked in code does not
            // trigger an OnClickListener, so restoring the state never rewrites item.value.
            holder.itemView.findViewById<CheckBox>(R.id.cbDeclaration).isChecked = item.value == "1"
            // This runs on every bind of a required row, not on a click. The callback gets the
            // item as soon as the row appears and again each time it is rebound.
            listener.onAdapterItemClick(position, item, "")

        } else {
            if (item.value.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.tvValue).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<RecyclerView>(R.id.rvSummaryNames).visibility =
                    View.GONE
                // Text with line breaks is shown as is, because HTML parsing would fold "\n" into
                // a space. Other values go through Html.fromHtml, so "<b>5</b>" renders bold.
                if (item.value.contains("\n")) {
                    holder.itemView.findViewById<TextView>(R.id.tvValue).text = item.value
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvValue).text =
                        Html.fromHtml(item.value)
                }

            } else {
                holder.itemView.findViewById<TextView>(R.id.tvValue).visibility =
                    View.GONE
                holder.itemView.findViewById<RecyclerView>(R.id.rvSummaryNames).visibility =
                    View.GONE
            }

            //sign section here in KYC Summary

            if (item.signImg != null && item.signImg!!.isNotEmpty()) {
                // The image is shown only when signImg is non-empty; otherwise the reset above
                // keeps it hidden. The URL goes through Utility.getUrlWithHeaders before loading.
                holder.itemView.findViewById<ImageView>(R.id.tvSign).visibility = View.VISIBLE
                Utility.loadSignature(
                    context, Utility.getUrlWithHeaders(item.signImg), holder.itemView.findViewById(
                        R.id.tvSign
                    )
                )

            }
        }

    }
}
