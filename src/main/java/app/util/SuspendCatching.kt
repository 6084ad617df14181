/*
 * Chains a suspending step onto a Result. A failure passes through unchanged, and on success the
 * block receives the whole Result, not the unwrapped value.
 */
package app.util

suspend fun <T, R> Result<T>.runSuspendCatching(block: suspend (value: Result<T>) -> Result<R>): Result<R> =
    fold(
        onFailure = { Result.failure(it) },
        onSuccess = { block(this) },
    )
