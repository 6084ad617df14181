/*
 * Verifies the entered code for the profile's email and then runs a refresh on the IO dispatcher.
 * Success hides the screen on the main dispatcher, and any failure becomes a ShowError effect.
 */
package app.session

import app.billing3.ProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAndSaveCoroutine(viewModel: SessionViewModel, event: Continue) {
    // Returns without doing anything when there is no ProfileData or no email.
    val profile = viewModel.profileState.profile as? ProfileData ?: return
    val email = profile.email ?: return
    // A non-numeric code makes parseInt throw here, outside the catch below.
    val code = Integer.parseInt((event as Continue).code)
    val api = viewModel.interactor
    val result = api.verifyCode(email, code)
    // The refresh runs only after verification succeeds, and a failure in it is reported like a
    // verification error.
    val throwable = result.exceptionOrNull() ?: try {
        withContext(Dispatchers.IO) { RefreshAllJob(viewModel).run(this) }
        null
    } catch (ex: Throwable) {
        ex
    }

    if (throwable == null) {
        withContext(Dispatchers.Main) {
            viewModel.updateState { state ->
                (state as ConfirmEmailState).copy(showScreen = false)
            }
        }
    } else {
        viewModel.sendEffect { ShowError(throwable.message ?: "") }
    }
}
