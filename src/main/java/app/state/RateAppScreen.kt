package app.state

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.resources.Res
import app.resources.rateLabel
import app.resources.rateSend
import app.resources.rateSpeed
import app.resources.rateStability
import app.resources.rateTitle
import app.resources.rateUsability
import app.ui.ColorPalette
import app.ui.PrimaryButton
import app.ui.ButtonComponents
import app.ui.Kind
import app.ui2.AppInfo
import alerts.AlertViews
import androidx.compose.runtime.State
import app.ui.DialogEvent
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The screen of route rate_app, in source form after the first commit's compiled
 * ComposeText.SettingsScreen (app/ui2/ComposeText.kt, left out; its restart is kind 2, the rating
 * screen), whose content lambdas are not in the tree: three rating rows, the text and the send
 * button, from the rate-app view model's state; a send error is shown in a dialog, the thanks in a
 * snackbar.
 */
@Composable
internal fun RateAppScreen(
    modifier: Modifier?,
    navController: NavHostController,
    viewModel: MainViewModel,
) {
    // Every read of uiState.value below recomposes the screen when the view model's state changes.
    val uiState = viewModel.state.collectAsState()
    val scrollState = rememberScrollState()
    // Falls back to "Unknown Model" if Build.MODEL is null.
    val deviceModel = Build.MODEL ?: "Unknown Model"
    // The version is looked up again on each recomposition, before any UI is built.
    var appVersion = "Unknown Version"
    val context = LocalContext.current
    // A missing package or a null versionName leaves "Unknown Version".
    try {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        if (versionName != null) {
            appVersion = versionName
        }
    } catch (ignored: PackageManager.NameNotFoundException) {
    }
    // The toast may hold only null or a String; any other value fails the cast at the snackbar.
    val toast = remember { mutableStateOf<Any?>(null) }
    val errorDialog = remember { mutableStateOf<Any?>(null) }
    @Suppress("UNCHECKED_CAST")
    AlertViews.MessageBanner(errorDialog as State<DialogEvent?>)
    // The effects run through the first commit's ObserveFlowLambda (LinkCollector mode 0).
    LaunchedEffect(Unit) { ObserveFlowLambda(viewModel, toast, navController, errorDialog).invoke() }
    // While the feedback holds text, the form stays scrolled to its end, at the send button.
    LaunchedEffect(uiState.value.text) { RefreshIfNotBlankLambda(scrollState, uiState).invoke() }
    // These are local selections that start at -1 before any tap. They are separate from the view
    // model's rates, which start at 0.
    val speed = remember { mutableStateOf(-1) }
    val stability = remember { mutableStateOf(-1) }
    val usability = remember { mutableStateOf(-1) }

    // A null modifier falls back to Modifier, and navigationBarsPadding keeps the column above the
    // navigation bar.
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composer and zero changed and default flags are passed by hand. The back button pops
        // the back stack.
        ButtonComponents.TopBar(stringResource(Res.string.rateTitle), null, Kind.BACK, { navController.popBackStack() }, null, currentComposer, 0, 0)
        Column(
            modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth().verticalScroll(scrollState)
                .padding(horizontal = 20.dp),
        ) {
            // Action types 0, 1 and 2 go with the speed, stability and usability labels. Each row
            // has its own selection state.
            RatingRow(Res.string.rateSpeed, speed, 0, viewModel)
            RatingRow(Res.string.rateStability, stability, 1, viewModel)
            RatingRow(Res.string.rateUsability, usability, 2, viewModel)
            Text(stringResource(Res.string.rateLabel), Modifier.padding(top = 20.dp), Color.White, 15.sp)
            FeedbackTextField(uiState, viewModel)
            // The message shows only while hasError is set; a non-empty errorMessage alone does
            // not show it.
            if (uiState.value.hasError) {
                Text(
                    uiState.value.errorMessage,
                    Modifier.padding(top = 10.dp).fillMaxWidth(),
                    Color(ColorPalette.palette0.toULong()),
                    14.sp,
                )
            }
            // While loading, the button shows the spinner and is disabled, so a second send cannot
            // start before the first ends. The OS string joins osName and osVersion with a space,
            // e.g. "Android" and "14" give "Android 14".
            PrimaryButton(
                Modifier.padding(vertical = 20.dp),
                stringResource(Res.string.rateSend),
                uiState.value.loading,
                !uiState.value.loading,
                onClick = {
                    val config = AppInfo.current()
                    viewModel.sendEvent(Send(deviceModel, config.osName + " " + config.osVersion, appVersion))
                },
            )
        }
        (toast.value as String?)?.let { message ->
            Snackbar(Modifier.padding(20.dp)) { Text(message) }
        }
    }
}

/** A rating's label over its row of five icons; [actionType] picks the rating (see [FeedbackRowContent]). */
@Composable
private fun RatingRow(label: StringResource, selectedIndex: androidx.compose.runtime.MutableState<Int>, actionType: Int, viewModel: MainViewModel) {
    // The label has 20 dp above and 10 dp below, and every row has exactly five icons.
    Text(stringResource(label), Modifier.padding(top = 20.dp, bottom = 10.dp), Color.White, 15.sp)
    FeedbackRowContent(Modifier, selectedIndex, actionType, viewModel, 5)
}
