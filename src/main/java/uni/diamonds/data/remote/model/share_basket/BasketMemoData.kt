/*
 * Holds one basket memo record read from JSON through Gson's SerializedName keys. All eighteen
 * fields are nullable strings that default to null, so a key absent from the payload simply leaves
 * its field null.
 */
package uni.diamonds.data.remote.model.share_basket

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key is fixed by its SerializedName annotation, so renaming a Kotlin property leaves
 * the wire format unchanged. Prices, carat weights and percentages arrive as strings, so any
 * caller must parse them itself and handle null.
 */
data class BasketMemoData(
    @SerializedName("tscat_auction_setting")
    val tscatAuctionSetting: String? = null,

    @SerializedName("display_carat_price")
    val displayCaratPrice: String? = null,

    @SerializedName("product_lab_certificate_number")
    val productLabCertificateNumber: String? = null,

    @SerializedName("display_base_price")
    val displayBasePrice: String? = null,

    @SerializedName("memo_total_price")
    val memoTotalPrice: String? = null,

    @SerializedName("memo_carat_weight")
    val memoCaratWeight: String? = null,

    @SerializedName("memo_visible_rapnet_percentage")
    val memoVisibleRapnetPercentage: String? = null,

    @SerializedName("memo_ownership_id")
    val memoOwnershipId: String? = null,

    @SerializedName("tscat_id")
    val tscatId: String? = null,

    @SerializedName("display_total_price")
    val displayTotalPrice: String? = null,

    @SerializedName("stone_id")
    val stoneId: String? = null,

    @SerializedName("stone_detail")
    val stoneDetail: String? = null,

    @SerializedName("lab_pdf")
    val labPdf: String? = null,

    @SerializedName("display_rap_percentage")
    val displayRapPercentage: String? = null,

    @SerializedName("memo_carat_price")
    val memoCaratPrice: String? = null,

    @SerializedName("lab_logo")
    val labLogo: String? = null,

    @SerializedName("memo_rapnet_percentage")
    val memoRapnetPercentage: String? = null,

    @SerializedName("memo_base_price")
    val memoBasePrice: String? = null
)
