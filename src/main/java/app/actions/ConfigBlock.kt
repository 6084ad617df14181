/*
 * Implements many small one-argument callbacks in a single class. Each instance holds one captured
 * value and a kind number, and invoke casts both the argument and the captured value to the types
 * that kind expects before running that branch. The branches cover drawing and layout callbacks,
 * view-model event dispatch, serialization descriptor building, HTTP client plugin installation
 * and completion handlers that take a nullable Throwable. Kinds 4, 12, 15, 17, 19 and 24 return a
 * value, and every other branch falls through to return Unit. If the kind and the captured type
 * don't match, a cast throws ClassCastException.
 */
package app.actions

import android.content.Context
import android.webkit.WebView
import attributes.AttributeMap
import app.billing2.SwitchFunction
import app.di2.contextDefinitions
import com.google.android.gms.tasks.CancellationTokenSource
import com.mirevex.argusvpn.feature.root.RootActivity
import androidx.compose.ui.graphics.drawscope.DrawScope
import editing.SnapshotMark
import encoding.ByteHex
import payloads.ApiErrorInfo
import filters.ErrorFilter
import filters.Provider
import focus.FocusSettings
import focus.FocusTarget
import graphics.BlendModeValue
import http.ClientPlugin
import http.InstallScope
import http.PluginKeys
import app.setup.logoutOnUnauthorized
import io.ktor.client.plugins.HttpCallValidatorConfig
import httpclient.ClientScope
import app.state.InputText
import input.InputViewModel
import io.ktor.utils.io.k_2
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import io.ktor.util.logging.KtorSimpleLogger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.util.CountrySelector
import app.ui.screen.AppRateEvent
import main.MainViewModel
import matching.Matcher
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import okhttp3.ResponseBody
import app.vpn.ui.InputEmailAction
import app.vpn.ui.onEmailChange
import app.vpn.ui.ResetPasswordViewModel
import scrolling.ScrollHolder
import theme.Palette
import app.root.support.rootDefinitions
import transport.ClosableSession

