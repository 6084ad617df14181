/*
 * Runs the welcome tour from remembered state: the current step, transition progress, a busy flag,
 * an open-animation flag, the current video path and video visibility. It hands these states to
 * helper objects that drive the tour. An effect keyed on the video path prepares the player, and
 * an effect keyed on the step runs OnboardingVideoAnimation. Pointer gestures go through
 * OnboardingTourFlow and key events through TutorialKeyHandler, and both can change the step. The
 * player holder taken from Koin is released when the screen leaves composition.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.onboarding.OnboardingTourFlow
import app.onboarding.OnboardingVideoAnimation
import app.onboarding.PlayerReadyCoroutine
import app.onboarding.TutorialKeyHandler
import app.onboarding.WelcomeTourAction
import app.resources.Res
import app.resources.onboarding_first_text
import app.resources.onboarding_first_title
import app.resources.onboarding_second_text
import app.resources.onboarding_second_title
import app.resources.onboarding_third_text
import app.resources.onboarding_third_title
import app.resources.registration_sign_in
import app.resources.registration_sign_up
import app.settings.SettingsStore
import app.ui.ColorPalette
import app.ui.ExoPlayerHolder
import app.ui.VideoPlayer
import app.ui2.StepIndicator
import org.jetbrains.compose.resources.stringResource
import org.koin.core.Koin
import org.koin.core.qualifier.named

/**
 * The welcome tour (route `onboarding`, AppHelpers.OnboardingScreen in source form): three steps,
 * each with its video, title and text, a step indicator whose current bar fills as the step
 * plays, and the sign-in and sign-up buttons. Taps on the left/right half and the left/right keys
 * go back and forth between steps.
 */
