/*
 * Draws the paywall's scrolling content from a PaywallState: a title and three feature lines,
 * then, once products are loaded, an optional promo-trial banner, one selectable row per product
 * and the terms text, with a loading indicator at the end. Input leaves in two ways: the banner
 * navigates to the "referral_code" route, and a product row sends ProductSelected to the view
 * model. A row is highlighted only when a later state's selectedProductId matches it. Every read
 * of state.value ties this composable to recomposition whenever the model publishes a new state.
 */
package app.billing2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.display.screenHeight
import app.loading.LoadingIndicator
import app.paywall.FeatureItem
import app.paywall.ProductItem
import app.paywall.PromoTrialBanner
import app.resources.Res
import app.resources.paywall_feature_1
import app.resources.paywall_feature_2
import app.resources.paywall_feature_3
import app.resources.paywall_terms
import app.resources.paywall_trial_terms
import app.ui.ColorPalette
import app.ui.TitleText
import app.ui.trialPeriodText
import app.util.NoTrialPeriod
import org.jetbrains.compose.resources.stringResource

// Moved out of app/billing2/PaywallComposable.kt (left out): the paywall's content, which its
// screen (app/util3/MainScreen.kt) names SubscriptionContent.
/**
 * Paywall content shown inside the screen's scaffold.
 */
@Composable
fun PaywallScreen(
    paddingValues: PaddingValues,
    state: State<PaywallState>,
    navigator: NavHostController,
    viewModel: SubscriptionViewModel
) {
    // The full-screen Box gives the column room to be centred with align(TopCenter) once its width
    // is capped.
    Box(Modifier.fillMaxSize()) {
        // widthIn comes before fillMaxWidth, so on a phone the column takes the full width and on
        // a wider screen it stays at 600 dp, centred. The top padding is 15% of the screen height
        // plus the scaffold's top inset: for example, an 800 dp screen with a 56 dp bar gives 120
        // + 56 = 176 dp.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .widthIn(max = 600.dp)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = screenHeight() * 0.15f + paddingValues.calculateTopPadding(),
                    end = 20.dp,
                    bottom = 150.dp
                )
                .align(Alignment.TopCenter)
        ) {
            TitleText("Skyveil Premium", fontSize = 30.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))

            FeatureItem(stringResource(Res.string.paywall_feature_1))
            FeatureItem(stringResource(Res.string.paywall_feature_2))
            FeatureItem(stringResource(Res.string.paywall_feature_3))

            // Everything that depends on products waits for isProductsLoaded; before that only the
            // title, the features and the indicator are drawn.
            if (state.value.isProductsLoaded) {
                Spacer(Modifier.height(24.dp))

                // Trial banner
                if (state.value.promoTrialPeriod != NoTrialPeriod) {
                    // The banner appears only when the promo trial period is not the NoTrialPeriod
                    // value, and tapping it opens the referral code route.
                    PromoTrialBanner(state.value.promoTrialPeriod, { navigator.navigate("referral_code") })
                    Spacer(Modifier.height(20.dp))
                }

                // Product list
                for (product in state.value.products) {
                    // The ids compared here are the keys that productKey produced in
                    // buildSummaryText, so a product with a trial offer matches by its offer
                    // token.
                    val selected = product.productId ==
                            state.value.selectedProductId

                    // The row does not change its own highlight; it only reports its id, and the
                    // highlight follows the next state.
                    ProductItem(product, selected, { viewModel.sendEvent(ProductSelected(product.productId)) })
                    Spacer(Modifier.height(20.dp))
                }

                Spacer(Modifier.height(20.dp))

                // The trial terms are used when the selected product carries a trial period. When
                // no product matches the selection, findSelectedItem gives null and the plain
                // terms are shown. The same formatted period fills both placeholders of the trial
                // string.
                val text = if (findSelectedItem(state.value)?.trialPeriod != null) {
                    val period = findSelectedItem(state.value)?.trialPeriod?.let { trialPeriodText(it) } ?: ""
                    stringResource(Res.string.paywall_trial_terms, period, period)
                } else {
                    stringResource(Res.string.paywall_terms)
                }
                // The terms are small, centred and coloured with palette1.
                Text(
                    text = text,
                    color = Color(ColorPalette.palette1.toULong()),
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
                )
            }

            // Loading
            LoadingIndicator(Modifier.padding(top = 150.dp), !state.value.isProductsLoaded)
        }
    }
}
