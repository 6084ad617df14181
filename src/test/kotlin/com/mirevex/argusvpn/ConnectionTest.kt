package com.mirevex.argusvpn

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.ConnectionStateFlow
import app.prefs.PrefValues
import app.servers.ServersState
import backend.BackendServer
import com.mirevex.argusvpn.feature.connect.VPNService
import com.mirevex.argusvpn.feature.root.RootActivity
import io.nekohasekai.libbox.BoxService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import vpn.VpnStatus

/**
 * The VPN connection from the start, signed in at the stand-in backend (servers 1 DE, 2 NL, 3 FI):
 * the config that the box runs, the connection clock, the server picker and the network check.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server.prepareStart()
        // The user allowed the VPN before: no consent dialog.
        ShadowVpnService.setPrepareResult(null)
    }

    @After
    fun tearDown() {
        server.stopWithApp()
    }

    @Test
    fun connectRunsTheChosenServerAndTheClockCountsFromTheConnect() {
        signInWithService { service ->
            compose.waitFor { compose.hasNode("Germany") }
            // This is taken before the tap, so connected_at_utc must fall between it and the
            // check.
            val before = System.currentTimeMillis()
            connect(service)
            // The box runs the backend's config, valid JSON, filled with server 1's address and port.
            val proxy = outbound(service)
            assertEquals("127.0.0.1", proxy["server"]!!.jsonPrimitive.content)
            assertEquals(8443, proxy["server_port"]!!.jsonPrimitive.int)
            val connectedAt = PrefValues.getLong(ArgusApp.koin.get(named("app_pref")), "connected_at_utc")!!
            assertTrue(connectedAt in before..System.currentTimeMillis())
            // The clock shows under ten seconds since the connect, as 00:00:0x.
            compose.waitFor { texts().any { Regex("00:00:0\\d").matches(it) } }
            // The network check after the connect asked the local probe, and its text shows no error.
            compose.waitFor { "connectivity probe answered" in server.log && compose.hasNode("Connection status") && !compose.hasNode("Status progress") && !compose.hasNode("Status error") }

            // The chosen server's row opens the list; choosing the Netherlands disconnects.
            compose.onNodeWithText("Germany").performClick()
            compose.waitFor { compose.hasNode("Netherlands") }
            compose.onNodeWithText("Netherlands").performClick()
            compose.waitFor { ArgusApp.koin.get<ServersState>().state.value.selectedServerId == 2 }
            // Changing the server ends the running connection, and the main screen then shows the
            // new server.
            compose.waitFor { ArgusApp.koin.get<ConnectionStateFlow>().value == VpnStatus.Disconnected && compose.hasNode("Netherlands") && !compose.hasNode("Germany") }
            connect(service)
            // Server 2 is on the next port: 8444, against server 1's 8443.
            assertEquals(8444, outbound(service)["server_port"]!!.jsonPrimitive.int)
        }
    }

    // A tall screen: on a short one the connect button covers the badge's retry icon.
    @Test
    @Config(qualifiers = "h1000dp")
    fun theCheckAfterAConnectShowsItsErrorAndTheRetryIconRunsItAgainstTheLocalProbe() {
        // The probe fails first: the backend has no such endpoint.
        System.setProperty("remoteconfig.probeEndpoint", "${server.url}/missing")
        signInWithService { service ->
            connect(service)
            compose.waitFor { compose.hasNode("Status error") }
            // The failed check never reached the endpoint that logs an answer.
            assertTrue("connectivity probe answered" !in server.log)

            // The working endpoint is set before the retry, so the retried check reaches the local
            // probe.
            System.setProperty("remoteconfig.probeEndpoint", "${server.url}/generate_204")
            // The retry icon sits right of the error text.
            val bounds = compose.onNodeWithText("Status error", substring = true).fetchSemanticsNode().boundsInRoot
            // The tap lands 12 px right of the error text's bounds, at its vertical middle, where
            // the retry icon is.
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(bounds.right + 12f, bounds.center.y)) }
            compose.waitFor { "connectivity probe answered" in server.log && compose.hasNode("Connection status") && !compose.hasNode("Status error") }
        }
    }

    /** Registers and signs ann@example.com in through the welcome tour, with the VPN service bindable. */
    private fun signInWithService(block: (VPNService) -> Unit) {
        server.registerAnn()
        val serviceIntent = Intent(app, VPNService::class.java)
        // The service is built here so that the test holds the very instance that later gets the
        // start command.
        val service = Robolectric.buildService(VPNService::class.java, serviceIntent).create().get()
        // Robolectric hands this binder to any bind to VPNService, so the activity talks to the
        // same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(serviceIntent))
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.signInThroughTheTour()
            block(service)
        }
    }

    /** Taps the connect button and delivers the service's start command, as Android would. */
    private fun connect(service: VPNService) {
        // Robolectric lists the activity's bind among the started services.
        shadowOf(app).clearStartedServices()
        // The connect button sits at the centre of the screen.
        compose.onAllNodes(isRoot())[0].performTouchInput { click(center) }
        compose.waitFor { shadowOf(app).peekNextStartedService() != null }
        // Flags 0 is a plain start; start ID 1 is the first.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        compose.waitFor { compose.hasNode("Connected") }
    }

    /** The proxy outbound of the config that the service's box runs. */
    private fun outbound(service: VPNService) =
        VPNService::class.java.getDeclaredField("boxService").apply { isAccessible = true }.get(service)
            .let { Json.parseToJsonElement((it as BoxService).configContent) }
            .jsonObject["outbounds"]!!.jsonArray[0].jsonObject

    /**
     * An empty substring matches every node that has text.
     */
    private fun texts() = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

}
