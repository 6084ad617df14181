/*
 * Dispatches on kind: the receiver is cast to the type that kind expects and one action runs, such
 * as completing a job, loading stored profile or server data into state flows, sending view-model
 * events, building debug position strings, interpolating swipe progress, trimming split lists or
 * making a window draw edge to edge. Side-effect-only kinds return Unit and the others return what
 * they build. A receiver of the wrong type for its kind throws ClassCastException, and any kind
 * not listed goes to the else branch.
 */
package app.actions

import actions.ClickAction
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.a1_2
import api.ApiResponse
import api.NullValue
import api.ResponseView
import app.billing2.NavigationCallback
import app.billing2.SubscriptionAction
import app.billing2.SubscriptionProduct
import app.billing2.SubscriptionViewModel
import app.billing2.defaultProductKey
import app.profile.ProfileStore
import app.servers.ServersState
import app.settings.ignoreUnknownKeysConfig
import app.ui.NoneAlert
import app.ui.screen.ClickAction2
import app.ui.screen.OnClickHandler
import app.ui.screen.ScreenActionLambda
import app.ui.screen.ViewModelActionCallback
import app.ui.screen.ViewModelEventAction
import app.ui2.AppInfo
import app.ui2.ComposeText
import app.ui2.FloatLerp
import account.AccountViewModel
import account.LogOutEvent
import animation.curve.CurveInfo
import animation.curve.CurveName
import app.google.GoogleIdTokenFetcher
import colors.ColorConversion
import colors.NavigationBarCompat
import colors.Palette
import com.mirevex.argusvpn.feature.root.RootActivity
import controllers.InsetsControllerBase
import geometry.Offsets
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import keyboard.ViewInsetsHelper
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.json.Json
import layout.Coordinates
import models.DefaultProfile
import models.NoUserServers
import app.billing3.ProfileUtils
import models.UserProfile
import models.UserServers
import nodes.LookaheadNode
import results.CurveResult
import signin.SignInClient
import swipe.SwipeProgress
import tasks.Source
import tasks.SourceImpl
import ui.ValueProvider
import windows.WindowUtils

