package app.di2

import app.compose.bridge.e2_2
import eh.c_2
import eh.d_2
import sk.a_2

/**
 * A logTarget other than 0 drops every message.
 */
class KoinLogAdapter(
    level: a_2,
    val logTarget: Int,
) : e2_2() {
    /**
     * Stores the threshold level in the base class field a.
     */
    init {
        this.a = level
    }

    override fun A(
        level: a_2,
        msg: String,
    ) {
        when (logTarget) {
            0 -> {
                // Ordinals follow the declaration order of the level enum
                when (level.ordinal) {
                    0 -> {
                        d_2.a(
                            msg,
                            "Koin",
                            null,
                        )
                    }
                    1 -> {
                        d_2.e(2, msg, "Koin")
                    }
                    2 -> {
                        d_2.g(
                            c_2.WARNING,
                            "Koin",
                            null,
                            msg,
                        )
                    }
                    3 -> {
                        d_2.d(msg, null, "Koin", 2)
                    }
                    4 -> {
                        d_2.g(
                            c_2.VERBOSE,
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
