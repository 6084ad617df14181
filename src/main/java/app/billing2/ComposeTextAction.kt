/*
 * Composable lambda that renders one fixed text through one of five renderers, chosen by kind: 0
 * switch, 1 content, 2 locale setter, 3 settings row, and any other value subscription text.
 */
package app.billing2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.components.SwitchComponent
import app.content.ContentRenderer
import app.ui2.AppUtils
import app.ui2.SettingsRow
import subscription.viewmodel.SubscriptionText

class ComposeTextAction(
    private val text: String,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            // Each branch sets the lowest bit of the stored flags before updateChangedFlags, so
            // every renderer gets the same adjusted value.
            0 ->  SwitchComponent.render( text, composer, updateChangedFlags(flags or 1))
            1 ->  ContentRenderer.render( text, composer, updateChangedFlags(flags or 1))
            2 ->  AppUtils.SetAppLocale( text, composer, updateChangedFlags(flags or 1))
            3 ->  SettingsRow.render( text, composer, updateChangedFlags(flags or 1))
            else ->  SubscriptionText.render( text, composer, updateChangedFlags(flags or 1))
        }
    }
}
