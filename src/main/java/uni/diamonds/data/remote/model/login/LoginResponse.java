/*
 * Maps a login reply's JSON onto read-only String fields through Gson's @SerializedName keys. It
 * carries the same keys as Data except user_type, and adds notification and vendor/buyer keys.
 * Nothing is converted or checked here, so every value reaches callers exactly as text, or as null
 * when its key is absent.
 */
package uni.diamonds.data.remote.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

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
    @SerializedName("user_token")
    private String userToken;
    /**
     * Both notification values stay Strings. Callers that need a number or flag must parse them
     * and handle null.
     */
    @SerializedName("user_notification_alert")
    private String userNotificationAlert;
    @SerializedName("user_notification_icon")
    private String userNotificationIcon;
    /**
     * The field name does not match the key. Gson binds by the annotation string, so renaming the
     * field is harmless, but editing "user_is_vendor" would silently leave the field null.
     */
    @SerializedName("user_is_vendor")
    private String isUserVendor;
    @SerializedName("user_is_buyer")
    private String isUserBuyer;

    public String getUserNotificationIcon() {
        return userNotificationIcon;
    }

    public String getUserNotificationAlert() {
        return userNotificationAlert;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCanUserBuy() {
        return canUserBuy;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getIsUserBuyer() {
        return isUserBuyer;
    }

    public String getIsUserVendor() {
        return isUserVendor;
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
