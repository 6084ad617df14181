/*
 * Handles boolean permission results for the root activity, with the variant saying which request
 * the result belongs to. Most granted results go on to activity.requestNotificationPermission, so
 * the prompts run as a chain. Variants 1 and 2 and the default branch raise a service alert
 * through onServiceAlert when the permission is denied. On granted, variant 0 first asks for
 * background location before moving on.
 */
package app.root.support

import permissions.PermissionRequest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.mirevex.argusvpn.R
import com.mirevex.argusvpn.feature.root.RootActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionResultCallback(
    private val activity: RootActivity,
    private val variant: Int
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val granted = result
        when (variant) {
            // A denial here ends the chain: there is no alert and no notification request.
            0 -> {
                if (granted) {
                    // Background location is a separate request from API 29 (Q) on; below that,
                    // the chain goes straight to notifications.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val message = activity.getString(R.string.connect_location_permission_background_description)
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setTitle(R.string.connect_location_permission_title)
                        builder.setMessage(message)
                        // OK launches the background location request through the listener's
                        // non-zero variant, and No thanks skips it and goes to notifications.
                        builder.setPositiveButton(android.R.string.ok, PermissionDialogClickListener(activity, 1))
                        builder.setNegativeButton(R.string.common_no_thanks) { _, _ -> activity.requestNotificationPermission() }
                        // Not cancelable, so the user must press one of the two buttons, and both
                        // of them continue the chain.
                        builder.setCancelable(false)
                        builder.create().show()
                    } else {
                        activity.requestNotificationPermission()
                    }
                }
            }
            1 -> {
                if (!granted) {
                    activity.onServiceAlert(PermissionRequest.MISSING_NOTIFICATION_PERMISSION, null)
                }
            }
            // Unlike variant 1, a grant here also continues to the notification request.
            2 -> {
                if (granted) {
                    activity.requestNotificationPermission()
                } else {
                    activity.onServiceAlert(PermissionRequest.MISSING_NOTIFICATION_PERMISSION, null)
                }
            }
            // Same as variant 2 on a grant, but a denial raises no alert.
            3 -> {
                if (granted) {
                    activity.requestNotificationPermission()
                }
            }
            else -> {
                // Every variant outside 0 to 3 ends up here, and a denial reports the VPN
                // permission as missing, not the notification permission.
                if (granted) {
                    activity.requestNotificationPermission()
                } else {
                    activity.onServiceAlert(PermissionRequest.MISSING_VPN_PERMISSION, null)
                }
            }
        }
    }
}
