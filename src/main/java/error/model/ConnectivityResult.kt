package error.model

import kotlin.time.Duration

/** Outcome of connectivityCheck: whether a probe answered, the time spent and the attempts made. */
data class ConnectivityResult(
    val isSuccess: Boolean,
    val totalTime: Duration,
    val lastAttemptLatency: Duration,
    val attempts: Int,
)
