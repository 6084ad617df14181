/*
 * Stores four captured values and the caller's changed flags. When invoked with a Composer and an
 * Int, it replays one of four composable calls selected by caseIndex, casting each stored value to
 * the type its call takes. One constructor takes every value plus caseIndex, and the other fixes
 * caseIndex at 2 for the refresh call. invoke always returns Unit.
 */
package app.compose.runtime

import androidx.compose.foundation.lazy.layout.h0_2
import anim.AnimSpec
import app.compose.material.ComposeUtils
import app.compose.material.Composer
import refresh.RefreshIndicator
import refresh.RefreshLayouts
import selection.SelectionHandleState
import selection.SelectionHandles
import textfield.TextFieldSelectionState
import ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0

/**
 * Restart lambda for a composable call with four captured values; [caseIndex] selects the call.
 */
class SwitchComposableLambdaQuad : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0, 1 and 2 pick a numbered branch, and every other value runs the selection-handle branch.
     */
    @JvmField val caseIndex: Int
    @JvmField val receiver: Any?
    @JvmField val function: Any?
    @JvmField val firstArgument: Any?
    @JvmField val secondArgument: Any?
    @JvmField val changedFlags: Int

    constructor(
        receiver: Any?,
        function: Any?,
        firstArgument: Any?,
        secondArgument: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.function = function
        this.firstArgument = firstArgument
        this.secondArgument = secondArgument
        this.changedFlags = changedFlags
    }

    /**
     * p2 must be a Number, or the cast at the start of each branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer?

        when (caseIndex) {
            0 -> {
                (p2 as Number).toInt()
                // Bit 1 is ORed into the result of updateChangedFlags here, while the other
                // branches set it before the call.
                val changed = ComposeUtils.updateChangedFlags(changedFlags) or 1
                (receiver as FetchUserAction).invokeTernary(function, firstArgument, secondArgument, c, changed)
            }
            1 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                androidx.compose.foundation.lazy.layout.m.a(
                    receiver as KProperty0<*>?,
                    function as Modifier?,
                    firstArgument as h0_2?,
                    secondArgument as Function2<*, *, *>?,
                    c,
                    changed
                )
            }
            2 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // receiver holds the trailing content lambda here, while the refresh action,
                // indicator and animation spec come from the other three fields.
                val content = receiver as FetchUserAction?
                RefreshLayouts.withAction(
                    function as Function0<*>?,
                    firstArgument as RefreshIndicator?,
                    secondArgument as AnimSpec?,
                    content,
                    c,
                    changed
                )
            }
            else -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val selectionState = secondArgument as TextFieldSelectionState?
                SelectionHandles.handleWithPosition(
                    receiver as SelectionHandleState?,
                    function as Function0<*>?,
                    firstArgument as Modifier?,
                    selectionState,
                    c,
                    changed
                )
            }
        }
        // Every branch ends here, so invoke yields Unit.
        return Unit
    }

    constructor(
        function: Function0<*>?,
        indicator: RefreshIndicator?,
        spec: AnimSpec?,
        content: FetchUserAction?,
        changedFlags: Int
    ) : super(2) {
        // Fixed to branch 2, whose casts match this constructor's parameter types: Function0,
        // RefreshIndicator, AnimSpec and FetchUserAction content.
        caseIndex = 2
        this.function = function
        firstArgument = indicator
        secondArgument = spec
        receiver = content
        this.changedFlags = changedFlags
    }
}
