/*
 * Holds a user's name, email, image and image-availability value as Strings mapped from the
 * profile_info JSON object.
 */
package uni.diamonds.data.remote.model.my_acct;

import com.google.gson.annotations.SerializedName;

public class ProfileInfo {

    @SerializedName("user_image")
    private String userImage;

    /**
     * The field and getter keep the key's snake_case spelling. The value stays text, not a
     * boolean.
     */
    @SerializedName("image_available")
    private String image_available;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_email")
    private String userEmail;

    public String getImage_available() {
        return image_available;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }
}
