/*
 * Shows the servers' disclaimer in a modal bottom sheet. NoticesBottomSheet composes the sheet
 * only while expanded, and NoticesSheet is the content that mainScreen puts inside it, reading the
 * text through bannerFor from the view model's state.
 */
package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screen.MainViewModel
import dialog.Palette

/** A bottom sheet shown while expanded; dismissing it calls onDismiss. */
@Composable
fun NoticesBottomSheet(
    modifier: Modifier?,
    expanded: Boolean,
    skipPartiallyExpanded: Boolean,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    if (expanded) {
        // The sheet state is remembered inside this branch, so it is dropped when expanded turns
        // false and each opening starts fresh; mainScreen's onDismiss clears showNotices, which
        // removes the sheet.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier ?: Modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
            containerColor = Palette.background,
            content = content,
        )
    }
}

/** The servers' disclaimer in the app's language, whole. */
@Composable
fun NoticesSheet(showNotices: MutableState<Boolean>, viewModel: MainViewModel) {
    val state = viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(20.dp)) {
        // When the state's language has no disclaimer, the sheet is empty, since mainScreen opens
        // it whenever any disclaimer exists.
        Text(
            text = bannerFor(state.value)?.text ?: "",
            color = Color.White,
            fontSize = 15.sp,
        )
    }
}
