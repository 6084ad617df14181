package app.ui.screen

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig

/** ConfigBlock 22: the connectivity probe's client, with only the timeout plugin. */
fun HttpClientConfig<*>.probeClient() {
    // The timeouts apply only because the plugin is installed here; its settings come from
    // probeTimeouts.
    install(HttpTimeout) { probeTimeouts() }
}

/** ConfigBlock 23. */
fun HttpTimeoutConfig.probeTimeouts() {
    // Shorter 5_000 ms (5 s) timeouts for the request and the connect; the socket timeout is left
    // as it was.
    requestTimeoutMillis = 5_000L
    // With both at 5 s, a probe to an unreachable host fails within 5 s.
    connectTimeoutMillis = 5_000L
}

/**
 * The probes' address from the remote config, read as the backend's apiEndpoint is; without it the
 * built-in hosts are probed.
 */
fun probeEndpoint(): String? =
    runCatching { (FirebaseRemoteConfig.getInstance().getAll()["probeEndpoint"] as FirebaseRemoteConfigValue?)?.asString() }.getOrNull()
