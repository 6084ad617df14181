/*
 * Top-level shell composable that keeps the app locale in step with the profile language, records
 * the first-launch time once, and renders the themed profile screen. Profile state comes from the
 * ProfileStore resolved through Koin and is collected as Compose state. So a change to the
 * profile's language causes recomposition and then a locale update.
 */
package app.shell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.billing3.ProfileUtils
import app.profile.ProfileScreen
import app.profile.ProfileStore
import app.settings.SettingsStore
import app.theme.AppTheme
import app.prefs.PrefValues
import app.ui2.AppUtils
import app.runtime.ServiceFactory
import org.koin.core.Koin
import org.koin.core.qualifier.named

object ShellContent {
    @Composable
    fun show(
        modifier: Modifier,
        koin: Koin,
        enabled: Boolean,
        onMinimize: () -> Unit,
        onClose: () -> Unit
    ) {

        val profileStore: ProfileStore = koin.get<ProfileStore>()
        val profileState by profileStore.profileState.collectAsState()
        @Suppress("UNCHECKED_CAST")
        val lastProfileLang = rememberSaveable(init = ServiceFactory(15)) as MutableState<String?>
        if (ProfileUtils.languageOf(profileState) != lastProfileLang.value) {
            AppUtils.SetAppLocale(ProfileUtils.languageOf(profileState))
            lastProfileLang.value = ProfileUtils.languageOf(profileState)
        }

        // Records the first launch time once
        LaunchedEffect(Unit) {
            // The preference read and write run on the IO dispatcher, and the timestamp is written
            // only when no value exists, so later launches keep the first one.
            launch(Dispatchers.IO) {
                val settingsStore = koin.get<SettingsStore>(named("app_pref"))
                val installedAt = PrefValues.getLong(settingsStore, "app_installed_at_ms")
                if (installedAt == null) {
                    PrefValues.putLong(settingsStore, "app_installed_at_ms", Clock.System.now().toEpochMilliseconds())
                }
            }
        }

        AppTheme {
            ProfileScreen(
                Modifier,
                koin,
                showProfileSheet = true,
                entitlementInitializer = ServiceFactory(14),
                remover = ServiceFactory(13)
            )
        }
    }
}
