/*
 * Refreshes the servers state, but only for email-login profiles. It fetches the server list and
 * the config concurrently on the IO dispatcher and keeps only servers whose type is "arx". Both
 * results go into ServersState in one update. A failed fetch is reported and stored as null rather
 * than thrown, so one failure does not stop the other result from being saved.
 */
package app.servers

import app.billing3.ProfileUtils.isEmailLogin
import logging.ErrorReporter
import app.profile.ProfileStore
import app.state.updateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import servers.fetch.ServersRepository
import servers.fetch.ServersResponse

class ServerSync(
    private val serversRepository: ServersRepository,
    private val serversState: ServersState,
    private val profileState: ProfileStore,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Profiles that are not email logins return here without fetching anything or touching the
        // state.
        if (!isEmailLogin(profileState.profile)) return
        withContext(Dispatchers.IO) {
            val servers = async {
                serversRepository
                    .fetchServers()
                    .map { response ->
                        val servers =
                            response.servers.filter { it.type == "arx" }
                        // Only the server list is filtered; the disclaimer is copied through
                        // unchanged into the new response.
                        servers.let {
                            ServersResponse(
                                servers = it,
                                disclaimer = response.disclaimer,
                            )
                        }
                    }
                    .onFailure { ErrorReporter.report(it, "InvalidateServersInteractorImpl") { "Failed to fetch servers" } }
                    .getOrNull()
            }

            val disclaimer = async {
                serversRepository
                    .fetchConfig()
                    .onFailure { ErrorReporter.report(it, "InvalidateServersInteractorImpl") { "Failed to fetch config" } }
                    .getOrNull()
            }
            // Both deferreds are awaited before the single state update, so the server list and
            // config always change together, even when one of them is null.
            val serversResponse = servers.await()
            val config = disclaimer.await()
            updateState(serversState) { copy(serversResponse = serversResponse, config = config) }
        }
    }

    /**
     * Same as invoke, for callers that prefer a named method over the function-type call syntax.
     */
    suspend fun sync() = invoke()
}
