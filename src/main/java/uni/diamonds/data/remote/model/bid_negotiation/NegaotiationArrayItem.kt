/*
 * Gson maps one negotiation message into this class; its sender flag arrives as text.
 */
package uni.diamonds.data.remote.model.bid_negotiation

import com.google.gson.annotations.SerializedName

data class NegaotiationArrayItem(
    @SerializedName("msg")
    val msg : String,
    @SerializedName("ismy_msg")
    val ismy_msg : String,
    @SerializedName("updatedAs")
    val updatedAs : String,
    @SerializedName("addedon")
    val addedon : String
) {
    /**
     * Only the exact string "1" marks the user's own message, and any other value reads as false.
     */
    val isMyMsg get() = ismy_msg == "1"
}
