/*
 * Gson maps one stone line of a buy order from JSON, each key tied to a property by its
 * SerializedName. Prices, status and eligibility flags all arrive as nullable strings, so callers
 * must null-check and parse them before any arithmetic. The nested stone_data object reuses the
 * bid form's StoneDataItem type.
 */
package uni.diamonds.data.remote.model.buy_order_detail

import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.bid_form.StoneDataItem

/**
 * The last four properties default to null, so Kotlin code can build an item without passing them.
 */
data class StonesItem(
	@SerializedName("stone_id")
	val stoneId: String?,

	@SerializedName("certificate_number")
	val certNo: String?,

	@SerializedName("oprod_product_carat_price")
	val oprodProductCaratPrice: String?,

	@SerializedName("oprod_product_total_price")
	val oprodProductTotalPrice: String?,

	@SerializedName("oprod_product_additional_charged")
	val oprodProductAdditionalCharged: String?,

	@SerializedName("oprod_status")
	val oprodStatus: String?,

	@SerializedName("stone_detail")
	val stoneDetail: String?,

	@SerializedName("oprod_product_net_amount")
	val oprodProductNetAmount: String?,

	@SerializedName("oprod_product_rapnet_percentage")
	val oprodProductRapnetPercentage : String?,

	@SerializedName("stone_data")
	val stoneData: StoneDataItem?,

	@SerializedName("eligible_for_return")
	val eligibleForReturn: String? = null,

	@SerializedName("eligible_for_buy")
	val eligibleForBuy: String? = null,

	@SerializedName("oprod_id")
	val oprodId: String? = null,

	@SerializedName("oprod_order_id")
	val oprodOrderId: String? = null
)
