/*
 * Holds a basket's name, buy and memo flags, share id and type, and sort options. Gson maps it
 * through its JSON keys, and it can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same order.
 */
package uni.diamonds.data.remote.model.share_basket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import uni.diamonds.ui.listing.SortBy.SortItem

data class BasketForm(
    @SerializedName("basket_name")
    var basketName: String? = null,   // Nullable

    @SerializedName("can_user_buy")
    var canUserBuy:String? = null,

    @SerializedName("can_user_memo")
    var canUserMemo:String? = null,

    @SerializedName("proshalog_share_id")
    var proshalogShareId: String? = null,

    @SerializedName("proshalog_share_type")
    var proshalogShareType: String? = null,

    @SerializedName("sortingOptions")
    var sortingOptions: MutableList<SortItem>? = null
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null sortingOptions is
     * written by writeTypedList and comes back as null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(SortItem)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketName)
        parcel.writeString(canUserBuy)
        parcel.writeString(canUserMemo)
        parcel.writeString(proshalogShareId)
        parcel.writeString(proshalogShareType)
        parcel.writeTypedList(sortingOptions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion object becomes the static field that Android looks up when
     * rebuilding a BasketForm from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<BasketForm> {
        override fun createFromParcel(parcel: Parcel): BasketForm {
            return BasketForm(parcel)
        }

        override fun newArray(size: Int): Array<BasketForm?> {
            return arrayOfNulls(size)
        }
    }
}
