/*
 * Gson-mapped save response holding one nullable url that outside code can only read.
 */
package uni.diamonds.data.remote.model.broker_setting

import com.google.gson.annotations.SerializedName

class ThemeSettingSaveItem {

    @SerializedName("url")
    var url: String? = null
        private set
}
