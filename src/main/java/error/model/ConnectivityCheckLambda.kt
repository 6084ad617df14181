/*
 * Builds a suspending connectivity probe that sends GET requests until one returns a 2xx status,
 * the attempt limit is reached or the time budget runs out. Each attempt creates a fresh probe
 * client on the IO dispatcher, times the request and closes the client. The result reports
 * success, total elapsed time, the last attempt's latency and the number of attempts made.
 */
package error.model

import app.setup.HttpClientFactory
import app.ui.screen.probeClient
import app.ui.screen.probeEndpoint
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement as RequestExecutor
import io.ktor.http.HttpMethod
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal fun connectivityCheck(
    handshakeTimeout: Long,
    maxAttempts: Int,
    retryDelay: Long,
): suspend CoroutineScope.() -> ConnectivityResult =
    {
        val start = TimeSource.Monotonic.markNow()
        var attempts = 0
        var remainingTime = handshakeTimeout
        var success = false
        var lastAttemptLatency = Duration.ZERO

        while (remainingTime > 0 && attempts < maxAttempts) {
            // Probe targets rotate in blocks of three attempts
            val targetIndex = attempts % 12
            // A configured probe endpoint overrides the rotation. Otherwise attempts 0 to 2 use
            // the first target and 3 to 5 the second, and attempt 12 starts the cycle again.
            val url = probeEndpoint() ?: when (targetIndex) {
                in 0..2 -> "https://www.gstatic.com/generate_204"
                in 3..5 -> "https://www.google.com/generate_204"
                in 6..8 -> "https://cloudflare.com"
                in 9..11 -> "https://probe-host.example"
                else -> "https://www.gstatic.com/generate_204"
            }
            // The counter is raised before the request, so a failed attempt still counts toward
            // the result.
            attempts++

            val (ok, latency) = withContext(Dispatchers.IO) {
                val attemptStart = TimeSource.Monotonic.markNow()
                val client = HttpClientFactory.create { it.probeClient() }
                // Any exception from the request counts as a failed attempt.
                val passed = runCatching {
                    val requestBuilder = RequestBuilder()
                    requestBuilder.url(url)
                    requestBuilder.method = HttpMethod.Get
                    val response = RequestExecutor(requestBuilder, client).execute()
                    response.status.value in 200..299
                }.getOrDefault(false)

                // runCatching absorbs request errors, so the client is closed after each attempt
                // whatever its outcome.
                client.close()
                passed to attemptStart.elapsedNow()
            }

            lastAttemptLatency = latency

            if (ok) {
                success = true
                break
            } else {
                // Each failure charges both its latency and the retry delay to the budget. For
                // example, a 5000 ms budget with 800 ms latency and a 1000 ms delay leaves 3200
                // ms.
                remainingTime -= latency.inWholeMilliseconds + retryDelay
                delay(retryDelay)
            }
        }

        val totalTime = start.elapsedNow()
        ConnectivityResult(success, totalTime, lastAttemptLatency, attempts)
    }
