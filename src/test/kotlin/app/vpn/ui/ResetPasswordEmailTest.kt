package app.vpn.ui

import analytics.AnalyticsTracker
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.auth.PushApi
import app.device.DeviceConfiguration
import app.device.DeviceType
import app.device.VendorType
import app.profile.ProfileStore
import app.push.PushManagerImpl
import app.settings.SettingsStore
import app.ui2.AppInfo
import backend.BackendServer
import backend.backendClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reset-password email check: a malformed address gets the resources' error text and is not sent; a well-formed one goes to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordEmailTest {
    private val server = BackendServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    init {
        // The string resources are read through this provider, so it is started before the view
        // model reads one.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.mirevex.argusvpn.resources.AndroidContextProvider")
        // This is a global that the app reads for the device; here it is set to an ordinary phone
        // on Android 14 from vendor Other.
        AppInfo.config = DeviceConfiguration(manufacturer = VendorType.Other, osVersion = "14", deviceType = DeviceType.Mobile)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun onlyAWellFormedEmailIsSent() = runBlocking {
        val push = PushManagerImpl(context)
        val tracker = AnalyticsTracker(context, push)
        val store = ProfileStore(SettingsStore(context, "user_pref"), tracker)
        val viewModel = ResetPasswordViewModel(ResetPasswordInteractor(PushApi(backendClient(server.url, store), push)), tracker, store, null)

        // There is no dot after the @, so the address is malformed.
        viewModel.handleEvent(InputEmail(TextFieldValue("ann@example")))
        viewModel.handleEvent(ResetPasswordEvent.ResetPasswordSubmitted)
        // The malformed address fails the check on submit, before anything is sent.
        assertEquals(true, viewModel.state.value.hasErrorEmail)
        // string auth_invalid_email_format of values/strings.commonMain.cvr, read from the app's assets;
        // its text there is padded with spaces to the entry's length
        assertEquals("Invalid email format", viewModel.state.value.errorMessageEmail.trimEnd())

        viewModel.handleEvent(InputEmail(TextFieldValue("nobody@example.com")))
        viewModel.handleEvent(ResetPasswordEvent.ResetPasswordSubmitted)
        assertEquals(false, viewModel.state.value.hasErrorEmail)
        // The backend knows no such account, so the request was sent and its refusal is shown.
        assertEquals(ShowAlert("No account with this e-mail"), viewModel.events.first())
        assertEquals(false, viewModel.state.value.loading)
    }
}
