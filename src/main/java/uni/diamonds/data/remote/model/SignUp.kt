package uni.diamonds.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Reply to a registration request. requestId and token identify the request in the e-mail
 * verification calls, which send them back under the same keys.
 */
data class SignUp(

	@field:SerializedName("requestId")
	val requestId: String? = null,

	@field:SerializedName("token")
	val token: String? = null

) : Parcelable {

	constructor(parcel: Parcel) : this(
		requestId = parcel.readString(),
		token = parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(requestId)
		parcel.writeString(token)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SignUp> {
		override fun createFromParcel(parcel: Parcel): SignUp {
			return SignUp(parcel)
		}

		override fun newArray(size: Int): Array<SignUp?> {
			return arrayOfNulls(size)
		}
	}
}
