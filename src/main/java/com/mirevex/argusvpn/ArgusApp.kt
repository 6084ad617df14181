package com.mirevex.argusvpn

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import app.billing2.SwitchFunction
import app.compose.runtime.ProfileUpdateLambda
import app.device.DeviceConfiguration
import app.device.DeviceType
import app.device.VendorType
import app.runtime.ServiceFactory
import go.Seq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import logging.AntilogTree
import notifications.NotificationChannels

class ArgusApp : Application() {

    /**
     * Application-scoped coroutine scope on the default dispatcher, cancelled in [onTerminate].
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Seq.setContext is called before anything else here that may depend on it.
     */
    override fun onCreate() {
        super.onCreate()
        cg.c_2.c(this)
        Seq.setContext(this)
        // Huawei services are checked first, so a device that has both takes the Huawei branch.
        if (hasHuaweiServices()) {
            cg.c_2.c(this)
        } else if (hasGoogleServices()) {
            vb.g_2.h(this)
        }

        // Registers the app's antilog in the shared antilog list.
        val antilog = AntilogTree(this, appScope)
        val antilogs = eh.d_2.a
        antilogs.a(1, c0.t_2(antilogs.size, antilog, 2))

        val sdkInt = Build.VERSION.SDK_INT
        // Notification channels exist only on Android O+ (API 26).
        if (sdkInt >= Build.VERSION_CODES.O) {
            // A channel is created only when one of the two service packages is installed.
            // Otherwise no channel is registered.
            val channel: NotificationChannel? = if (hasHuaweiServices()) {
                NotificationChannels.prepare()
                NotificationChannels.createChannel()
            } else if (hasGoogleServices()) {
                NotificationChannels.prepare()
                NotificationChannels.createChannel()
            } else {
                null
            }
            if (channel != null) {
                (notificationManager.value as NotificationManager).createNotificationChannel(channel)
            }
        }
        val ui = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        val pm = packageManager
        // A device is treated as a TV if it is in television UI mode or reports the feature
        // string. Either check is enough.
        val isTv = (ui?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) ||
                pm.hasSystemFeature("com.google.android.tv")
        val isDesktop = pm.hasSystemFeature(PackageManager.FEATURE_PC) ||
                pm.hasSystemFeature("org.chromium.arc")
        val vendor = if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) VendorType.Huawei else VendorType.Other
        val description = "Android " + Build.VERSION.RELEASE + " (SDK " + sdkInt + ")"
        // TV takes precedence over desktop, and anything else counts as mobile.
        val deviceType = if (isTv) DeviceType.TV else if (isDesktop) DeviceType.Desktop else DeviceType.Mobile
        val config = DeviceConfiguration(vendor, description, deviceType)
        val appDeclaration = SwitchFunction(10, config, ProfileUpdateLambda(this, 9))

        // Starts the dependency container; only one may be started per process.
        val koinApplication = synchronized(ok.a_2.a) {
            val application = mk.a_2()
            // A second start in the same process throws instead of replacing the running instance.
            if (ok.a_2.b != null) {
                throw dj.a_2("A Koin Application has already been started")
            }
            ok.a_2.b = application.a
            appDeclaration.invoke(application)
            application.a.r()
            application
        }
        // Any code that reads koin before onCreate finishes would throw, because the property is
        // lateinit.
        koin = koinApplication.a
    }

    /**
     * attachBaseContext runs before onCreate, so instance is already set by the time onCreate
     * runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onTerminate() {
        appScope.cancel()
        super.onTerminate()
    }

    /**
     * getPackageInfo throws when the package is not installed, and runCatching turns that into
     * false.
     */
    fun hasGoogleServices(): Boolean =
        runCatching { packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess

    fun hasHuaweiServices(): Boolean =
        runCatching { packageManager.getPackageInfo("com.huawei.hwid", 0) }.isSuccess

    companion object {
        lateinit var koin: qi.c_2

        lateinit var instance: ArgusApp

        /**
         * Each service is created only on its first access and is then reused for the life of the
         * process.
         */
        val notificationManager = lazy(ServiceFactory(16))
        val lazyService17 = lazy(ServiceFactory(17))
        val lazyService18 = lazy(ServiceFactory(18))
        val lazyService19 = lazy(ServiceFactory(19))
        val lazyService20 = lazy(ServiceFactory(20))
        val lazyService21 = lazy(ServiceFactory(21))
    }
}
