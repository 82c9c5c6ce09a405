/*
 * A Gson model for one inclusion row that holds a caption and two values, value1 and value2. It
 * has getters only, with no setters and no Parcel support.
 */
package uni.diamonds.data.remote.model.stone_detail;

import com.google.gson.annotations.SerializedName;

public class InclusionItem {


    public String getValue2() {
        return value2;
    }

    @SerializedName("value2")
    private String value2;

    public String getValue1() {
        return value1;
    }

    @SerializedName("value1")
    private String value1;

    public String getCaption() {
        return caption;
    }

    @SerializedName("caption")
    private String caption;
}
