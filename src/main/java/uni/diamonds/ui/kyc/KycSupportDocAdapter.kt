/*
 * Binds a list of KYC support document requirements into rows. Each row shows a heading, a nested
 * KycNewDocAdapter for its documents, an error line, and optional expiry-date and guide-download
 * sections. Browse, date and download clicks are not handled here: they go to listenerParent with
 * the row position, the item and a tag of DEFAULT, DATE_PICKER or DOWNLOAD_FORM. Each item's
 * validated flag drives its error line, and setError recomputes that flag for every item before
 * rebinding the whole list.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.recycler_item_kyc_support_doc.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycMedia
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.SingleAdapterCallback
import uni.diamonds.utils.Utility

class KycSupportDocAdapter(
    private val context: Context, val list: ArrayList<CaptionValueItem>,
    val listener: GenericAdapterCallback<KycMedia>, val listenerParent: SingleAdapterCallback<CaptionValueItem>
) : RecyclerView.Adapter<KycSupportDocAdapter.SupportVH>() {

    var error: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportVH {
        val inflater = LayoutInflater.from(context)
        return SupportVH(inflater.inflate(R.layout.recycler_item_kyc_support_doc, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SupportVH, position: Int) {
        val item = list[position]
        holder.itemView.tvHeading.text =
            Utility.getHintString(context, item.caption, item.isRequired)
        if (item.documents != null) {
            // A new nested adapter is built on each bind and kept on the holder; it also receives
            // listener and this row's position.
            holder.adapter = KycNewDocAdapter(listener, context, item.documents!!, position)
            holder.itemView.rvFiles.adapter = holder.adapter

            // The error appears only when the item is not validated and its isRequired is exactly
            // the string "1"; any other value, including null, hides it.
            if ((!item.validated) && (item.isRequired == "1")) {
                holder.itemView.tvError.text = item.errorMsg
                holder.itemView.tvError.visibility = View.VISIBLE
            } else {
                holder.itemView.tvError.visibility = View.GONE
            }
        } else {
            // Both the holder's adapter and the nested list are cleared, so a recycled holder
            // stops showing files from the row it last displayed.
            holder.adapter = null
            holder.itemView.rvFiles.adapter = null
            if ((!item.validated) && (item.isRequired == "1")) {
                holder.itemView.tvError.text = item.errorMsg
                holder.itemView.tvError.visibility = View.VISIBLE
            } else holder.itemView.tvError.visibility = View.GONE
        }

        // position is captured when the row is bound, so the click reports the row as it was at
        // that bind.
        holder.itemView.tvBrowseFiles.setOnClickListener {
            listenerParent.onAdapterItemClickSingle(position, item, "DEFAULT")
        }


        // Setting up date picker
        if (item.expiry != null) {
            holder.itemView.lnDatePicker.visibility = View.VISIBLE
            holder.itemView.tvDateHeading.text = Utility.getHintString(
                context, item.expiry.caption, item.expiry.isRequired()
            )
            holder.itemView.tvDatePickerVal.text = item.expiry.value
            holder.itemView.tvDatePickerVal.setOnClickListener {
                listenerParent.onAdapterItemClickSingle(position, item, "DATE_PICKER")
            }
            // The date error appears only when isDateValidated() returns true, the expiry's
            // isRequired() is "1" and the item's own value is null or empty; otherwise it is
            // hidden.
            if ((item.expiry.isDateValidated()) && (item.expiry.isRequired() == "1") &&
                (item.value.isNullOrEmpty())
            ) holder.itemView.tvDateError.apply {
                text = item.expiry.errorMsg
                visibility = View.VISIBLE
            } else holder.itemView.tvDateError.visibility = View.GONE
        } else holder.itemView.lnDatePicker.visibility = View.GONE

        if (item.guide != null) {
            holder.itemView.lnDownloadButton.visibility = View.VISIBLE
            holder.itemView.tvDownloadLabel.text = item.guide.value
            holder.itemView.tvDownloadButton.text = item.guide.caption
            holder.itemView.tvDownloadButton.setOnClickListener {
                listenerParent.onAdapterItemClickSingle(
                    position,
                    item,
                    "DOWNLOAD_FORM"
                )
            }
        } else {
            holder.itemView.lnDownloadButton.visibility = View.GONE
        }
    }

    class SupportVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: KycNewDocAdapter? = null
    }

    /**
     * An item counts as validated when it has at least one document, so a null or empty documents
     * list gives false. After the full rebind, rows whose isRequired is "1" then show their
     * errorMsg.
     */
    fun setError() {
        for (item in list) {
            item.validated = !item.documents.isNullOrEmpty()
        }
        notifyDataSetChanged()
    }
}
