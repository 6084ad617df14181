/*
 * Captures the arguments of a lazy list call so that composition can later run it again as a
 * (Composer, Int) function. Each invoke replays the stored arguments into LazyContent.column when
 * kind is 0 and into LazyContent.row otherwise. Whoever builds it must therefore pair kind with
 * content, alignment and flags of the matching types.
 */
package lazy.list

import ResourceRuntime.Composer
import ResourceRuntime.ComposerFlags
import app.ui.screen.ScreenLambda
import ui.foundation.ContentLayout
import ui.foundation.ContentState
import ui.foundation.PaddingValues
import ui.gesture.ScrollerConfig
import ui.grid.LazyContent
import ui.layout.Alignment2
import ui.layout.Modifier
import ui.layout.VerticalAlignment

class ContentLambda : Function2<Composer, Int, Unit> {
    private val modifier: Modifier
    private val state: ProcessEventContinuation
    private val contentPadding: PaddingValues
    private val reverseLayout: Boolean
    /**
     * Typed Any? because it holds a ContentState for columns and a ContentLayout for rows;
     * content2 holds the matching alignment type.
     */
    private val content: Any?
    private val content2: Any?
    private val flingBehavior: ScrollerConfig
    private val userScrollEnabled: Boolean
    private val flags: Function1<Any?, Unit>
    private val changedFlags: Int
    private val kind: Int

    constructor(modifier: Modifier, state: ProcessEventContinuation, contentPadding: PaddingValues, reverseLayout: Boolean, content: Any?, content2: Any?, flingBehavior: ScrollerConfig, userScrollEnabled: Boolean, flags: Function1<Any?, Unit>, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.modifier = modifier
        this.state = state
        this.contentPadding = contentPadding
        this.reverseLayout = reverseLayout
        this.content = content
        this.content2 = content2
        this.flingBehavior = flingBehavior
        this.userScrollEnabled = userScrollEnabled
        this.flags = flags
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored flags before ComposerFlags.updateChangedFlags adjusts them; the
        // changed argument passed to invoke does not enter this value.
        val updatedFlags = ComposerFlags.updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the stored values do not fit the column
                // case.
                LazyContent.column(modifier, state, contentPadding, reverseLayout, content as ContentState, content2 as VerticalAlignment, flingBehavior, userScrollEnabled, flags as ScreenLambda, composer, updatedFlags)
            }

            else -> {
                LazyContent.row(modifier, state, contentPadding, reverseLayout, content as ContentLayout, content2 as Alignment2, flingBehavior, userScrollEnabled, flags, composer, updatedFlags)
            }
        }
    }
}
