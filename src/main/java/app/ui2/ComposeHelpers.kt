/*
 * Collects small helpers for the screens and services around it, grouped into a few families. Two
 * floats are packed into one Long with the first in the high 32 bits and the second in the low 32
 * bits; packFloats, lerpPacked and the packed checks all share that layout. Numbers are normalized
 * to Long or Double before they are added or compared. The index and argument checks throw with
 * formatted messages. The Compose part builds the link screen on a shared scaffold and a terms
 * footer, and it scopes view models and saved state to a back stack entry. The owners must be
 * provided before ProvideWeakViewModel asks for its view model.
 */
package app.ui2

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import androidx.appcompat.widget.s2_2
import androidx.appcompat.widget.u2_2
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.BackStackEntryIdViewModel
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.common.base.Strings
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import common.ScreenBody
import common.ScreenTopBar
import common.footerTextColor
import common.linkHighlightColor
import components.ButtonSection
import app.deeplink.DeepLinkRouter
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.e0_2
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.io.Buffer
import link.LinkContent
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import resources.PluralTable
import resources.StringTable
import screen.ScreenState
import signup.LinkActions
import signup.LinkNavigationIcon
import app.signup.SignUpViewModel
import system.ConfigureSystemBars
import app.util.TrialPeriod
import trial.TrialPeriodDays
import trial.TrialPeriodMonths
import trial.TrialPeriodNone
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

fun captionResource(): StringResource = StringTable.caption

/**
 * Android's InputType.TYPE_NULL is 0, so this is false only for fields that take no typed input.
 */
fun hasInputType(text: EditText): Boolean {
	return text.inputType != 0
}

// True when neither of the two packed floats is infinite or NaN.
val Long.isFinitePacked: Boolean
	get() {
		// Keeps only the eight exponent bits of each float and flips them, so a lane becomes zero
		// exactly when its exponent is all ones, which means infinity or NaN. For example, 1.0f
		// gives 0x3F800000 and xor gives 0x40000000, which is nonzero; infinity gives 0x7F800000
		// and xor gives 0.
		val exponents = (this and 0x7F8000007F800000L) xor 0x7F8000007F800000L
		// Zero-lane test over two 32-bit lanes: subtracting 1 from a zero lane borrows into that
		// lane's top bit, which ~exponents also has set, so any result other than 0 means at least
		// one float is not finite.
		return (exponents.inv() and (exponents - 0x100000001L) and 0x8000000080000000uL.toLong()) == 0L
	}

