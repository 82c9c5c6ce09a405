/*
 * Carries the list of KycBaseReview preview entries for a KYC request, together with the request
 * id and the step. Gson parses it from JSON, and it is parcelable so it can move between Android
 * components. writeToParcel and the Parcel constructor share one order: the typed preview list
 * first, then kycReqId, then step.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycReviewSubmission(
    @SerializedName("preview")
    val preview: ArrayList<KycBaseReview>? = null,

    @SerializedName("kycreq_id")
    val kycReqId: String? = null,

    @SerializedName("step")
    val step: String? = null
) : Parcelable {
    /**
     * Must mirror writeToParcel exactly. A null preview list is written as length -1 and is read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(KycBaseReview.CREATOR),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(preview)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycReviewSubmission> {
        override fun createFromParcel(parcel: Parcel): KycReviewSubmission {
            return KycReviewSubmission(parcel)
        }

        override fun newArray(size: Int): Array<KycReviewSubmission?> {
            return arrayOfNulls(size)
        }
    }
}
