// Stand-in for compottie (io.github.alexzhirkevich:compottie), the Lottie renderer for Compose; no
// registry serves it. Only the members the main screen's connect button calls: a composition that
// reads its frame range and the fill colour of its one shape, a clip spec, an animatable whose
// animate jumps to the clip's last frame, and a painter that draws that shape as a circle in its
// colour at the current frame instead of rendering the animation.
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
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A parsed animation: its first and last frame (`ip`, `op`) and the colour of the fill (`fl`) among
 * the first layer's shapes, one colour or keyframes of colours, each held until the next.
 */
class LottieComposition(val json: String) {
    private val root = Json.parseToJsonElement(json).jsonObject
    val startFrame = root.getValue("ip").jsonPrimitive.float
    val endFrame = root.getValue("op").jsonPrimitive.float
    private val fillColor = root.getValue("layers").jsonArray[0].jsonObject.getValue("shapes").jsonArray
        .map { it.jsonObject }.first { it["ty"]?.jsonPrimitive?.content == "fl" }.getValue("c").jsonObject
    private val keyframes: List<Pair<Float, Color>> =
        if (fillColor["a"]?.jsonPrimitive?.int == 1) {
            fillColor.getValue("k").jsonArray.map {
                it.jsonObject.getValue("t").jsonPrimitive.float to color(it.jsonObject.getValue("s").jsonArray)
            }
        } else {
            listOf(startFrame to color(fillColor.getValue("k").jsonArray))
        }

    /** The fill colour at [frame]: that of the last keyframe at or before it. */
    fun colorAt(frame: Float): Color = (keyframes.lastOrNull { it.first <= frame } ?: keyframes.first()).second

    private fun color(rgba: JsonArray): Color {
        val c = rgba.map { it.jsonPrimitive.float }
        return Color(c[0], c[1], c[2], c.getOrElse(3) { 1f })
    }
}

/** The part of the animation to play, in frames. */
sealed class LottieClipSpec {
    class Frame(val min: Int? = null, val max: Int? = null, val maxInclusive: Boolean = true) : LottieClipSpec()
}

enum class LottieCancellationBehavior { Immediately, OnIterationFinish }

/** Holds the playing progress (0..1 over the composition's frames); animate goes straight to the clip's end. */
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
        // Iterations, speed, continuation and cancellation behaviour are ignored; compottie
        // animates the progress frame by frame over time.
        progress = initialProgress
        if (composition != null) {
            // Only the clip's max is read; its min and maxInclusive are ignored.
            val lastFrame = (clipSpec as? LottieClipSpec.Frame)?.max?.toFloat() ?: composition.endFrame
            progress = ((lastFrame - composition.startFrame) / (composition.endFrame - composition.startFrame)).coerceIn(0f, 1f)
        }
    }
}

@Composable
fun rememberLottieAnimatable(): LottieAnimatable = remember { LottieAnimatable() }

/** A painter for the composition at the given progress: its shape as a circle; nothing without a composition. */
@Composable
fun rememberLottiePainter(composition: LottieComposition?, progress: () -> Float): Painter =
    remember(composition) { ShapePainter(composition, progress) }

private class ShapePainter(val composition: LottieComposition?, val progress: () -> Float) : Painter() {
    /**
     * Unspecified here; compottie's painter takes its size from the composition's width and
     * height.
     */
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        val composition = composition ?: return
        drawCircle(composition.colorAt(composition.startFrame + progress() * (composition.endFrame - composition.startFrame)))
    }
}
