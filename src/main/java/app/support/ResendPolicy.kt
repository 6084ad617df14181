package app.support

import app.session.ConfirmEmailState

/**
 * Only a countdown of exactly 0 allows a send; a negative value does not.
 */
object ResendPolicy {
    /** A new code may be sent once the countdown from the last send has run out. */
    fun canSendCode(state: ConfirmEmailState): Boolean = state.countdown == 0L
}
