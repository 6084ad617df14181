package app.signup

import analytics.AnalyticsTracker
import app.billing3.AuthState
import app.google.GoogleIdTokenFetcher
import app.util.SuspendCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignUpSubmitJob(
	private val viewModel: SignUpViewModel,
) {
	suspend operator fun invoke(): Result<AuthState> {
		// The cast throws ClassCastException unless googleAuthManager is a GoogleIdTokenFetcher;
		// this happens before any result handling.
		val token = (viewModel.googleAuthManager as GoogleIdTokenFetcher).fetchIdToken()
		val result = SuspendCatching.runSuspendCatching(token, LookupLambda(viewModel))
		result
			.onSuccess { authState ->
				AnalyticsTracker.logEventSimple(viewModel.analyticsService, "Auth")
				// Success and failure handlers run on the main dispatcher; the original result is
				// returned either way.
				withContext(Dispatchers.Main) {
					SubmitLambda(viewModel, authState).invoke()
				}
			}.onFailure { error ->
				withContext(Dispatchers.Main) {
					ErrorHandlerLambda(viewModel, error).invoke()
				}
			}
		return result
	}
}
