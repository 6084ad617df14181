/*
 * Gathers unrelated helpers: Compose UI functions for a main screen, a details panel and small
 * overlays, plus file copying, WAV header scanning, navigation-argument building, query-parameter
 * encoding and a mesh parser. Each UI function folds its arguments into a dirty bit set built from
 * changed. It skips its body only when a bit test on that set and composer.x() both pass. It then
 * registers a restart lambda that calls itself again with changed or 1. MainScreen creates the
 * shared state holders and hands them to effects, prompts and child slots. DetailsContent places
 * InfoText and the two dialogs. Several I/O helpers turn IOException into false or null.
 */
package app.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalContext
import appres.StringItems
import b0.t0_2
import c2.m0
import callbacks.DialogBody
import callbacks.SelectionCallback
import callbacks.StateCallback
import common.AppColors
import common.ConsumeTouchInput
import common.DialogHidden
import common.DialogState
import app.ui.util.d0_2
import app.ui.util.n0_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import java.util.zip.Inflater
import k0.f5_2
import k0.i3_2
import k0.l0
import k0.p0_2
import k0.r0_2
import l1.w0_2
import l1.y_2
import mainscreen.BlockTouchInput
import mainscreen.CallbackAction
import mainscreen.InfoIcon
import mainscreen.LoadEffect
import mainscreen.MainContent
import mainscreen.MainEventsEffect
import mainscreen.MainScreenSlots
import mainscreen.MainSnackbarHost
import mainscreen.MainUiState
import mainscreen.MainViewModel
import mainscreen.SelectionDialogContent
import mainscreen.ViewModelAction
import navigation.NavigationIcon
import fonts.j1_2
import oc.t1_2
import options.OptionItem
import p0.o1_2
import p5.z_2
import prompts.RoutePrompts
import routing.RouteCallback
import app.compose.material.j0_2
import app.compose.material.y0_2
import app.util2.o_2
import app.util2.w_2
import app.ui2.q0_2
import w1.c0_2
import w7.f0_2
import w7.o0_2

/**
 * Subtypes extend androidx.core.widget.j and must supply duplicate, matches and supports. The
 * class adds no state and no behaviour of its own.
 */
abstract class ContentRenderer : androidx.core.widget.j
{
	abstract fun duplicate(): ContentRenderer
	abstract fun matches(other: ContentRenderer?): Boolean
	abstract fun supports(value: Int): Boolean
}

/**
 * Throws NullPointerException carrying message, which may itself be null, only when value is null.
 * Any non-null value returns without effect.
 */
fun requireNotNullWithMessage(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun DismissDialog(onDismiss: () -> Unit, composer: s0.o_2, changed: Int) {
    composer.S(1571367273)
    // Bits 1-3 of dirty describe onDismiss. When the caller left those bits zero, they become 4 if
    // composer.h(onDismiss) is true and 2 otherwise. When the caller filled them, changed is kept
    // as is.
    val dirty = if ((changed and 0xe) == 0) (if (composer.h(onDismiss)) 4 else 2) or changed else changed
    // 0xb keeps bit 0, bit 1 and bit 3, so the test equals 2 only when the onDismiss field reads 2
    // and bit 0 is clear. A restart call passes changed or 1, which sets bit 0, so a restarted
    // pass never takes this branch.
    if ((dirty and 0xb) == 2 && composer.x()) {
        composer.K()
    } else {
        val fillModifier = androidx.compose.foundation.layout.c_2.l(
            androidx.compose.foundation.layout.c_2.c(e1.l.a, 1.0f)
        )
        val end = 10f
        val bottom = end
        // The end and bottom arguments both get 10f, while start and top stay 0.
        val boxModifier = androidx.compose.foundation.layout.b_2.k(fillModifier, 0.0f, 0.0f, end, bottom, 3)
        val measurePolicy = b0.o_2.e(e1.b_2.f, false)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = e1.a_2.d(boxModifier, composer)
        val factory = c2.j.b
        // This node sequence repeats in every layout here. composer.O chooses between
        // composer.l(factory) and composer.d0(). The measure policy, locals and modifier go
        // through s0.d_2.H with their c2.j setters. composer.p(true) pairs with this composer.U().
        composer.U()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        s0.d_2.H(measurePolicy, c2.j.e, composer)
        s0.d_2.H(locals, c2.j.d, composer)
        val setKeyHash = c2.j.f
        // j1_2.v runs only when composer.O is true or the value read by composer.G() differs from
        // keyHash.
        if (composer.O || composer.G() != keyHash) {
            j1_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        s0.d_2.H(materialized, c2.j.c, composer)
        val none = 0f
        a.a_2.b(
            onDismiss, null, false, null, l0.b(none, none, none, composer, 438, 24), null, null,
            l0.a(y_2.h, 0L, composer, 6, 14), null, MainScreenSlots.dismissButtonContent, composer,
            (dirty and 0xe) or 0x30000000, 366
        )
        composer.p(true)
    }
    // When composer.r() returns a scope, its d field gets a lambda that reruns this function with
    // the same onDismiss and changed or 1.
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ -> DismissDialog(onDismiss, restartComposer, changed or 1) }
    }
}

