/*
 * Runs one suspend pass of a progress animation over the values fixed at construction. When
 * shouldAnimate is set, playingState still reads false and isActive is true, it first builds a
 * gh.h_2 step toward a computed point. It then stores shouldAnimate in playingState and, if that
 * is true, builds a gh.g_2 run from the frame range, iterations, speed, spec, initial progress and
 * clip mode. Both the step and the run are passed to x.r1_2.b together with animationState.n.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class AnimateProgressJob(
    val shouldAnimate: Boolean,
    val isActive: Boolean,
    val animationState: gh.i_2,
    val frameRange: gh.s_2?,
    val iterations: Int,
    val speed: Float,
    val animationSpec: gh.k_2,
    val initialProgress: Float,
    val clipMode: gh.j,
    val playingState: s0.y0_2
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Jump back to the clip's start (or end when running backwards) when playback resumes
        if (shouldAnimate && !(this.playingState.value as Boolean) && this.isActive) {
            val source = this.animationState.i.value as gh.s_2?
            val range = this.animationState.e.value as gh.k_2?
            val currentSpeed = (this.animationState.f.value as Number).toFloat()
            // With no source, the point is 1.0 for a negative speed and 0.0 otherwise. With a
            // source, a forward speed takes range.b(source) and a reverse speed takes
            // range.a(source), falling back to 0.0 and 1.0 when range is null.
            val burst = if (currentSpeed < 0.0f && source == null) {
                1.0f
            } else if (source == null) {
                0.0f
            } else if (!(currentSpeed < 0.0f)) {
                range?.b(source) ?: 0.0f
            } else {
                range?.a(source) ?: 1.0f
            }
            val animationSource = this.animationState.i.value as gh.s_2?
            val isCompleted = burst == (this.animationState.k.value as Number).toFloat()
            val stepJob = gh.h_2(this.animationState, animationSource, burst, 1, !isCompleted, null)
            x.r1_2.b(this.animationState.n, stepJob)
        }

        // This is stored before the early return, so a pass with shouldAnimate false lets the step
        // above run on the next pass that has shouldAnimate true.
        this.playingState.value = this.shouldAnimate
        if (!this.shouldAnimate) return

        val totalFrames = this.animationState.b()
        val animationSource = this.animationState.d.value as Boolean
        val frameRange2 = this.frameRange
        val animationSpec2 = this.animationSpec
        val initialProgress2 = this.initialProgress
        val clipMode2 = this.clipMode
        val runJob = gh.g_2(
            this.animationState,
            totalFrames,
            this.iterations,
            animationSource,
            this.speed,
            animationSpec2,
            frameRange2,
            initialProgress2,
            false,
            false,
            clipMode2,
            null
        )
        x.r1_2.b(this.animationState.n, runJob)
    }
}
