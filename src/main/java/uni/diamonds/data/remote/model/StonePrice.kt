package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

data class StonePrice(
    @SerializedName("carat_weight")
    val caratWeight: String,
    @SerializedName("base_price")
    val basePrice: String,
    @SerializedName("prodprice_vendor_min_carat_price")
    val prodpriceMinCaratPrice: String? = null,
    @SerializedName("prodprice_vendor_ask_carat_price")
    val prodpriceAskCaratPrice: String? = null,
    @SerializedName("prodprice_vendor_ask_total_price")
    val prodpriceAskTotalPrice: String? = null,
    @SerializedName("prodprice_vendor_min_total_price")
    val prodpriceMinTotalPrice: String? = null,
    @SerializedName("display_rapnet")
    val displayRapnet: String? = null,
    @SerializedName("prodprice_vendor_min_rapnet_percentage")
    val prodpriceMinRapnetPercentage: String? = null,
    @SerializedName("prodprice_vendor_ask_rapnet_percentage")
    val prodpriceAskRapnetPercentage: String? = null
) {

    /**
     * Overrides sit outside the constructor, so equals, hashCode and toString ignore them, and
     * copy() starts without them.
     * Setting null clears the override, so the getter falls back to the server value.
     */
    var currentRapnet: Double? = null
        get() = field ?: prodpriceAskRapnetPercentage?.toDouble()

    /**
     * Only the exact string "0" hides the value; null or any other text shows it.
     */
    fun hideRapnet(): Boolean = displayRapnet == "0"

    // null like the other overrides: with 0.0 a copy() (the snapshot restored after a refused
    // update) showed a carat price of 0 instead of the server's
    var currentCaratPrice: Double? = null
        get() = field ?: prodpriceAskCaratPrice?.toDouble()

    var currentTotalPrice: Double? = null
        get() = field ?: prodpriceAskTotalPrice?.toDouble()

    var currentMinRapnet: Double? = null
        get() = field ?: prodpriceMinRapnetPercentage?.toDouble()

    var currentMinCaratPrice: Double? = null
        get() = field ?: prodpriceMinCaratPrice?.toDouble()

    var currentMinTotalPrice: Double? = null
        get() = field ?: prodpriceMinTotalPrice?.toDouble()
}
