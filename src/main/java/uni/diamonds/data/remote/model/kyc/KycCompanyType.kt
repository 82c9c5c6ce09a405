/*
 * Carries a company-type choice list of key/value items and the chosen type as a caption/value
 * item, read from JSON through the serialized names and passed as a Parcelable. writeToParcel
 * writes the list and then the single item. The Parcel constructor reads them back in that same
 * order and hands them to the primary constructor.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

data class KycCompanyType(
    @SerializedName("kycreq_company_type_array")
    val kycreqCompanyTypeArray: ArrayList<KeyValueItem>? = null,
    @SerializedName("kycreq_company_type")
    val kycreqCompanyType : CaptionValueItem? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(KeyValueItem.CREATOR),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(kycreqCompanyTypeArray)
        // Passes flags through so the nested item writes itself with the same flags.
        parcel.writeParcelable(kycreqCompanyType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycCompanyType> {
        override fun createFromParcel(parcel: Parcel): KycCompanyType {
            return KycCompanyType(parcel)
        }

        override fun newArray(size: Int): Array<KycCompanyType?> {
            return arrayOfNulls(size)
        }
    }
}
