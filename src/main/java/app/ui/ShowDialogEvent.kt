/*
 * A dialog event carrying an optional title, a message and a composable for the buttons, with
 * value equality over all three.
 */
package app.ui

import androidx.compose.runtime.Composable

public class ShowDialogEvent(
    public val title: String?,
    public val message: String,
    public val buttons: @Composable () -> Unit,
) : DialogEvent {

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowDialogEvent) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (message != other.message) {
            return false
        }
        // Lambdas without their own equals compare by identity, so two events built with separate
        // buttons lambdas are unequal.
        if (buttons != other.buttons) {
            return false
        }
        return true
    }

    /**
     * A null title counts as 0, so the hash is (0 * 31 + message.hashCode()) * 31 +
     * buttons.hashCode().
     */
    public override fun hashCode(): Int =
        ((title?.hashCode() ?: 0) * 31 + message.hashCode()) * 31 + buttons.hashCode()

    public override fun toString(): String {
        return "Show(title=$title, message=$message, buttons=$buttons)"
    }
}
