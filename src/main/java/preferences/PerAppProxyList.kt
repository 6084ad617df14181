/*
 * Reads the per-app proxy list, stored as one comma-separated string, falling back to defValue.
 */
package preferences

import app.settings.SettingsStore

// Moved out of AppHelpers.
fun getPerAppProxyList(dataStore: SettingsStore, defValue: Set<String>): Set<String> {
    val value = dataStore.getString("per_app_proxy_list")
    if (value != null && !value.isBlank()) {
        return value.split(",").toSet()
    }
    return defValue
}
