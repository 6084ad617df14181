package app.vpn.ui

import analytics.AnalyticsTracker
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.base.BaseViewModel
import app.profile.ProfileStore
import app.resources.Res
import app.resources.error_invalid_email
import app.ui3.AppHelpers
import app.util.ValidationPatterns

internal class ResetPasswordViewModel(
    private val interactor: ResetPasswordInteractor,
    private val analyticsService: AnalyticsTracker,
    private val profileState: ProfileStore,
    private val initialEmail: String?,
) : BaseViewModel<ResetPasswordState, ResetPasswordEvent, ResetPasswordEffect>() {

    override fun createInitialState(): ResetPasswordState {
        // The cursor is placed at the end of the prefilled email.
        val textEmail = initialEmail?.let { TextFieldValue(it, TextRange(it.length, it.length)) }
            ?: app.ui3.AppHelpers.getMessageOrNull(profileState)?.let { TextFieldValue(it, TextRange(it.length, it.length)) }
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
                val emailError = !ValidationPatterns.emailPattern.matches(email)

                updateState {
                    it.copy(
                        errorMessageEmail = if (emailError) tr(Res.string.error_invalid_email) else "",
                        hasErrorEmail = emailError,
                    )
                }
                if (state.value.hasErrorEmail) return

                updateState { it.copy(loading = true) }
                val emailText = state.value.textEmail.text
                val result = interactor.resetPassword(emailText)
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
                AnalyticsTracker.logEventSimple(analyticsService, "Reset_Password_Skipped")
            }
        }
    }
}
