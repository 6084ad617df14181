/*
 * Turns a call with a Composer and an Int into one of twelve composable calls, chosen by type.
 * Values 0 through 10 each name one piece of UI, and any other value runs ContentScreen. The two
 * stored arguments, param1 and param2, are cast to whatever that branch needs, so the pair must
 * match the chosen type or invoke throws ClassCastException. Every branch passes the composer
 * through unchanged. Each one builds its changed flags from the stored changedFlags, not from the
 * Int passed to invoke.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import org.jetbrains.compose.resources.DrawableResource

/**
 * Every property is a val, so the same object can be invoked on each recomposition and always
 * renders the same branch with the same two arguments.
 */
class ComposableLambdaWrapper(
    val param1: Any?,
    val changedFlags: Int,
    val type: Int,
    val param2: Any?
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer and p2 a boxed Int; anything else fails here, before any branch
        // runs.
        val composer = p1 as Composer
        val changed = p2 as Int

        when (type) {
            0 -> {
                // The stored flags get their lowest bit set before updateChangedFlags, so
                // changedFlags 6 becomes 7 and 7 stays 7; every branch repeats this same
                // expression.
                SearchScreenContent(
                    modifier = param1 as Modifier,
                    onClick = param2 as () -> Unit,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            // Here param1 is the receiver whose Content method is called, not an argument to it.
            1 -> {
                (param1 as BillingScreenRoot).Content(
                    navController = param2 as NavHostController,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            2 -> {
                YearlyPlanCard(
                    period = param1 as app.model.RemoteTrialPlan,
                    onClick = param2 as PlanClickLambda,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            3 -> {
                PlanItem(
                    modifier = param1 as Modifier,
                    viewModel = param2 as LoginViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            4 -> {
                // param1 is the displayed text and param2 handles the click on it.
                UrlClickableText(
                    text = param1 as String,
                    onClick = param2 as app.signup.OpenLinkAction,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            5 -> {
                AddAccountCard(
                    navController = param1 as NavHostController,
                    viewModel = param2 as AddAccountViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            6 -> {
                IconActionButton(
                    resId = param1 as DrawableResource,
                    onClick = param2 as () -> Unit,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            7 -> {
                ControllerPanel(
                    modifier = param1 as Modifier,
                    controller = param2 as ScreenController,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            8 -> {
                GoogleAuthButton(
                    navController = param1 as NavHostController,
                    viewModel = param2 as MiniAppViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            9 -> {
                TermsAndPrivacyText(
                    onTermsClick = param1 as LinkClickLambda,
                    onPrivacyClick = param2 as LinkClickLambda,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            // This branch casts param1 to a plain NavController, while branches 5 and 8 cast it to
            // NavHostController.
            10 -> {
                CountriesRoute(
                    navController = param1 as NavController,
                    viewModel = param2 as CountriesViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
            else -> {
                // Reached by any type outside 0 to 10, negative values included.
                ContentScreen(
                    viewModel = param1 as CountriesViewModel,
                    uiState = param2 as CountriesUiState,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }
}
