package app.ui

import w1.FlowScope

/**
 * No-op suspend block, usable where a flow collector is required but nothing should run.
 */
class EmptySuspendLambda : suspend (FlowScope) -> Unit {
    override suspend fun invoke(flow: FlowScope) {
        // Intentionally does nothing.
    }
}
