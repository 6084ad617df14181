/*
 * Takes no margin width; while drawing, the span only translates the canvas, so an ellipsized last
 * line is drawn shifted by the line's left position plus its ellipsis width.
 */
package app.text.ellipsis

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.ellipsisWidth
import textlayout.lineLeft
import textstyle.ComposeView2
import textstyle.DismissCallback

class EllipsisMarginSpan: LeadingMarginSpan {

    /**
     * Zero keeps the text at its full width, since all the work happens in drawLeadingMargin.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {

        if (layout == null || paint == null) {
            return
        }

        // Only the last line of the layout is shifted, and only when it is ellipsized.
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) {
            return
        }

        val style: ComposeView2 = DismissCallback.instance
        if (layout.getEllipsisCount(line) <= 0) {
            return
        }

        val left = layout.lineLeft(line, paint)
        // For example, lineLeft 4 and ellipsisWidth 12 translate by 16; a sum of zero skips the
        // translate.
        val offset = layout.ellipsisWidth(line, paint) + left
        if (offset != 0f) {
            canvas!!.translate(offset, 0f)
        }
    }
}
