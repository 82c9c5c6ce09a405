/*
 * Counts of stones by state, mapped from JSON by Gson as nullable strings that stay null when a
 * key is absent.
 */
package uni.diamonds.data.remote.model.inventory

import com.google.gson.annotations.SerializedName

data class StoneCount(
    @SerializedName("all")
    val all: String? = null,
    @SerializedName("sold")
    val sold: String? = null,
    @SerializedName("online")
    val online: String? = null,
    @SerializedName("waiting")
    val waiting: String? = null,
)
