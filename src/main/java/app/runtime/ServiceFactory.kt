package app.runtime

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import app.billing3.ProcessEventContinuation
import app.compose.material.ComposeUtils
import app.result.TypedHolder
import app.settings.SettingsStore
import app.ui.navigation.NavigationDestination
import appcontext.AppContextProvider
import com.mirevex.argusvpn.ArgusApp
import compat.SystemServices
import dsl.Qualifiers
import kotlinx.serialization.internal.ObjectSerializer
import logging.InfoIntent
import navigator.AppNavigator
import okhttp3.OkHttpClient
import scopes.KoinInstanceContext
import kotlin.math.pow

/** Builds one of several lazily created values, selected by [kind]. */
class ServiceFactory(val kind: Int) : () -> Any {
  /**
   * Each call builds a fresh value, so a caller that wants one shared instance must cache the
   * result itself.
   */
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val builder = OkHttpClient.Builder()
        builder.build()
      }
      1 -> ComposeUtils.stateOf(false)
      2 ->
        (1..10).mapIndexed { index, exponent ->
          val value = 10.0.pow(exponent)
          index to value
        }.toMap()
      3 -> Unit
      4 -> Unit
      5 -> Unit
      6 -> ComposeUtils.stateOf(false)
      7 -> Unit
      8 -> {
        val qualifier = Qualifiers.qualifierOf("app_pref")
        (ArgusApp.koin.registry as KoinInstanceContext).rootScope.get(null, SettingsStore::class, qualifier) as SettingsStore
      }
      9 -> {
        val noop = TypedHolder(15)
        // When the platform log class cannot be loaded, the no-op holder is returned before any
        // navigation lookup.
        val logCls =
          try {
            Class.forName("android.util.Log")
          } catch (e: ClassNotFoundException) {
            return InfoIntent(noop)
          }
        val isDebug = AppNavigator.current().destination() is NavigationDestination
        // Reflective logging is wired only when the current destination is a
        // NavigationDestination; otherwise the no-op holder is used.
        if (!isDebug) {
          InfoIntent(noop)
        } else {
          val holder = LogMethodHolder()
          holder.fallback = noop
          val method = try {
            logCls.getDeclaredMethod("i", String::class.java, String::class.java)
          } catch (_: Throwable) {
            null
          }
          holder.method = method
          InfoIntent(holder)
        }
      }
      // This kind always throws instead of returning a value.
      10 -> throw RuntimeException("Test Crash")
      11 -> listOf(listOf(0f, 0f), listOf(100f, 0f), listOf(100f, 100f), listOf(0f, 100f))
      12 -> ObjectSerializer("com.mirevex.argusvpn.model.Servers.Empty", ProcessEventContinuation, emptyArray<Annotation>())
      13 -> Unit
      14 -> Unit
      15 -> ComposeUtils.stateOf("")
      // The !! turns a missing system service into a NullPointerException at creation time.
      16 -> SystemServices.getSystemService(AppContextProvider.context(), NotificationManager::class.java)!!
      17 -> SystemServices.getSystemService(AppContextProvider.context(), ConnectivityManager::class.java)!!
      18 -> AppContextProvider.context().packageManager
      19 -> SystemServices.getSystemService(AppContextProvider.context(), PowerManager::class.java)!!
      20 -> SystemServices.getSystemService(AppContextProvider.context(), NotificationManager::class.java)!!
      21 -> SystemServices.getSystemService(AppContextProvider.context(), WifiManager::class.java)!!
      22 -> ComposeUtils.stateOf(false)
      else -> LinkedHashMap<Any?, Any?>()
    }
  }
}
