/*
 * A field description for plain text entry built from a caller-supplied string resource, with no
 * drawable and a text keyboard whose IME action is Done. Unlike EmailField and PasswordField, two
 * instances are equal only when their resources are equal.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.StringResource

public class TextField(
    public val holder: StringResource,
) : ContentHolder(
    holder,
    null,
    KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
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
     * Hashes only holder.key while equals compares whole holders, so equal fields hash alike as
     * long as equal resources have equal keys.
     */
    public override fun hashCode(): Int = holder.key.hashCode()

    public override fun toString(): String =
        "Text(holder=$holder)"
}
