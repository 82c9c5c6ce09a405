/*
 * Describes the JSON envelope of a share-basket reply as Gson reads it: the payload type is
 * supplied by callers as T, while paging details and the buy, bid and memo flags arrive beside it
 * as separate string fields.
 */
package uni.diamonds.data.remote.model.share_basket

import com.google.gson.annotations.SerializedName

/**
 * Every field except data is a nullable String defaulting to null, so counts such as pageCount,
 * page or bidAllowedAfterSec must be parsed by callers, and an absent key leaves its field null.
 */
data class ShareBasketResponse<T>(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("pageCount")
    val pageCount: String? = null,
    @SerializedName("canUserBuy")
    val canUserBuy: String? = null,
    @SerializedName("data")
    val data: T,
    @SerializedName("canUserMemo")
    val canUserMemo: String? = null,
    @SerializedName("recordCount")
    val recordCount: String? = null,
    @SerializedName("pageSize")
    val pageSize: String? = null,
    @SerializedName("page")
    val page: String? = null,
    @SerializedName("canUserBid")
    val canUserBid: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("bidAllowedAfterSec")
    val bidAllowedAfterSec: String? = null,
    @SerializedName("remaningBids")
    val remaningBids: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("bidAllowedAfter")
    val bidAllowedAfter: String? = null
)
