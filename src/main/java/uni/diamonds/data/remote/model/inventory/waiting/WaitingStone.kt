/*
 * Holds one stone listing from the waiting inventory, as Gson reads it from JSON. It carries ids,
 * the lab certificate, asking prices, media links and online age, all as nullable strings that
 * default to empty. It implements Parcelable so an instance can be passed through Android Bundles.
 * writeToParcel writes all seventeen strings in declaration order, and the Parcel constructor
 * reads them back by position, so both lists must change together.
 */
package uni.diamonds.data.remote.model.inventory.waiting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "order_id" maps to suborder. type has no SerializedName, so Gson matches it by its
 * field name "type".
 */
data class WaitingStone(
    @SerializedName("tscat_id")
    var tscatId: String? = "",
    @SerializedName("ownershipId")
    var ownershipId: String? = "",
    @SerializedName("pairId")
    var pairId: String? = "",
    @SerializedName("order_id")
    var suborder: String? = "",
    @SerializedName("stone_id")
    val stoneId: String? = "",
    @SerializedName("product_lab_certificate_number")
    val productLabCertificateNumber: String? = "",
    @SerializedName("lab_pdf")
    val labPdf: String? = "",
    @SerializedName("prodprice_ask_carat_price")
    val prodpriceAskCaratPrice: String? = "",
    @SerializedName("prodprice_ask_total_price")
    val prodpriceAskTotalPrice: String? = "",
    @SerializedName("media_url")
    val mediaUrl: String? = "",
    @SerializedName("lab_logo")
    val labLogo: String? = "",
    @SerializedName("prodprice_ask_rapnet_percentage")
    val prodpriceAskRapnetPercentage: String? = "",
    @SerializedName("online_age")
    val onlineAge: String? = "",
    @SerializedName("online_since")
    val onlineSince: String? = "",
    @SerializedName("stone_detail")
    val stoneDetail: String? = "",
    @SerializedName("oprod_id")
    var oprodId: String? = "",

    var type: String? = ""
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Order must match the Parcel constructor exactly; a field added or moved in only one place
     * shifts every later value. Null strings survive the round trip because writeString and
     * readString both accept null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tscatId)
        parcel.writeString(ownershipId)
        parcel.writeString(pairId)
        parcel.writeString(suborder)
        parcel.writeString(stoneId)
        parcel.writeString(productLabCertificateNumber)
        parcel.writeString(labPdf)
        parcel.writeString(prodpriceAskCaratPrice)
        parcel.writeString(prodpriceAskTotalPrice)
        parcel.writeString(mediaUrl)
        parcel.writeString(labLogo)
        parcel.writeString(prodpriceAskRapnetPercentage)
        parcel.writeString(onlineAge)
        parcel.writeString(onlineSince)
        parcel.writeString(stoneDetail)
        parcel.writeString(oprodId)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<WaitingStone> {
        override fun createFromParcel(parcel: Parcel): WaitingStone {
            return WaitingStone(parcel)
        }

        /**
         * Returns an all-null array, which the Parcel code then fills with elements.
         */
        override fun newArray(size: Int): Array<WaitingStone?> {
            return arrayOfNulls(size)
        }
    }
}
