/*
 * One bid entry of a shared basket, filled from JSON by Gson through the @SerializedName keys.
 * Every value, including prices, percentages and carat weight, is kept as a nullable String.
 * Anything numeric must be parsed by the code that reads it.
 */
package uni.diamonds.data.remote.model.share_basket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also emits a no-argument constructor. Any key
 * missing from the JSON leaves its property null rather than failing the parse.
 */
data class BasketBidData(
    @SerializedName("tscat_auction_setting")
    val tscatAuctionSetting: String? = null,

    @SerializedName("bid_visible_rapnet_percentage")
    val bidVisibleRapnetPercentage: String? = null,

    @SerializedName("display_carat_price")
    val displayCaratPrice: String? = null,

    @SerializedName("product_lab_certificate_number")
    val productLabCertificateNumber: String? = null,

    @SerializedName("display_base_price")
    val displayBasePrice: String? = null,

    @SerializedName("bid_rapnet_percentage")
    val bidRapnetPercentage: String? = null,

    @SerializedName("bid_carat_weight")
    val bidCaratWeight: String? = null,

    @SerializedName("bid_ownership_id")
    val bidOwnershipId: String? = null,

    @SerializedName("tscat_id")
    val tscatId: String? = null,

    @SerializedName("display_total_price")
    val displayTotalPrice: String? = null,

    @SerializedName("stone_id")
    val stoneId: String? = null,

    @SerializedName("stone_detail")
    val stoneDetail: String? = null,

    @SerializedName("bid_base_price")
    val bidBasePrice: String? = null,

    @SerializedName("bid_total_price")
    val bidTotalPrice: String? = null,

    @SerializedName("lab_pdf")
    val labPdf: String? = null,

    @SerializedName("display_rap_percentage")
    val displayRapPercentage: String? = null,

    @SerializedName("lab_logo")
    val labLogo: String? = null,

    @SerializedName("bid_carat_price")
    val bidCaratPrice: String? = null
)
