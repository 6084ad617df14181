/*
 * Drives the sign-up screen: input events update SignUpState through updateState, button and field
 * events log analytics names, and a sign-up request validates the current state before calling the
 * sign-up flow. Validation happens in two steps, first writing error flags and messages into state
 * and then reading those flags back, so submission stops before calling the flow while any error
 * is set. The first fold branch records the response time in settings and emits an effect, the
 * second emits the mapped error effect, and the state is reset afterwards in every case.
 */
package app.signup

import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.login.GoogleAuthManager
import app.login.SignInInteractor
import app.resources.LazyRegistry
import app.settings.SettingsStore
import app.prefs.PrefValues
import app.util.Validators
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.getString

class SignUpViewModel(
    private val signUpInteractor: SignUpFlow,
    val googleAuthManager: GoogleAuthManager,
    val loginInteractor: SignInInteractor,
    private val userPref: SettingsStore,
    val analyticsService: AnalyticsTracker,
) : BaseViewModel<SignUpState, InputField, UiEvent>() {

    /**
     * Values are positional, so their order must follow SignUpState's constructor: six empty texts
     * and messages, then five false flags, an empty referral code, a false flag and an empty
     * message.
     */
    override fun createInitialState(): SignUpState = SignUpState(
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        ""
    )

    override suspend fun handleEvent(event: InputField) {
        processEvent(event)
    }

    suspend fun processEvent(event: InputField) {
        when (event) {
            is InputEmail -> {
                updateState(ApplyCountryUpdate(event))
            }

            is InputPassword -> {
                updateState(ApplyRegionUpdate(event))
            }

            is InputRepeatPassword -> {
                updateState(ApplyRepeatPasswordUpdate(event))
            }

            is ClickAction -> {
                analyticsService.logEventSimple("Sign_Up_With_Google_Clicked")
                updateState(
                    UpdateStateLambda()
                )
                // This call does not return until SignUpSubmitJob finishes on Dispatchers.Default.
                withContext(Dispatchers.Default, SignUpSubmitJob(this))
            }

            is SignUp -> submitSignUp(event)
            is InputReferralCode -> updateState(ApplyOptionUpdate(event))
            is InfoIntent -> analyticsService.logEventSimple("Sign_Up_Skipped")
            is CallbackLambda -> analyticsService.logEventSimple("Sign_In_Button_Clicked")
            is ClickHandler -> analyticsService.logEventSimple("Filling_Email_Sign_Un")
            is Layer -> analyticsService.logEventSimple("Filling_Password_Sign_Un")
            is ComposeView2 -> analyticsService.logEventSimple("Filling_Password_2_Sign_Un")
            is DismissCallback -> analyticsService.logEventSimple("Terms_Button_Clicked")
            is Kind -> analyticsService.logEventSimple("Privacy_Button_Clicked")
        }
    }

    private suspend fun submitSignUp(event: SignUp) {
        analyticsService.logEventSimple("Registration_Button_Clicked")

        // Regex.matches tests the whole text rather than a substring; the repeat password gets no
        // check here.
        val isEmailValid = Validators.emailRegex.matches(state.value.textEmail)
        val isPasswordValid = Validators.passwordRegex.matches(state.value.textPassword)
        val isReferralCodeValid = Validators.promoCodeRegex.matches(state.value.textReferralCode)

        // Chosen only by emptiness, not validity: "" picks the empty-email message, "abc" the
        // invalid-email one, and a message is fetched even when the address is valid.
        val emailErrorMessage = if (state.value.textEmail.isNotEmpty())
            getString(LazyRegistry.invalidEmailMessage.value)
        else
            getString(LazyRegistry.emptyEmailMessage.value)

        val passwordErrorMessage = if (state.value.textPassword.isNotEmpty())
            getString(LazyRegistry.invalidPasswordMessage.value)
        else
            getString(LazyRegistry.emptyPasswordMessage.value)

        updateState(
            LoadStateLambda(
                isEmailValid,
                isPasswordValid,
                this,
                isReferralCodeValid,
                emailErrorMessage,
                passwordErrorMessage,
            )
        )

        // Reads the flags written by the update above, so it depends on that update having run;
        // returning here skips the try, so the reset in finally does not run either.
        if (state.value.run {
            hasErrorEmail || hasErrorPassword || hasErrorRepeatPassword || hasErrorReferralCode
        }) return

        updateState(SetFlagUpdate())

        try {
            val result = signUpInteractor.signUp(
                state.value.textEmail,
                state.value.textPassword,
                state.value.textRepeatPassword,
                event.country,
                state.value.textReferralCode
            )

            result.fold(
                {
                    analyticsService.logEventSimple("Auth")
                    val responseTimestamp = Clock.System.now().epochSeconds
                    PrefValues.putLong(userPref, "time_response", responseTimestamp)
                    sendEffect(MapResultToStateLambda(it))
                },
                {
                    sendEffect(errorMessageMapper(it))
                },
            )
        } finally {
            // Runs after either fold branch and also when signUp or a branch throws.
            updateState(ResetStateLambda())
        }
    }
}
