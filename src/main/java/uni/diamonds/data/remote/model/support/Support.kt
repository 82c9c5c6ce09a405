/*
 * Gson model of support details: an optional email and a list of ContactsItem entries.
 */
package uni.diamonds.data.remote.model.support

import com.google.gson.annotations.SerializedName

data class Support(

	@field:SerializedName("support_email")
	val supportEmail: String? = null,

	@field:SerializedName("contacts")
	val contacts: List<ContactsItem>
)