fun ClipboardCopy(text: String, composer: s0.o_2, changed: Int) {
    composer.S(-1356011722)
    // The same one-parameter test as in DismissDialog, except that text is checked with composer.f
    // instead of composer.h.
    if (((if ((changed and 0xe) == 0) (if (composer.f(text)) 4 else 2) or changed else changed) and 0xb) == 2 && composer.x()) {
        composer.K()
    } else {
        // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip is set on
        // every pass that is not skipped, so a caller that wants one copy must stop calling it, as
        // MainScreen does by clearing its header holder.
        val systemService = (composer.k(LocalContext) as Context).getSystemService("clipboard")
        (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ -> ClipboardCopy(text, restartComposer, changed or 1) }
    }
}

// Packs two floats into one long, the first one in the high bits.
fun packOffset(x: Float, y: Float): Long {
    val high = java.lang.Float.floatToRawIntBits(x).toLong()
    // The mask stops sign extension of y. For example, y = -1f has bits 0xBF800000, whose toLong
    // would fill the high word with ones. With x = 1f (0x3F800000) and y = 2f (0x40000000) the
    // result is 0x3F80000040000000.
    val packed = (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
    k1.a_2.b
    return packed
}

fun LoadingIndicator(changed: Int, composer: s0.o_2) {
    composer.S(-487154819)
    // With no parameters, the skip test needs only changed == 0 and composer.x(). A restart passes
    // changed or 1, which is non-zero.
    if (changed == 0 && composer.x()) {
        composer.K()
    } else {
        // The box fills its parent with a y_2.h background, and BlockTouchInput is attached to it
        // under the Unit key.
        val boxModifier = c0_2.a(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, y_2.h, w0_2.a),
            Unit, BlockTouchInput(2, null)
        )
        val measurePolicy = b0.o_2.e(e1.b_2.e, false)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = e1.a_2.d(boxModifier, composer)
        val factory = c2.j.b
        composer.U()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        s0.d_2.H(measurePolicy, c2.j.e, composer)
        s0.d_2.H(locals, c2.j.d, composer)
        val setKeyHash = c2.j.f
        if (composer.O || composer.G() != keyHash) {
            j1_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        s0.d_2.H(materialized, c2.j.c, composer)
        // The indicator colour comes from the p0_2 instance read through composer.k(r0_2.a).
        i3_2.a(null, (composer.k(r0_2.a) as p0_2).f(), 0.0f, 0L, 0, composer, 0, 29)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ -> LoadingIndicator(changed or 1, restartComposer) }
    }
}

