/*
 * Holds one shared stone as Gson reads it, with its certificate number, prices, timestamp and
 * linking ids all kept as text.
 */
package uni.diamonds.data.remote.model.share_stone

import com.google.gson.annotations.SerializedName

/**
 * Each property is a non-null String named exactly after its JSON key, so prices such as uni_price
 * and shared_price need parsing before any arithmetic.
 */
data class ShareStone(
    @SerializedName("stone_detail") val stone_detail: String,
    @SerializedName("url") val url: String,
    @SerializedName("product_lab_certificate_number") val product_lab_certificate_number: String,
    @SerializedName("proshalog_increase_note") val proshalog_increase_note: String,
    @SerializedName("uni_price") val uni_price: String,
    @SerializedName("shared_price") val shared_price: String,
    @SerializedName("proshalog_datetime") val proshalog_datetime: String,
    @SerializedName("tscat_id") val tscat_id: String,
    @SerializedName("ownership_id") val ownership_id: String,
    @SerializedName("pair_id") val pair_id: String,
)
