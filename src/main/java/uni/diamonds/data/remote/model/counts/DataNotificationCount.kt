package uni.diamonds.data.remote.model.counts

import com.google.gson.annotations.SerializedName

/**
 * Reply of the unread-notification count call; the count is kept as text, as DataManager does.
 */
data class DataNotificationCount(
	@field:SerializedName("count")
	val count: String? = null
)
