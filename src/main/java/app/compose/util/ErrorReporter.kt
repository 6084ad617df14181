package app.compose.util

import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import animation.AnimatedNumberFactory
import animation.AnimatedProperty
import animation.StaticAnimatedNumber
import animationstate.AnimationState
import backhandler.BackGestureCallback
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import common.SettingsRow
import common.argAt
import config.RemoteConfigProvider
import app.compose.material.ScopeHolder
import dialogs.AlertDialogContent
import dialogs.ErrorDialogProps
import entity.MediaEntity
import env.EnvManager
import expression.Expression
import html.cleanupHtml
import interpolation.InterpolationExpression
import kotlinx.coroutines.flow.Flow
import links.LinkRelay
import literal.number
import navigation.navigateToAppearance
import navigation.navigateToNotifications
import navigation.navigateToProfile
import network.MediaResponse
import org.jetbrains.compose.resources.stringResource
import overlay.OverlayMeasurePolicy
import profile.ProfileViewModel
import qualifier.ClassQualifier
import reflection.stringifyName
import resources.Res
import resources.ic_account
import resources.ic_appearance
import resources.ic_notifications
import resources.ic_privacy
import resources.ic_profile
import resources.ic_website
import resources.privacy_url
import resources.settings_account
import resources.settings_appearance
import resources.settings_notifications
import resources.settings_privacy
import resources.settings_profile
import resources.settings_website
import resources.website_url
import richtext.HtmlNode
import richtext.RenderState
import richtext.RichTextDocument
import richtext.RichTextPointerKey
import richtext.awaitRichTextGestures
import richtext.renderRichText
import saveable.SaveableHolder
import scope.DependencyScope
import session.ProfileState
import settings.SettingsEntry
import settings.SettingsViewModel
import storage.Migration
import storage.MigrationApi
import storage.migrateAll
import theme.AppColors
import urls.UrlOpener

/**
 * Maps a tile mode name to an integer code: "clamp" gives 0, "repeated" gives 1 and "mirror" gives
 * 2. Matching is exact and case-sensitive, and any other name throws instead of falling back to a
 * default.
 */
fun parseTileMode(tileMode: String): Int =
    when (tileMode) {
        "clamp" -> 0
        "repeated" -> 1
        "mirror" -> 2
        else -> throw UnsupportedOperationException("unknown tileMode: $tileMode")
    }

/**
 * Works like rememberSaveable, with an explicit list of inputs. The value is restored from the
 * registry once, when the holder is first remembered. On later compositions it is reused only
 * while the inputs match the ones the holder last stored. If they differ, init() runs again, and
 * the new value and inputs are written back to the holder after the composition is applied.
 */
@Composable
fun <T : Any> rememberSaveableWith(
    vararg inputs: Any?,
    stateSaver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // the position inside the composition is the key in the registry
    val finalKey = currentCompositeKeyHash.toString(36)
    // The saver's output type is widened to Any so it can be passed to SaveableHolder and used for
    // restore without further casts.
    @Suppress("UNCHECKED_CAST")
    val saver = stateSaver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current

    // Built only on first composition, so consumeRestored is called once per key. A null registry
    // or nothing saved under the key both lead to init().
    val holder =
        remember {
            val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
            SaveableHolder(saver, registry, finalKey, restored ?: init(), inputs)
        }
    // Arrays are compared element by element with contentEquals. For example, inputs (1, "a") then
    // (1, "b") count as a change, which makes this composition call init() for a fresh value. A
    // null value in the holder also falls back to init().
    @Suppress("UNCHECKED_CAST")
    val value = (if (inputs.contentEquals(holder.inputs)) {
        holder.value as T?
    } else {
        null
    }) ?: init()
    // The lambda is rebuilt only when one of its captured values changes. SideEffect then runs it
    // after each successful composition, so the holder is never updated by a composition that gets
    // discarded.
    val update = remember(holder, saver, registry, finalKey, value, inputs) {
        { holder.update(saver, registry, finalKey, value, inputs) }
    }
    SideEffect(update)
    return value
}

