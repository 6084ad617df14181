/*
 * Holds a receiver, two more captured values and the caller's changed flags. When invoked with a
 * Composer and an Int, it replays one of fifteen composable calls chosen by caseIndex. Each branch
 * casts the stored Any? values to the types its call needs, so caseIndex and the constructor
 * arguments must agree, or a ClassCastException follows. Flags reach every call through
 * ComposeUtils.updateChangedFlags with bit 1 set. Three constructors fill the same fields from
 * different parameter orders, and invoke always returns Unit.
 */
package app.compose.runtime

import androidx.compose.foundation.lazy.layout.q0_2
import app.compose.bridge.LocalProviders
import app.compose.bridge.PlatformHost
import app.ui2.AnchoredContent
import app.ui2.ComposeHelpers
import app.compose.material.ComposeUtils
import app.compose.material.Composer
import dialogs.DialogHost
import foundation.KeyedRegistry
import foundation.ShowPurchaseAction
import images.LoaderConfig
import input.TextFieldEditState
import input.TextInput
import layout.ScopedLayouts
import material.ScaffoldState
import node.NodeOwner
import owners.AccountOwner
import owners.AccountOwnerHolder
import refresh.RefreshController
import refresh.RefreshLayouts
import refresh.RefreshState
import selection.SelectionAnchor
import selection.SelectionHandles
import subcompose.SubcomposeLayouts
import subcompose.SubcomposeState
import ui.Modifier
import ui.Placement
import window.DialogOptions
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for a composable call with three captured values; [caseIndex] selects the call.
 */
class SwitchComposableLambdaPair : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 to 13 pick a numbered branch, and any other value runs the SelectionHandles branch.
     */
    @JvmField val caseIndex: Int
    /**
     * Used in every branch, with a type chosen by caseIndex. Branches 3 and 4 cast it without ?,
     * so there it must not be null.
     */
    @JvmField val thirdArgument: Any?
    @JvmField val secondArgument: Any?
    @JvmField val receiver: Any?
    @JvmField val changedFlags: Int

    /**
     * Takes the third value first, typed AccountOwnerHolder, and the content lambda as receiver.
     * caseIndex must name a branch whose casts accept these values.
     */
    constructor(
        owner: AccountOwnerHolder?,
        secondArgument: Any?,
        content: FetchUserAction?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        thirdArgument = owner
        this.secondArgument = secondArgument
        receiver = content
        this.changedFlags = changedFlags
    }

    /**
     * p1 may be null and is cast to Composer?. p2 must be a Number, or the cast in each branch
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer?

        when (caseIndex) {
            0 -> {
                (p2 as Number).toInt()
                // Bit 1 is ORed in after updateChangedFlags here, while the later branches OR it
                // in before the call.
                val changed = ComposeUtils.updateChangedFlags(changedFlags) or 1
                (receiver as FetchUserAction).invokeBinary(secondArgument, thirdArgument, c, changed)
            }
            1 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = thirdArgument as Function2<*, *, *>?
                SubcomposeLayouts.layout(receiver as SubcomposeState?, secondArgument as Modifier?, content, c, changed)
            }
            2 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                androidx.compose.ui.viewinterop.a_2.b(
                    receiver as Function1<*, *>?,
                    secondArgument as Modifier?,
                    thirdArgument as Function1<*, *>?,
                    c,
                    changed
                )
            }
            3 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // In this branch and in branch 4 the call is made on thirdArgument, not receiver,
                // and receiver is passed along as content.
                val content = receiver as FetchUserAction?
                (thirdArgument as q0_2).a(secondArgument, content, c, changed)
            }
            4 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = receiver as FetchUserAction?
                (thirdArgument as AccountOwner).provide(secondArgument, content, c, changed)
            }
            5 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = receiver as FetchUserAction?
                DialogHost.show(secondArgument as Function0<*>?, thirdArgument as DialogOptions?, content, c, changed)
            }
            6 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                LocalProviders.provideOwner(
                    secondArgument as NodeOwner?,
                    thirdArgument as PlatformHost?,
                    receiver as FetchUserAction?,
                    c,
                    changed
                )
            }
            7 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val state = thirdArgument as TextFieldEditState?
                val content = receiver as FetchUserAction?
                ShowPurchaseAction.provideWithModifier(secondArgument as Modifier?, state, content, c, changed)
            }
            8 -> {
                (p2 as Number).toInt()
                val d = secondArgument as Array<Any?>
                // copyOf hands the registry a new array of the same length, so changes made to it
                // do not reach the stored secondArgument.
                val keys = d.copyOf()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                (receiver as KeyedRegistry).register(keys, thirdArgument as Function1<*, *>?, c, changed)
            }
            9 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val placement = thirdArgument as Placement?
                val content = receiver as FetchUserAction?
                AnchoredContent.render(secondArgument as TextInput?, placement, content, c, changed)
            }
            10 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // In branches 10, 11 and 12, receiver carries a state or controller and
                // thirdArgument the three-parameter content lambda.
                val content = thirdArgument as Function3<*, *, *, *>?
                ScopedLayouts.withHost(receiver as ScaffoldState?, secondArgument as Modifier?, content, c, changed)
            }
            11 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                RefreshLayouts.withState(
                    receiver as RefreshState?,
                    secondArgument as Modifier?,
                    thirdArgument as Function3<*, *, *, *>?,
                    c,
                    changed
                )
            }
            12 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = thirdArgument as Function3<*, *, *, *>?
                RefreshLayouts.withController(receiver as RefreshController?, secondArgument as Modifier?, content, c, changed)
            }
            13 -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val content = receiver as FetchUserAction?
                ComposeHelpers.ProvideLoader(secondArgument as LoaderConfig?, thirdArgument as AccountOwner?, content, c, changed)
            }
            else -> {
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // Fallback for any caseIndex outside 0 to 13. Here secondArgument is the anchor
                // and thirdArgument the Modifier, the reverse of the Modifier-first order in
                // branch 7.
                val content = receiver as FetchUserAction?
                SelectionHandles.handle(secondArgument as SelectionAnchor?, thirdArgument as Modifier?, content, c, changed)
            }
        }
        // Returns Unit on every path.
        return Unit
    }

    /**
     * Same fields as the first constructor, but the third value is untyped. The three constructors
     * differ only in parameter types, so the static types at the call site decide which one
     * applies.
     */
    constructor(
        secondArgument: Any?,
        thirdArgument: Any?,
        content: FetchUserAction?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.secondArgument = secondArgument
        this.thirdArgument = thirdArgument
        receiver = content
        this.changedFlags = changedFlags
    }

    /**
     * Lets receiver be any type, which branches such as 1, 10 and 11 need, since they cast it to
     * types other than FetchUserAction.
     */
    constructor(
        receiver: Any?,
        secondArgument: Any?,
        thirdArgument: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.secondArgument = secondArgument
        this.thirdArgument = thirdArgument
        this.changedFlags = changedFlags
    }
}
