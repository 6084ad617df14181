/*
 * Launches RootActivity against a local backend and checks that opening the sign-in screen records
 * a Login event with Screen_Name sign_in. The test waits for the welcome screen's Sign up text,
 * then drops the events recorded so far, then taps Sign in, so only that tap's events are
 * examined.
 */
package analytics

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.huawei.hms.analytics.HiAnalytics
import com.mirevex.argusvpn.feature.root.RootActivity
import com.mirevex.argusvpn.prepareStart
import com.mirevex.argusvpn.stopWithApp
import com.mirevex.argusvpn.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route changes of the program's navigation host reach analytics as screen events. */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()

    @After
    fun tearDown() {
        server.stopWithApp()
    }

    @Test
    fun openingSignInLogsTheLoginScreenEvent() {
        // A Huawei device, so the events go to the HiAnalytics stand-in, which records them.
        server.prepareStart()
        // The list is read live, so events recorded after this line appear in it and can be
        // cleared through it.
        val events = HiAnalytics.getInstance(ApplicationProvider.getApplicationContext<Application>()).events
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.waitFor { compose.onAllNodes(hasText("Sign up")).fetchSemanticsNodes().isNotEmpty() }
            events.clear()
            compose.onNodeWithText("Sign in").performClick()
            // Route changes are logged asynchronously, so the test waits until a Login event shows
            // up.
            compose.waitFor { events.any { it.first == "Login" } }
            // single fails if the tap logged Login more than once.
            assertEquals("sign_in", events.single { it.first == "Login" }.second.getString("Screen_Name"))
        }
    }

}
