/*
 * Drives the app from a fresh start to the main screen as a signed-in user whose subscription has
 * ended. It checks the connect button's look by comparing the window's centre pixel before and
 * after a connect, then opens the paywall from the expired indicator. The VPN service is built by
 * Robolectric and registered as the bind target, so the activity binds to this instance, and the
 * test plays Android's part by handing the recorded start intent to onStartCommand. Native
 * graphics mode is needed so that drawing the window into a bitmap renders real pixels.
 */
package com.mirevex.argusvpn

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.mirevex.argusvpn.feature.connect.VPNService
import com.mirevex.argusvpn.feature.root.RootActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The main screen's look from the start: the connect button's picture by state, and the header's expired indicator. */
@RunWith(RobolectricTestRunner::class)
class MainScreenLookTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own backend.
     */
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        server.prepareStart()
    }

    @After
    fun tearDown() {
        server.stopWithApp()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theButtonShowsItsStateAndTheExpiredIndicatorOpensThePaywall() {
        // The account must exist before its subscription end is set, since account() is read with
        // a non-null assertion.
        server.registerAnn()
        // The account's subscription ended yesterday.
        server.account("ann@example.com")!!.subscriptionEnd = System.currentTimeMillis() / 1000 - 86400
        val app = ApplicationProvider.getApplicationContext<Application>()
        val serviceIntent = Intent(app, VPNService::class.java)
        val service = Robolectric.buildService(VPNService::class.java, serviceIntent).create().get()
        // Binding the built service's binder to its component lets the activity's bindService
        // reach this very instance, whose onStartCommand the test calls later.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(serviceIntent))
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            compose.signInThroughTheTour()
            // Waiting for the indicator first means the disconnected shot already shows the
            // loaded, signed-in screen.
            compose.waitFor { compose.hasNode("Main account expired") }
            // The connect button is the circle at the screen's centre.
            val disconnected = picture(scenario, "main-disconnected")
            compose.onAllNodes(isRoot())[0].performTouchInput { click(center) }
            // The tap only records a start intent; delivering it with startId 1 stands in for the
            // call Android would make.
            compose.waitFor { shadowOf(app).peekNextStartedService() != null }
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            compose.waitFor { compose.hasNode("Connected") }
            val connected = picture(scenario, "main-connected")
            // Only the centre pixel is compared, so the test passes on any change of colour there.
            assertNotEquals(disconnected, connected)

            compose.onNodeWithText("Main account expired", substring = true).performClick()
            // The external paywall (no Google services here) shows the account's e-mail.
            compose.waitFor { compose.hasNode("ann@example.com") }
            // nextStartedService already took the connect's intent off the queue, so null here
            // means the indicator's tap started no service.
            assertEquals(null, shadowOf(app).peekNextStartedService())
        }
    }

    /** The colour at the centre of the window, drawn by native graphics; the window is saved as target/[name].png. */
    private fun picture(scenario: ActivityScenario<RootActivity>, name: String): Int {
        // Lets recomposition and layout settle so the drawn frame shows the current state.
        compose.waitForIdle()
        var pixel = 0
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // createBitmap throws on a zero width or height, so the view must be laid out by now.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory; if target/ does not exist, opening
            // the stream throws.
            File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // For a 1080 by 2000 window the sample is taken at (540, 1000).
            pixel = bitmap.getPixel(view.width / 2, view.height / 2)
        }
        // onActivity runs its block on the main thread and returns only after it, so pixel is set
        // by now.
        return pixel
    }

}
