/*
 * Implements a two-argument function that emits one of two Compose layouts through the composer
 * passed as its first argument, with `mode`, fixed by the constructor used, choosing which one.
 * Mode 0 builds a modifier that carries a cached focus callback and a cached scroll callback, then
 * hands it to ScreenBar with a title and two content lambdas. Any other mode renders a sign-in
 * form from the AuthState held in `state`: email and password fields, a row, a button, an optional
 * divider and social section, and a bordered error box when AuthState.error differs from ne.d_2.a.
 * Both modes reuse the same seven fields with different types, so each branch casts the fields to
 * what its own constructor stored.
 */
package app.ui

import androidx.compose.foundation.BorderModifierNodeElement
import app.login.AuthState
import app.login.LoginViewModel

class MainScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Set to 1 by the first constructor and to 0 by the second; invoke runs the ScreenBar branch
     * only for 0, and every other value reaches the form branch.
     */
    val mode: Int
    /**
     * Typed Any? because its type depends on mode: e1.o_2 in mode 1 and j1.p_2 in mode 0. Like the
     * fields below, invoke casts it without checking how it was stored, so a mismatch throws
     * ClassCastException.
     */
    val contentModifier: Any?
    val state: Any?
    val hazeState: Any?
    val scrollState: Any?
    val title: Any?
    val topBarContent: Any?
    val bottomBarContent: Any?

    constructor(
        contentModifier: e1.o_2,
        state: s0.y0_2,
        hazeState: LoginViewModel,
        scrollState: a0.k_2,
        title: w7.f0_2,
        topBarContent: s0.y0_2,
        bottomBarContent: j1.g_2
    ) {
        mode = 1
        this.contentModifier = contentModifier
        this.state = state
        this.hazeState = hazeState
        this.scrollState = scrollState
        this.title = title
        this.topBarContent = topBarContent
        this.bottomBarContent = bottomBarContent
    }

    /**
     * Parameter order differs from the first constructor: state comes last here. In this mode
     * hazeState, scrollState and title hold an ah.q_2, an x.i2_2 and a String.
     */
    constructor(
        contentModifier: j1.p_2,
        hazeState: ah.q_2,
        scrollState: x.i2_2,
        title: String,
        topBarContent: Function2<*, *, *>,
        bottomBarContent: Function2<*, *, *>,
        state: j1.p_2
    ) {
        mode = 0
        this.contentModifier = contentModifier
        this.hazeState = hazeState
        this.scrollState = scrollState
        this.title = title
        this.topBarContent = topBarContent
        this.bottomBarContent = bottomBarContent
        this.state = state
    }

    /**
     * p1 must be the composer and p2 a Number; both branches end by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as s0.o_2
                // Example: p2 = 2 gives 2 and 0xb = 2, so when composer.x() is true only
                // composer.K() runs; p2 = 3 gives 3, so the layout is built and x() is not
                // consulted.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val focusModifier = androidx.compose.ui.focus.a_2.b(e1.l.a, contentModifier as j1.p_2)
                    // Q(-1061501267) and the p(false) after the cache check bracket this block;
                    // keep them paired when editing.
                    composer.Q(-1061501267)
                    var focusCallback = composer.G()
                    val empty = s0.l.a
                    // The focus callback is built from state only when G() returns s0.l.a. The
                    // result is handed to a0, and later calls use whatever G() returns, so a
                    // different state object does not rebuild it.
                    if (focusCallback == empty) {
                        focusCallback = ah.o_2(state as j1.p_2, 22)
                        composer.a0(focusCallback)
                    }
                    val onFocusChanged = focusCallback as Function1<*, *>
                    composer.p(false)
                    val withFocus = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChanged)
                    val composedModifier = e1.a_2.b(withFocus, d2.b2_2.a, r_2.c)
                    composer.Q(-1061495486)
                    val scroll = scrollState as x.i2_2
                    val changed = composer.f(scroll)
                    var scrollCallback = composer.G()
                    // Unlike the focus callback, this one is also rebuilt when composer.f(scroll)
                    // is true, so passing a different scrollState replaces it.
                    if (changed || scrollCallback == empty) {
                        scrollCallback = ah.o_2(scroll, 23)
                        composer.a0(scrollCallback)
                    }
                    val onScroll = scrollCallback as Function1<*, *>
                    composer.p(false)
                    // The modifier chains the focus modifier, the e1.a_2.b step and
                    // dev.chrisbanes.haze.a_2.a with hazeState and onScroll, in that order.
                    ScreenBar(
                        dev.chrisbanes.haze.a_2.a(composedModifier, hazeState as ah.q_2, onScroll),
                        title as String,
                        topBarContent as Function2<*, *, *>,
                        bottomBarContent as Function2<*, *, *>,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as s0.o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    th.e_2.h(th.q0_2.W(l8.u_2.p.value, composer), null, null, 0, k1.c_2.A(36), null, composer,
                        24576, 46)
                    val message = th.q0_2.W(l8.u_2.k.value, composer)
                    val textColor = l1.y_2.d
                    val fontSize18 = k1.c_2.A(18)
                    val modifier = contentModifier as e1.o_2
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // spacing is the same 20f. It also sets the error box shape, the error
                    // column's padding and the icon's end padding, so changing topPadding moves
                    // all of them.
                    val topPadding = 20f
                    val spacing = topPadding
                    k0.f5_2.b(message, androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, topPadding, 0.0f, 10f, 5),
                        textColor, fontSize18, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131056)
                    // Each field read below goes through authState.value again and casts it to
                    // AuthState; a value of another type throws here.
                    val authState = state as s0.y0_2
                    val email = (authState.value as AuthState).email
                    val emailLabel = c0_2.d
                    val emailError = (authState.value as AuthState).emailError
                    val emailHasError = (authState.value as AuthState).emailHasError
                    val companionModifier = e1.l.a
                    val viewModel = hazeState as LoginViewModel
                    // The email and password fields are built from the same rf.t0_2 and rf.q0_2
                    // helpers and are told apart by the last argument: 0 here, 1 for password.
                    val emailFocus = rf.t0_2(viewModel, 0)
                    val noInspector = d2.b2_2.a
                    th.o0_2.i(e1.a_2.b(companionModifier, noInspector, emailFocus), email, emailLabel,
                        rf.q0_2(viewModel, 0), emailError, emailHasError, composer, 384, 0)
                    val fullWidthRow = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowTopPadding = 25f
                    val rowModifier = androidx.compose.foundation.layout.b_2.k(fullWidthRow, 0.0f, rowTopPadding,
                        0.0f, 0.0f, 13)
                    val centerVertically = e1.b_2.k
                    val center = b0.j.g
                    val rowMeasure = b0.z0_2.a(center, centerVertically, composer, 54)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = e1.a_2.d(rowModifier, composer)
                    val nodeConstructor = c2.j.b
                    // This node pattern repeats four times. It calls U(), then l(nodeConstructor)
                    // when composer.O is true or d0() otherwise. It then sets the measure policy,
                    // the locals, the composite key and the modifier through s0.d_2.H; the key is
                    // written only when O is true or G() differs from it. Each node is closed by
                    // composer.p(true) after its children: this row after the a.a_2.e call, the
                    // divider row before the social section, and the error column and error row at
                    // the end of the error block.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = c2.j.e
                    s0.d_2.H(rowMeasure, setMeasurePolicy, composer)
                    val setLocals = c2.j.d
                    s0.d_2.H(rowLocals, setLocals, composer)
                    val setCompositeKey = c2.j.f
                    if (composer.O || composer.G() != rowKey) {
                        oa.j1_2.v(rowKey, composer, rowKey, setCompositeKey)
                    }
                    val setModifier = c2.j.c
                    s0.d_2.H(rowMaterialized, setModifier, composer)
                    k0.f5_2.b(th.q0_2.W(l8.u_2.B0.value, composer), null, textColor, k1.c_2.A(18), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    // In this mode title holds a w7.f0_2 and topBarContent an s0.y0_2. Both are
                    // passed on together with viewModel and authState rather than shown as text.
                    a.a_2.e(rf.r0_2(viewModel, title as w7.f0_2, authState, 0),
                        androidx.compose.foundation.d_2.b(scrollState as a0.k_2), null, null,
                        a1.w_2.b(1801220872, rf.u0_2(0, topBarContent as s0.y0_2), composer), composer,
                        805306416, 508)
                    composer.p(true)
                    val password = (authState.value as AuthState).password
                    val passwordLabel = d0_2.d
                    val passwordError = (authState.value as AuthState).passwordError
                    val passwordHasError = (authState.value as AuthState).passwordHasError
                    th.o0_2.i(e1.a_2.b(companionModifier, noInspector, rf.t0_2(viewModel, 1)), password,
                        passwordLabel, rf.q0_2(viewModel, 1), passwordError, passwordHasError, composer, 384, 0)
                    val buttonTopPadding = 30f
                    // The third argument is isLoading. The fourth is true only when neither
                    // isLoading nor isSocialLoading is set; for example, isLoading false with
                    // isSocialLoading true gives false. The click lambda receives bottomBarContent
                    // (a j1.g_2) and viewModel.
                    android.support.v4.media.session.h_2.b(
                        androidx.compose.foundation.layout.b_2.k(companionModifier, 0.0f, buttonTopPadding, 0.0f,
                            0.0f, 13),
                        th.q0_2.W(th.a_2.A(), composer),
                        (authState.value as AuthState).isLoading,
                        !(authState.value as AuthState).isLoading && !(authState.value as AuthState).isSocialLoading,
                        0L, 0L, ah.n_2(21, bottomBarContent as j1.g_2, viewModel), composer, 6, 48)
                    // The p(false) that closes this Q(...) and the one for the error block sit
                    // outside their if bodies, so they run on both paths.
                    composer.Q(-1682626564)
                    val showAlternative = th.b_2.y(composer)
                    val rowScope = b0.c1_2.a
                    // When th.b_2.y returns false, the divider row and the social section are
                    // skipped entirely.
                    if (showAlternative) {
                        // divider row with a separator text between two lines
                        val dividerRow = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, rowTopPadding, 1)
                        val dividerMeasure = b0.z0_2.a(center, centerVertically, composer, 54)
                        val dividerKey = composer.P
                        val dividerLocals = composer.m()
                        val dividerMaterialized = e1.a_2.d(dividerRow, composer)
                        composer.U()
                        if (composer.O) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.d0()
                        }
                        s0.d_2.H(dividerMeasure, setMeasurePolicy, composer)
                        s0.d_2.H(dividerLocals, setLocals, composer)
                        if (composer.O || composer.G() != dividerKey) {
                            oa.j1_2.v(dividerKey, composer, dividerKey, setCompositeKey)
                        }
                        s0.d_2.H(dividerMaterialized, setModifier, composer)
                        val dividerColor = AppColors.divider
                        ca.a_2.e(b0.c1_2.a(rowScope, modifier, 1.0f), 0.0f, dividerColor, composer, 0, 2)
                        val separatorText = th.q0_2.W(l8.u_2.q.value, composer)
                        val fontSize14 = k1.c_2.A(14)
                        val separatorColor = AppColors.mutedText
                        // The separator text sits between the two ca.a_2.e calls and reuses
                        // buttonTopPadding (30f), with AppColors.mutedText at fontSize14.
                        k0.f5_2.b(separatorText, androidx.compose.foundation.layout.b_2.i(modifier, buttonTopPadding,
                            0.0f, 2), separatorColor, fontSize14, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3072, 0, 131056)
                        ca.a_2.e(b0.c1_2.a(rowScope, modifier, 1.0f), 0.0f, 0L, composer, 0, 6)
                        composer.p(true)
                        val socialLoading = (authState.value as AuthState).isSocialLoading
                        // The social section receives isSocialLoading directly; the same flag also
                        // feeds the main button's fourth argument.
                        fk.d0_2.g(0, null, rf.s0_2(viewModel, 0), composer, socialLoading)
                    }
                    composer.p(false)
                    composer.Q(-1682589624)
                    // Compared by equals against ne.d_2.a. Any other error value draws the box;
                    // when they are equal, nothing is drawn here.
                    if ((authState.value as AuthState).error != ne.d_2.a) {
                        // bordered error box
                        val errorBoxModifier = androidx.compose.foundation.layout.b_2.k(companionModifier, 0.0f,
                            40f, 0.0f, 0.0f, 13)
                        val errorColor = AppColors.error
                        // A shape built from spacing (20f) and a 1f border painted with a brush
                        // from errorColor are added after the 40f top padding.
                        val shape = e0.f_2.a(spacing)
                        val brush = l1.d1_2(errorColor)
                        val borderedModifier = errorBoxModifier.p(BorderModifierNodeElement(1f, brush, shape))
                        val errorMeasure = b0.z0_2.a(center, centerVertically, composer, 54)
                        val errorKey = composer.P
                        val errorLocals = composer.m()
                        val errorMaterialized = e1.a_2.d(borderedModifier, composer)
                        composer.U()
                        if (composer.O) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.d0()
                        }
                        s0.d_2.H(errorMeasure, setMeasurePolicy, composer)
                        s0.d_2.H(errorLocals, setLocals, composer)
                        if (composer.O || composer.G() != errorKey) {
                            oa.j1_2.v(errorKey, composer, errorKey, setCompositeKey)
                        }
                        s0.d_2.H(errorMaterialized, setModifier, composer)
                        // errorText is formatted into both lines below as the single argument of
                        // their strings.
                        val errorText = th.a_2.K((authState.value as AuthState).error, composer)
                        val columnModifier = androidx.compose.foundation.layout.b_2.g(
                            b0.c1_2.a(rowScope, companionModifier, 1.0f), spacing)
                        val columnMeasure = b0.v_2.a(b0.j.c, e1.b_2.l, composer, 0)
                        val columnKey = composer.P
                        val columnLocals = composer.m()
                        val columnMaterialized = e1.a_2.d(columnModifier, composer)
                        composer.U()
                        if (composer.O) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.d0()
                        }
                        s0.d_2.H(columnMeasure, setMeasurePolicy, composer)
                        s0.d_2.H(columnLocals, setLocals, composer)
                        if (composer.O || composer.G() != columnKey) {
                            oa.j1_2.v(columnKey, composer, columnKey, setCompositeKey)
                        }
                        s0.d_2.H(columnMaterialized, setModifier, composer)
                        val errorTitle = th.q0_2.X(l8.u_2.t.value, arrayOf<Any?>(errorText), composer)
                        val fontSize17 = k1.c_2.A(17)
                        val fontWeight = q2.w_2.h
                        // The title line uses errorColor at size 17. The second line passes 0L as
                        // its color and 15 as its size, and both lines share fontWeight.
                        k0.f5_2.b(errorTitle, null, errorColor, fontSize17, null, fontWeight, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                        k0.f5_2.b(th.q0_2.X(l8.u_2.s.value, arrayOf<Any?>(errorText), composer), null, 0L,
                            k1.c_2.A(15), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 199680, 0, 131030)
                        composer.p(true)
                        val iconModifier = androidx.compose.foundation.layout.b_2.k(companionModifier, 0.0f, 0.0f,
                            spacing, 0.0f, 11)
                        // The icon follows the column inside the error row, tinted errorColor,
                        // with an end padding of spacing (20f).
                        k0.j2_2.a(fk.p_2.a(l8.k_2.i1.value, composer, 0), iconModifier, errorColor, composer, 440)
                        composer.p(true)
                    }
                    composer.p(false)
                    // Runs on every form render after the optional sections, built from
                    // contentModifier with a 50f bottom padding.
                    b0.c_2.b(b0.c_2.d(androidx.compose.foundation.layout.b_2.k(contentModifier as e1.o_2, 0.0f,
                        0.0f, 0.0f, 50f, 7)), composer)
                }
                return Unit
            }
        }
    }
}
