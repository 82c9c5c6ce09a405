/*
 * Turns values into JSON strings and back with Gson so that Room can store them in a text column.
 * Only the two SsearchParameters methods are registered as Room converters. fromDetails has no
 * annotation and serves as a plain helper.
 */
package uni.diamonds.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import uni.diamonds.data.remote.model.save_search.SsearchParameters
import uni.diamonds.data.remote.model.search_data.SearchData

object TypeRoomConverter {
    fun fromDetails(data: SearchData?): String? {
        val gson = Gson()
        // The anonymous TypeToken subclass captures the declared type, so Gson serializes by
        // SearchData rather than by the runtime class.
        val type = object : TypeToken<SearchData?>() {}.type
        return gson.toJson(data, type)
    }

    @JvmStatic
    @TypeConverter
    fun toSavedDetails(data: SsearchParameters?): String? {
        val gson = Gson()
        val type = object : TypeToken<SsearchParameters?>() {}.type
        return gson.toJson(data, type)
    }

    @JvmStatic
    @TypeConverter
    fun fromSavedDetails(data: String?): SsearchParameters? {
        val gson = Gson()
        val type = object : TypeToken<SsearchParameters?>() {}.type
        // Gson returns null for a null input string, so a null column gives null parameters.
        return gson.fromJson(data, type)
    }
}
