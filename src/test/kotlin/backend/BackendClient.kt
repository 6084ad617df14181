package backend

import app.device.StateHolder
import app.profile.ProfileStore
import app.setup.HttpClientFactory
import app.setup.apiClient
import io.ktor.client.HttpClient

/**
 * The app's backend client: HttpClientFactory with the configuration that the app's module hands
 * it (ScreenLambda kind 1), reaching [baseUrl] through the remote-config value apiEndpoint of the
 * default environment; the token and language come from [profileStore].
 */
fun backendClient(baseUrl: String, profileStore: ProfileStore, onUnauthorized: () -> Unit = {}): HttpClient {
    // The property is set before the client is built, so the factory reads the test backend's
    // address as apiEndpoint.
    System.setProperty("remoteconfig.apiEndpoint", baseUrl)
    return HttpClientFactory.create { it.apiClient(onUnauthorized, StateHolder(), profileStore) }
}
