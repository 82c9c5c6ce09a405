/*
 * Holds the calculator's option lists, each read by Gson from the JSON key named in its annotation
 * into a list of KeyValueItem.
 */
package uni.calculator.data.remote.model.calculator

import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.search_data.KeyValueItem

/**
 * Shape, clarity, fluorescence, carat range and white colour default to null; cut, symmetry,
 * certificate and polish are non-null with no default.
 */
data class CalculatorData(
    @SerializedName("cut")
    val cut: List<KeyValueItem>,

    @SerializedName("shape")
    val shape: List<KeyValueItem>? = null,

    @SerializedName("clarity")
    val clarity: List<KeyValueItem>? = null,

    @SerializedName("symmetry")
    val symmetry: List<KeyValueItem>,

    @SerializedName("fluorescence")
    val fluorescence: List<KeyValueItem>? = null,

    @SerializedName("carat_range")
    val caratRange: List<KeyValueItem>? = null,

    @SerializedName("color_white")
    val colorWhite: List<KeyValueItem>? = null,

    @SerializedName("certificate")
    val certificate: List<KeyValueItem>,

    @SerializedName("polish")
    val polish: List<KeyValueItem>
)
