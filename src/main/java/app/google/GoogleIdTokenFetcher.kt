/*
 * Gets a Google ID token from Android's Credential Manager. It asks, with the root activity as
 * context, for one Google ID option that carries the server client id.
 */
package app.google

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import app.credentials.GoogleIdOption
import app.device.RootActivityProvider
import app.login.GoogleAuthManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

class GoogleIdTokenFetcher(val rootActivityProvider: RootActivityProvider) : GoogleAuthManager {
    /**
     * Created on the first fetch; rootActivityProvider must be a Context. That first use is inside
     * runCatching, so a failed cast comes back as a failure.
     */
    private val credentialManager by lazy { CredentialManager.create(rootActivityProvider as Context) }

    /** Fails when no credential provider answers, so no token is given then. */
    override suspend fun fetchIdToken(): Result<String> = runCatching {
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(GoogleIdOption().serverClientId)
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(option)
            .build()
        val response = credentialManager.getCredential(rootActivityProvider as Context, request)
        GoogleIdTokenCredential.createFrom(response.credential.data).idToken
    }
}
