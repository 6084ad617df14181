package app.ui.screen

/** The signed-in user's standing, as AuthStateReducer derives it from the profile. */
enum class AuthStatus {
    Unauthorized,
    AuthorizedWithoutSubscription,
    AuthorizedWithSubscription,
    /**
     * An expired premium is its own state, apart from never having a subscription.
     */
    AuthorizedPremiumExpired,
}
