// Stand-in for Ktor's client CallId plugin (ktor-client-call-id), which the registry does not
// serve: before each request it takes the first id a generator gives and hands it, with the
// request, to every interceptor.
package io.ktor.client.plugins.callid

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder

class CallIdConfig {
    internal val generators = mutableListOf<() -> String?>()
    internal val interceptors = mutableListOf<(HttpRequestBuilder, String) -> Unit>()

    fun generate(generator: () -> String?) {
        generators.add(generator)
    }

    fun intercept(interceptor: (HttpRequestBuilder, String) -> Unit) {
        interceptors.add(interceptor)
    }
}

val CallId = createClientPlugin("CallId", ::CallIdConfig) {
    val generators = pluginConfig.generators.toList()
    val interceptors = pluginConfig.interceptors.toList()
    onRequest { request, _ ->
        val callId = generators.firstNotNullOfOrNull { it() } ?: return@onRequest
        interceptors.forEach { it(request, callId) }
    }
}
