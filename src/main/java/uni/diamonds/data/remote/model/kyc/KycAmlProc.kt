/*
 * Carries the AML-procedures step of a KYC request: a list of key-value options, one caption-value
 * item, the request id and the step marker. Gson fills these from JSON, and the class is
 * Parcelable so it can be passed between Android components.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

data class KycAmlProc(
    @SerializedName("kycreq_aml_procedures_array") val kycreqAmlProceduresArray: ArrayList<KeyValueItem>? = null,
    @SerializedName("kycreq_aml_procedures") val kycreqAmlProcedures: CaptionValueItem? = null,
    @SerializedName("kycreq_id") val kycReqId: String? = null,
    @SerializedName("step") val step: String? = null
) : Parcelable {
    /**
     * Rebuilds the object by reading fields in exactly the order writeToParcel writes them. The
     * list uses the KeyValueItem creator, and the single item needs CaptionValueItem's class
     * loader because writeParcelable stores the class name.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(KeyValueItem.CREATOR),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(kycreqAmlProceduresArray)
        parcel.writeParcelable(kycreqAmlProcedures, flags)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycAmlProc> {
        override fun createFromParcel(parcel: Parcel): KycAmlProc {
            return KycAmlProc(parcel)
        }

        override fun newArray(size: Int): Array<KycAmlProc?> {
            return arrayOfNulls(size)
        }
    }
}
