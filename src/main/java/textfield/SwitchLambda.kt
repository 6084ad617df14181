/*
 * One class serves as two composable restart lambdas. The kind set by the public constructor
 * decides which stored values invoke casts back and which function receives them. Kind 0 keeps a
 * modifier and a boolean supplier for th.p0_2.k, and kind 1 keeps a w2.h_2 and an s0_2 for
 * yg.c_2.l.
 */
package textfield

/**
 * The private constructor leaves primary and secondary unset; only the two public constructors
 * assign both.
 */
public class SwitchLambda private constructor(
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * primary and secondary hold different types for each kind, so they must match the constructor
     * that set kind, or the casts in invoke fail.
     */
    private lateinit var primary: Any
    private lateinit var secondary: Any
    private var changed: Int = 0
    private var enabled: Boolean = true

    public constructor(
        target: e1.o_2,
        state: () -> Boolean,
        enabled: Boolean,
        changed1: Int
    ) : this(0) {
        this.primary = target
        this.secondary = state
        this.enabled = enabled
        this.changed = changed1
    }

    public constructor(
        enabled: Boolean,
        value: w2.h_2,
        state: s0_2,
        changed1: Int
    ) : this(1) {
        this.enabled = enabled
        this.primary = value
        this.secondary = state
        this.changed = changed1
    }

    override public operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as s0.o_2
        (p2 as Number).toInt()
        // Any kind other than 1 takes the kind 0 path.
        when (kind) {
            1 -> {
                // Both branches ignore the incoming flag and pass changed with bit 0 set through
                // s0.d_2.M.
                val changedFlags = s0.d_2.M(changed or 1)
                val value = primary as w2.h_2
                val state = secondary as s0_2

                yg.c_2.l(enabled, value, state, composer, changedFlags)
            }
            else -> {
                val changedFlags = s0.d_2.M(changed or 1)
                val state = secondary as () -> Boolean
                val target = primary as e1.o_2
                th.p0_2.k(changedFlags, target, state, composer, enabled)
            }
        }
    }
}
