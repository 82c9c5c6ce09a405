/*
 * Carries the fields of a buy order form as Gson maps them from JSON. Every value, including
 * prices, percentages and counts, is an optional string, with no parsing or checking here.
 */
package uni.diamonds.data.remote.model.order

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case and camelCase, so each annotation must match the server key exactly; a key
 * absent from the JSON leaves its property null.
 */
data class BuyOrderForm(
        @SerializedName("payment_type")
        val paymentType: String? = null,
        @SerializedName("term_text")
        val termText: String? = null,
        @SerializedName("additional_cost_info_text")
        val additionalCostInfoText: String? = null,
        @SerializedName("rapPercent")
        val rapPercent: String? = null,
        @SerializedName("caratPrice")
        val caratPrice: String? = null,
        @SerializedName("totalPrice")
        val totalPrice: String? = null,
        @SerializedName("netAmount")
        val netAmount: String? = null,
        @SerializedName("payment_type_detail")
        val paymentTypeDetail: String? = null,
        @SerializedName("stoneCount")
        val stoneCount: String? = null,
        @SerializedName("additional")
        val additional: String? = null,
        @SerializedName("discount")
        val discount: String? = null,
        @SerializedName("oprod_id")
        val oprodId: String? = null,
        @SerializedName("oprod_order_id")
        val oprodOrderId: String? = null,
        @SerializedName("displayOrderId")
        val displayOrderId: String? = null
)