@Composable
fun OnboardingScreen(
    modifier: Modifier? = null,
    navController: NavHostController,
    koin: Koin,
    analyticsService: AnalyticsTracker,
) {
    val modifierRoot = Modifier
    // The store is resolved with the qualifier "app_pref" on each recomposition, and Koin's get
    // throws when no such definition exists.
    val prefsManager = koin.get<SettingsStore>(named("app_pref"))
    // getOrNull yields null when no holder is registered. remember keeps the same holder across
    // recompositions, and that holder is the one released on dispose.
    val environment = remember { koin.getOrNull<ExoPlayerHolder>() }
    // The step starts at 0, which selects the first title and text.
    val currentStepState = remember { mutableStateOf(0) }
    // This value feeds StepIndicator's current bar, where LinearProgressIndicator reads it as a
    // fraction from 0 to 1.
    val transitionProgress = remember { mutableStateOf(0.0f) }
    // The busy flag is passed only to the key handler.
    val isBusy = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val isOpenAnimationFinished = remember { mutableStateOf(false) }
    // The first video path; PlayerReadyCoroutine receives this holder, so it can be changed from
    // there.
    val currentVideo = remember { mutableStateOf("files/first_onboarding.webm") }
    val isVideoVisible = remember { mutableStateOf(false) }
    // Keyed on the path, so each change cancels the running block and starts a new one for the new
    // video.
    LaunchedEffect(currentVideo.value) {
        PlayerReadyCoroutine(environment, currentVideo, isVideoVisible).run()
    }
    // Keyed on the step, so every step change restarts this block with the same state holders.
    LaunchedEffect(currentStepState.value) {
        OnboardingVideoAnimation(
            analyticsService, transitionProgress, navController, prefsManager,
            currentStepState, currentVideo, isOpenAnimationFinished
        )
    }
    // Keyed on Unit, this runs once. Leaving composition releases the holder, and a null holder is
    // skipped.
    DisposableEffect(Unit) {
        onDispose { environment?.release() }
    }
    // One color is used for both the root background and the cover box over the video.
    val backgroundColor = Color(ColorPalette.palette9.toULong())
    val rootModifier = Modifier
        .fillMaxSize()
        .background(backgroundColor, RectangleShape)
        .pointerInput(Unit) {
            // The PointerInputScope is passed as `this`. Keyed on Unit, the gesture handling is
            // not restarted on recomposition.
            OnboardingTourFlow(this, transitionProgress, analyticsService, navController, prefsManager, currentStepState)
        }
        .onKeyEvent(
            TutorialKeyHandler(
                transitionProgress, coroutineScope, analyticsService, navController,
                prefsManager, isBusy, currentStepState
            )
        )

    // Root box
    Box(modifier = rootModifier, contentAlignment = Alignment.TopStart) {
        // Content column
        Column(
            modifier = modifierRoot.systemBarsPadding().fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading the step and progress here recomposes the indicator on every progress
            // change.
            StepIndicator(modifierRoot.padding(top = 8.dp), currentStepState.value, transitionProgress.value)
            // Steps 0 to 2 have their own title and text; any other step shows empty strings.
            val (title, subtitle) = when (currentStepState.value) {
                0 -> stringResource(Res.string.onboarding_first_title) to stringResource(Res.string.onboarding_first_text)
                1 -> stringResource(Res.string.onboarding_second_title) to stringResource(Res.string.onboarding_second_text)
                2 -> stringResource(Res.string.onboarding_third_title) to stringResource(Res.string.onboarding_third_text)
                else -> "" to ""
            }

            // Video area
            Box(modifier = modifierRoot.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
                // Once isOpenAnimationFinished is true, a background-colored box at zIndex 1 is
                // drawn above the player and hides the video.
                if (isOpenAnimationFinished.value) {
                    Box(Modifier.fillMaxSize().background(backgroundColor, RectangleShape).zIndex(1f))
                }
                if (isVideoVisible.value) {
                    // isVideoVisible must only become true while the holder is non-null, because
                    // the !! throws otherwise.
                    VideoPlayer(null, environment!!)
                }
            }

            val horizontalPadding = 20.dp
            Text(
                text = title,
                modifier = modifierRoot.padding(horizontal = horizontalPadding).fillMaxWidth(),
                color = Color.White,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
            )
            val spacing = 10.dp
            // minLines = 2 keeps the subtitle at least two lines tall, so a one-line text does not
            // move the buttons up.
            Text(
                text = subtitle,
                modifier = modifierRoot.padding(top = spacing).padding(horizontal = horizontalPadding).fillMaxWidth(),
                color = Color(ColorPalette.palette1.toULong()),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                minLines = 2,
            )
            // widthIn(max = 600) comes before fillMaxWidth and the padding. On an 800 dp wide
            // screen the button slot is 600 dp, and the 20 dp side padding inside it leaves a 560
            // dp button.
            val maxWidth = 600.dp
            val buttonHeight = 50.dp
            val cornerRadius = 30.dp
            // The last argument tells the two buttons apart: 0 here for sign-in, 1 below for
            // sign-up.
            Button(
                onClick = WelcomeTourAction(analyticsService, prefsManager, navController, currentStepState, 0),
                modifier = modifierRoot.widthIn(max = maxWidth).fillMaxWidth()
                    .padding(start = horizontalPadding, top = horizontalPadding, end = horizontalPadding)
                    .height(buttonHeight),
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            ) {
                Text(stringResource(Res.string.registration_sign_in), color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
            // The padding is start 20, top 10, end 20, bottom 20, which puts 10 dp between the
            // buttons and 20 dp under this one.
            Button(
                onClick = WelcomeTourAction(analyticsService, prefsManager, navController, currentStepState, 1),
                modifier = modifierRoot.widthIn(max = maxWidth).fillMaxWidth()
                    .padding(horizontalPadding, spacing, horizontalPadding, horizontalPadding)
                    .height(buttonHeight),
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(containerColor = Color(ColorPalette.palette7.toULong())),
            ) {
                Text(stringResource(Res.string.registration_sign_up), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
