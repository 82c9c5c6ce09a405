/*
 * Gson maps an offer into this class with its prices as strings; the current* properties expose
 * them as Doubles that can be overridden and that default to the parsed server values.
 */
package uni.diamonds.data.remote.model.bid_negotiation

import com.google.gson.annotations.SerializedName

data class OfferDetails(
    @SerializedName("offer_id")
    val offerId: String,
    @SerializedName("is_display_rapnet")
    val displayRap: String? = null,
    @SerializedName("offer_group_caption")
    val stoneInfo: String? = null,
    @SerializedName("offer_carat_price")
    val offerCaratPrice: String,
    @SerializedName("offer_rapnet_percentage")
    val offerRapnetPercentage: String,
    @SerializedName("offer_total_price")
    val offerTotalPrice: String,
    @SerializedName("offer_base_price")
    val offerBasePrice:String,
    @SerializedName("carat_weight")
    val caratWeight : String,
    @SerializedName("hide_form")
    val hideForm : String? = null
) {
    /**
     * Both flags are true only for the exact string "1", so a missing key gives false.
     */
    fun displayRap() = displayRap == "1"
    fun hideCalc() = hideForm == "1"
    /**
     * Setting a value overrides the offer price, and setting null brings back the fallback; a
     * non-numeric offer string makes the getter throw NumberFormatException.
     */
    var currentCaratPrice : Double? = null
        get() = field ?: offerCaratPrice.toDouble()
    var currentRapnet : Double? = null
        get() = field ?: offerRapnetPercentage.toDouble()
    var currentTotalPrice : Double? = null
        get() = field ?: offerTotalPrice.toDouble()
}
