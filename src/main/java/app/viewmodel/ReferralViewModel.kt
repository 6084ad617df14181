package app.viewmodel

import actions.PromocodeViewModel
import org.koin.core.context.GlobalContext

/** The referral screen's view model (PromocodeViewModel), built by its Koin definition. */
fun ReferralViewModel(): PromocodeViewModel = GlobalContext.get().get()
