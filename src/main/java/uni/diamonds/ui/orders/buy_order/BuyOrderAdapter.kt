/*
 * Shows buy orders as bordered cards in a RecyclerView, inflating each row through data binding
 * and filling its views through synthetic view lookups on the row's root. The list is shared with
 * the caller, so rows change only after the caller notifies the adapter. A row shows its date
 * header only when its date differs from the previous row's date. A tap on a card goes to the
 * callback with the row's position and order.
 */
package uni.diamonds.ui.orders.buy_order

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.recycler_item_buy_order.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.BuyOrder
import uni.diamonds.databinding.RecyclerItemBuyOrderBinding
import uni.diamonds.utils.GenericAdapterCallback

class BuyOrderAdapter(
    private val context: Context,
    private val buyOrders: MutableList<BuyOrder>,
    private val orderCallback: GenericAdapterCallback<BuyOrder>
) : RecyclerView.Adapter<BuyOrderAdapter.BuyOrderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyOrderAdapter.BuyOrderVH {
        val mRecyclerItemBidRequestBinding: RecyclerItemBuyOrderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.recycler_item_buy_order,
            parent,
            false
        )
        return BuyOrderVH(mRecyclerItemBidRequestBinding)
    }

    override fun getItemCount(): Int {
        return buyOrders.size
    }

    override fun onBindViewHolder(vh: BuyOrderAdapter.BuyOrderVH, position: Int) {
        val buyOrder = buyOrders[position]

        //border:-----
        val drawable = vh.itemView.clBuyOrder.background as GradientDrawable
        // Sets a 2-pixel grey stroke on the card background; the cast throws if the layout gives
        // clBuyOrder a background that is not a GradientDrawable.
        drawable.setStroke(2, ContextCompat.getColor(context, R.color.rounded_corner_grey))

        vh.itemView.tvOrderId.text = context.getString(R.string.lbl_order_id_colon) + buyOrder.orderDisplayId

        vh.itemView.tvOrderAmt.text = buyOrder.orderAmount
        vh.itemView.tvOrderSaleType.text = buyOrder.orderSaleType
        vh.itemView.tvProductCount.text = buyOrder.productCount
        vh.itemView.tvOrderDate.text = buyOrder.orderAddedOn

        // Show the date only on the first item of each date group
        if (position != 0) {
            // Views are recycled, so visibility is set on every branch. Dates are compared as
            // exact strings: with dates A, A, B, row 0 shows A, row 1 hides its date, and row 2
            // shows B.
            vh.itemView.tvOrderDate.visibility = if (buyOrders[position - 1].orderAddedOn.equals(
                    buyOrders[position].orderAddedOn
                )
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            vh.itemView.tvOrderDate.visibility = View.VISIBLE
        }
        vh.itemView.clBuyOrder.setOnClickListener {
            // The callback's action string is left empty, because a card has only one kind of tap.
            orderCallback.onAdapterItemClick(position , buyOrder , "")
        }
    }

    /**
     * The holder keeps only the binding's root view; rows are filled through itemView lookups, not
     * through the binding.
     */
    class BuyOrderVH(itemView: RecyclerItemBuyOrderBinding) : RecyclerView.ViewHolder(itemView.root)
}
