/*
 * Gson-mapped buy order summary whose fields are all nullable and default to null, so any key
 * missing from the JSON stays null.
 */
package uni.diamonds.data.remote.model.buy_order_detail

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderDetail(

	@field:SerializedName("order_added_on")
	val orderAddedOn: String? = null,

	@field:SerializedName("order_memo_days")
	val orderMemoDays: String? = null,

	@field:SerializedName("location_name")
	val locationName: String? = null,

	@field:SerializedName("oinspect_date")
	val oinspectDate: String? = null,

	@field:SerializedName("oinspect_time")
	val oinspectTime: String? = null,

	@field:SerializedName("order_net_amount")
	val orderNetAmount: String? = null,

	@field:SerializedName("discount")
	val discount: String? = null,

	@field:SerializedName("omemo_note")
	val omemoNote: String? = null,

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("order_sale_type")
	val orderSaleType: String? = null,

	@field:SerializedName("order_display_id")
	val orderDisplayId: String? = null,

	@field:SerializedName("return_stones_order_ids")
	val returnStoneOrderIds: ArrayList<String>? = null,
)