class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The Boolean returned by complete() is discarded; this kind always yields Unit.
        25 -> {
            (receiver as CompletableJob).complete()
            Unit
        }
        28 -> {
            // The flow starts from the saved "user_profile" JSON, decoded once here; a missing key
            // gives a DefaultProfile for the current language, and malformed JSON makes
            // decodeFromString throw.
            val pref = (receiver as ProfileStore).pref
            val json = Json(builderAction = ignoreUnknownKeysConfig)
            MutableStateFlow(
                (pref.getString("user_profile")?.let { json.decodeFromString(
                    UserProfile.serializer(),
                    it
                )
                } ?: DefaultProfile(ProfileUtils.currentLanguage()))
            )
        }
        23 -> {
            // The flow starts from the saved "user_servers" JSON; if the key is missing,
            // NoUserServers is used instead.
            val pref = (receiver as ServersState).pref
            val json = Json(builderAction = ignoreUnknownKeysConfig)
            MutableStateFlow(
                pref.getString("user_servers")?.let { json.decodeFromString(UserServers.serializer(), it) }
                    ?: NoUserServers)
        }
        27 -> {
            (receiver as AccountViewModel).sendEvent(LogOutEvent)
            Unit
        }
        21 -> {
            (receiver as MutableState<Any?>).value = NoneAlert
            Unit
        }
        // The receiver must be the concrete SourceImpl, not just any Source.
        24 -> (receiver as Source as SourceImpl).produce()
        11 -> {
            (receiver as SubscriptionViewModel).sendEvent(SubscriptionAction)
            Unit
        }
        2 -> {
            val context = (receiver as GoogleIdTokenFetcher).rootActivityProvider as RootActivity
            // Each call returns a new SignInClient.
            SignInClient()
        }
        20 -> ResponseView((receiver as ApiResponse<*>))
        // The offset 0L is mapped from the coordinates' local space into window space for a
        // placement debug message.
        0 -> "onPlaced: positionInWindow=${Offsets.format((receiver as Coordinates).localToWindow(0L))}"
        1 -> "onGloballyPositioned: positionInWindow=${Offsets.format((receiver as LookaheadNode).nodeToWindow(0L))}"
        5 -> {
            (receiver as OnClickHandler).invoke()
            Unit
        }
        3 -> {
            (receiver as ScreenActionLambda).invoke()
            Unit
        }
        10 -> {
            (receiver as NavigationCallback).invoke()
            Unit
        }
        // Kinds 15, 4 and 9 all run the same AccountState call.
        15 -> {
            (receiver as AccountState).invoke()
            Unit
        }
        4 -> {
            (receiver as AccountState).invoke()
            Unit
        }
        9 -> {
            (receiver as AccountState).invoke()
            Unit
        }
        14 -> {
            (receiver as ViewModelActionCallback).invoke()
            Unit
        }
        26 -> (receiver as ValueProvider).provide()
        16 -> {
            (receiver as ClickAction).invoke()
            Unit
        }
        7 -> {
            (receiver as ClickAction2).invoke()
            Unit
        }
        19 -> SerialDescriptorImpl.a(receiver as SerialDescriptorImpl)
        6 -> {
            (receiver as ViewModelEventAction).invoke()
            Unit
        }
        // A null text() gives NullValue; otherwise the text is parsed into AppInfo.
        18 -> (receiver as CurveName).text().let { if (it != null) AppInfo.fromString(it) else NullValue }
        17 -> CurveResult((receiver as CurveInfo).count)
        13 -> (receiver as SwipeProgress).let { swipeToDismissBoxState ->
            val bounds = swipeToDismissBoxState.config.bounds
            val start = bounds.start
            val fraction = (swipeToDismissBoxState.progress.value as Number).toFloat()
            // Interpolates linearly between the bounds; for example, start 0, end 200 and progress
            // 0.25 give 50.
            FloatLerp.lerp(start, bounds.end, fraction)
        }
        // Drops one empty string at each end, as left by splitting with a leading or trailing
        // separator: ["", "a", ""] becomes ["a"]. A list holding a single empty string becomes
        // empty.
        8 -> (receiver as ArrayList<*>).let {
            // subList returns a view backed by the receiver list, so later changes to that list
            // show through.
            if (it.isEmpty()) emptyList<Nothing>() else it.subList(
                if ((it.first() as CharSequence).length == 0) 1 else 0,
                if (it.size > 1 && (it.last() as CharSequence).length == 0) it.size - 1 else it.size
            )
        }
        // Picks the default product key from the product list.
        12 -> defaultProductKey(receiver as List<SubscriptionProduct>)
        22 -> (receiver as View).let { view: View ->
            val window = (view.context as Activity).window
            // Turning off fitsSystemWindows and making both bars transparent lets the content draw
            // behind the status and navigation bars.
            WindowUtils.setFitsSystemWindows(window, false)
            val transparent = Palette.transparent
            @Suppress("DEPRECATION")
            window.statusBarColor = ColorConversion.toArgb(transparent)
            @Suppress("DEPRECATION")
            window.navigationBarColor = ColorConversion.toArgb(transparent)

            // This extra navigation bar setup runs only on Android 10 (Q) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) NavigationBarCompat.configure(window)
            val insetsHelper = ViewInsetsHelper(view)
            val sdk = Build.VERSION.SDK_INT
            // The insets controller is chosen by API level: R and later use the window's own
            // insetsController, O through Q use the API 26 variant, and older versions use the
            // legacy one.
            val controller: InsetsControllerBase = if (sdk >= Build.VERSION_CODES.R) {
                InsetsControllerApi30(window.insetsController, insetsHelper).also { it.window = window }
            } else if (sdk >= Build.VERSION_CODES.O) {
                InsetsControllerApi26(window, insetsHelper)
            } else {
                InsetsControllerLegacy(window, insetsHelper)
            }
            controller
                .apply {
                    // Both bars are set to a non-light appearance through whichever controller was
                    // picked.
                    setLightStatusBars(false)
                    setLightNavigationBars(false)
                }
            Unit
        }
        else -> {
            (receiver as a1_2).n()
            Unit
        }
    }
}
