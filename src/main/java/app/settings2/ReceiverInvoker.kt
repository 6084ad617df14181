package app.settings2

import androidx.navigation.NavController as HostNavigator
import androidx.navigation.NavController as Navigator

/** Adapts a receiver's navigateUp call to a () -> Unit callback; [kind] selects the receiver type. */
class ReceiverInvoker(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    /**
     * Kind 2 casts the receiver to Navigator; any other kind casts it to HostNavigator, and a
     * mismatched receiver throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            2 -> (receiver as Navigator).navigateUp()
            else -> (receiver as HostNavigator).navigateUp()
        }
    }
}
