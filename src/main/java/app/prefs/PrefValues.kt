package app.prefs

import app.settings.SettingsStore

/** Longs and booleans kept as text in a settings store (moved out of AppHelpers). */
object PrefValues {
    /**
     * Passing null stores null, which reads back as null, the same as a value never set.
     */
    @JvmStatic
    public fun putLong(dataStore: SettingsStore, key: String, value: Long?) {
        // A null value is passed through as a null string; getLong then returns null, as it does
        // for any text that is not a valid long.
        dataStore.putString(key, value?.toString())
    }

    @JvmStatic
    public fun putBoolean(dataStore: SettingsStore, key: String, value: Boolean) {
        // Booleans are stored as "true" or "false" strings; getBoolean reads them back with
        // toBoolean, so any other stored text reads as false.
        dataStore.putString(key, value.toString())
    }

    @JvmStatic
    public fun getLong(dataStore: SettingsStore, key: String): Long? {
        val value = dataStore.getString(key)
        // Text that is not a whole number in Long range, such as "1.5" or "9223372036854775808",
        // reads as null instead of throwing.
        return value?.toLongOrNull()
    }
}
