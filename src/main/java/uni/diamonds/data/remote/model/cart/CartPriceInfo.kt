/*
 * Holds cart-wide totals and averages that Gson parses from camelCase keys. Every field is a
 * nullable string defaulting to null, so numbers arrive as text.
 */
package uni.diamonds.data.remote.model.cart

import com.google.gson.annotations.SerializedName

data class CartPriceInfo(
    @SerializedName("totalStonePrice") val totalStonePrice: String? = null,
    @SerializedName("totalCarat") val totalCarat: String? = null,
    @SerializedName("totalRapnet") val totalRapnet: String? = null,
    @SerializedName("totalCaratPrice") val totalCaratPrice: String? = null,
    @SerializedName("avgCaratPrice") val avgCaratPrice: String? = null,
    @SerializedName("avgRapnet") val avgRapnet: String? = null
)
