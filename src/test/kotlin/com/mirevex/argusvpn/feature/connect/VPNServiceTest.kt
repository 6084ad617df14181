/*
 * Runs VPNService along the path RootActivity uses to reach it. A server list and an optional
 * config are stored in SettingsStore, Koin gets two singletons, and Robolectric builds the service
 * and registers its binder. VpnPermissionController then binds it and reports statuses and alerts
 * into two lists. Robolectric starts no service by itself, so each test delivers the start command
 * directly. The tests then check the exact status sequence, the foreground notification and the
 * self-stop. Koin is started in bindService and stopped in tearDown, so each test calls
 * bindService exactly once.
 */
package com.mirevex.argusvpn.feature.connect

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.servers.ServersScreenState
import app.servers.ServersState
import app.servers.serversState
import app.settings.SettingsStore
import notifications.NotificationChannels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permissions.PermissionRequest
import servers.fetch.Server
import servers.fetch.ServersResponse
import vpn.VpnStatus
import vpncontrol.ShowServersEvent
import vpncontrol.VpnPermissionController

/** The VPN service as RootActivity reaches it: bound through VpnPermissionController, started, closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VPNServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept in arrival order; the tests compare whole lists, so every status counts, including the
     * Disconnected reported on binding.
     */
    private val statuses = mutableListOf<VpnStatus>()
    private val alerts = mutableListOf<PermissionRequest>()
    /**
     * Records only the alert type; the payload is ignored.
     */
    private val listener = object : ShowServersEvent {
        override fun onServiceAlert(type: PermissionRequest, payload: String?) {
            alerts += type
        }

        override fun onStatusChanged(status: VpnStatus) {
            statuses += status
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Creates the service, lets the controller bind it, and returns the running service. */
    private fun bindService(config: String?): Pair<VPNService, VpnPermissionController> {
        val settings = SettingsStore(context, "user_pref")
        // One server, whose address and port the service fills into the config.
        val servers = ServersResponse(emptyMap(), listOf(Server(1, "127.0.0.1", "8443", "DE", "vless", "arx")))
        // The config given here, or null in the second test, is stored together with the
        // one-server response.
        settings.serversState = ServersScreenState(servers, config)
        // Started before the service is created and bound, so anything resolved from Koin during
        // creation or binding finds these two singletons.
        startKoin { modules(module { single { ServersState(settings) }; single(named("app_pref")) { SettingsStore(context, "app_pref") } }) }
        val intent = Intent(context, VPNService::class.java)
        val service = Robolectric.buildService(VPNService::class.java, intent).create().get()
        // Without this shadow registration, binding to the service's component would find nothing
        // to connect to.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, VPNService::class.java), service.onBind(intent))
        val controller = VpnPermissionController(context, listener, true)
        controller.prepare()
        // Idling the main looper delivers the connection callback, so the first status is already
        // recorded when this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return service to controller
    }

    @Test
    fun runsTheStoredConfigInTheForegroundUntilClosed() {
        val (service, controller) = bindService("""{"outbounds":[{"type":"direct"}]}""")
        assertEquals(listOf(VpnStatus.Disconnected), statuses)

        service.onStartCommand(Intent(context, VPNService::class.java), 0, 1)
        // Checked without idling the looper, so all three statuses arrive during onStartCommand
        // itself.
        assertEquals(listOf(VpnStatus.Disconnected, VpnStatus.Connecting, VpnStatus.Connected), statuses)
        assertEquals(NotificationChannels.DEFAULT_CHANNEL_ID, shadowOf(service).lastForegroundNotification.channelId)

        // The broadcast is limited to the app's own package; it is delivered only when the main
        // looper is idled on the next line.
        context.sendBroadcast(Intent(VPNService.ACTION_SERVICE_CLOSE).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // drop(3) skips the three statuses already checked, so only the closing sequence is
        // compared.
        assertEquals(listOf(VpnStatus.Disconnecting, VpnStatus.Disconnected), statuses.drop(3))
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(emptyList<PermissionRequest>(), alerts)
        controller.unbind()
    }

    @Test
    fun withoutAStoredConfigAlertsProfileNotFound() {
        val (service, _) = bindService(null)

        service.onStartCommand(Intent(context, VPNService::class.java), 0, 1)
        // Idling lets any alert posted to the main looper reach the listener before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PermissionRequest.PROFILE_NOT_FOUND), alerts)
        // Only the status from binding remains: without a config, neither Connecting nor Connected
        // is reported.
        assertEquals(listOf(VpnStatus.Disconnected), statuses)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
