/*
 * Gson maps a bid negotiation JSON response into this class: the offer details, the message thread
 * and the acceptance message.
 */
package uni.diamonds.data.remote.model.bid_negotiation

import com.google.gson.annotations.SerializedName

data class BidNegotiation(
    @SerializedName("offerDetails")
    val offerDetails: List<OfferDetails>,
    @SerializedName("negotiationMsgs")
    val negaotiationArray : List<NegaotiationArrayItem>,
    @SerializedName("accept_msg")
    val acceptMsg : String
)
