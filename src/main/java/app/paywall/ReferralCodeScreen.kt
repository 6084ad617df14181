/*
 * Shows the referral-code entry screen: a close bar, a title, the input field and a button in a
 * width-capped column. State comes from the presenter's state flow and one-off events from its
 * events flow. A remembered message holder drives an optional MessageDialog.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.resources.Res
import app.resources.referralCodeSubAction
import app.resources.referralCodeSubTitle
import app.ui.ColorPalette
import app.ui.Kind
import app.ui.PrimaryButton
import app.ui.ButtonComponents
import app.ui.dialog.MessageDialog
import org.jetbrains.compose.resources.stringResource

/**
 * The screen of route referral_code (the first commit calls it as android.support.v4.media.session.h_2.g
 * and, in app/ui/screen/SwitchLambda 12, PaywallScreen.Content; its body is not in the tree): the
 * referral code typed into [ReferralCodeField] and submitted; an accepted code closes the screen, a
 * refused one shows the backend's message. Closing it skips the code.
 */
@Composable
fun ReferralCodeScreen(
    modifier: Modifier?,
    navController: NavHostController,
    viewModel: PaywallPresenter,
) {
    // Recomposes on each state the presenter emits; the field and button both read this State, so
    // a change in loading updates both.
    val state = viewModel.state.collectAsState()
    // Survives recomposition, and null means no dialog. handleReferralCodeEffect receives this
    // holder, and dismissing the dialog resets it to null, which closes it.
    val message = remember { mutableStateOf<Any?>(null) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so events are collected once while the screen is composed, and the collection
    // is cancelled when the screen leaves.
    LaunchedEffect(Unit) { viewModel.events.collect { handleReferralCodeEffect(it, navController, message) } }

    (message.value as String?)?.let { text ->
        MessageDialog(text, onDismiss = { message.value = null })
    }

    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().background(Color(ColorPalette.palette9.toULong())),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pops the back stack to the previous destination without sending anything to the
        // presenter.
        ButtonComponents.TopBar("", null, Kind.CLOSE, { navController.popBackStack() }, null, currentComposer, 0, 0)
        // Capped at 600dp so wide screens keep a narrow form, centred by the outer column.
        Column(
            modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(Res.string.referralCodeSubTitle),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            ReferralCodeField(state, focusRequester, viewModel)
            // Passes loading and then its negation, so these two flags are always opposite.
            PrimaryButton(
                Modifier.padding(vertical = 20.dp),
                stringResource(Res.string.referralCodeSubAction),
                state.value.loading,
                !state.value.loading,
                onClick = { viewModel.sendEvent(NoOpEvent) },
            )
        }
    }
}
