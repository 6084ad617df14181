package actions

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import alerts.AlertViews
import app.loading.LoadingIndicator
import app.referral.model.Product
import app.resources.Res
import app.resources.referralBalance
import app.resources.referralBuyAction
import app.resources.referralBuyDisclaimer
import app.resources.referralBuyTitle
import app.resources.referralCodeDisclaimer
import app.resources.referralCodeLabel
import app.resources.referralCodeShare
import app.resources.referralDetailsAction
import app.resources.referralDetailsTitle
import app.resources.referralPromocodeDisclaimer
import app.resources.referralPromocodeTitle
import app.resources.referralTitle
import app.billing2.DismissErrorAction
import app.ui.ColorPalette
import app.ui.ShowDialogEvent
import app.ui.ButtonComponents
import app.ui.Kind
import app.ui.dialog.MessageDialog
import app.util3.TextActionButton
import org.jetbrains.compose.resources.stringResource

/**
 * The screen of route referral_main (the first commit calls it as AccountsScreens.AccountsScreen and,
 * in app/ui/screen/SwitchLambda 5, ContentRenderer.Render; its body is not in the tree), written from
 * the referral view model's state and the states that PromocodeEventCollector writes from its effects:
 * the referral code to copy and share, the condition line, the points balance and the promo codes
 * on sale for points.
 */
@Composable
fun ReferralScreen(
    modifier: Modifier?,
    navController: NavHostController,
    viewModel: PromocodeViewModel,
) {
    val state = viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    // These states live only in this composition. The collector below writes most of them, and the
    // dialogs clear them again.
    val alert = remember { mutableStateOf<String?>(null) }
    // An empty string means there is nothing to copy. The clipboard effect keys on this value.
    val copyText = remember { mutableStateOf("") }
    val purchaseInfoVisible = remember { mutableStateOf(false) }
    val programmeInfoVisible = remember { mutableStateOf(false) }
    val linkCopied = remember { mutableStateOf(false) }
    val linkDialog = remember { mutableStateOf<ShowDialogEvent?>(null) }
    val confirmProduct = remember { mutableStateOf<Product?>(null) }

    // Keyed on Unit, so the balance is requested once when the screen enters the composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.sendEvent(BalanceAction.GetBalance) }
    // The effects run through the first commit's collector, which writes these states.
    LaunchedEffect(Unit) {
        // invoke(this) passes the effect's coroutine scope, so collection stops when the screen
        // leaves the composition.
        PromocodeCollectLambda(
            viewModel, alert, copyText, snackbarHostState, purchaseInfoVisible, programmeInfoVisible,
            linkCopied, state, linkDialog,
        ).invoke(this)
    }
    // The code to copy, which the collector hands over, goes to the clipboard; the state is then
    // cleared, so that the next copy of the same code is taken too.
    LaunchedEffect(copyText.value) {
        // The empty check stops the reset below, which re-keys this effect with "", from writing
        // to the clipboard again.
        if (copyText.value.isNotEmpty()) {
            clipboard.setText(AnnotatedString(copyText.value))
            copyText.value = ""
        }
    }

    alert.value?.let { MessageDialog(it, onDismiss = DismissErrorAction(navController, alert, state)) }
    AlertViews.MessageBanner(linkDialog)
    // Both info dialogs share one button label. Dismissing either one only hides it.
    if (purchaseInfoVisible.value) {
        InfoDialog(stringResource(Res.string.referralPromocodeTitle), stringResource(Res.string.referralPromocodeDisclaimer), stringResource(Res.string.referralDetailsAction)) {
            purchaseInfoVisible.value = false
        }
    }
    if (programmeInfoVisible.value) {
        InfoDialog(stringResource(Res.string.referralDetailsTitle), stringResource(Res.string.referralCodeDisclaimer), stringResource(Res.string.referralDetailsAction)) {
            programmeInfoVisible.value = false
        }
    }
    // The product waiting for confirmation. Cancelling just clears it. Confirming clears it before
    // sending the buy by id, so the dialog closes at once.
    confirmProduct.value?.let { product ->
        AlertDialog(
            onDismissRequest = { confirmProduct.value = null },
            confirmButton = {
                TextActionButton(stringResource(Res.string.referralBuyAction)) {
                    confirmProduct.value = null
                    viewModel.sendEvent(BalanceAction.ReceivePromocode(product.id))
                }
            },
            title = { Text(stringResource(Res.string.referralBuyTitle)) },
            text = { Text(product.name + "\n" + stringResource(Res.string.referralBuyDisclaimer)) },
            shape = RoundedCornerShape(30),
            backgroundColor = Color(ColorPalette.palette2.toULong()),
            contentColor = Color.White,
        )
    }

    // A null modifier falls back to an empty Modifier.
    Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color(ColorPalette.palette9.toULong()))) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            ButtonComponents.TopBar(stringResource(Res.string.referralTitle), null, Kind.BACK, { navController.popBackStack() }, null, currentComposer, 0, 0)
            // During the first load only the spinner shows. Later loads keep the content and rely
            // on the overlay at the end of the Box.
            if (state.value.initialLoading) {
                CircularProgressIndicator(Modifier.padding(top = 150.dp), color = Color.White)
            } else {
                // The share text is the description and the link joined by one space: description
                // "Try it" and link L give "Try it L". A null chooser title leaves the system's
                // default.
                ReferralContent(state.value, viewModel, onShare = {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, state.value.shareDescription + " " + state.value.referralUrl)
                    context.startActivity(Intent.createChooser(intent, null))
                }, onBuy = { product ->
                    viewModel.sendEvent(BalanceAction.OnBuyPromocodeClicked(product.availableToRedeem))
                    confirmProduct.value = product
                })
            }
        }
        // The snackbar host and the loading overlay follow the Column in the Box, so they draw
        // above the content.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        LoadingIndicator(Modifier, state.value.loading)
    }
}

