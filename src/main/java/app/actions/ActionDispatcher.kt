/*
 * Runs one of many small actions, chosen by an integer kind, casting its two untyped arguments to
 * whatever that branch expects. Branches build layout debug messages, create a log file, forward
 * UI clicks to view models as events, pop navigation back stacks, update mutable states, extract a
 * URL path and delegate to serialization helpers. Nothing is kept between calls. The caller must
 * pair each kind with arguments of matching types, or the cast throws ClassCastException.
 */
package app.actions

import account.NavigationAction
import app.ui.NoneAlert
import billing.Product
import bridge.Disposable
import bridge.Releasable
import com.mirevex.argusvpn.ArgusApp
import content.ChannelSource
import app.deleteaccount.ViewModelClickAction
import app.logging.createLogFile
import focus.FocusManager
import geometry.ColorValue
import io.ktor.utils.io.a0_2
import io.ktor.utils.io.k_2
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.b
import app.language.Language
import app.language.LanguageEvent
import app.language.LanguageViewModel
import layout.LayoutCoordinates
import login.LoginSubmit
import app.login.LoginViewModel
import navigation.ActionCallbacks
import androidx.navigation.NavController
import app.main.openSettings
import app.ui.screen.MainViewModel
import node.LookaheadNode
import promo.PromoItem
import actions.PromocodeViewModel
import actions.ReceivePromocode
import app.proxy.ui.AppModel
import app.proxy.ui.ViewModelEventHandler
import app.proxy.ui.VpnMode
import resetpassword.ResetPasswordClose
import resetpassword.ResetPasswordSubmit
import app.vpn.ui.skip
import app.vpn.ui.submit
import app.vpn.ui.ResetPasswordViewModel
import screen.ConfigBlock
import state.MutableState
import app.billing2.ProductSelected
import app.billing2.SubscriptionClose
import app.billing2.SubscriptionViewModel
import app.billing2.SwitchFunction
import transfer.WriterBlock
import util.ComposeUpdater
import kotlin.coroutines.CoroutineContext

