/*
 * Lays out a feedback card with a header image, a centred title, a row of rating items, and a
 * submit button and a dismiss button stacked beneath. selectedIndex is the state the card shares:
 * the rating row receives it, and the submit button reads it to decide whether it is enabled and
 * to pass its current value to onSubmit. onDismiss goes straight to the second button, whose label
 * appears only when showHint is true.
 */
package app.state

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.IconCatalog
import app.resources.TextCatalog
import app.common.CardBackgroundColor
import app.theme.AppColors
import app.ui.util.ratingItems
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun FeedbackScreen(
    modifier: Modifier,
    selectedIndex: MutableState<Int>,
    onSubmit: (Int) -> Unit,
    onDismiss: () -> Unit,
    showHint: Boolean
) {
    // widthIn comes before fillMaxWidth and padding, so the card fills the available width up to
    // 600dp and the 20dp horizontal padding is taken from that width; on an 800dp-wide parent the
    // card surface is 560dp wide, and on a 360dp one it is 320dp.
    Card(
        modifier = modifier
            .widthIn(max = 600.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(30.dp),
        backgroundColor = CardBackgroundColor,
        border = BorderStroke(1.dp, AppColors.accent)
    ) {
        // Box stacks its children, so the column is drawn over the header image, and its 140dp top
        // padding starts the title that far below the card's top edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Header con immagine
            Image(
                painter = painterResource(IconCatalog.feedbackHeader),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 140.dp, end = 20.dp, bottom = 30.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(TextCatalog.feedbackHeader),
                    textAlign = TextAlign.Center
                )

                // Lista di icone scelte
                LazyRow(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // ratingItems fills the row from the same selectedIndex state; whenever that
                    // value changes, the submit button below recomposes with its new enabled state
                    // and colour.
                    ratingItems(modifier, selectedIndex)
                }

                // Footer con bottoni
                Button(
                    onClick = { onSubmit(selectedIndex.value) },
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp)
                        .height(50.dp),
                    enabled = selectedIndex.value >= 0,
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (selectedIndex.value >= 0) Color.White
                        else Color.White.copy(alpha = 0.5f)
                    )
                ) {
                    // The submit button stays disabled and half-transparent white while
                    // selectedIndex is negative, such as -1 before any pick; from 0 upward it is
                    // enabled, and a tap passes that index to onSubmit.
                    Text(
                        text = stringResource(TextCatalog.feedbackFooter)
                    )
                }

                Button(
                    onClick = onDismiss,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .height(50.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent)
                ) {
                    // With showHint false, the dismiss button is still shown and still clickable,
                    // but it has no label.
                    if (showHint) {
                        Text(
                            text = stringResource(TextCatalog.feedbackHint)
                        )
                    }
                }
            }
        }
    }
}
