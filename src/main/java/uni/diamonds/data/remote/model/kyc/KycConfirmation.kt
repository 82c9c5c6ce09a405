/*
 * Holds the five string fields of a confirmation response (media, title, message, request id and
 * step), filled by Gson from the matching JSON keys and sent between Android components as a
 * Parcelable. All fields are nullable strings, so writeString and readString carry nulls through
 * unchanged.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycConfirmation(
    @SerializedName("media")
    val media: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("kycreq_id")
    val kycReqId: String? = null,
    @SerializedName("step")
    val step: String? = null

) : Parcelable {


    /**
     * Reads the five strings by position, in exactly the order writeToParcel writes them; adding
     * or reordering a field means changing both places, or values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(media)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycConfirmation> {
        override fun createFromParcel(parcel: Parcel): KycConfirmation {
            return KycConfirmation(parcel)
        }

        override fun newArray(size: Int): Array<KycConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
