/*
 * Gson model of one key/value parameter. The value maps to an Object so any JSON shape fits, and
 * is_string is returned as raw text.
 */
package uni.diamonds.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class VoiceCommandParam {

    @SerializedName("is_string")
    private String is_string;

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private Object values;

    private String stringValue;

    public String getIs_string() {
        return is_string;
    }

    public String getKey() {
        return key;
    }

    public Object getValues() {
        return values;
    }
}
