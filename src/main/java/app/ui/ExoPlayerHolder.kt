package app.ui

import android.content.Context
import android.media.Spatializer
import android.os.Handler

import androidx.media3.exoplayer.ExoPlayer

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds at most one player instance as a flow, so observers see it become null after release.
 */
class ExoPlayerHolder(val context: Context) {
    var lastReleaseTime = 0L
    val player = MutableStateFlow<ExoPlayer?>(null)

    /**
     * Tears the player down step by step and clears the flow; with no player it only sets the
     * value to null again.
     */
    fun release() {
        val value = player.value
        if (value != null) {
            // Cast requires the stored player to be this concrete implementation; any other
            // ExoPlayer throws here.
            val impl = value as w5.a0_2
            val builder = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(impl))).append(" [AndroidXMedia3/1.5.1] [")
                .append(s5.w_2.e).append("] [")
            val registeredModules = p5.w_2.a
            // Registered module names are read under the class lock, as they may be changed from
            // other threads.
            val modules = synchronized(p5.w_2::class.java) {
                p5.w_2.b
            }
            s5.k_2.q("ExoPlayerImpl", builder.append(modules).append("]").toString())
            impl.O0()
            impl.A.h()
            impl.R.javaClass
            impl.S.javaClass
            val audioFocus = impl.B
            audioFocus.c = null
            audioFocus.a()
            audioFocus.b(0)

            // Ask the playback thread to stop unless it is already released or dead
            val internalPlayer = impl.k
            // The check and the release request share the internal player's lock, so a concurrent
            // release cannot be sent twice.
            val released = synchronized(internalPlayer) {
                if (!internalPlayer.R && internalPlayer.k.thread.isAlive) {
                    internalPlayer.i.e(7)
                    internalPlayer.n0(f6.n_2(internalPlayer, 2), internalPlayer.v)
                    internalPlayer.R
                } else {
                    true
                }
            }
            // When the playback thread did not confirm release, an error event is sent to
            // listeners before they are cleared.
            if (!released) {
                impl.l.e(10, s7.d_2(19))
            }
            impl.l.d()
            impl.i.a.removeCallbacksAndMessages(null)

            val bandwidthMeter = impl.t
            val analytics = impl.r
            val listeners = (bandwidthMeter as i6.h_2).b.b as CopyOnWriteArrayList<i6.c_2>
            // Only the listener belonging to this player's analytics is marked and removed; a
            // copy-on-write list allows removal during iteration.
            for (listener in listeners) {
                if (listener.b === analytics) {
                    listener.c = true
                    listeners.remove(listener)
                }
            }

            val info = impl.v0
            // The playback info is reset to idle and its position fields zeroed, so stale state is
            // not kept after release.
            if (info.p) {
                impl.v0 = info.a()
            }
            val idle = impl.v0.g(1)
            impl.v0 = idle
            val reset = idle.b(idle.b)
            impl.v0 = reset
            reset.q = reset.s
            impl.v0.r = 0L

            val analyticsCollector = impl.r
            val handler = analyticsCollector.h
            s5.k_2.j(handler)
            handler.c(a3.a_2(analyticsCollector, 28))

            val trackSelector = impl.h as h6.p_2
            val lock = trackSelector.c
            synchronized(lock) {
                // Spatializer callbacks exist only on API 32 and above; below that there is
                // nothing to detach.
                if (s5.w_2.a >= 32) {
                    val spatializerWrapper = trackSelector.h
                    if (spatializerWrapper != null) {
                        val listener = spatializerWrapper.d as h6.j?
                        if (listener != null && spatializerWrapper.c != null) {
                            (spatializerWrapper.b as Spatializer).removeOnSpatializerStateChangedListener(listener)
                            (spatializerWrapper.c as Handler).removeCallbacksAndMessages(null)
                            spatializerWrapper.c = null
                            spatializerWrapper.d = null
                        }
                    }
                }
            }
            trackSelector.a = null
            trackSelector.b = null
            impl.C0()
            val surface = impl.f0
            if (surface != null) {
                surface.release()
                impl.f0 = null
            }
            impl.p0 = r5.c_2.b
        }
        // Cleared even when no player was held.
        player.value = null
    }
}
