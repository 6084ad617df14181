/*
 * Each public constructor fixes a kind and packs its arguments into the shared value, payload and
 * callback slots, in an order that differs per constructor. invoke casts the slots back and calls
 * the matching composable with the supplied composer.
 */
package app.ui.screen

import animation.layer.Koin
import navigation.NavigationController
import profile.ProfileScreens
import app.compose.material.Composer
import runtime.RecomposeScopes
import screens.EmailDialogs
import screens.HomeComponents
import ui.Modifier
import widgets.ResourceItem
import widgets.ServerRows

/**
 * Recomposition restart block; [kind] selects which composable is invoked again
 * with the captured arguments.
 */
class ScreenComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val value: Any?,
    val enabled: Boolean,
    val payload: Any?,
    val callback: Any?,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0, server row: countryCode is stored as value, protocol as payload and the click
     * listener as callback.
     */
    constructor(
        modifier: Modifier,
        countryCode: String,
        protocol: String,
        onClick: ServerClickListener,
        enabled: Boolean,
        changedFlags: Int,
    ) : this(0, modifier, countryCode, enabled, protocol, onClick, changedFlags)

    /**
     * Kind 1, email dialog: email is stored as value, the dismiss lambda as payload and the
     * navigation controller as callback.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        onDismissRequest: () -> Unit,
        email: String,
        navController: NavigationController,
        changedFlags: Int,
    ) : this(1, modifier, email, enabled, onDismissRequest, navController, changedFlags)

    /**
     * Kind 2, menu item: text is stored as value, imgId as payload and onItemClick as callback.
     */
    constructor(
        modifier: Modifier,
        text: String,
        imgId: ResourceItem,
        enabled: Boolean,
        onItemClick: () -> Unit,
        changedFlags: Int,
    ) : this(2, modifier, text, enabled, imgId, onItemClick, changedFlags)

    /**
     * Kind 3, profile section: koin is stored as value, onResetApp as payload and onGetImage as
     * callback; invoke sends every kind above 2 to this branch.
     */
    constructor(
        modifier: Modifier,
        koin: Koin,
        enabled: Boolean,
        onResetApp: () -> Unit,
        onGetImage: () -> Unit,
        changedFlags: Int,
    ) : this(3, modifier, koin, enabled, onResetApp, onGetImage, changedFlags)

    /**
     * The changed argument is not used; every branch forwards the stored changedFlags with bit 1
     * set through updateChangedFlags, so stored flags of 4 go in as 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ServerRows.ServerRow(
                modifier,
                value as String,
                payload as String,
                callback as ServerClickListener,
                enabled,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )
            // The dialog takes its arguments in a different order from storage, so payload (the
            // dismiss lambda) is passed before value (the email).
            1 -> EmailDialogs.EmailDialog(
                modifier,
                enabled,
                payload as () -> Unit,
                value as String,
                callback as NavigationController,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )
            2 -> HomeComponents.MenuItem(
                modifier,
                value as String,
                payload as ResourceItem,
                enabled,
                callback as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )
            else -> ProfileScreens.ProfileSection(
                modifier,
                value as Koin,
                enabled,
                payload as () -> Unit,
                callback as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
