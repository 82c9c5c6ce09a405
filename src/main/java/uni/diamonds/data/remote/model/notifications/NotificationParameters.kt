/*
 * Holds the string parameters carried by a notification, mapped from JSON keys through
 * SerializedName, and makes them Parcelable so they can be passed between Android components.
 * writeToParcel writes the ten strings in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package uni.diamonds.data.remote.model.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Five ids (offerId, ownershipId, pairId, pair_group_id, tscat_id) default to an empty string
 * while the other five default to null, so callers may see either "" or null for a value that was
 * never set.
 */
data class NotificationParameters(

        @SerializedName("offer_id")
        val offerId: String? = "",
        @SerializedName("order_id")
        val orderId: String? = null,
        @SerializedName("offer_group")
        val offerGroup: String? = null,
        @SerializedName("offerPairType")
        val offerPairType: String? = null,
        @SerializedName("ownership_id")
        val ownershipId: String? = "",
        @SerializedName("pair_id")
        val pairId: String? = "",
        @SerializedName("pair_group_id")
        val pair_group_id: String? = "",
        @SerializedName("tscat_id")
        val tscat_id: String? = "",
        @SerializedName("fromInventory")
        val fromInventory: String? = null,
        @SerializedName("type")
        val type: String? = null
) : Parcelable {
    /**
     * readString returns exactly what was written, null included, so the defaults above never
     * apply here. The ten reads must stay in the same order as writeToParcel.
     */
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
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value, null or empty, is written as it stands, so a round trip keeps the difference
        // between "" and null.
        parcel.writeString(offerId)
        parcel.writeString(orderId)
        parcel.writeString(offerGroup)
        parcel.writeString(offerPairType)
        parcel.writeString(ownershipId)
        parcel.writeString(pairId)
        parcel.writeString(pair_group_id)
        parcel.writeString(tscat_id)
        parcel.writeString(fromInventory)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationParameters> {
        override fun createFromParcel(parcel: Parcel): NotificationParameters {
            return NotificationParameters(parcel)
        }

        override fun newArray(size: Int): Array<NotificationParameters?> {
            // The array is sized as requested and every slot is null.
            return arrayOfNulls(size)
        }
    }
}