fun ProgressOverlay(modifier: e1.o_2, isVisible: Boolean, composer: s0.o_2, changed: Int) {
    composer.S(196121364)
    val dirty = if ((changed and 0xe) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 is bit 1 plus bit 4. So the skip needs the modifier
    // field at 2, the isVisible field at 16 (that is, 2 shifted into bits 4-6) and bit 0 clear.
    if (((if ((changed and 0x70) == 0) dirty or (if (composer.g(isVisible)) 32 else 16) else dirty) and 0x5b) == 18 && composer.x()) {
        composer.K()
    } else if (isVisible) {
        // Unlike LoadingIndicator, the box starts from the caller's modifier, uses a background of
        // y_2.b scaled by 0.3f, and attaches ConsumeTouchInput.
        val boxModifier = c0_2.a(
            androidx.compose.foundation.a_2.b(
                modifier.p(androidx.compose.foundation.layout.c_2.c),
                y_2.b(0.3f, y_2.b), w0_2.a
            ),
            Unit, ConsumeTouchInput(2, null)
        )
        val measurePolicy = b0.o_2.e(e1.b_2.e, false)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = e1.a_2.d(boxModifier, composer)
        val factory = c2.j.b
        composer.U()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        s0.d_2.H(measurePolicy, c2.j.e, composer)
        s0.d_2.H(locals, c2.j.d, composer)
        val setKeyHash = c2.j.f
        if (composer.O || composer.G() != keyHash) {
            j1_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        s0.d_2.H(materialized, c2.j.c, composer)
        i3_2.a(null, (composer.k(r0_2.a) as p0_2).f(), 0.0f, 0L, 0, composer, 0, 29)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ -> ProgressOverlay(modifier, isVisible, restartComposer, changed or 1) }
    }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MainScreen(modifier: e1.o_2?, navController: f0_2, viewModel: MainViewModel, composer: s0.o_2, changed: Int) {
    composer.S(1197471774)
    val defaultModifier = e1.l.a
    // uiState is read as a holder here and cast to MainUiState at each use below, so each read
    // sees its current value.
    val uiState = s0.d_2.o(viewModel.uiState, composer, 8)
    composer.Q(-944148590)
    // Each holder follows the same slot rule. The value comes from composer.G() or i0.f_2.j. Only
    // when it equals the s0.l.a sentinel is a new holder built and passed to composer.a0.
    var screenRouteSlot: Any? = composer.G()
    val empty = s0.l.a
    if (screenRouteSlot == empty) {
        screenRouteSlot = s0.d_2.z(null)
        composer.a0(screenRouteSlot)
    }
    val screenRoute = screenRouteSlot as y0_2<Any?>
    var hostStateSlot: Any? = i0.f_2.j(composer, false, -944146328)
    if (hostStateSlot == empty) {
        hostStateSlot = o1_2()
        composer.a0(hostStateSlot)
    }
    val hostState = hostStateSlot as o1_2
    composer.p(false)
    val route = screenRoute.value as String?
    composer.Q(-944144547)
    // While screenRoute holds a string, routePrompt runs with a RouteCallback that holds
    // navController, the same screenRoute holder and uiState.
    if (route != null) {
        RoutePrompts.routePrompt(route, RouteCallback(navController, screenRoute, uiState), composer, 0)
    }
    var flingViewHeaderSlot: Any? = i0.f_2.j(composer, false, -944138222)
    if (flingViewHeaderSlot == empty) {
        flingViewHeaderSlot = s0.d_2.z(null)
        composer.a0(flingViewHeaderSlot)
    }
    val flingViewHeader = flingViewHeaderSlot as y0_2<Any?>
    composer.p(false)
    val header = flingViewHeader.value as String?
    composer.Q(-944136328)
    // Any non-null header is copied to the clipboard and then set to null. A value placed in
    // flingViewHeader is therefore copied on one pass only.
    if (header != null) {
        ClipboardCopy((flingViewHeader.value as String?).toString(), composer, 0)
        flingViewHeader.value = null
    }
    var showFlingCardDialogSlot: Any? = i0.f_2.j(composer, false, -944133110)
    if (showFlingCardDialogSlot == empty) {
        showFlingCardDialogSlot = s0.d_2.z(false)
        composer.a0(showFlingCardDialogSlot)
    }
    val showFlingCardDialog = showFlingCardDialogSlot as y0_2<Any?>
    composer.p(false)
    composer.Q(-944131680)
    val showFlingCard = showFlingCardDialog.value as Boolean
    // The text joins the messagePrefix resource string, a newline and the current
    // MainUiState.message. The flag is reset to false right after, so each true value triggers
    // th.e_2.e once.
    if (showFlingCard) {
        th.e_2.e(
            q0_2.W(StringItems.messagePrefix.value as n0_2, composer) + "\n" + (uiState.value as MainUiState).message,
            composer, 0
        )
        showFlingCardDialog.value = false
    }
    var dialogStateSlot: Any? = i0.f_2.j(composer, false, -944124970)
    if (dialogStateSlot == empty) {
        dialogStateSlot = s0.d_2.z(DialogHidden)
        composer.a0(dialogStateSlot)
    }
    val businessSelectionDialogUiState = dialogStateSlot as y0_2<Any?>
    var showFilterDialogSlot: Any? = i0.f_2.j(composer, false, -944122390)
    if (showFilterDialogSlot == empty) {
        showFilterDialogSlot = s0.d_2.z(false)
        composer.a0(showFilterDialogSlot)
    }
    val showFilterDialog = showFilterDialogSlot as y0_2<Any?>
    var showDeleteCardDialogSlot: Any? = i0.f_2.j(composer, false, -944120662)
    if (showDeleteCardDialogSlot == empty) {
        showDeleteCardDialogSlot = s0.d_2.z(false)
        composer.a0(showDeleteCardDialogSlot)
    }
    val showDeleteCardDialog = showDeleteCardDialogSlot as y0_2<Any?>
    composer.p(false)
    // LoadEffect and MainEventsEffect are both keyed on Unit. MainEventsEffect receives every
    // holder created above plus uiState.
    j0_2.e(Unit, LoadEffect(viewModel, null), composer)
    j0_2.e(
        Unit,
        MainEventsEffect(
            viewModel, screenRoute, flingViewHeader, hostState, showFlingCardDialog, showFilterDialog,
            showDeleteCardDialog, uiState, businessSelectionDialogUiState, null
        ),
        composer
    )
    // statePrompt gets a new s0.d_2.z wrapping the current DialogState on each pass, not the
    // businessSelectionDialogUiState holder itself.
    RoutePrompts.statePrompt(s0.d_2.z(businessSelectionDialogUiState.value as DialogState), composer, 0)
    val columnModifier = androidx.compose.foundation.a_2.b(defaultModifier, y_2.h, w0_2.a)
        .p(androidx.compose.foundation.layout.c_2.c)
    val columnPolicy = b0.v_2.a(b0.j.c, e1.b_2.l, composer, 6)
    val keyHash = composer.P
    val locals = composer.m()
    val materialized = e1.a_2.d(columnModifier, composer)
    val factory = c2.j.b
    composer.U()
    if (composer.O) {
        composer.l(factory)
    } else {
        composer.d0()
    }
    s0.d_2.H(columnPolicy, c2.j.e, composer)
    s0.d_2.H(locals, c2.j.d, composer)
    val setKeyHash = c2.j.f
    if (composer.O || composer.G() != keyHash) {
        j1_2.v(keyHash, composer, keyHash, setKeyHash)
    }
    s0.d_2.H(materialized, c2.j.c, composer)
    dl.i_2.c(0.0f, false, composer, 0, 3)
    composer.p(true)
    composer.Q(-944052606)
    // The loading indicator is added after the column and before the th.a_2.h call, and only while
    // isLoading is true.
    if ((uiState.value as MainUiState).isLoading) {
        LoadingIndicator(0, composer)
    }
    composer.p(false)
    // The title comes from the screenTitle resource. NavigationIcon, MainSnackbarHost and
    // MainContent are wrapped with a1.w_2.b. MainContent receives showFilterDialog and
    // showDeleteCardDialog.
    th.a_2.h(
        null, q0_2.W(StringItems.screenTitle.value as n0_2, composer), false, false, null,
        a1.w_2.b(274998573, NavigationIcon(navController, 1), composer), null, null, 0, null,
        a1.w_2.b(-339858945, MainSnackbarHost(hostState, 0), composer),
        a1.w_2.b(
            2141315648,
            MainContent(defaultModifier, viewModel, uiState, showFilterDialog, showDeleteCardDialog),
            composer
        ),
        composer, 196608, 54, 989
    )
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ -> MainScreen(defaultModifier, navController, viewModel, restartComposer, changed or 1) }
    }
}

