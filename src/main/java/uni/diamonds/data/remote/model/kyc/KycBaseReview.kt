/*
 * Holds a label, a caption and a list of caption/value items that Gson fills from JSON, and passes
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order: label, caption, then list. CREATOR rebuilds instances
 * through that constructor.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

class KycBaseReview(
    label: String? = null,
    caption: String? = null,
    list: ArrayList<CaptionValueItem>? = null
) : Parcelable {
    @SerializedName("label")
    var label : String? = label
    /**
     * With no annotation, Gson maps this from the JSON key that matches the field name.
     */
    var caption : String? = caption
    @SerializedName("list")
    var list : ArrayList<CaptionValueItem>? = list

    /**
     * Starts from the all-null primary constructor, then fills each field in the order
     * writeToParcel wrote it; a null list written by writeTypedList reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        caption = parcel.readString()
        list = parcel.createTypedArrayList(CaptionValueItem.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(caption)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycBaseReview> {
        override fun createFromParcel(parcel: Parcel): KycBaseReview {
            return KycBaseReview(parcel)
        }

        override fun newArray(size: Int): Array<KycBaseReview?> {
            return arrayOfNulls(size)
        }
    }
}
