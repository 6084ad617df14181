/*
 * Acts as one reusable callback whose behaviour is picked by an integer mode fixed at
 * construction, and each mode casts its argument to a different type. Many modes set up Ktor
 * client plugins: they read pluginConfig once and register hooks through builder.on. The others
 * apply navigation options and argument types, build 500 ms slide transitions, copy a profile, or
 * store the current network in VpnState and report its interface to a listener. Configuring modes
 * return Unit, while 18, 19, 27, 28 and unlisted modes return a value, so callers must know which
 * mode they hold.
 */
package app.onboarding2

import android.net.Network
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import app.billing3.ProfileData
import app.system.SystemServices
import app.vpn.VpnState
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import java.net.NetworkInterface
import java.nio.charset.Charset
import kotlin.math.roundToInt

class ConfigBlock(private val mode: Int) : Function1<Any?, Any?> {

    /**
     * The secondary constructor ignores its argument and always fixes mode 5, the
     * response-validation setup.
     */
    constructor(config: ji.g_2) : this(5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch casts arg first, so an argument of the wrong type fails with
        // ClassCastException before anything is configured.
        when (mode) {
            0, 1, 2, 3, 12, 13, 14, 15, 22 -> {
                NavConfig.singleTop(arg as NavOptionsBuilder)
                return Unit
            }

            4 -> {
                val builder = arg as ClientPluginBuilder<*>
                builder.on(pi.a_2.c, pi.c_2(3, null))
                builder.on(pi.a_2.b, pi.d_2(2, null))
                return Unit
            }

            5 -> {
                val config = arg as HttpCallValidatorConfig
                // Turning expectSuccess off stops Ktor's built-in failure on non-2xx responses, so
                // status handling rests on validators such as the one added next.
                config.expectSuccess = false
                config.validateResponse(pi.k_2(2, null))
                return Unit
            }

            6 -> {
                val builder = arg as ClientPluginBuilder<*>
                builder.client.h.g(aj.b_2.f, ji.d_2(3, null, 3))
                return Unit
            }

            7 -> {
                val builder = arg as ClientPluginBuilder<*>
                // Validators and exception handlers are reversed copies, so the last one
                // registered is first in the list handed to the hooks, and the config lists are
                // left as they were.
                val validators = (builder.pluginConfig as HttpCallValidatorConfig).responseValidators.reversed()
                val config = builder.pluginConfig as HttpCallValidatorConfig
                val exceptionHandlers = config.responseExceptionHandlers.reversed()
                // expectSuccess is read once here, at install time, and the hook captures that
                // Boolean value.
                val expectSuccess = config.expectSuccess
                builder.on(qi.g_2.d, pi.y_2(expectSuccess, null))
                builder.on(qi.g_2.c, ji.c_2(validators, null, 2))
                builder.on(pi.a_2.f, pi.z_2(exceptionHandlers, null, 0))
                builder.on(pi.a_2.d, pi.z_2(exceptionHandlers, null, 1))
                return Unit
            }

            8 -> {
                val builder = arg as ClientPluginBuilder<*>
                val withQuality = (builder.pluginConfig as pi.g0_2).b.toList().sortedWith(pi.k0_2(1))
                val config = builder.pluginConfig as pi.g0_2
                val fallbackCharset = config.c
                val withoutQuality = ArrayList<Charset>()
                for (charset in config.a) {
                    if (!config.b.containsKey(charset)) {
                        withoutQuality.add(charset)
                    }
                }
                val sortedWithoutQuality = withoutQuality.sortedWith(pi.k0_2(0))
                // Unweighted names come first and weighted ones after, joined by commas; UTF-8
                // unweighted plus ISO-8859-1 at 0.5 gives "UTF-8,ISO-8859-1;q=0.5".
                val acceptCharset = StringBuilder()
                for (charset in sortedWithoutQuality) {
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(charset.name())
                }
                for ((charset, quality) in withQuality) {
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    // A quality outside 0..1 makes check throw IllegalStateException, which aborts
                    // plugin installation.
                    check(quality.toDouble() in 0.0..1.0)
                    // Quality is rounded to two decimals: 0.876 becomes 87.6, rounds to 88 and is
                    // written as q=0.88.
                    val roundedQuality = (100 * quality).roundToInt() / 100.0
                    acceptCharset.append(charset.name() + ";q=" + roundedQuality)
                }
                // With no charsets in either list, the header holds only the fallback charset's
                // name, without a q value.
                if (acceptCharset.isEmpty()) {
                    acceptCharset.append(fallbackCharset.name())
                }
                val acceptCharsetHeader = acceptCharset.toString()
                // The request charset is the first unweighted charset, else the first weighted one
                // in sorted order, else UTF-8 when both lists are empty.
                val requestCharset: Charset = sortedWithoutQuality.firstOrNull() ?: withQuality.firstOrNull()?.first ?: Charsets.UTF_8
                builder.on(pi.a_2.e, pi.i0_2(acceptCharsetHeader, requestCharset, null))
                builder.on(qi.g_2.f, pi.j0_2(fallbackCharset, null))
                return Unit
            }

            9 -> {
                val builder = arg as ClientPluginBuilder<*>
                builder.on(qi.g_2.c, ji.c_2(builder, null, 3))
                return Unit
            }

            10 -> {
                val builder = arg as ClientPluginBuilder<*>
                builder.on(pi.a_2.g, pi.q0_2(builder, null))
                return Unit
            }

            11 -> {
                val builder = arg as ClientPluginBuilder<*>
                val config = builder.pluginConfig as pi.y0_2
                val requestTimeout = config.a
                val connectTimeout = config.b
                val socketTimeout = config.c
                builder.on(qi.g_2.c, pi.c1_2(requestTimeout, connectTimeout, socketTimeout, null))
                return Unit
            }

            16 -> {
                val builder = arg as ClientPluginBuilder<*>
                // Both lists are copied into new mutable lists, so the additions below do not
                // change the config.
                val encoders = (builder.pluginConfig as si.a_2).a.toMutableList()
                val config = builder.pluginConfig as si.a_2
                val decoders = config.b.toMutableList()
                // When config.c is set, an extra encoder is inserted at index 0, ahead of every
                // configured one.
                if (config.c) {
                    encoders.add(0, si.c_2(2, null))
                }
                // An empty decoder list gets one default entry, so the hook always receives at
                // least one decoder.
                if (decoders.isEmpty()) {
                    decoders.add(pe.a_2(24))
                }
                builder.on(qi.g_2.b, si.d_2(encoders, decoders, null))
                return Unit
            }

            17 -> {
                val builder = arg as ClientPluginBuilder<*>
                val config = builder.pluginConfig as ti.b_2
                val extensions = config.b
                val protocols = config.a
                builder.on(qi.g_2.e, ti.d_2(extensions, protocols, null, builder))
                builder.on(qi.g_2.f, ti.e_2(extensions, protocols, null, builder))
                return Unit
            }

            18 -> {
                val item = arg as ti.a_2
                return item.a.toString()
            }

            19 -> {
                val profile = arg as ProfileData
                // Returns a new ProfileData with plan set to "active"; the argument is not
                // modified.
                return profile.copy(plan = "active")
            }

            20 -> {
                // The cast accepts null, and the network, null or not, is stored in VpnState
                // before the listener check, so it is recorded even when no listener is attached.
                val network = arg as Network?
                VpnState.network = network
                val listener = VpnState.listener
                if (listener != null) {
                    if (network != null) {
                        val linkProperties = SystemServices.connectivityManager().getLinkProperties(network)
                        if (linkProperties != null) {
                            val interfaceName = linkProperties.interfaceName
                            // The interface may not be visible yet, so the lookup is retried.
                            for (attempt in 0 until 10) {
                                val index: Int
                                try {
                                    // getByName returns null for an unknown name, and reading
                                    // index on that null also ends up in the catch.
                                    index = NetworkInterface.getByName(interfaceName).index
                                } catch (e: Exception) {
                                    // Each failed lookup sleeps 100 ms on the calling thread, so
                                    // ten failures block for about one second, and then the
                                    // listener is not called at all.
                                    Thread.sleep(100)
                                    continue
                                }
                                listener.updateDefaultInterface(interfaceName, index)
                                break
                            }
                        }
                    } else {
                        // The loss of the network is reported as an empty interface name with
                        // index -1.
                        listener.updateDefaultInterface("", -1)
                    }
                }
                return Unit
            }

            21 -> {
                val builder = arg as ClientPluginBuilder<*>
                val logger = (builder.pluginConfig as vi.j).c ?: o8.a_2(15)
                val config = builder.pluginConfig as vi.j
                val level = config.d
                val filters = config.a
                val sanitizers = config.b
                builder.on(vi.g_2.e, vi.l(filters, logger, level, sanitizers, null))
                builder.on(vi.g_2.d, vi.m(level, sanitizers, null))
                builder.on(vi.g_2.c, ji.c_2(level, null, 5))
                // Level, filters and sanitizers are read once at install; the extra body hook is
                // registered only when level.c is true.
                if (level.c) {
                    val bodyLogger = vi.o_2(level, null)
                    val observer = wi.i_2.a
                    observer.b(observer.f(pi.a1_2(bodyLogger, 5)), builder.client)
                }
                return Unit
            }

            23 -> {
                val builder = arg as ClientPluginBuilder<*>
                val handler = (builder.pluginConfig as wi.f_2).a
                builder.on(wi.b_2.a, vi.l(builder, handler as Function2<Any?, Any?, Any?>, null))
                return Unit
            }

            24 -> {
                NavConfig.booleanArgument(arg as NavArgumentBuilder)
                return Unit
            }

            25 -> {
                NavConfig.stringArgument(arg as NavArgumentBuilder)
                return Unit
            }

            26 -> {
                NavConfig.optionalStringArgument(arg as NavArgumentBuilder)
                return Unit
            }

            27 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Modes 27 and 28 build 500 ms tween slides: 27 enters from Start and 28 exits
                // toward Left.
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(500))
            }

            28 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))
            }

            else -> {
                // Every mode not listed above, including negative ones and values above 28, lands
                // here and slides content in from End over 500 ms.
                val scope = arg as AnimatedContentTransitionScope<*>
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(500))
            }
        }
    }
}
