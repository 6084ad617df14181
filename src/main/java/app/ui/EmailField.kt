/*
 * A singleton field description for email entry: a string resource from LazyRegistry, no drawable,
 * and an email keyboard whose IME action is Next.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.resources.LazyRegistry
import org.jetbrains.compose.resources.StringResource

internal object EmailField : ContentHolder(
    LazyRegistry.lazyValue12.value as StringResource,
    null,
    KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by type alone, matching the fixed hash code.
        if (other !is EmailField) return false
        return true
    }

    override fun hashCode(): Int = 1831369313

    override fun toString(): String = "Email"
}
