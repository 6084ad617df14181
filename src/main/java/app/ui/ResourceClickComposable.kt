/*
 * Captures a resource item, the icon and container sizes, alpha, margin, offset and click action.
 * When invoked in composition, it forwards them unchanged and in the same order to
 * CountrySelector.ResourceClickIcon.
 */
package app.ui

import androidx.compose.runtime.Composable
import fk.CountrySelector
import fk.ResourceItem

class ResourceClickComposable(
    private val resId: ResourceItem,
    private val sizeIcon: Float,
    private val sizeContainer: Float,
    private val alpha: Float,
    private val marginContainer: Float,
    private val offset: Long,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CountrySelector.ResourceClickIcon(
            resId,
            sizeIcon,
            sizeContainer,
            alpha,
            marginContainer,
            offset,
            onClick,
        )
    }
}
