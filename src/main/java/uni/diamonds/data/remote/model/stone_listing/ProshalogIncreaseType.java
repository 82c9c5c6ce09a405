package uni.diamonds.data.remote.model.stone_listing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of how a broker raises shared prices: value is shown in the spinner, id is sent as
 * proshalog_increase_type. Serializable because BrokerData is.
 */
public class ProshalogIncreaseType implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("value")
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
