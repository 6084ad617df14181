/*
 * Derives one value from an AnimationState each time it is called, and kind decides which one.
 * Kind 0 returns the raw value as a float. Kind 1 returns the effective speed, and kind 2 returns
 * the progress bound to play toward. Any other kind reports whether the final iteration has
 * reached its end progress.
 */
package app.ui.screen

import animation.AnimationState
import animation.ClipSpec
import animation.Composition

class AnimationValueProvider(
    val source: AnimationState,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return (source.value as Number).toFloat()
            1 -> {
                val reverseOnRepeat = source.reverseOnRepeat.value as Boolean
                val speed = source.speed
                // every second iteration runs backwards when reversing on repeat
                if (reverseOnRepeat && source.iteration % 2 == 0) {
                    // For example, with speed 2 and reverse on repeat, iteration 2 yields -2 and
                    // iteration 3 yields 2.
                    return -(speed.value as Number).toFloat()
                }
                return (speed.value as Number).toFloat()
            }
            2 -> {
                val composition = source.composition.value as Composition?
                return if (composition == null) {
                    // With no composition loaded there are no progress bounds, so the result is 0.
                    0.0f
                } else {
                    val speed = (source.speed.value as Number).toFloat()
                    val clipSpec = source.clipSpec.value as ClipSpec?
                    if (speed < 0.0f) {
                        // A negative speed plays toward the start, so the clip's minimum is the
                        // target; with no clip spec the full range from 0 to 1 is used.
                        clipSpec?.minProgress(composition) ?: 0.0f
                    } else {
                        clipSpec?.maxProgress(composition) ?: 1.0f
                    }
                }
            }
            else -> return source.iteration == (source.iterations.value as Number).toInt() &&
                (source.progress.value as Number).toFloat() == (source.endProgress.value as Number).toFloat()
        }
    }
}
