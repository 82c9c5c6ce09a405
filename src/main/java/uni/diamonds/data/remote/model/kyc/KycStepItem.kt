/*
 * Gson fills this name/id pair from one step's JSON object.
 */
package uni.diamonds.data.remote.model.kyc

import com.google.gson.annotations.SerializedName

data class KycStepItem (
    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: String
)
