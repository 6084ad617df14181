package app.device

import app.settings.SettingsStore
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class DeviceIdProvider(
    private val pref: SettingsStore
) {
    // Reuses the stored fingerprint when it parses, otherwise stores a new random one
    @OptIn(ExperimentalUuidApi::class)
    fun loadOrCreateFingerprint(): Uuid {
        // A stored value that fails to parse falls through and is replaced, so a corrupt entry
        // heals on next call.
        pref.getString("deviceFingerprint")?.let {
            runCatching { Uuid.parse(it) }.getOrNull()?.also { return it }
        }
        // Reached on first run or after a parse failure.
        val fp = Uuid.random()
        pref.putString("deviceFingerprint", fp.toString())
        return fp
    }
}
