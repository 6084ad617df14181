package app.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Takes the push token from Huawei Push where Huawei's services are installed, else from Firebase
 * Cloud Messaging; the same package checks as the app's start.
 */
class PushManagerImpl(private val context: Context) : PushManager {
    /**
     * runCatching turns any failure from either service into a failed Result rather than a thrown
     * exception.
     */
    override suspend fun fetchToken(): Result<String> = runCatching {
        if (isHuawei()) {
            // getToken blocks the calling thread, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) { HmsInstanceId.getInstance(context).getToken(null, "HCM") }
        } else {
            // await suspends until the Play Services task finishes, and rethrows the task's
            // failure.
            FirebaseMessaging.getInstance().token.await()
        }
    }

    override fun isHuawei(): Boolean = isInstalled("com.huawei.hwid")

    override fun isFirebase(): Boolean = isInstalled("com.google.android.gms")

    /**
     * getPackageInfo throws when the package is absent, so success alone means the package is
     * installed.
     */
    private fun isInstalled(packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
}
