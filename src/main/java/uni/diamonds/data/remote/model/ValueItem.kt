/*
 * Gson model pairing an optional value with an optional URL, both defaulting to null.
 */
package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

data class ValueItem(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("url")
    val url: String? = null
)
