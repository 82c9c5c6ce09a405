/*
 * Holds one KYC form entry that Gson builds from JSON as seven nullable strings, and lets it be
 * passed between Android components as a Parcelable. The secondary constructor and writeToParcel
 * must use the same field order, and the platform calls CREATOR to rebuild instances.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CaptionValueItemKyc(
    @SerializedName("key") var key: String?,
    @SerializedName("caption") var caption: String?,
    @SerializedName("value") var value: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("file_name") var fileName: String?,
    @get:JvmName("getIsRequired") @SerializedName("is_required") var isRequired: String?,
    @SerializedName("error_msg") var errorMsg: String?
) : Parcelable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy, and
     * writeToParcel never writes it. An instance rebuilt from a Parcel therefore starts with
     * false.
     */
    @get:JvmName("getIsDateValidated") @set:JvmName("setIsDateValidated")
    var isDateValidated = false

    // Function forms the KYC document screens call; the accessors above are renamed on the JVM so
    // these do not clash with them.
    fun isRequired(): String? = isRequired
    fun isDateValidated(): Boolean = isDateValidated
    fun setDateValidated(dateValidated: Boolean) { isDateValidated = dateValidated }

    /**
     * Reads the seven strings in the same order writeToParcel writes them. Moving a field in one
     * method but not the other shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.writeString(key)
        parcel.writeString(caption)
        parcel.writeString(value)
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeString(isRequired)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptionValueItemKyc> {
        override fun createFromParcel(parcel: Parcel): CaptionValueItemKyc {
            return CaptionValueItemKyc(parcel)
        }

        override fun newArray(size: Int): Array<CaptionValueItemKyc?> {
            return arrayOfNulls(size)
        }
    }
}
