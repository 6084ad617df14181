/*
 * Draws the paywall's pay button once products are loaded. Its label depends on whether the
 * product found by findSelectedItem has a trial period, and each click sends SubscriptionAction to
 * the view model. purchaseInProgress is passed to PrimaryButton together with its negation, so the
 * two flags always disagree.
 */
package app.billing2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.start_free_trial
import app.resources.subscribe
import app.ui.PrimaryButton
import org.jetbrains.compose.resources.stringResource

// Moved out of app/ui/screen/RegisterForm.kt (left out), kind 2: the paywall's pay button.
@Composable
fun SubscriptionActions(state: State<PaywallState>, viewModel: SubscriptionViewModel) {
    // Nothing is drawn while the products are not loaded.
    if (state.value.isProductsLoaded) {
        Box(modifier = Modifier.wrapContentHeight().widthIn(max = 600.dp)) {
            val product = findSelectedItem(state.value)
            val trialPeriod = product?.trialPeriod
            // A missing selection leaves product null, which gives the subscribe label.
            val label = if (trialPeriod != null) Res.string.start_free_trial else Res.string.subscribe
            PrimaryButton(
                Modifier.padding(horizontal = 20.dp),
                stringResource(label),
                state.value.purchaseInProgress,
                !state.value.purchaseInProgress,
                onClick = { viewModel.sendEvent(SubscriptionAction) },
            )
        }
    }
}
