package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The option lists of the sign-up form (guest-user/register-form). Each list feeds one
 * RegistrationBottomFragment picker and is null when the reply omits it.
 */
data class RegistrationForm(

	@field:SerializedName("customer_type")
	val customerType: ArrayList<FormItem>? = null,

	@field:SerializedName("countries_list")
	val countriesList: ArrayList<FormItem>? = null,

	@field:SerializedName("company_type_list")
	val companyTypeList: ArrayList<FormItem>? = null,

	@field:SerializedName("business_type_list")
	val businessTypeList: ArrayList<FormItem>? = null
)
