/*
 * Carries an order's date, id, sale type and total price as Gson-mapped nullable strings; the
 * price is not parsed into a number here.
 */
package uni.diamonds.data.remote.model.inventory.sold

import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("order_date")
    val orderDate: String? = null,
    @SerializedName("total_price")
    val totalPrice: String? = null,
    @SerializedName("sale_type")
    val saleType: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
)
