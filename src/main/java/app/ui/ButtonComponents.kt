/*
 * Builds the app's top-bar and button pieces as composable functions that drive a Composer by
 * hand; the file-level suppression and opt-ins let them reach internal runtime and UI calls such
 * as materialize and the ComposeUiNode setters. Each function opens a restart group and folds its
 * parameters' change flags into a dirty mask. It skips the body when nothing changed and the
 * composer allows skipping, otherwise emits its UI, then registers its arguments with the restart
 * scope. LabeledSection and TopBar also emit layout nodes directly, and their start and end calls
 * must stay balanced and in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.ui.screen.ActionRestarter
import app.ui.screen.PressedLabelContent
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.onboarding.RouteContentLambda
import actions.DismissCallback
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import app.platform.currentPlatform
import app.onboarding2.ViewModelActionHandler as RefreshAction
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import app.platform.isCompact
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.runtime.asContent
import app.compose.runtime.compose
import app.resources.ClickHandler

/**
 * Holds only static functions and one constant and keeps no state of its own, so the interaction
 * source and key hashes it remembers live in the composer's slot table.
 */
object ButtonComponents {

    /**
     * Back-arrow icon button with 6dp start padding; onClick is its only parameter, so that
     * parameter's flags sit in the bits masked by 0xe.
     */
    @JvmStatic
    fun IconBackButton(onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(1727705259)
        val dirty: Int
        // When the caller left those bits at zero (state unknown), the composer compares onClick
        // by instance: 4 marks it changed, 2 unchanged; otherwise the caller's bits are kept as
        // given.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Skips only when the masked flags equal exactly 2, meaning onClick was judged unchanged
        // and bits 0 and 3 are clear; for example dirty 2 skips, while dirty 4 (a new lambda) runs
        // the body.
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icon content is the fixed lambdaA reference, so onClick is the only input this
            // body reads.
            composer.compose { IconButton(onClick, Modifier.padding(start = 6.dp),
                content = ComposableSingletonsC.lambdaA.asContent()) }
        }
        // Lets the runtime call this function again with the same arguments on recomposition
        val scope = composer.endRestartGroup()
        // endRestartGroup returns null when no restart is needed for this group, and then nothing
        // is registered.
        if (scope != null) {
            scope.updateScope(DismissCallback(changed, 1, onClick))
        }
    }

    /**
     * Same shape as IconBackButton, but with end padding and lambdaB as content; onRefresh goes
     * straight to IconButton as the click handler.
     */
    @JvmStatic
    fun RefreshButton(onRefresh: RefreshAction, composer: Composer, changed: Int) {
        composer.startRestartGroup(1929045971)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedInstance(onRefresh)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { IconButton(onRefresh, Modifier.padding(end = 6.dp),
                content = ComposableSingletonsC.lambdaB.asContent()) }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ActionRestarter(onRefresh, changed, 3))
        }
    }

    /**
     * Text button whose label reacts to hover; its two parameters take two 3-bit slots, label at
     * 0xe and onClick at 0x70.
     */
    @JvmStatic
    fun LabeledButton(
        label: String,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1901226261)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // onClick's slot is the next three bits, so its verdicts are 32 (changed) and 16
        // (unchanged).
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        // Worked: label unchanged (2) and onClick unchanged (16) give 18, which matches under mask
        // 0x5b and allows skipping; a new label gives 4 or 16 = 20, masked to 16, so the body
        // runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1155430332)
            // Interaction source kept across recompositions
            var remembered = composer.rememberedValue()
            // Composer.Empty marks an empty slot, so the interaction source is created only on the first
            // composition; later passes reuse it and keep the press state.
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as MutableInteractionSource
            composer.endReplaceGroup()
            // The hover state is read from the same interaction source the hoverable modifier
            // writes to, so the label reacts to the pointer.
            val pressedState: State<Boolean> = composer.compose { interactionSource.collectIsHoveredAsState() }
            // The same interactionSource feeds hoverable and, through pressedState, the label
            // content; rememberComposableLambda keeps one content lambda across passes, and
            // PressedLabelContent carries the current state object and label.
            composer.compose { TextButton(onClick,
                Modifier.hoverable(interactionSource).padding(end = 10.dp),
                content = rememberComposableLambda(-511465134, true, PressedLabelContent(2, pressedState, label)).asContent()) }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter receives the caller's changed flags, not the computed dirty mask.
            scope.updateScope(LabelActionRestarter(label, onClick, changed, 2))
        }
    }

    /**
     * Bar height in dp, shared by LabeledSection and TopBar; it is stored as a Float and turned
     * into dp where used.
     */
    const val BarHeight = 56f

    /**
     * Bar with a centred label and optional leading and trailing slots; four parameter slots:
     * modifier 0xe, label 0x70, leading 0x380, trailing 0x1c00.
     */
    @JvmStatic
    fun LabeledSection(
        modifier: Modifier,
        label: String,
        leading: ((Composer, Int) -> Unit)?,
        trailing: ((Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(423473669)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(leading)) 256 else 128)
        }
        // trailing's verdict is 2048 (changed) or 1024 (unchanged); bits the caller already
        // supplied in 0x1c00 are kept.
        val allDirty = if ((changed and 0x1c00) == 0) dirty or (if (composer.changedInstance(trailing)) 2048 else 1024) else dirty
        // 1170 is 2 or 16 or 128 or 1024, every slot unchanged; a changed slot swaps its low bit
        // for a higher one outside the mask, so a new trailing lambda gives 2 or 16 or 128 or
        // 2048, masked to 146, and the body runs.
        if ((allDirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer node modifier: full width, wrapped height and the status-bar inset, then 47dp
            // more top padding when isCompact reports the current platform compact, 8dp otherwise.
            val columnModifier = modifier.fillMaxWidth(1f).wrapContentHeight().statusBarsPadding()
                .padding(top = if (isCompact(currentPlatform())) 47.dp else 8.dp)
            // Despite the column names, the outer node measures with a row policy that places
            // children from the start and aligns them to the top.
            val columnPolicy: MeasurePolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Each node follows the same order: start, create on first insertion or reuse, set
            // measure policy, composition locals, key hash and modifier; its endNode comes only
            // after its children.
            composer.startReusableNode()
            // composer.inserting is true while inserting new nodes, so a layout node is created; otherwise
            // the existing node is reused and updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered in the slot table and pushed to the node only on
            // insertion or when it differs from the stored value, so an unchanged hash costs no
            // node update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            val emptyModifier = Modifier
            val barModifier = emptyModifier.fillMaxWidth(1f)
                .height(BarHeight.dp)
            val topStart = Alignment.TopStart
            // The fixed-height bar is a box aligned top-start that does not propagate minimum
            // constraints; its leading, label and trailing children position themselves with
            // align.
            val barPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val barKeyHash = composer.compoundKeyHash
            val barLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val barMaterialized = composer.materialize(barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(barPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(barLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != barKeyHash) {
                composer.updateRememberedValue(barKeyHash)
                composer.apply(barKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(barMaterialized, setModifier)
            val boxScope = BoxScopeInstance
            // Leading slot: a box aligned to the centre start of the bar.
            val leadingModifier = with(boxScope) { emptyModifier.align(Alignment.CenterStart) }
            val leadingPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val leadingKeyHash = composer.compoundKeyHash
            val leadingLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val leadingMaterialized = composer.materialize(leadingModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(leadingPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(leadingLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != leadingKeyHash) {
                composer.updateRememberedValue(leadingKeyHash)
                composer.apply(leadingKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(leadingMaterialized, setModifier)
            // The replace group keeps the slot table aligned whether leading is null or not; the
            // box node is emitted either way and stays empty when leading is null.
            composer.startReplaceGroup(-541372695)
            if (leading != null) {
                // Shifts leading's bits (0x380) down to the first-slot position the child reads:
                // unchanged 128 becomes 2 and changed 256 becomes 4.
                leading.invoke(composer, (allDirty shr 6) and 0xe)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // The label spans the full bar width and centres its text, so the leading and trailing
            // boxes overlap its ends instead of pushing it aside.
            val labelModifier = with(boxScope) { emptyModifier.align(Alignment.Center) }.fillMaxWidth(1f)
            val fontSize = 18.sp
            val fontWeight = FontWeight.SemiBold
            composer.compose { Text(label, labelModifier, Color.White, fontSize, fontWeight = fontWeight,
                textAlign = TextAlign.Center) }
            // Trailing slot box, aligned centre end and built the same way as the leading one.
            val trailingModifier = with(boxScope) { emptyModifier.align(Alignment.CenterEnd) }
            val trailingPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val trailingKeyHash = composer.compoundKeyHash
            val trailingLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val trailingMaterialized = composer.materialize(trailingModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(trailingPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(trailingLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != trailingKeyHash) {
                composer.updateRememberedValue(trailingKeyHash)
                composer.apply(trailingKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(trailingMaterialized, setModifier)
            composer.startReplaceGroup(-541356183)
            if (trailing != null) {
                // trailing's bits sit at 0x1c00, hence shr 9: unchanged 1024 becomes 2 and changed
                // 2048 becomes 4.
                trailing.invoke(composer, (allDirty shr 9) and 0xe)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // Closes the bar box and then the outer row; the leading and trailing boxes were
            // closed right after their own content.
            composer.endNode()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RouteContentLambda(modifier, label, leading, trailing, changed, 1))
        }
    }

    /**
     * Top bar whose buttons depend on kind; bit 4 of defaults marks kind as omitted, and the body
     * then uses Kind.BACK.
     */
    @JvmStatic
    fun TopBar(
        label: String,
        modifier: Modifier?,
        kind: Kind?,
        onBack: () -> Unit,
        onAction: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(183126992)
        val labelDirty: Int
        if ((changed and 0xe) == 0) {
            labelDirty = (if (composer.changed(label)) 4 else 2) or changed
        } else {
            labelDirty = changed
        }
        // modifier's slot is forced to 0x30 without asking the composer, and onAction's slot is
        // forced later to 0x6000, so neither argument affects the skip decision.
        var dirty = labelDirty or 0x30
        // Bit 4 belongs to kind, the third parameter; when it is set, kind's slot is marked
        // unchanged, with 0x1b0 adding 0x180 to the forced 0x30.
        val kindDefaulted = defaults and 4
        var currentKind: Kind?
        if (kindDefaulted != 0) {
            dirty = labelDirty or 0x1b0
            currentKind = kind
        } else if ((changed and 0x380) == 0) {
            currentKind = kind
            dirty = dirty or (if (composer.changed(kind)) 256 else 128)
        } else {
            currentKind = kind
        }
        // onBack's verdict is 2048 or 1024, and 0x6000 then fills onAction's slot.
        val allDirty = (if ((changed and 0x1c00) == 0) dirty or (if (composer.changedInstance(onBack)) 2048 else 1024) else dirty) or 0x6000
        val usedModifier: Modifier?
        val usedAction: (() -> Unit)?
        if ((0xb6db and allDirty) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            // On a skipped pass the incoming modifier and onAction go to the restarter as passed;
            // the composed branch replaces them with the empty modifier and desktopAction.
            usedModifier = modifier
            usedAction = onAction
        } else {
            val emptyModifier = Modifier
            // The BACK default is applied only here; on a skipped pass currentKind keeps the
            // passed value, and the restarter then receives that value.
            currentKind = if (kindDefaulted != 0) Kind.BACK else currentKind
            // The bar always lays out from the empty modifier and uses this action for the desktop end button
            val desktopAction = ClickHandler(27) as () -> Unit
            val columnModifier = emptyModifier.fillMaxWidth(1f).wrapContentHeight().statusBarsPadding()
                .padding(top = if (isCompact(currentPlatform())) 47.dp else 8.dp)
            val columnPolicy: MeasurePolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            val barModifier = emptyModifier.fillMaxWidth(1f)
                .height(BarHeight.dp)
            val closeKind = Kind.CLOSE
            // topEnd holds Alignment.CenterEnd; it serves both as the CLOSE bar alignment and as
            // the DESKTOP end button's alignment.
            val topEnd = Alignment.CenterEnd
            val barAlignment: Alignment
            // A CLOSE bar aligns its content to the centre end; every other kind aligns with
            // Alignment.CenterStart.
            if (currentKind == closeKind) {
                barAlignment = topEnd
            } else {
                barAlignment = Alignment.CenterStart
            }
            // The box alignment places children that set none, so the back and close buttons
            // follow it: centre end for CLOSE, centre start otherwise.
            val barPolicy = maybeCachedBoxMeasurePolicy(barAlignment, false)
            val barKeyHash = composer.compoundKeyHash
            val barLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val barMaterialized = composer.materialize(barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(barPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(barLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != barKeyHash) {
                composer.updateRememberedValue(barKeyHash)
                composer.apply(barKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(barMaterialized, setModifier)
            val boxScope = BoxScopeInstance
            // Each kind-specific button sits in its own replace group, so a change of kind between
            // passes swaps that content without shifting neighbouring slots.
            composer.startReplaceGroup(-1060280139)
            // A null kind passed explicitly matches none of the three branches and leaves only the
            // label.
            if (currentKind == Kind.BACK) {
                composer.compose { IconButton(onBack, emptyModifier.padding(start = 6.dp),
                    content = ComposableSingletonsC.lambdaC.asContent()) }
            }
            composer.endReplaceGroup()
            val labelModifier = emptyModifier.fillMaxWidth(1f)
            val fontSize = 18.sp
            val fontWeight = FontWeight.SemiBold
            composer.compose { Text(label, labelModifier, Color.White, fontSize, fontWeight = fontWeight,
                textAlign = TextAlign.Center) }
            composer.startReplaceGroup(-1060256221)
            if (currentKind == closeKind) {
                // The CLOSE button also calls onBack; only its icon, lambdaD, and its end padding
                // differ from the back button.
                composer.compose { IconButton(onBack, emptyModifier.padding(end = 6.dp),
                    content = ComposableSingletonsC.lambdaD.asContent()) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1060241959)
            // DESKTOP shows two buttons: a back button at the start that calls onBack, and an end
            // button aligned to topEnd that calls desktopAction rather than onAction.
            if (currentKind == Kind.DESKTOP) {
                val desktopPadding = 6f
                composer.compose { IconButton(onBack, emptyModifier.padding(start = desktopPadding.dp),
                    content = ComposableSingletonsC.lambdaE.asContent()) }
                composer.compose { IconButton(desktopAction, with(boxScope) { emptyModifier.padding(end = desktopPadding.dp).align(topEnd) },
                    content = ComposableSingletonsC.lambdaF.asContent()) }
            }
            composer.endReplaceGroup()
            // Closes the bar box and then the outer row, matching the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
            usedModifier = emptyModifier
            usedAction = desktopAction
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter receives usedModifier and usedAction, so after a composed pass a
            // restart gets the empty modifier and desktopAction instead of the caller's values.
            scope.updateScope(TopBarRestarter(label, usedModifier, currentKind, onBack, usedAction, changed, defaults))
        }
    }
}
