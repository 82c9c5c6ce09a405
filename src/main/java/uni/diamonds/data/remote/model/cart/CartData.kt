/*
 * Gson model of a cart response: items grouped in nested lists, price info, and a string item
 * count.
 */
package uni.diamonds.data.remote.model.cart

import com.google.gson.annotations.SerializedName

data class CartData(
    @SerializedName("cart_items")
    val cartList: ArrayList<ArrayList<CartItem>>,

    @SerializedName("cart_price_info")
    val cartPriceInfo: CartPriceInfo,

    @SerializedName("item_count")
    val itemCount: String

)
