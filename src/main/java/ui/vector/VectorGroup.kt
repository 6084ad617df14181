/*
 * Groups child contents of a vector drawing under one transform and an optional skip condition.
 * Clip children feed buildPath, while draw children feed drawContents and computeBounds. The
 * bounds, paint, matrix and path fields are buffers reused and overwritten by each call, so
 * buildPath returns the same path object every time.
 */
package ui.vector

import app.actions.ConfigBlock
import app.text.ellipsis.LayerTransform
import app.util.floatValue
import l1.j
import payloads.ApiErrorInfo
import ui.geometry.unionRect
import ui.matrix.copyMatrix
import ui.matrix.multiplyMatrix
import ui.path.addPathTransformed

class VectorGroup(
    contents: List<Content>,
    val condition: ConfigBlock?,
    val transform: LayerTransform,
) : ContentGroup {
    val bounds: k1.b_2 = k1.b_2()
    val clipBounds: k1.b_2 = k1.b_2()
    val alphaPaint: l1.h_2 = l1.w0_2.i()
    val matrix: FloatArray = l1.o0_2.a()
    val path: j = l1.w0_2.j()
    /**
     * Nested groups that report isEmpty are dropped; content that is not a ContentGroup is always
     * kept.
     */
    val children: MutableList<Content> =
        contents.filter { it !is ContentGroup || !it.isEmpty() }.toMutableList()
    /**
     * Both subsets are filled before the init block below runs, so anything absorbContents later
     * does to children is not reflected in them.
     */
    val clipChildren: ArrayList<DeleteAccountEvent> =
        children.filterIsInstanceTo(ArrayList())
    val drawChildren: ArrayList<LogOutEvent> = children.filterIsInstanceTo(ArrayList())

    init {
        // Walking the reversed list backwards hands the contents to each modifier in original order
        val modifiers = children.filterIsInstance<AccountHolder>().reversed()
        for (i in modifiers.size - 1 downTo 0) {
            modifiers[i].absorbContents(children)
        }
    }

    override fun appendContents(
        contentsBefore: List<Content>,
        contentsAfter: List<Content>,
    ) {
        val combined = ArrayList<Content>(contentsBefore.size + children.size)
        combined.addAll(contentsBefore)
        // Children go last to first, each getting the group's preceding contents plus siblings
        // already visited, and its earlier siblings as the after list: for [A, B, C], C gets
        // (before, [A, B]), B gets (before + C, [A]), A gets (before + C + B, []).
        for (i in children.size - 1 downTo 0) {
            val child = children[i]
            child.appendContents(combined, children.subList(0, i))
            combined.add(child)
        }
    }

    override fun buildPath(state: ApiErrorInfo): l1.t0_2 {
        val tempState = path
        tempState.k()
        // When condition yields true for this state, the reused path comes back with no child
        // paths added.
        if (condition != null && condition.invoke(state) as Boolean) return tempState
        // Only the group's own transform applies here; no parent matrix is involved, unlike
        // drawing.
        copyMatrix(matrix, transform.matrix(state))
        for (i in clipChildren.size - 1 downTo 0) {
            val clipContent = clipChildren[i]
            addPathTransformed(tempState, clipContent.buildPath(state), matrix)
        }
        return tempState
    }

    override fun drawContents(
        drawScope: n1.d_2,
        parentMatrix: FloatArray,
        parentAlpha: Float,
        state: ApiErrorInfo,
    ) {
        if (condition != null && condition.invoke(state) as Boolean) return

        val groupMatrix = matrix
        copyMatrix(groupMatrix, parentMatrix)
        multiplyMatrix(groupMatrix, transform.matrix(state))

        // For example, opacity 0.5 under parent alpha 0.8 gives 0.4; with layering enabled and two
        // or more draw children, a layer at 0.4 is used and children draw at 1, while one child or
        // alpha 0.995 gets no layer and the alpha directly.
        val containerAlpha = transform.opacity().floatValue(state) * parentAlpha
        val alpha = containerAlpha.coerceIn(0f, 1f)
        val needsLayer = state.opacityLayerEnabled.value && drawChildren.size > 1 && alpha < 0.99f
        val canvas = drawScope.y().y()

        if (needsLayer) {
            clipBounds.c(0f, 0f, 0f, 0f)
            // computeBounds rewrites the shared matrix with the same parent-times-transform
            // product, so groupMatrix is still right for the children drawn below.
            computeBounds(drawScope, parentMatrix, true, state, clipBounds)
            val alphaPaint = this.alphaPaint
            alphaPaint.c(alpha)
            canvas.c(k1.c_2.P(clipBounds), alphaPaint)
        }

        val childAlpha = if (needsLayer) 1f else alpha
        for (i in drawChildren.size - 1 downTo 0) {
            val drawContent = drawChildren[i]
            drawContent.drawContents(drawScope, groupMatrix, childAlpha, state)
        }

        // Guarded by the same needsLayer test as the calls before the children, keeping the two
        // paired.
        if (needsLayer) canvas.n()
    }

    override fun computeBounds(
        drawScope: n1.d_2,
        parentMatrix: FloatArray,
        isClipPath: Boolean,
        state: ApiErrorInfo,
        outBounds: k1.b_2,
    ) {
        val groupMatrix = matrix
        copyMatrix(groupMatrix, parentMatrix)
        multiplyMatrix(groupMatrix, transform.matrix(state))
        val drawContentBounds = bounds
        drawContentBounds.c(0f, 0f, 0f, 0f)
        // outBounds is never cleared here; each child's bounds go to unionRect with it, so
        // whatever the caller left in outBounds is part of the input.
        for (i in drawChildren.size - 1 downTo 0) {
            val drawContent = drawChildren[i]
            drawContent.computeBounds(drawScope, this.matrix, isClipPath, state, drawContentBounds)
            unionRect(outBounds, drawContentBounds)
        }
    }

    override fun isEmpty(): Boolean = clipChildren.isEmpty() && drawChildren.isEmpty()
}
