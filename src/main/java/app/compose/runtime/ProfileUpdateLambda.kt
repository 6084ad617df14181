package app.compose.runtime

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * The app's own Koin declaration, run by SwitchFunction 10 at start (kind 9): gives Koin the
 * Android context.
 */
class ProfileUpdateLambda(private val context: Context, private val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        // Only kind 9 acts; any other kind leaves the Koin application as it is.
        when (kind) {
            9 -> app.androidContext(context)
        }
    }
}
