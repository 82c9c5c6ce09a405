/*
 * Shows a KYC review summary as sections, each with a heading from the review's label and a nested
 * list of its items. Every nested KycSummaryItemAdapter gets the same listener, so events from all
 * sections reach one callback.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.recycler_item_kyc_summay.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycBaseReview
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.utils.GenericAdapterCallback

/**
 * The outer adapter owns only the headings; the items of each section are handed to a nested
 * adapter during binding.
 */
class KycSummaryAdapter(
    private val context: Context,
    val list: ArrayList<KycBaseReview>, val listener: GenericAdapterCallback<CaptionValueItem>
) : RecyclerView.Adapter<KycSummaryAdapter.CartVH>() {

    class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartVH {
        return CartVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_kyc_summay,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: CartVH,
        position: Int
    ) {

        holder.itemView.tvHeading.text = list[position].label
        // A new nested adapter is created on every bind, so a recycled row always shows the
        // current section's items. The !! throws NullPointerException if a review's list is null.
        holder.itemView.rvSummaryNames.adapter =
            KycSummaryItemAdapter(context, list[position].list!!, listener)
    }
}
