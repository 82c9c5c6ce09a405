/*
 * Holds one stone record that Gson maps from JSON. Each property is bound to a snake_case key
 * through @SerializedName, and the nested bid and memo objects are parsed into BidData and
 * MemoData. Every value, including the carat, sizes, prices and availability flags, stays a raw
 * String, so any parsing or comparison is left to the code that reads it. The class only carries
 * data and has no behaviour of its own.
 */
package uni.diamonds.data.remote.model.share_basket

import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.stone_detail.BidData
import uni.diamonds.data.remote.model.stone_detail.MemoData

data class ShareBasketData(

    @SerializedName("stone_rapnet_available")
    val stoneRapnetAvailable: String? = null,

    @SerializedName("pair_id")
    val pairId: String? = null,

    @SerializedName("cut")
    val cut: String? = null,

    @SerializedName("bid_data")
    val bidData: BidData? = null,

    @SerializedName("can_convert_to_buy")
    val canConvertToBuy: String? = null,

    @SerializedName("origin")
    val origin: String? = null,

    @SerializedName("prodprice_ask_carat_price")
    val prodpriceAskCaratPrice: String? = null,

    @SerializedName("rapnet_percentage")
    val rapnetPercentage: String? = null,

    @SerializedName("available_for_memo")
    val availableForMemo: String? = null,

    @SerializedName("colors")
    val colors: String? = null,

    @SerializedName("labattr_fluorescence_intensity")
    val labattrFluorescenceIntensity: String? = null,

    @SerializedName("delivery_estimation")
    val deliveryEstimation: String? = null,

    @SerializedName("tscat_id")
    val tscatId: String? = null,

    @SerializedName("stone_id")
    val stoneId: String? = null,

    @SerializedName("symmetry")
    val symmetry: String? = null,

    @SerializedName("offer_stamp")
    val offerStamp: String? = null,

    @SerializedName("product_id")
    val productId: String? = null,

    @SerializedName("memo_data")
    val memoData: MemoData,

    @SerializedName("stone_image")
    val stoneImage: String? = null,

    @SerializedName("table")
    val table: String? = null,

    @SerializedName("height")
    val height: String? = null,

    @SerializedName("ownership_id")
    val ownershipId: String? = null,

    @SerializedName("available_for_buy")
    val availableForBuy: String? = null,

    @SerializedName("shape")
    val shape: String? = null,

    @SerializedName("carat")
    val carat: String? = null,

    @SerializedName("length")
    val length: String? = null,

    @SerializedName("available_for_bid")
    val availableForBid: String? = null,

    @SerializedName("depth")
    val depth: String? = null,

    @SerializedName("clarity")
    val clarity: String? = null,

    @SerializedName("can_place_return_request")
    val canPlaceReturnRequest: String? = null,

    @SerializedName("product_locked_offer_id")
    val productLockedOfferId: String? = null,

    @SerializedName("width")
    val width: String? = null,

    @SerializedName("under_memo")
    val underMemo: String? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("prodprice_ask_total_price")
    val prodpriceAskTotalPrice: String? = null,

    @SerializedName("polish")
    val polish: String? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    @SerializedName("lab_logo")
    val labLogo: String? = null,

    @SerializedName("oprod_id")
    val oprodId: String? = null,

    @SerializedName("oprod_order_id")
    val oprodOrderId: String? = null,

    var isSelected: Boolean = false,
)
