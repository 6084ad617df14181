package com.mirevex.argusvpn

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals

/** Whether a node on the screen shows [text]. */
fun ComposeTestRule.hasNode(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/** Lets the main looper run (the view models resume there after their requests) until [done]. */
fun ComposeTestRule.waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out\n" + onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }
        Thread.sleep(50)
        waitForIdle()
    }
}

/** Registers ann@example.com (password secret1) at this stand-in backend. */
fun BackendServer.registerAnn() {
    val body = """{"email":"ann@example.com","password":"secret1","repeat_password":"secret1","country":"","referral_code":""}"""
    (URL("$url/auth/registration").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, responseCode)
    }
}