@Suppress("UNCHECKED_CAST")
fun DetailsContent(
    state: MainUiState,
    viewModel: MainViewModel,
    showDialog: Boolean,
    onDialogDismiss: () -> Unit,
    enabled: Boolean,
    composer: s0.o_2,
    changed: Int
) {
    composer.S(2063914541)
    // The five parameters take 3-bit fields in order: state at 0xe, viewModel at 0x70, showDialog
    // at 0x380, onDialogDismiss at 0x1c00 and enabled at 0xe000. A field the caller left at zero
    // becomes its changed value (4, 32, 256, 2048, 16384) or its unchanged value (2, 16, 128,
    // 1024, 8192).
    var dirty = if ((changed and 0xe) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.g(showDialog)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.h(onDialogDismiss)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    // 9362 is 2 + 16 + 128 + 1024 + 8192, so the body is skipped only when all five fields hold
    // their unchanged value. Bit 0 must also be clear, since 0xb6db includes it.
    if ((dirty and 0xb6db) == 9362 && composer.x()) {
        composer.K()
    } else {
        composer.Q(951855292)
        // selectedOption and optionDialogVisible are passed together into SelectionCallback and
        // SelectionDialogContent. The second dialog below appears only while selectedOption is
        // non-null.
        var selectedOptionSlot: Any? = composer.G()
        val empty = s0.l.a
        if (selectedOptionSlot == empty) {
            selectedOptionSlot = s0.d_2.z(null)
            composer.a0(selectedOptionSlot)
        }
        val selectedOption = selectedOptionSlot as y0_2<Any?>
        var optionDialogVisibleSlot: Any? = i0.f_2.j(composer, false, 951857619)
        if (optionDialogVisibleSlot == empty) {
            optionDialogVisibleSlot = s0.d_2.z(false)
            composer.a0(optionDialogVisibleSlot)
        }
        val optionDialogVisible = optionDialogVisibleSlot as y0_2<Any?>
        composer.p(false)
        val modifier = e1.l.a
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val arrangement = b0.j.e
        val verticalAlignment = e1.b_2.k
        val rowPolicy = b0.z0_2.a(arrangement, verticalAlignment, composer, 54)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = e1.a_2.d(rowModifier, composer)
        val factory = c2.j.b
        composer.U()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = c2.j.e
        s0.d_2.H(rowPolicy, setMeasurePolicy, composer)
        val setLocals = c2.j.d
        s0.d_2.H(locals, setLocals, composer)
        val setKeyHash = c2.j.f
        if (composer.O || composer.G() != keyHash) {
            j1_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = c2.j.c
        s0.d_2.H(materialized, setModifier, composer)
        val title = state.title
        val titleSize = k1.c_2.A(30)
        val white = y_2.d
        val bold = q2.w_2.c
        // The title uses size 30 from k1.c_2.A, colour y_2.d and weight q2.w_2.c.
        f5_2.b(
            title, modifier, white, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 200112, 0, 131024
        )
        val shape = e0.f_2.a
        val none = 0f
        val contentPadding = t0_2(none, none, none, none)
        val closeModifier = androidx.compose.foundation.layout.c_2.g(modifier, 40f)
        l0.a
        val closeColors = l0.a(y_2.h, 0L, composer, 6, 14)
        // The close button gets ViewModelAction(viewModel, 0), a 40f size through c_2.g, zero
        // content padding and the closeButtonContent slot.
        a.a_2.b(
            ViewModelAction(viewModel, 0), closeModifier, false, null, null, shape, null, closeColors, contentPadding,
            MainScreenSlots.closeButtonContent, composer, 905994288, 76
        )
        composer.p(true)
        val subtitle = q0_2.W(StringItems.subtitle.value as n0_2, composer)
        val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val spacing = 16f
        val largeSpacing = 20f
        val subtitleModifier = androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, spacing, 0.0f, largeSpacing, 5)
        val bodySize = k1.c_2.A(15)
        val medium = q2.w_2.b
        val secondaryColor = AppColors.subtitle
        f5_2.b(
            subtitle, subtitleModifier, secondaryColor, bodySize, null, medium, null, 0L, null, w2.i_2(3), 0L, 0,
            false, 0, 0, null, null, composer, 199728, 0, 130512
        )
        // The confirm button gets ViewModelAction(viewModel, 1), full width, a height of 50f
        // through c_2.d and e0.f_2.a(30) as its shape.
        a.a_2.b(
            ViewModelAction(viewModel, 1),
            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 50f),
            false, null, null, e0.f_2.a(30), null, l0.c(white, composer, 6), null,
            MainScreenSlots.confirmButtonContent, composer, 805306416, 348
        )
        val infoAction = ViewModelAction(viewModel, 2)
        // InfoText receives ViewModelAction(viewModel, 2), so its inline icon reports a third
        // action index.
        InfoText(state.description, infoAction, composer, 0)
        // The second row reuses factory and the setter values taken from the first row. Only its
        // modifier, policy, keyHash and locals are new.
        val highlightRowModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7
        )
        val highlightRowPolicy = b0.z0_2.a(arrangement, verticalAlignment, composer, 54)
        val highlightKeyHash = composer.P
        val highlightLocals = composer.m()
        val highlightMaterialized = e1.a_2.d(highlightRowModifier, composer)
        composer.U()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        s0.d_2.H(highlightRowPolicy, setMeasurePolicy, composer)
        s0.d_2.H(highlightLocals, setLocals, composer)
        if (composer.O || composer.G() != highlightKeyHash) {
            j1_2.v(highlightKeyHash, composer, highlightKeyHash, setKeyHash)
        }
        s0.d_2.H(highlightMaterialized, setModifier, composer)
        val highlightSize = k1.c_2.A(15)
        val gradientStart = w0_2.e(4289436671L)
        val gradientEnd = w0_2.e(4285942271L)
        // th.e_2.E combines modifier with an l1.l0.f brush built from the two colours, in list
        // order. The text that follows passes 0L as its own colour.
        val highlightModifier = th.e_2.E(
            modifier,
            l1.l0.f(listOf(y_2(gradientStart), y_2(gradientEnd)), 0.0f, 0.0f, 14)
        )
        f5_2.b(
            state.highlight, highlightModifier, 0L, highlightSize, null, medium, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 199680, 0, 131028
        )
        q0_2.i(
            fk.p_2.a(t1_2.f1(), composer, 0), null,
            androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.b_2.i(modifier, 4f, 0.0f, 2), spacing
            ),
            null, null, 0.0f, null, composer, 440, 120
        )
        composer.p(true)
        f5_2.b(
            q0_2.W(StringItems.sectionTitle.value as n0_2, composer),
            androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, spacing, 0.0f, largeSpacing, 5
            ),
            white, k1.c_2.A(24), null, bold, null, 0L, null, w2.i_2(5), 0L, 0, false, 0, 0, null, null,
            composer, 200064, 0, 130512
        )
        val selectionCallback = SelectionCallback(viewModel, selectedOption, optionDialogVisible)
        // d0_2.a receives state.options and state.selection. The callback holds the two local
        // holders, so a choice can set selectedOption and optionDialogVisible.
        d0_2.a(null, state.options, state.selection, selectionCallback, composer, 512)
        f5_2.b(
            q0_2.W(StringItems.footerNote.value as n0_2, composer),
            androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.c(b0.c_2.e(modifier), 1.0f), 0.0f, largeSpacing, 0.0f, 0.0f, 13
            ),
            secondaryColor, k1.c_2.A(15), null, medium, null, 0L, null, w2.i_2(3), 0L, 0, false, 0, 0, null, null,
            composer, 199680, 0, 130512
        )
        val selected = selectedOption.value as OptionItem?
        composer.Q(952018008)
        if (selected != null) {
            val optionDialogShown = optionDialogVisible.value as Boolean
            composer.Q(1814151917)
            var hideOptionDialogSlot: Any? = composer.G()
            if (hideOptionDialogSlot == empty) {
                // StateCallback(5, optionDialogVisible) is built only when the slot is still the
                // sentinel. Later passes keep the same instance.
                hideOptionDialogSlot = StateCallback(5, optionDialogVisible)
                composer.a0(hideOptionDialogSlot)
            }
            val hideOptionDialog = hideOptionDialogSlot as () -> Unit
            composer.p(false)
            a.b_2.a(
                null, optionDialogShown, false, hideOptionDialog,
                a1.w_2.b(
                    1977472956,
                    SelectionDialogContent(state, selected, enabled, optionDialogVisible, viewModel, 0),
                    composer
                ),
                composer, 28032
            )
        }
        composer.p(false)
        composer.Q(952041837)
        // The onDialogDismiss field equals 2048 only when composer.h reported a new lambda. Then
        // CallbackAction is rebuilt. Otherwise the cached one is kept unless the slot is still
        // empty.
        val dismissChanged = (dirty and 0x1c00) == 2048
        var dismissSlot: Any? = composer.G()
        if (dismissChanged || dismissSlot == empty) {
            dismissSlot = CallbackAction(1, onDialogDismiss)
            composer.a0(dismissSlot)
        }
        val onDismiss = dismissSlot as () -> Unit
        composer.p(false)
        // Shifting dirty right by 3 moves the showDialog field (0x380) into 0x70, the position of
        // the second argument of a.b_2.a. For example, 256 becomes 32.
        a.b_2.a(
            null, showDialog, false, onDismiss,
            a1.w_2.b(1649152818, DialogBody(5, state, onDialogDismiss), composer),
            composer, ((dirty shr 3) and 0x70) or 0x6180
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            DetailsContent(state, viewModel, showDialog, onDialogDismiss, enabled, restartComposer, changed or 1)
        }
    }
}

