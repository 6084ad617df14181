/*
 * Composes the connection status control from the view model's MainState. It maps vpnStatus to a
 * UiStatusTexts string and a frame pair, and runs AnimateProgressJob over that pair on an
 * animatable it keeps in a slot. Every run reports the animatable's value back as an
 * AnimationProgressEvent. The same animatable feeds, through AnimationProgressProvider, the
 * painter drawn by ComposeText.image. That image sits inside a modifier chain carrying the focus
 * requester, the press scale, an optional ClickCallback and StatusPressGesture. The status text is
 * then handed to ea.g_2.a under the key "connection_status".
 */
package app.ui.screen

import app.resources.UiStatusTexts
import app.ui.common.ClickCallback
import app.ui.common.SizeCallback
import app.ui2.ComposeScreens
import app.ui2.ComposeText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Pressable status animation with the animated status text of the connection. */
@Suppress("UNCHECKED_CAST")
fun ConnectionStatusBar(
    modifier: e1.o_2,
    viewModel: ConnectionViewModel,
    enabled: Boolean,
    onClick: ClickAction,
    composer: s0.o_2,
    changed: Int
) {
    var isEnabled = enabled
    composer.S(-1933705651)
    // Change flags of the parameters
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    // 0x16db keeps the first and third bit of each slot plus bit 0. The result equals 1170
    // (2+16+128+1024) only when every slot holds the 2 that a false comparison gives and bit 0 is
    // clear. Only then, and with composer.x() true, is the body bypassed.
    if ((dirty and 0x16db) == 1170 && composer.x()) {
        composer.K()
    } else {
        composer.M()
        val dirtyDefaults: Int
        // When bit 0 of changed is set and composer.w() is false, enabled stays as passed;
        // otherwise it is replaced by the ComposeScreens value. Both paths clear the enabled slot
        // from dirty.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.K()
            dirtyDefaults = dirty and 0x380.inv()
        } else {
            isEnabled = ComposeScreens.isEnabled(ComposeScreens.current())
            dirtyDefaults = dirty and 0x380.inv()
        }
        composer.q()
        val state = s0.d_2.o(viewModel.state, composer, 8)
        val status = (state.value as MainState).vpnStatus
        composer.Q(1276770244)
        val uiStatus: UiStatus
        // Ordinals 0 to 3 each choose a text and a frame pair; for example, ordinal 2 gives the
        // connected text with frames 695 to 1130. Any further ordinal throws
        // NoWhenBranchMatchedException.
        when (status.ordinal) {
            0 -> {
                composer.Q(1741053753)
                val text = ComposeText.string(UiStatusTexts.notConnected.value as fk.n0_2, composer)
                uiStatus = UiStatus(text, 90, 499)
                composer.p(false)
            }
            1 -> {
                composer.Q(1741057209)
                val text = ComposeText.string(UiStatusTexts.connecting.value as fk.n0_2, composer)
                uiStatus = UiStatus(text, 500, 695)
                composer.p(false)
            }
            2 -> {
                composer.Q(1741060798)
                val text = ComposeText.string(UiStatusTexts.connected.value as fk.n0_2, composer)
                uiStatus = UiStatus(text, 695, 1130)
                composer.p(false)
            }
            3 -> {
                composer.Q(1741050296)
                val text = ComposeText.string(UiStatusTexts.disconnecting.value as fk.n0_2, composer)
                uiStatus = UiStatus(text, 0, 1)
                composer.p(false)
            }
            else -> {
                composer.Q(1741049020)
                composer.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
        // A new focus requester is built and stored with composer.a0 only when the slot read
        // equals the empty marker s0.l.a.
        var focusSlot = i0.f_2.j(composer, false, 746789686)
        val empty = s0.l.a
        if (focusSlot == empty) {
            focusSlot = j1.p_2()
            composer.a0(focusSlot)
        }
        val focusRequester = focusSlot as j1.p_2
        composer.p(false)
        composer.Q(746791448)
        val enabledChanged = composer.g(isEnabled)
        var focusEffect = composer.G()
        // The effect is rebuilt whenever composer.g(isEnabled) returns true, so the stored
        // FocusRequestEffect carries the current isEnabled.
        if (enabledChanged || focusEffect == empty) {
            focusEffect = FocusRequestEffect(isEnabled, focusRequester, null)
            composer.a0(focusEffect)
        }
        composer.p(false)
        s0.j0_2.e(Unit, focusEffect as Function2<Any?, Any?, Any?>, composer)

        val measurePolicy = b0.o_2.e(e1.b_2.e, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = e1.a_2.d(modifier, composer)
        val nodeFactory = c2.j.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        s0.d_2.H(measurePolicy, c2.j.e, composer)
        s0.d_2.H(localMap, c2.j.d, composer)
        val setKeyHash = c2.j.f
        if (composer.O || composer.G() != compositeKeyHash) {
            oa.j1_2.v(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        s0.d_2.H(materialized, c2.j.c, composer)

        val haptic = composer.k(d2.o1_2.j) as s1.a_2
        composer.Q(-1754364966)
        var pressedSlot = composer.G()
        if (pressedSlot == empty) {
            pressedSlot = s0.d_2.z(false)
            composer.a0(pressedSlot)
        }
        val pressed = pressedSlot as s0.y0_2
        composer.p(false)
        // Shrinks the button slightly while it is pressed
        val scale = w.h_2.b(if (pressed.value as Boolean) 0.95f else 1.0f, null, "", composer, 3072, 22)
        // size is one LongRef handed to both SizeCallback and StatusPressGesture, so the two share
        // the same value.
        val size = Ref.LongRef()
        size.element = j8.a_2.d(0, 0)
        val composition = (state.value as MainState).composition
        val currentState = state.value as MainState
        // These are the same four frame pairs as in the UiStatus branches above, built as gh.k_2.
        // Only this value reaches the animation; uiStatus contributes just its name below.
        val clipSpec = when (currentState.vpnStatus.ordinal) {
            0 -> gh.k_2(90, 499)
            1 -> gh.k_2(500, 695)
            2 -> gh.k_2(695, 1130)
            3 -> gh.k_2(0, 1)
            else -> throw NoWhenBranchMatchedException()
        }
        val initialProgress = (state.value as MainState).progress
        composer.Q(-1064746748)
        val cancellation = gh.j.Immediately
        if ((1.0f).isInfinite() || (1.0f).isNaN()) {
            throw IllegalArgumentException("Speed must be a finite number. It is 1.0.")
        }
        composer.Q(37972966)
        composer.Q(1981855363)
        var animatableSlot = composer.G()
        if (animatableSlot == empty) {
            animatableSlot = gh.i_2()
            composer.a0(animatableSlot)
        }
        val animatable = animatableSlot as gh.i_2
        composer.p(false)
        composer.p(false)
        composer.Q(70214776)
        var wasPlayingSlot = composer.G()
        if (wasPlayingSlot == empty) {
            wasPlayingSlot = s0.d_2.z(true)
            composer.a0(wasPlayingSlot)
        }
        val wasPlaying = wasPlayingSlot as s0.y0_2
        composer.p(false)
        // effectKeys goes to s0.j0_2.f with the block. keysChanged decides separately whether a
        // new AnimateProgressJob block is built, and it also covers animatable, initialProgress
        // and cancellation.
        val effectKeys = arrayOf<Any?>(composition, true, clipSpec, 1.0f, 1)
        composer.Q(70220333)
        val keysChanged = composer.f(animatable) or composer.f(composition) or composer.c(1.0f) or
            composer.f(clipSpec) or composer.c(initialProgress) or composer.f(cancellation)
        var animateEffect = composer.G()
        if (keysChanged || animateEffect == empty) {
            // With isActive false, the job's first block never runs from this call. Iterations 1
            // and speed 1.0 match effectKeys, and wasPlaying holds playingState across runs.
            val job = AnimateProgressJob(
                true, false, animatable, composition, 1, 1.0f, clipSpec, initialProgress, cancellation, wasPlaying
            )
            val block: suspend CoroutineScope.() -> Unit = { job.invoke(this) }
            animateEffect = block
            composer.a0(animateEffect)
        }
        composer.p(false)
        s0.j0_2.f(effectKeys, animateEffect as Function2<Any?, Any?, Any?>, composer)
        composer.p(false)
        // This is sent each time this body executes, not only when the value moves, so repeated
        // equal events are possible.
        val progress = (animatable.value as Number).toFloat()
        viewModel.sendEvent(AnimationProgressEvent(progress))

        composer.Q(-1754338745)
        var buttonModifier = ea.g_2.n(
            androidx.compose.foundation.layout.c_2.g(
                fk.d0_2.B(
                    androidx.compose.ui.focus.a_2.b(e1.l.a, focusRequester),
                    (scale.value as Number).toFloat()
                ),
                140f
            ),
            e0.f_2.a
        )
        composer.Q(-1754337957)
        // ComposeScreens is read again here rather than reusing isEnabled, and only an enabled
        // screen gets a click handler.
        if (ComposeScreens.isEnabled(ComposeScreens.current())) {
            composer.Q(445936580)
            // 2048 is the changed value 4 shifted into the onClick slot (4 shl 9). A new
            // ClickCallback is therefore built only when onClick compared as changed or the slot
            // is empty.
            val onClickChanged = (dirtyDefaults and 0x1c00) == 2048
            var clickSlot = composer.G()
            if (onClickChanged || clickSlot == empty) {
                clickSlot = ClickCallback(onClick, 3)
                composer.a0(clickSlot)
            }
            val handleClick = clickSlot as () -> Unit
            composer.p(false)
            buttonModifier = androidx.compose.foundation.c_2.c(buttonModifier, false, null, handleClick, 7)
        }
        composer.p(false)
        composer.p(false)
        // StatusPressGesture shares the pressed state that picks the 0.95f scale, and it receives
        // onClick whether or not the click handler above was added.
        val gestureModifier = w1.c0_2.a(
            androidx.compose.ui.layout.a_2.d(buttonModifier, SizeCallback(size, 1)),
            Unit,
            StatusPressGesture(pressed, haptic, onClick, size, null)
        )

        val lottieComposition = (state.value as MainState).composition
        composer.Q(-1754281756)
        val animatableChanged = composer.f(animatable)
        var progressSlot = composer.G()
        // AnimationProgressProvider wraps the animatable given to AnimateProgressJob, so the
        // painter's progress follows that same clip.
        if (animatableChanged || progressSlot == empty) {
            progressSlot = AnimationProgressProvider(animatable, 0)
            composer.a0(progressSlot)
        }
        val progressProvider = progressSlot as Function0<*>
        composer.p(false)
        composer.Q(-1946549166)
        val layoutDirection = composer.k(d2.o1_2.i) as q2.i_2
        val currentProgress = s0.d_2.F(progressProvider, composer)
        val initialPainter = gh.b_2.f
        composer.Q(-1907410887)
        val painterChanged = composer.f(lottieComposition) or composer.f(null) or composer.f(null) or
            composer.f(currentProgress) or composer.h(null) or composer.h(layoutDirection) or
            composer.g(false) or composer.g(false) or composer.g(false) or composer.g(true) or
            composer.g(false) or composer.g(true)
        var painterProducer = composer.G()
        if (painterChanged || painterProducer == empty) {
            painterProducer = gh.z_2(
                lottieComposition, layoutDirection, false, false, false, true, false, true, null, null,
                currentProgress, null
            )
            composer.a0(painterProducer)
        }
        composer.p(false)
        val painterState = s0.d_2.B(
            initialPainter, lottieComposition, false, painterProducer as Function2<Any?, Any?, Any?>, composer, 6
        )
        val painterKeys = arrayOf<Any?>(painterState.value as q1.b_2, layoutDirection, false, true, false, false, true)
        composer.Q(-1907371167)
        val painterKeysChanged = composer.f(painterState) or composer.g(false) or composer.g(true) or
            composer.g(false) or composer.g(true) or composer.g(false) or composer.h(layoutDirection)
        var configureEffect = composer.G()
        if (painterKeysChanged || configureEffect == empty) {
            configureEffect = gh.v_2(painterState, false, true, false, true, false, layoutDirection, null)
            composer.a0(configureEffect)
        }
        composer.p(false)
        s0.j0_2.f(painterKeys, configureEffect as Function2<Any?, Any?, Any?>, composer)
        val painter = painterState.value as q1.b_2
        composer.Q(-1907356658)
        val painterStateChanged = composer.f(painterState) or composer.h(null)
        var updateEffect = composer.G()
        if (painterStateChanged || updateEffect == empty) {
            updateEffect = gh.w_2(painterState, null)
            composer.a0(updateEffect)
        }
        composer.p(false)
        s0.j0_2.d(painter, null, updateEffect as Function2<Any?, Any?, Any?>, composer)
        val currentPainter = painterState.value as q1.b_2
        composer.p(false)
        ComposeText.image(currentPainter, null, gestureModifier, null, null, 0.0f, null, composer, 56, 120)

        val transition = StatusTextTransition(0)
        // ScreenLambda3 variant 0 reads its second argument as the String to draw and scales it
        // with the same scale state as the image.
        val content = a1.w_2.b(-67083523, ScreenLambda3(scale, 0), composer)
        ea.g_2.a(uiStatus.name, null, transition, null, "connection_status", null, content, composer, 1597824)
        composer.p(true)
    }
    // When a scope is returned, ConnectionStatusBarRestart receives the original changed value and
    // isEnabled, which may hold the ComposeScreens value instead of the enabled argument.
    val scope = composer.r()
    if (scope != null) {
        scope.d = ConnectionStatusBarRestart(modifier, viewModel, isEnabled, onClick, changed, 0)
    }
}
