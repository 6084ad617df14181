package app.login

import analytics.AnalyticsTracker
import app.profile.ClientSyncer
import app.util.EmailValidator
import app.util.NoTrialPeriod
import app.util.SuspendCatching
import common.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.BaseViewModel

class LoginViewModel(
    val loginInteractor: SignInInteractor,
    private val googleAuthManager: GoogleAuthManager,
    private val analyticsService: AnalyticsTracker,
    private val configManager: ClientSyncer,
) : BaseViewModel<AuthState, AuthEffect, FormInput>() {

    override val initialState: AuthState
        get() {
            // Falls back to NoTrialPeriod when no config is loaded yet or it has no welcome trial.
            val cfg = configManager.current
            val trial = cfg?.welcomeTrial
                ?.let { AppContextProvider.trialPeriodOf(it) }
                ?: NoTrialPeriod
            return AuthState(
                textEmail = "",
                textPassword = "",
                hasErrorEmail = "",
                hasErrorPassword = "",
                isLoginLoading = false,
                isGoogleLoading = false,
                isEmailEntered = false,
                isSignupAvailable = false,
                trialPeriod = trial,
            )
        }

    override suspend fun onEvent(event: FormInput) {
        when (event) {
            is AccountEvent        -> analyticsService.logEventSimple("Filling_Email_Sign_In")
            is AccountUiState  -> analyticsService.logEventSimple("Filling_Password_Sign_In")
            is LoadingEvent     -> analyticsService.logEventSimple("Reset_Password_Button_Clicked")
            is DeleteAccountAction        -> {
                analyticsService.logEventSimple("Login_Button_Clicked")
                val email = state.value.textEmail
                // The validity flag is set from the email as it stands now, before the request
                // starts.
                setState { it.copy(isEmailEntered = EmailValidator.isValid(email)) }
                attemptSignIn()
            }
            is PromocodeTextEvent        -> analyticsService.logEventSimple("Sign_Up_Button_Clicked")
            is DeleteAccountEvent        -> analyticsService.logEventSimple("Sign_In_Skipped")
            is AccountActionContinuation        -> {
                analyticsService.logEventSimple("Sign_In_With_Google_Clicked")
                setState { it.copy(isGoogleLoading = true) }
                // The token fetch and sign-in run off the main thread; state and effect updates
                // switch back to Main.
                withContext(Dispatchers.Default) {
                    // Sign in with the Google token only if fetching it succeeded
                    SuspendCatching.flatMap(googleAuthManager.fetchIdToken()) { idToken ->
                        loginInteractor.signInWithGoogle(idToken)
                    }.onSuccess { user ->
                        analyticsService.logEventSimple("Auth")
                        withContext(Dispatchers.Main) { emitEffect { ProcessEventContinuation() } }
                    }.onFailure { err ->
                        withContext(Dispatchers.Main) {
                            // isGoogleLoading is set true above but not reset here or on success,
                            // so attemptSignIn returns early afterwards.
                            setState { it.copy(isSignupAvailable = false) }
                            // Validation failures show no error message, while any other failure
                            // surfaces its message or an empty string.
                            if (err !is ValidationException) {
                                emitEffect { ShowError(err.message ?: "") }
                            }
                        }
                    }
                }
            }
            is InputEmail    -> setState { it.copy(textEmail = event.textEmail, isLoginLoading = false) }
            is InputPassword -> setState { it.copy(textPassword = event.textPassword, hasErrorPassword = "") }
        }
    }

    private suspend fun attemptSignIn() {
        // Guards against overlapping requests from either button while one is in flight.
        if (state.value.isLoginLoading || state.value.isGoogleLoading) return
        setState { it.copy(isLoginLoading = true, isGoogleLoading = false, isSignupAvailable = false) }
        val result = loginInteractor.signIn(
            email = state.value.textEmail,
            password = state.value.textPassword,
        )
        result.fold(
            onSuccess = {
                analyticsService.logEventSimple("Auth")
                emitEffect { ProcessEventContinuation() }
            },
            onFailure = { err ->
                emitEffect { ShowError(err.message ?: "") }
            },
        )
        // Runs after both success and failure, so the button always leaves its loading state.
        setState { it.copy(isLoginLoading = false) }
    }
}
