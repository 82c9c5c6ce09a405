package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One stone of a bid or memo request (a pair request has two). Fields default to null, so Gson
 * leaves absent JSON keys as null, except the ones the detail screens test with isNotEmpty(),
 * which default to "".
 */
data class BidRequestDetail(

	@field:SerializedName("offer_id")
	val offerID: String = "",

	@field:SerializedName("offer_status")
	val offerStatus: String = "",

	@field:SerializedName("offer_status_updated_by")
	val offerStatusUpdatedBy: String? = null,

	@field:SerializedName("offer_carat_price")
	val offerCaratPrice: String = "",

	@field:SerializedName("offer_total_price")
	val offerTotalPrice: String = "",

	@field:SerializedName("offer_rapnet_percentage")
	val offerRapnetPercentage: String = "",

	@field:SerializedName("offer_additional_charged")
	val offerAdditionalCharged: String = "",

	@field:SerializedName("offer_auto_reject_time")
	val offerAutoRejectTime: String? = null,

	@field:SerializedName("offer_added_on")
	val offerAddedOn: String? = null,

	@field:SerializedName("offer_inspection_date")
	val offerInspectionDate: String? = null,

	@field:SerializedName("offer_inspection_time")
	val offerInspectionTime: String? = null,

	@field:SerializedName("offer_inspection_location")
	val offerInspectionLocation: String? = null,

	@field:SerializedName("offer_pair_type")
	val offerPairType: String? = null,

	@field:SerializedName("offer_under_negotiation")
	val offerUnderNegotiation: String? = null,

	@field:SerializedName("allowed_actions")
	val allowedActions: String? = null,

	@field:SerializedName("discount")
	val discount: String? = null,

	@field:SerializedName("total_discount")
	val total_discount: String? = null,

	@field:SerializedName("offer_net_amount")
	val offer_net_amount: String? = null,

	@field:SerializedName("offer_total_with_additional_amount")
	val offer_total_with_additional_amount: String? = null,

	@field:SerializedName("stone_id")
	val stoneId: String = "",

	@field:SerializedName("product_lab_certificate_number")
	val productLabCertificateNumber: String = "",

	@field:SerializedName("stone_detail")
	val stoneDetail: String? = null,

	@field:SerializedName("media_url")
	val mediaUrl: String? = null,

	@field:SerializedName("lab_logo")
	val labLogo: String? = null,

	@field:SerializedName("prodprice_ask_carat_price")
	val prodpriceAskCaratPrice: String? = null,

	@field:SerializedName("prodprice_ask_total_price")
	val prodpriceAskTotalPrice: String? = null,

	@field:SerializedName("prodprice_ask_rapnet_percentage")
	val prodpriceAskRapnetPercentage: String? = null,

	@field:SerializedName("pair_id")
	val pairId: String? = null,

	@field:SerializedName("tscat_id")
	val tscatId: String? = null,

	@field:SerializedName("ownership_id")
	val ownershipId: String? = null
) {
	// True only for the exact string "1", like WaitingOffer.isOfferUnderNegotiation.
	val isUnderNegotiation: Boolean
		get() = offerUnderNegotiation == "1"
}
