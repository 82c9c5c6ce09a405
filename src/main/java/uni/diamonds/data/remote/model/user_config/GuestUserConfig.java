/*
 * Gson-mapped holder for the single "signup_url" value, which is null when absent.
 */
package uni.diamonds.data.remote.model.user_config;

import com.google.gson.annotations.SerializedName;

public class GuestUserConfig {
    @SerializedName("signup_url")
    private String signupUrl;

    public String getSignupUrl() {
        return signupUrl;
    }
}
