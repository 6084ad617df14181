package vpncontrol

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Launches the consent intent of VpnService.prepare; true when the user allowed the VPN. */
class VpnPrepareContract : ActivityResultContract<Intent, Boolean>() {
    /**
     * The consent intent is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * Denial or back press gives RESULT_CANCELED, which maps to false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
