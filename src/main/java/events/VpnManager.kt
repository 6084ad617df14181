/*
 * Holds one shared flow of untyped actions and exposes the same stream read-only as events.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class VpnManager {
    val actions =
        MutableSharedFlow<Any>();
    val events: SharedFlow<Any> =
        actions.asSharedFlow()
}
