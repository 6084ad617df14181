// Stand-in for gomobile's go.Seq, the bridge into the sing-box core's Go runtime; no registry serves it.
package go

import android.content.Context

object Seq {
    /** The application context that the core reads files and services through. */
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun setContext(context: Any?) {
        this.context = (context as Context?)?.applicationContext
    }
}
