/*
 * Builds lambdas that load a WebView URL or update server and profile state.
 */
package app.billing2

import android.webkit.WebView
import app.billing3.ProfileData
import app.billing3.ProfileEmpty
import app.billing3.AuthState as ProfileState
import app.billing3.ServerSelected
import app.billing3.ServerSelection
import app.billing3.Unselected

internal fun loadUrlAction(url: String): (WebView) -> Unit = { wv ->
    wv.loadUrl(url)
}

/**
 * Unselected stays as is; serverId must be numeric, "7" becomes 7, else toInt throws.
 */
internal fun selectServer(serverId: String): ServerSelection.() -> ServerSelection = {
    when (this) {
        is ServerSelected -> copy(serverId = serverId.toInt())
        is Unselected -> this
    }
}

/**
 * Sets lang on either profile variant.
 */
internal fun changeLanguage(lang: String): ProfileState.() -> ProfileState = {
    when (this) {
        is ProfileData -> copy(lang = lang)
        is ProfileEmpty -> copy(lang = lang)
    }
}