fun InfoText(text: String, onClick: ViewModelAction, composer: s0.o_2, changed: Int) {
    composer.S(-1961897205)
    val dirty = if ((changed and 0xe) == 0) (if (composer.f(text)) 4 else 2) or changed else changed
    if (((if ((changed and 0x70) == 0) dirty or (if (composer.h(onClick)) 32 else 16) else dirty) and 0x5b) == 18 && composer.x()) {
        composer.K()
    } else {
        // The annotated string is text, a space, and then "i" wrapped between builder.f and
        // builder.d under the Compose inline-content tag with id "icon". The map below keys the
        // 20-by-20 InfoIcon by the same "icon" string, so the two must match.
        val builder = l2.c_2()
        builder.b(text)
        builder.b(" ")
        builder.f("androidx.compose.foundation.text.inlineContent", "icon")
        builder.b("i")
        builder.d()
        val annotatedText = builder.h()
        val textModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.c_2.c(e1.l.a, 1.0f), 0.0f, 20f, 0.0f, 16f, 5
        )
        val textSize = k1.c_2.A(15)
        val medium = q2.w_2.b
        val color = AppColors.subtitle
        val inlineContent = mapOf(
            "icon" to v0_2(
                l2.v_2(k1.c_2.A(20), k1.c_2.A(20)),
                a1.w_2.b(-1322036173, InfoIcon(onClick, 0), composer)
            )
        )
        f5_2.c(
            annotatedText, textModifier, color, textSize, null, medium, null, 0L, null, w2.i_2(3), 0L, 0, false, 0, 0,
            inlineContent, null, null, composer, 199728, 0, 228816
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer, _ -> InfoText(text, onClick, restartComposer, changed or 1) }
    }
}

