/*
 * Models one detail_info entry: a caption plus lab_value, dfl_value and origin_data lists, filled
 * by Gson and read through getters with no setters.
 */
package uni.diamonds.data.remote.model.pair_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uni.diamonds.data.remote.model.stone_detail.OriginData;

public class DetailInfoItem {
    @SerializedName("lab_value")
    private List<String> labValue;
    /**
     * Returns the stored list itself, so a caller that changes it changes this item; it is null
     * when origin_data was absent.
     */
    public List<OriginData> getOriginData() {
        return originData;
    }
    @SerializedName("dfl_value")
    private List<String> dflValue;


    public List<String> getLabValue() {
        return labValue;
    }

    public String getCaption() {
        return caption;
    }

    @SerializedName("caption")
    private String caption;
    @SerializedName("origin_data")
    private List<OriginData> originData;

    public List<String> getDflValue() {
        return dflValue;
    }
}
