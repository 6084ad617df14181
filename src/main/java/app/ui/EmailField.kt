package app.ui

import app.resources.LazyRegistry
import f0.c1_2

/**
 * Singleton, so equality reduces to a type check and the hash is a fixed constant.
 */
internal object EmailField : ContentHolder(
    title = LazyRegistry.emailLabel.value,
    navigator = c1_2(6, 6, 115),
    icon = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailField) return false
        return true
    }

    /**
     * Fixed hash; any EmailField compares equal, so this stays consistent with equals.
     */
    override fun hashCode(): Int = 1831369313

    override fun toString(): String = "Email"
}
