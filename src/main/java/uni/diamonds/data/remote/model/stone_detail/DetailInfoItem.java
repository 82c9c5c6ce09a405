/*
 * A Gson model for one detail row: a caption with a dfl value and a lab value, plus a nested
 * OriginData read from origin_data. It has getters only, so its values come solely from parsing.
 */
package uni.diamonds.data.remote.model.stone_detail;

import com.google.gson.annotations.SerializedName;

public class DetailInfoItem {

    public OriginData getOriginData() {
        return originData;
    }

    @SerializedName("origin_data")
    private OriginData originData;

    @SerializedName("dfl_value")
    private String dflValue;
    @SerializedName("lab_value")
    private String labValue;
    @SerializedName("caption")
    private String caption;

    public String getDflValue() {
        return dflValue;
    }

    public String getLabValue() {
        return labValue;
    }

    public String getCaption() {
        return caption;
    }
}
