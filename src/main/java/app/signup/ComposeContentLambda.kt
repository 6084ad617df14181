/*
 * Supplies composable content for the sign-up screen. Kind 0 draws a back icon button and any
 * other kind draws a labeled button. Each routes clicks through SignUpNavigationAction, with index
 * 0 or 1 to match.
 */
package app.signup

import androidx.compose.runtime.Composer
import androidx.navigation.NavController as ActionCallbacks
import app.compose.runtime.compose
import app.resources.LazyRegistry
import app.ui.ButtonComponents
import org.jetbrains.compose.resources.stringResource

class ComposeContentLambda(
  private val viewModel: SignUpViewModel,
  private val callback:ActionCallbacks,
  private val kind: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Skip only when nothing relevant changed and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.skipping) {
          ButtonComponents.IconBackButton(
            SignUpNavigationAction(viewModel, callback, 0),
            composer,
            0,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Under the 0xb mask, only a value of 2 lets the button be skipped, and only when the
        // composer is skipping. For example, changed 3 masks to 3, so the button is emitted.
        if ((changed and 0xb) != 2 || !composer.skipping) {
          ButtonComponents.LabeledButton(
            composer.compose { stringResource(LazyRegistry.buttonLabel.value) },
            SignUpNavigationAction(viewModel, callback, 1),
            composer,
            0,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
