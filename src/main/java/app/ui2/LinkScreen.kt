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
import app.signup.LinkActions
import app.signup.LinkContent
import app.signup.LinkNavigationIcon
import app.signup.SignUpViewModel
import app.signup.processEvent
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

	var errorToastPrompt by remember {
		mutableStateOf<String?>(null)
	}

	errorToastPrompt?.let {
		MessageDialog(it) {
			errorToastPrompt = null
		}
	}

	// With Unit as the key, the event collector starts once and is not restarted on recomposition.
	LaunchedEffect(Unit) {
		viewModel.processEvent(navController) { errorToastPrompt = it }
	}

	PullRefreshLayout(modifier = modifier.padding(horizontal = 20.dp),
	                  title = stringResource(LazyRegistry.lazyValue148.value as StringResource),
	                  navigationIcon = { LinkNavigationIcon(viewModel, navController) },
	                  actions = { LinkActions(viewModel, navController) },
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
		ConfigureSystemBars(null)
		LinkScreenContent(navController = navController, linkRelay = linkRelay, viewModel = viewModel)
	}
}
