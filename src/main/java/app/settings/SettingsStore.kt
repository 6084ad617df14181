package app.settings

import android.content.Context
import android.content.SharedPreferences

class SettingsStore(context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Returns null when the key is absent, not an empty string.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * A null value removes the key; apply writes asynchronously, so failures are not reported.
     */
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
