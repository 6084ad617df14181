package app.ui4

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri

/**
 * A path is appended unchanged after the resources prefix, so it must be relative, for example
 * "files/first_onboarding.webm", with no leading slash.
 */
object UrlUtils {
    /**
     * The URI of a file of the app's Compose resources ("files/first_onboarding.webm"), as the
     * generated Res.getUri gives it.
     */
    @OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)
    fun normalize(path: String): String =
        getResourceUri("composeResources/argusvpn.shared.generated.resources/$path")
}
