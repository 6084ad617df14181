package vpncontrol

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import com.mirevex.argusvpn.feature.connect.VPNService
import permissions.PermissionRequest
import remote.IService
import remote.IServiceCallback
import remote.ServiceProxy
import vpn.VpnStatus

/**
 * Binds to the VPN service (IService) and hands its status and alerts to the listener. With
 * registerCallback false, only the status read when the binding connects is reported.
 */
class VpnPermissionController(
    private val context: Context,
    private val listener: ShowServersEvent,
    private val registerCallback: Boolean
) : ServiceConnection {
    private val callback = ServiceCallback(listener)
    private var service: IService? = null
    private var bound = false

    fun bind() {
        // bindService returns false when the service cannot be bound, and then unbind skips
        // unbindService.
        bound = context.bindService(Intent(context, VPNService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        // Android's unbindService throws IllegalArgumentException for a connection that is not
        // bound, so this guard is needed.
        if (!bound) return
        if (registerCallback) {
            // The service is null until onServiceConnected runs, and then there is nothing to
            // unregister.
            service?.unregisterCallback(callback)
        }
        context.unbindService(this)
        // Clearing both fields lets a later bind or prepare bind again.
        service = null
        bound = false
    }

    /** Binds before the service is started, so its status reaches the listener from the start. */
    fun prepare() {
        // Does nothing when already bound, so repeated calls hold a single binding.
        if (!bound) bind()
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val proxy = ServiceProxy()
        proxy.binder = binder
        service = proxy
        if (registerCallback) {
            proxy.registerCallback(callback)
        }
        // The service's ordinal indexes VpnStatus, so a value outside 0..3 throws here.
        listener.onStatusChanged(VpnStatus.entries[proxy.status])
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Only the proxy is dropped: bound stays true, so unbind still releases the connection,
        // and BIND_AUTO_CREATE may connect again.
        service = null
    }
}

/** The client end of IServiceCallback: the service's calls arrive as transactions 1 and 2. */
private class ServiceCallback(private val listener: ShowServersEvent) : Binder(), IServiceCallback {
    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onStatusChanged(v: Int) {
        listener.onStatusChanged(VpnStatus.entries[v])
    }

    override fun onEvent(v: Int, s: String?) {
        // Binder calls arrive off the main thread, and the listener shows dialogs.
        Handler(Looper.getMainLooper()).post {
            listener.onServiceAlert(PermissionRequest.entries[v], s)
        }
    }

    /**
     * Code 1 carries the status int. Code 2 carries an int, then a nullable string, read in the
     * order the service writes them.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1 -> {
                // enforceInterface throws SecurityException when the parcel's token is not
                // DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR)
                onStatusChanged(data.readInt())
            }
            2 -> {
                data.enforceInterface(DESCRIPTOR)
                onEvent(data.readInt(), data.readString())
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        // The reply is null for one-way calls.
        reply?.writeNoException()
        return true
    }

    companion object {
        /**
         * This must equal the descriptor the service writes, or enforceInterface rejects every
         * call.
         */
        const val DESCRIPTOR = "com.mirevex.argusvpn.aidl.IServiceCallback"
    }
}