fun getViewFromNode(node: c2.m): View {
    // A node whose a_4.m_2 flag is false fails here. th.e_2.G receives the message, and a
    // NullPointerException is thrown if that call returns.
    if (!(node as e1.n_2).a_4.m_2) {
        th.e_2.G("Cannot get View because the Modifier node is not currently attached.")
        throw NullPointerException()
    }
    // The owner found for the node is cast to View. A non-View owner throws ClassCastException.
    val owner = m0.a(c2.n_2.f(node))
    return owner as View
}

fun toRgbaString(color: Int): String {
    // Alpha is divided by 255.0 so that it prints as a fraction. Locale.US keeps the decimal point
    // a dot. For example, colour 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128, which
    // becomes "rgba(255,0,0,0.502)".
    val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
    w_2.a
    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
}

fun isWavFile(input: m6.l): Boolean {
    val scratch = o_2(8)
    // Only the id of the first chunk header is used. Any id other than the two accepted values
    // returns false without logging.
    val chunkId = i6.j.a(input, scratch).a
    // "RIFF" or "RF64"
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    input.j(scratch.a, 0, 4, false)
    scratch.G(0)
    val formType = scratch.h()
    // "WAVE"
    if (formType != 1463899717) {
        // An unsupported form type is logged under the WavHeaderReader tag with its int value, and
        // the input is rejected.
        s5.k_2.n("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }
    return true
}

/**
 * A null argument is ignored, and an IOException from close is swallowed. Any other exception from
 * close still propagates.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (_: IOException) {
        }
    }
}

fun copyResourceToFile(file: File, resources: Resources, resId: Int): Boolean {
    var stream: InputStream? = null
    try {
        // If openRawResource throws, stream stays null and closeQuietly(null) does nothing. The
        // stream is closed here and not by copyStreamToFile.
        stream = resources.openRawResource(resId)
        return copyStreamToFile(file, stream)
    } finally {
        closeQuietly(stream)
    }
}

fun copyStreamToFile(file: File, stream: InputStream): Boolean {
    // allowThreadDiskWrites returns the previous thread policy. The finally block restores it
    // whether the copy succeeds, fails or throws.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        // The false argument truncates an existing file rather than appending to it.
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            // Reads up to 1024 bytes at a time and writes exactly the count returned. A read of -1
            // ends the loop.
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        closeQuietly(output)
        StrictMode.setThreadPolicy(policy)
    }
}

fun newApiException(status: h4.a_2?, message: String?, previous: g4.d_2?): Exception {
    // Builds a g4.d_2 from status and message only.
    return g4.d_2(status, message)
}

fun getAppVersion(packageName: String): String? {
    // Without a context in d0_2.a_4, the result is "" rather than null.
    val context = d0_2.a_4 ?: return ""
    try {
        // versionName comes straight from PackageInfo and can itself be null.
        return context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        // Each catch logs under the tag "h" with its own text. All three paths fall through to
        // return "".
        k1.c_2.i("h", "getVersion NameNotFoundException : " + e.message)
    } catch (e2: Exception) {
        k1.c_2.i("h", "getVersion: " + e2.message)
    } catch (throwable: Throwable) {
        k1.c_2.i("h", "throwable")
    }
    return ""
}

fun packFloatPair(v1: Float, v2: Float): Long {
    val i1 = java.lang.Float.floatToRawIntBits(v1).toLong()
    // Same layout as packOffset: v1 goes in the high 32 bits and v2 in the low 32 bits.
    return (java.lang.Float.floatToRawIntBits(v2).toLong() and 0xffffffffL) or (i1 shl 32)
}

fun indexToOrientation(index: Int): Int {
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        // Maps index 0-5 to index + 1, so 3 gives 4. Any other index, such as -1 or 6, falls
        // through to 1.
        if (value - 1 == index) {
            return value
        }
    }
    return 1
}

@Throws(z_2::class)
fun findWavChunk(chunkId: Int, input: m6.l, scratch: o_2): i6.j {
    // Headers are read one after another until one has the wanted id. Each skipped id is logged
    // through j1_2.t.
    var chunkHeader = i6.j.a(input, scratch)
    var id: Int
    while (true) {
        id = chunkHeader.a
        if (id == chunkId) {
            return chunkHeader
        }
        j1_2.t(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        val size = chunkHeader.b
        // Chunks are word aligned, so an odd size is followed by one padding byte.
        var bytesToSkip = 8L + size
        if (size % 2L != 0L) {
            bytesToSkip = 9L + size
        }
        // The length must fit in an Int for input.g, so a larger skip leaves the loop and throws
        // z_2 with the last id.
        if (bytesToSkip > 2147483647L) {
            break
        }
        input.g(bytesToSkip.toInt())
        chunkHeader = i6.j.a(input, scratch)
    }
    throw z_2.b("Chunk is too large (~2GB+) to skip; id: $id")
}

fun createListenerHolder(
	looper: Looper,
	listener: Any,
	listenerKey: String
): com.google.android.gms.common.api.internal.o_2<*> {
	// The arguments are checked in the order listener, looper, listenerKey. Each is passed to
	// a0_2.j with a message that names it.
	com.google.android.gms.common.internal.a0_2.j(listener, "Listener must not be null")
	com.google.android.gms.common.internal.a0_2.j(looper, "Looper must not be null")
	com.google.android.gms.common.internal.a0_2.j(listenerKey, "Listener type must not be null")
	return com.google.android.gms.common.api.internal.o_2(looper, listener, listenerKey)
}

@Suppress("UNCHECKED_CAST")
fun toQueryParameters(parameters: dj.b0_2): dj.a0_2 {
	val queryParameters = dl.i_2.d()

	for (parameter in parameters.names()) {
		// A name for which parameters.f returns null still appears in the result, with an empty
		// value list.
		val values = parameters.f(parameter) ?: emptyList()
		// Names and values both go through dj.e_2.d but with different arguments: 15 and false for
		// names, 11 and true for values.
		val encodedName = dj.e_2.d(0, 0, 15, parameter, false)
		val encodedValues = values.map { dj.e_2.d(0, 0, 11, it, true) }
		queryParameters.o(encodedName, encodedValues)
	}

	// Whatever queryParameters.a holds after the loop is cast to a map of string lists and wrapped
	// in dj.d0_2.
	val encoded = queryParameters.a as Map<String, List<String>>
	return dj.d0_2(encoded)
}

fun requireBundleKey(bundle: Bundle, key: String) {
    if (!bundle.containsKey(key)) {
        // The message is "Bundle must contain " followed by the missing key.
        throw IllegalArgumentException("Bundle must contain ".plus(key))
    }
}

fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The prefix holds the process id and thread id, so concurrent callers try different names,
    // for example ".font1234-5678-0".
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    // Tries suffixes 0 to 99. createNewFile returns false when the file exists, and an IOException
    // also moves on to the next suffix.
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (_: IOException) {
        }
    }
    // Reached after 100 failed attempts. A missing cacheDir returns null earlier.
    return null
}

fun dj.v_2.setParameter(key: String, value: Any?) {
    // A null value adds nothing. Otherwise value.toString() is set under key.
    if (value != null) {
        this.a().t(key, value.toString())
    }
}

fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    try {
        // A null descriptor returns null before any stream is opened.
        val descriptor = resolver.openFileDescriptor(uri, "r", null) ?: return null
        descriptor.use {
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                // Both use blocks close the stream and the descriptor on return. Under the
                // java.nio rules, a mapping stays valid after its channel is closed, so the
                // returned buffer can still be read.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (_: IOException) {
        return null
    }
}

@Suppress("UNCHECKED_CAST")
fun createNavArgument(name: String, builder: (w7.h_2) -> Unit): w7.f_2 {
    val argumentBuilder = w7.h_2()
    // The caller's lambda fills argumentBuilder. Its state then supplies the explicit type in c,
    // nullability in a, default-present in b and the default in d.
    builder.invoke(argumentBuilder)
    val argumentState = argumentBuilder.a
    var type = argumentState.c as w7.r0_2<Any?>?
    if (type == null) {
        val defaultValue = argumentState.d
        // Infers the type from the default value.
        type = (if (defaultValue is Int) {
            w7.r0_2.b
        } else if (defaultValue is IntArray) {
            w7.r0_2.c
        } else if (defaultValue is Long) {
            w7.r0_2.d
        } else if (defaultValue is LongArray) {
            w7.r0_2.e
        } else if (defaultValue is Float) {
            w7.r0_2.f
        } else if (defaultValue is FloatArray) {
            w7.r0_2.g
        } else if (defaultValue is Boolean) {
            w7.r0_2.h
        } else if (defaultValue is BooleanArray) {
            w7.r0_2.i
        } else if (defaultValue is String || defaultValue == null) {
            w7.r0_2.j
        } else if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
            w7.r0_2.k
        } else if (defaultValue.javaClass.isArray &&
            Parcelable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
        ) {
            w7.n0_2(defaultValue.javaClass.componentType as Class<Parcelable>)
        } else if (defaultValue.javaClass.isArray &&
            Serializable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
        ) {
            w7.p0_2(defaultValue.javaClass.componentType as Class<Serializable>)
        } else if (defaultValue is Parcelable) {
            o0_2(defaultValue.javaClass)
        } else {
            w7.q0_2(defaultValue.javaClass)
        }) as w7.r0_2<Any?>
    }
    val nullable = argumentState.a
    val defaultValue = argumentState.d
    val defaultValuePresent = argumentState.b
    // The type may be explicit or inferred, but nullable, default and default-present always come
    // unchanged from the builder.
    val navArgument = w7.g_2(type, nullable, defaultValue, defaultValuePresent)
    return w7.f_2(name, navArgument)
}

fun zi.c_2.addParameter(key: String, value: Serializable?) {
    // A null value adds nothing. Otherwise the key is encoded with flag false and the value with
    // flag true before both are added.
    if (value != null) {
        val parameters = this.a.j
        val text = value.toString()
        val encodedKey = dj.e_2.e(key, false)
        val encodedValue = dj.e_2.e(text, true)
        (parameters.b as dj.c0_2).t(encodedKey, encodedValue)
    }
}

fun readChunks(input: o_2): ArrayList<l6.e_2>? {
	var data = input
	// A non-zero result from input.u() rejects the input before anything else is read.
	if (input.u() != 0) {
		return null
	}
	input.H(7)

	val encoding = input.h()

	// "dfl8": deflate-compressed payload, "raw ": uncompressed payload
	if (encoding == 1684433976) {
		data = o_2()
		val inflater = Inflater(true)
		val inflated = try {
			w_2.z(input, data, inflater)
		} finally {
			inflater.end()
		}
		// A failed inflate, or any encoding other than the two accepted values, returns null for
		// the whole input.
		if (!inflated) {
			return null
		}
	} else if (encoding != 1918990112) {
		return null
	}

	val results = ArrayList<l6.e_2>()
	var position = data.b
	val limit = data.c

	while (position < limit) {
		// Each box starts with its length counted from position. A length of zero or less, an end
		// past limit, or an int overflow that wraps the sum below position all reject the whole
		// input.
		val subBoxEnd = data.h() + position

		if (subBoxEnd <= position || subBoxEnd > limit) {
			return null
		}

		// "mesh"
		if (data.h() != 1835365224) {
			// Boxes of any other type are skipped whole by moving data to subBoxEnd.
			data.G(subBoxEnd)
			position = subBoxEnd
			continue
		}

		val mesh: l6.e_2? = run parse@{
			val vertexCount = data.h()
			// The vertex, coordinate and value counts are capped at 10000, 32000 and 128000. A
			// larger count makes this mesh null, which makes the whole result null.
			if (vertexCount > 10000) {
				return@parse null
			}
			val vertices = FloatArray(vertexCount)
			for (i in 0 until vertexCount) {
				vertices[i] = java.lang.Float.intBitsToFloat(data.h())
			}

			val coordinateCount = data.h()
			if (coordinateCount > 32000) {
				return@parse null
			}

			val log2 = Math.log(2.0)
			// The field width is ceil(log2(2 * vertexCount)). For example, 100 vertices give
			// log2(200) ≈ 7.64, so each index uses 8 bits.
			val vertexIndexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
			val bytes = data.a
			val bits = k7.f_2(bytes, bytes.size)
			// The bit reader works over all of data.a and starts at the current byte position of
			// data, which is just after coordinateCount.
			bits.r(data.b * 8)

			val coordinates = FloatArray(coordinateCount * 5)
			val previousIndices = IntArray(5)
			var coordinateOffset = 0

			// Indices are stored as zigzag-encoded deltas to the previous index.
			for (i in 0 until coordinateCount) {
				for (j in 0 until 5) {
					val previous = previousIndices[j]
					val encoded = bits.i(vertexIndexBits)
					// Zigzag decoding maps even codes to non-negative deltas and odd codes to
					// negative ones. Code 4 gives 2, and code 5 gives 2 xor -1 = -3. The delta is
					// added to the last index of the same component j.
					val index = ((encoded shr 1) xor -(encoded and 1)) + previous

					if (index >= vertexCount || index < 0) {
						return@parse null
					}

					// Each coordinate takes 5 floats, one looked-up vertex value per component.
					// This matches the coordinateCount * 5 size.
					coordinates[coordinateOffset] = vertices[index]
					previousIndices[j] = index
					coordinateOffset++
				}
			}

			// Rounds the value from bits.g() up to a multiple of 8, so sub-mesh headers start on a
			// byte boundary. For example, 13 becomes 16 and 16 stays 16.
			bits.r((bits.g() + 7) and 7.inv())
			val subMeshCount = bits.i(32)
			val subMeshes = arrayOfNulls<com.google.android.material.textfield.n_2>(subMeshCount)

			for (k in 0 until subMeshCount) {
				val kind = bits.i(8)
				val mode = bits.i(8)
				val valueCount = bits.i(32)

				if (valueCount > 128000) {
					return@parse null
				}

				// Uses the same width formula as above but over coordinateCount. The running index
				// restarts at 0 for each sub-mesh.
				val coordinateIndexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
				val positions = FloatArray(valueCount * 3)
				val textureCoordinates = FloatArray(valueCount * 2)

				var index = 0
				for (m in 0 until valueCount) {
					val encoded = bits.i(coordinateIndexBits)
					index = ((encoded shr 1) xor -(encoded and 1)) + index

					if (index < 0 || index >= coordinateCount) {
						return@parse null
					}

					val positionOffset = m * 3
					// Coordinate index 2 starts at float 10. Floats 10-12 go to positions and
					// floats 13-14 go to textureCoordinates.
					val coordinateBase = index * 5
					positions[positionOffset] = coordinates[coordinateBase]
					positions[positionOffset + 1] = coordinates[coordinateBase + 1]
					positions[positionOffset + 2] = coordinates[coordinateBase + 2]
					val textureOffset = m * 2
					textureCoordinates[textureOffset] = coordinates[coordinateBase + 3]
					textureCoordinates[textureOffset + 1] = coordinates[coordinateBase + 4]
				}

				// Each sub-mesh stores the kind and mode read from 8 bits each, together with its
				// expanded position and texture arrays.
				subMeshes[k] = com.google.android.material.textfield.n_2(kind, mode, positions, textureCoordinates)
			}

			l6.e_2(subMeshes)
		}

		if (mesh == null) {
			return null
		}
		results.add(mesh)
		// data jumps to the box end after a mesh, however many bits the reader used, so the next
		// box starts at its stated offset.
		data.G(subBoxEnd)
		position = subBoxEnd
	}
	return results
}
