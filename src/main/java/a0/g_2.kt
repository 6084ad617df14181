package a0

import kotlinx.coroutines.CoroutineScope
import app.compose.material.y0_2

// Collects the interactions of [b] and keeps [c] set to whether any started one is still active.
class g_2(@JvmField val b: k_2, @JvmField val c: y0_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any?>()
        // The list is new for each invocation, so every collection starts with no active
        // interactions.
        b.a.collect(f_2(0, list, c))
    }
}
