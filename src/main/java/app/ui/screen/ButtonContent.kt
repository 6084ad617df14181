package app.ui.screen

import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.locale.countryName
import app.proxy.ui.AppModel
import app.ui.icons.trailingIcon
import app.ui.navigation.MiscUtils
import app.ui.navigation.intSize
import app.ui.resources.resourcePainter
import java.util.Locale
import k0.f5_2

/**
 * kind selects the body: 0 is a country row where content is a String code, 1 is a
 * progress-or-content slot where content is a composable, and any other value is an app row where
 * content is an AppModel.
 */
class ButtonContent(private val flag: Boolean, private val kind: Int, private val content: Any) :
    Function3<Any, s0.o_2, Int, Unit> {

    /**
     * Always kind 1, so content must be the composable invoked by invokeSecondary.
     */
    constructor(flag: Boolean, content: a1.r_2) : this(flag, 1, content)

    override fun invoke(scope: Any, composer: s0.o_2, changed: Int) {
        when (kind) {
            0 -> invokePrimary(composer, changed)
            1 -> invokeSecondary(scope, composer, changed)
            else -> invokeTertiary(composer, changed)
        }
    }

    private fun invokePrimary(composer: s0.o_2, changed: Int) {
        // Skips recomposition only when the changed bits say the inputs are unchanged and the
        // composer allows skipping.
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.K()
        } else {
            val modifier = e1.l.a
            val rowModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.layout.c_2.m(modifier),
                18f
            )
            val measurePolicy = b0.z0_2.a(b0.j.e, e1.b_2.k, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = e1.a_2.d(rowModifier, composer)
            // Row layout node
            val constructor = c2.j.b
            // Starts the node; while inserting, a new node is created, otherwise the existing node
            // is reused.
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            s0.d_2.H(measurePolicy, c2.j.e, composer)
            s0.d_2.H(localMap, c2.j.d, composer)
            val setKeyHash = c2.j.f
            // The key hash is written on insert, or when the slot value differs, so an unchanged
            // node is not rewritten.
            if (composer.O || composer.G() != keyHash) {
                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            s0.d_2.H(materialized, c2.j.c, composer)
            val locale = Locale.ROOT
            val code = content as String
            // Locale.ROOT keeps the uppercasing the same in every device locale before the country
            // lookup.
            val text = code.uppercase(locale)
            val countrySource = MiscUtils.findCountry(text)
            // Begins a replaceable group so the optional flag icon can appear and disappear
            // without breaking the slot layout; it is closed at 233.
            composer.Q(-79880549)
            if (countrySource != null) {
                th.q0_2.i(
                    resourcePainter(countrySource, composer, 0), "",
                    ea.g_2.n(androidx.compose.foundation.layout.c_2.g(modifier, 24f), e0.f_2.a), null, a2.j.c,
                    0.0f, null, composer, 24632, 104
                )
                b0.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 8f), composer)
            }
            composer.p(false)
            // The display name uses the raw code, not the uppercased text, in the current
            // language.
            val languageText = countryName(code, s2.c_2.a.i().a().a.language)
            val fontSize = k1.c_2.A(21)
            val textColor = l1.w0_2.e(3439329279L)
            f5_2.b(
                languageText, null, textColor, fontSize, null, q2.w_2.i, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 200064, 0, 131026
            )
            // A second group for the optional trailing icon; flag decides whether the icon and its
            // 6 dp spacer are drawn.
            composer.Q(-79857734)
            if (flag) {
                b0.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 6f), composer)
                val painter = resourcePainter(trailingIcon(), composer, 0)
                val iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 22f)
                val tint = l1.w0_2.e(3439329279L)
                th.q0_2.i(
                    painter, "", iconModifier, null, null, 0.0f,
                    l1.q_2(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) l1.r_2.a.a(tint, 5)
                        else PorterDuffColorFilter(l1.w0_2.H(tint), l1.w0_2.K(5))
                    ),
                    composer, 1573304, 56
                )
            }
            composer.p(false)
            composer.p(true)
        }
    }

    private fun invokeSecondary(scope: Any, composer: s0.o_2, changed: Int) {
        var flags = changed
        // When the caller did not specify whether scope changed, this composer compares scope and
        // records the result: 4 means changed, 2 means unchanged.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.f(scope)) 4 else 2
        }
        if ((flags and 0x5b) == 18 && composer.x()) {
            composer.K()
        } else if (flag) {
            composer.Q(-804197063)
            val modifier = e1.l.a
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c,
                l1.y_2.h, l1.w0_2.a
            )
            val measurePolicy = b0.o_2.e(e1.b_2.e, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = e1.a_2.d(boxModifier, composer)
            // Box layout node holding the progress indicator
            val constructor = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            s0.d_2.H(measurePolicy, c2.j.e, composer)
            s0.d_2.H(localMap, c2.j.d, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != keyHash) {
                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            s0.d_2.H(materialized, c2.j.c, composer)
            val color = (composer.k(k0.r0_2.a) as k0.p0_2).f()
            k0.i3_2.a(androidx.compose.foundation.layout.c_2.g(modifier, 16f), color, 2f, 0L, 0, composer, 390, 24)
            composer.p(true)
            composer.p(false)
        } else {
            composer.Q(-803753794)
            (content as a1.r_2).invoke(scope, composer, flags and 0xe)
            composer.p(false)
        }
    }

    private fun invokeTertiary(composer: s0.o_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.K()
        } else {
            val modifier = e1.l.a
            val rowModifier = androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            )
            val alignment = e1.b_2.k
            val measurePolicy = b0.z0_2.a(b0.j.g, alignment, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = e1.a_2.d(rowModifier, composer)
            // Row layout node
            val constructor = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            s0.d_2.H(measurePolicy, c2.j.e, composer)
            s0.d_2.H(localMap, c2.j.d, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != keyHash) {
                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            s0.d_2.H(materialized, c2.j.c, composer)
            val rowScope = b0.c1_2.a
            val model = content as AppModel
            val image = model.image
            val iconModifier = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.g(modifier, 40f),
                0.0f, 0.0f, 12f, 0.0f, 11
            )
            val center = e1.b_2.e
            val scale = a2.j.b
            // The painter is cached in the slot table and rebuilt only when image changes or the
            // slot is still empty, so recomposition does not allocate a new painter.
            val imageChanged = composer.f(image)
            var painter = composer.G()
            if (imageChanged || painter === s0.l.a) {
                val bitmap = image.a
                val size = intSize(bitmap.width, bitmap.height)
                val bitmapPainter = q1.a_2(image, 0L, size)
                // This setting is applied before the painter is stored, so every cached painter
                // carries it.
                bitmapPainter.i = 1
                composer.a0(bitmapPainter)
                painter = bitmapPainter
            }
            th.q0_2.i(painter as q1.a_2, null, iconModifier, center, scale, 1.0f, null, composer, 432, 0)
            val textColor = l1.y_2.d
            val fontSize = k1.c_2.A(15)
            val textModifier = b0.c1_2.a(rowScope, modifier, 1.0f)
            val textAlign = w2.i_2(5)
            p0.s1_2.a(
                model.name, textModifier, textColor, fontSize, null, null, null, 0L, null, textAlign, 0L, 0, false,
                0, 0, null, null, composer, 3456, 0, 130544
            )
            // The 8 dp dot shows flag through color, drawn at half alpha.
            val dotColor = if (flag) l1.y_2.f else l1.y_2.c
            val dotModifier = androidx.compose.foundation.layout.c_2.g(modifier, 8f)
            val shape = e0.f_2.a
            b0.o_2.a(androidx.compose.foundation.a_2.b(dotModifier, l1.y_2.b(0.5f, dotColor), shape), composer, 0)
            composer.p(true)
        }
    }
}
