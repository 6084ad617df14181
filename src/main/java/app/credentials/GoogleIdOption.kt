/*
 * Holds the request settings for a Google ID credential option. It keeps two bundles from
 * AppUtils, one for the request and one for candidate queries, and init sets both to disallow
 * auto-select and carry type priority 500. It also holds an empty allowed-provider set and a
 * server client ID.
 */
package app.credentials

import android.os.Bundle
import app.ui2.AppUtils

class GoogleIdOption {
    val requestData: Bundle = AppUtils.buildGoogleIdBundle()
    val candidateQueryData: Bundle = AppUtils.buildGoogleIdBundle()
    val allowedProviders: Set<String> = emptySet()
    val serverClientId: String

    init {
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
        serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}
