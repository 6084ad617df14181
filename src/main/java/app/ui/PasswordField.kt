/*
 * A singleton field description for password entry: a string resource from LazyRegistry, the
 * toggleRowIcon drawable, and a password keyboard whose IME action is Done.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.resources.LazyRegistry
import app.resources.Res
import app.resources.toggleRowIcon
import org.jetbrains.compose.resources.StringResource

/**
 * Singleton like EmailField, but with an icon, the password drawable (icon_password).
 */
internal object PasswordField : ContentHolder(
    LazyRegistry.lazyValue13.value as StringResource,
    Res.drawable.toggleRowIcon,
    KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality depends only on type, so every PasswordField reference compares equal and
        // shares the constant hash code.
        if (other !is PasswordField) return false
        return true
    }

    override fun hashCode(): Int = -190424650

    /**
     * Returns a fixed label rather than the resource text.
     */
    override fun toString(): String = "Password"
}
