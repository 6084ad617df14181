package app.onboarding2

/** Actions of the settings screen. */
sealed interface ProfileAction

/**
 * The interface is sealed, so a when over ProfileAction must name every one of these objects.
 */
object SkipSettingsAction : ProfileAction

/** Reloads the profile, the subscription and the servers. */
object StartSyncAction : ProfileAction

object OpenWebsiteAction : ProfileAction

object RateAppAction : ProfileAction

object ContactUsAction : ProfileAction

object SignInAction : ProfileAction
