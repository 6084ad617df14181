// Stand-in for compottie (io.github.alexzhirkevich:compottie), the Lottie renderer for Compose; no
// registry serves it. Only the members the main screen's connect button calls: a composition
// that holds its JSON text, a clip spec, an animatable whose animate jumps to the clip's end, and
// a painter that draws one plain circle instead of the animation.
package io.github.alexzhirkevich.compottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** A parsed animation; the stand-in keeps the JSON text and renders nothing of it. */
class LottieComposition(val json: String)

/** The part of the animation to play, in frames. */
sealed class LottieClipSpec {
    class Frame(val min: Int? = null, val max: Int? = null, val maxInclusive: Boolean = true) : LottieClipSpec()
}

enum class LottieCancellationBehavior { Immediately, OnIterationFinish }

/** Holds the playing progress (0..1); the stand-in's animate goes straight to the end. */
class LottieAnimatable {
    var progress by mutableFloatStateOf(0f)
        private set

    suspend fun animate(
        composition: LottieComposition?,
        iterations: Int = 1,
        speed: Float = 1f,
        clipSpec: LottieClipSpec? = null,
        initialProgress: Float = progress,
        continueFromPreviousAnimate: Boolean = false,
        cancellationBehavior: LottieCancellationBehavior = LottieCancellationBehavior.Immediately,
    ) {
        progress = initialProgress
        if (composition != null) {
            progress = 1f
        }
    }
}

@Composable
fun rememberLottieAnimatable(): LottieAnimatable = remember { LottieAnimatable() }

/** A painter for the composition at the given progress: one plain circle. */
@Composable
fun rememberLottiePainter(composition: LottieComposition?, progress: () -> Float): Painter =
    remember(composition) { CirclePainter() }

private class CirclePainter : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        drawCircle(Color(0xFF3D5AFE))
    }
}
