/*
 * Returns th.a_2.D applied to owner.a(); both kind branches evaluate the same expression.
 */
package textfield

public class ValueSupplier(
    public val owner: l,
    public val kind: Int
) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        0 -> th.a_2.D(owner.a())
        else -> th.a_2.D(owner.a())
    }
}
