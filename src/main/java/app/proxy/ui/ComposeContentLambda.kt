/*
 * Compose content bodies for two icons, picked by kind: kind 0 draws the icon from
 * ComposeText.iconVector() with the shared tint, and any other kind draws a size-16 image from a
 * painter through a tint color filter. Both branches first check the changed bits and skip their
 * group when the composer allows it. The companion keeps one shared instance per kind.
 */
package app.proxy.ui

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.SizeKt
import assets.IconPainter
import graphics.ColorConstants
import graphics.ColorConverter
import graphics.ColorFilterFactory
import graphics.ColorFilterValue
import material.IconComposables
import app.resources.IconCatalog
import app.compose.material.Composer
import ui.ModifierCompanion
import app.ui2.ComposeText

class ComposeContentLambda(private val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when(kind) {
            0 ->  {
                // Nothing to redraw when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposeText.iconVector(), null, ColorConstants.tint, composer, 3120, 4)
                }
            }
            else -> {
                // Uses the same skip rule as the kind 0 branch, so an unchanged recomposition
                // emits nothing here either.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The painter comes from the current value of IconCatalog.icon.
                    val painter = IconPainter.painter(IconCatalog.icon.value, composer, 0)
                    val color = ColorConstants.tint
                    // API 29+ builds the filter from the blend mode, older versions use a PorterDuff filter.
                    val colorFilter = ColorFilterValue(
                        color,
                        5,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ColorFilterFactory.create(color, 5)
                        else PorterDuffColorFilter(ColorConverter.toArgb(color), ColorConverter.toPorterDuffMode(5))
                    )
                    ComposeText.image(
                        painter,
                        null,
                        SizeKt.size(ModifierCompanion, 16f),
                        null,
                        null,
                        0.0f,
                        colorFilter,
                        composer,
                        1573304,
                        56
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared instances, so callers reuse one lambda per kind instead of allocating new ones.
         */
        val CONTENT = ComposeContentLambda(0)
        val PREVIEW_CONTENT = ComposeContentLambda(1)
    }
}
