/*
 * Holds one KYC declaration step, filled by Gson from the JSON keys in the annotations and passed
 * between Android components as a Parcelable. The parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. The key "decleration" must keep that exact spelling to match the payload.
 */
data class KycDeclaration(
        @SerializedName("decleration") val decleration: CaptionValueItem? = null,
        @SerializedName("kycreq_is_declare") val kycIsDeclare: CaptionValueItem? = null,
        @SerializedName("signature_file") val signatureFile: CaptionValueItem? = null,
        @SerializedName("kycreq_printed_name") val kycreqPrintedName: CaptionValueItem? = null,
        @SerializedName("kycreq_title") val kycreqTitle: CaptionValueItem? = null,
        @SerializedName("kycreq_id") val kycReqId: String? = null,
        @SerializedName("step") val step: String? = null
) : Parcelable {
    /**
     * Reads five CaptionValueItem values, then two strings. Swapping any read here or any write
     * below assigns values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(CaptionValueItem::class.java.classLoader),
            parcel.readParcelable(CaptionValueItem::class.java.classLoader),
            parcel.readParcelable(CaptionValueItem::class.java.classLoader),
            parcel.readParcelable(CaptionValueItem::class.java.classLoader),
            parcel.readParcelable(CaptionValueItem::class.java.classLoader),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(decleration, flags)
        parcel.writeParcelable(kycIsDeclare, flags)
        parcel.writeParcelable(signatureFile, flags)
        parcel.writeParcelable(kycreqPrintedName, flags)
        parcel.writeParcelable(kycreqTitle, flags)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<KycDeclaration> {
        override fun createFromParcel(parcel: Parcel): KycDeclaration {
            return KycDeclaration(parcel)
        }

        override fun newArray(size: Int): Array<KycDeclaration?> {
            return arrayOfNulls(size)
        }
    }
}
