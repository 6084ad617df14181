/*
 * Builds the scaffold body for two different screens from one class: each secondary constructor
 * packs its arguments into five untyped slots with a kind tag, and invoke casts them back by
 * position. For kind 0 the stored analytics tracker, router and three URLs go straight to
 * AboutContent. Any other kind collects the account view model's state, starts a one-off profile
 * collection, lays out a card of settings rows above an action button, and hosts a dialog whose
 * visibility lives in the shared showDialog state.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import app.ui.ActionButton
import app.deeplink.DeepLinkRouter
import app.dialogs.AppDialog
import androidx.navigation.NavController as HostNavigator
import androidx.navigation.NavHostController
import app.resources.Res
import app.resources.actionButtonLabel
import app.resources.infoRowIcon
import app.resources.infoRowTitle
import app.resources.toggleRowIcon
import app.resources.toggleRowSubtitle
import app.resources.toggleRowTitle
import app.session.SessionViewModel
import app.common.CardBackgroundColor
import app.ui2.AppUtils
import account.AccountViewModel
import account.ProfileCollector
import account.onActionClicked
import account.onToggleClicked
import app.ui4.showSettingsItem
import org.jetbrains.compose.resources.stringResource

/** Scaffold content: the about screen (kind 0) or the settings screen (kind 1). */
internal class AboutScreenContent private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any
) {
    /**
     * Slot order here must match the casts in the kind-0 branch of invoke, since nothing but
     * position links a stored value to its type.
     */
    constructor(
        modifier: Modifier,
        analyticsService: AnalyticsTracker,
        linkRelay: DeepLinkRouter,
        urlFaq: String,
        urlPolicy: String,
        urlTerms: String
    ) : this(0, modifier, analyticsService, linkRelay, urlFaq, urlPolicy, urlTerms)

    /**
     * The view model goes in the first slot and sessionViewModel in the fifth, which is read only
     * when the dialog content composes.
     */
    constructor(
        viewModel: AccountViewModel,
        modifier: Modifier,
        showDialog: MutableState<Boolean>,
        navigator: HostNavigator,
        effectState: MutableState<*>,
        sessionViewModel: SessionViewModel
    ) : this(1, modifier, viewModel, showDialog, navigator, effectState, sessionViewModel)

    /**
     * The suppression covers the casts to generic MutableState types, which erasure makes
     * unchecked at runtime; a wrong element type would only fail later when the state is read or
     * written.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (kind) {
            0 -> {
                val analyticsService = first as AnalyticsTracker
                val linkRelay = second as DeepLinkRouter
                val urlFaq = third as String
                val urlPolicy = fourth as String
                val urlTerms = fifth as String
                AboutContent(modifier, analyticsService, linkRelay, urlFaq, urlPolicy, urlTerms, paddingValues)
            }
            else -> {
                val viewModel = first as AccountViewModel
                val showDialog = second as MutableState<Boolean>
                val navigator = third as HostNavigator
                val effectState = fourth as MutableState<Any?>
                // Reading uiState.value below subscribes this composable, so each new state from
                // the view model recomposes the rows and the button.
                val uiState = viewModel.state.collectAsState()
                // Keyed on Unit, the effect starts once when this content enters composition and
                // is cancelled when it leaves; recomposition does not restart the collection.
                LaunchedEffect(Unit) {
                    // This cast needs the navigator given to the settings constructor to really be
                    // a NavHostController, otherwise a ClassCastException is thrown inside the
                    // effect.
                    ProfileCollector(viewModel, navigator as NavHostController, effectState).collectProfile()
                }
                Box(
                    modifier = modifier.fillMaxSize().padding(paddingValues)
                ) {
                    // Width is capped at 600dp and centred at the top so wide screens keep a
                    // narrow column; SpaceBetween pushes the action button to the bottom, below
                    // the card.
                    Column(
                        modifier = Modifier
                            .padding(20.dp)
                            .widthIn(max = 600.dp)
                            .fillMaxSize()
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(CardBackgroundColor, RoundedCornerShape(20.dp)),
                            horizontalAlignment = Alignment.Start
                        ) {
                            showSettingsItem(
                                modifier,
                                Res.drawable.infoRowIcon,
                                stringResource(Res.string.infoRowTitle),
                                uiState.value.summary
                            )
                            // The extra button appears only when state asks for it, and its click
                            // just sets showDialog, which the AppDialog further down reads.
                            if (uiState.value.showExtraAction) {
                                Button(
                                    onClick = { showDialog.value = true },
                                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                                    shape = RoundedCornerShape(30.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red)
                                ) {
                                    ExtraActionLabel(modifier, uiState)
                                }
                            }
                            // The toggle's checked value comes only from state, and the click goes
                            // to the view model together with the navigator.
                            showSettingsItem(
                                modifier,
                                Res.drawable.toggleRowIcon,
                                stringResource(Res.string.toggleRowTitle),
                                stringResource(Res.string.toggleRowSubtitle),
                                uiState.value.toggleChecked,
                                { viewModel.onToggleClicked(navigator) }
                            )
                        }
                        // Whether the action can be pressed follows actionEnabled in the collected
                        // state.
                        ActionButton(
                            text = stringResource(Res.string.actionButtonLabel),
                            enabled = uiState.value.actionEnabled,
                            onClick = { viewModel.onActionClicked() }
                        )
                    }
                }
                // Visibility follows showDialog.value; the dismiss callback resets it to false so
                // the extra button can open the dialog again.
                AppDialog(null, showDialog.value, false, { showDialog.value = false }) {
                    // The fifth slot is cast only here, so a wrong type passed to the constructor
                    // fails only when the dialog content composes.
                    SettingsDialogContent(showDialog, fifth as SessionViewModel)
                }
            }
        }
    }
}
