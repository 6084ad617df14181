package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel that push notifications are posted on: both push services build their notifications
 * for the id [DEFAULT_CHANNEL_ID], and on Android 8+ they show only once this channel is registered.
 */
object NotificationChannels {
    const val DEFAULT_CHANNEL_ID = "default"

    /**
     * lateinit: calling createChannel before prepare throws, because the field is still unset.
     */
    private lateinit var channel: NotificationChannel

    /** Builds the push channel, at default importance. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepare() {
        // The channel name is what users see for it in the system's notification settings.
        channel = NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
    }

    /** The channel that [prepare] built, for NotificationManager.createNotificationChannel. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel = channel
}
