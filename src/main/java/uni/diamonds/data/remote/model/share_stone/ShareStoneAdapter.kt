/*
 * Shows a list of ShareStone records in a RecyclerView, filling one item_share_stone_report row
 * per entry from the list passed in. Each row shows the record's date, note, stone detail and two
 * prices. The certificate number and shared link are underlined and clickable. A tap on either
 * goes to the listener with the row position, the item and a tag naming which field was tapped.
 */
package uni.diamonds.data.remote.model.share_stone

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_share_stone_report.view.*

import uni.diamonds.R
import uni.diamonds.utils.GenericAdapterCallback

class ShareStoneAdapter(
    private val listener: GenericAdapterCallback<ShareStone>,
    private val context: Context,
    private val stoneData: ArrayList<ShareStone>
) : RecyclerView.Adapter<ShareStoneAdapter.SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        return SearchVH(LayoutInflater.from(context).inflate(R.layout.item_share_stone_report, parent, false))
    }

    override fun getItemCount(): Int {
        // The size is read from the shared list on every call, so changes to that list need an
        // adapter notify to show.
        return stoneData.size
    }

    override fun onBindViewHolder(vh: SearchVH, position: Int) {
        val shareStone = stoneData[position]
        vh.itemView.tvDateVal.text = shareStone.proshalog_datetime
        vh.itemView.tvCertificateVal.text =
            Html.fromHtml("<u>${shareStone.product_lab_certificate_number}</u>")
        vh.itemView.tvSharedLinkVal.text = Html.fromHtml("<u>${shareStone.url}</u>")
        vh.itemView.tvNoteVal.text = shareStone.proshalog_increase_note
        vh.itemView.tvStoneDetailVal.text = shareStone.stone_detail
        vh.itemView.tvSharedPriceVal.text = shareStone.shared_price
        vh.itemView.tvUniPriceVal.text = shareStone.uni_price
    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            // This holder is the click listener for both views; onClick tells them apart by view
            // id.
            itemView.tvCertificateVal.setOnClickListener(this)
            itemView.tvSharedLinkVal.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val pos = adapterPosition
            // adapterPosition is NO_POSITION while a row is being removed or before pending
            // changes are laid out. Returning here avoids indexing stoneData with -1.
            if (pos == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.tvCertificateVal -> listener.onAdapterItemClick(
                    pos,
                    stoneData[pos],
                    "CERT_NO"
                )
                R.id.tvSharedLinkVal -> {
                    listener.onAdapterItemClick(
                        pos,
                        stoneData[pos],
                        "LINK"
                    )
                }
            }
        }
    }
}
