/*
 * Suspend action that only returns the CooldownDelay object.
 */
package app.ui.screen

class EmptySuspendAction : SuspendAction {
    override suspend fun invoke(): Any? = CooldownDelay
}
