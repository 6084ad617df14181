/*
 * A single Function1 that picks one of fourteen unrelated behaviours by switchId and casts p1,
 * receiver and argument to the types that branch expects. The id given at construction must match
 * the values supplied, or a cast fails at invoke time. Some branches transform state: auth state
 * with a subscription, and server lists. Others only act, such as adding a Compose list item,
 * tying an observer to a lifecycle, setting up HTTP requests and headers, starting Koin or firing
 * callbacks. The else branch builds a reset-password view model.
 */
package app.billing2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import android.os.Handler
import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.ProfileUtils
import app.billing3.ServerInfo
import app.billing3.ServersData
import app.billing3.ServersEmpty
import app.billing3.ServersPayload
import app.billing3.Subscription
import app.device.DeviceConfiguration
import app.device.StateHolder
import app.di2.AppModules
import app.di2.KoinLogAdapter
import app.navigation.ratingItemContent
import app.profile.ProfileStore
import app.setup.apiDefaults
import app.referral.model.Product
import app.ui.ExoPlayerHolder
import app.ui2.AppInfo
import app.vpn.ui.ResetPasswordDependencies
import app.vpn.ui.ResetPasswordViewModel
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import kotlinx.coroutines.Deferred
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import observer.ControllerObserver
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinAppDeclaration
import permissions.PermissionRequest
import remote.IServiceCallback
import servers.fetch.ServersResponse
import subscription.data.SubscriptionResponse
import subscription.data.withSubscription
import java.util.concurrent.CompletableFuture

