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

@Composable
fun RowScope.TopBarActions(
    viewModel: MainViewModel,
    menuExpanded: MutableState<Boolean>,
    modifier: Modifier
) {
    // Remembered, so the IconButton gets the same lambda instance across recompositions.
    val onMenuClick = remember { { menuExpanded.value = true } }
    IconButton(onClick = onMenuClick) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
    val shapes = MaterialTheme.shapes
    // Only the menu is re-themed: surface becomes MenuBackgroundColor and the medium shape gets 12
    // dp corners. Small and large shapes stay as in the outer theme.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = MenuBackgroundColor),
        shapes = Shapes(shapes.small, RoundedCornerShape(12.dp), shapes.large)
    ) {
        MainMenu(viewModel, menuExpanded, modifier)
    }
}
