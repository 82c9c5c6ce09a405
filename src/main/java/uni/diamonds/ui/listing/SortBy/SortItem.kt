/*
 * Holds one sort option whose id, value and default flag map to JSON keys through Gson names, plus
 * a local checked state and an order string. It is Parcelable so it can travel in Android bundles.
 * The secondary constructor must read fields in exactly the order writeToParcel writes them: id,
 * value, isDefault, checked byte, order.
 */
package uni.diamonds.ui.listing.SortBy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SortItem(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("is_default")
    var isDefault: String? = null,
    var isChecked : Boolean = false,
    var order : String? = ""
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(isDefault)
        // Stores the Boolean as one byte, 1 or 0. Reading treats any nonzero byte as true.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortItem> {
        override fun createFromParcel(parcel: Parcel): SortItem {
            return SortItem(parcel)
        }

        override fun newArray(size: Int): Array<SortItem?> {
            return arrayOfNulls(size)
        }
    }
}
