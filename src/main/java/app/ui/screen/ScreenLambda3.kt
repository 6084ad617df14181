package app.ui.screen

import android.os.BaseBundle
import app.ui2.ComposeScreens

/**
 * One lambda class serving two composable bodies, selected by variant; capture holds that body's
 * captured value.
 */
class ScreenLambda3(
    val capture: Any,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (variant) {
            0 -> {
                // Cast only checks the receiver type; the value itself is unused.
                p1 as v.f_2
                val targetText = p2 as String
                val composer = p3 as s0.o_2
                // The changed bit flags are shifted right by 3 before being masked and passed on
                // as the callee's change flags.
                val changed = (p4 as Number).toInt()
                k0.f5_2.b(
                    targetText,
                    fk.d0_2.B(
                        androidx.compose.foundation.layout.b_2.k(e1.l.a, 0.0f, 36f, 0.0f, 0.0f, 13),
                        ((capture as s0.t2_2).value as Number).toFloat()
                    ),
                    l1.w0_2.e(3003121663L),
                    k1.c_2.A(12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    (changed shr 3 and 0xe) or 0xd80,
                    0,
                    131056
                )
            }
            else -> {
                // Variant 1 is a navigation entry body that shows a web view for the entry's url
                // argument.
                p1 as v.f_2
                val entry = p2 as w7.l
                val composer = p3 as s0.o_2
                (p4 as Number).toInt()
                val bundle: BaseBundle? = entry.c()
                val url = if (bundle != null) bundle.getString("url") else null
                // Without a url argument nothing is drawn for this entry.
                if (url != null) {
                    // The url argument arrives with these characters percent-encoded
                    ComposeScreens.ComposeWebView(
                        null,
                        url
                            .replace("%20", " ")
                            .replace("%2F", "/")
                            .replace("%3F", "?")
                            .replace("%26", "&")
                            .replace("%3D", "=")
                            .replace("%3A", ":")
                            .replace("%2D", "-")
                            .replace("%5F", "_"),
                        null,
                        capture as w7.f0_2,
                        null,
                        composer,
                        4096,
                        21
                    )
                }
            }
        }
    }
}
