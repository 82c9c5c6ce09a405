/*
 * Gson maps one page of a stone listing onto this class. Cart and favorite counts are ints that
 * stay 0 when their keys are absent. Paging values, permission flags, status and message stay
 * strings and are null when absent. The stones arrive as a nested list. The class implements
 * Serializable, so Java serialization of an instance also needs every Stone inside it to be
 * serializable.
 */
package uni.diamonds.data.remote.model.stone_listing.hybrid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import uni.diamonds.data.remote.model.stone_listing.Stone;

public class HybridStoneListingResponse implements Serializable {

    /**
     * The class has only the implicit no-arg constructor, so Gson runs these initializers, and a
     * missing count key leaves 0 rather than failing.
     */
    @SerializedName("cartItemCount")
    private int cartItemCount = 0;
    @SerializedName("favoriteItemCount")
    private int favoriteItemCount = 0;

    /**
     * Paging numbers come as strings, so callers must parse them; a missing key gives null, not 0.
     */
    @SerializedName("pageCount")
    private String pageCount;
    @SerializedName("canUserBuy")
    private String canUserBuy;
    @SerializedName("canUserMemo")
    private String canUserMemo;
    @SerializedName("recordCount")
    private String recordCount;
    @SerializedName("pageSize")
    private String pageSize;
    @SerializedName("page")
    private String page;
    @SerializedName("canUserBid")
    private String canUserBid;
    @SerializedName("status")
    private String status;

    /**
     * The outer list holds groups and each inner list holds Stone entries; either level may be
     * null if the JSON omits or nulls it.
     */
    @SerializedName("data")
    private List<List<Stone>> data;

    @SerializedName("msg")
    private String msg;

    public int getCartItemCount() {
        return cartItemCount;
    }

    public int getFavoriteItemCount() {
        return favoriteItemCount;
    }

    public String getMsg() {
        return msg;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getCanUserBuy() {
        return canUserBuy;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made through it alter this response.
     */
    public List<List<Stone>> getData() {
        return data;
    }

    public String getCanUserMemo() {
        return canUserMemo;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPage() {
        return page;
    }

    public String getCanUserBid() {
        return canUserBid;
    }

    public String getStatus() {
        return status;
    }


}
