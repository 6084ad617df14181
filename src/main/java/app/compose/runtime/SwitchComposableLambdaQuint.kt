/*
 * Stores five captured values and the caller's changed flags. When invoked with a Composer and an
 * Int, it replays one of six composable calls chosen by caseIndex. Each branch casts the stored
 * Any? fields to its call's parameter types, so the caseIndex given to a constructor has to match
 * the values passed with it. Both constructors fill the same fields and differ only in whether
 * receiver comes first untyped or last as FetchUserAction content. Flags go through
 * ComposeUtils.updateChangedFlags with bit 1 set, and invoke always returns Unit.
 */
package app.compose.runtime

import anim.CallbackList
import anim.MotionSpec
import anim.MotionState
import app.compose.material.ComposeUtils
import app.compose.material.Composer
import composition.StateHolder
import forms.FormFields
import material.ScrollContainers
import scroll.ScrollState
import selection.SelectionAnchor
import selection.SelectionHandleState
import selection.SelectionHandles
import textfield.TextFieldSelectionState
import ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for a composable call with five captured values; [caseIndex] selects the call.
 */
class SwitchComposableLambdaQuint : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 to 4 select a numbered branch, and any other value takes the handleWithAnchor branch.
     */
    @JvmField val caseIndex: Int
    /**
     * First to fourth always reach the call in this order. receiver is the callee in branch 0,
     * goes first in branches 1 and else, and goes last as content in branches 2, 3 and 4.
     */
    @JvmField val firstArgument: Any?
    @JvmField val secondArgument: Any?
    @JvmField val thirdArgument: Any?
    @JvmField val fourthArgument: Any?
    @JvmField val receiver: Any?
    @JvmField val changedFlags: Int

    /**
     * Puts the content lambda last, matching branches 2 to 4, which pass receiver after the four
     * values.
     */
    constructor(
        firstArgument: Any?,
        secondArgument: Any?,
        thirdArgument: Any?,
        fourthArgument: Any?,
        content: FetchUserAction?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.firstArgument = firstArgument
        this.secondArgument = secondArgument
        this.thirdArgument = thirdArgument
        this.fourthArgument = fourthArgument
        receiver = content
        this.changedFlags = changedFlags
    }

    /**
     * p2 must be a Number, or the cast at the top of each branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer?

        when (caseIndex) {
            0 -> {
                (p2 as Number).toInt()
                // Bit 1 is set after updateChangedFlags here, while the other branches set it
                // before the call.
                val changed = ComposeUtils.updateChangedFlags(changedFlags) or 1
                (receiver as FetchUserAction).invokeQuaternary(firstArgument, secondArgument, thirdArgument, fourthArgument, c, changed)
            }
            1 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                androidx.compose.ui.viewinterop.a_2.a(receiver as Function1<*, *>?, firstArgument as Modifier?, secondArgument as Function1<*, *>?, thirdArgument as Function1<*, *>?, fourthArgument as Function1<*, *>?, c, changed)
            }
            2 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = receiver as FetchUserAction?
                ScrollContainers.container(firstArgument as MotionState?,
                    secondArgument as StateHolder?,
                    thirdArgument as ScrollState?,
                    fourthArgument as Modifier?,
                    content, c, changed)
            }
            3 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // A firstArgument that is not a Boolean or null makes this cast throw, and the
                // fourth value must be a String or null.
                val content = receiver as FetchUserAction?
                FormFields.toggle(firstArgument as Boolean?, secondArgument as Modifier?, thirdArgument as MotionSpec?, fourthArgument as String?, content, c, changed)
            }
            4 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = receiver as FetchUserAction?
                FormFields.field(firstArgument as CallbackList?,
                    secondArgument as Modifier?,
                    thirdArgument as MotionSpec?,
                    fourthArgument as Function1<*, *>?, content, c, changed)
            }
            else -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // Fallback for any caseIndex outside 0 to 4. The selection state goes last, after
                // the anchor and just before the composer.
                val selectionState = fourthArgument as TextFieldSelectionState?
                val onClick = firstArgument as Function0<*>?
                val modifier = secondArgument as Modifier?
                SelectionHandles.handleWithAnchor(receiver as SelectionHandleState?,
                    onClick,
                    modifier,
                    thirdArgument as SelectionAnchor?,
                    selectionState, c, changed)
            }
        }

        // Returns Unit on every path.
        return Unit
    }

    /**
     * Takes receiver first and untyped, which branches 1 and else need, since they cast it to
     * Function1 and SelectionHandleState.
     */
    constructor(
        receiver: Any?,
        firstArgument: Any?,
        secondArgument: Any?,
        thirdArgument: Any?,
        fourthArgument: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.firstArgument = firstArgument
        this.secondArgument = secondArgument
        this.thirdArgument = thirdArgument
        this.fourthArgument = fourthArgument
        this.changedFlags = changedFlags
    }
}
