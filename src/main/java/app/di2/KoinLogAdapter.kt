/*
 * Sends Koin's log messages to Napier under the tag "Koin". The ordinal of each message's level
 * selects the Napier call: debug, info, warning, error or verbose for ordinals 0 to 4. The level
 * passed to the constructor becomes the threshold held by the Logger base class.
 */
package app.di2

import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinLogAdapter(
    level: Level,
    val logTarget: Int,
) : Logger() {
    /**
     * Stores the threshold level in the base class's level.
     */
    init {
        this.level = level
    }

    override fun display(
        level: Level,
        msg: String,
    ) {
        // Only logTarget 0 produces output; for every other value, display returns without logging
        // anything.
        when (logTarget) {
            0 -> {
                // Ordinals follow the declaration order of the level enum
                when (level.ordinal) {
                    0 -> {
                        Napier.d(
                            msg,
                            tag = "Koin",
                            throwable = null,
                        )
                    }
                    1 -> {
                        Napier.i(msg, tag = "Koin")
                    }
                    2 -> {
                        Napier.log(
                            LogLevel.WARNING,
                            "Koin",
                            null,
                            msg,
                        )
                    }
                    3 -> {
                        Napier.e(msg, null, "Koin")
                    }
                    // Ordinal 4 is sent as verbose. Any ordinal above 4 reaches the else branch
                    // and throws NoWhenBranchMatchedException.
                    4 -> {
                        Napier.log(
                            LogLevel.VERBOSE,
                            "Koin",
                            null,
                            msg,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
