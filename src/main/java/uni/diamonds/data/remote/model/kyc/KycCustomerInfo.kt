/*
 * Holds one KYC request's customer and company details, filled by Gson from the JSON keys in each
 * SerializedName and passed between Android components as a Parcelable. Every field is nullable,
 * so absent keys leave null. writeToParcel flattens the fields, and CREATOR rebuilds an instance
 * through the Parcel constructor. The two must handle the fields in the same order.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

data class KycCustomerInfo(
	@SerializedName("kycreq_entity_type_array")
	val kycreqEntityTypeArray: ArrayList<KeyValueItem>? = null,

	@SerializedName("kycreq_entity_type")
	val kycreqEntityType: CaptionValueItem? = null,

	@SerializedName("kycreq_company_email")
	val kycreqCompanyEmail: CaptionValueItem? = null,

	@SerializedName("kycreq_company_name")
	val kycreqCompanyName: CaptionValueItem? = null,

	@SerializedName("kycreq_company_address")
	val kycreqCompanyAddress: CaptionValueItem? = null,

	@SerializedName("kycreq_company_phone")
	val kycreqCompanyPhone: CaptionValueItem? = null,

	@SerializedName("kycreq_company_identification_id")
	val kycreqCompanyIdentificationId: CaptionValueItem? = null,

	@SerializedName("kycreq_country_code")
	val kycreqCountryCode: String? = null,

	@SerializedName("kycreq_country_code_array")
	val kycreqCountryCodeArray : ArrayList<String>? = null,

	@SerializedName("kycreq_trading_biz_tax_id_ein_required_countries")
	val kycreqTradingRequiredCountries : ArrayList<String>? = null,

	@SerializedName("kycreq_id")
	val kycReqId : String? = null,

	@SerializedName("step")
	val step : String? = null

) : Parcelable {
	/**
	 * Parcel values carry no names and are read by position, so this order must match
	 * writeToParcel exactly: the list, six CaptionValueItems, a string, two string lists and two
	 * strings. Moving one read shifts every later field. The CaptionValueItem class loader lets
	 * readParcelable find that type.
	 */
	constructor(parcel: Parcel) : this(
		parcel.createTypedArrayList(KeyValueItem.CREATOR),
		parcel.readParcelable(CaptionValueItem::class.java.classLoader),
		parcel.readParcelable(CaptionValueItem::class.java.classLoader),
		parcel.readParcelable(CaptionValueItem::class.java.classLoader),
		parcel.readParcelable(CaptionValueItem::class.java.classLoader),
		parcel.readParcelable(CaptionValueItem::class.java.classLoader),
		parcel.readParcelable(CaptionValueItem::class.java.classLoader),
		parcel.readString(),
		parcel.createStringArrayList(),
		parcel.createStringArrayList(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null list is written as a -1 count, and createTypedArrayList turns that back into
		// null. writeStringList and createStringArrayList pair up the same way.
		parcel.writeTypedList(kycreqEntityTypeArray)
		parcel.writeParcelable(kycreqEntityType, flags)
		parcel.writeParcelable(kycreqCompanyEmail, flags)
		parcel.writeParcelable(kycreqCompanyName, flags)
		parcel.writeParcelable(kycreqCompanyAddress, flags)
		parcel.writeParcelable(kycreqCompanyPhone, flags)
		parcel.writeParcelable(kycreqCompanyIdentificationId, flags)
		parcel.writeString(kycreqCountryCode)
		parcel.writeStringList(kycreqCountryCodeArray)
		parcel.writeStringList(kycreqTradingRequiredCountries)
		parcel.writeString(kycReqId)
		parcel.writeString(step)
	}

	/**
	 * Zero tells Android that no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KycCustomerInfo> {
		override fun createFromParcel(parcel: Parcel): KycCustomerInfo {
			return KycCustomerInfo(parcel)
		}

		/**
		 * Parcelable arrays need this to allocate a sized, all-null array that Android then fills
		 * one element at a time.
		 */
		override fun newArray(size: Int): Array<KycCustomerInfo?> {
			return arrayOfNulls(size)
		}
	}
}
