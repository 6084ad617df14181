/*
 * A suspending supplier that always returns the DeleteAccountEvent object.
 */
package app.deleteaccount

class NoOpLambda2 : suspend () -> DeleteAccountEvent {
    override suspend fun invoke(): DeleteAccountEvent = DeleteAccountEvent
}
