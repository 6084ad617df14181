/*
 * Sets up the process-wide application: it initializes the mobile-services SDK that matches the
 * installed services package, installs a logging tree, creates a notification channel, classifies
 * the device, and starts the dependency container. The device classification goes into a
 * DeviceConfiguration, which with a profile-update callback forms the declaration run against the
 * new KoinApplication. The resulting Koin and this instance are exposed through companion
 * properties. Code reading instance must run after attachBaseContext, and code reading koin after
 * onCreate. appScope is shared for background work and is cancelled in onTerminate.
 */
package com.mirevex.argusvpn

import agconnect.core.AGConnectInstance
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
import app.logging.AntilogTree
import app.runtime.ServiceFactory
import com.google.firebase.FirebaseApp
import go.Seq
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import notifications.NotificationChannels
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException

class ArgusApp : Application() {

    /**
     * Application-scoped coroutine scope on the default dispatcher, cancelled in [onTerminate].
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        AGConnectInstance.initialize(this)
        Seq.setContext(this)
        // Huawei services are checked first, so when both packages are installed Firebase is not
        // initialized.
        if (hasHuaweiServices()) {
            AGConnectInstance.initialize(this)
        } else if (hasGoogleServices()) {
            FirebaseApp.initializeApp(this)
        }

        // Registers the app's antilog in the shared antilog list.
        val antilog = AntilogTree(this, appScope)
        Napier.base(antilog)

        val sdkInt = Build.VERSION.SDK_INT
        // Notification channels exist only on Android O+ (API 26).
        if (sdkInt >= Build.VERSION_CODES.O) {
            // The channel stays null when neither services package is installed, so no channel is
            // created on such devices.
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
        // The safe cast leaves ui null if the service is unavailable; TV detection then rests only
        // on the feature check.
        val ui = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        val pm = packageManager
        val isTv = (ui?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) ||
                pm.hasSystemFeature("com.google.android.tv")
        val isDesktop = pm.hasSystemFeature(PackageManager.FEATURE_PC) ||
                pm.hasSystemFeature("org.chromium.arc")
        val vendor = if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) VendorType.Huawei else VendorType.Other
        // For example, release 14 on SDK 34 gives "Android 14 (SDK 34)".
        val description = "Android " + Build.VERSION.RELEASE + " (SDK " + sdkInt + ")"
        // TV is checked before desktop, so a device that reports both is classified as TV.
        val deviceType = if (isTv) DeviceType.TV else if (isDesktop) DeviceType.Desktop else DeviceType.Mobile
        val config = DeviceConfiguration(manufacturer = vendor, osVersion = description, deviceType = deviceType)
        // This declaration is invoked on the KoinApplication below to load the app's definitions
        // into it.
        val appDeclaration = SwitchFunction(10, config, ProfileUpdateLambda(this, 9))

        // Starts the dependency container; only one may be started per process.
        val koinApplication = synchronized(GlobalContext) {
            val application = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            // Registers application as the current Koin; its eager pass finds no modules yet.
            GlobalContext.startKoin(application)
            // Definitions are loaded only after startKoin; the eager pass that follows then
            // creates the eager instances from those definitions.
            appDeclaration.invoke(application)
            application.createEagerInstances()
            application
        }
        // koin is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        koin = koinApplication.koin
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The platform calls attachBaseContext before onCreate, so instance is already set while
        // onCreate runs.
        instance = this
    }

    override fun onTerminate() {
        appScope.cancel()
        super.onTerminate()
    }

    /**
     * getPackageInfo throws when the package is absent, and runCatching turns that into false.
     */
    fun hasGoogleServices(): Boolean =
        runCatching { packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess

    fun hasHuaweiServices(): Boolean =
        runCatching { packageManager.getPackageInfo("com.huawei.hwid", 0) }.isSuccess

    companion object {
        lateinit var koin: Koin

        lateinit var instance: ArgusApp

        /**
         * Each lazy runs its factory once, on first access to value; notificationManager.value is
         * cast to NotificationManager where it is used, so the factory for this slot must return
         * one.
         */
        val notificationManager = lazy(ServiceFactory(16))
        val lazyService17 = lazy(ServiceFactory(17))
        val lazyService18 = lazy(ServiceFactory(18))
        val lazyService19 = lazy(ServiceFactory(19))
        val lazyService20 = lazy(ServiceFactory(20))
        val lazyService21 = lazy(ServiceFactory(21))
    }
}
