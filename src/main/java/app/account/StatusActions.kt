package app.account

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import account.NavigationAction
import app.resources.Res
import app.resources.deleteAccountLabel
import org.jetbrains.compose.resources.stringResource

/**
 * The account bar's menu: the icon opens it ([isVisible]); its one item, delete account, closes it
 * and runs [onProceed].
 */
@Composable
internal fun StatusActions(isVisible: MutableState<Boolean>, onProceed: NavigationAction, modifier: Modifier) {
    // The icon only opens the menu. Closing is left to the menu's dismiss request or its item.
    IconButton(onClick = { isVisible.value = true }) {
        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color.White)
    }
    DropdownMenu(expanded = isVisible.value, onDismissRequest = { isVisible.value = false }, modifier = modifier) {
        // The menu is closed before onProceed runs, so it is not left expanded if the action
        // navigates away.
        DropdownMenuItem(onClick = {
            isVisible.value = false
            onProceed()
        }) {
            Text(stringResource(Res.string.deleteAccountLabel), color = Color.Red)
        }
    }
}
