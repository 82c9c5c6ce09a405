/*
 * Holds one notification record read from JSON by Gson under the snake_case keys in the
 * annotations, and lets it pass between Android components as a Parcelable. Writing and reading
 * form a pair: writeToParcel emits six strings and then the parameters object, and the Parcel
 * constructor reads them back in that same order.
 */
package uni.diamonds.data.remote.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notifications(
        @SerializedName("unotification_id")
        val unotificationId: String? = null,
        @SerializedName("unotification_desc")
        val unotificationDesc: String? = null,
        @SerializedName("unotification_seen")
        var unotificationSeen: String?,
        @SerializedName("unotification_type")
        val unotificationType: String? = null,
        @SerializedName("unotification_date")
        val unotificationDate: String? = null,
        @SerializedName("unotification_title")
        val unotificationTitle: String? = null,
        @SerializedName("receiver_name")
        val receiverName: String? = null,
        @SerializedName("sender_name")
        val senderName: String? = null,
        @SerializedName("unotification_parameters")
        val unotificationParameters: NotificationParameters?,
        var isChecked: Boolean = false
) : Parcelable {
    // Receiver and sender names are not parcelled
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            null,
            null,
            parcel.readParcelable(NotificationParameters::class.java.classLoader)
    )

    /**
     * The write order must match the Parcel constructor's reads exactly. isChecked is not written,
     * so a rebuilt copy always has isChecked false, while unotificationSeen keeps its current
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unotificationId)
        parcel.writeString(unotificationDesc)
        parcel.writeString(unotificationSeen)
        parcel.writeString(unotificationType)
        parcel.writeString(unotificationDate)
        parcel.writeString(unotificationTitle)
        // Written last because the constructor reads the parameters after the six strings; a null
        // value here is read back as null.
        parcel.writeParcelable(unotificationParameters, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR name to rebuild instances; newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            return Notifications(parcel)
        }

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }


}
