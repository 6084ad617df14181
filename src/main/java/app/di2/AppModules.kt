package app.di2

import app.billing2.PaywallRoute
import app.setup.SetupDispatcher
import com.mirevex.argusvpn.ArgusApp
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The modules that the app's start loads (SwitchFunction 10). Each body is a SetupDispatcher
 * kind or the application-context definitions; which body goes under which name is read from
 * the types it registers.
 */
object AppModules {
    // Feedback (SearchRepository).
    val appModule: Module = module { SetupDispatcher(18).invoke(this) }

    // Environment, HTTP client, link relay, device id.
    val networkModule: Module = module { SetupDispatcher(17).invoke(this) }

    // The "app_pref" and "user_pref" settings stores and the other context-built singletons; built
    // on each start, so that it holds the running application's context.
    val storageModule: Module get() = module { contextDefinitions(ArgusApp.instance) }

    // Sign-in, logout and paywall code; registration and sign-up.
    val authModule: Module = module {
        // Both kinds register into this one module, so loading authModule brings in the sign-in
        // and the sign-up definitions together.
        SetupDispatcher(24).invoke(this)
        SetupDispatcher(26).invoke(this)
    }

    // Profile store, backend client, account use cases, referral repository.
    val profileModule: Module = module { SetupDispatcher(21).invoke(this) }

    // Store orders and subscription fetcher; subscription repository and sync. No body registers
    // the paywall route that the main and settings routes get from Koin, so it is added here.
    val billingModule: Module = module {
        // The two billing kinds and the paywall route share one module and are loaded together.
        SetupDispatcher(19).invoke(this)
        SetupDispatcher(23).invoke(this)
        // single gives one shared PaywallRoute to every route that asks for it.
        single { PaywallRoute() }
    }

    /**
     * The body is SetupDispatcher kind 22; the types it registers give the module its name.
     */
    val serversModule: Module = module { SetupDispatcher(22).invoke(this) }

    // Connection state and the VPN manager.
    val connectionModule: Module = module { SetupDispatcher(20).invoke(this) }

    // No body registers referral types of its own (ReferralRepository is in the profile body).
    val referralModule: Module = module { }

    // Language.
    val settingsModule: Module = module { SetupDispatcher(27).invoke(this) }

    /**
     * The body is SetupDispatcher kind 25; it is loaded like the others at start.
     */
    val viewModelModule: Module = module { SetupDispatcher(25).invoke(this) }
}
