package app.ui

import b0.b1_2
import b0.n1_2
import b0.z0_2
import app.ui.screen.ActionRestarter
import app.ui.screen.PressedLabelContent
import app.compose.bridge.b2_2
import app.onboarding.SectionRestarter
import actions.ClickRestarter
import k0.f5_2
import k0.i2_2
import app.ui2.ComposeHelpers
import app.onboarding2.RefreshAction
import app.compose.material.g1_2
import app.compose.material.y0_2
import app.ui2.Platform

object ButtonComponents {

    @JvmStatic
    fun IconBackButton(onClick: () -> Unit, composer: s0.o_2, changed: Int) {
        composer.S(1727705259)
        val dirty: Int
        // Bits 0..2 of changed describe onClick; when the caller left them unset, compare with the
        // stored value: 4 means changed, 2 means unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.h(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // 0xb keeps onClick's two state bits plus the force bit; a result of 2 means onClick is
        // unchanged and nothing forces a redraw, so the body is skipped.
        if ((dirty and 0xb) == 2 && composer.x()) {
            composer.K()
        } else {
            // 0x6030 adds fixed static bits for the modifier and icon arguments, and only
            // onClick's bits (dirty and 0xe) pass through from this call.
            i2_2.a(onClick, androidx.compose.foundation.layout.b_2.k(e1.l.a, 6f, 0f, 0f, 0f, 14), false, null,
                IconContents.backIcon, composer, (dirty and 0xe) or 0x6030, 12)
        }
        // Lets the runtime call this function again with the same arguments on recomposition
        val scope = composer.r()
        if (scope != null) {
            scope.d = ClickRestarter(changed, 1, onClick)
        }
    }

