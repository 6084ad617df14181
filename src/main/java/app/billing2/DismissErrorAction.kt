package app.billing2

import actions.ReferralState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

/** Clears the error message and goes back when the screen state asks for it. */
class DismissErrorAction private constructor(
    private val kind: Int,
    private val uiState: State<*>,
    private val navController: NavHostController,
    private val errorMessage: MutableState<in String?>
) : () -> Unit {
    /**
     * Paywall variant: kind 0 reads uiState as PaywallState.
     */
    constructor(
        uiState: State<PaywallState>,
        navController: NavHostController,
        errorMessage: MutableState<in String?>
    ) : this(0, uiState, navController, errorMessage)

    /**
     * Referral variant: kind 1 reads uiState as ReferralState.
     */
    constructor(
        navController: NavHostController,
        errorMessage: MutableState<String?>,
        uiState: State<ReferralState>
    ) : this(1, uiState, navController, errorMessage)

    /**
     * The error is always cleared first; navigation only happens when products never loaded or the
     * referral state's first load never finished.
     */
    override fun invoke() {
        errorMessage.value = null
        when (kind) {
            0 -> if (!(uiState.value as PaywallState).isProductsLoaded) navController.popBackStack()
            else -> if ((uiState.value as ReferralState).initialLoading) navController.popBackStack()
        }
    }
}
