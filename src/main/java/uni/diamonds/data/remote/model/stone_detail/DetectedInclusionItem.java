package uni.diamonds.data.remote.model.stone_detail;

import com.google.gson.annotations.SerializedName;

/**
 * Detected inclusion row with a caption and five values; the first row is the table header. A key
 * missing from the response leaves its field null.
 */
public class DetectedInclusionItem {

    @SerializedName("caption")
    private String caption;

    @SerializedName("value1")
    private String value1;

    @SerializedName("value2")
    private String value2;

    @SerializedName("value3")
    private String value3;

    @SerializedName("value4")
    private String value4;

    @SerializedName("value5")
    private String value5;

    public String getCaption() {
        return caption;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }
}
