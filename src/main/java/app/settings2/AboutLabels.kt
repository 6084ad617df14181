/*
 * Three composables, each drawing one about-screen row label as white 16 sp text from a compose
 * resource string with the caller's modifier.
 */
package app.settings2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.about_us_faq
import app.resources.about_us_privacy_policy
import app.resources.about_us_terms_of_Service
import org.jetbrains.compose.resources.stringResource

// The about screen's row labels (strings about_us_faq, about_us_privacy_policy,
// about_us_terms_of_Service).

@Composable
fun AboutFaqLabel(modifier: Modifier) {
    // stringResource resolves the text for the current configuration during composition, so the
    // label follows the app's language.
    Text(text = stringResource(Res.string.about_us_faq), modifier = modifier, color = Color.White, fontSize = 16.sp)
}

@Composable
fun AboutPrivacyLabel(modifier: Modifier) {
    Text(text = stringResource(Res.string.about_us_privacy_policy), modifier = modifier, color = Color.White, fontSize = 16.sp)
}

@Composable
fun AboutTermsLabel(modifier: Modifier) {
    Text(text = stringResource(Res.string.about_us_terms_of_Service), modifier = modifier, color = Color.White, fontSize = 16.sp)
}
