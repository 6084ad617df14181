package appcontext

import android.app.Application
import android.content.Context
import com.mirevex.argusvpn.ArgusApp

/** The application, for code that runs outside any component; ArgusApp sets it in attachBaseContext. */
object AppContextProvider {
    /**
     * Both return the same instance, so they are usable only once ArgusApp has set it.
     */
    fun context(): Context = ArgusApp.instance

    fun getApp(): Application = ArgusApp.instance
}