/**
 * The scrollable body: the code with copy and share, the tariff, the condition line, the balance,
 * then one row per product.
 */
@Composable
private fun ReferralContent(state: ReferralState, viewModel: PromocodeViewModel, onShare: () -> Unit, onBuy: (Product) -> Unit) {
    // widthIn caps the column at 600 dp on wide screens. The padding comes after verticalScroll,
    // so it scrolls with the content.
    Column(
        modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth().verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp).padding(bottom = 20.dp),
    ) {
        Text(stringResource(Res.string.referralCodeLabel), color = Color(ColorPalette.palette1.toULong()), fontSize = 15.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tapping the code copies it.
            Text(
                state.referralCode,
                Modifier.weight(1f).clickable { viewModel.sendEvent(BalanceAction.AccountState) }.padding(vertical = 10.dp),
                Color.White,
                25.sp,
                fontWeight = FontWeight.Bold,
            )
            IconButton(onClick = onShare) {
                Icon(Icons.Default.Share, contentDescription = stringResource(Res.string.referralCodeShare), tint = Color.White)
            }
        }
        Text(state.tariff, color = Color.White, fontSize = 15.sp)
        AdditionalConditionRow(Modifier, state.additionalCondition) { viewModel.sendEvent(BalanceAction.InfoIntent) }
        Spacer(Modifier.height(20.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(Res.string.referralBalance), Modifier.weight(1f), Color.White, 17.sp)
            // The balance is a bare number, in the same colour literal as the product prices.
            Text(state.balance.toString(), color = Color(0xFFFCFF58), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Row(Modifier.padding(top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(Res.string.referralPromocodeTitle), Modifier.weight(1f), Color.White, 17.sp, fontWeight = FontWeight.SemiBold)
            IconButton(onClick = { viewModel.sendEvent(BalanceAction.FetchUserAction) }) {
                Icon(Icons.Default.Info, contentDescription = null, tint = Color.White)
            }
        }
        // An empty product list leaves only the heading and its info button.
        for (product in state.products) {
            ReferralProductItem(Modifier.padding(top = 10.dp), product, onBuy)
        }
    }
}

/**
 * A one-button dialog. Both the button and a tap outside run onDismiss.
 */
@Composable
private fun InfoDialog(title: String, text: String, button: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextActionButton(button, onDismiss) },
        title = { Text(title) },
        text = { Text(text) },
        shape = RoundedCornerShape(30),
        backgroundColor = Color(ColorPalette.palette2.toULong()),
        contentColor = Color.White,
    )
}
