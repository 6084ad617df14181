/*
 * Shows one text label whose string is looked up in LazyRegistry and cast to a StringResource
 * before resolving.
 */
package app.session

import androidx.compose.runtime.Composable
import app.resources.LazyRegistry
import androidx.compose.material.Text
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ButtonLabelContent() {
    Text(stringResource(LazyRegistry.lazyValue26.value as StringResource))
}
