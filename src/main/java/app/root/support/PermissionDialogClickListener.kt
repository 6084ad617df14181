/*
 * Click handler for the buttons of permission dialogs, with the variant choosing the action.
 * Variant 0 opens this app's page in system settings so the user can grant permissions by hand.
 * Any other variant launches the activity's permission launcher for background location.
 * PermissionResultCallback uses variant 1 for the OK button of its background location dialog.
 */
package app.root.support

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.mirevex.argusvpn.feature.root.RootActivity

class PermissionDialogClickListener(
    private val activity: RootActivity,
    private val variant: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (variant) {
            0 -> {
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI built from the activity's own package name targets this app's
                // details screen.
                val uri = Uri.fromParts("package", activity.packageName, null)
                settingsIntent.data = uri
                activity.startActivity(settingsIntent)
            }
            else -> {
                activity.permissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }
    }
}
