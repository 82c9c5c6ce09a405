/*
 * Represents one page of a stone listing response: paging counters, a status and message, three
 * user permission flags and the stones themselves, all read by Gson.
 */
package uni.diamonds.data.remote.model.stone_listing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoneListingResponse {

    /**
     * Paging values are strings, so a caller must parse them; for example pageCount "3" with page
     * "1" has to be turned into numbers before deciding whether more pages remain.
     */
    @SerializedName("page")
    private String page;

    @SerializedName("pageSize")
    private String pageSize;

    @SerializedName("pageCount")
    private String pageCount;

    @SerializedName("recordCount")
    private String recordCount;

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("canUserBid")
    private String canUserBid;

    @SerializedName("canUserBuy")
    private String canUserBuy;

    @SerializedName("canUserMemo")
    private String canUserMemo;

    /**
     * Read from the data key; null if the key is missing, and each entry is built as a Stone.
     */
    @SerializedName("data")
    private List<Stone> stoneList;

    public String getPageCount() {
        return pageCount;
    }

    public String getCanUserBuy() {
        return canUserBuy;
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

    public List<Stone> getStoneList() {
        return stoneList;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
