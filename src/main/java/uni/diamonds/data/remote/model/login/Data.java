/*
 * Holds a signed-in user's account and company details as Gson fills them from JSON. Each private
 * String field is bound to the snake_case key in its @SerializedName, and the getters are the only
 * way to read the fields, since there are no setters.
 */
package uni.diamonds.data.remote.model.login;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The permission values are raw Strings, not booleans, so callers must compare the text
     * themselves. Any key missing from the JSON leaves its field null.
     */
    @SerializedName("can_user_bid")
    private String canUserBid;
    @SerializedName("can_user_buy")
    private String canUserBuy;
    @SerializedName("can_user_memo")
    private String canUserMemo;
    @SerializedName("company_email")
    private String companyEmail;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_phone")
    private String companyPhone;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("user_name")
    private String userName;
    /**
     * Gson sets this by reflection only when user_token is present in the JSON; otherwise
     * getUserToken returns null.
     */
    @SerializedName("user_token")
    private String userToken;
    @SerializedName("user_type")
    private String userType;

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCanUserBuy() {
        return canUserBuy;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCanUserMemo() {
        return canUserMemo;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCanUserBid() {
        return canUserBid;
    }

    public String getUserToken() {
        return userToken;
    }
}
