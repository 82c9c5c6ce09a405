package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A shape of a search-request row (shapeName and its image shapeURL). The stone-share reply uses
 * the same shape: shapeURL is then the link to share and subject the message subject.
 */
data class ShapeDataItem(

	@field:SerializedName("shape_name")
	val shapeName: String? = null,

	@field:SerializedName("shape_url")
	val shapeURL: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null
)
