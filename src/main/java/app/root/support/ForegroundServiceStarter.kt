/*
 * Starts the given intent as a foreground service, using the application context from
 * AppContextProvider rather than an activity.
 */
package app.root.support

import android.content.Intent
import androidx.core.content.ContextCompat
import appcontext.AppContextProvider

class ForegroundServiceStarter(private val intent: Intent) {
    suspend fun start() {
        ContextCompat.startForegroundService(AppContextProvider.getApp(), intent)
    }
}