// Shared lambda class: `kind` selects which block runs, `captured` is its captured value
@OptIn(KoinInternalApi::class)
class ConfigBlock(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * What p1 means depends on kind, and none of the casts are checked beforehand, so an argument
     * of the wrong type throws at the branch's first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Records the layer by drawing the captured scope's content; the DrawScope
                // argument is not read.
                val recordScope = p1 as DrawScope
                (captured as ContentDrawScope).drawContent()
            }
            // Stores the node's measured size, in its packed Long form, into the shared LongRef so
            // the creator of this block can read it after layout.
            1 -> {
                val coordinates = p1 as LayoutCoordinates
                val boxSize = captured as Ref.LongRef
                boxSize.element = coordinates.size.packedValue
            }
            2 -> {
                // Wraps the rating in an AppRateEvent and sends it to the main view model without
                // any range check.
                val rating = p1 as Int
                val viewModel = captured as MainViewModel
                viewModel.sendEvent(AppRateEvent(rating))
            }
            3 -> {
                // Appends one byte's hex text to the shared builder, so calling this for each byte
                // of an array in turn builds the whole hex string in order.
                val hex = ByteHex.toHexString(p1 as Byte)
                val sb = captured as StringBuilder
                sb.append(hex)
            }
            4 -> {
                val info = p1 as ApiErrorInfo
                val filter = captured as ErrorFilter
                // Returns whether the error info satisfies the filter's condition, passing null as
                // the first argument of matches.
                return Matcher.matches(null, filter.condition, info) as Boolean
            }
            // Registers the context definitions on the Koin module being built, using the captured
            // Context; kind 25 does the same with the root activity.
            5 -> (p1 as Module).contextDefinitions(captured as Context)
            6 -> {
                val text = p1 as String
                val viewModel = captured as InputViewModel
                viewModel.sendEvent(InputText(text))
            }
            // Configures the HTTP call validator through logoutOnUnauthorized and hands it the
            // captured no-argument callback.
            7 -> (p1 as HttpCallValidatorConfig).logoutOnUnauthorized(captured as () -> Unit)
            8 -> {
                val cause = p1 as Throwable?
                if (cause != null) {
                    val channel = captured as k_2
                    // The channel is cancelled only when the cause is non-null and k() returns
                    // false, so a completion with no cause leaves the channel untouched.
                    if (!channel.k()) {
                        channel.cancel(cause)
                    }
                }
            }
            9 -> {
                // The cause is ignored, so the captured function runs on both normal and failed
                // completion.
                val cause = p1 as Throwable?
                (captured as SwitchLambda).invoke()
            }
            10 -> {
                // Installs the captured plugin into a client scope. It prepares the plugin with
                // the config block registered under its key, installs it, then records the
                // prepared instance in the installed-plugins map, which getOrPut creates on first
                // use.
                val scope = p1 as ClientScope
                val installed = scope.attributes.getOrPut(PluginKeys.installed, Provider(5)) as AttributeMap
                val pluginConfigs = scope.config.pluginConfigs
                @Suppress("UNCHECKED_CAST")
                val plugin = captured as ClientPlugin<Any?, Any?>
                // The config must already be registered under the plugin's key, or the non-null
                // assertion throws.
                val config = pluginConfigs[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val prepared = plugin.prepare(config as Function1<Any?, Unit>)
                plugin.install(prepared, scope)
                // The prepared instance is recorded only after install returns, so a throwing
                // install leaves no entry.
                installed.put(plugin.key, prepared)
            }
            11 -> {
                // The session closes whatever the cause, on both normal and failed completion.
                val cause = p1 as Throwable?
                (captured as ClosableSession).close()
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val range = p1 as ClosedFloatingPointRange<Float>
                val info = captured as ApiErrorInfo
                // Maps the score to its position relative to the range. Below start gives 1, above
                // endInclusive gives -1, and inside, bounds included, gives 0. For the range
                // 0.2..0.8, a score of 0.9 returns -1 and a score of 0.8 returns 0.
                return if (info.score < range.start) 1 else if (info.score > range.endInclusive) -1 else 0
            }
            13 -> {
                val cause = p1 as Throwable?
                // The future of Job.asCompletableFuture completes with the job.
                val future = captured as CompletableFuture<Unit>
                // A null cause means normal completion, so the future completes with Unit; any
                // other cause fails the future with that exception.
                if (cause == null) future.complete(Unit) else future.completeExceptionally(cause)
            }
            14 -> {
                // The token is cancelled whatever the cause, so any completion of the watched task
                // cancels it.
                val cause = p1 as Throwable?
                (captured as CancellationTokenSource).cancel()
            }
            15 -> {
                val index = p1 as Int
                // One element of the descriptor's text form (the library's toStringImpl).
                val descriptor = captured as SerialDescriptorImpl
                // For example, an element named "id" whose descriptor's serial name is
                // "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // Copies the object serializer's descriptor annotations onto the descriptor under
            // construction.
            16 -> {
                (p1 as ClassSerialDescriptorBuilder).annotations = (captured as ObjectSerializer<*>).descriptor.annotations
            }
            17 -> {
                val index = p1 as Int
                val descriptor = captured as PluginGeneratedSerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            18 -> {
                // The first, second and third elements of the triple's descriptor.
                val descriptor = (captured as TripleSerializer<*, *, *>).descriptor
                val builder = p1 as ClassSerialDescriptorBuilder
                // Each descriptor is fetched by index, so the names first, second and third must
                // stay paired with indexes 0, 1 and 2.
                builder.element("first", descriptor.getElementDescriptor(0))
                builder.element("second", descriptor.getElementDescriptor(1))
                builder.element("third", descriptor.getElementDescriptor(2))
            }
            19 -> {
                // The contextual provider ignores the type arguments and returns its one serializer.
                val typeArguments = p1 as List<*>
                return captured as KSerializer<*>
            }
            20 -> {
                // Forwards the edited email value to the reset-password view model.
                val value = p1 as SnapshotMark
                val viewModel = captured as ResetPasswordViewModel
                // Moved out to app/vpn/ui/ResetPasswordActions.kt.
                viewModel.onEmailChange(value)
            }
            21 -> {
                // Passes the value on to another ConfigBlock, so it is handled by whatever kind
                // that instance holds.
                val value = p1 as SnapshotMark
                (captured as ConfigBlock).invoke(value)
            }
            22 -> {
                val focusSettings = p1 as FocusSettings
                val contentFocusRequester = captured as FocusTarget
                // Gives the captured focus target to the focus settings that were passed in.
                focusSettings.assign(contentFocusRequester)
            }
            23 -> {
                // Restyles a haze child on every call, then derives its alpha from the scroll
                // offset.
                val child = p1 as AccountUiState
                val background = Palette.surface
                // 16L marks an unspecified color, which is used as is
                val tintColor = if (background != 16L) {
                    // The tint keeps the surface color and passes 0.7 times its alphaOf value to
                    // copyWithAlpha, so an opaque surface gives a tint alpha of 0.7.
                    BlendModeValue.copyWithAlpha(BlendModeValue.alphaOf(background) * 0.7f, background)
                } else {
                    background
                }
                val tint = HazeTint(3, tintColor)
                val blurRadius = HazeDefaults.blurRadius
                val fallbackTint = HazeTint.DEFAULT
                val tints = listOf(tint)
                child.setStyle(HazeStyle(background, tints, blurRadius, 0.15f, fallbackTint))
                // Alpha grows linearly with the scroll offset and is capped at 1: an offset of 50
                // gives 0.5, and an offset of 100 or more gives 1.
                val alpha = Math.min(1f, (captured as ScrollHolder).state.offset() / 100f)
                // The child is logged, marked dirty and updated only when the alpha changes, so
                // repeated calls at the same offset only reapply the style.
                if (alpha != child.alpha) {
                    CountrySelector.logDebug("HazeChild", AlphaChangeMessage(child, alpha))
                    child.dirty = true
                    child.alpha = alpha
                }
            }
            24 -> {
                val context = p1 as Context
                // The context is ignored and the captured WebView is returned, so every call gives
                // back the same instance.
                return captured as WebView
            }
            25 -> (p1 as Module).rootDefinitions(captured as RootActivity)
            // Closes the captured response body whatever the cause; a null body is skipped by the
            // safe call.
            26 -> {
                val cause = p1 as Throwable?
                (captured as ResponseBody?)?.close()
            }
            // Runs the captured function against the plugin install scope.
            27 -> {
                val installScope = p1 as InstallScope
                (captured as SwitchFunction).invoke(installScope)
            }
            28 -> {
                val cause = p1 as Throwable?
                val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
                val job = captured as CompletableJob
                // A failed engine job cancels the request job with the engine's cause, and a
                // normal completion completes it, so either way this callback ends the request
                // job.
                if (cause != null) {
                    logger.debug("Cancelling request because engine Job failed with error: $cause")
                    job.cancel("Engine failed", cause)
                } else {
                    logger.debug("Cancelling request because engine Job completed")
                    job.complete()
                }
            }
            else -> {
                // Every kind outside 0 to 28, including negative values, lands here and disposes
                // the captured handle.
                val cause = p1 as Throwable?
                (captured as DisposableHandle).dispose()
            }
        }
        return Unit
    }
}
