/*
 * Handles values from a flow in one of two modes, chosen by the constructor. Mode 0 treats each
 * value as an Effect and shows toasts or an error dialog through MutableStates. Every other mode
 * treats each value as a DeepLink and navigates, opens an external activity, or sets a paywall
 * flag. A value of the wrong type for the mode fails its cast, and subtypes not listed in a when
 * do nothing.
 */
package app.state

import android.content.Intent
import android.net.Uri
import app.deeplink.ExternalLink
import app.deeplink.DeepLink as LinkEvent
import app.deeplink.RouteLink
import app.deeplink.WebViewLink
import app.device.Platform
import app.ui.ShowDialogEvent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import app.util.ContextHolder as LinkOpener
import app.ui2.AppInfo as PlatformProvider
import org.koin.core.Koin
import ui.CompromisedDialogUiComponent

class LinkCollector private constructor(
    private val mode: Int,
    private val state: MutableState<Any?>,
    private val quality: Any?,
    private val vm: Any?,
) : FlowCollector<Any?> {

    /**
     * Effect mode: state receives toast messages, and quality is the dialog state.
     */
    constructor(state: MutableState<Any?>, vm: NavController, quality: MutableState<Any?>) : this(0, state, quality, vm)

    /**
     * Link mode: state is the Boolean paywall flag, and quality is the Koin container used to look
     * up the link opener.
     */
    constructor(vm: NavController, quality: Koin, state: MutableState<Boolean>) : this(2, state as MutableState<Any?>, quality, vm)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                when (val event = value as Effect) {
                    is ShowToast -> state.value = event.message
                    is ShowErrorAlert -> {
                        val status: String = event.message
                        val dialogState = quality as MutableState<Any?>
                        val navController = vm as NavController
                        // The dialog gets the alert message, an empty second argument, and a block
                        // that builds the dialog component with the same nav controller and dialog
                        // state.
                        dialogState.value = ShowDialogEvent(status, "") {
                            CompromisedDialogUiComponent(navController, dialogState)
                        }
                    }
                }
            }
            else -> {
                val navController = vm as NavController
                when (val link = value as LinkEvent) {
                    is RouteLink -> {
                        // The paywall route only raises the flag; every other route is navigated
                        // to directly.
                        if (link.route == "paywall") {
                            state.value = true
                        } else {
                            navController.navigate(link.route) {}
                        }
                    }
                    is ExternalLink -> {
                        val opener: LinkOpener =
                            (quality as Koin).get(LinkOpener::class, null, null)
                        val uri = Uri.parse(link.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the held
                        // context is not an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        opener.context.startActivity(intent)
                    }
                    is WebViewLink -> {
                        PlatformProvider.current()
                        val platform = Platform.Android
                        // Percent-encode the URL so it fits into a single route segment
                        val encoded = link.url.map { char ->
                            when (char) {
                                '%' -> "%25"
                                '#' -> "%23"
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
                        navController.navigate("web_view/$encoded") {}
                    }
                }
            }
        }
    }
}
