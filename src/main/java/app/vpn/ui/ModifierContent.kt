package app.vpn.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws either the content header or the header line with the given [modifier].
 */
@Composable
internal fun ModifierContent(kind: ModifierContentKind, modifier: Modifier) {
    // Each kind maps to exactly one composable, and the modifier is passed through unchanged.
    when (kind) {
        ModifierContentKind.CONTENT_HEADER -> ContentHeader(modifier)
        ModifierContentKind.HEADER_LINE -> ModifierScope(modifier)
    }
}
