/*
 * Groups one order's JSON: a list of stone rows, the order summary and inspection details, each
 * nullable so missing sections stay null.
 */
package uni.diamonds.data.remote.model.inventory.sold

import com.google.gson.annotations.SerializedName

data class OrderData(
    @SerializedName("stone_details")
    val stoneDetails: List<StoneDetailsItem>? = null,
    @SerializedName("order_details")
    val orderDetails: OrderDetails? = null,
    @SerializedName("inspection_details")
    val inspectionDetails: InspectionDetails? = null,
)
