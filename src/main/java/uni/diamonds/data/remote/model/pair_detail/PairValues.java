package uni.diamonds.data.remote.model.pair_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of a pair or comparison table: a caption and one value per stone (index 0 is stone 1,
 * index 1 stone 2). A non-empty isHeading marks a heading row. A key missing from the response
 * leaves its field null.
 */
public class PairValues {

    @SerializedName("caption")
    private String caption;

    @SerializedName("value")
    private List<String> value;

    @SerializedName("is_heading")
    private String isHeading;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public List<String> getValue() {
        return value;
    }

    public String getIsHeading() {
        return isHeading;
    }
}
