/*
 * Renders the stones of one cart group as rows and reports row taps to a shared callback.
 * onCreateViewHolder inflates the row layout, CartVH looks up its views once, and onBindViewHolder
 * fills them from the CartItem at that position. Taps report mainPos, the position the parent list
 * gave this group, with the action "DEFAULT", so the callback learns the group, not the row, along
 * with the tapped item. The location strip is shown, hidden and realigned on every bind because
 * row views are reused.
 */
package uni.diamonds.ui.cart

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.cart.CartItem
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.SquaredImageView
import uni.diamonds.utils.Utility

/**
 * cartList is read by index on each bind and for the count; mainPos is fixed when the adapter is
 * built and is passed unchanged in every click.
 */
class CartChildAdapter(private val listener: GenericAdapterCallback<CartItem>, private val context: Context, val cartList: ArrayList<CartItem>, private val mainPos: Int) :
        RecyclerView.Adapter<CartChildAdapter.CartVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartVH {
        val view: View = LayoutInflater.from(context).inflate(R.layout.recycler_item_cart_stone, parent, false)
        return CartVH(view)
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    override fun onBindViewHolder(holder: CartVH, position: Int) {
        val cart = cartList[position]
        Utility.loadImage(context, cart.image, true, holder.ivStone)
        Utility.loadImage(context, cart.labLogo, false, holder.ivLab)
        holder.tvCaratPrice.text = context.getString(R.string.lbl_carat_price) + " " + cart.caratPrice
        holder.tvTotalPrice.text = cart.totalPrice
        holder.tvStoneId.text = cart.stoneId
        holder.tvThumbTag.text = cart.thumbTag
        holder.tvRapPercentage.text = cart.rapnetPercentage
        // When the application reports dark mode, the lab logo is painted black with SRC_IN, which
        // keeps the logo's shape from its alpha and replaces its colors.
        if ((context.applicationContext as DFLApp).isDarkModeOn()) {
            println("Dark Mode ON")
            holder.ivLab.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_IN)
        }
        holder.tvCaratPrice.text = context.getString(R.string.lbl_carat_price) + " " + cart.caratPrice
        holder.tvTotalPrice.text = cart.totalPrice
        holder.tvStoneId.text = cart.stoneId
        holder.tvThumbTag.text = cart.thumbTag
        holder.tvRapPercentage.text = cart.rapnetPercentage

        // Passes mainPos rather than position, so the receiver indexes the outer group list; the
        // tapped item itself goes as data.
        holder.itemView.setOnClickListener {
            listener.onAdapterItemClick(mainPos, cart, "DEFAULT")
        }

        // The strip appears if either the location or the delivery estimate is non-empty; each
        // branch sets both VISIBLE and GONE because a reused holder keeps whatever the previous
        // item left.
        if (!cart.location.isNullOrEmpty() || !cart.deliveryEstimation.isNullOrEmpty()) {
            holder.relLocation.visibility = View.VISIBLE
            if (!cart.location.isNullOrEmpty()) {
                holder.tvLocation.text = cart.location
                holder.tvLocation.visibility = View.VISIBLE
            } else {
                holder.tvLocation.visibility = View.GONE
            }

            if (!cart.deliveryEstimation.isNullOrEmpty()) {
                holder.tvDeliveryDays.text = cart.deliveryEstimation
                holder.tvDeliveryDays.visibility = View.VISIBLE
                val params = (holder.tvDeliveryDays.layoutParams as RelativeLayout.LayoutParams)
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT
                // With no location shown, the estimate moves to the start edge; otherwise it sits
                // at the end, opposite the location. Passing 0 as the subject removes the opposite
                // rule so the two never both apply. Example: location null and estimate "3 days"
                // gives a start-aligned "3 days".
                if (holder.tvLocation.visibility == View.GONE) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                // Reassigning layoutParams makes the view request a new layout with the changed
                // rules.
                holder.tvDeliveryDays.layoutParams = params

            } else {
                holder.tvDeliveryDays.visibility = View.GONE
            }


        } else {
            holder.relLocation.visibility = View.GONE
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binds only set text, images and
     * visibility.
     */
    class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivStone: SquaredImageView = itemView.findViewById(R.id.ivStone)
        val tvCaratPrice: TextView = itemView.findViewById(R.id.tvCaratPrice)
        val tvTotalPrice: TextView = itemView.findViewById(R.id.tvTotalPrice)
        val tvStoneId: TextView = itemView.findViewById(R.id.tvStoneId)
        val tvThumbTag: TextView = itemView.findViewById(R.id.tvThumbTag)
        val tvRapPercentage: TextView = itemView.findViewById(R.id.tvRapPercentage)

        val relLocation: RelativeLayout = itemView.findViewById(R.id.relLocation)
        val tvDeliveryDays: TextView = itemView.findViewById(R.id.tvDeliveryDays)
        val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
        val ivLab: ImageView = itemView.findViewById(R.id.ivLab)
    }

}
