/*
 * Gson model of one offer on a stone. Every field is a nullable string read from a snake_case JSON
 * key. The null defaults let any key be absent, and prices, statuses and dates arrive as text that
 * readers must parse themselves.
 */
package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

data class BidRequest(

	@field:SerializedName("thumb_primary_tag")
	val thumbPrimaryTag: String? = null,

	@field:SerializedName("offer_under_negotiation")
	val offerUnderNegotiation: String? = null,

	@field:SerializedName("stone_id")
	val stoneId: String? = null,

	@field:SerializedName("offer_payment_type")
	val offerPaymentType: String? = null,

	@field:SerializedName("media_type")
	val mediaType: String? = null,

	@field:SerializedName("offer_total_price")
	val offerTotalPrice: String? = null,

	@field:SerializedName("offer_status")
	val offerStatus: String? = null,

	@field:SerializedName("media_url")
	val mediaUrl: String? = null,

	@field:SerializedName("offer_id")
	val offerId: String? = null,

	@field:SerializedName("offer_added_on")
	val offerAddedOn: String? = null,

	@field:SerializedName("offer_group")
	val offerGroup: String? = null
)