// 0x7FC000007FC00000 is the packed pair of NaNs that marks an unspecified value.
val Long.isSpecifiedPacked: Boolean get() = (this and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L

/**
 * Masking clears both sign bits, so a pair of negative NaNs counts as unspecified too; this is the
 * exact complement of isSpecifiedPacked.
 */
val Long.isUnspecifiedPacked: Boolean get() = (this and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L

/**
 * Interpolates each half separately with the same t. For example, start (0, 10) and stop (10, 20)
 * at t = 0.5 give (5, 15).
 */
fun lerpPacked(start: Long, stop: Long, t: Float): Long {
	val x = lerp(
			Float.fromBits((start shr 32).toInt()),
			Float.fromBits((stop shr 32).toInt()),
			t,
			)
	val y = lerp(
			Float.fromBits((start and 0xFFFFFFFFL).toInt()),
			Float.fromBits((stop and 0xFFFFFFFFL).toInt()),
			t,
			)
	return packFloats(x, y)
}

/**
 * Adds two values of mixed kinds, and the first branch that matches in the when below wins; a
 * failed cast or an empty list throws.
 */
fun Any.plusValues(other: Any): Any {
	// Normalizing first lets Int, Byte and the other integral types reach the Long branch, and
	// lets Float reach Double. For example, 2 plus a Byte of 3 gives 5L, and 2 plus 1.5f gives
	// 3.5.
	val left = normalizeNumber()
	val right = other.normalizeNumber()
	return when {
		// A number paired with lh.y_2 in either order gives Float.NaN, not a sum.
		left is Number && right is lh.y_2 || left is lh.y_2 && right is Number -> Float.NaN
		left is Long && right is Long -> left + right
		// Any mix other than Long with Long is widened to Double.
		left is Number && right is Number -> left.toDouble() + right.toDouble()
		// Adds element by element; zip stops at the shorter list, so [1, 2, 3] plus [10, 20] gives
		// [11.0, 22.0].
		left is List<*> && right is List<*> -> left.zip(right) { v1, v2 ->
			(v1 as Number).toDouble() + (v2 as Number).toDouble()
		}
		// add the number to the first item of the list
		left is List<*> && right is Number -> {
			// A mutable list is changed in place and returned, so the caller's list sees the new
			// first item; other lists are rebuilt instead.
			if (left is MutableList<*>) {
				@Suppress("UNCHECKED_CAST")
				(left as MutableList<Any?>)[0] = right.toDouble() + (left[0] as Number).toDouble()
				left
			} else
				listOf(right.toDouble() + (left.first() as Number).toDouble()) + left.drop(1)
		}

		left is Number && right is List<*> -> {
			if (right is MutableList<*>) {
				@Suppress("UNCHECKED_CAST")
				(right as MutableList<Any?>)[0] = left.toDouble() + (right[0] as Number).toDouble()
				right
			} else
				listOf(left.toDouble() + (right.first() as Number).toDouble()) + right.drop(1)
		}

		// Only the left side needs to be text; the right side is rendered after normalization. For
		// example, "a" plus 1.5f gives "a1.5". A number on the left with text on the right falls
		// through and throws.
		left is CharSequence -> "$left$right"
		else -> throw IllegalStateException("Cant calculate the sum of $left and $right")
	}
}

/**
 * Every early exit returns the unset-time sentinel, so callers must test for it before treating
 * the result as a time.
 */
fun readPesTimestamp(input: s5.o_2, pesStart: Int, pid: Int): Long {
	input.G(pesStart)
	// -9223372036854775807 stands for an unset time.
	if (input.a() < 5) return -9223372036854775807L
	// All three checks below are bit masks over this one value, so they depend on the layout that
	// h() returns.
	val startCodePrefixAndStreamId = input.h()
	if ((startCodePrefixAndStreamId and 0x800000) != 0) {
		// Transport error indicator is set.
		return -9223372036854775807L
	}
	// The 13 bits under 0x1FFF00, shifted down by 8, must equal the requested pid.
	if ((startCodePrefixAndStreamId and 0x1FFF00) shr 8 != pid) {
		// Not associated with the requested PID.
		return -9223372036854775807L
	}

	// The adaptation field must be present and long enough, with its PCR flag set.
	val hasAdaptationField = startCodePrefixAndStreamId and 0x20 != 0
	// All three conditions must hold: the 0x20 flag, at least 7 from u() and from a(), and the
	// 0x10 bit of u(). Otherwise the sentinel below is returned.
	if (hasAdaptationField && input.u() >= 7 && input.a() >= 7 && (input.u() and 0x10) == 0x10) {
		val ptsTimecode = ByteArray(6)
		input.f(ptsTimecode, 0, 6)
		// Builds a 33-bit value: bytes 0 to 3 fill bits 32 down to 1 and the top bit of byte 4
		// becomes bit 0, while byte 5 is read but not used. Masking with 0xFF stops negative bytes
		// from sign-extending. For example, 00 00 00 01 80 gives 3.
		return ((ptsTimecode[0].toLong() and 0xFF).shl(25)
				or ((ptsTimecode[1].toLong() and 0xFF).shl(17))
				or ((ptsTimecode[2].toLong() and 0xFF).shl(9))
				or ((ptsTimecode[3].toLong() and 0xFF).shl(1))
				or ((ptsTimecode[4].toLong() and 0xFF).shr(7)))
	}

	return -9223372036854775807L
}

/**
 * From API 26 the call goes straight to s2_2.a; below that the u2_2 statics are reconciled by
 * hand.
 */
fun setTooltipText(view: View, tooltipText: CharSequence?) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		s2_2.a(view, tooltipText)
	} else {
		val pending = u2_2.k
		if (pending != null && pending.a === view) {
			u2_2.b(null)
		}
		// TextUtils.isEmpty treats both null and "" as empty. Clearing the listeners and turning
		// off long-click leaves the view with no tooltip trigger.
		if (TextUtils.isEmpty(tooltipText)) {
			val active = u2_2.l
			if (active != null && active.a === view) {
				active.a()
			}
			view.setOnLongClickListener(null)
			view.isLongClickable = false
			view.setOnHoverListener(null)
		} else u2_2(view, tooltipText)
	}
}

