/*
 * Gson model of a labelled value with an optional list of ShapeDataItem entries. Unlike the other
 * fields, shapeData has no default.
 */
package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

data class ContentItem(

        @field:SerializedName("label")
        val label: String? = null,

        @field:SerializedName("shape_data")
        val shapeData: List<ShapeDataItem?>?,

        @field:SerializedName("value")
        val value: String? = null
)
