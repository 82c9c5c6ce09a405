/*
 * Gson model of a buy-order summary. Every field, including the product count and the amount, is a
 * nullable string, so the code reading it must parse any numbers.
 */
package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

data class BuyOrder(

	@field:SerializedName("order_added_on")
	val orderAddedOn: String? = null,

	@field:SerializedName("product_count")
	val productCount: String? = null,

	@field:SerializedName("order_amount")
	val orderAmount: String? = null,

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("order_sale_type")
	val orderSaleType: String? = null,

	@field:SerializedName("order_display_id")
	val orderDisplayId: String? = null
)