@Composable
fun Modifier.orientedScrollable(
    state: ScrollableState,
    direction: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?
): Modifier {
    val context = LocalContext.current
    val overscrollConfig = LocalOverscrollConfiguration.current
    // Uses an edge-effect overscroll when an overscroll configuration is provided, and a no-op
    // effect when it is null. The effect is remembered per context and configuration, so it keeps
    // its state across recompositions.
    val overscrollEffect: OverscrollEffect =
        if (overscrollConfig != null) {
            remember(context, overscrollConfig) {
                AndroidEdgeEffectOverscrollEffect(context, overscrollConfig)
            }
        } else {
            NoOpOverscrollEffect
        }
    // The reverse flag is flipped in every case except horizontal scrolling in a right-to-left
    // layout. For example, reverseScrolling=false gives reverseDirection=true for vertical
    // scrolling and for LTR horizontal scrolling, but false for RTL horizontal scrolling.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // The content is clipped before the overscroll effect's modifier and the scrollable modifier
    // are applied. Passing the same effect to scrollable lets scroll deltas drive the effect that
    // is drawn.
    return this.clipScrollableContainer(direction)
        .then(overscrollEffect.effectModifier)
        .scrollable(
            state = state,
            orientation = direction,
            overscrollEffect = overscrollEffect,
            enabled = enabled,
            reverseDirection = if (isRtl && direction != Orientation.Vertical) reverseScrolling else !reverseScrolling,
            flingBehavior = flingBehavior,
            interactionSource = interactionSource,
            bringIntoViewSpec = null
        )
}

/**
 * Copies the response into an entity field by field. Null status and mediaType become empty
 * strings and a null adult flag becomes false; the other fields are passed through unchanged.
 */
fun MediaResponse.toEntity(): MediaEntity = MediaEntity(
    id = id,
    mediaId = mediaId,
    authorId = authorId,
    ordering = ordering,
    score = score,
    popularity = popularity,
    season = season,
    status = status ?: "",
    mediaType = mediaType ?: "",
    adult = adult ?: false,
    platform = platform
)

/**
 * Reads element index from maps, lists, arrays, Offsets, character sequences and Colors. The
 * trailing !! turns any null result into a NullPointerException. That covers a missing map key, an
 * index out of range, a null stored value, or an Offset or Color index outside its components. Any
 * other receiver type fails through error().
 */
fun getByIndex(index: Int, o: Any): Any {
    // The map is read with the Int index itself as the key, so only maps keyed by Int can match.
    @Suppress("UNCHECKED_CAST")
    return when (o) {
        is Map<*, *> -> (o as Map<Any?, Any?>)[index]
        is List<*> -> o.getOrNull(index)
        is Array<*> -> o.getOrNull(index)
        is Offset -> when (index) {
            // Offset exposes two components: index 0 is x and index 1 is y.
            0 -> o.x
            1 -> o.y
            else -> null
        }
        is CharSequence -> o.getOrNull(index)
        is Color -> when (index) {
            // Color components are returned as floats in red, green, blue, alpha order for indices
            // 0 to 3.
            0 -> o.red
            1 -> o.green
            2 -> o.blue
            3 -> o.alpha
            else -> null
        }
        else -> error("Can't get value by index from $o")
    }!!
}

/**
 * With a message, the text reads "Unresolved reference 'ref' for message". Without one it reads
 * "Unresolved reference: ref".
 */
fun throwUnresolvedReference(ref: String, message: String?): Nothing {
    throw IllegalStateException(message?.let { "Unresolved reference '$ref' for $it" }
        ?: "Unresolved reference: $ref")
}

@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    text: @Composable () -> Unit,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    properties: DialogProperties = DialogProperties()
) {
    // The dialog window handles dismissal through onDismissRequest and properties, while
    // AlertDialogContent lays out the buttons and text with the given shape and colors.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        AlertDialogContent(confirmButton, modifier, dismissButton, text, shape, backgroundColor, contentColor)
    }
}

/**
 * Renders the current node of [renderState] when it holds HTML.
 */
@Composable
fun renderState(
    renderState: RenderState,
    onGoBack: () -> Unit,
    modifier: Modifier = Modifier,
    errorDialogProps: ErrorDialogProps
) {
    // Only HtmlNode values are rendered; any other node type produces no UI.
    val nodeType = renderState.value
    when (nodeType) {
        is HtmlNode -> {
            // The HTML is cleaned and parsed into a document only when the node instance changes,
            // not on every recomposition.
            val document = remember(nodeType) { RichTextDocument(cleanupHtml(nodeType.html)) }
            renderRichText(
                document = document,
                onGoBack = onGoBack,
                modifier = modifier,
                errorDialogProps = errorDialogProps
            )
        }
    }
}

