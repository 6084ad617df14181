package app.paywall

/**
 * The interface is sealed, so the when in handleReferralCodeEffect covers both effects without an
 * else.
 */
sealed interface PaywallEffect

/** The code was accepted: the screen closes. */
object PaywallDismiss : PaywallEffect

/** The code was refused: [message] is shown. */
data class PaywallMessage(val message: String) : PaywallEffect