/**
 * Suspending twin of formatPeriodText for code outside composition. x is passed as both the plural
 * count and the format argument, and TrialPeriodNone gives "".
 */
suspend fun TrialPeriod.formatPeriodAsync(): String {
	val currentPeriod = when (this) {
		is TrialPeriodDays -> getPluralString(PluralTable.days, x, x)
		is TrialPeriodWeeks -> getPluralString(PluralTable.weeks, x, x)
		is TrialPeriodMonths -> getPluralString(PluralTable.months, x, x)
		is TrialPeriodYears -> getPluralString(PluralTable.years, x, x)
		TrialPeriodNone -> ""
	}

	return currentPeriod

}

/**
 * Composable twin of formatPeriodAsync; it reads the plural resources during composition, so it
 * can be called only from composable code.
 */
@Composable
fun TrialPeriod.formatPeriodText(): String {

	val currentPeriod = when (this) {
		is TrialPeriodDays -> pluralStringResource(PluralTable.days, x, x)
		is TrialPeriodWeeks -> pluralStringResource(PluralTable.weeks, x, x)
		is TrialPeriodMonths -> pluralStringResource(PluralTable.months, x, x)
		is TrialPeriodYears -> pluralStringResource(PluralTable.years, x, x)
		TrialPeriodNone -> ""
	}

	return currentPeriod
}

/**
 * Parses strings such as "P3W", giving TrialPeriodWeeks(3). Anything without a P, or with no D, W,
 * M or Y suffix, stays TrialPeriodNone.
 */
fun String.parsePeriod(): TrialPeriod {
	var period: TrialPeriod = TrialPeriodNone
	// The P may sit anywhere in the string; only the character at index 1 is read as the amount.
	if (contains("P")) {
		// Only one digit is read, so "P14D" gives TrialPeriodDays(1). A non-digit at index 1 gives
		// 0.
		val value = this[1].digitToIntOrNull() ?: 0
		// Check the time unit
		if (endsWith("D")) period = TrialPeriodDays(value)
		else if (endsWith("W")) period = TrialPeriodWeeks(value)
		else if (endsWith("M")) period = TrialPeriodMonths(value)
		else if (endsWith("Y")) period = TrialPeriodYears(value)
	}
	return period
}

/**
 * Turns every integral type into Long and Float into Double, so plusValues needs only two numeric
 * branches. ULong keeps its raw bits, so values above Long.MAX_VALUE come out negative.
 */
fun Any.normalizeNumber(): Any = when (this) {
	is Byte -> toLong()
	is UByte -> toLong() and 0xFFL
	is Short -> toLong()
	is UShort -> toLong() and 0xFFFFL
	is Int -> toLong()
	is UInt -> toLong() and 0xFFFFFFFFL
	is ULong -> toLong()
	is Float -> toDouble()
	else -> this
}

/**
 * A null receiver gives null. The phone variant is tried first, so an item carrying both a phone
 * number and TOTP data becomes PhoneMultiFactorInfo. An item with neither gives null.
 */
fun zzags?.toMultiFactorInfo(): MultiFactorInfo? {
	if (this == null) {
		return null
	}
	if (!TextUtils.isEmpty(this.zze())) {
		val phoneNumber = zze()
		Preconditions.checkNotEmpty(phoneNumber)
		return PhoneMultiFactorInfo(
				zzd(),
				zzc(),
				zza(),
				phoneNumber,
				)
	}
	if (this.zzb() != null) {
		val totpInfo = zzb()
		Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.")
		return TotpMultiFactorInfo(
				zzd(),
				zzc(),
				zza(),
				totpInfo,
				)
	}
	return null
}

