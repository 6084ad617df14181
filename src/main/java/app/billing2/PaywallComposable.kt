/*
 * Builds the Compose UI for the paywall, the top bar's overflow menu and the language list. Each
 * screen reads a MutableState holding an immutable state object, so it recomposes whenever that
 * holder gets a new value. Taps do not write state here: they go to the view model or the
 * navigator, and the visible change comes with the next state value.
 */
package app.billing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.CardBackgroundColor
import app.common.MainMenu
import app.common.MenuBackgroundColor
import app.common.SubtitleColor
import app.components.LanguageItem
import app.display.screenHeight
import app.extensions.selectedProduct
import app.generated.resources.Res
import app.generated.resources.paywall_feature_1
import app.generated.resources.paywall_feature_2
import app.generated.resources.paywall_feature_3
import app.generated.resources.paywall_terms
import app.generated.resources.paywall_trial_terms
import app.language.LanguageState
import app.language.LanguageViewModel
import app.loading.LoadingIndicator
import app.main.MainViewModel
import app.navigation.Navigator
import app.paywall.FeatureItem
import app.paywall.ProductItem
import app.paywall.PromoTrialBanner
import app.ui.TitleText
import app.ui.trialPeriodText
import app.util.NoTrial
import org.jetbrains.compose.resources.stringResource

/**
 * Paywall content shown inside the screen's scaffold.
 */
@Composable
fun PaywallScreen(
    paddingValues: PaddingValues,
    state: MutableState<PaywallState>,
    navigator: Navigator,
    viewModel: SubscriptionViewModel
) {
    Box(Modifier.fillMaxSize()) {
        // The Box lets this column align to the top centre, so on screens wider than 600dp the
        // capped column sits in the middle. widthIn comes before fillMaxWidth so the fill is
        // capped at 600dp. The top padding is 15% of screen height plus the scaffold's top inset:
        // on an 800dp screen with a 56dp inset it is 120 + 56 = 176dp.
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

            // Everything after the feature list except the loading indicator waits for
            // isProductsLoaded.
            if (state.value.isProductsLoaded) {
                Spacer(Modifier.height(24.dp))

                // Trial banner
                if (state.value.promoTrialPeriod != NoTrial) {
                    // The banner appears only when a promo trial period other than NoTrial is set,
                    // and tapping it opens the promo trial through the navigator.
                    PromoTrialBanner(state.value.promoTrialPeriod, { navigator.openPromoTrial() })
                    Spacer(Modifier.height(20.dp))
                }

                // Product list
                for (product in state.value.products) {
                    // Items are highlighted by comparing ids, so with unique ids at most one
                    // product is marked selected.
                    val selected = product.productId ==
                            state.value.selectedProductId

                    // The tap only asks the view model to select the product; the highlight moves
                    // once the state carries the new selectedProductId.
                    ProductItem(product, selected, { viewModel.selectProduct(product) })
                    Spacer(Modifier.height(20.dp))
                }

                Spacer(Modifier.height(20.dp))

                // Trial terms are used when the selected product has a trial period, else plain
                // terms; with no selection selectedProduct() yields null and the plain terms
                // apply. The formatted period fills both format arguments.
                val text = if (state.value.selectedProduct()?.trialPeriod != null) {
                    val period = state.value.selectedProduct()?.trialPeriod?.let { trialPeriodText(it) } ?: ""
                    stringResource(Res.string.paywall_trial_terms, period, period)
                } else {
                    stringResource(Res.string.paywall_terms)
                }
                Text(
                    text = text,
                    color = SubtitleColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
                )
            }

            // Loading
            LoadingIndicator(Modifier.padding(top = 150.dp), !state.value.isProductsLoaded)
        }
    }
}

@Composable
fun RowScope.TopBarActions(
    viewModel: MainViewModel,
    menuExpanded: MutableState<Boolean>,
    modifier: Modifier
) {
    // remember keeps one lambda across recompositions; it only sets menuExpanded to true, which
    // MainMenu receives below.
    val onMenuClick = remember { { menuExpanded.value = true } }
    IconButton(onClick = onMenuClick) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
    // The outer shapes are read before the nested theme, so the menu keeps the outer small and
    // large shapes, only the medium shape becomes 12dp rounded, and the surface colour becomes
    // MenuBackgroundColor.
    val shapes = MaterialTheme.shapes
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = MenuBackgroundColor),
        shapes = Shapes(shapes.small, RoundedCornerShape(12.dp), shapes.large)
    ) {
        MainMenu(viewModel, menuExpanded, modifier)
    }
}

@Composable
fun LanguageListContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    state: MutableState<LanguageState>,
    viewModel: LanguageViewModel
) {
    // Draws one LanguageItem per language on a rounded card; background and clip both use a 20dp
    // radius so the card and its items share the same corners.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(top = 16.dp)
                .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            for (language in state.value.languages) {
                // An item is selected when its code equals selectedLanguageCode; isUpdating is the
                // same for every item, and a tap goes to selectLanguage.
                val selected = state.value.selectedLanguageCode == language.code
                val isUpdating = state.value.isUpdating
                val title = stringResource(language.title)
                LanguageItem(modifier, selected, title, isUpdating, { viewModel.selectLanguage(language) })
            }
        }
    }
}
