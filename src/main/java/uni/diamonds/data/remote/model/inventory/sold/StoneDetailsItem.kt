/*
 * Describes one stone of a sold order, parsed from JSON by Gson and Parcelable so it can travel
 * between Android components. Its ten strings are written and read back in one fixed order, so
 * changing only one side would shift every later field.
 */
package uni.diamonds.data.remote.model.inventory.sold

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * oprodId has no SerializedName and is a var, so Gson matches it by its own name and callers may
 * reassign it after parsing.
 */
data class StoneDetailsItem(
    @SerializedName("diamond")
    val diamond: String,
    @SerializedName("basic_detail")
    val basicDetail: String,
    @SerializedName("total_cost")
    val totalCost: String,
    @SerializedName("additional_cost")
    val additionalCost: String,
    @SerializedName("lab_id")
    val labId: String,
    @SerializedName("carat_price")
    val caratPrice: String,
    @SerializedName("stone_status")
    val stoneStatus: String,
    @SerializedName("rapnet")
    val rapnet: String,
    @SerializedName("stoneId")
    val stoneId: String,
    var oprodId: String
) : Parcelable {
    /**
     * Reads ten strings in declaration order; toString() turns a null entry into the text "null",
     * so no field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them
        parcel.writeString(diamond)
        parcel.writeString(basicDetail)
        parcel.writeString(totalCost)
        parcel.writeString(additionalCost)
        parcel.writeString(labId)
        parcel.writeString(caratPrice)
        parcel.writeString(stoneStatus)
        parcel.writeString(rapnet)
        parcel.writeString(stoneId)
        parcel.writeString(oprodId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild single items and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoneDetailsItem> {
        override fun createFromParcel(parcel: Parcel): StoneDetailsItem {
            return StoneDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<StoneDetailsItem?> {
            return arrayOfNulls(size)
        }
    }

}