/**
 * Null or empty input gives a new empty list. Items that convert to null are dropped, and the
 * others keep their order.
 */
fun List<zzags?>?.toMultiFactorInfoList(): ArrayList<MultiFactorInfo>
{
	if (this.isNullOrEmpty()) return arrayListOf()

	// fold threads one ArrayList through every item, and list::add's Boolean result is discarded.
	return fold(arrayListOf())
	{
		list, portedItem ->
		portedItem.toMultiFactorInfo()
			?.let(list::add)

		list
	}
}

/**
 * Writes the whole array, from offset 0 to size, into a new kotlinx.io Buffer and hands that
 * buffer to e0_2.
 */
fun ByteArray.toByteReadChannel(): e0_2 {
	val size = this.size
	val buffer = Buffer()
	buffer.write(this, 0, size)
	return e0_2(buffer)
}

/**
 * Shows the intro text and the terms and privacy links in one of two layouts chosen by
 * isCompactScreen. Either layout calls onTermsClick or onPrivacyClick when the matching link is
 * tapped.
 */
@Composable
fun TermsAndPrivacyFooter(
	onTermsClick: () -> Unit,
	onPrivacyClick: () -> Unit,
) {
	val termsText = stringResource(StringTable.footerIntro)
	val orText = stringResource(StringTable.footerTermsLink)
	val agreeText = stringResource(StringTable.footerConnector)
	val privacyText = stringResource(StringTable.footerPrivacyLink)
	val blueColor = footerTextColor
	val orangeColor = l1.y_2.d

	// In the annotated text, orText holds the terms link and agreeText joins the two links.
	val footerText = buildAnnotatedString {
		withStyle(SpanStyle(color = blueColor)) {
			append(termsText)
		}
		append("\n")
		// Each push/pop pair tags only its link span, so a tap on the intro or the connector finds
		// no annotation and does nothing.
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

	// Keeps the latest text layout in state; the tap handler needs it to turn a touch position
	// into a character offset.
	val layoutResult = remember {
		mutableStateOf<TextLayoutResult?>(null)
	}
	// Wide screens get a single annotated text; compact screens get separate composables stacked
	// in a column.
	if (!isCompactScreen(currentScreenConfig())) {
		BasicText(
				text = footerText,
				modifier = Modifier
					.padding(start = 30.dp, top = 16.dp, end = 30.dp)
					.fillMaxWidth()
					.pointerInput(Unit) {
						// pointerInput(Unit) does not restart on recomposition. The handler reads
						// layoutResult.value when a tap comes in, and taps before the first layout
						// are ignored.
						detectTapGestures { position ->
							val layout = layoutResult.value ?: return@detectTapGestures
							val offset = layout.getOffsetForPosition(position)
							// Looks up the annotation range that covers the tapped offset; the
							// first tag found picks the callback.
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
			// The compact layout uses one clickable composable per link instead of string
			// annotations.
			Text(
					text = termsText,
					color = blueColor,
					style = TextStyle(fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 16.sp),
					)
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

/**
 * The link text changes to linkHighlightColor while a pointer hovers over it and uses l1.y_2.d
 * otherwise; a click calls onClick.
 */
@Composable
fun ClickableLinkText(
	userAgreement : String,
	onClick: () -> Unit,
) {

	// Remembered so the hover state survives recomposition. hoverable emits into this source, and
	// collectIsHoveredAsState turns it into state.
	val interactionSource = remember { MutableInteractionSource() }

	val isHovered by interactionSource.collectIsHoveredAsState()

	Box(
			modifier = Modifier
				.hoverable(interactionSource)
				.clickable(onClick = onClick)
			) {
		Text(
				text = userAgreement,
				color = if (isHovered) linkHighlightColor else l1.y_2.d,
				style = TextStyle(fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 16.sp),
				)
	}
}

/**
 * Makes the back stack entry the view-model store owner, the lifecycle owner and the saved-state
 * owner at once, so viewModel() and state saving inside content are scoped to that entry.
 */
@Composable
fun ProvideViewModelComposition(
	viewModelStoreOwner: NavBackStackEntry,
	saveableStateHolder: SaveableStateHolder,
	content: @Composable () -> Unit,
) = CompositionLocalProvider(
	LocalViewModelStoreOwner provides viewModelStoreOwner,
	LocalLifecycleOwner provides viewModelStoreOwner,
	LocalSavedStateRegistryOwner provides viewModelStoreOwner,
	) {
	// Must run inside the providers above, because its viewModel() call resolves against
	// LocalViewModelStoreOwner.
	ProvideWeakViewModel(saveableStateHolder, content)
}

/**
 * Masking y's bits stops sign extension. For example, -1f has bits 0xBF800000, and without the
 * mask toLong would fill the high word that holds x.
 */
fun packFloats(xv: Float, yv: Float): Long {
	val high = xv.toRawBits().toLong()
	return (yv.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

@Composable
fun LinkScreenContent(
	modifier: Modifier = Modifier,
	navController: NavController,
	linkRelay: DeepLinkRouter,
	viewModel: SignUpViewModel,
) {

	val state = viewModel.state.collectAsState()
	val focusManager = LocalFocusManager.current
	// Region of the current device locale
	val countryCode = Locale.current.region

	// Holds an error message while a ButtonSection should be shown. Its callback sets the message
	// back to null, which hides it.
	var errorToastPrompt by remember {
		mutableStateOf<String?>(null)
	}

	errorToastPrompt?.let {
		ButtonSection(it) {
			errorToastPrompt = null
		}
	}

	// Keyed on Unit, so processEvent starts once when the screen enters composition and is not
	// restarted by recomposition.
	LaunchedEffect(Unit) {
		viewModel.processEvent(navController) { errorToastPrompt = it }
	}

	// The caller's modifier reaches PullRefreshLayout with horizontal padding added, while
	// LinkContent gets it unpadded.
	PullRefreshLayout(modifier = modifier.padding(horizontal = 20.dp),
	                  title = stringResource(linkScreenTitle()),
	                  navigationIcon = { LinkNavigationIcon(viewModel, navController) },
	                  actions = { LinkActions(viewModel, navController) },
	                  content = {
		                  LinkContent(
				                  modifier,
				                  state,
				                  viewModel,
				                  focusManager,
				                  countryCode,
				                  linkRelay,
				                  )
	                  }
	                  )
}

@Composable
fun LinkScreen(
	navController: NavController,
	linkRelay: DeepLinkRouter,
	viewModel: SignUpViewModel,
) {
	// System bars are set up before the content is composed; the content uses the default
	// Modifier.
	ConfigureSystemBars(null)
	LinkScreenContent(navController = navController, linkRelay = linkRelay, viewModel = viewModel)
}

/**
 * Wraps content in a Scaffold whose top bar and body share focus requesters, a ScreenState and the
 * scroll state. This lets the bar and body coordinate focus and scroll position.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshLayout(
	modifier: Modifier = Modifier,
	title: String,
	pullRefreshEnabled : Boolean = false,
	refreshing : Boolean = false,
	onRefresh: () -> Unit = {},
	navigationIcon: @Composable () -> Unit,
	actions: (@Composable () -> Unit)? = null,
	floatingActionButton: @Composable () -> Unit = {},
	floatingActionButtonPosition: FabPosition = FabPosition.End,
	scrollState: ScrollState = rememberScrollState(),
	snackbar: @Composable () -> Unit = {},
	content: @Composable () -> Unit,
) {
	val titleFocusRequester = remember { FocusRequester() }
	val contentFocusRequester = remember { FocusRequester() }
	// A new ScreenState is created for each composition of this layout and is shared only by the
	// top bar and the body.
	val screenState = remember { ScreenState() }

	// The pull-to-refresh state only exists while refreshing by pull is enabled.
	val pullRefreshState = if (pullRefreshEnabled) {
		// When pull-to-refresh is disabled the state is null. ScreenBody gets both the flag and
		// the nullable state.
		rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
	} else null

	// imePadding goes on a fresh Modifier for the Scaffold, while the caller's modifier is passed
	// to ScreenBody.
	Scaffold(
			modifier = Modifier.imePadding(),
			topBar = {
				ScreenTopBar(
						titleFocusRequester,
						screenState,
						scrollState,
						title,
						navigationIcon,
						actions,
						contentFocusRequester,
						)
			},
			snackbarHost = snackbar,
			floatingActionButton = { floatingActionButton() },
			floatingActionButtonPosition = floatingActionButtonPosition,
			containerColor = l1.y_2.h,
			) { innerPadding ->
		ScreenBody(
				innerPadding,
				modifier,
				contentFocusRequester,
				pullRefreshEnabled,
				pullRefreshState,
				screenState,
				scrollState,
				refreshing,
				content,
				)
	}
}

/**
 * Uses the same high/low layout as packFloats, with the flag as 1 or 0 in the low word. For
 * example, 1f and true give 0x3F80000000000001.
 */
fun packFloatAndFlag(value: Float, flag: Boolean): Long {
	return ((if (flag) 1L else 0L) and 0xFFFFFFFFL) or (value.toBits().toLong() shl 32)
}

/**
 * Gets a BackStackEntryIdViewModel from the current owner, refreshes its weak reference to the
 * holder on every composition, and keys the holder's saved state by that view model's id.
 */
@Composable
fun ProvideWeakViewModel(
	saveableStateHolder: SaveableStateHolder,
	content: @Composable () -> Unit,
) {
	val idViewModel = viewModel<BackStackEntryIdViewModel>()
	// A weak reference lets the view model reach the holder without keeping it alive once
	// composition lets go of it.
	idViewModel.saveableStateHolderRef = WeakReference(saveableStateHolder)
	// Using the entry-scoped id as the key means saved state follows the back stack entry across
	// recompositions.
	saveableStateHolder.SaveableStateProvider(idViewModel.id, content)
}

/**
 * Reports the whole field as extracted text from offset 0 through text.length.
 */
fun TextFieldValue.toExtractedText(): ExtractedText {
	val res = ExtractedText()
	res.text = text
	res.startOffset = 0
	res.partialEndOffset = text.length
	// -1: the full text is reported
	res.partialStartOffset = -1
	// min and max keep start no greater than end, even when the selection runs backwards.
	res.selectionStart = selection.min
	res.selectionEnd = selection.max
	// Text without a newline is flagged as single-line.
	res.flags = if ('\n' in text) 0 else ExtractedText.FLAG_SINGLE_LINE
	return res
}

/**
 * Builds the message only and does not throw for a bad index. A negative index is reported first;
 * otherwise index is taken to be above size.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
	if (index < 0) {
		return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
	}
	if (size < 0) {
		throw IllegalArgumentException("negative size: $size")
	}
	return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * The template's %s is filled with value by lenientFormat, and only when the check fails.
 */
fun checkArgument(value: Long, errorMessageTemplate: String, expression: Boolean) {
	if (!expression) {
		throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, value))
	}
}

/**
 * Valid indexes are 0 through size - 1. For example, index 3 with size 3 throws "index (3) must be
 * less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
	if (index >= 0 && index < size) {
		return
	}
	val message = if (index >= 0) {
		if (size < 0) {
			throw IllegalArgumentException("negative size: $size")
		}
		Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
	} else {
		Strings.lenientFormat("%s (%s) must not be negative", "index", index)
	}
	throw IndexOutOfBoundsException(message)
}

fun checkNotNull(reference: Any?, errorMessage: String) {
	if (reference == null) {
		throw NullPointerException(errorMessage)
	}
}

/**
 * Unlike checkElementIndex, index == size passes, since a position may sit just past the last
 * element. With size 3, indexes 0 to 3 pass.
 */
fun checkPositionIndex(index: Int, size: Int) {
	if (index < 0 || index > size) {
		throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
	}
}

/**
 * Picks the first problem in this order: bad start, bad end, then end below start. For example,
 * start 2, end 1 and size 5 give "end index (1) must not be less than start index (2)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
	if (start < 0 || end < start || end > size) {
		throw IndexOutOfBoundsException(
				if (start < 0 || start > size) badPositionIndex(start, size, "start index")
				else if (end < 0 || end > size) badPositionIndex(end, size, "end index")
				else Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
				)
	}
}

fun checkState(errorMessage: String, expression: Boolean) {
	if (!expression) {
		throw IllegalStateException(errorMessage)
	}
}

/**
 * Passes all three arguments unchanged to the qi.c_2 constructor; none of them is called here.
 */
fun createClientPlugin(
	name: String,
	createConfiguration: () -> Any,
	body: (Any) -> Unit,
): qi.c_2 = qi.c_2(name, createConfiguration, body)

/**
 * Tries converters in list order and returns the first usable result. Flows are lazy, so
 * converters after a match are never called.
 */
suspend fun List<ContentConverter>.deserialize(
	body: ByteReadChannel,
	typeInfo: TypeInfo,
	charset: Charset,
): Any {
	// Stops at the first non-null result, or as soon as the body has been read to its end, since
	// later converters would find nothing left.
	val result = asFlow()
		.map { converter -> converter.deserialize(charset = charset, typeInfo = typeInfo, content = body) }
		.firstOrNull { it != null || body.isClosedForRead }
	return when {
		result != null -> result
		// If nothing matched and the body is still readable, the raw channel itself is returned to
		// the caller.
		!body.isClosedForRead -> body
		// A fully consumed body counts as a null value only when the target type is nullable;
		// otherwise the exception below is thrown.
		typeInfo.kotlinType?.isMarkedNullable == true -> NullBody
		else -> throw ContentConvertException("No suitable converter found for $typeInfo", null)
	}
}

/**
 * Keyed on the decay spec, so a new z.o_2 is built only when rememberSplineBasedDecay returns a
 * different instance.
 */
@Composable
fun rememberDefaultFlingBehavior(): z.o_2 {
	val decaySpec = rememberSplineBasedDecay<Float>()
	return remember(decaySpec) { z.o_2(decaySpec) }
}

/**
 * Lists this app's running processes as name, pid, importance and a flag for the default process.
 */
fun getAppProcessDetails(context: Context): List<vd.u_2> {
	val appUid = context.applicationInfo.uid
	val defaultProcessName = context.applicationInfo.processName
	val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
	// If the service is missing or returns null, the result is an empty list.
	val runningAppProcesses = activityManager?.runningAppProcesses ?: listOf()
	// Keeps only processes with the app's uid. The flag is true where the process name equals
	// applicationInfo.processName.
	return runningAppProcesses
		.filterNotNull()
		.filter { it.uid == appUid }
		.map { runningAppProcessInfo ->
			vd.u_2(
					runningAppProcessInfo.processName,
					runningAppProcessInfo.pid,
					runningAppProcessInfo.importance,
					runningAppProcessInfo.processName == defaultProcessName,
					)
		}
}

fun labelResource(): StringResource = StringTable.label

fun getNameForNavigator(navigatorClass: Class<*>): String {
	var name = NavigatorProvider.annotationNames[navigatorClass]
	if (name == null) {
		val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
		name = annotation?.value
		// A missing or empty name throws IllegalArgumentException; a valid name is cached, so the
		// next call skips reflection.
		require(!name.isNullOrEmpty()) {
			"No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
		}
		NavigatorProvider.annotationNames[navigatorClass] = name
	}
	// name is non-null here, because either the cache hit or the require above guarantees it.
	return name!!
}

fun messageResource(): StringResource = StringTable.message

fun linkScreenTitle(): StringResource = StringTable.linkScreenTitle
