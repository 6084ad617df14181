/*
 * Maps an integer kind to one value, built when invoke is called, so a single function type can
 * serve many different providers. Most branches create a new object on each call: an HTTP client,
 * Compose state holders, a table of powers of ten, a serializer, or system services looked up
 * through the app context. Kind 8 resolves the settings store from Koin, and kind 9 assembles a
 * length-limited Ktor logger whose delegate depends on which logging classes are present.
 */
package app.runtime

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.billing3.ServersEmpty
import app.settings.SettingsStore
import appcontext.AppContextProvider
import com.mirevex.argusvpn.ArgusApp
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.MessageLengthLimitingLogger
import kotlinx.serialization.internal.ObjectSerializer
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLoggerFactory
import kotlin.math.pow

/** Builds one of several lazily created values, selected by [kind]. */
class ServiceFactory(val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val builder = OkHttpClient.Builder()
        builder.build()
      }
      1 -> mutableStateOf(false)
      2 ->
        (1..10).mapIndexed { index, exponent ->
          val value = 10.0.pow(exponent)
          index to value
        }.toMap()
      3 -> Unit
      4 -> Unit
      5 -> Unit
      6 -> mutableStateOf(false)
      7 -> Unit
      8 -> {
        val qualifier = named("app_pref")
        ArgusApp.koin.get<SettingsStore>(SettingsStore::class, qualifier, null)
      }
      9 -> {
        val noop = Logger.DEFAULT
        // When the platform log class cannot be loaded, the default logger is returned before the
        // SLF4J lookup.
        val logCls =
          try {
            Class.forName("android.util.Log")
          } catch (e: ClassNotFoundException) {
            return MessageLengthLimitingLogger(delegate = noop)
          }
        val isDebug = LoggerFactory.getILoggerFactory() is NOPLoggerFactory
        // Reflective logging is wired only when SLF4J has no binding (its NOP factory); otherwise
        // the default (SLF4J) logger is used.
        if (!isDebug) {
          MessageLengthLimitingLogger(delegate = noop)
        } else {
          val holder = LogMethodHolder()
          holder.fallback = noop
          val method = try {
            // Looks up the two-string info overload of android.util.Log; any failure leaves null
            // stored in the holder instead of propagating.
            logCls.getDeclaredMethod("i", String::class.java, String::class.java)
          } catch (_: Throwable) {
            null
          }
          holder.method = method
          MessageLengthLimitingLogger(delegate = holder)
        }
      }
      10 -> throw RuntimeException("Test Crash")
      // Four corners of a 100 by 100 square, listed in order around its edge.
      11 -> listOf(listOf(0f, 0f), listOf(100f, 0f), listOf(100f, 100f), listOf(0f, 100f))
      12 -> ObjectSerializer("com.mirevex.argusvpn.model.Servers.Empty", ServersEmpty, emptyArray<Annotation>())
      13 -> Unit
      14 -> Unit
      15 -> mutableStateOf("")
      // The non-null assertion throws if the service cannot be obtained; the same applies to kinds
      // 17, 19, 20 and 21.
      16 -> ContextCompat.getSystemService(AppContextProvider.context(), NotificationManager::class.java)!!
      17 -> ContextCompat.getSystemService(AppContextProvider.context(), ConnectivityManager::class.java)!!
      18 -> AppContextProvider.context().packageManager
      19 -> ContextCompat.getSystemService(AppContextProvider.context(), PowerManager::class.java)!!
      20 -> ContextCompat.getSystemService(AppContextProvider.context(), NotificationManager::class.java)!!
      21 -> ContextCompat.getSystemService(AppContextProvider.context(), WifiManager::class.java)!!
      22 -> mutableStateOf(false)
      else -> LinkedHashMap<Any?, Any?>()
    }
  }
}
