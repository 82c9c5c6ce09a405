/*
 * Wraps the profile_info and customer_info objects of an account reply; either is null when its
 * key is absent.
 */
package uni.diamonds.data.remote.model.my_acct;

import com.google.gson.annotations.SerializedName;

public class UserAccountData {
    @SerializedName("profile_info")
    private ProfileInfo profileInfo;


    @SerializedName("customer_info")
    private CustomerInfo customerInfo;


    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }


    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }
}
