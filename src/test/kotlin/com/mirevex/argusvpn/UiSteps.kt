package com.mirevex.argusvpn

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import app.billing3.ProfileData
import app.profile.ProfileStore
import backend.BackendServer
import io.github.aakira.napier.Napier
import java.net.HttpURLConnection
import java.net.URL
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowBuild

/** Whether a node on the screen shows [text]. */
fun ComposeTestRule.hasNode(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/** Lets the main looper run (the view models resume there after their requests) until [done]. */
fun ComposeTestRule.waitFor(done: () -> Boolean) {
    // Gives up after 30 s and polls every 50 ms.
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        // On timeout, the exception carries the whole semantics tree to show what the screen held.
        check(System.currentTimeMillis() < deadline) { "timed out\n" + onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }
        Thread.sleep(50)
        // Lets posted main-looper work and recomposition finish before the next check.
        waitForIdle()
    }
}

/** From the welcome tour, signs ann@example.com in through the sign-in form, to the main screen. */
fun ComposeTestRule.signInThroughTheTour() {
    waitFor { hasNode("Sign up") }
    onNodeWithText("Sign in").performClick()
    waitFor { hasNode("Enter mail") }
    onNodeWithText("Enter mail").performTextInput("ann@example.com")
    onNodeWithText("Enter password").performTextInput("secret1")
    onNodeWithText("Sign in").performClick()
    // The profile is stored first. The server list syncs after that.
    waitFor { (ArgusApp.koin.get<ProfileStore>().profile as? ProfileData)?.email == "ann@example.com" }
    waitFor { hasNode("Servers are run by the test backend") }
}

/** Registers ann@example.com (password secret1) at this stand-in backend. */
fun BackendServer.registerAnn() {
    // Country and referral code are sent empty.
    val body = """{"email":"ann@example.com","password":"secret1","repeat_password":"secret1","country":"","referral_code":""}"""
    (URL("$url/auth/registration").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        // Reading responseCode sends the request. Anything but 200 fails the test.
        assertEquals(200, responseCode)
    }
}

/**
 * Readies the app's start for this stand-in backend: a device by [maker] (by default Huawei, whose
 * analytics go to HiAnalytics), this backend as the API and as the network check's probe, and the
 * resources library's context provider.
 */
fun BackendServer.prepareStart(maker: String = "HUAWEI") {
    // Set before the launch, because the app reads the maker at its start.
    ShadowBuild.setManufacturer(maker)
    System.setProperty("remoteconfig.apiEndpoint", url)
    System.setProperty("remoteconfig.probeEndpoint", "$url/generate_204")
    // Registers the provider under this authority before any launch, so the resources library has
    // its context.
    Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.mirevex.argusvpn.resources.AndroidContextProvider")
}

/** Ends the app a test started (Koin and the log trees go) and stops this backend. */
fun BackendServer.stopWithApp() {
    // Koin is global to the JVM. Stopping it lets the next test's app start it again.
    stopKoin()
    // Removes every log tree, so the next start's trees are not added twice.
    Napier.takeLogarithm()
    stop()
}
