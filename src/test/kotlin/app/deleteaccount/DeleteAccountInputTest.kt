package app.deleteaccount

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.PushApi
import app.push.PushManagerImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delete-account input check: text under 20 characters gets its error text from the app's Compose resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountInputTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The provider is started in init, so it is in place before any test reads a string resource.
     */
    init {
        // The system starts the manifest's providers with the app; Robolectric starts them on request.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.mirevex.argusvpn.resources.AndroidContextProvider")
    }

    @Test
    fun shortInputGetsTheErrorTextFromTheResources() = runBlocking {
        val viewModel = DeleteAccountViewModel(DeleteAccountInteractor(PushApi(HttpClient(), PushManagerImpl(context))))
        // "too short" has 9 characters, under the 20 the check asks for.
        viewModel.handleEvent(InputText("too short"))
        assertEquals(true, viewModel.state.value.hasError)
        // string delete_account_error of values/strings.commonMain.cvr, read from the app's assets
        assertEquals("Delete account error", viewModel.state.value.errorMessage)
        // This text has 25 characters, so the error clears once the text reaches the limit.
        viewModel.handleEvent(InputText("twenty characters or more"))
        assertEquals(false, viewModel.state.value.hasError)
    }
}
