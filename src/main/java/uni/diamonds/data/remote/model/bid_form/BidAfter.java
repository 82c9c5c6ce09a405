package uni.diamonds.data.remote.model.bid_form;

import com.google.gson.annotations.SerializedName;

/**
 * Reply data of a placed bid, buy or memo order: the two lines of text the success popup shows
 * under the server message.
 */
public class BidAfter {

    @SerializedName("description")
    private String description;

    @SerializedName("sub_title")
    private String subTitle;

    public String getDescription() {
        return description;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
