/*
 * Gson reads three permission flags as strings from can_user_buy, can_user_memo and can_user_bid.
 * Callers must interpret the values themselves, and an absent key gives null.
 */
package uni.diamonds.data.remote.model.user_config;

import com.google.gson.annotations.SerializedName;

public class UserPermissions {
    @SerializedName("can_user_buy")
    private String canUserBuy;
    @SerializedName("can_user_memo")
    private String canUserMemo;
    @SerializedName("can_user_bid")
    private String canUserBid;

    public String getCanUserBuy() {
        return canUserBuy;
    }

    public String getCanUserMemo() {
        return canUserMemo;
    }

    public String getCanUserBid() {
        return canUserBid;
    }
}
