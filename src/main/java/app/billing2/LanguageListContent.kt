package app.billing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.CardBackgroundColor
import app.components.LanguageItem
import app.language.LanguageEvent
import app.language.LanguageState
import app.language.LanguageViewModel
import app.language.title
import org.jetbrains.compose.resources.stringResource

/**
 * One card with a row per language. A tap asks the view model to switch to that row's language
 * code.
 */
@Composable
fun LanguageListContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    state: State<LanguageState>,
    viewModel: LanguageViewModel
) {
    Box(Modifier.fillMaxSize()) {
        // The outer padding comes before the background, so the card is inset from the edges. The
        // background is drawn before clip with the same 20 dp shape, so the rows are cut to its
        // rounded corners.
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(top = 16.dp)
                .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            for (language in state.value.languages) {
                // A row is selected only when its code equals the current language. If nothing
                // matches, no row is selected.
                val selected = state.value.language == language.code
                // The updating flag applies to the whole list, not only the selected language, so
                // every row receives the same value.
                val isUpdating = state.value.loadingProfileLanguage
                val title = stringResource(language.title)
                // modifier is applied to each row, not to the card.
                LanguageItem(modifier, selected, title, isUpdating, { viewModel.sendEvent(LanguageEvent(language.code)) })
            }
        }
    }
}
