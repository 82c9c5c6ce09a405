/*
 * Holds texts for a broker form, such as its title and two placeholder strings, plus a list of
 * increase types, all read by Gson.
 */
package uni.diamonds.data.remote.model.stone_listing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrokerData implements Serializable {
    @SerializedName("broker_form_title")
    private String broker_form_title;

    @SerializedName("placeholder_proshalog_increase_value")
    private String placeholder_proshalog_increase_value;

    @SerializedName("placeholder_proshalog_increase_note")
    private String placeholder_proshalog_increase_note;

    /**
     * Null when the key is absent. Because the class is Serializable, Java serialization of an
     * instance succeeds only if every element of this list is serializable too.
     */
    @SerializedName("proshalog_increase_type")
    private List<ProshalogIncreaseType> proshalog_increase_type;

    public String getBroker_form_title() {
        return broker_form_title;
    }

    public String getPlaceholder_proshalog_increase_value() {
        return placeholder_proshalog_increase_value;
    }

    public String getPlaceholder_proshalog_increase_note() {
        return placeholder_proshalog_increase_note;
    }

    public List<ProshalogIncreaseType> getProshalog_increase_type() {
        return proshalog_increase_type;
    }
}
