package com.mirevex.argusvpn.feature.connect

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteCallbackList
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.prefs.PrefValues
import app.servers.ServersState
import app.ui.navigation.buildEntrypointUrl
import app.ui.navigation.serversPayload
import com.mirevex.argusvpn.R
import io.nekohasekai.libbox.BoxService
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.PlatformInterface
import logging.Logger
import notifications.NotificationChannels
import kotlinx.datetime.Clock
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import permissions.PermissionRequest
import remote.IService
import remote.IServiceCallback
import remote.ServiceCallbackProxy
import vpn.VpnStatus

/**
 * The VPN service: RootActivity starts it in the foreground after the user's consent and binds it
 * through VpnPermissionController (IService); it runs the sing-box core with the stored config and
 * stops on the SERVICE_CLOSE broadcast.
 */
class VPNService : VpnService(), PlatformInterface {
    private val callbacks = RemoteCallbackList<IServiceCallback>()
    private val binder = ServiceBinder()
    private var boxService: BoxService? = null

    @Volatile
    private var currentStatus = VpnStatus.Disconnected

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            stop()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Not exported: only this app's own broadcast (VpnEventHandler) can close the service.
        ContextCompat.registerReceiver(this, closeReceiver, IntentFilter(ACTION_SERVICE_CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onBind(intent: Intent): IBinder? {
        // The system binds with VpnService's own action (e.g. to revoke); the app gets IService.
        if (intent.action == SERVICE_INTERFACE) return super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService requires startForeground soon, even when nothing is started.
        startForeground(NOTIFICATION_ID, buildNotification())
        if (currentStatus != VpnStatus.Disconnected) return START_NOT_STICKY
        // The backend's template filled with the chosen server's address and port.
        val config = buildEntrypointUrl(serversPayload(GlobalContext.get().get<ServersState>().state.value))
        if (config.isNullOrBlank()) {
            sendEvent(PermissionRequest.PROFILE_NOT_FOUND, null)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        setStatus(VpnStatus.Connecting)
        try {
            val box = Libbox.newService(config, this)
            boxService = box
            box.start()
            // The main screen's clock counts from here (ConnectedAtSuspendLambda reads it).
            PrefValues.putLong(GlobalContext.get().get(named("app_pref")), "connected_at_utc", Clock.System.now().toEpochMilliseconds())
            setStatus(VpnStatus.Connected)
        } catch (e: Exception) {
            Logger.error("VPNService", "Failed to start the box", e)
            stop()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stop()
        unregisterReceiver(closeReceiver)
        callbacks.kill()
        super.onDestroy()
    }

    private fun stop() {
        if (currentStatus == VpnStatus.Disconnected) return
        setStatus(VpnStatus.Disconnecting)
        try {
            boxService?.close()
        } catch (e: Exception) {
            Logger.error("VPNService", "Failed to close the box", e)
        }
        boxService = null
        setStatus(VpnStatus.Disconnected)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun buildNotification(): Notification =
        NotificationCompat.Builder(this, NotificationChannels.DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_small)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .build()

    private fun setStatus(status: VpnStatus) {
        currentStatus = status
        broadcast { it.onStatusChanged(status.ordinal) }
    }

    /** An alert for the activity; it travels as the request's ordinal. */
    private fun sendEvent(type: PermissionRequest, message: String?) {
        broadcast { it.onEvent(type.ordinal, message) }
    }

    private fun broadcast(call: (IServiceCallback) -> Unit) = synchronized(callbacks) {
        val count = callbacks.beginBroadcast()
        try {
            for (i in 0 until count) {
                // A client that died or failed does not keep the others from hearing.
                runCatching { call(callbacks.getBroadcastItem(i)) }
            }
        } finally {
            callbacks.finishBroadcast()
        }
    }

    /** The service end of IService; transaction codes as ServiceProxy sends them. */
    private inner class ServiceBinder : Binder(), IService {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun getStatus(): Int = currentStatus.ordinal

        override fun registerCallback(v: IServiceCallback) {
            callbacks.register(v)
        }

        override fun unregisterCallback(v: IServiceCallback) {
            callbacks.unregister(v)
        }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            when (code) {
                1 -> {
                    data.enforceInterface(DESCRIPTOR)
                    val result = getStatus()
                    reply?.writeNoException()
                    reply?.writeInt(result)
                    return true
                }
                2 -> {
                    data.enforceInterface(DESCRIPTOR)
                    registerCallback(asCallback(data.readStrongBinder()))
                }
                3 -> {
                    data.enforceInterface(DESCRIPTOR)
                    unregisterCallback(asCallback(data.readStrongBinder()))
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
            reply?.writeNoException()
            return true
        }
    }

    companion object {
        const val ACTION_SERVICE_CLOSE = "com.mirevex.argusvpn.SERVICE_CLOSE"
        private const val DESCRIPTOR = "com.mirevex.argusvpn.aidl.IService"
        private const val CALLBACK_DESCRIPTOR = "com.mirevex.argusvpn.aidl.IServiceCallback"
        private const val NOTIFICATION_ID = 1

        /** The client's callback: itself when it lives in this process, else a proxy to it. */
        private fun asCallback(binder: IBinder): IServiceCallback =
            binder.queryLocalInterface(CALLBACK_DESCRIPTOR) as? IServiceCallback
                ?: ServiceCallbackProxy().also { it.binder = binder }
    }
}