/**
 * Unchecked casts are suppressed because branches narrow Any? to generic function, MutableState,
 * CompletableFuture and Deferred types that cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class SwitchFunction(private val switchId: Int, private val receiver: Any?, private val argument: Any?) : Function1<Any?, Any?> {
    /**
     * The result is Unit for branches that only act; the others return the value they build or the
     * value their helper returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            // p1 is the current AuthState; the captured response is merged into it and the new
            // state returned.
            0 -> return withSubscription(p1 as AuthState, argument as SubscriptionResponse)
            1 -> {
                // Adds one item to the lazy list showing the rating item, bound to the captured
                // selected-index state and to a modifier that may be null.
                val lazyListScope = p1 as LazyListScope
                val selectedIndex = argument as MutableState<Int>
                val modifier = receiver as Modifier?
                lazyListScope.item(
                    content = composableLambdaInstance(257100720, true, ratingItemContent(modifier, selectedIndex))
                        as @Composable LazyItemScope.() -> Unit
                )
                return Unit
            }
            2 -> {
                (p1 as DefaultRequest.DefaultRequestBuilder).apiDefaults(receiver as StateHolder, argument as ProfileStore)
                return Unit
            }
            3 -> {
                // p1 is ignored; the captured Product is passed to the captured callback.
                val lambda = receiver as Function1<Product, Unit>
                lambda.invoke(argument as Product)
                return Unit
            }
            4 -> {
                // Runs two callbacks on p1 in order: the first is skipped when null, and the
                // second always runs afterwards.
                val first = receiver as Function1<Any?, Unit>?
                first?.invoke(p1)
                val second = argument as Function1<Any?, Unit>
                second.invoke(p1)
                return Unit
            }
            // Branches 5 and 6 read p1 as a nullable Throwable and pass it, with the captured
            // values, to helpers whose return value becomes the result.
            5 -> return onResumeCancelled(receiver as Handler, argument as Runnable, p1 as Throwable?)
            6 -> return completeFromDeferred(receiver as CompletableFuture<Any?>, argument as Deferred<Any?>, p1 as Throwable?)
            7 -> {
                val effect = p1 as DisposableEffectScope
                val owner = receiver as LifecycleOwner
                val holder = argument as ExoPlayerHolder
                // The same observer instance is kept so that onDispose removes exactly the one
                // registered here, and it does not outlive the effect.
                val observer = ControllerObserver(holder, 1)
                owner.lifecycle.addObserver(observer)
                return effect.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            8 -> {
                // The captured headers are added first and the content's headers second; appendAll
                // adds values, so a name present in both keeps the values from both.
                val builder = p1 as HeadersBuilder
                builder.appendAll(receiver as Headers)
                builder.appendAll((argument as OutgoingContent).headers)
                return Unit
            }
            9 -> {
                val state = p1 as ServersPayload
                val response = receiver as ServersResponse?
                val xconfig = argument as String?
                return when (state) {
                    is ServersEmpty -> {
                        // A null response gives an empty disclaimer map, an empty server list and
                        // no selected id; otherwise the first server in the response becomes
                        // selected.
                        val disclaimer = response?.disclaimer ?: emptyMap()
                        val servers = response?.servers?.map { ServerInfo(it.id, it.entrypoint, it.port, it.country, it.protocol) } ?: emptyList()
                        ServersData(disclaimer, servers, response?.servers?.firstOrNull()?.id, xconfig)
                    }
                    is ServersData -> {
                        val disclaimer = response?.disclaimer ?: state.disclaimers
                        val servers = response?.servers?.map { ServerInfo(it.id, it.entrypoint, it.port, it.country, it.protocol) } ?: state.servers
                        // The previous selection stays only if its id is still in the new list,
                        // else the first server in the response is chosen. For example, selected 7
                        // with new ids [3, 5] gives 3. When the response is null the old list is
                        // kept, so the old selection survives.
                        val selectedServerId = state.selectedServerId?.takeIf { id -> servers.any { it.id == id } } ?: response?.servers?.firstOrNull()?.id
                        // A null xconfig keeps the earlier one.
                        ServersData(disclaimer, servers, selectedServerId, xconfig ?: state.xconfig)
                    }
                }
            }
            10 -> {
                val app = p1 as KoinApplication
                // AppInfo.config is set before the logger, the caller's declaration and the fixed
                // module list are applied, in that order.
                AppInfo.config = receiver as DeviceConfiguration
                val configure = argument as KoinAppDeclaration
                app.logger(KoinLogAdapter(Level.INFO, 0))
                configure.invoke(app)
                app.modules(
                    listOf(
                        AppModules.appModule,
                        AppModules.networkModule,
                        AppModules.storageModule,
                        AppModules.authModule,
                        AppModules.profileModule,
                        AppModules.billingModule,
                        AppModules.serversModule,
                        AppModules.connectionModule,
                        AppModules.referralModule,
                        AppModules.settingsModule,
                        AppModules.viewModelModule
                    )
                )
                return Unit
            }
            11 -> {
                val callback = p1 as IServiceCallback
                // The enum ordinal is sent as the event code, so reordering PermissionRequest
                // constants changes the codes the callback receives.
                callback.onEvent((receiver as PermissionRequest).ordinal, argument as String?)
                return Unit
            }
            12 -> {
                val state = p1 as AuthState
                val subscription = argument as SubscriptionResponse
                return if (state is ProfileData) {
                    // endDate is in epoch seconds and is shown in the device's current time zone;
                    // a null endDate clears the subscription. isActive counts only when it equals
                    // 1, and isTrial only when it is true, so null means false. States other than
                    // ProfileData come back unchanged.
                    val info = subscription.endDate?.let { seconds ->
                        val time = Instant.fromEpochSeconds(seconds.toLong()).toLocalDateTime(TimeZone.currentSystemDefault())
                        Subscription(time, subscription.isActive == 1, subscription.isTrial == true)
                    }
                    state.copy(subscription = info)
                } else {
                    state
                }
            }
            else -> {
                // Any other switchId lands here. The view model's dependencies come from Koin, and
                // the email is null when the back-stack entry has no arguments or no "email" key.
                val koin = receiver as Koin
                val backStackEntry = argument as NavBackStackEntry
                val dependencies = koin.get<ResetPasswordDependencies>()
                return ResetPasswordViewModel(
                    dependencies.interactor,
                    dependencies.analyticsService,
                    dependencies.profileState,
                    backStackEntry.arguments?.getString("email")
                )
            }
        }
    }
}
