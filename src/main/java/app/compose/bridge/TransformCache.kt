/*
 * Caches the float values of a matrix produced by the supplied function, and the values of its
 * inverse, recomputing each lazily. dirty guards the forward values and stale guards the inverse.
 * invalidate must be called whenever the function's output would change, or both getters keep
 * returning the old numbers. getInvertedValues pulls fresh forward values through
 * computeMatrixValues before inverting.
 */
package app.compose.bridge

import android.graphics.Matrix
import drawing.MatrixConversions
import drawing.MatrixPool

class TransformCache(@JvmField val function: (Any?, Matrix) -> Unit) {
    @JvmField var dirty: Boolean = true
    @JvmField var matrix: Matrix? = null
    @JvmField var matrixValues: FloatArray? = null
    @JvmField var cachedMatrix: Matrix? = null
    @JvmField var stale: Boolean = true
    @JvmField var invertedValues: FloatArray? = null
    @JvmField var invertible: Boolean = true

    fun invalidate() {
        dirty = true
        stale = true
    }

    fun computeMatrixValues(target: Any?): FloatArray {
        var values = matrixValues
        if (values == null) {
            values = MatrixPool.create()
            matrixValues = values
        }
        if (!dirty) {
            return values
        }
        var m = matrix
        if (m == null) {
            m = Matrix()
            matrix = m
        }
        function(target, m)
        val cached = cachedMatrix
        // Matrix equality compares contents, so when the new matrix equals the cached one the
        // array already holds these numbers; the copy and swap are skipped and m stays as the
        // scratch matrix.
        if (cached == null || m != cached) {
            MatrixConversions.copyToArray(m, values)
            // swap buffers: the previous matrix is reused for the next update
            matrix = cached
            cachedMatrix = m
        }
        dirty = false
        return values
    }

    fun getInvertedValues(target: Any?): FloatArray? {
        var values = invertedValues
        if (values == null) {
            values = MatrixPool.create()
            invertedValues = values
        }
        if (stale) {
            val computed = computeMatrixValues(target)
            invertible = MatrixInverter.invert(computed, values)
            stale = false
        }
        // Null when the last inversion reported failure; the result is recomputed only after
        // invalidate sets stale again.
        return if (invertible) values else null
    }
}
