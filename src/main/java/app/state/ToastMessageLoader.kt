/*
 * Resolves the toast string resource held in LazyRegistry and wraps the text in a ShowToast
 * effect.
 */
package app.state

import app.resources.LazyRegistry
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal final class `ToastMessageLoader` {
    public suspend operator fun invoke(): Effect {
        // Throws if the registry value is not a StringResource.
        val font = LazyRegistry.toastMessage.value as StringResource
        val message = getString(font)
        return ShowToast(message)
    }
}
