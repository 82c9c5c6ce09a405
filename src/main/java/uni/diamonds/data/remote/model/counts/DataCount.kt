package uni.diamonds.data.remote.model.counts

import com.google.gson.annotations.SerializedName

/**
 * Reply of the cart and favourite count calls.
 */
data class DataCount(
	@field:SerializedName("count")
	val count: Int = 0
)
