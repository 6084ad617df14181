/*
 * Drives a sign-in form. Keystrokes write the email and password text into the state, and most
 * button events only log an analytics name. The email login and Google events start sign-in
 * requests. Their results reach the screen as effects: SuspendResult on success and ShowToast on
 * failure. The loading and googleLoading flags in the state mark requests in flight. On the email
 * login path, the state is updated with the email's validity before attemptSignIn reads the error
 * flags, so that update must come first.
 */
package app.login

import analytics.AnalyticsTracker
import app.profile.ClientSyncer
import app.util.EmailValidator
import app.util.NoTrialPeriod
import app.util.runSuspendCatching
import app.util.toTrialPeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseViewModel

class LoginViewModel(
    val loginInteractor: SignInInteractor,
    private val googleAuthManager: GoogleAuthManager,
    private val analyticsService: AnalyticsTracker,
    private val configManager: ClientSyncer,
) : BaseViewModel<AuthState, FormInput, UiEffect>() {

    /**
     * Builds the blank form. The trial period comes from the synced client config and falls back
     * to NoTrialPeriod when there is no config or it has no welcomeTrial.
     */
    override fun createInitialState(): AuthState {
            val cfg = configManager.current
            val trial = cfg?.welcomeTrial
                ?.let { toTrialPeriod(it) }
                ?: NoTrialPeriod
            return AuthState(
                textEmail = "",
                textPassword = "",
                errorMessageEmail = "",
                errorMessagePassword = "",
                loading = false,
                googleLoading = false,
                hasErrorEmail = false,
                hasErrorPassword = false,
                welcomeTrialPeriod = trial,
            )
        }

    override suspend fun handleEvent(event: FormInput) {
        when (event) {
            is AccountEvent        -> analyticsService.logEventSimple("Filling_Email_Sign_In")
            is AccountUiState  -> analyticsService.logEventSimple("Filling_Password_Sign_In")
            is LoadingEvent     -> analyticsService.logEventSimple("Reset_Password_Button_Clicked")
            is DeleteAccountAction        -> {
                analyticsService.logEventSimple("Login_Button_Clicked")
                val email = state.value.textEmail
                // Runs before attemptSignIn so that the error flags it checks already reflect this
                // email's validity.
                updateState(AccountStateLoader(EmailValidator.isValid(email), this))
                attemptSignIn()
            }
            is PromocodeTextEvent        -> analyticsService.logEventSimple("Sign_Up_Button_Clicked")
            is DeleteAccountEvent        -> analyticsService.logEventSimple("Sign_In_Skipped")
            is AccountActionContinuation        -> {
                analyticsService.logEventSimple("Sign_In_With_Google_Clicked")
                updateState { it.copy(googleLoading = true) }
                // The token fetch and the sign-in run off the main thread, and the state and
                // effect changes below switch back to Main.
                withContext(Dispatchers.Default) {
                    // Sign in with the Google token only if fetching it succeeded
                    googleAuthManager.fetchIdToken().runSuspendCatching { idToken ->
                        loginInteractor.sendEmailCode(idToken.getOrThrow())
                    }.onSuccess { user ->
                        analyticsService.logEventSimple("Auth")
                        withContext(Dispatchers.Main) { sendEffect { SuspendResult } }
                    }.onFailure { err ->
                        withContext(Dispatchers.Main) {
                            // googleLoading is set true above and reset here, not on success, so
                            // attemptSignIn is not blocked after a failed Google sign-in.
                            updateState { it.copy(googleLoading = false) }
                            // A ValidationException ends the Google attempt without a toast, with
                            // only the loading flag cleared. Any other error is shown as a toast,
                            // with empty text when it has no message.
                            if (err !is ValidationException) {
                                sendEffect { ShowToast(err.message ?: "") }
                            }
                        }
                    }
                }
            }
            is InputEmail    -> updateState { it.copy(textEmail = event.textEmail, hasErrorEmail = false) }
            is InputPassword -> updateState { it.copy(textPassword = event.textPassword, hasErrorPassword = false) }
        }
    }

    private suspend fun attemptSignIn() {
        // A flagged field stops the request and the form shows its text; the buttons are disabled
        // while a request is in flight.
        if (state.value.hasErrorEmail || state.value.hasErrorPassword) return
        // loading is raised before the request and lowered after the result is handled, whether it
        // succeeded or failed.
        updateState { it.copy(loading = true) }
        val result = loginInteractor.signIn(
            email = state.value.textEmail,
            password = state.value.textPassword,
        )
        // Success logs the same "Auth" event as the Google path and sends SuspendResult, while
        // failure shows the error message as a toast.
        result.fold(
            onSuccess = {
                analyticsService.logEventSimple("Auth")
                sendEffect { SuspendResult }
            },
            onFailure = { err ->
                sendEffect { ShowToast(err.message ?: "") }
            },
        )
        updateState { it.copy(loading = false) }
    }
}
