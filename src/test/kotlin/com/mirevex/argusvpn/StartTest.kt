package com.mirevex.argusvpn

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.billing3.ProfileData
import app.profile.ProfileStore
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import io.github.aakira.napier.Napier
import java.net.HttpURLConnection
import java.net.URL
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** The program's start: ArgusApp (from the manifest) and RootActivity with its navigation graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        // Analytics go to HiAnalytics on a Huawei device; Robolectric has no Google services.
        ShadowBuild.setManufacturer("HUAWEI")
        System.setProperty("remoteconfig.apiEndpoint", server.url)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.mirevex.argusvpn.resources.AndroidContextProvider")
    }

    @After
    fun tearDown() {
        stopKoin()
        Napier.takeLogarithm()
        server.stop()
    }

    @Test
    fun firstStartShowsTheWelcomeTourWhoseSignInSignsTheUserIn() {
        val body = """{"email":"ann@example.com","password":"secret1","repeat_password":"secret1","country":"","referral_code":""}"""
        (URL("${server.url}/auth/registration").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }
        ActivityScenario.launch(RootActivity::class.java).use {
            waitFor { hasNode("Sign up") }
            compose.onNodeWithText("Sign in").performClick()
            waitFor { hasNode("Enter mail") }
            compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
            compose.onNodeWithText("Enter password").performTextInput("secret1")
            compose.onNodeWithText("Sign in").performClick()
            waitFor { (ArgusApp.koin.get<ProfileStore>().profile as? ProfileData)?.email == "ann@example.com" }
        }
    }

    private fun hasNode(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Lets the main looper run (the view models resume there after their requests) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
            compose.waitForIdle()
        }
    }
}
