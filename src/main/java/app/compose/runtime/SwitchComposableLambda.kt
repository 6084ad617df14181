/*
 * Holds one receiver, one argument and the caller's changed flags. When invoked with a Composer
 * and an Int, it replays one of fifteen composable calls chosen by caseIndex. Each branch casts
 * the stored Any? values to the types its call expects, so the caseIndex given to a constructor
 * must match the values passed with it, or a ClassCastException follows. Branch 1 may skip the
 * group instead of calling. Every other branch passes the flags through
 * ComposeUtils.updateChangedFlags with bit 1 set, and invoke always returns Unit.
 */
package app.compose.runtime

import anim.CallbackList
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.bridge.AndroidComposeHost
import app.text.ellipsis.AnnotatedText
import app.text.ellipsis.TextStyleSpec
import app.ui2.ComposeHelpers
import app.ui2.FloatLerp
import app.compose.material.ComposeUtils
import app.compose.material.Composer
import composition.ProvidedValue
import foundation.ShowPurchaseAction
import foundation.TextInlineContent
import graphics.ItemGroup
import input.TextFieldEditState
import layout.ScopedLayouts
import lazy.ComposableContent
import lists.LazyItemContent
import material.BasicText
import material.SlotLayouts
import owners.AccountOwner
import selection.ClickableModifier
import selection.SelectionAnchor
import ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for a composable call with a receiver and one argument; [caseIndex] selects the call.
 */
class SwitchComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 13 pick a numbered branch of invoke, and any other value, negative ones
     * included, falls to the ClickableModifier branch.
     */
    @JvmField val caseIndex: Int
    /**
     * Its type depends on caseIndex: branch 1 needs a ComposableContent and branch 8 an
     * Array<ProvidedValue>. Branches 0, 10 and else cast it without ?, so there it must not be
     * null.
     */
    @JvmField val receiver: Any?
    @JvmField val changedFlags: Int
    /**
     * The second value each call receives; its expected type also changes with caseIndex.
     */
    @JvmField val argument: Any?

    constructor(changedFlags: Int, content: ComposableContent?, argument: Any?) : super(2) {
        // Fixed to branch 1, the only branch that casts receiver to ComposableContent, so content
        // here reaches d.item unchanged.
        caseIndex = 1
        receiver = content
        this.changedFlags = changedFlags
        this.argument = argument
    }

    /**
     * p1 is cast to a nullable Composer, and p2 must be a Number or the cast at the top of each
     * branch throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer?

        when (caseIndex) {
            0 -> {
                (p2 as Number).toInt()
                // Bit 1 is ORed into the result of updateChangedFlags, so it is set whatever that
                // call returns.
                val changed = ComposeUtils.updateChangedFlags(changedFlags) or 1
                (receiver as FetchUserAction).invokeUnary(argument, c, changed)
            }
            1 -> {
                // nothing changed: let the composer skip the group if it can
                if (((p2 as Number).toInt() and 3) == 2 && c!!.canSkip()) {
                    // For p2 = 2, 2 and 3 gives 2, so the group is skipped when c.canSkip() is
                    // true. c!! is only reached once the low bits equal 2, and throws if the
                    // composer is null.
                    c.skipToGroupEnd()
                } else {
                    // For p2 = 3, 3 and 3 gives 3, not 2, so the content is replayed with the
                    // stored flags and argument and 0 as its last value, even if the composer
                    // could skip.
                    val d = receiver as ComposableContent
                    d.item(changedFlags, argument, c, 0)
                }
            }
            2 -> {
                (p2 as Number).toInt()
                // Bit 1 is set before updateChangedFlags here and in every later branch.
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // argument goes first and receiver second in this call, the reverse of the field
                // order.
                AndroidCompositionLocals_androidKt.a(
                    argument as AndroidComposeHost?,
                    receiver as FetchUserAction?,
                    c,
                    changed
                )
            }
            3 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                TextInlineContent.render(receiver as AnnotatedText?, argument as List<*>?, c, changed)
            }
            4 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                ShowPurchaseAction.provide(argument as TextFieldEditState?, receiver as FetchUserAction?, c, changed)
            }
            5 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                SlotLayouts.twoSlots(
                    receiver as FetchUserAction?,
                    argument as FetchUserAction?,
                    c,
                    changed
                )
            }
            6 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = argument as Function3<*, *, *, *>?
                ScopedLayouts.withModifier(receiver as Modifier?, content, c, changed)
            }
            7 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                BasicText.provideStyle(
                    receiver as TextStyleSpec?,
                    argument as Function2<*, *, *>?,
                    c,
                    changed
                )
            }
            8 -> {
                (p2 as Number).toInt()
                val d = receiver as Array<ProvidedValue>
                // copyOf makes a new array of the same length, so the callee gets its own array
                // and never the stored receiver array.
                val values = d.copyOf()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                ComposeUtils.provideValues(values, argument as Function2<*, *, *>?, c, changed)
            }
            9 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                ComposeUtils.provideValue(
                    receiver as ProvidedValue?,
                    argument as Function2<*, *, *>?,
                    c,
                    changed
                )
            }
            10 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                (receiver as CallbackList).render(argument, c, changed)
            }
            11 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                FloatLerp.draw(receiver as Modifier?, argument as Function1<*, *>?, c, changed)
            }
            12 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                LazyItemContent.items(
                    receiver as ItemGroup?,
                    argument as Collection<*>?,
                    c,
                    changed
                )
            }
            13 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val d = receiver as FetchUserAction?
                ComposeHelpers.ProvideWeakViewModel(argument as AccountOwner?, d, c, changed)
            }
            else -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                (receiver as ClickableModifier).render(argument as SelectionAnchor?, c, changed)
            }
        }

        // Every branch falls through to here, so the lambda always yields Unit.
        return Unit
    }

    /**
     * General form with receiver first, then flags, caseIndex and argument. The caller must pick a
     * caseIndex whose branch casts to the types passed.
     */
    constructor(receiver: Any?, changedFlags: Int, caseIndex: Int, argument: Any?) : super(2) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
        this.changedFlags = changedFlags
    }

    /**
     * Fills the same fields as the other four-value constructor, but with argument first and
     * receiver typed FetchUserAction. The static type of the second parameter decides which
     * overload a call binds to.
     */
    constructor(argument: Any?, content: FetchUserAction?, changedFlags: Int, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.argument = argument
        receiver = content
        this.changedFlags = changedFlags
    }
}
