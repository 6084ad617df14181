/*
 * Works like ResourceClickComposable but has no click action and two extra values, size and line.
 * When invoked in composition, it passes all of them in order to CountrySelector.ResourceIcon.
 */
package app.ui

import androidx.compose.runtime.Composable
import fk.CountrySelector
import fk.ResourceItem

class ResourceIconComposable(
    private val resId: ResourceItem,
    private val sizeIcon: Float,
    private val sizeContainer: Float,
    private val alpha: Float,
    private val marginContainer: Float,
    private val offset: Long,
    private val size: Float,
    private val line: Long,
) {
    @Composable
    operator fun invoke() {
        CountrySelector.ResourceIcon(
            resId,
            sizeIcon,
            sizeContainer,
            alpha,
            marginContainer,
            offset,
            size,
            line,
        )
    }
}
