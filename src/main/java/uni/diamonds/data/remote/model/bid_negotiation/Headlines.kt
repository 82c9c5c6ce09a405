/*
 * Gson maps a group of optional caption, tagline and label strings from JSON into this class,
 * keyed by their SerializedName values.
 */
package uni.diamonds.data.remote.model.bid_negotiation

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that text
 * null.
 */
data class Headlines(
    @SerializedName("withrapFeld2")
    val withrapFeld2: String? = null,
    @SerializedName("withrapFeld")
    val withrapFeld: String? = null,
    @SerializedName("negotiaition_for_diamond")
    val negotiaitionForDiamond: String? = null,
    @SerializedName("offer_group_caption")
    val offerGroupCaption: String? = null,
    @SerializedName("tagline")
    val tagline: String? = null,
    @SerializedName("negotiaition_for_diamond2")
    val negotiaitionForDiamond2: String? = null,
    @SerializedName("offer_group_caption2")
    val offerGroupCaption2: String? = null,
    @SerializedName("tagline2")
    val tagline2: String? = null
)
