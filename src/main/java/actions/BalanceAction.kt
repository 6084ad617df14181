package actions

/** Intents of the referral screen. */
sealed interface BalanceAction {
    /** Loads the referral info. */
    object GetBalance : BalanceAction

    /** Buys the promo code product [id] with referral points. */
    data class ReceivePromocode(val id: Int) : BalanceAction

    /** Copies the referral code. */
    object AccountState : BalanceAction

    /** Opens the purchase explanation. */
    object FetchUserAction : BalanceAction

    /** Opens the referral programme info. */
    object InfoIntent : BalanceAction

    /**
     * Sent on a buy tap with the product's availableToRedeem flag. The screen opens its
     * confirmation dialog alongside, whatever the flag is.
     */
    data class OnBuyPromocodeClicked(val enabled: Boolean) : BalanceAction
}
