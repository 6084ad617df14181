/*
 * Draws a top header with a settings icon, a logo and a tinted premium icon laid out in a 1:3:1
 * width split, and adds a premium indicator below when isPremium is true. Taps on the settings
 * icon, the premium icon and the indicator go straight to the caller's callbacks. A tap on the
 * logo, when taps are not disabled, cancels any pending job and launches a coroutine that sets
 * isDialogOpen. The next composition then shows ProfileScreen and clears the flag. All this state
 * is remembered, so it resets once the header leaves composition.
 */
package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import app.ui2.AppInfo
import app.platform.ProfileScreen
import app.resources.Res
import app.resources.ic_logo
import app.resources.ic_settings
import app.ui.components.iconButton
import app.ui.icons.ColorConverter
import app.ui.modifier.onTap
import app.ui.premium.PremiumIndicator

@Composable
fun showPremiumSection(
    isPremium: Boolean,
    onPremiumStateClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onClick: () -> Unit,
) {
    val premiumState = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Holds the most recently launched tap job, so a newer tap can cancel an earlier one that is
    // still pending.
    val premiumState1 = remember { mutableStateOf<Job?>(null) }
    val isDialogOpen = remember { mutableStateOf(false) }

    // The screen is shown once per request, then the flag is cleared right away
    if (isDialogOpen.value) {
        // Runs during composition; clearing the flag straight after means a later recomposition
        // will not show the screen again until another tap sets it.
        ProfileScreen.show()
        isDialogOpen.value = false
    }
    Column(
        modifier = Modifier.statusBarsPadding()
            .padding(
                top = if (AppInfo.context().isCompact()) 47.dp else 10.dp,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f)
                .padding(
                    horizontal = 16.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                val settingsIcon = Res.drawable.ic_settings
                settingsIcon.iconButton(onClick = { onSettingsClick() })
            }
            // With weights 1, 3 and 1, the logo box gets three fifths of the row's width and each
            // icon box gets one fifth.
            val PremiumTitleModifier = Modifier.weight(3f)
            Box(
                modifier = if (AppInfo.context().isTapDisabled()) PremiumTitleModifier else PremiumTitleModifier.onTap {
                    premiumState.value += 1
                    premiumState1.value?.cancel()
                    // The coroutine only flips the flag; the screen itself is shown by the check
                    // at the top of the next composition.
                    premiumState1.value = scope.launch {
                        isDialogOpen.value = true
                    }
                },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_logo),
                    contentDescription = "",
                )
            }

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                ColorConverter.premiumIcon().iconButton(
                    tint = Color(0xFFFAD100),
                    onClick = {
                        onClick()
                    },
                )
            }
        }

        // The indicator sits 20dp below the row, centred horizontally in the column.
        if (isPremium) {
            PremiumIndicator(
                modifier = Modifier.padding(top = 20.dp).align(Alignment.CenterHorizontally),
                onClick = { onPremiumStateClick() },
            )
        }
    }
}
