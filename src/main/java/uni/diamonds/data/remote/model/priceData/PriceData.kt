/*
 * Carries a price query result parsed by Gson, including AI estimate texts, a price range, carat
 * intervals and trend points, and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel are a pair that must read and write the thirteen values in exactly
 * the same order, and that order differs from the declaration order.
 */
package uni.diamonds.data.remote.model.priceData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import uni.calculator.data.remote.model.priceData.PriceRange
import uni.diamonds.data.remote.model.stone_detail.graph.TrendItem

class PriceData() : Parcelable {

    // 数据记录总数
    @SerializedName("recordCount")
    var recordCount: String? = ""

    // 筛选条件
    @SerializedName("criteria")
    var criteria: String? = null

    // 货币符号
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    // 结果提示
    @SerializedName("countmsg")
    var countmsg: String? = null

    // AI 预估价格名称
    @SerializedName("ai_price_lbl")
    var aiPriceLabel: String? = null

    // AI 预估价格内容
    @SerializedName("ai_price")
    var aiPrice: String? = null

    // AI 预估价格描述
    @SerializedName("ai_price_desc")
    var aiPriceDesc: String? = null

    // AI 预估价图标
    @SerializedName("ai_price_icon")
    var aiPriceIcon: String? = null

    // 链接到搜索结果文本
    @SerializedName("link_to_result_text")
    var link_to_result_text: String? = null

    // 价格范围
    @SerializedName("price_range")
    var priceRange: PriceRange? = null

    // 克拉区间
    @SerializedName("carat_intervals")
    var caratIntervals: ArrayList<String>? = null

    // 价格走势数组集
    @SerializedName("graph_data")
    var graphData: ArrayList<TrendItem>? = null

    // 价格走势标签
    @SerializedName("graph_label")
    var graphLabel: String? = null


    /**
     * Runs the no-argument constructor first, so the field initializers apply, and then overwrites
     * every field; recordCount's empty-string default is replaced even by a null read from the
     * parcel.
     */
    constructor(parcel: Parcel) : this() {
        criteria = parcel.readString()
        currencySymbol = parcel.readString()
        countmsg = parcel.readString()
        aiPriceLabel = parcel.readString()
        aiPrice = parcel.readString()
        aiPriceDesc = parcel.readString()
        aiPriceIcon = parcel.readString()
        // recordCount sits eighth, after aiPriceIcon, which matches its position in writeToParcel
        // rather than its declaration.
        recordCount = parcel.readString()
        link_to_result_text = parcel.readString()
        priceRange = parcel.readParcelable(PriceRange::class.java.classLoader)
        // readArrayList rebuilds the list that writeList stored and uses the given class loader
        // for element classes; the cast gives the result the declared element type.
        caratIntervals = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>?
        graphData = parcel.readArrayList(TrendItem::class.java.classLoader) as ArrayList<TrendItem>?
        graphLabel = parcel.readString()
    }


    /**
     * 序列化方法
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // With a null dest, every safe call is skipped and nothing is written.
        dest?.writeString(criteria)
        dest?.writeString(currencySymbol)
        dest?.writeString(countmsg)
        dest?.writeString(aiPriceLabel)
        dest?.writeString(aiPrice)
        dest?.writeString(aiPriceDesc)
        dest?.writeString(aiPriceIcon)
        dest?.writeString(recordCount)
        dest?.writeString(link_to_result_text)
        dest?.writeParcelable(priceRange, flags)
        dest?.writeList(caratIntervals)
        dest?.writeList(graphData)
        dest?.writeString(graphLabel)
    }

    /**
     * Zero declares no special objects, such as file descriptors, in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceData> {
        override fun createFromParcel(parcel: Parcel): PriceData {
            return PriceData(parcel)
        }

        override fun newArray(size: Int): Array<PriceData?> {
            return arrayOfNulls(size)
        }
    }
}
