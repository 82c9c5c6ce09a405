package uni.diamonds.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, holding the session (token, user name and flags) and the
 * flags and timestamps the screens keep between launches.
 */
public class SharedPref {
    private static final String PREF_NAME = "uni_diamonds_prefs";

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or "" when the key is absent
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored value, or false when the key is absent
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes the key, so getString gives "" and getBoolean false afterwards.
     */
    public void clear(String key) {
        preferences.edit().remove(key).apply();
    }
}
