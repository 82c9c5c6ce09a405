/*
 * Binds each StonesItem of the given list into one stone row and sends clicks on that row back to
 * the GenericAdapterCallback. Price fields show a bold label followed by the value, and the status
 * is tinted in the primary colour. The Buy and Return buttons show only when the item's
 * eligibility flag is "1". Each view holder picks an action string from the clicked view's id and
 * passes it with the position and item. The adapter reads the list it was given at every bind and
 * click, so callers that change that list must notify the adapter.
 */
package uni.diamonds.ui.orders.buy_order.buy_order_detail

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.recycler_item_buy_order_stone.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.buy_order_detail.StonesItem
import uni.diamonds.databinding.RecyclerItemBuyOrderStoneBinding
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility

class BuyOrderStonesAdapter(
    private val context: Context,
    private val listener: GenericAdapterCallback<StonesItem>,
    private val stonesList: ArrayList<StonesItem>
) :
    RecyclerView.Adapter<BuyOrderStonesAdapter.StoneVH>() {
    /**
     * Passing false as attachToRoot leaves attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoneVH {
        val binding: RecyclerItemBuyOrderStoneBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.recycler_item_buy_order_stone,
            parent,
            false
        )
        return StoneVH(binding)
    }

    override fun getItemCount(): Int {
        return stonesList.size
    }

    /**
     * Rows are recycled, so every field, including button visibility, is set on each bind so that
     * no value is left over from an earlier item.
     */
    override fun onBindViewHolder(vh: StoneVH, position: Int) {
        val item = stonesList[position]
        vh.itemView.tv4cs.text = item.stoneDetail
        vh.itemView.tvCertNo.text = Utility.underlineText(item.certNo)
        vh.itemView.tvRapPer.text =
            formatKeyValue(context.getString(R.string.lbl_rap_colon), item.oprodProductRapnetPercentage)
        vh.itemView.tvCaratPrice.text =
            formatKeyValue(context.getString(R.string.carat_price_label), item.oprodProductCaratPrice)
        vh.itemView.tvStonePrice.text =
            formatKeyValue(context.getString(R.string.lbl_stone_price), item.oprodProductTotalPrice)
        vh.itemView.tvAdditionalCost.text =
            formatKeyValue(context.getString(R.string.lbl_additional_cost_colon), item.oprodProductAdditionalCharged)
        // This line is plain text, not passed through formatKeyValue, so its label is not bold.
        vh.itemView.tvTotalCost.text =
            "${context.getString(R.string.lbl_total_cost)} ${item.oprodProductNetAmount}"
        // Resetting the text to the label before appending stops status spans from piling up on a
        // recycled row.
        vh.itemView.tvOrderStatus.text = "${context.getString(R.string.lbl_status_colon)} "
        val spanText = SpannableString(item.oprodStatus)
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            0, spanText.length, 0
        )
        vh.itemView.tvOrderStatus.append(spanText)

        // The check is an exact string match. Any other value, null included, hides the button.
        if (item.eligibleForBuy == "1") {
            vh.itemView.btnBuy.visibility = View.VISIBLE
        } else {
            vh.itemView.btnBuy.visibility = View.GONE
        }
        if (item.eligibleForReturn == "1") {
            vh.itemView.btnReturn.visibility = View.VISIBLE
        } else {
            vh.itemView.btnReturn.visibility = View.GONE
        }


    }

    /**
     * For a label "Rap:" and value "12.5" the result is "Rap: 12.5", with bold over the first four
     * characters. A null value is printed as the word null by the template.
     */
    private fun formatKeyValue(highlightString: String, normalString: String?): SpannableString {
        val spanText = SpannableString("$highlightString $normalString")
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            0, highlightString.length, 0
        )
        return spanText
    }

    /**
     * The class is inner so clicks can reach the adapter's listener and list. btnPlaceOffer gets a
     * listener here but bind never changes its visibility.
     */
    inner class StoneVH(itemView: RecyclerItemBuyOrderStoneBinding) :
        RecyclerView.ViewHolder(itemView.root), View.OnClickListener {
        init {
            itemView.root.setOnClickListener(this)
            itemView.btnBuy.setOnClickListener(this)
            itemView.btnReturn.setOnClickListener(this)
            itemView.btnPlaceOffer.setOnClickListener(this)
        }

        /**
         * adapterPosition is read at click time, so it reflects the row's current place. A click
         * on the row itself sends an empty action.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btnBuy -> listener.onAdapterItemClick(adapterPosition, stonesList[adapterPosition], "BUY_STONE")
                R.id.btnReturn -> listener.onAdapterItemClick(adapterPosition, stonesList[adapterPosition], "RETURN_STONE")
                R.id.btnPlaceOffer -> listener.onAdapterItemClick(adapterPosition, stonesList[adapterPosition], "PLACE_OFFER")
                else -> listener.onAdapterItemClick(adapterPosition, stonesList[adapterPosition], "")
            }

        }

    }

}
