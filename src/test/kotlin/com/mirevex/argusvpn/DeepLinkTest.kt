package com.mirevex.argusvpn

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing3.ProfileData
import app.deeplink.DeepLinkRouter
import app.deeplink.WebViewLink
import app.profile.ProfileStore
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Links from the start: deep links, the settings' and about screen's links, and the debug panel. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, started before
     * setUp points the app at it.
     */
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        server.prepareStart()
    }

    @After
    fun tearDown() {
        server.stopWithApp()
        // Only the debug-panel test sets this. Clearing it keeps the stage endpoint out of later
        // tests in the same JVM.
        System.clearProperty("remoteconfig.stageApiEndpoint")
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        server.registerAnn()
        // This first run signs in, so the launches below start signed in on the main screen and
        // skip the welcome tour.
        ActivityScenario.launch(RootActivity::class.java).use { compose.signInThroughTheTour() }
        // The app opened by a link, then handed another one while it runs.
        ActivityScenario.launch<RootActivity>(link("argusvpn://settings")).use { scenario ->
            compose.waitFor { compose.hasNode("About us") }
            // onActivity runs on the main thread, where Android would deliver the new intent to
            // the resumed activity.
            scenario.onActivity { newIntent(it, link("argusvpn://referral_main")) }
            compose.waitFor { compose.hasNode("Referral title") }
        }
        // One handed right after the start, before the main screen's first load, waits for it.
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            scenario.onActivity { newIntent(it, link("argusvpn://settings")) }
            // The link is held until the main screen has loaded, then followed.
            compose.waitFor { compose.hasNode("About us") }
        }
    }

    @Test
    fun aboutUsPrivacyPolicyOpensTheWebViewWithItsUrl() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            compose.signInThroughTheTour()
            openSettings()
            compose.onNodeWithText("About us").performScrollTo().performClick()
            compose.waitFor { compose.hasNode("Privacy policy") }
            compose.onNodeWithText("Privacy policy").performClick()
            var url: String? = null
            compose.waitFor {
                // The WebView appears only after navigation, so the view tree is searched again on
                // every poll. The shadow records the last URL passed to loadUrl.
                scenario.onActivity { activity -> url = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
                url != null
            }
            assertEquals("https://www.example.com/privacy", url)
        }
    }

    @Test
    fun aWebViewLinkKeepsItsEscapesAndFragment() {
        server.registerAnn()
        // The encoded space and slash and the fragment must reach loadUrl unchanged. Any decoding
        // or re-encoding breaks the exact match checked below.
        val page = "https://example.com/faq?q=a%20b%2Fc#payment"
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            compose.signInThroughTheTour()
            // As the settings' and about screen's links hand theirs to the app.
            ArgusApp.koin.get<DeepLinkRouter>().emitLink(WebViewLink(page))
            var url: String? = null
            compose.waitFor {
                scenario.onActivity { activity -> url = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
                url != null
            }
            assertEquals(page, url)
        }
    }

    @Test
    fun contactUsOpensTheLinkOutsideTheApp() {
        server.registerAnn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.signInThroughTheTour()
            openSettings()
            compose.onNodeWithText("Contact us").performScrollTo().performClick()
            // peek leaves the intent queued, so the next line can still take it.
            compose.waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            assertEquals(Uri.parse("https://example.com/contact"), shadowOf(app).nextStartedActivity.data)
        }
    }

    @Test
    fun debugPanelMovesTheNextRequestToTheStageBackend() {
        val stage = BackendServer().start()
        try {
            // Set before the first launch so the app reads it at its start. tearDown clears it.
            System.setProperty("remoteconfig.stageApiEndpoint", stage.url)
            // Only the stage backend knows this user, so only a request sent there signs it in.
            stage.registerAnn()
            // A first start leaves the welcome tour, so that the next one stays on the main screen,
            // which follows links once it has loaded.
            ActivityScenario.launch(RootActivity::class.java).use {
                // Reaching the sign-in form leaves the tour without signing in, because the user
                // exists only at the stage backend.
                compose.waitFor { compose.hasNode("Sign up") }
                compose.onNodeWithText("Sign in").performClick()
                compose.waitFor { compose.hasNode("Enter mail") }
            }
            ActivityScenario.launch<RootActivity>(link("argusvpn://debug_panel")).use { scenario ->
                compose.waitFor { compose.hasNode("STAGE") }
                compose.onNodeWithText("STAGE").performClick()
                // Back leaves the debug panel for the main screen.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                // Back on the main screen, the connect button sends a signed-out user to sign in.
                compose.waitFor { !compose.hasNode("STAGE") }
                // The connect button is the circle at the screen's centre.
                compose.onAllNodes(isRoot())[0].performTouchInput { click(center) }
                compose.waitFor { compose.hasNode("Enter mail") }
                compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
                compose.onNodeWithText("Enter password").performTextInput("secret1")
                compose.onNodeWithText("Sign in").performClick()
                // The sign-in succeeds only if the request reached the stage backend.
                compose.waitFor { (ArgusApp.koin.get<ProfileStore>().profile as? ProfileData)?.email == "ann@example.com" }
            }
        } finally {
            // The stage backend stops even when the test fails. The main one stops in tearDown.
            stage.stop()
        }
    }

    /**
     * The explicit component sends the intent straight to RootActivity with no resolution.
     */
    private fun link(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri), ApplicationProvider.getApplicationContext(), RootActivity::class.java)

    /** Delivers [intent] to the running activity as Android does for an activity on top. */
    private fun newIntent(activity: RootActivity, intent: Intent) =
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, intent))

    /**
     * Depth-first search that returns the first WebView found, or null if the tree has none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** The main screen's settings button: the first clickable node, at the header's start. */
    private fun openSettings() {
        // Index 0 depends on the settings button being the first clickable node in tree order.
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitFor { compose.hasNode("About us") }
    }

}