@Composable
fun renderStateWithContent(
    route: RenderState,
    onGoBack: () -> Unit,
    errorDialogProps: ErrorDialogProps,
    modifier: Modifier = Modifier,
    interceptTouches: Boolean,
    content: @Composable () -> Unit,
) {
    // propagateMinConstraints passes the Box's minimum size to each child. Children are drawn in
    // order, so the rendered state sits on top of content.
    Box(
        modifier = if (interceptTouches) {
            // With interceptTouches, the Box installs a gesture handler keyed on
            // RichTextPointerKey. The handler keeps running across recompositions as long as the
            // key stays the same.
            modifier.pointerInput(RichTextPointerKey) { awaitRichTextGestures(route) }
        } else {
            modifier
        },
        propagateMinConstraints = true
    ) {
        content()
        renderState(
            renderState = route,
            onGoBack = onGoBack,
            errorDialogProps = errorDialogProps
        )
    }
}

@Composable
fun BackGestureHandler(
    enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit
) {
    // Holding onBack in updated state lets the callback always use the latest lambda without being
    // recreated.
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    // The callback is created once per composition slot and seeded with the current scope and
    // handler.
    val backCallback = remember {
        BackGestureCallback(enabled).also {
            it.scope = onBackScope
            it.onBack = currentOnBack.value
        }
    }
    // This remember block is used for its side effect: whenever the handler or scope changes, it
    // reassigns them on the existing callback during composition.
    remember(currentOnBack.value, onBackScope) {
        backCallback.onBack = currentOnBack.value
        backCallback.scope = onBackScope
    }
    // The enabled flag is applied in a coroutine each time it changes, so it takes effect after
    // the composition that changed it.
    LaunchedEffect(enabled) {
        backCallback.isEnabled = enabled
    }
    // Throws with this message if no dispatcher owner is provided in the composition.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // The callback is registered against the lifecycle owner and removed on disposal. It is
    // registered again whenever the owner or dispatcher changes.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose { backCallback.remove() }
    }
}

