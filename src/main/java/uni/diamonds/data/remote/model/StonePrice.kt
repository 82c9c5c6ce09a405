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
     */
    private var currentRapnet: Double? = null

    /**
     * Only the exact string "0" hides the value; null or any other text shows it.
     */
    fun hideRapnet(): Boolean = displayRapnet == "0"

    /**
     * Passing null clears the override, so the getter falls back to the server value.
     */
    fun setCurrentRapnet(value: Double?) {
        currentRapnet = value
    }

    fun getCurrentRapnet(): Double? =
        currentRapnet ?: prodpriceAskRapnetPercentage?.toDouble()

    private var currentCaratPrice: Double? = 0.0

    fun getCurrentCaratPrice(): Double? =
        currentCaratPrice ?: prodpriceAskCaratPrice?.toDouble()

    fun setCurrentCaratPrice(value: Double?) {
        currentCaratPrice = value
    }

    private var currentTotalPrice: Double? = null

    fun getCurrentTotalPrice(): Double? =
        currentTotalPrice ?: prodpriceAskTotalPrice?.toDouble()

    fun setCurrentTotalPrice(value: Double?) {
        currentTotalPrice = value
    }

    private var currentMinRapnet: Double? = null

    fun getCurrentMinRapnet(): Double? =
        currentMinRapnet ?: prodpriceMinRapnetPercentage?.toDouble()

    fun setCurrentMinRapnet(value: Double?) {
        currentMinRapnet = value
    }

    private var currentMinCaratPrice: Double? = null

    fun getCurrentMinCaratPrice(): Double? =
        currentMinCaratPrice ?: prodpriceMinCaratPrice?.toDouble()

    fun setCurrentMinCaratPrice(value: Double?) {
        currentMinCaratPrice = value
    }

    private var currentMinTotalPrice: Double? = null

    fun getCurrentMinTotalPrice(): Double? =
        currentMinTotalPrice ?: prodpriceMinTotalPrice?.toDouble()

    fun setCurrentMinTotalPrice(value: Double?) {
        currentMinTotalPrice = value
    }
}
