package app.signup

/** One-shot effects of the sign-up screen. */
sealed interface UiEvent

/** After signing up: confirm the e-mail when it is not verified, offer the referral code when the profile may take one. */
internal data class AccountActionContinuation(val requireVerification: Boolean, val requireReferral: Boolean) : UiEvent
