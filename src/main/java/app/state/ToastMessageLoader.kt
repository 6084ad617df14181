package app.state

import app.resources.LazyRegistry
import app.strings.StringResource
import app.ui2.ComposeText

internal final class `ToastMessageLoader` {
    public suspend operator fun invoke(): Effect {
        // Cast throws if the registry value is not a StringResource.
        val font = LazyRegistry.toastMessage.value as StringResource
        // Resolved on each call, not cached here.
        val message = ComposeText.resolve(font)
        return ShowToast(message)
    }
}
