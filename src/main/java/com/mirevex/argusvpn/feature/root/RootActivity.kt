/*
 * Hosts the app's Compose root and connects it to VPN control, permission prompts and deep links.
 * onCreate fixes the orientation from screen size and loads Koin definitions built for this
 * activity. It then wires the DeepLinkRouter link flow, sets the content and collects VpnManager
 * events for the activity's lifetime. The ShowServersEvent callbacks forward VPN status into a
 * ConnectionStateFlow or show an error dialog. Every permission launcher sends its result to
 * PermissionResultCallback with its own index, and vpnController is bound in onCreate only if
 * notification permission already exists, then unbound in onDestroy.
 */
package com.mirevex.argusvpn.feature.root

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirevex.argusvpn.ArgusApp
import com.mirevex.argusvpn.R
import app.ui2.hasNotificationPermission
import app.deeplink.DeepLinkRouter
import app.root.support.rootDefinitions
import app.device.RootActivityProvider
import app.deeplink.parseDeepLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.dsl.module
import app.root.support.DependencyProvider
import app.root.support.IntentLinkCollector
import app.root.support.LinkRelayCollector
import app.root.support.PermissionDialogClickListener
import app.root.support.PermissionResultCallback
import rootsupport.RootContent
import app.root.support.VpnEventHandler
import app.root.support.VpnStartRoutine
import events.VpnManager
import vpn.VpnStatus
import permissions.PermissionRequest
import vpncontrol.ShowServersEvent
import vpncontrol.VpnPermissionController
import vpncontrol.VpnPrepareContract
import app.di2.ConnectionStateFlow
import java.util.Locale

class RootActivity : AppCompatActivity(), ShowServersEvent, RootActivityProvider {

    lateinit var viewModel: DeepLinkRouter
    val connectionStateFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0))
    val connectionState by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))

    val vpnController = VpnPermissionController(this, this, true)
    /**
     * Holds the default locale captured at the last onPause; onResume puts it back if it changed
     * while the activity was away.
     */
    var appLocale: Locale = Locale.getDefault()

    init {
        // Registered for its callback only; the launcher handle is not kept.
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0))
    }

    /**
     * Launchers are field initializers because registerForActivityResult must run before the
     * activity reaches STARTED; this one's result goes to callback index 1.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1))

    val notificationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2))
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 3))
    /**
     * Uses VpnPrepareContract instead of a runtime-permission request, with results routed to
     * callback index 4.
     */
    val vpnPermissionLauncher =
        registerForActivityResult(
            VpnPrepareContract(), PermissionResultCallback(this, 4)
        )


    /**
     * Starts from a plain OK button. The notification-permission case replaces it with a settings
     * button. Any request type not listed gets an internal-error title and is logged, with the
     * payload, which may be null, as the exception message.
     */
    override fun onServiceAlert(type: PermissionRequest, payload: String?) {
        MaterialAlertDialogBuilder(this).apply {
            setPositiveButton(R.string.common_ok, null)
            when (type) {
                PermissionRequest.MISSING_VPN_PERMISSION -> {
                    setMessage(getString(R.string.connect_error_missing_permission))
                }

                PermissionRequest.MISSING_NOTIFICATION_PERMISSION -> {
                    setTitle(getString(R.string.connect_error_missing_notification_permission_title))
                    setMessage(getString(R.string.connect_error_missing_notification_permission))
                    setPositiveButton(
                        getString(R.string.connect_error_missing_permission_settings),
                        PermissionDialogClickListener(this@RootActivity, 0)
                    )
                }

                PermissionRequest.PROFILE_NOT_FOUND -> {
                    setMessage(getString(R.string.connect_error_empty_configuration))
                }

                else -> {
                    setTitle(R.string.connect_error_internal)
                    Logger.error("RootActivity", "onServiceAlert: $type", Exception(payload))
                }
            }
        }.create().show()
    }

    /**
     * tryEmit does not suspend, which lets this plain callback push each status into the shared
     * ConnectionStateFlow.
     */
    override fun onStatusChanged(status: VpnStatus) {
        (connectionStateFlow as ConnectionStateFlow).tryEmit(status)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val configuration = resources.configuration
        val width = configuration.screenWidthDp
        val height = configuration.screenHeightDp
        // Examples: at 400dp width the screen is locked to portrait. At 800dp in landscape it is
        // left unspecified. In a portrait configuration that is 900dp wide and 700dp high it is
        // forced to landscape.
        requestedOrientation = when {
            width < 600 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            configuration.orientation == Configuration.ORIENTATION_PORTRAIT && width > height -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Loaded before super.onCreate and the DeepLinkRouter lookup, so the definitions built
        // from this activity are in place when anything resolves them.
        ArgusApp.koin.loadModules(listOf(module(moduleDeclaration = { rootDefinitions(this@RootActivity) })), true, false)
        super.onCreate(savedInstanceState)
        viewModel = ArgusApp.koin.get<DeepLinkRouter>()
        // onStart runs IntentLinkCollector before any upstream link each time the flow is
        // collected; nothing runs until launchLinks is collected.
        viewModel.launchLinks = viewModel.links.onStart(IntentLinkCollector(this))
        installSplashScreen()

        setContent(content = RootContent.content)

        (connectionState as VpnManager).events
            .onEach(
                VpnEventHandler(this)
            ).launchIn(lifecycleScope)

        // When permission is missing, only the request is launched here and vpnController stays
        // unbound; the outcome is handled by PermissionResultCallback index 1.
        if (!hasNotificationPermission(this)) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            vpnController.bind()
        }
    }

    override fun onDestroy() {
        // Unbinding before super.onDestroy releases the controller while the activity is still
        // fully alive.
        vpnController.unbind()
        super.onDestroy()
    }

    /**
     * Intents that parseDeepLink does not recognize are ignored. A parsed link is relayed by
     * LinkRelayCollector in lifecycleScope, which is cancelled if the activity is destroyed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (parseDeepLink(intent))?.let {
            lifecycleScope.launch(
                block = LinkRelayCollector(
                    this@RootActivity,
                    it
                )
            )
        }
    }

    override fun onPause() {
        appLocale = Locale.getDefault()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restores the locale captured in onPause only when the default differs, leaving it
        // untouched otherwise.
        if (Locale.getDefault() != appLocale) {
            Locale.setDefault(appLocale)
        }
    }

    /**
     * Gates the VPN start on notifications being enabled. If they are disabled, it launches the
     * permission request and returns without starting anything.
     */
    fun requestNotificationPermission() {
        // Before Android 13 notifications count as allowed; from Android 13 on, the system setting
        // decides. For example, on SDK 31 the check is skipped and VpnStartRoutine runs directly.
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (ArgusApp.notificationManager.value as NotificationManager).areNotificationsEnabled()
        } else {
            true
        }
        if (!isGranted) {
            notificationSettingsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return
        }
        // Runs VpnStartRoutine on the IO dispatcher within lifecycleScope, so it is cancelled
        // along with the activity.
        lifecycleScope.launch(Dispatchers.IO, block = VpnStartRoutine(this@RootActivity))
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
