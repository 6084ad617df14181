package app.state

import android.content.Intent
import android.net.Uri
import app.deeplink.ExternalLink
import deeplink.LinkEvent
import deeplink.RouteLink
import app.deeplink.WebViewLink
import app.device.Platform
import app.ui.ShowDialogEvent
import kotlinx.coroutines.flow.FlowCollector
import link.LinkOpener
import platform.PlatformProvider
import app.compose.material.h1_2
import app.compose.material.y0_2
import ui.CompromisedDialogUiComponent
import w.w1_2
import w7.f0_2

/**
 * The constructor used fixes mode, which decides how each emitted value is cast. A value of
 * another type fails with ClassCastException.
 */
class LinkCollector private constructor(
    private val mode: Int,
    private val state: y0_2<Any?>,
    private val quality: Any?,
    private val vm: Any?,
) : FlowCollector<Any?> {

    constructor(state: y0_2<Any?>, vm: f0_2, quality: y0_2<Any?>) : this(0, state, quality, vm)

    constructor(quality: h1_2<Boolean>, vm: w1_2, state: y0_2<Any?>) : this(1, state, quality, vm)

    constructor(vm: f0_2, quality: qi.c_2, state: y0_2<Any?>) : this(2, state, quality, vm)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                when (val event = value as DeepLink) {
                    is LogOutEvent -> state.value = event.data
                    is MessageEvent -> {
                        val status: String = event.message
                        val dialogState = quality as y0_2<Any?>
                        val navController = vm as f0_2
                        dialogState.value = ShowDialogEvent(status, "") {
                            CompromisedDialogUiComponent(navController, dialogState)
                        }
                    }
                }
            }
            1 -> {
                // A false value skips the predicate and writes false.
                var result = false
                if (value as Boolean) {
                    val predicate = state.value as (Any?, Any?) -> Boolean
                    val holder = vm as w1_2
                    result = predicate(holder.a.I(), holder.d.value)
                }
                (quality as h1_2<Boolean>).value = result
            }
            else -> {
                val navController = vm as f0_2
                when (val link = value as LinkEvent) {
                    is RouteLink -> {
                        // The paywall route is never navigated to. It only sets the state flag to
                        // true.
                        if (link.route == "paywall") {
                            state.value = true
                        } else {
                            navController.k(link.route) {}
                        }
                    }
                    is ExternalLink -> {
                        val opener: LinkOpener =
                            ((quality as qi.c_2).b as wk.a_2).d.b(null, LinkOpener::class, null)
                        val uri = Uri.parse(link.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that
                        // need not be an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        opener.context.startActivity(intent)
                    }
                    is WebViewLink -> {
                        PlatformProvider.current()
                        val platform = Platform.Android
                        // Percent-encode the URL so it fits into a single route segment
                        val encoded = link.url.map { char ->
                            when (char) {
                                ' ' -> "%20"
                                '/' -> "%2F"
                                '?' -> "%3F"
                                '&' -> "%26"
                                '=' -> "%3D"
                                ':' -> "%3A"
                                '-' -> "%2D"
                                '_' -> "%5F"
                                else -> char.toString()
                            }
                        }.joinToString("")
                        navController.k("web_view/$encoded") {}
                    }
                }
            }
        }
    }
}
