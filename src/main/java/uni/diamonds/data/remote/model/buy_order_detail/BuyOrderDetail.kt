/*
 * Gson-mapped buy order detail that pairs the order's stones list with an optional order summary.
 */
package uni.diamonds.data.remote.model.buy_order_detail

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BuyOrderDetail(

	@field:SerializedName("stones")
	val stones: ArrayList<StonesItem>,

	@field:SerializedName("order_detail")
	val orderDetail: OrderDetail? = null,
)
