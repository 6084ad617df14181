/*
 * Builds the sign-up screen as a pull-refresh layout, with a resource title, a navigation icon and
 * actions from ComposeContentLambda, and LinkContent as its body. The body receives the view
 * model's collected state. The view model's actions are collected once, and they can navigate or
 * fill a dialog slot with an error message.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.deeplink.DeepLinkRouter
import app.resources.LazyRegistry
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.runtime.asContent
import app.signup.ComposeContentLambda
import app.signup.LinkContent
import app.signup.SignUpViewModel
import app.signup.collectActions
import app.ui.dialog.MessageDialog
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun LinkScreenContent(
	modifier: Modifier = Modifier,
	navController: NavController,
	linkRelay: DeepLinkRouter,
	viewModel: SignUpViewModel,
) {

	val state = viewModel.state.collectAsState()
	val focusManager = LocalFocusManager.current
	// Region of the current device locale
	val countryCode = Locale.current.region

	// Holds the pending error text. While it is non-null a MessageDialog shows, and dismissing the
	// dialog clears it. The slot is typed Any? and cast to String?, so collectActions may put only
	// strings or null in it.
	val errorToastPrompt = remember {
		mutableStateOf<Any?>(null)
	}

	(errorToastPrompt.value as String?)?.let {
		MessageDialog(it) {
			errorToastPrompt.value = null
		}
	}

	// Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
	// when it leaves.
	LaunchedEffect(Unit) {
		viewModel.collectActions(navController, errorToastPrompt)(this)
	}

	// The caller's modifier gets 20 dp of horizontal padding here, while LinkContent receives the
	// same modifier without that padding.
	PullRefreshLayout(modifier = modifier.padding(horizontal = 20.dp),
	                  title = stringResource(LazyRegistry.lazyValue148.value as StringResource),
	                  navigationIcon = rememberComposableLambda(-1, true, ComposeContentLambda(viewModel, navController, 0)).asContent(),
	                  actions = rememberComposableLambda(-2, true, ComposeContentLambda(viewModel, navController, 1)).asContent(),
	                  content = {
		                  LinkContent(
				                  modifier,
				                  state,
				                  viewModel,
				                  focusManager,
				                  countryCode,
				                  linkRelay,
				                  )
	                  }
	                  )
}

object ComposeHelpers {
	/**
	 * The sign_up route's screen (SwitchLambda 8 names it LinkScreen, AnimatedRouteScreen
	 * signUpScreen).
	 */
	@Composable
	fun signUpScreen(
		navController: NavController,
		linkRelay: DeepLinkRouter,
		viewModel: SignUpViewModel,
	) {
		// A null colour keeps the status bar's current colour, so only its icon appearance is set.
		ConfigureSystemBars(null)
		LinkScreenContent(navController = navController, linkRelay = linkRelay, viewModel = viewModel)
	}
}
