package app.ui

import app.resources.IconCatalog
import app.resources.LazyRegistry
import f0.c1_2

/**
 * Singleton like EmailField, but with an icon taken from IconCatalog.
 */
internal object PasswordField : ContentHolder(
    title = LazyRegistry.passwordLabel.value,
    navigator = c1_2(7, 7, 115),
    icon = IconCatalog.passwordIcon.value,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordField) return false
        return true
    }

    /**
     * Fixed hash kept consistent with the type-only equals.
     */
    override fun hashCode(): Int = -190424650

    override fun toString(): String = "Password"
}
