package uni.calculator.data.remote.model.priceData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Lowest, average and highest price per carat of the calculator's matches: formatted for display,
 * and unformatted (plain numbers as text) for working out a total price.
 */
data class PriceRange(
    @SerializedName("carat_price_minval")
    var caratPriceMinval: String? = null,

    @SerializedName("carat_price_avgval")
    var caratPriceAvgval: String? = null,

    @SerializedName("carat_price_maxval")
    var caratPriceMaxval: String? = null,

    @SerializedName("unformatted_carat_price_minval")
    var unformattedCaratPriceMinval: String? = null,

    @SerializedName("unformatted_carat_price_avgval")
    var unformattedCaratPriceAvgval: String? = null,

    @SerializedName("unformatted_carat_price_maxval")
    var unformattedCaratPriceMaxval: String? = null
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caratPriceMinval)
        parcel.writeString(caratPriceAvgval)
        parcel.writeString(caratPriceMaxval)
        parcel.writeString(unformattedCaratPriceMinval)
        parcel.writeString(unformattedCaratPriceAvgval)
        parcel.writeString(unformattedCaratPriceMaxval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceRange> {
        override fun createFromParcel(parcel: Parcel): PriceRange {
            return PriceRange(parcel)
        }

        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
