package uni.diamonds.data.remote.model.stone_detail;

import com.google.gson.annotations.SerializedName;

/**
 * A media address (stone image, video or 360 view, or an uploaded profile picture). type is the
 * slider's layout code, set by the screens: 222 for a 360 view, 333 for a video, 111 or 0 for an
 * image.
 */
public class MediaURL {

    @SerializedName("url")
    private String url;

    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
