package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ExoPlayerHolder

/**
 * Lets the held player follow the lifecycle of the screen that shows it (SwitchFunction 7 adds it
 * for as long as the composition lasts). Kind 1: paused while the screen is paused, playing again
 * when it resumes.
 */
class ControllerObserver(private val holder: ExoPlayerHolder, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any kind other than 1 ignores every event.
        when (kind) {
            1 -> when (event) {
                // The player is read at each event, and while it is null the event does nothing.
                Lifecycle.Event.ON_PAUSE -> holder.player.value?.pause()
                Lifecycle.Event.ON_RESUME -> holder.player.value?.play()
                else -> Unit
            }
        }
    }
}
