/*
 * Gson model of one support contact, with a phone number and a region.
 */
package uni.diamonds.data.remote.model.support

import com.google.gson.annotations.SerializedName

data class ContactsItem(

	@field:SerializedName("phone")
	val phoneNo: String,

	@field:SerializedName("region")
	val region: String
)
