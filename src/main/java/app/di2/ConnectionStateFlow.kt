/*
 * Wraps a private MutableStateFlow of VpnStatus that starts at Disconnected, and every overridden
 * member passes straight to it. Reads, writes, compareAndSet and collection therefore all act on
 * that one inner flow.
 */
package app.di2

import vpn.VpnStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConnectionStateFlow :
    MutableStateFlow<VpnStatus> {
    private val delegate = MutableStateFlow<VpnStatus>(VpnStatus.Disconnected)

    /**
     * Declared to return Nothing because collecting a StateFlow never finishes normally; it ends
     * only by cancellation or an exception.
     */
    override suspend fun collect(collector: FlowCollector<VpnStatus>): Nothing = delegate.collect(collector)

    override fun compareAndSet(
        expect: VpnStatus,
        update: VpnStatus,
    ): Boolean = delegate.compareAndSet(expect, update)

    override suspend fun emit(value: VpnStatus) {
        delegate.emit(value)
    }

    override val replayCache: List<VpnStatus> get() = delegate.replayCache

    override val subscriptionCount: StateFlow<Int> get() = delegate.subscriptionCount

    override var value: VpnStatus
        get() = delegate.value
        set(value) {
            delegate.value = value
        }

    override fun resetReplayCache() = delegate.resetReplayCache()

    override fun tryEmit(value: VpnStatus): Boolean = delegate.tryEmit(value)
}
