/*
 * Gson-mapped theme setting entry that reads each property from the JSON key shown, with every
 * property nullable.
 */
package uni.diamonds.data.remote.model.broker_setting

import com.google.gson.annotations.SerializedName

class ThemeSettingItem {

    @SerializedName("caption")
    var caption: String? = null
        private set

    @SerializedName("field_name")
    var fieldName: String? = null
        private set

    @SerializedName("record_id")
    var record_id: String? = null
        private set

    /**
     * Unlike the other properties, value has a public setter, so code can change it after parsing.
     */
    @SerializedName("value")
    var value: String? = null

    @SerializedName("type")
    var viewType: String? = null
        private set
}
