/*
 * Takes inner padding, a composer and change flags and emits two nested layout nodes by hand. The
 * outer box fills the space and holds the focus requester, plus a nested-scroll handler built on
 * scrollState when navigation is shown on a mobile device. Inside it, a centered column carrying
 * the haze element and style holds a spacer sized from the padding, then the caller's content.
 * When navigation is shown, n0.h_2.a is also called with the scroll state, and every node and
 * group opened must be closed in the order written.
 */
package app.ui

import androidx.compose.foundation.layout.FillElement
import dev.chrisbanes.haze.HazeNodeElement
import app.device.DeviceType
import l1.w0_2
import oa.j1_2
import screens.AppScreens
import x.i2_2

class HazeScaffoldContent(
    @JvmField val modifier: e1.o_2,
    @JvmField val focusRequester: j1.p_2,
    @JvmField val showNavigation: Boolean,
    @JvmField val scrollState: n0.o_2?,
    @JvmField val hazeState: ah.q_2,
    @JvmField val hazeStyle: i2_2,
    @JvmField val isMobile: Boolean,
    @JvmField val content: a1.r_2
) : Function3<b0.s0_2, s0.o_2, Int, Unit> {
    override fun invoke(innerPadding: b0.s0_2, composer: s0.o_2, changed: Int) {
        // dirty starts as changed; when the bits under mask 0xe say nothing about innerPadding,
        // they are filled from composer.f(innerPadding), 4 if it returns true and 2 otherwise.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.f(innerPadding)) 4 else 2)
        }
        // Worked case: changed 16 with composer.f false gives dirty 18, and 18 masked by 0x5b
        // stays 18, so the body is skipped through composer.K() if composer.x() holds; with f true
        // dirty is 20, masking gives 16 and the body runs.
        if ((dirty and 0x5b) == 18 && composer.x()) {
            composer.K()
        } else {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            var contentModifier: e1.o_2 = androidx.compose.ui.focus.a_2.b(modifier.p(fillMaxSize), focusRequester)
            val show = showNavigation
            if (show) {
                val deviceInfo = AppScreens.deviceInfo()
                // Pull-to-refresh nested scrolling is only attached on mobile devices
                if (deviceInfo.deviceType == DeviceType.Mobile) {
                    // scrollState must be non-null whenever showNavigation is true, on any device
                    // type; this !! and the one before the indicator call throw otherwise.
                    val state = scrollState!!
                    val onPull = a3.q_2(state)
                    val onRelease = n0.j(2, state, n0.o_2::class.java, "onRelease", "onRelease\$material_release(F)F", 4)
                    contentModifier = androidx.compose.ui.input.nestedscroll.a_2.a(contentModifier, n0.l(onPull, onRelease, true), null)
                }
            }

            // Outer box node
            val boxPolicy: a2.i0_2 = b0.o_2.e(e1.b_2.a, false)
            val outerKeyHash = composer.P
            val outerLocals = composer.m()
            val outerModifier = e1.a_2.d(contentModifier, composer)
            val factory: c2.p_2 = c2.j.b
            // A node is created from factory only when composer.O is true; otherwise d0 is called,
            // and the setters that follow run in both cases.
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setMeasurePolicy: c2.i_2 = c2.j.e
            s0.d_2.H(boxPolicy, setMeasurePolicy, composer)
            val setLocals: c2.i_2 = c2.j.d
            s0.d_2.H(outerLocals, setLocals, composer)
            val setKeyHash: c2.i_2 = c2.j.f
            // An unchanged key hash is not rewritten; the column node below uses the same guard
            // with its own hash.
            if (composer.O || composer.G() != outerKeyHash) {
                j1_2.v(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier: c2.i_2 = c2.j.c
            s0.d_2.H(outerModifier, setModifier, composer)

            val boxScope = androidx.compose.foundation.layout.a_2.a
            val root = e1.l.a
            val state = hazeState
            val columnModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.k(u1.c_2.H(HazeNodeElement(state), hazeStyle), 600f),
                1.0f
            )
            val center: e1.g_2 = e1.b_2.b
            val alignedModifier = boxScope.a(columnModifier, center)

            // Inner column node holding the top spacer and the content
            val horizontalAlignment: e1.e_2 = e1.b_2.m
            val columnPolicy: b0.x_2 = b0.v_2.a(b0.j.c, horizontalAlignment, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnNodeModifier = e1.a_2.d(alignedModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            s0.d_2.H(columnPolicy, setMeasurePolicy, composer)
            s0.d_2.H(columnLocals, setLocals, composer)
            if (composer.O || composer.G() != columnKeyHash) {
                j1_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            s0.d_2.H(columnNodeModifier, setModifier, composer)
            // The spacer height is innerPadding.c() plus 16, so a c() of 56 puts the content after
            // 72; content is then invoked with flags 0.
            b0.c_2.b(androidx.compose.foundation.layout.c_2.d(root, innerPadding.c() + 16), composer)
            content.invoke(composer, 0)
            // Closes the column node; the p(false) below ends the keyed group and the last p(true)
            // ends the outer box, so these three closings must keep this order.
            composer.p(true)

            // The keyed group is opened and closed whether or not show is true, so only its inside
            // varies.
            composer.Q(-409904809)
            if (show) {
                val indicatorState = scrollState!!
                val indicatorModifier = androidx.compose.foundation.layout.b_2.k(boxScope.a(root, center), 0.0f, 114f, 0.0f, 0.0f, 13)
                val containerColor = w0_2.e(4280559932L)
                val contentColor = l1.y_2.d
                n0.h_2.a(isMobile, indicatorState, indicatorModifier, containerColor, contentColor, true, composer, 224320)
            }
            composer.p(false)
            composer.p(true)
        }
    }
}
