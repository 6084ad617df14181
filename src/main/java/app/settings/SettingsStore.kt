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

    /**
     * Booleans are stored as "true" or "false" text; a missing key gives [default], and any other
     * stored text reads as false.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = getString(key)?.toBoolean() ?: default

    /** Longs are stored as text; a missing key or text that is not a long gives null. */
    fun getLong(key: String): Long? = getString(key)?.toLongOrNull()
}
