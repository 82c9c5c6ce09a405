/*
 * Shows the cart as a list of groups, each group a nested list of CartItems drawn by
 * CartChildAdapter. Each bind sets the group's favorite box from its first item and builds a new
 * child adapter with the holder as its callback. Remove and favorite taps, and every child row
 * tap, all end at the one listener passed in, with the group position and an action string.
 */
package uni.diamonds.ui.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.cart.CartItem
import uni.diamonds.utils.GenericAdapterCallback

class CartParentAdapter(var listener: GenericAdapterCallback<CartItem>, private val context: Context, val cartList: ArrayList<ArrayList<CartItem>>) :
        RecyclerView.Adapter<CartParentAdapter.CartVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartVH {
        val view: View = LayoutInflater.from(context).inflate(R.layout.recycler_item_parent_cart, parent, false)
        return CartVH(view)
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    override fun onBindViewHolder(holder: CartVH, position: Int) {
        // Each group must hold at least one item, since its first item decides the checkbox:
        // favorite_item_id "1" checks it, anything else clears it.
        holder.btnCheckFav.setChecked(cartList[position][0].favorite_item_id == "1")
        holder.setChildAdapter(cartList[position])
    }

    inner class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, GenericAdapterCallback<CartItem> {
        private val rvCart: RecyclerView = itemView.findViewById(R.id.rvCart)
        private val removeLt: LinearLayout = itemView.findViewById(R.id.removeLt)
        val btnCheckFav: AppCompatCheckBox = itemView.findViewById(R.id.btnCheckFav)

        init {
            removeLt.setOnClickListener(this)
            btnCheckFav.setOnClickListener(this)
        }

        fun setChildAdapter(cartList: ArrayList<CartItem>) {
            // adapterPosition becomes the child's mainPos, so child taps report this group's
            // position.
            rvCart.adapter = CartChildAdapter(this, itemView.context, cartList, adapterPosition)
        }

        override fun onClick(v: View) {
            // Taps on a holder not bound to a position are dropped, since cartList cannot be
            // indexed with NO_POSITION.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when (v.id) {
                R.id.removeLt -> listener.onAdapterItemClick(adapterPosition, cartList[adapterPosition][0], "DELETE")
                R.id.btnCheckFav -> listener.onAdapterItemClick(adapterPosition, cartList[adapterPosition][0], "FAV")

            }
        }

        /**
         * Child taps pass through unchanged: the position is already the group's, and the action
         * is the child's "DEFAULT".
         */
        override fun onAdapterItemClick(position: Int, data: CartItem, action: String) {
            listener.onAdapterItemClick(position, data, action)
        }
    }

}
