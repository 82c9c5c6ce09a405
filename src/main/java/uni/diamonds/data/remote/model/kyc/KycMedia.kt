/*
 * Carries one KYC file entry (title, record and file ids, icon and extension) parsed from JSON by
 * Gson and passed across Parcel boundaries, with a local Uri kept alongside. writeToParcel and the
 * Parcel constructor pair up on five strings in a fixed order, and the Uri is left out of the
 * parcel.
 */
package uni.diamonds.data.remote.model.kyc

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycMedia(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("recordId")
    var recordId: String? = null,
    @SerializedName("file_id")
    var fileId: String? = null,
    @SerializedName("file_icon")
    var fileIcon: String? = null,
    @SerializedName("file_ext")
    var fileExt: String? = null,
    var fileUri: Uri? = null
) : Parcelable {
    // fileUri is not written to the parcel, so it is always restored as null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null
    ) {
    }

    /**
     * Writes the same five-string order that the Parcel constructor reads; changing one side alone
     * misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(recordId)
        parcel.writeString(fileId)
        parcel.writeString(fileIcon)
        parcel.writeString(fileExt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild KycMedia instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<KycMedia> {
        override fun createFromParcel(parcel: Parcel): KycMedia {
            return KycMedia(parcel)
        }

        override fun newArray(size: Int): Array<KycMedia?> {
            return arrayOfNulls(size)
        }
    }
}
