/*
 * Maps one detail row: a caption plus two string lists from dfl_value and lab_value. Gson fills
 * the fields by key, and the getters return those same list objects.
 */
package uni.diamonds.data.remote.model.compare_stone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailInfoItem {
    @SerializedName("caption")
    private String caption;
    @SerializedName("dfl_value")
    private List<String> dflValue;
    @SerializedName("lab_value")
    private List<String> labValue;

    public List<String> getLabValue() {
        return labValue;
    }

    public String getCaption() {
        return caption;
    }

    public List<String> getDflValue() {
        return dflValue;
    }
}
