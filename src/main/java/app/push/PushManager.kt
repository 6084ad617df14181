package app.push

/**
 * The push service that this device uses (Firebase Cloud Messaging, or Huawei Push on Huawei
 * devices) and its device token.
 */
interface PushManager {
    suspend fun fetchToken(): Result<String>

    /**
     * This check does not rule out isFirebase: one device can report both.
     */
    fun isHuawei(): Boolean

    fun isFirebase(): Boolean
}
