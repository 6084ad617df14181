/*
 * Returns the listed server whose id equals the selected id, or null.
 */
package app.ui.navigation

import app.billing3.ServerInfo
import app.ui.screen.MainState

fun selectedServer(selectedLocation: MainState): ServerInfo? {
    return selectedLocation.servers.find {
        it.id == selectedLocation.selectedServerId
    }
}
