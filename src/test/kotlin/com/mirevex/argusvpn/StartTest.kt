package com.mirevex.argusvpn

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import android.content.ComponentName
import android.content.Intent
import com.mirevex.argusvpn.feature.connect.VPNService
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.billing3.ProfileData
import app.profile.ProfileStore
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The program's start: ArgusApp (from the manifest) and RootActivity with its navigation graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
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
    fun firstStartSignsInThroughTheWelcomeTourAndConnects() {
        server.registerAnn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric runs no service by itself: the VPN service is created here and handed to the
        // activity's bind, and its start command is delivered below as Android would.
        val serviceIntent = Intent(app, VPNService::class.java)
        val service = Robolectric.buildService(VPNService::class.java, serviceIntent).create().get()
        // Robolectric starts no service by itself, so the activity's bind gets this service's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(serviceIntent))
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            compose.waitFor { compose.hasNode("Sign up") }
            // What the first screen shows, printed and saved as target/start.png.
            println(compose.onAllNodes(isRoot())[0].printToString(Int.MAX_VALUE))
            // The saved picture is for inspection only. Nothing below checks it.
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            compose.onNodeWithText("Sign in").performClick()
            compose.waitFor { compose.hasNode("Enter mail") }
            compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
            compose.onNodeWithText("Enter password").performTextInput("secret1")
            compose.onNodeWithText("Sign in").performClick()
            compose.waitFor { (ArgusApp.koin.get<ProfileStore>().profile as? ProfileData)?.email == "ann@example.com" }
            // Signed in, the main screen has synced the servers (their disclaimer shows).
            compose.waitFor { compose.hasNode("Servers are run by the test backend") }
            // The connect button, 140 dp at the screen's centre, has no semantics of its own.
            compose.onAllNodes(isRoot())[0].performTouchInput { click(center) }
            // peek waits and leaves the request for nextStartedService below.
            compose.waitFor { shadowOf(app).peekNextStartedService() != null }
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            // The service runs the stored configuration and reports Connected back to the screen.
            compose.waitFor { compose.onAllNodes(hasText("Connected")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun signUpThroughTheWelcomeTourRegistersTheUser() {
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.waitFor { compose.hasNode("Sign up") }
            compose.onNodeWithText("Sign up").performClick()
            compose.waitFor { compose.hasNode("Enter email") }
            compose.onNodeWithText("Enter email").performTextInput("bob@example.com")
            // The password and its repeat: a filled field no longer shows its placeholder.
            compose.onAllNodes(hasText("Enter password"))[0].performTextInput("secret1")
            // The first field is filled now, so index 0 matches the repeat field.
            compose.onAllNodes(hasText("Enter password"))[0].performTextInput("secret1")
            // "Sign up" also appears as plain text, so the node must also have a click action.
            compose.onNode(hasText("Sign up") and hasClickAction()).performScrollTo().performClick()
            // The account exists once the backend has received the registration.
            compose.waitFor { server.account("bob@example.com") != null }
        }
    }

    @Test
    fun forgottenPasswordFromTheSignInFormResetsIt() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.waitFor { compose.hasNode("Sign up") }
            compose.onNodeWithText("Sign in").performClick()
            compose.waitFor { compose.hasNode("Enter mail") }
            compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
            // The link is drawn in the palette's blue, not in a transparent colour.
            val layouts = mutableListOf<TextLayoutResult>()
            // Running the action fills the list with the text's layout. single() requires exactly
            // one.
            compose.onNodeWithText("Forgot password", substring = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            // An alpha of 1 means fully opaque.
            assertEquals(1f, layouts.single().layoutInput.style.color.alpha)
            compose.onNodeWithText("Forgot password", substring = true).performClick()
            // The reset screen gets the typed e-mail as its argument.
            compose.waitFor { compose.onAllNodes(hasText("ann@example.com")).fetchSemanticsNodes().isNotEmpty() && compose.hasNode("Reset password text") }
            compose.onNode(hasText("Reset password") and hasClickAction()).performClick()
            // The reset has changed the password at the backend.
            compose.waitFor { server.account("ann@example.com")?.password != "secret1" }
        }
    }

}
