/*
 * Backs several unrelated single-argument callbacks with one class. Kind selects the branch, and
 * the three captured slots plus the call argument are cast to that branch's types. Branch 0 fills
 * a lazy list with server rows, 1 configures an HTTP client and 2 handles product selection.
 * Branch 3 forwards to a task helper, and kinds 4 and above route a value source or descriptor
 * through engine handlers or resolvers. Branches 0 to 2 return Unit, and the others return
 * whatever they call returns.
 */
package app.ui.screen

import app.referral.model.Product
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import composition.ComposableBlock
import core.BaseViewModel
import descriptors.Descriptor
import engine.EngineContext
import app.device.StateHolder as EnvManager
import handlers.DelegatingHandler
import handlers.SourceHandler
import io.ktor.client.HttpClientConfig
import app.setup.apiClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt
import lazylist.LazyListScope
import listitems.IndexedItemLambda
import resolvers.DescriptorResolver
import resolvers.FallbackResolver
import app.compose.material.MutableState
import session.Logout
import subscription.SelectProduct
import subscription.SubscriptionViewModel
import app.profile.ProfileStore as ProfileState
import values.ValueSource

/**
 * Shared single-argument callback; [kind] selects the behaviour and how the
 * three captured values are interpreted.
 */
class ScreenLambda(
    val stateHolder: Any?,
    val viewModel: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Typed entry for product selection: the arguments are reordered so productState goes into the
     * first slot and the dialog state into extra, with kind 2.
     */
    constructor(
        viewModel: SubscriptionViewModel,
        productState: MutableState<Any?>,
        showConfirmDialogState: MutableState<Any?>,
    ) : this(productState, viewModel, showConfirmDialogState, 2)

    override fun invoke(arg: Any?): Any? {
        val vm = viewModel
        val list = stateHolder
        val ss = extra
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val state = list as MutableState<Any?>
                val mainViewModel = vm as MainViewModel
                val onClick = ss as () -> Unit
                // The servers are read from the state's current value when the items block runs,
                // and the count, content type and item content all use this same list.
                val servers = (state.value as MainState).servers
                val size = servers.size
                val contentType = IndexedItemLambda(4, NullContentType.instance, servers)
                val content = ServerItemContent(servers, mainViewModel, onClick, state)
                // Registers one item per server with no keys; each item's content is wrapped in a
                // ComposableBlock.
                scope.items(size, null, contentType, ComposableBlock(true, -632812321, content))
                return Unit
            }
            1 -> {
                val config = arg as HttpClientConfig<*>
                val logout = list as Logout
                val envManager = vm as EnvManager
                val profileState = ss as ProfileState
                config.apiClient(logout, envManager, profileState)
                return Unit
            }
            2 -> {
                val product = arg as Product
                val subscriptionViewModel: BaseViewModel = vm as SubscriptionViewModel
                val productState = list as MutableState<Any?>
                val showConfirmDialogState = ss as MutableState<Any?>
                // Selects the product in the view model first, then stores it locally and sets the
                // confirm dialog flag to true.
                subscriptionViewModel.sendEvent(SelectProduct(product.id))
                productState.value = product
                showConfirmDialogState.value = true
                return Unit
            }
            3 -> {
                // Passes the three captured values and the possibly null throwable to TasksKt.a
                // and returns its result.
                return TasksKt.a(
                    list as CancellationTokenSource,
                    vm as Deferred<*>,
                    ss as TaskCompletionSource<*>,
                    arg as Throwable?,
                )
            }
            4 -> {
                val source = arg as ValueSource
                // Kinds 4 and 5 differ only in the receiver: kind 4 calls the captured handler
                // directly, while kind 5 calls the delegate it wraps.
                return (list as SourceHandler).handle(vm as EngineContext, source, ss as Descriptor)
            }
            5 -> {
                val source = arg as ValueSource
                return (list as DelegatingHandler).delegate.handle(vm as EngineContext, source, ss as Descriptor)
            }
            6 -> {
                val descriptor = arg as Descriptor
                // Kinds 6 and above take a descriptor as the argument and read the value source
                // from extra, the reverse of kinds 4 and 5.
                return (list as DescriptorResolver).resolve(vm as EngineContext, ss as ValueSource, descriptor)
            }
            else -> {
                val descriptor = arg as Descriptor
                return (list as FallbackResolver).resolve(vm as EngineContext, ss as ValueSource, descriptor)
            }
        }
    }
}
