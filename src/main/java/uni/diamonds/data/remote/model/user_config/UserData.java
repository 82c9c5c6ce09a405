/*
 * Gson fills this class with the user's profile, company contact details and role flags, all kept
 * as raw strings. Most values are read-only after parsing. Only the broker-admin flag and the
 * default sort can be changed through setters. isKycApproved is the one accessor that turns a flag
 * into a boolean instead of returning the raw string.
 */
package uni.diamonds.data.remote.model.user_config;

import com.google.gson.annotations.SerializedName;

public class UserData {
    /**
     * Role and approval flags are strings, not booleans; isKycApproved shows the convention of "1"
     * meaning yes.
     */
    @SerializedName("user_is_broker_admin")
    private String userIsBrokerAdmin;
    @SerializedName("user_default_sort_by")
    private String userDefaultSortBy;
    /**
     * The field name reorders the JSON key user_is_broker, and getIsUserBroker follows the field
     * name.
     */
    @SerializedName("user_is_broker")
    private String isUserBroker;
    @SerializedName("user_notification_icon")
    private String userNotificationIcon;
    @SerializedName("user_notification_alert")
    private String userNotificationAlert;
    @SerializedName("is_kyc_approved")
    private String isKycApproved;
    @SerializedName("kyc_url")
    private String kycURL;
    @SerializedName("user_updated_on")
    private String userUpdatedOn;
    @SerializedName("company_phone")
    private String companyPhone;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("user_is_buyer")
    private String isUserBuyer;
    @SerializedName("user_is_vendor")
    private String isUserVendor;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_email")
    private String companyEmail;

    public String getUserIsBrokerAdmin() {
        return userIsBrokerAdmin;
    }

    /**
     * This setter and setUserDefaultSortBy are the only two that can change a value after parsing.
     */
    public void setUserIsBrokerAdmin(String userIsBrokerAdmin) {
        this.userIsBrokerAdmin = userIsBrokerAdmin;
    }

    public String getUserDefaultSortBy() {
        return userDefaultSortBy;
    }

    public void setUserDefaultSortBy(String userDefaultSortBy) {
        this.userDefaultSortBy = userDefaultSortBy;
    }

    public String getIsUserBroker() {
        return isUserBroker;
    }

    public String getUserNotificationIcon() {
        return userNotificationIcon;
    }

    public String getUserNotificationAlert() {
        return userNotificationAlert;
    }

    /**
     * Returns true only when the string is "1", so "0", "true" and "" all give false. The call is
     * made on the field itself, so is_kyc_approved must be present in the JSON; if it is absent,
     * the field is null and the call throws NullPointerException.
     */
    public boolean isKycApproved() {
        return isKycApproved.equalsIgnoreCase("1");
    }

    public String getKycURL() {
        return kycURL;
    }

    public String getUserUpdatedOn() {
        return userUpdatedOn;
    }

    public String getCompanyPhone() {
        return companyPhone;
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

    public String getUserId() {
        return userId;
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
}
