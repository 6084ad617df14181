/*
 * Runs the three auth requests on the IO dispatcher, each as a suspend block taking the coroutine
 * scope; login and user fetch pass a successful value through ErrorReporter.report.
 */
package app.login

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vb.ErrorReporter

class AuthRepository(private val httpClient: HttpClient) {
    suspend fun login(email: String, password: String) =
        withContext(Dispatchers.IO, LoginRequestLambda(httpClient, email = email, password = password))
            .map(ErrorReporter::report)

    suspend fun fetchUser(token: String) =
        withContext(Dispatchers.IO, GoogleLoginRequestLambda(httpClient, token = token))
            .map(ErrorReporter::report)
            .map { data -> data.copy(loginWitEmail = false) }

    suspend fun logout() =
        withContext(Dispatchers.IO, LogoutCoroutine(httpClient))
}
