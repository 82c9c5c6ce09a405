/*
 * Carries one entry of the compare_stones_permissions array: Gson reads it into six string fields,
 * which are exposed through getters only.
 */
package uni.diamonds.data.remote.model.pair_detail;

import com.google.gson.annotations.SerializedName;

public class CompareStonePermission {
    @SerializedName("item_id")
    private String item_id;
    @SerializedName("can_bid")
    private String can_bid;
    @SerializedName("can_buy")
    private String can_buy;
    /**
     * Flag and timing values such as can_bid and memoAllowedAfterSec stay as the raw JSON strings;
     * nothing in this class parses or checks them.
     */
    @SerializedName("memoAllowedAfterSec")
    private String memoAllowedAfterSec;
    @SerializedName("can_memo")
    private String can_memo;
    @SerializedName("bidAllowedAfterSec")
    private String bidAllowedAfterSec;

    public String getItem_id() {
        return item_id;
    }

    public String getCan_bid() {
        return can_bid;
    }

    public String getCan_buy() {
        return can_buy;
    }

    public String getMemoAllowedAfterSec() {
        return memoAllowedAfterSec;
    }

    public String getCan_memo() {
        return can_memo;
    }

    public String getBidAllowedAfterSec() {
        return bidAllowedAfterSec;
    }
}
