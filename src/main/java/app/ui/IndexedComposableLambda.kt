/*
 * Packs eleven small composable bodies into one Function2 class, choosing the body by the index
 * fixed at construction; callers use the shared companion instances numbered 0 to 10. Both
 * arguments arrive untyped and are cast to Composer and Number, so other types throw
 * ClassCastException. Index 0 returns the value produced inside its replace group, while every
 * other index returns Unit.
 */
package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.runtime.compose
import app.ui2.getCloseIcon
import app.ui4.getArrowBackIcon
import org.jetbrains.compose.resources.stringResource
import resources.StringResourceHolder

class IndexedComposableLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (index) {
            0 -> {
                // Index 0 converts rawChanged only to enforce the Number cast; the value is
                // discarded, so the flags never lead to skipping here.
                val composer = rawComposer as Composer
                (rawChanged as Number).toInt()
                // The replace group keyed -180228228 brackets the ime lookup, and whatever
                // composer.compose returns is handed back to the caller.
                composer.startReplaceGroup(-180228228)
                val insetsCache = WindowInsets.Companion
                val holder = composer.compose { insetsCache.ime }
                composer.endReplaceGroup()
                return holder
            }
            1 -> {
                val composer = rawComposer as Composer
                // Skip test shared by indices 1 to 10: with flags 2, masking by 0xb gives 2 and
                // the body is skipped if composer.skipping; with flags 3 it gives 3, so the body
                // always runs.
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { Text(
                        stringResource(StringResourceHolder.label.value)) }
                }
                return Unit
            }
            2 -> {
                val composer = rawComposer as Composer
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { BottomSheetDefaults.DragHandle(
                        color = Color.White) }
                }
                return Unit
            }
            // Indices 3 and 4 draw nothing; they only apply the skip test.
            3, 4 -> {
                val composer = rawComposer as Composer
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Every icon drawn here and below passes null as its content description and is tinted
            // White.
            5, 7, 9 -> {
                val composer = rawComposer as Composer
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { Icon(
                        getArrowBackIcon(),
                        null,
                        tint = Color.White) }
                }
                return Unit
            }
            6 -> {
                val composer = rawComposer as Composer
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { Icon(
                        Icons.Filled.Refresh,
                        null,
                        tint = Color.White) }
                }
                return Unit
            }
            8 -> {
                val composer = rawComposer as Composer
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { Icon(
                        getCloseIcon(),
                        null,
                        tint = Color.White) }
                }
                return Unit
            }
            else -> {
                // Index 10 and any index above 10 or below 0 land here and draw the same Refresh
                // icon as index 6.
                val composer = rawComposer as Composer
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { Icon(
                        Icons.Filled.Refresh,
                        null,
                        tint = Color.White) }
                }
                return Unit
            }
        }
    }

    /**
     * The names don't always match what is drawn: 5, 7 and 9 draw the back arrow, 6 and 10 the
     * Refresh icon, 8 the close icon, 2 a white drag handle and 1 the label text.
     */
    companion object {
        @JvmField val insetsProvider = IndexedComposableLambda(0)
        @JvmField val labelText = IndexedComposableLambda(1)
        @JvmField val indicator = IndexedComposableLambda(2)
        @JvmField val emptyContent = IndexedComposableLambda(3)
        @JvmField val emptyContentSecondary = IndexedComposableLambda(4)
        @JvmField val authIcon = IndexedComposableLambda(5)
        @JvmField val helperIcon = IndexedComposableLambda(6)
        @JvmField val authIconSecondary = IndexedComposableLambda(7)
        @JvmField val themeIcon = IndexedComposableLambda(8)
        @JvmField val authIconTertiary = IndexedComposableLambda(9)
        @JvmField val helperIconSecondary = IndexedComposableLambda(10)
    }
}
