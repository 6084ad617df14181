/*
 * Click callback that sends StartSyncAction to the view model, whichever mode it was built with.
 */
package app.onboarding2

class ViewModelActionHandler(
    private val viewModel: OnboardingViewModel,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.sendEvent(StartSyncAction)
            }

            else -> {
                viewModel.sendEvent(StartSyncAction)
            }
        }
    }
}
