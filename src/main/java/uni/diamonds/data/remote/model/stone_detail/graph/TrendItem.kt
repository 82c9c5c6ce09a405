/*
 * Holds one date/value point of a graph trend, filled by Gson from the JSON keys date and value.
 * It is Parcelable so it can travel in a Bundle or Intent.
 */
package uni.diamonds.data.remote.model.stone_detail.graph

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TrendItem() : Parcelable{
    @SerializedName("date")
    var date : String? = null
    @SerializedName("value")
    var value : String? = null

    /**
     * Fields are read in the same order writeToParcel writes them, and reordering either side
     * breaks the round trip.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(date)
        dest?.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendItem> {
        override fun createFromParcel(parcel: Parcel): TrendItem {
            return TrendItem(parcel)
        }

        override fun newArray(size: Int): Array<TrendItem?> {
            return arrayOfNulls(size)
        }
    }

}
