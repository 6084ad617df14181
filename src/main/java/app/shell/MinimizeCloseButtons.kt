/*
 * Composes the main app content at full size. Where PlatformUtils reports window controls for the
 * current platform, it overlays minimize and close icons in the top-end corner, and these run the
 * supplied callbacks. Both icon vectors are built from path data on first use and stored in
 * AppContextProvider. Later compositions and other instances then reuse those objects instead of
 * rebuilding them. The koin and enabled values go straight to MainContent.
 */
package app.shell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons.AppContextProvider
import app.main.MainContent
import app.ui2.PlatformUtils
import org.koin.core.Koin

/**
 * Main content with minimize and close icons in the top-end corner.
 */
class MinimizeCloseButtons(
    val koin: Koin,
    val enabled: Boolean,
    val onMinimize: () -> Unit,
    val onClose: () -> Unit,
) {
    @Composable
    fun Content() {
        // Box stacks its children in order, so the icon row drawn after MainContent sits on top of
        // it.
        Box(Modifier.fillMaxSize()) {
            MainContent(Modifier.fillMaxSize(), koin, enabled)
            // When this check fails, only MainContent is shown, and no icon is built or cached.
            if (PlatformUtils.showsWindowControls(PlatformUtils.current())) {
                // Icons are built once and cached
                val ICON_MINIMIZE = AppContextProvider.minimizeIcon ?: run {
                    val built = buildMinimizeIcon()
                    AppContextProvider.minimizeIcon = built
                    built
                }
                // The white tint replaces the black fill set in the builders at draw time.
                val iconTint = Color.White
                Row(
                    modifier = Modifier.padding(top = 16.dp, end = 12.dp).align(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = ICON_MINIMIZE,
                        contentDescription = null,
                        modifier = Modifier.clickable { onMinimize() },
                        tint = iconTint
                    )
                    val ICON_CLOSE = AppContextProvider.closeIcon ?: run {
                        val built = buildCloseIcon()
                        AppContextProvider.closeIcon = built
                        built
                    }
                    // Padding comes before clickable, so the 8dp gap between the icons is not part
                    // of the close button's touch area.
                    Icon(
                        imageVector = ICON_CLOSE,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp).clickable { onClose() },
                        tint = iconTint
                    )
                }
            }
        }
    }

    /**
     * Draws a 480 by 80 bar in the 960 viewport: it starts at (240,840), goes up to y=760, right
     * to x=720 and back down, then closes, giving a line along the bottom of a 24dp icon.
     */
    private fun buildMinimizeIcon(): ImageVector {
        val builder = ImageVector.Builder(
            name = "Minimize",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        )
        builder.addPath(
            pathData = PathBuilder().apply {
                moveTo(240f, 840f)
                verticalLineToRelative(-80f)
                horizontalLineToRelative(480f)
                verticalLineToRelative(80f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black)
        )
        return builder.build()
    }

    /**
     * Traces the twelve-point outline of an X inside 200..760. Each arm is 56 units thick and 224
     * long along the diagonal; for example, (256,760) steps to (200,704) and then to (424,480)
     * next to the centre, and close returns to the start.
     */
    private fun buildCloseIcon(): ImageVector {
        val builder = ImageVector.Builder(
            name = "Close",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        )
        builder.addPath(
            pathData = PathBuilder().apply {
                moveTo(256f, 760f)
                relativeLineTo(-56f, -56f)
                relativeLineTo(224f, -224f)
                relativeLineTo(-224f, -224f)
                relativeLineTo(56f, -56f)
                relativeLineTo(224f, 224f)
                relativeLineTo(224f, -224f)
                relativeLineTo(56f, 56f)
                relativeLineTo(-224f, 224f)
                relativeLineTo(224f, 224f)
                relativeLineTo(-56f, 56f)
                relativeLineTo(-224f, -224f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black)
        )
        return builder.build()
    }
}
