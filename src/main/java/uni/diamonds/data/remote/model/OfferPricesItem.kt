package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One offered price of a waiting offer (one per stone of a pair). Serializable so that WaitingOffer
 * can write the list to its Parcel.
 */
data class OfferPricesItem(

	@field:SerializedName("offer_rapnet")
	val offerRapnet: String? = null,

	@field:SerializedName("offer_carat_price")
	val offerCaratPrice: String? = null,

	@field:SerializedName("offer_total_price")
	val offerTotalPrice: String? = null
) : Serializable
