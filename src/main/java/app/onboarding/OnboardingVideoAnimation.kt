/*
 * Plays one onboarding step. It picks a video path and an analytics event from stepIndex, pulses
 * visible for 150 ms, and then fills progress from 0 to 1 in 0.01 steps every 50 ms. At 1 it
 * either advances stepIndex or, on step 2, leaves the screen and stores the viewed flag.
 */
package app.onboarding

import analytics.AnalyticsTracker
import app.settings.SettingsStore
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.prefs.PrefValues
import kotlin.math.roundToInt

suspend fun OnboardingVideoAnimation(
    tracker: AnalyticsTracker,
    progress: MutableState<Float>,
    controller: NavHostController,
    prefs: SettingsStore,
    stepIndex: MutableState<Int>,
    videoPath: MutableState<String>,
    visible: MutableState<Boolean>
) {
    // Any index other than 0 or 1, negatives included, picks the third video; the event below
    // follows the same rule.
    when (stepIndex.value) {
        0 -> {
            videoPath.value = "files/first_onboarding.webm"
        }
        1 -> {
            videoPath.value = "files/second_onboarding.webm"
        }
        else -> {
            videoPath.value = "files/third_onboarding.webm"
        }
    }
    when (stepIndex.value) {
        0 -> {
            tracker.logEventSimple("Tutorial_Begin")
        }
        1 -> {
            tracker.logEventSimple("tutorial_2")
        }
        else -> {
            tracker.logEventSimple("Tutorial_Complete")
        }
    }
    visible.value = true
    delay(150L)
    visible.value = false
    progress.value = 0.0f
    // Advances the progress by 1% every 50 ms, rounded to two decimals
    while (progress.value < 1.0f) {
        delay(50L)
        progress.value = progress.value + 0.01f
        // Rounding stops float error from building up, so 0.99 + 0.01 gives exactly 1.0 and the
        // loop ends after about 100 ticks (roughly 5 s).
        progress.value = (progress.value * 100).roundToInt() / 100.0f
    }
    if (progress.value >= 1.0f) {
        // Step 2 is the last: it leaves the tour (navigateUp) and stores onboarding_is_viewed instead of
        // advancing.
        if (stepIndex.value == 2) {
            controller.navigateUp()
            PrefValues.putBoolean(prefs, "onboarding_is_viewed", true)
        } else {
            // Step 0 becomes 1 and step 1 becomes 2; the cap keeps the index at most 2.
            stepIndex.value = (stepIndex.value + 1).coerceAtMost(2)
            progress.value = 0.0f
        }
    }
}
