/*
 * Holds inspection date, address, time and availability, all as Gson-mapped nullable strings; the
 * availability value is kept as text.
 */
package uni.diamonds.data.remote.model.inventory.sold

import com.google.gson.annotations.SerializedName

data class InspectionDetails(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("is_available")
    val isAvailable: String? = null,
)