    @JvmStatic
    fun RefreshButton(onRefresh: RefreshAction, composer: s0.o_2, changed: Int) {
        composer.S(1929045971)
        val dirty: Int
        // Same scheme as IconBackButton: 4 means onRefresh differs from the stored value, 2 means
        // it is the same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.h(onRefresh)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && composer.x()) {
            composer.K()
        } else {
            i2_2.a(onRefresh, androidx.compose.foundation.layout.b_2.k(e1.l.a, 0f, 0f, 6f, 0f, 11), false, null,
                IconContents.refreshIcon, composer, (dirty and 0xe) or 0x6030, 12)
        }
        // Registers a restart lambda so recomposition can call RefreshButton again with the same
        // onRefresh and changed.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ActionRestarter(onRefresh, changed, 3)
        }
    }

    @JvmStatic
    fun LabeledButton(
        label: String,
        onClick: () -> Unit,
        composer: s0.o_2,
        changed: Int
    ) {
        composer.S(1901226261)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.f(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4..6 carry onClick's state, so the 4/2 codes become 32/16 after a three-bit shift.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 32 else 16)
        }
        // 0x5b covers both parameter slots plus the force bit; 18 (2 + 16) means both label and
        // onClick are unchanged.
        if ((dirty and 0x5b) == 18 && composer.x()) {
            composer.K()
        } else {
            composer.Q(1155430332)
            // Interaction source kept across recompositions
            var remembered = composer.G()
            // s0.l.a marks an empty slot, so the interaction source is created only on the first
            // composition; later passes reuse it and keep the press state.
            if (remembered === s0.l.a) {
                remembered = a0.k_2()
                composer.a0(remembered)
            }
            val interactionSource = remembered as a0.k_2
            composer.p(false)
            // The pressed state is read from the same interaction source the clickable modifier
            // writes to, so the label reacts to presses.
            val pressedState: y0_2 = a.b_2.p(interactionSource, composer, 6)
            a.a_2.e(onClick,
                androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.d_2.b(interactionSource), 0f, 0f, 10f,
                    0f, 11), null, null, a1.w_2.b(-511465134, PressedLabelContent(2, pressedState, label), composer), composer,
                ((dirty shr 3) and 0xe) or 0x30000030, 508)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = LabelActionRestarter(label, onClick, changed, 2)
        }
    }

    const val BarHeight = 56f

    @JvmStatic
    fun LabeledSection(
        modifier: e1.o_2,
        label: String,
        leading: ((s0.o_2, Int) -> Unit)?,
        trailing: ((s0.o_2, Int) -> Unit)?,
        composer: s0.o_2,
        changed: Int
    ) {
        composer.S(423473669)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Parameters take three-bit slots in order: modifier 0x7, label 0x38, leading 0x1c0,
        // trailing 0xe00; changed codes are 4/2 shifted by 3 per slot.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.f(label)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(leading)) 256 else 128)
        }
        val allDirty = if ((changed and 0x1c00) == 0) dirty or (if (composer.h(trailing)) 2048 else 1024) else dirty
        // 1170 is 2 + 16 + 128 + 1024, meaning all four parameters are unchanged; only then may
        // the body be skipped.
        if ((allDirty and 0x16db) == 1170 && composer.x()) {
            composer.K()
        } else {
            val columnModifier = androidx.compose.foundation.layout.b_2.k(e1.a_2.b(androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.c_2.c(modifier,
                1f)), b2_2.a, n1_2(3, 3)), 0f, if (Platform.isCompact(Platform.current())) 47f else 8f, 0f, 0f, 13)
            val columnPolicy: b1_2 = z0_2.a(b0.j.a, e1.b_2.j, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals: g1_2 = composer.m()
            val columnMaterialized = e1.a_2.d(columnModifier, composer)
            val nodeFactory = c2.j.b
            composer.U()
            // composer.O is true while inserting new nodes, so a layout node is created; otherwise
            // the existing node is reused and updated.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            val setPolicy = c2.j.e
            s0.d_2.H(columnPolicy, setPolicy, composer)
            val setLocals = c2.j.d
            s0.d_2.H(columnLocals, setLocals, composer)
            val setKeyHash = c2.j.f
            // The key hash is written only on insert or when the stored slot differs, so an
            // unchanged node is not touched.
            if (composer.O || composer.G() != columnKeyHash) {
                ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = c2.j.c
            s0.d_2.H(columnMaterialized, setModifier, composer)
            val emptyModifier = e1.l.a
            val barModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(emptyModifier, 1f),
                BarHeight)
            val topStart = e1.b_2.a
            val barPolicy = b0.o_2.e(topStart, false)
            val barKeyHash = composer.P
            val barLocals: g1_2 = composer.m()
            val barMaterialized = e1.a_2.d(barModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            s0.d_2.H(barPolicy, setPolicy, composer)
            s0.d_2.H(barLocals, setLocals, composer)
            if (composer.O || composer.G() != barKeyHash) {
                ComposeHelpers.updateKeyHash(barKeyHash, composer, barKeyHash, setKeyHash)
            }
            s0.d_2.H(barMaterialized, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val leadingModifier = boxScope.a(emptyModifier, e1.b_2.d)
            val leadingPolicy = b0.o_2.e(topStart, false)
            val leadingKeyHash = composer.P
            val leadingLocals: g1_2 = composer.m()
            val leadingMaterialized = e1.a_2.d(leadingModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            s0.d_2.H(leadingPolicy, setPolicy, composer)
            s0.d_2.H(leadingLocals, setLocals, composer)
            if (composer.O || composer.G() != leadingKeyHash) {
                ComposeHelpers.updateKeyHash(leadingKeyHash, composer, leadingKeyHash, setKeyHash)
            }
            s0.d_2.H(leadingMaterialized, setModifier, composer)
            composer.Q(-541372695)
            // A null leading slot emits nothing, but the group still opens and closes so slot
            // positions stay stable.
            if (leading != null) {
                // Shifting right by 6 moves leading's bits (0x1c0) into slot 0 for the invoked
                // lambda.
                leading.invoke(composer, (allDirty shr 6) and 0xe)
            }
            composer.p(false)
            // Closes the leading box node; every U() node start must be matched by p(true) in the
            // same order.
            composer.p(true)
            val labelModifier = androidx.compose.foundation.layout.c_2.c(boxScope.a(emptyModifier, e1.b_2.e), 1f)
            val fontSize = k1.c_2.A(18)
            val fontWeight = q2.w_2.j
            f5_2.b(label, labelModifier, l1.y_2.d, fontSize, null, fontWeight, null, 0L, null, w2.i_2(3), 0L, 0, false, 0, 0, null, null, composer,
                ((allDirty shr 3) and 0xe) or 0x30d80, 0, 130512)
            val trailingModifier = boxScope.a(emptyModifier, e1.b_2.f)
            val trailingPolicy = b0.o_2.e(topStart, false)
            val trailingKeyHash = composer.P
            val trailingLocals: g1_2 = composer.m()
            val trailingMaterialized = e1.a_2.d(trailingModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            s0.d_2.H(trailingPolicy, setPolicy, composer)
            s0.d_2.H(trailingLocals, setLocals, composer)
            if (composer.O || composer.G() != trailingKeyHash) {
                ComposeHelpers.updateKeyHash(trailingKeyHash, composer, trailingKeyHash, setKeyHash)
            }
            s0.d_2.H(trailingMaterialized, setModifier, composer)
            composer.Q(-541356183)
            if (trailing != null) {
                // Shifting right by 9 moves trailing's bits (0xe00) into slot 0.
                trailing.invoke(composer, (allDirty shr 9) and 0xe)
            }
            composer.p(false)
            // Four closes end the trailing box, bar box, column and outer group; removing one
            // leaves the composer's groups unbalanced.
            composer.p(true)
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = SectionRestarter(modifier, label, leading, trailing, changed, 1)
        }
    }

    @JvmStatic
    fun TopBar(
        label: String,
        modifier: e1.o_2?,
        kind: Kind?,
        onBack: () -> Unit,
        onAction: (() -> Unit)?,
        composer: s0.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.S(183126992)
        val labelDirty: Int
        if ((changed and 0xe) == 0) {
            labelDirty = (if (composer.f(label)) 4 else 2) or changed
        } else {
            labelDirty = changed
        }
        // 0x30 marks modifier as unchanged in advance, since the body never reads the passed
        // modifier.
        var dirty = labelDirty or 0x30
        // Bit 2 of defaults means kind was not supplied; its state bits are then fixed at 0x180
        // and Kind.BACK is used in the body.
        val kindDefaulted = defaults and 4
        var currentKind: Kind?
        if (kindDefaulted != 0) {
            dirty = labelDirty or 0x1b0
            currentKind = kind
        } else if ((changed and 0x380) == 0) {
            currentKind = kind
            dirty = dirty or (if (composer.f(kind)) 256 else 128)
        } else {
            currentKind = kind
        }
        // 0x6000 treats onAction as unchanged, because the body uses desktopAction in its place.
        val allDirty = (if ((changed and 0x1c00) == 0) dirty or (if (composer.h(onBack)) 2048 else 1024) else dirty) or 0x6000
        val usedModifier: e1.o_2?
        val usedAction: (() -> Unit)?
        if ((0xb6db and allDirty) == 9362 && composer.x()) {
            composer.K()
            // On a skip the incoming values are passed through to the restarter unchanged.
            usedModifier = modifier
            usedAction = onAction
        } else {
            val emptyModifier = e1.l.a
            currentKind = if (kindDefaulted != 0) Kind.BACK else currentKind
            // The bar always lays out from the empty modifier and uses this action for the desktop end button
            val desktopAction = l8.t_2(27)
            val columnModifier = androidx.compose.foundation.layout.b_2.k(e1.a_2.b(androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.c_2.c(emptyModifier,
                1f)), b2_2.a, n1_2(3, 3)), 0f, if (Platform.isCompact(Platform.current())) 47f else 8f, 0f, 0f, 13)
            val columnPolicy: b1_2 = z0_2.a(b0.j.a, e1.b_2.j, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals: g1_2 = composer.m()
            val columnMaterialized = e1.a_2.d(columnModifier, composer)
            val nodeFactory = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            val setPolicy = c2.j.e
            s0.d_2.H(columnPolicy, setPolicy, composer)
            val setLocals = c2.j.d
            s0.d_2.H(columnLocals, setLocals, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != columnKeyHash) {
                ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = c2.j.c
            s0.d_2.H(columnMaterialized, setModifier, composer)
            val barModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(emptyModifier, 1f),
                BarHeight)
            val closeKind = Kind.CLOSE
            val topEnd = e1.b_2.f
            val barAlignment: e1.g_2
            // A CLOSE bar aligns its content to the top end; every other kind aligns with
            // e1.b_2.d.
            if (currentKind == closeKind) {
                barAlignment = topEnd
            } else {
                barAlignment = e1.b_2.d
            }
            val barPolicy = b0.o_2.e(barAlignment, false)
            val barKeyHash = composer.P
            val barLocals: g1_2 = composer.m()
            val barMaterialized = e1.a_2.d(barModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            s0.d_2.H(barPolicy, setPolicy, composer)
            s0.d_2.H(barLocals, setLocals, composer)
            if (composer.O || composer.G() != barKeyHash) {
                ComposeHelpers.updateKeyHash(barKeyHash, composer, barKeyHash, setKeyHash)
            }
            s0.d_2.H(barMaterialized, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            composer.Q(-1060280139)
            // Only BACK shows the back icon; the icon takes onBack's bits from slot 3 (shift 9).
            if (currentKind == Kind.BACK) {
                i2_2.a(onBack, androidx.compose.foundation.layout.b_2.k(emptyModifier, 6f, 0f, 0f, 0f, 14), false, null,
                    IconContents.topBarBackIcon, composer, ((allDirty shr 9) and 0xe) or 0x6030, 12)
            }
            composer.p(false)
            val labelModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1f)
            val fontSize = k1.c_2.A(18)
            val fontWeight = q2.w_2.j
            f5_2.b(label, labelModifier, l1.y_2.d, fontSize, null, fontWeight, null, 0L, null, w2.i_2(3), 0L, 0, false, 0, 0, null, null, composer,
                (allDirty and 0xe) or 0x30db0, 0, 130512)
            composer.Q(-1060256221)
            if (currentKind == closeKind) {
                // CLOSE calls onBack too, from the end side with 6 of end padding.
                i2_2.a(onBack, androidx.compose.foundation.layout.b_2.k(emptyModifier, 0f, 0f, 6f, 0f, 11), false, null,
                    IconContents.topBarCloseIcon, composer, ((allDirty shr 9) and 0xe) or 0x6030, 12)
            }
            composer.p(false)
            composer.Q(-1060241959)
            if (currentKind == Kind.DESKTOP) {
                val desktopPadding = 6f
                i2_2.a(onBack, androidx.compose.foundation.layout.b_2.k(emptyModifier, desktopPadding, 0f, 0f, 0f, 14), false, null,
                    IconContents.desktopBackIcon, composer, ((allDirty shr 9) and 0xe) or 0x6030, 12)
                // The end button's click uses desktopAction and onAction's slot bits (shift 12),
                // not onBack's.
                i2_2.a(desktopAction, boxScope.a(androidx.compose.foundation.layout.b_2.k(emptyModifier, 0f, 0f, desktopPadding, 0f, 11), topEnd), false,
                    null, IconContents.desktopEndIcon, composer, ((allDirty shr 12) and 0xe) or 0x6000, 12)
            }
            composer.p(false)
            composer.p(true)
            composer.p(true)
            // The restarter gets the modifier and action the body actually used, not the
            // arguments.
            usedModifier = emptyModifier
            usedAction = desktopAction
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = TopBarRestarter(label, usedModifier, currentKind, onBack, usedAction, changed, defaults)
        }
    }
}