@Composable
fun SettingsMenu(
    modifier: Modifier = Modifier,
    navController: NavController,
    linkRelay: LinkRelay,
    viewModel: SettingsViewModel
) {
    // URLs are resolved here because stringResource is composable and cannot be called inside the
    // non-composable click lambdas below.
    val websiteUrl = stringResource(Res.string.website_url)
    val privacyUrl = stringResource(Res.string.privacy_url)
    // The card uses a fresh Modifier with 20dp padding, a rounded background and a matching clip.
    // The caller's modifier is applied to each row instead.
    Column(
        Modifier
            .padding(20.dp)
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
    ) {
        // Rows follow the order of SettingsEntry and are chosen by ordinal. The first three
        // navigate within the app and pass true, while the last three call the view model and pass
        // false. An entry with an ordinal above 5 throws.
        for (entry in SettingsEntry.entries) {
            when (entry.ordinal) {
                0 -> SettingsRow(
                    modifier,
                    stringResource(Res.string.settings_profile),
                    Res.drawable.ic_profile,
                    true
                ) { navController.navigateToProfile() }
                1 -> SettingsRow(
                    modifier,
                    stringResource(Res.string.settings_notifications),
                    Res.drawable.ic_notifications,
                    true
                ) { navController.navigateToNotifications() }
                2 -> SettingsRow(
                    modifier,
                    stringResource(Res.string.settings_appearance),
                    Res.drawable.ic_appearance,
                    true
                ) { navController.navigateToAppearance() }
                3 -> SettingsRow(
                    modifier,
                    stringResource(Res.string.settings_website),
                    Res.drawable.ic_website,
                    false
                ) { viewModel.openLink(linkRelay, websiteUrl) }
                4 -> SettingsRow(
                    modifier,
                    stringResource(Res.string.settings_account),
                    Res.drawable.ic_account,
                    false
                ) { viewModel.onAccountClick(navController) }
                5 -> SettingsRow(
                    modifier,
                    stringResource(Res.string.settings_privacy),
                    Res.drawable.ic_privacy,
                    false
                ) { viewModel.openLink(linkRelay, privacyUrl) }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

@Composable
fun renderBox(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = OverlayMeasurePolicy
    )
}

/**
 * Applies the migrations, then runs every collected clean-up; all clean-up failures
 * are collected and the first one is thrown with the others suppressed.
 */
suspend fun <T> runAllSuspending(migrations: List<Migration<T>>, api: MigrationApi<T>) {
    val suspendCallbacks = mutableListOf<suspend () -> Unit>()
    // The migrations run inside a single data update. Each migration can queue clean-up callbacks
    // into suspendCallbacks, and these run only after updateData returns.
    api.updateData { data -> migrateAll(migrations, suspendCallbacks, data) }

    var exception: Throwable? = null
    // Every callback runs even if an earlier one throws.
    suspendCallbacks.forEach { callback ->
        try {
            callback.invoke()
        } catch (runtimeException: Throwable) {
            // The first failure becomes the thrown exception and later ones are attached to it as
            // suppressed. For example, if callbacks 1 and 3 fail, callback 3's error is suppressed
            // inside callback 1's.
            if (exception == null) {
                exception = runtimeException
            } else {
                exception!!.addSuppressed(runtimeException)
            }
        }
    }
    exception?.let { throw it }
}

fun SpannableStringBuilder.replaceSpan(
    span: Any,
    start: Int,
    end: Int
) {
    // getSpans also returns spans that only overlap the range, so the loop removes only those with
    // exactly the same bounds and flags. This stops repeated calls from stacking identical spans
    // of the same runtime class.
    val existingSpans = getSpans(start, end, span.javaClass)
    existingSpans.forEach {
        if (getSpanStart(it) == start && getSpanEnd(it) == end && getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            removeSpan(it)
        }
    }
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The max default is 100f, while every other default below is 0f.
 */
fun AnimatedNumberFactory.defaultMax(): StaticAnimatedNumber = StaticAnimatedNumber(100f, null, null)

fun AnimatedNumberFactory.defaultHigh(): StaticAnimatedNumber = StaticAnimatedNumber(0f, null, null)

fun AnimatedNumberFactory.defaultMid(): StaticAnimatedNumber = StaticAnimatedNumber(0f, null, null)

fun AnimatedNumberFactory.defaultLow(): StaticAnimatedNumber = StaticAnimatedNumber(0f, null, null)

fun AnimatedNumberFactory.defaultZero(): StaticAnimatedNumber = StaticAnimatedNumber(0f, null, null)

fun AnimatedNumberFactory.defaultMin(): StaticAnimatedNumber = StaticAnimatedNumber(0f, null, null)

fun unsaveableMessage(o: Any) =
    "$o cannot be saved using the current SaveableStateRegistry. The " +
            "default implementation only supports types which can be stored " +
            "inside the Bundle. Please consider implementing a custom Saver " +
            "for this class and pass it to rememberSaveable()."

/**
 * Like [getByIndex], but reports a missing element as out of bounds.
 */
fun getByIndexOrThrow(index: Int, o: Any): Any {
    // Delegates to getByIndex and supplies an out-of-bounds message for a null result.
    return getByIndex(index, o) ?: throw IllegalStateException("Index $index out of bounds of $o length")
}

/**
 * Smaller side of a rect given as [left, top, right, bottom].
 */
fun IntArray.minDimension() = minOf(get(2) - get(0), get(3) - get(1))

/**
 * @return The String representation of a Class with its [hashCode]
 */
fun Any.describeInstance(): String {
    // The name comes from the runtime class, so subclasses report their own name. The hash code is
    // printed in decimal.
    val kClass = this::class
    val stringedSymbol = kClass.stringifyName()
    return "$stringedSymbol@${hashCode()}"
}

fun ScopeHolder.createProfileViewModel(): ProfileViewModel {
    // Each dependency is looked up in the container by class with the other two arguments null. If
    // scope is not a DependencyScope, or an entry has another type, the cast throws
    // ClassCastException.
    val urlOpener = (scope as DependencyScope).container.get(null, UrlOpener::class, null) as UrlOpener
    val dependencyScope = scope as DependencyScope
    val envManager = dependencyScope.container.get(null, EnvManager::class, null) as EnvManager
    val profileState = dependencyScope.container.get(null, ProfileState::class, null) as ProfileState
    return ProfileViewModel(urlOpener = urlOpener, envManager = envManager, profileState = profileState)
}

/**
 * Wraps the default Firebase Remote Config instance.
 */
fun createRemoteConfigProvider(): RemoteConfigProvider = RemoteConfigProvider(Firebase.remoteConfig)

/**
 * Uses the runtime class, so two different ContextWrapper subclasses give different qualifiers.
 */
val ContextWrapper.classKey: ClassQualifier get() = ClassQualifier(this::class)

/**
 * Maps a single-bit type flag to the index of that bit.
 */
fun worksWithReturnType(type: Int): Int {
    // Only single powers of two from 1 to 256 are accepted. For example, 16 maps to 4 and 256 maps
    // to 8, while 0, 3 or 512 throw.
    val index = when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
    return index
}

infix fun AnimatedProperty.readPercent(state: AnimationState): Float {
    // The interpolated value must be a Number or the cast throws. For example, 50 becomes 0.5f.
    return (interpolated(state) as Number).toFloat() / 100f
}

fun createInterpolation(easing: Easing, args: List<Expression>): InterpolationExpression {
    // With three arguments, t is interpolated over the fixed range 0 to 1. With five, tMin and
    // tMax come from arguments 1 and 2. Each argAt result is forced non-null with !!.
    return when (args.size) {
        3 -> InterpolationExpression(
            args.argAt(0, "t")!!,
            0f.number,
            1f.number,
            args.argAt(1, "value1")!!,
            args.argAt(2, "value2")!!,
            easing
        )

        5 -> InterpolationExpression(
            args.argAt(0, "t")!!,
            args.argAt(1, "tMin")!!,
            args.argAt(2, "tMax")!!,
            args.argAt(3, "value1")!!,
            args.argAt(4, "value2")!!,
            easing
        )

        else -> error("interpolation function can take 3 or 5 arguments but got ${args.size}")
    }
}

/**
 * Parses a color hexadecimal value and returns an INT value
 *
 * @return the Int value of the color
 */
fun parseColorHex(color: String): Int {
    // The check only requires that '#' appears somewhere; every branch then drops the first
    // character with substring(1). Non-hex digits make toUInt throw NumberFormatException.
    require(color.contains(other = "#")) { "Invalid color value ${color}" }
    return when (color.length) {
        // #AARRGGBB is parsed as unsigned so alpha above 7F fits, then reinterpreted as a signed
        // Int. For example, "#80FF0000" gives 0x80FF0000.
        9 -> {
            color.substring(startIndex = 1).toUInt(radix = 16).toInt()
        }
        7 -> {
            // #RRGGBB has full alpha ORed in. For example, "#336699" gives 0xFF336699.
            val uintColorNonAlpha = color.substring(startIndex = 1).toUInt(radix = 16)
            uintColorNonAlpha.toInt() or 0xFF000000.toInt()
        }
        // For example, "#8F0A" expands each nibble to a byte, giving 0x88FF00AA.
        5 -> {
            // #ARGB: every nibble is doubled, the alpha nibble included
            val uintColor = color.substring(startIndex = 1).toUInt(radix = 16).toInt()
            (uintColor shr 12 and 0xf) * 0x11000000 or
                    (uintColor shr 8 and 0xf) * 0x110000 or
                    (uintColor shr 4 and 0xf) * 0x1100 or
                    (uintColor and 0xf) * 0x11
        }
        4 -> {
            // Expands #RGB with opaque alpha. For example, "#F0A" gives red 0xFF, green 0x00 and
            // blue 0xAA, for 0xFFFF00AA.
            val uintColor = color.substring(startIndex = 1).toUInt(radix = 16).toInt()
            (uintColor shr 8 and 0xf) * 0x110000 or
                    (uintColor shr 4 and 0xf) * 0x1100 or
                    (uintColor and 0xf) * 0x11 or
                    0xFF000000.toInt()
        }
        else -> {
            Color.Black.toArgb() // black for any other length
        }
    }
}

/**
 * Returns a value in dp. Null becomes 0f and "12dp" becomes 12f. Pixel values are divided by the
 * density, so "30px" at density 3 becomes 10f. Any other suffix throws, and a non-numeric prefix
 * makes toFloat throw NumberFormatException.
 */
fun String?.parseDimension(density: Density): Float {
    return when {
        this == null -> {
            0f
        }
        endsWith(suffix = "dp") -> {
            removeSuffix(suffix = "dp").toFloat()
        }
        endsWith(suffix = "px") -> {
            with(density) { removeSuffix(suffix = "px").toFloat().toDp().value }
        }
        else -> {
            throw UnsupportedOperationException("value should ends with dp or px")
        }
    }
}
