/*
 * Returns the incoming modifier unchanged on wide screens; otherwise it passes the modifier and a
 * ViewModelEventAction to c_2.c. That action sends a sign-up event to the view model, and the
 * event depends on kind.
 */
package app.signup

import androidx.compose.foundation.c_2
import app.compose.material.Composer
import app.ui2.AppInfo
import ui.Modifier

class ClickableModifier(
  private val viewModel: SignUpViewModel,
  private val kind: Int,
) : Function3<Modifier, Composer, Int, Modifier> {
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
    // Kind 0 pairs with event action 1 (ClickHandler), kind 1 with action 2 (Layer), and any other
    // kind with action 3 (ComposeView2). The wide check runs again on every invocation, so a
    // change in screen class shows up on the next call.
    return when (kind) {
      0 -> {
        composer.Q(-192039507)
        val result = if (AppInfo.isWide(AppInfo.screenClass())) modifier else c_2.c(
          modifier,
          false,
          null,
          ViewModelEventAction(viewModel, 1),
          7,
        )
        composer.p(false)
        result
      }
      1 -> {
        composer.Q(-338300948)
        val result = if (AppInfo.isWide(AppInfo.screenClass())) modifier else c_2.c(
          modifier,
          false,
          null,
          ViewModelEventAction(viewModel, 2),
          7,
        )
        composer.p(false)
        result
      }
      else -> {
        composer.Q(-484562389)
        val result = if (AppInfo.isWide(AppInfo.screenClass())) modifier else c_2.c(
          modifier,
          false,
          null,
          ViewModelEventAction(viewModel, 3),
          7,
        )
        composer.p(false)
        result
      }
    }
  }
}
