/*
 * Runs a Google sign-in attempt: fetches an ID token, passes it through LookupLambda to get an
 * AuthState, then handles the outcome on the main dispatcher. On success an "Auth" analytics event
 * is logged before SubmitLambda runs; on failure ErrorHandlerLambda runs. The same Result is
 * returned either way.
 */
package app.signup

import analytics.AnalyticsTracker
import app.billing3.AuthState
import app.google.GoogleIdTokenFetcher
import app.util.runSuspendCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignUpSubmitJob(
	private val viewModel: SignUpViewModel,
) : suspend (CoroutineScope) -> Result<AuthState> {
	override suspend operator fun invoke(scope: CoroutineScope): Result<AuthState> {
		val token = (viewModel.googleAuthManager as GoogleIdTokenFetcher).fetchIdToken()
		val result = token.runSuspendCatching(LookupLambda(viewModel))
		result
			.onSuccess { authState ->
				viewModel.analyticsService.logEventSimple("Auth")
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
