/*
 * Drives the reset-password screen by turning events into ResetPasswordState updates and one-off
 * effects. Input events replace the email field. A submit validates the address locally and stops
 * if it is invalid; otherwise it shows loading around the interactor call and emits either success
 * or an alert. A skip is only logged to analytics.
 */
package app.vpn.ui

import analytics.AnalyticsTracker
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.base.BaseViewModel
import app.profile.ProfileStore
import app.resources.Res
import app.resources.error_invalid_email
import app.profile.getMessageOrNull
import app.util.Validators
import org.jetbrains.compose.resources.getString

internal class ResetPasswordViewModel(
    private val interactor: ResetPasswordInteractor,
    private val analyticsService: AnalyticsTracker,
    private val profileState: ProfileStore,
    private val initialEmail: String?,
) : BaseViewModel<ResetPasswordState, ResetPasswordEvent, ResetPasswordEffect>() {

    override fun createInitialState(): ResetPasswordState {
        // The cursor is placed at the end of the prefilled email.
        val textEmail = initialEmail?.let { TextFieldValue(it, TextRange(it.length, it.length)) }
            ?: getMessageOrNull(profileState)?.let { TextFieldValue(it, TextRange(it.length, it.length)) }
            ?: TextFieldValue()

        return ResetPasswordState(
            textEmail = textEmail,
            errorMessageEmail = "",
            hasErrorEmail = false,
            loading = false,
        )
    }

    override suspend fun handleEvent(action: ResetPasswordEvent) = handleAction(action)

    private suspend fun handleAction(action: ResetPasswordEvent) {
        when (action) {
            is InputEmail -> {
                updateState { it.copy(textEmail = action.textEmail) }
            }

            ResetPasswordEvent.ResetPasswordSubmitted -> {
                val email = state.value.textEmail.text
                // matches requires the whole text to fit emailRegex, not just a substring.
                val emailError = !Validators.emailRegex.matches(email)

                updateState {
                    it.copy(
                        errorMessageEmail = if (emailError) getString(Res.string.error_invalid_email) else "",
                        hasErrorEmail = emailError,
                    )
                }
                // Invalid input ends here, so loading is never set and no request is sent.
                if (state.value.hasErrorEmail) return

                // Loading is cleared below after either outcome, once its effect has been sent.
                updateState { it.copy(loading = true) }
                val emailText = state.value.textEmail.text
                val result = interactor.resetPassword(emailText)
                // A failure whose exception has no message produces an alert with empty text.
                result.fold(
                    onSuccess = {
                        sendEffect { ResetPasswordEffect.Success }
                    },
                    onFailure = { exception ->
                        sendEffect { ShowAlert(exception.message ?: "") }
                    },
                )
                updateState { it.copy(loading = false) }
            }

            ResetPasswordEvent.ResetPasswordSkipped -> {
                // Skipping changes no state and sends no effect; it only records this event.
                analyticsService.logEventSimple("Reset_Password_Skipped")
            }
        }
    }
}
