package app.session

import androidx.compose.runtime.Composable
import app.resources.LazyRegistry
import b0.c1_2
import k0.f5_2
import app.ui2.q0_2

@Composable
internal fun app.session.ButtonLabelContent() {
    // Renders the label text from the lazily created value, which is built on first access.
    f5_2.b(q0_2.W(LazyRegistry.lazyValue26.value))
}
