/*
 * Models the bank-details step of a KYC request: six caption-value items for bank and branch data,
 * a list of country options, the request id and the step marker. Gson fills it from JSON using the
 * serialized names. Every field defaults to null, so an empty instance can be built in Kotlin. It
 * is Parcelable so it can be passed between Android components, and the Parcel constructor and
 * writeToParcel share one field order.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

data class KycBankDetails(
    @SerializedName("kycreq_bank_name") val kycreqBankName: CaptionValueItem? = null,
    @SerializedName("kycreq_branch_name") val kycreqBranchName: CaptionValueItem? = null,
    @SerializedName("kycreq_branch_no") val kycreqBranchNo: CaptionValueItem? = null,
    @SerializedName("kycreq_branch_address") val kycreqBranchAddress: CaptionValueItem? = null,
    @SerializedName("kycreq_branch_city") val kycreqBranchCity: CaptionValueItem? = null,
    @SerializedName("kycreq_branch_country") val kycreqBranchCountry: CaptionValueItem? = null,
    @SerializedName("kycreq_branch_country_array") val kycreqBranchCountryArray: ArrayList<KeyValueItem>? = null,
    @SerializedName("kycreq_id") val kycReqId: String? = null,
    @SerializedName("step") val step: String? = null
) : Parcelable {
    /**
     * The order here mirrors writeToParcel: six items, then the country list, then two strings.
     * Each readParcelable gets CaptionValueItem's loader so that the stored class name can be
     * resolved.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.createTypedArrayList(KeyValueItem.CREATOR),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(kycreqBankName, flags)
        parcel.writeParcelable(kycreqBranchName, flags)
        parcel.writeParcelable(kycreqBranchNo, flags)
        parcel.writeParcelable(kycreqBranchAddress, flags)
        parcel.writeParcelable(kycreqBranchCity, flags)
        parcel.writeParcelable(kycreqBranchCountry, flags)
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing country list stays null after a round trip.
        parcel.writeTypedList(kycreqBranchCountryArray)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycBankDetails> {
        override fun createFromParcel(parcel: Parcel): KycBankDetails {
            return KycBankDetails(parcel)
        }

        override fun newArray(size: Int): Array<KycBankDetails?> {
            return arrayOfNulls(size)
        }
    }
}
