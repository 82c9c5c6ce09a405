/*
 * Holds one step of a KYC request: five caption/value entries, a list of key/value choices, the
 * request id and the step. Gson fills it from the JSON keys named in each annotation, and every
 * field defaults to null when its key is missing. As a Parcelable it can pass between Android
 * components. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: five CaptionValueItem parcelables, then a typed KeyValueItem list, then two strings.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

data class KycPep(
    @SerializedName("kycreq_is_pol_exposed")
    val kycreqIsPolExposed: CaptionValueItem? = null,

    @SerializedName("officer_info")
    val officerInfo: CaptionValueItem? = null,

    @SerializedName("extra_info")
    val extraInfo: CaptionValueItem? = null,

    @SerializedName("extra_info1")
    val extraInfo1: CaptionValueItem? = null,

    @SerializedName("politically_exposed_file")
    val politicallyExposedFile: CaptionValueItem? = null,

    @SerializedName("kycreq_is_pol_exposed_array")
    val kycreqIsPolExposedArray: ArrayList<KeyValueItem>? = null,

    @SerializedName("kycreq_id")
    val kycReqId: String? = null,

    @SerializedName("step")
    val step: String? = null
) : Parcelable {
    /**
     * Reads fields back in the same order writeToParcel wrote them. Reordering or adding a field
     * on only one side shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.createTypedArrayList(KeyValueItem.CREATOR),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(kycreqIsPolExposed, flags)
        parcel.writeParcelable(officerInfo, flags)
        parcel.writeParcelable(extraInfo, flags)
        parcel.writeParcelable(extraInfo1, flags)
        parcel.writeParcelable(politicallyExposedFile, flags)
        // A null list is written with a length of -1, and createTypedArrayList reads that back as
        // null, not as an empty list.
        parcel.writeTypedList(kycreqIsPolExposedArray)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the framework can find it and rebuild KycPep from a
     * Parcel. newArray returns an all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<KycPep> {
        override fun createFromParcel(parcel: Parcel): KycPep {
            return KycPep(parcel)
        }

        override fun newArray(size: Int): Array<KycPep?> {
            return arrayOfNulls(size)
        }
    }
}
