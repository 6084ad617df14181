// Stand-in for Google's sign-in provider of androidx.credentials (the Play-services provider that a
// device with Google's services offers); this host has none. androidx.credentials finds it, on a
// device without the framework's credential service, through the meta-data of the service below
// in the manifest. It answers a Google ID option with the credential that a test's own call set,
// and otherwise with the library's no-credential error; no start or setting sets one.
package googlesignin

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IBinder
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

/** The manifest's holder of the provider's meta-data; it is never started. */
class GoogleCredentialProviderService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

class GoogleCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    /**
     * Always true here, while the Play-services provider reports availability only when Google
     * Play services are present.
     */
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val credential = signedIn
        executor.execute {
            if (credential != null && request.credentialOptions.any { it.type == credential.type }) {
                callback.onResult(GetCredentialResponse(credential))
            } else {
                callback.onError(NoCredentialException())
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        // Every create fails with no-create-option here; the Play-services provider can create
        // passwords and passkeys.
        executor.execute { callback.onError(CreateCredentialNoCreateOptionException()) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        /** The Google account's ID token credential that sign-in hands out; only a test sets it. */
        @Volatile
        var signedIn: GoogleIdTokenCredential? = null
    }
}
