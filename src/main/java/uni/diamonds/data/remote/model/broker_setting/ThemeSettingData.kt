/*
 * Gson-mapped theme settings response: a heading, one media item and a list of theme items, all
 * nullable and read-only outside the class.
 */
package uni.diamonds.data.remote.model.broker_setting

import com.google.gson.annotations.SerializedName

class ThemeSettingData {

    @SerializedName("heading")
    var heading: String? = null
        private set

    @SerializedName("media_field")
    var mediaField: ThemeSettingItem? = null
        private set

    @SerializedName("theme_field")
    var themeField: List<ThemeSettingItem>? = null
        private set
}
