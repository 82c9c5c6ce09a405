/*
 * Holds one document entry that Gson parses from the icon_url, afile_id and file_name keys, and
 * passes it between Android components as a Parcelable, where only those three strings travel.
 */
package uni.diamonds.data.remote.model.orderManagement.invoice

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DocumentItem(
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("afile_id")
    var afileId: String? = null,
    @SerializedName("file_name")
    var fileName: String? = null,
    var fileUri: Uri? = null
) : Parcelable {
    // fileUri is not written to the parcel, so it is not restored here
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes the strings in the same order the Parcel constructor reads them, so any new field
     * must go at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(afileId)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentItem> {
        override fun createFromParcel(parcel: Parcel): DocumentItem {
            return DocumentItem(parcel)
        }

        override fun newArray(size: Int): Array<DocumentItem?> {
            return arrayOfNulls(size)
        }
    }

}
