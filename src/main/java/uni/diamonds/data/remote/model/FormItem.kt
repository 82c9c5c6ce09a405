package uni.diamonds.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One option of a picker list (registration form, invoice/shipping/document types): key is what
 * goes into the request (never null: the screens put it straight into their request maps), value
 * what the list shows. checkedPos is kept on the first item of a list by RegistrationFormAdapter,
 * -1 while nothing is chosen; it never comes from the server.
 */
data class FormItem(

	@field:SerializedName("key")
	var key: String = "",

	@field:SerializedName("value")
	var value: String? = null,

	var checkedPos: Int = -1

) : Parcelable {

	// Reads the fields in the same order writeToParcel writes them
	constructor(parcel: Parcel) : this(
		key = parcel.readString() ?: "",
		value = parcel.readString(),
		checkedPos = parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(key)
		parcel.writeString(value)
		parcel.writeInt(checkedPos)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FormItem> {
		override fun createFromParcel(parcel: Parcel): FormItem {
			return FormItem(parcel)
		}

		override fun newArray(size: Int): Array<FormItem?> {
			return arrayOfNulls(size)
		}
	}
}
