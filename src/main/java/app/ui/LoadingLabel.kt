package app.ui

import b0.c1_2
import k0.f5_2

class LoadingLabel(
    val label: String,
    val color: Long
) : (c1_2, s0.o_2, Int) -> Unit {
    override fun invoke(scope: c1_2, composer: s0.o_2, changed: Int) {
        // 0x51 checks the content lambda's scope and force bits; 16 means nothing changed, so the
        // text is not emitted again.
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.K()
        } else {
            val fontSize = k1.c_2.A(14)
            // 3072 marks the font size argument as static.
            f5_2.b(label, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        }
    }
}
