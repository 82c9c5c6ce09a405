/*
 * Holds one cart entry that Gson builds from JSON, with each property bound to its key through
 * @SerializedName. Prices, carat and the stone grades arrive as nullable strings that default to
 * null, while ownershipId, productId, pairId and tscat_id are declared non-null with no default.
 * pairId, the last three keyed fields and isChecked are vars, so they can be changed after
 * parsing.
 */
package uni.diamonds.data.remote.model.cart

import com.google.gson.annotations.SerializedName

data class CartItem(
    @SerializedName("image") val image: String? = null,
    @SerializedName("thumbTag") val thumbTag: String? = null,
    @SerializedName("ownership_id") val ownershipId: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("pair_id")var pairId: String,
    @SerializedName("tscat_id")val tscat_id: String,
    @SerializedName("cut") val cut: String? = null,
    @SerializedName("shape") val shape: String? = null,
    @SerializedName("lab_logo") val labLogo: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("total_price") val totalPrice: String? = null,
    @SerializedName("stone_id") val stoneId: String? = null,
    @SerializedName("carat") val carat: String? = null,
    @SerializedName("rapnet_percentage") val rapnetPercentage: String? = null,
    @SerializedName("carat_price") val caratPrice: String? = null,
    @SerializedName("clarity") val clarity: String? = null,
    @SerializedName("symmetry") val symmetry: String? = null,
    @SerializedName("fluorescence") val fluorescence: String? = null,
    @SerializedName("polish") val polish: String? = null,
    @SerializedName("favorite_item_id")  var favorite_item_id: String? = null,
    @SerializedName("delivery_estimation")  var deliveryEstimation: String? = null,
    @SerializedName("location")  var location: String? = null,
    var isChecked: Boolean = false,
)
