// Stand-in for Huawei HMS Push (not served by any registry): the service base class that the
// app's push service extends. A test delivers a message by calling onMessageReceived itself.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
