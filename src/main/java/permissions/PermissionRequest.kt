package permissions

/**
 * What the VPN service asks the activity to tell the user about; it travels over IServiceCallback
 * as its ordinal, so the order of the entries is part of that contract.
 */
enum class PermissionRequest {
    MISSING_VPN_PERMISSION,
    MISSING_NOTIFICATION_PERMISSION,
    /**
     * New entries go at the end, so existing ordinals keep their meaning.
     */
    PROFILE_NOT_FOUND,
}
