package app.settings2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.resources.LazyRegistry
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// The about screen's row labels: FAQ, privacy policy and terms of service.

@Composable
internal fun AboutFaqLabel(modifier: Modifier) {
    Text(stringResource(LazyRegistry.lazyValue01.value as StringResource), modifier, color = Color.White, fontSize = 15.sp)
}

@Composable
internal fun AboutPrivacyLabel(modifier: Modifier) {
    Text(stringResource(LazyRegistry.lazyValue02.value as StringResource), modifier, color = Color.White, fontSize = 15.sp)
}

@Composable
internal fun AboutTermsLabel(modifier: Modifier) {
    Text(stringResource(LazyRegistry.lazyValue03.value as StringResource), modifier, color = Color.White, fontSize = 15.sp)
}
