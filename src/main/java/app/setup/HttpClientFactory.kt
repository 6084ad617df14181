package app.setup

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Builds the app's Ktor clients on the OkHttp engine; [config] installs their plugins.
 */
object HttpClientFactory {
    /**
     * Each call makes a new client with its own OkHttp engine. Nothing here closes it.
     */
    fun create(config: (HttpClientConfig<*>) -> Unit): HttpClient = HttpClient(OkHttp) { config(this) }
}
