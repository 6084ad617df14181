package app.state

import app.compose.material.y0_2
import x.i2_2

class RefreshIfNotBlankLambda(private val settingsStateHolder: i2_2, private val accountHolder: y0_2<AccountHolder>) {
    suspend operator fun invoke() {
        // Empty or whitespace-only text skips the refresh.
        if (!accountHolder.value.text.isBlank()) settingsStateHolder.f(settingsStateHolder.d.m())
    }
}