/** Runs one of several UI callbacks or lazy initializers, chosen by [kind]. */
class ActionDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    /**
     * The unchecked casts are needed because MutableState and the function types are generic and
     * erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only kind picks the branch. Any value outside 0 to 25 falls to else, so a wrong kind
        // fails at that branch's casts rather than on the kind itself.
        return when (kind) {
            // Formats the node's positionInWindow taken from offset 0L, together with the
            // positions held in the tracker's current state value.
            0 -> ComposeUpdater.buildMessage(
                "onGloballyPositioned: positionInWindow=",
                ColorValue.format((first as LookaheadNode).positionInWindow(0L)),
                ", content positionOnScreens=",
                ColorValue.format(((second as PositionTracker).state.mutable.value as ColorValue).positions),
            )
            // Same message as kind 0, but for plain LayoutCoordinates and with an onPlaced prefix.
            1 -> ComposeUpdater.buildMessage(
                "onPlaced: positionInWindow=",
                ColorValue.format((first as LayoutCoordinates).positionInWindow(0L)),
                ", content positionOnScreens=",
                ColorValue.format(((second as PositionTracker).state.mutable.value as ColorValue).positions)
            )

            2 -> {
                val context = first as ArgusApp
                // Returns the createLogFile result straight from invoke.
                return context.createLogFile()

            }

            3 -> openSettings(first as MainViewModel, second as NavController)

            // An empty list in first yields an empty path whatever the URL is.
            4 -> {
                // Path part of the URL, between the authority and any query or fragment
                if ((first as ArrayList<*>).isEmpty()) {
                    return ""
                }
                val parsedUrl = second as ParsedUrl
                val rawText = parsedUrl.text
                val slashIndex = rawText.indexOf('/', parsedUrl.scheme.name.length + 3)
                // With no slash after the authority, the path is empty.
                if (slashIndex == -1) {
                    return ""
                }
                // The path ends at the first '?' or '#'. In the example that is index 20, giving
                // "/a/b". With neither present, the rest of the text is returned.
                val queryIndex = rawText.indexOfAny(charArrayOf('?', '#'), startIndex = slashIndex)
                return if (queryIndex == -1) rawText.substring(slashIndex) else rawText.substring(slashIndex, queryIndex)
            }

            5 -> {
                val model = first as SubscriptionViewModel
                val controller = second as ActionCallbacks
                // The close event is sent first, then the back stack is popped.
                model.sendEvent(SubscriptionClose)
                controller.popBackStack()
                Unit
            }

            6 -> {
                val model = first as SubscriptionViewModel
                val product = second as Product
                model.sendEvent(ProductSelected(product.productId))
                Unit
            }

            7 -> {
                val callback = first as RateCallback
                val state = second as MutableState<*>
                // The state's value is shifted up by one before it is passed, so a stored 2 is
                // passed as 3. A non-Number value throws.
                callback.invoke((state.value as Number).toInt() + 1)
                Unit
            }

            8 -> {
                val item = first as PromoItem
                val callback = second as SwitchFunction
                // Items that are not available to redeem are ignored without any feedback.
                if (item.availableToRedeem) {
                    callback.invoke(item)
                }
                Unit
            }

            9 -> {
                val state1 = first as MutableState<Any?>
                val state2 = second as MutableState<Any?>
                // Clears the alert to NoneAlert and sets the second state to false.
                state1.value = NoneAlert
                state2.value = false
            }

            10 -> {
                val model = first as PromocodeViewModel
                val item = second as PromoItem
                model.sendEvent(ReceivePromocode(item.id))
                Unit
            }

            // Kinds 11 to 15 hand their arguments straight to serialization helpers. Argument
            // order differs per branch: kinds 11 and 13 take the string first, kind 12 takes the
            // serializer first.
            11 -> return SealedClassSerializer.c(first as String, second as SealedClassSerializer<*>)
            12 -> return EnumSerializer.a(first as EnumSerializer<*>, second as String)
            13 -> return ObjectSerializer.b(first as String, second as ObjectSerializer<*>)
            14 -> return a(first as SerialDescriptor, second as Json)
            15 -> return b(first as SerialDescriptor, second as JsonNamingStrategy)
            16 -> {
                val controller = first as ActionCallbacks
                val callback = second as () -> Unit
                // The back stack is popped before the callback runs.
                controller.popBackStack()
                callback.invoke()
                Unit
            }

            17 -> {
                val model = first as ResetPasswordViewModel
                val controller = second as ActionCallbacks
                // Moved out to app/vpn/ui/ResetPasswordActions.kt.
                model.skip(controller)
                Unit
            }

            18 -> {
                val focusManager = first as FocusManager
                val model = second as ResetPasswordViewModel
                // Moved out to app/vpn/ui/ResetPasswordActions.kt.
                model.submit(focusManager)
                Unit
            }

            19 -> {
                // Passes GlobalScope, the given coroutine context, 2 and a WriterBlock over the
                // channel source to a0_2.d. The result's field a is then cast to k_2 and returned.
                return a0_2.d(
                    GlobalScope,
                    first as CoroutineContext,
                    2,
                    WriterBlock(second as ChannelSource, null)
                ).a as k_2
            }

            20 -> {
                val callback = first as NavigationAction
                val state = second as MutableState<Any?>
                // The callback runs before the state is set back to false.
                callback.invoke()
                state.value = false
            }

            21 -> {
                val focusManager = first as FocusManager
                val model = second as LoginViewModel
                // Focus is cleared before the submit event is sent.
                focusManager.clearFocus()
                model.sendEvent(LoginSubmit)
                Unit
            }

            22 -> {
                val callback = first as ViewModelEventHandler
                val state = second as MutableState<*>
                // The state must currently hold a VpnMode, or the cast throws.
                callback.invoke(state.value as VpnMode)
                Unit
            }

            23 -> {
                val callback = first as (String) -> Unit
                val model = second as AppModel
                // Only the app's package name reaches the callback.
                callback.invoke(model.packageName)
                Unit
            }

            24 -> {
                val callback = first as ViewModelClickAction
                val dismiss = second as () -> Unit
                // The action runs first, then the dismiss callback.
                callback.invoke()
                dismiss.invoke()
                Unit
            }

            25 -> {
                // first may be null. In that case release is skipped, but the back stack is still
                // popped.
                val model = first as Disposable?
                val controller = second as ActionCallbacks
                (model as Releasable?)?.release()
                controller.popBackStack()
                Unit
            }

            else -> {
                val model = first as LanguageViewModel
                val language = second as Language
                // Sends the language's tag, not the Language object, in the event.
                model.sendEvent(LanguageEvent(language.tag()))
                Unit
            }
        }
    }
}
