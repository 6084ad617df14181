/*
 * Builds objects and small helpers, choosing what to do from the integer type fixed at
 * construction. For codes 0 to 19 and 22, the first argument is a Koin Scope: each dependency is
 * fetched from it by class, and then the constructor is called. Codes 20 and 21 ignore both
 * arguments. Codes 23 and 24 add the second argument as an X-Request-ID header on a Ktor request
 * builder. Codes 25 and 26, and all other values, compare the two arguments and return a Boolean.
 * An argument of the wrong type for the code fails with a ClassCastException at its cast.
 */
package app.di2

import app.auth.ProfileLoaderImpl
import app.auth.PushApi
import app.login.AuthRepository
import app.profile.ClientSyncer
import app.profile.ProfileStore
import app.servers.ServerSync
import app.servers.ServersState
import app.signup.RegistrationRepository
import app.signup.SignUpFlow
import app.state.SearchRepository
import events.VpnManager
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import comparison.ValueComparisons
import servers.fetch.ServersRepository

/**
 * Since type is a constructor value, one instance always runs the same branch. Any place that
 * needs a different object or helper needs a separate DefinitionFactory with another code.
 */
class DefinitionFactory(
    val type: Int,
) : (Any?, Any?) -> Any {
    /**
     * The second argument is read only by codes 23 and above; the building branches leave it
     * unused. The result is the built object, Unit, or a Boolean, so callers must cast it to what
     * their code produces.
     */
    override operator fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any {
        // Any code outside 0 to 26, including a negative one, falls to the else branch. For
        // example, type 99 casts both arguments to Comparable and returns
        // ValueComparisons.matches(a, b, false).
        return when (type) {
            // Each f.get call asks the scope for one dependency by class; the parameters are
            // always null and the qualifier is set only where a named instance is needed.
            0 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<HttpClient>(
                            parameters = null,
                            clazz = HttpClient::class,
                            qualifier = null,
                        )

                        // Built from HttpClient, which several other branches in this factory also
                        // take.
                        RegistrationRepository(t0)

                    }
            // SignUpFlow needs the RegistrationRepository type that code 0 builds, so resolving it
            // also pulls in an HttpClient through that repository.
            1 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.signup.RegistrationRepository>(
                            parameters = null,
                            clazz = app.signup.RegistrationRepository::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        val t2 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        val t3 = f.get<subscription.data.SubscriptionSyncAction>(
                            parameters = null,
                            clazz = subscription.data.SubscriptionSyncAction::class,
                            qualifier = null,
                        )

                        val t4 = f.get<app.servers.ServerSync>(
                            parameters = null,
                            clazz = app.servers.ServerSync::class,
                            qualifier = null,
                        )

                        val t5 = f.get<app.push.PushManager>(
                            parameters = null,
                            clazz = app.push.PushManager::class,
                            qualifier = null,
                        )

                        SignUpFlow(t0, t1, t2, t3, t4, t5)

                    }
            // The ServersRepository built here is the type that code 4 fetches as the first
            // argument of ServerSync.
            2 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<HttpClient>(
                            parameters = null,
                            clazz = HttpClient::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.device.DeviceIdProvider>(
                            parameters = null,
                            clazz = app.device.DeviceIdProvider::class,
                            qualifier = null,
                        )

                        ServersRepository(t0, t1)

                    }
            // ServersState takes the SettingsStore registered under "user_pref". Code 6 asks for
            // "app_pref" instead, so the two branches resolve different named instances, and
            // changing either qualifier changes which store they get.
            3 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.settings.SettingsStore>(
                            parameters = null,
                            clazz = app.settings.SettingsStore::class,
                            qualifier = named("user_pref"),
                        )

                        ServersState(t0)

                    }
            // ServerSync combines the types built by codes 2, 3 and 5. Resolving it therefore
            // reaches HttpClient, DeviceIdProvider and the "user_pref" SettingsStore through them.
            4 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<servers.fetch.ServersRepository>(
                            parameters = null,
                            clazz = servers.fetch.ServersRepository::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.servers.ServersState>(
                            parameters = null,
                            clazz = app.servers.ServersState::class,
                            qualifier = null,
                        )

                        val t2 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        ServerSync(t0, t1, t2)

                    }
            // ProfileStore uses the same "user_pref" qualifier as code 3, so both branches resolve
            // the same named SettingsStore definition.
            5 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.settings.SettingsStore>(
                            parameters = null,
                            clazz = app.settings.SettingsStore::class,
                            qualifier = named("user_pref"),
                        )

                        val t1 = f.get<analytics.AnalyticsTracker>(
                            parameters = null,
                            clazz = analytics.AnalyticsTracker::class,
                            qualifier = null,
                        )

                        ProfileStore(t0, t1)

                    }
            // ClientSyncer is the only branch here that takes the "app_pref" store.
            6 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.settings.SettingsStore>(
                            parameters = null,
                            clazz = app.settings.SettingsStore::class,
                            qualifier = named("app_pref"),
                        )

                        val t1 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        ClientSyncer(t0, t1)

                    }
            // PushApi is needed by many branches below, and it depends only on HttpClient and
            // PushManager.
            7 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<HttpClient>(
                            parameters = null,
                            clazz = HttpClient::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.push.PushManager>(
                            parameters = null,
                            clazz = app.push.PushManager::class,
                            qualifier = null,
                        )

                        PushApi(t0, t1)

                    }
            // Codes 8, 11 and 22 each take exactly PushApi and then ProfileStore, in that
            // constructor order.
            8 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        ProfileLoaderImpl(t0, t1)

                    }
            // Codes 9, 10, 12 and 19 each need only PushApi, so each of them transitively depends
            // on HttpClient and PushManager through it.
            9 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        app.vpn.ui.ResetPasswordInteractor(t0)

                    }
            10 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        app.deleteaccount.DeleteAccountInteractor(t0)

                    }
            11 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        app.session.ConfirmEmailUseCase(t0, t1)

                    }
            12 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        actions.ReferralRepository(t0)

                    }
            // StoreApi is built from HttpClient alone, and code 14 fetches it for
            // SubscriptionFetcher.
            13 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<HttpClient>(
                            parameters = null,
                            clazz = HttpClient::class,
                            qualifier = null,
                        )

                        app.store.StoreApi(t0)

                    }
            // SubscriptionFetcher pairs the StoreApi type from code 13 with ProfileStore.
            14 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.store.StoreApi>(
                            parameters = null,
                            clazz = app.store.StoreApi::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        app.billing2.SubscriptionFetcher(t0, t1)

                    }
            15 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<HttpClient>(
                            parameters = null,
                            clazz = HttpClient::class,
                            qualifier = null,
                        )

                        SearchRepository(t0)

                    }
            // The AuthRepository type built here is fetched first by both code 17 and code 18.
            16 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<HttpClient>(
                            parameters = null,
                            clazz = HttpClient::class,
                            qualifier = null,
                        )

                        AuthRepository(t0)

                    }
            // This list matches code 1 in type and order after the first argument; only the first
            // differs, with AuthRepository in place of RegistrationRepository.
            17 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.login.AuthRepository>(
                            parameters = null,
                            clazz = app.login.AuthRepository::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        val t2 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        val t3 = f.get<subscription.data.SubscriptionSyncAction>(
                            parameters = null,
                            clazz = subscription.data.SubscriptionSyncAction::class,
                            qualifier = null,
                        )

                        val t4 = f.get<app.servers.ServerSync>(
                            parameters = null,
                            clazz = app.servers.ServerSync::class,
                            qualifier = null,
                        )

                        val t5 = f.get<app.push.PushManager>(
                            parameters = null,
                            clazz = app.push.PushManager::class,
                            qualifier = null,
                        )

                        app.login.SignInInteractor(t0, t1, t2, t3, t4, t5)

                    }
            // LogoutUseCase starts like code 17, but in place of SubscriptionSyncAction and
            // ServerSync it takes VpnManager, the type that code 21 builds.
            18 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.login.AuthRepository>(
                            parameters = null,
                            clazz = app.login.AuthRepository::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        val t2 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        val t3 = f.get<VpnManager>(
                            parameters = null,
                            clazz = VpnManager::class,
                            qualifier = null,
                        )

                        val t4 = f.get<app.push.PushManager>(
                            parameters = null,
                            clazz = app.push.PushManager::class,
                            qualifier = null,
                        )

                        app.login.LogoutUseCase(t0, t1, t2, t3, t4)

                    }
            19 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        app.paywall.PaywallInteractor(t0)

                    }
            // Codes 20 and 21 ignore both arguments and fetch nothing. Each call returns a new
            // instance, and a new ConnectionStateFlow starts at Disconnected.
            20 -> ConnectionStateFlow()
            21 -> VpnManager()
            22 ->
                (p0 as Scope).let { f ->
                        val t0 = f.get<app.auth.PushApi>(
                            parameters = null,
                            clazz = app.auth.PushApi::class,
                            qualifier = null,
                        )

                        val t1 = f.get<app.profile.ProfileStore>(
                            parameters = null,
                            clazz = app.profile.ProfileStore::class,
                            qualifier = null,
                        )

                        app.language.ProfileLanguageLoader(t0, t1)

                    }
            // Here the first argument is the request builder and the second must be a non-null
            // String. Any other type throws at the cast. The branch returns Unit so that invoke
            // still has a value to return.
            23 ->
                (p0 as HttpRequestBuilder).let { r ->
                        val t0 = p1 as String

                        r.header(
                            "X-Request-ID",
                            t0,
                        )

                        Unit

                    }
            // Same as code 23, except that it also reads HttpHeaders, which is never used afterwards.
            24 -> (p0 as HttpRequestBuilder).let { r -> val t0 = p1 as String; val t1 = HttpHeaders; r.header("X-Request-ID", t0); Unit }
            // Numbers of any kind are compared as Doubles, so Int 10 against Double 9.5 gives 10.0
            // > 9.5, which is true. Any pair that is not both numbers is compared as text: the
            // Strings "10" and "9" give false, because '1' sorts before '9'. Longs above 2^53 can
            // turn into the same Double and then compare as equal.
            25 -> (p0 as Comparable<Any?>).let { a -> val b = p1 as Comparable<Any?>; if (a is Number && b is Number) a.toDouble() > b.toDouble() else a.toString().compareTo(b.toString()) > 0 }
            // This is the mirror of code 25, and equal values give false in both. Long 3 against
            // Int 7 gives 3.0 < 7.0, which is true. Int 5 against String "12" compares "5" with
            // "12" as text and gives false.
            26 -> (p0 as Comparable<Any?>).let { a -> val b = p1 as Comparable<Any?>; if (a is Number && b is Number) a.toDouble() < b.toDouble() else a.toString().compareTo(b.toString()) < 0 }
            else -> (p0 as Comparable<Any?>).let { a -> val b = p1 as Comparable<Any?>; ValueComparisons.matches(a, b, false) }
        }
    }
}
