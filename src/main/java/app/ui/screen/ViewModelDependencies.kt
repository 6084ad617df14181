/*
 * Bundles the twelve collaborators a view model needs into a single constructor argument. These
 * are settings, connection state, profile and server stores, sync actions, VPN control, a URL
 * opener, a player, analytics and a config syncer.
 */
package app.ui.screen

import app.settings.SettingsStore
import app.di2.ConnectionStateFlow
import app.profile.ProfileStore
import app.servers.ServersState
import app.servers.ServerSync
import subscription.data.SubscriptionSyncAction
import app.auth.SuspendRequestFunction
import events.VpnManager
import app.util.ContextHolder
import app.ui.ExoPlayerHolder
import analytics.AnalyticsTracker
import app.profile.ClientSyncer

/**
 * Each field is a read-only val set once at construction, and the class has no behaviour of its
 * own.
 */
class ViewModelDependencies(
     val pref: SettingsStore,
     val vpnStatus: ConnectionStateFlow,
     val profileState: ProfileStore,
     val serversState: ServersState,
     val invalidateServers: ServerSync,
     val invalidateSubscription: SubscriptionSyncAction,
     val updateProfile: SuspendRequestFunction,
     val vpnManager: VpnManager,
     val urlOpener: ContextHolder,
     val playerController: ExoPlayerHolder,
     val analyticsService: AnalyticsTracker,
     val configManager: ClientSyncer
)
