/*
 * Draws the sign-up footer with two links in one of two layouts, chosen by screen width. At 600 dp
 * or wider it builds one annotated string with two tagged link spans and maps a tap to a character
 * offset through the stored text layout, then to the tag at that offset. On narrower screens it
 * stacks the intro text above a row of Text and ClickableLinkText items. Both layouts call the
 * same onTermsClick and onPrivacyClick. The strings come from LazyRegistry values cast to
 * StringResource.
 */
package app.ui2

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.LazyRegistry
import app.theme.AppColors
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Moved out of ComposeHelpers.kt (left out): the sign-up screen's terms and privacy footer.

/** The configuration the screen is laid out for. */
@Composable
fun currentScreenConfig(): Configuration = LocalConfiguration.current

/** A screen narrower than 600 dp, the width the screens' content is capped at. */
fun isCompactScreen(configuration: Configuration): Boolean = configuration.screenWidthDp < 600

/**
 * For example, a 720 dp wide screen gets the single annotated text, while a 411 dp one gets the
 * stacked layout.
 */
@Composable
fun TermsAndPrivacyFooter(
	onTermsClick: () -> Unit,
	onPrivacyClick: () -> Unit,
) {
	// Each lazy value is cast to StringResource, and the cast throws if the registry holds another
	// type.
	val termsText = stringResource(LazyRegistry.lazyValue155.value as StringResource)
	val orText = stringResource(LazyRegistry.lazyValue165.value as StringResource)
	val agreeText = stringResource(LazyRegistry.lazyValue147.value as StringResource)
	val privacyText = stringResource(LazyRegistry.lazyValue156.value as StringResource)
	// The plain parts use AppColors.textSecondary and the link parts white, whatever the variable
	// names say.
	val blueColor = AppColors.textSecondary
	val orangeColor = Color.White

	// The result is: intro text, a line break, the TERMS link showing orText, a space, agreeText,
	// a space, and the PRIVACY link showing privacyText. Only the two links carry annotations.
	val footerText = buildAnnotatedString {
		withStyle(SpanStyle(color = blueColor)) {
			append(termsText)
		}
		append("\n")
		// The annotation covers exactly orText because pop() closes it right after; without the
		// pop it would also cover the text that follows.
		pushStringAnnotation(tag = "TERMS", annotation = "terms")
		withStyle(SpanStyle(color = orangeColor)) {
			append(orText)
		}
		pop()
		append(" ")
		withStyle(SpanStyle(color = blueColor)) {
			append(agreeText)
		}
		append(" ")
		pushStringAnnotation(tag = "PRIVACY", annotation = "privacy")
		withStyle(SpanStyle(color = orangeColor)) {
			append(privacyText)
		}
		pop()
	}

	// Holds the last layout, written by onTextLayout. A tap that arrives before the first layout
	// is ignored through the null return.
	val layoutResult = remember {
		mutableStateOf<TextLayoutResult?>(null)
	}
	if (!isCompactScreen(currentScreenConfig())) {
		BasicText(
				text = footerText,
				modifier = Modifier
					.padding(start = 30.dp, top = 16.dp, end = 30.dp)
					.fillMaxWidth()
					.pointerInput(Unit) {
						// A tap position becomes the nearest character offset, and the annotations
						// at that offset pick the callback. A tap on untagged text finds none and
						// does nothing.
						detectTapGestures { position ->
							val layout = layoutResult.value ?: return@detectTapGestures
							val offset = layout.getOffsetForPosition(position)
							// The (offset, offset) range returns annotations whose range covers
							// that character; firstOrNull suffices because the two tagged ranges
							// do not overlap.
							footerText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
								when (annotation.tag) {
									"TERMS" -> onTermsClick()
									"PRIVACY" -> onPrivacyClick()
								}
							}
						}
					},
				style = TextStyle(fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 16.sp),
				onTextLayout = { layoutResult.value = it },
				)
	} else {
		// Stacked layout: the intro line above a row holding both links.
		Column(
				modifier = Modifier
					.padding(start = 30.dp, top = 16.dp, end = 30.dp)
					.wrapContentSize(),
				horizontalAlignment = Alignment.CenterHorizontally,
				) {
			// The stacked layout draws the same strings as separate composables without
			// annotations; the links are ClickableLinkText items.
			Text(
					text = termsText,
					color = blueColor,
					style = TextStyle(fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 16.sp),
					)
			// The row places the agree text between the two links and adds no spaces between them.
			Row(
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically,
					) {
				ClickableLinkText(orText, onTermsClick)
				Text(
						text = agreeText,
						color = blueColor,
						style = TextStyle(fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 16.sp),
						)
				ClickableLinkText(privacyText, onPrivacyClick)
			}
		}
	}
}

@Composable
fun ClickableLinkText(
	userAgreement : String,
	onClick: () -> Unit,
) {

	// One remembered source is shared by hoverable and the hover-state read, so the hover state
	// survives recomposition.
	val interactionSource = remember { MutableInteractionSource() }

	// Hover comes only from a pointer device. On touch it stays false, so the text stays white.
	val isHovered by interactionSource.collectIsHoveredAsState()

	// clickable gets no interaction source here, so the hover color follows hoverable alone.
	Box(
			modifier = Modifier
				.hoverable(interactionSource)
				.clickable(onClick = onClick)
			) {
		Text(
				text = userAgreement,
				color = if (isHovered) AppColors.accent else Color.White,
				style = TextStyle(fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 16.sp),
				)
	}
}
