package app.ui

import f0.c1_2
import fk.StringResource

/**
 * Equality depends only on holder.
 */
public class TextField(
    public val holder: StringResource,
) : ContentHolder(
    title = holder,
    navigator = c1_2(1, 7, 115),
    icon = null,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextField) {
            return false
        }
        if (holder != other.holder) {
            return false
        }
        return true
    }

    /**
     * Hashes only holder.key, so holders equal under equals must share a key.
     */
    public override fun hashCode(): Int = holder.key.hashCode()

    public override fun toString(): String =
        "Text(holder=$holder)"
}
