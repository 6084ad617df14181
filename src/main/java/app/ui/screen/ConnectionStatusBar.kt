/*
 * Draws the connection button as a Lottie animation whose frame clip follows the VPN status, with
 * the status text fading in underneath. The collected state picks the frame range and text, and it
 * also supplies the composition and the progress to start from. Each pass sends the player's
 * current progress back to the view model through UpdateProgressEvent. Focus is requested when
 * enabled becomes true, and holding a press shrinks the image to 95 percent.
 */
package app.ui.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.resources.LazyRegistry
import io.github.alexzhirkevich.compottie.LottieCancellationBehavior
import io.github.alexzhirkevich.compottie.LottieClipSpec
import io.github.alexzhirkevich.compottie.LottieComposition
import io.github.alexzhirkevich.compottie.rememberLottieAnimatable
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import vpn.VpnStatus

/**
 * Pressable status animation with the animated status text of the connection (ConnectionStatusKt's
 * compiled ConnectionStatusBar in source form).
 */
@Composable
fun ConnectionStatusBar(
    modifier: Modifier,
    viewModel: MainViewModel,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Every emission of the state recomposes this body, and that also re-sends the progress event
    // below.
    val state = viewModel.state.collectAsState()
    // Frame ranges here must match the clip below; for example, connecting plays frames 500 to
    // 695.
    val uiStatus = when (state.value.vpnStatus) {
        VpnStatus.Disconnected -> UiStatus(stringResource(LazyRegistry.lazyValue45.value as StringResource), 90, 499)
        VpnStatus.Connecting -> UiStatus(stringResource(LazyRegistry.lazyValue44.value as StringResource), 500, 695)
        VpnStatus.Connected -> UiStatus(stringResource(LazyRegistry.lazyValue43.value as StringResource), 695, 1130)
        // Disconnecting plays only frames 0 to 1, so its clip ends almost at once.
        VpnStatus.Disconnecting -> UiStatus(stringResource(LazyRegistry.lazyValue46.value as StringResource), 0, 1)
    }
    // remember keeps one FocusRequester, which must be the same object in the effect and in the
    // focusRequester modifier below.
    val focusRequester = remember { FocusRequester() }
    // The focus effect is rerun whenever enabled changes, so focus follows the enabled state.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequester.requestFocus()
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val haptic = LocalHapticFeedback.current
        val pressed = remember { mutableStateOf(false) }
        // Shrinks the button slightly while it is pressed
        val scale = animateFloatAsState(if (pressed.value) 0.95f else 1.0f, label = "")
        // The cast is to a nullable type, so a state without a composition passes null to both the
        // animation and the painter.
        val composition = state.value.lottieComposition as LottieComposition?
        val clipSpec = LottieClipSpec.Frame(uiStatus.startFrame, uiStatus.endFrame)
        val animatable = rememberLottieAnimatable()
        // Changing composition or clip restarts the animation.
        LaunchedEffect(composition, clipSpec.min, clipSpec.max) {
            // With iterations = 1, each clip plays its frame range once and then stops. With
            // Immediately, a change of key cancels the running clip at once and starts the new one
            // from the state's saved progress.
            animatable.animate(
                composition,
                iterations = 1,
                speed = 1.0f,
                clipSpec = clipSpec,
                initialProgress = state.value.lottieProgress,
                cancellationBehavior = LottieCancellationBehavior.Immediately,
            )
        }
        // This runs on every pass through the body, not only when the progress changes, so the
        // view model gets one event per recomposition.
        viewModel.sendEvent(UpdateProgressEvent(animatable.progress))

        // scale comes before size and clip, so the press shrink applies to the whole 140 dp
        // circle.
        var buttonModifier = Modifier.focusRequester(focusRequester).scale(scale.value).size(140.dp).clip(CircleShape)
        // The clickable modifier is added only when enabled; the press gesture below is attached
        // either way.
        if (enabled) {
            buttonModifier = buttonModifier.clickable(onClick = onClick)
        }
        // The Unit key means the gesture detector is not restarted when this body recomposes.
        val gestureModifier = buttonModifier.pointerInput(Unit) {
            // onPress keeps pressed true until the finger lifts or the gesture is cancelled, which
            // drives the 0.95 scale. A tap plays a long-press haptic before calling onClick.
            detectTapGestures(
                onPress = {
                    pressed.value = true
                    tryAwaitRelease()
                    pressed.value = false
                },
                onTap = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                },
            )
        }
        // The painter reads progress through a lambda, so frame changes redraw the image without
        // recomposing this body.
        Image(
            painter = rememberLottiePainter(composition, progress = { animatable.progress }),
            contentDescription = null,
            modifier = gestureModifier,
        )
        // The status text is animated under the label connection_status whenever it changes.
        AnimatedContent(
            targetState = uiStatus.name,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "connection_status",
            content = ScreenLambda3(scale, 0) as @Composable AnimatedContentScope.(String) -> Unit,
        )
    }
}
