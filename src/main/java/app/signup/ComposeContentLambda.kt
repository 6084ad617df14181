package app.signup

import actions.ActionCallbacks
import app.ui.ButtonComponents
import app.compose.material.Composer
import app.resources.LazyRegistry
import app.ui2.ComposeText

/**
 * Single composable body shared by two slots; kind 0 renders the back icon, any other value
 * renders the labeled button.
 */
class ComposeContentLambda(
  private val viewModel: SignUpViewModel,
  private val callback:ActionCallbacks,
  private val kind: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Skip only when nothing relevant changed and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.x()) {
          ButtonComponents.IconBackButton(
            backAction = SignUpNavigationAction(viewModel, callback, 0),
            composer,
            0,
          )
        } else {
          // Skipping keeps the previously emitted content instead of recomposing.
          composer.K()
        }
      }
      else -> {
        if ((changed and 0xb) != 2 || !composer.x()) {
          ButtonComponents.LabeledButton(
            label = ComposeText.resolve(LazyRegistry.buttonLabel.value, composer),
            action = SignUpNavigationAction(viewModel, callback, 1),
            composer,
            0,
          )
        } else {
          composer.K()
        }
      }
    }
  }
}
