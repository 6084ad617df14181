package actions

/** One-shot effects of the referral screen. */
sealed interface AccountScope

/**
 * A message for the screen to show.
 */
data class ShowAlert(val message: String) : AccountScope

/** The referral code [text] was copied. */
data class CopyText(val text: String) : AccountScope

/** Shows the purchase explanation. */
object LoadingEvent : AccountScope

/** Shows the referral programme info. */
object DeleteAccountAction : AccountScope

/** A promo code was bought. */
object EmptyResult : AccountScope
