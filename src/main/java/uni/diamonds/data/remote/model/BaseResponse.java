/*
 * Generic envelope that Gson fills from a JSON reply. It holds status and msg, a payload of type T
 * under data, paging fields kept as strings, and cart and favourite counters. Callers read the
 * payload through getData and may replace it with setData.
 */
package uni.diamonds.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    @SerializedName("last_updated_on")
    private String lastUpdatedOn;


    @SerializedName("page")
    private String page;

    public String getPage() {
        return page;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Paging values stay as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("pageCount")
    private String pageCount;

    @SerializedName("recordCount")
    private String recordCount;
    @SerializedName("pageSize")
    private String pageSize;

    /**
     * Initialised to 0, so a reply without this key leaves the count at zero.
     */
    @SerializedName("cartItemCount")
    private int cartItemCount=0;

    @SerializedName("favoriteItemCount")
    private int favoriteItemCount=0;

    public int getCartItemCount() {
        return cartItemCount;
    }

    public int getFavoriteItemCount() {
        return favoriteItemCount;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
