/*
 * Holds one offer record that Gson fills from JSON using the keys in the SerializedName
 * annotations, with every value kept as a string. Three predicates turn string flags into booleans
 * by comparing them with "1". The class is Parcelable, so it can be passed between Android
 * components. writeToParcel writes each field in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry point that rebuilds instances from a parcel.
 */
package uni.diamonds.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Values that look numeric, such as memo days and prices, stay strings and are
 * never parsed here.
 */
data class WaitingOffer(

	@field:SerializedName("offer_type")
	val offerType: String? = null,

	@field:SerializedName("offer_memo_days")
	val offerMemoDays: String? = null,

	@field:SerializedName("offer_memo_note")
	val offerMemoNote: String? = null,

	@field:SerializedName("offer_inspection_date")
	val offerInspectionDate: String? = null,

	@field:SerializedName("allowed_actions")
	val allowedActions: String? = null,

	@field:SerializedName("offer_no_price_label")
	val offerNoPriceLabel: String? = null,

	@field:SerializedName("offer_inspection_office")
	val offerInspectionOffice: String? = null,

	@field:SerializedName("offer_type_label")
	val offerTypeLabel: String? = null,

	@field:SerializedName("offer_inspection_time")
	val offerInspectionTime: String? = null,

	@field:SerializedName("offer_status")
	val offerStatus: String? = null,

	@field:SerializedName("offer_date")
	val offerDate: String? = null,

	@field:SerializedName("offer_price_display")
	val offerPriceDisplay: String? = null,

	@field:SerializedName("offer_under_negotiation")
	val offerUnderNegotiation: String? = null,

	@field:SerializedName("offer_pair_rapnet")
	val pairRapnet: String? = null,

	@field:SerializedName("offer_pair_carat_price")
	val pairCaratPrice: String? = null,

	@field:SerializedName("offer_pair_total_price")
	val pairTotalPrice: String? = null,

	@field:SerializedName("offerPrices")
	val offerPrices: List<OfferPricesItem?>? = null,

	@field:SerializedName("remainingTime")
	val remainingTime: String? = null,

	@field:SerializedName("offer_pair_type")
	val offerPairType: String? = null,

	@field:SerializedName("offer_id")
	val offerId: String? = null,

	@field:SerializedName("accept_msg")
	val offerAcceptMsg: String? = null

) : Parcelable {

	// Only the exact string "1" counts, so null, "0", " 1" or "true" all give false.
	fun isBidOffer(): Boolean {
		return this.offerType == "1"
	}

	// A missing flag (null) gives false instead of throwing.
	fun isOfferUnderNegotiation(): Boolean {
		return this.offerUnderNegotiation == "1"
	}

	// For example, allowedActions "1" gives true, while "2" or null gives false.
	fun isActionAllowed(): Boolean {
		return this.allowedActions == "1"
	}

	// Reads the fields in the same order writeToParcel writes them
	constructor(parcel: Parcel) : this(
		offerType = parcel.readString(),
		offerPairType = parcel.readString(),
		offerId = parcel.readString(),
		offerPrices = parcel.readArrayList(OfferPricesItem::class.java.classLoader) as List<OfferPricesItem?>?,
		offerInspectionDate = parcel.readString(),
		allowedActions = parcel.readString(),
		offerNoPriceLabel = parcel.readString(),
		offerInspectionOffice = parcel.readString(),
		offerTypeLabel = parcel.readString(),
		offerInspectionTime = parcel.readString(),
		offerStatus = parcel.readString(),
		offerDate = parcel.readString(),
		offerPriceDisplay = parcel.readString(),
		offerUnderNegotiation = parcel.readString(),
		pairRapnet = parcel.readString(),
		pairCaratPrice = parcel.readString(),
		pairTotalPrice = parcel.readString(),

		remainingTime = parcel.readString(),
		offerMemoDays = parcel.readString(),
		offerMemoNote = parcel.readString(),
		offerAcceptMsg = parcel.readString()
	) {
	}

	// Parcel reads are positional, so this order is a contract with the Parcel constructor. It
	// differs from the declaration order. Adding, removing or swapping a line on only one side
	// shifts every later value into the wrong property.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Parcel.writeString accepts null, and readString returns null for it, so absent fields
		// survive the round trip.
		parcel.writeString(offerType)
		parcel.writeString(offerPairType)
		parcel.writeString(offerId)
		// Each price goes as a Serializable; a null list stays null.
		parcel.writeList(offerPrices)
		parcel.writeString(offerInspectionDate)
		parcel.writeString(allowedActions)
		parcel.writeString(offerNoPriceLabel)
		parcel.writeString(offerInspectionOffice)
		parcel.writeString(offerTypeLabel)
		parcel.writeString(offerInspectionTime)
		parcel.writeString(offerStatus)
		parcel.writeString(offerDate)
		parcel.writeString(offerPriceDisplay)
		parcel.writeString(offerUnderNegotiation)
		parcel.writeString(pairRapnet)
		parcel.writeString(pairCaratPrice)
		parcel.writeString(pairTotalPrice)

		parcel.writeString(remainingTime)
		parcel.writeString(offerMemoDays)
		parcel.writeString(offerMemoNote)
		parcel.writeString(offerAcceptMsg)
	}

	// Returning 0 declares that the parcel carries no file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// The framework needs a static field named CREATOR, which this named companion object
	// provides.
	companion object CREATOR : Parcelable.Creator<WaitingOffer> {
		override fun createFromParcel(parcel: Parcel): WaitingOffer {
			return WaitingOffer(parcel)
		}

		/**
		 * The slots start as null for the caller to fill.
		 */
		override fun newArray(size: Int): Array<WaitingOffer?> {
			return arrayOfNulls(size)
		}
	}
}
