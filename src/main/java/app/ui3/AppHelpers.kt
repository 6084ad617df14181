/*
 * Gathers unrelated static helpers: preference values stored as strings, Compose screens for back
 * handling, onboarding and the paywall, text-selection anchor math, reflection type helpers,
 * scroll-bar metrics, Handler creation, deep-link parsing and a cached vector icon. The screen
 * functions drive the composer by hand, opening restart, replaceable and node groups and closing
 * each with a matching end call, so any edit must keep the calls balanced and in the same order.
 * The preference helpers pair up: the put methods write text and the get methods parse it back.
 * The only mutable state in the object is the lazily built icon cache.
 */
package app.ui3

import analytics.AnalyticsService
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.v_2
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.p0_2
import androidx.recyclerview.widget.z_2
import backhandler.BackCallback
import backhandler.DispatcherOwners
import backhandler.EnabledUpdater
import callbacks.EffectLambda
import common.Buttons
import common.Qualifiers
import composable.ComposableLambdas
import composeext.KeyHashes
import composeutil.GroupHelpers
import core.BackAction
import core.BrandColors
import core.VideoPlayer
import app.deeplink.DeepLink
import deeplink.HostLink
import deeplink.LinkRelay
import deeplink.UrlLink
import device.FormFactor
import animation.layer.KoinContainer
import drawable.DrawableTints
import graphics.BaseColors
import graphics.Shapes
import graphics.SolidFill
import handlerapi.HandlerApi28
import input.PointerInputs
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import koinscope.ScopeRegistry
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeImpl
import layout.Columns
import layout.InsetModifiers
import material.AnchoredState
import material.AnimateToBlock
import material.ButtonStyles
import material.DragBlock
import material.DragFinishedSignal
import material.Texts
import model.EmptyState
import model.Option
import model.StoreState
import model.ValueState
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyUiModifier
import modifier.UiModifier
import navhost.NavigationController
import navigation.OptionsState
import navigation.PaywallNavigator
import node.LayoutAwareNode
import node.NodeLookups
import node.NodeOps
import onboarding.ButtonLabel
import onboarding.KeyEventHandler
import onboarding.OnboardingRestarter
import onboarding.PlayerDisposer
import onboarding.StepButtonClick
import onboarding.StepChangeEffect
import onboarding.SwipeGestureHandler
import onboarding.VideoChangeEffect
import app.billing2.PaywallState
import paywallmodel.PaywallViewModel
import paywallmodel.ViewModelCallback
import paywallui.PaywallContent
import paywallui.ViewModelAction
import platform.InspectorInfos
import player.MediaUi
import prefs.PreferenceStore
import recompose.RestartLambda
import res.StringResources
import resources.TextResource
import runtime.Composers
import runtime.Effects
import runtime.MutableValue
import runtime.RuntimeFunctions
import app.compose.material.ScopeHolder
import runtime.UiComposer
import saveable.Saveables
import screens.NavigationLambda
import screens.PaywallRestarter
import scroll.DragPriority
import scroll.ScrollPosition
import scroll.ScrollStateInitializer
import selection.AnchorProvider
import selection.LineProvider
import selection.SelectableInfo
import selection.SelectionAdjustment
import selection.SelectionAnchor
import selection.TextSelection
import selectioninput.SelectionLayoutInfo
import shape.RoundedShapes
import store.StateStore
import textstyle.TextAlignment
import typeinfo.TypeDescriptor
import uikit.Components
import uikit.Keys
import uikit.Platforms
import uikit.Scaffolds
import vector.PathClose
import vector.PathCurveTo
import vector.PathLineTo
import vector.PathMoveTo
import vector.PathRelativeCurveTo
import vector.PathRelativeHorizontalTo
import vector.PathRelativeLineTo
import vector.PathRelativeReflectiveCurveTo
import vector.PathVerticalTo
import vector.VectorIcon
import vector.VectorIconBuilder
import widgets.Decorations
import windowcompat.WindowCompatApi30

public object AppHelpers {

    /** Lazily built refresh icon, see [getRefreshIcon]. */
    @JvmField
    public var cachedIcon: VectorIcon? = null

    /**
     * Looks up the layout node that owns this modifier node and marks its measurements invalid, so
     * the next layout pass measures it again.
     */
    @JvmStatic
    public fun invalidateLayout(node: LayoutAwareNode) {
        NodeLookups.requireLayoutNode(node).invalidateMeasurements()
    }

    /**
     * Stores the flag as its text form, "true" or "false", which getBoolean parses back with a
     * fallback when the key is missing.
     */
    @JvmStatic
    public fun putBoolean(dataStore: PreferenceStore, key: String, value: Boolean) {
        dataStore.putString(key, value.toString())
    }

    /**
     * Stores the number as decimal text, or passes null through to putString when there is no
     * value; getLong reads it back with toLongOrNull.
     */
    @JvmStatic
    public fun putLong(dataStore: PreferenceStore, key: String, value: Long?) {
        dataStore.putString(key, value?.toString())
    }

    /**
     * Remembers a ScrollPosition through rememberSaveable, so the value survives recomposition and
     * saved-state restoration via ScrollPosition.saver, with no extra keys.
     */
    @JvmStatic
    public fun rememberWindowInsets(composer: UiComposer): ScrollPosition {
        val keys = arrayOf<Any>()
        val saver = ScrollPosition.saver
        val changed = composer.changedInt(0)
        var result = composer.rememberedValue()
        // The initializer lambda is rebuilt only on first composition or when changedInt(0)
        // reports a change; otherwise the remembered ScrollStateInitializer(0) is handed to
        // rememberSaveable again.
        if (changed || result === Composers.empty) {
            result = ScrollStateInitializer(0)
            composer.updateRememberedValue(result)
        }
        return Saveables.rememberSaveable(keys, saver, result as Function0<*>, composer, 0, 4) as ScrollPosition
    }

    /**
     * On API 30 and later the flag goes straight to setDecorFitsSystemWindows. On older versions,
     * light clears the 0x700 bits in the decor view's system UI visibility and false sets them.
     */
    @JvmStatic
    public fun setLightStatusBars(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompatApi30.setDecorFitsSystemWindows(window, light)
        } else {
            val decorView = window.decorView
            // Only the 0x700 bits change; all other visibility bits are kept. Example: a current
            // value of 0x1000 becomes 0x1700 when light is false, and 0x1700 goes back to 0x1000
            // when light is true.
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700: layout stable, hide navigation and fullscreen layout flags
            decorView.systemUiVisibility =
                if (light) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }
    }

    /**
     * Delegates to DrawableTints.setTint with the color as an int.
     */
    @JvmStatic
    public fun setDrawableTint(drawable: Drawable, color: Int) {
        DrawableTints.setTint(drawable, color)
    }

    /**
     * Reads the current state, passes it to update, stores the result and returns it. The read and
     * the write are two separate store calls, with nothing in this method holding the store
     * between them.
     */
    @JvmStatic
    public fun updateState(store: StateStore, update: (StoreState) -> StoreState): StoreState {
        val state = update(store.getState())
        store.setState(state)
        return state
    }

    /**
     * Wraps the modifier in a composed modifier with no inspector info. The factory is built from
     * the given insets with fixed flags, so it is materialized per composition site.
     */
    @JvmStatic
    public fun applyWindowInsets(modifier: UiModifier, insets: ScrollPosition): UiModifier {
        return ComposedModifiers.composed(
            modifier,
            InspectorInfos.noInfo,
            androidx.compose.foundation.f_2(insets, false, null, true)
        )
    }

    /** Registers a back callback with the activity's dispatcher for the current lifecycle owner. */
    @JvmStatic
    public fun BackPressHandler(enabled: Boolean, onBack: BackAction, composer: UiComposer, changed: Int) {
        // Bit 6 is always forced into dirty. The 0x30 bits of changed carry the caller's knowledge
        // of onBack; when they are zero the composer is asked, adding 32 if onBack changed and 16
        // if not.
        var isEnabled = enabled
        composer.startRestartGroup(-361453782)
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(onBack)) 32 else 16)
        }
        // The body is skipped only when onBack is known unchanged (dirty masked by 0x13 equals 18)
        // and the composer allows skipping; the restart block below is still registered either
        // way.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Keeping onBack in updated state lets the one remembered BackCallback call the latest
            // lambda without being recreated on every recomposition.
            val currentOnBack = RuntimeFunctions.rememberUpdatedState(onBack, composer)
            composer.startReplaceGroup(-971159753)
            var rememberedCallback = composer.rememberedValue()
            val empty = Composers.empty
            // The BackCallback is created once per composition slot and reused afterwards. It is
            // always built enabled.
            if (rememberedCallback === empty) {
                rememberedCallback = BackCallback(true, currentOnBack)
                composer.updateRememberedValue(rememberedCallback)
            }
            val backCallback = rememberedCallback as BackCallback
            composer.end(false)
            composer.startReplaceGroup(-971159481)
            // The enabler lambda is rebuilt when the callback identity changes, and is then run by
            // sideEffect after every successful composition, so the callback's enabled flag is
            // reapplied each time.
            val invalid = composer.changed(backCallback) or composer.changedBoolean(true)
            var rememberedUpdater = composer.rememberedValue()
            if (invalid || rememberedUpdater === empty) {
                rememberedUpdater = EnabledUpdater(backCallback, true)
                composer.updateRememberedValue(rememberedUpdater)
            }
            val callback = rememberedUpdater as Function0<*>
            composer.end(false)
            Effects.sideEffect(callback, composer)
            // Composition fails with IllegalStateException when no dispatcher owner is provided
            // through the composition locals.
            val onBackPressedDispatcherOwner = DispatcherOwners.current(composer)
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val backPressedDispatcher = onBackPressedDispatcherOwner.getDispatcher()
            val lifecycleOwner = composer.consume(LocalLifecycleOwner) as v_2
            composer.startReplaceGroup(-971159120)
            // The registering lambda depends on the dispatcher, the lifecycle owner and the
            // callback, so a change in any of the three yields a new lambda.
            val invalid2 = composer.changed(backPressedDispatcher) or composer.changed(lifecycleOwner) or
                composer.changed(backCallback)
            var rememberedObserver = composer.rememberedValue()
            if (invalid2 || rememberedObserver === empty) {
                rememberedObserver = EffectLambda(backPressedDispatcher, lifecycleOwner, backCallback, 10)
                composer.updateRememberedValue(rememberedObserver)
            }
            val observer = rememberedObserver as Function1<*, *>
            composer.end(false)
            // The disposable effect is keyed on the lifecycle owner and the dispatcher. When
            // either changes, the old registration is disposed and the remembered observer runs
            // again with the new pair.
            Effects.disposableEffectWithKeys(lifecycleOwner, backPressedDispatcher, observer, composer)
            isEnabled = true
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // On recomposition the restart block calls this function again with the same onBack
            // and changed bits; isEnabled is true whenever the body ran.
            endRestartGroup.updateBlock = RestartLambda(isEnabled, onBack, changed, 1)
        }
    }

    /**
     * Builds a three-step onboarding screen. Remembered state holds the step index, the swipe
     * transition progress, a busy flag, a coroutine scope, an open-animation flag, the current
     * video path and video visibility. Two launched effects react to video and step changes;
     * swipes, key presses and the two buttons move between steps through handlers that share this
     * state. The layout is a full-size box holding a column of step indicator, video area, title,
     * subtitle and two buttons.
     */
    @JvmStatic
    public fun OnboardingScreen(
        modifier: UiModifier,
        navController: NavigationController,
        koin: KoinContainer,
        analyticsService: AnalyticsService,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(397841455)
        val modifierRoot = EmptyUiModifier.INSTANCE
        val prefsQualifier = Qualifiers.named("app_pref")
        // The preference store is resolved from the container's root scope under the named
        // qualifier "app_pref" on every composition, and the result is passed to the step, swipe,
        // key and button handlers.
        val prefsManager = (koin.registry as ScopeRegistry).rootScope
            .resolve(null, PreferenceStore::class, prefsQualifier) as PreferenceStore
        composer.startReplaceableGroup(-376074910)
        var rememberedPlayer = composer.rememberedValue()
        val empty = Composers.empty
        // The video player is resolved only on first composition and then remembered, so later
        // recompositions reuse the same instance even if the container would hand out a new one.
        // It may be null.
        if (rememberedPlayer === empty) {
            Platforms.current()
            rememberedPlayer = (koin.registry as ScopeRegistry).rootScope
                .resolve(null, VideoPlayer::class, null) as VideoPlayer?
            composer.updateRememberedValue(rememberedPlayer)
        }
        val environment = rememberedPlayer as VideoPlayer?
        var rememberedStep = GroupHelpers.nextGroupRemembered(composer, false, -376068634)
        // Each piece of screen state sits in its own remembered slot inside the same replaceable
        // group, created on first composition only. The step starts at 0, progress at 0.0 and busy
        // at false.
        if (rememberedStep === empty) {
            rememberedStep = RuntimeFunctions.mutableStateOf(0)
            composer.updateRememberedValue(rememberedStep)
        }
        val currentStepState = rememberedStep as MutableValue
        var rememberedProgress = GroupHelpers.nextGroupRemembered(composer, false, -376066902)
        if (rememberedProgress === empty) {
            rememberedProgress = RuntimeFunctions.mutableStateOf(0.0f)
            composer.updateRememberedValue(rememberedProgress)
        }
        val transitionProgress = rememberedProgress as MutableValue
        var rememberedBusy = GroupHelpers.nextGroupRemembered(composer, false, -376064822)
        if (rememberedBusy === empty) {
            rememberedBusy = RuntimeFunctions.mutableStateOf(false)
            composer.updateRememberedValue(rememberedBusy)
        }
        val isBusy = rememberedBusy as MutableValue
        composer.end(false)
        // The coroutine scope is created once and kept inside a ScopeHolder, so the key handler
        // launches its work in a scope tied to this composition.
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            val scope = Effects.createCoroutineScope(EmptyCoroutineContext, composer)
            val holder = ScopeHolder(scope)
            composer.updateRememberedValue(holder)
            rememberedScope = holder
        }
        val coroutineScope = (rememberedScope as ScopeHolder).scope
        composer.startReplaceableGroup(-376061238)
        var rememberedOpen = composer.rememberedValue()
        if (rememberedOpen === empty) {
            rememberedOpen = RuntimeFunctions.mutableStateOf(false)
            composer.updateRememberedValue(rememberedOpen)
        }
        val isOpenAnimationFinished = rememberedOpen as MutableValue
        var rememberedVideo = GroupHelpers.nextGroupRemembered(composer, false, -376059614)
        if (rememberedVideo === empty) {
            // Playback starts with the first onboarding video path; StepChangeEffect receives
            // currentVideo and may swap it as the step changes.
            rememberedVideo = RuntimeFunctions.mutableStateOf("files/first_onboarding.webm")
            composer.updateRememberedValue(rememberedVideo)
        }
        val currentVideo = rememberedVideo as MutableValue
        var rememberedVisible = GroupHelpers.nextGroupRemembered(composer, false, -376057046)
        if (rememberedVisible === empty) {
            rememberedVisible = RuntimeFunctions.mutableStateOf(false)
            composer.updateRememberedValue(rememberedVisible)
        }
        val isVideoVisible = rememberedVisible as MutableValue
        composer.end(false)
        // Each launched effect is keyed on a state value. A new video path cancels and restarts
        // VideoChangeEffect, and a new step index cancels and restarts StepChangeEffect, which
        // receives analytics, navigation, preferences and the shared states.
        Effects.launchedEffect(
            currentVideo.value as String,
            VideoChangeEffect(environment, currentVideo, isVideoVisible, null),
            composer
        )
        Effects.launchedEffect(
            (currentStepState.value as Number).toInt(),
            StepChangeEffect(
                analyticsService, transitionProgress, navController, prefsManager,
                currentStepState, currentVideo, isOpenAnimationFinished, null
            ),
            composer
        )
        // Keyed on Unit, this effect is set up once and its disposal runs only when the screen
        // leaves composition, handing the remembered player to PlayerDisposer.
        Effects.disposableEffect(Unit, PlayerDisposer(environment, 0), composer)
        val fillMaxSize = c_2.c
        val backgroundColor = BrandColors.background
        val rectangle = Shapes.rectangle
        // The root modifier chains the background, a pointer-input block with the swipe handler
        // and a key-event handler. Both input handlers share transitionProgress and
        // currentStepState, so swipes and keys update the same step state.
        val rootModifier = androidx.compose.ui.input.key.a_2.a(
            PointerInputs.pointerInput(
                androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangle),
                Unit,
                SwipeGestureHandler(transitionProgress, analyticsService, navController, prefsManager, currentStepState, null)
            ),
            KeyEventHandler(
                transitionProgress, coroutineScope, analyticsService, navController,
                prefsManager, isBusy, currentStepState
            )
        )

        // Root box
        val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
        // Emitting a layout node follows a fixed order: capture key hash and locals, materialize
        // the modifier, start a reusable node, create it when inserting or reuse it otherwise,
        // then set measure policy, locals, key hash and modifier. The same order repeats for the
        // column and the video box.
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ComposedModifiers.materialize(rootModifier, composer)
        val nodeFactory = NodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        RuntimeFunctions.setNodeValue(boxPolicy, setMeasurePolicy, composer)
        val setLocalMap = NodeOps.setLocalMap
        RuntimeFunctions.setNodeValue(boxLocals, setLocalMap, composer)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written only when inserting or when the remembered hash differs, which
        // avoids redundant node updates on recomposition.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            KeyHashes.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        RuntimeFunctions.setNodeValue(boxModifier, setModifier, composer)

        // Content column
        val columnModifier = InsetModifiers.insetsPadding(modifierRoot).then(fillMaxSize)
        // The column centers its children horizontally and stacks them from the top; its modifier
        // adds inset padding before the fill modifier.
        val centerHorizontally = Alignments.centerHorizontally
        val columnPolicy = Columns.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(columnModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeValue(columnPolicy, setMeasurePolicy, composer)
        RuntimeFunctions.setNodeValue(columnLocals, setLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            KeyHashes.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        RuntimeFunctions.setNodeValue(columnMaterialized, setModifier, composer)
        // The step indicator gets the integer step and the float transition progress, so it can
        // draw the position between two steps while a swipe is in progress.
        Components.stepIndicator(
            b_2.k(modifierRoot, 0.0f, 8f, 0.0f, 0.0f, 13),
            (currentStepState.value as Number).toInt(),
            (transitionProgress.value as Number).toFloat(),
            composer,
            0
        )
        val step = (currentStepState.value as Number).toInt()
        // Steps 0, 1 and 2 each resolve their own title and text pair in a separate replaceable
        // group. Example: step 1 yields the second title and second text.
        val pair: Pair<String, String> = when (step) {
            0 -> {
                composer.startReplaceableGroup(-377154077)
                val title = Components.resolveString(StringResources.onboardingTitle1.value as TextResource, composer)
                val result = title to Components.resolveString(StringResources.onboardingText1.value as TextResource, composer)
                composer.end(false)
                result
            }
            1 -> {
                composer.startReplaceableGroup(-377149371)
                val title = Components.resolveString(StringResources.onboardingTitle2.value as TextResource, composer)
                val result = title to Components.resolveString(StringResources.onboardingText2.value as TextResource, composer)
                composer.end(false)
                result
            }
            2 -> {
                composer.startReplaceableGroup(-377144605)
                val title = Components.resolveString(StringResources.onboardingTitle3.value as TextResource, composer)
                val result = title to Components.resolveString(StringResources.onboardingText3.value as TextResource, composer)
                composer.end(false)
                result
            }
            else -> {
                // Any step outside 0..2 still opens and closes an empty group, keeping group
                // structure stable, and shows blank title and subtitle.
                composer.startReplaceableGroup(-377139922)
                composer.end(false)
                "" to ""
            }
        }
        val (title, subtitle) = pair

        // Video area
        val weightModifier = ColumnScopeImpl.INSTANCE.fillWeight(modifierRoot, true).then(fillMaxSize)
        // The video box takes the remaining column height through the weight modifier and centers
        // its content.
        val videoPolicy = Boxes.measurePolicy(Alignments.center, false)
        val videoKeyHash = composer.compoundKeyHash
        val videoLocals = composer.currentLocalMap()
        val videoMaterialized = ComposedModifiers.materialize(weightModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeValue(videoPolicy, setMeasurePolicy, composer)
        RuntimeFunctions.setNodeValue(videoLocals, setLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != videoKeyHash) {
            KeyHashes.applyKeyHash(videoKeyHash, composer, videoKeyHash, setKeyHash)
        }
        RuntimeFunctions.setNodeValue(videoMaterialized, setModifier, composer)
        Platforms.current()
        composer.startReplaceableGroup(95651702)
        composer.startReplaceableGroup(1388559399)
        // Once the open-animation flag is true, a box painted in the background color is drawn
        // with a z-index element, layered over the area.
        if (isOpenAnimationFinished.value as Boolean) {
            Boxes.box(
                androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangle).then(ZIndexElement()),
                composer,
                0
            )
        }
        composer.end(false)
        // The video player is drawn only while isVideoVisible is true, and at that point the
        // remembered player must be non-null, because the !! throws otherwise.
        if (isVideoVisible.value as Boolean) {
            MediaUi.videoPlayer(null, environment!!, composer, 64)
        }
        composer.end(false)
        // The two inner replaceable groups close with end(false); end(true) closes the video box
        // node opened above.
        composer.end(true)

        // The title uses 24 sp and the subtitle 15 sp. Both use the same horizontal padding value
        // of 20, TextAlignment(3), and full width; the subtitle also gets a spacing of 10 above
        // it.
        val titleSize = MediaUi.textSp(24)
        val white = BaseColors.white
        val horizontalPadding = 20f
        Texts.text(
            title,
            c_2.c(b_2.i(modifierRoot, horizontalPadding, 0.0f, 2), 1.0f),
            white, titleSize, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
            composer, 3456, 0, 130544
        )
        val subtitleSize = MediaUi.textSp(15)
        val subtitleColor = BrandColors.subtitle
        val spacing = 10f
        Texts.text(
            subtitle,
            c_2.c(b_2.i(b_2.k(modifierRoot, 0.0f, spacing, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2), 1.0f),
            subtitleColor, subtitleSize, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 2, null, null,
            composer, 3072, 24576, 114160
        )
        // Both buttons share a StepButtonClick built from the same analytics, preferences,
        // navigation and step state; the last argument, 0 here and 1 below, with the matching
        // ButtonLabel index, tells them apart. Both use height 50, corner radius 30 and the value
        // 600 as maxWidth.
        val nextClick = StepButtonClick(analyticsService, prefsManager, navController, currentStepState, 0)
        val maxWidth = 600f
        val primaryPadding = b_2.k(
            c_2.c(c_2.k(modifierRoot, maxWidth), 1.0f),
            horizontalPadding, horizontalPadding, horizontalPadding, 0.0f, 8
        )
        val buttonHeight = 50f
        val primaryModifier = c_2.d(primaryPadding, buttonHeight)
        val cornerRadius = 30f
        val primaryShape = RoundedShapes.rounded(cornerRadius)
        Buttons.button(
            nextClick, primaryModifier, false, null, null, primaryShape, null,
            ButtonStyles.colors(white, composer, 6), null,
            ComposableLambdas.composableLambda(-2080776421, ButtonLabel(modifierRoot, 0), composer),
            composer, 805306368, 348
        )
        // The second button differs from the first only in its click index, its top spacing of 10
        // with bottom padding, and its secondary button color.
        Buttons.button(
            StepButtonClick(analyticsService, prefsManager, navController, currentStepState, 1),
            c_2.d(
                b_2.j(
                    c_2.c(c_2.k(modifierRoot, maxWidth), 1.0f),
                    horizontalPadding, spacing, horizontalPadding, horizontalPadding
                ),
                buttonHeight
            ),
            false, null, null, RoundedShapes.rounded(cornerRadius), null,
            ButtonStyles.colors(BrandColors.secondaryButton, composer, 6), null,
            ComposableLambdas.composableLambda(1465175762, ButtonLabel(modifierRoot, 1), composer),
            composer, 805306368, 348
        )
        // The two end(true) calls close the column node and then the root box node, in reverse
        // order of opening.
        composer.end(true)
        composer.end(true)
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock =
                OnboardingRestarter(modifierRoot, navController, koin, analyticsService, changed, 0)
        }
    }

    /**
     * Builds the paywall screen from the view model's state flow. A surface-colored column with a
     * top inset is emitted and closed, then a scaffold shows the title, header state, navigation,
     * an optional extra action and the content lambda. The content gets the collected profile
     * state along with navigation, the view model, the paywall navigator and the link relay.
     */
    @JvmStatic
    public fun PaywallScreen(
        modifier: UiModifier,
        navController: NavigationController,
        linkRelay: LinkRelay,
        viewModel: PaywallViewModel,
        paywallNavigator: PaywallNavigator,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-163044938)
        val modifierRoot = EmptyUiModifier.INSTANCE
        val viewState = RuntimeFunctions.collectAsState(viewModel.stateFlow(), composer, 8)
        // The profile flow is read from the current view state, so when a new PaywallState carries
        // a different flow, collection follows that flow.
        val profile = RuntimeFunctions.collectAsState((viewState.value as PaywallState).profileFlow, composer, 8)
        val columnModifier = androidx.compose.foundation.a_2.b(modifierRoot, BaseColors.surface, Shapes.rectangle)
            .then(c_2.c)
        val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ComposedModifiers.materialize(columnModifier, composer)
        val nodeFactory = NodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeValue(columnPolicy, NodeOps.setMeasurePolicy, composer)
        RuntimeFunctions.setNodeValue(locals, NodeOps.setLocalMap, composer)
        val setKeyHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeFunctions.setNodeValue(materialized, NodeOps.setModifier, composer)
        Decorations.topInset(0.0f, false, composer, 0, 3)
        // The column node is closed right after the top inset, so the scaffold below is emitted
        // next to the column, not inside it.
        composer.end(true)
        val title = Components.resolveString(StringResources.paywallTitle.value as TextResource, composer)
        composer.startReplaceableGroup(1934891901)
        val deviceInfo = Platforms.current()
        // The extra action is only offered on non-mobile devices
        val extraAction = if (deviceInfo.formFactor != FormFactor.Mobile) {
            ComposableLambdas.composableLambda(-333903258, ViewModelAction(viewModel, 4), composer)
        } else {
            null
        }
        composer.end(false)
        // The back button lambda uses NavigationLambda with both the view model and the nav
        // controller, and ViewModelCallback(viewModel, 0) is passed as a separate callback beside
        // the header state.
        Scaffolds.screen(
            null, title, true, (viewState.value as PaywallState).headerState, ViewModelCallback(viewModel, 0),
            ComposableLambdas.composableLambda(-536009977, NavigationLambda(8, viewModel, navController), composer),
            extraAction, null, 0, null, null,
            ComposableLambdas.composableLambda(
                1031094996,
                PaywallContent(profile, navController, viewModel, paywallNavigator, linkRelay),
                composer
            ),
            composer, 196992, 48, 1921
        )
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock =
                PaywallRestarter(modifierRoot, navController, linkRelay, viewModel, paywallNavigator, changed)
        }
    }

    /**
     * Reduces a reflective Type to its Class. Classes are returned as is, parameterized types
     * yield their raw class, type variables yield Object, and wildcards resolve through their
     * first upper bound. A null type throws NullPointerException; any other Type implementation
     * throws IllegalArgumentException.
     */
    @JvmStatic
    public fun getRawType(type: Type?): Class<*> {
        if (type == null) {
            throw NullPointerException("type == null")
        }
        if (type is Class<*>) {
            return type
        }
        if (type is ParameterizedType) {
            val rawType = type.rawType
            if (rawType !is Class<*>) {
                throw IllegalArgumentException()
            }
            return rawType
        }
        if (type is GenericArrayType) {
            // A generic array is rebuilt by creating a zero-length array of the component's raw
            // type and taking its class. Example: List<String>[] gives the class of List[].
            return java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
        }
        if (type is TypeVariable<*>) {
            return Any::class.java
        }
        if (type !is WildcardType) {
            throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type +
                    "> is of type " + type.javaClass.name
            )
        }
        // Wildcards always have at least one upper bound, which is Object for a plain "?".
        // Example: "? extends Number" resolves to Number.
        return getRawType(type.upperBounds[0])
    }

    /**
     * Builds a selection whose start and end anchors are each snapped by the adjustment through
     * boundaryAnchor. A cross status of 1 marks the selection as crossed, which swaps which half
     * of each packed boundary is used.
     */
    @JvmStatic
    public fun buildSelection(layout: SelectionLayoutInfo, adjustment: SelectionAdjustment): TextSelection {
        val crossed = layout.crossStatus() == 1
        val info = layout.currentInfo as SelectableInfo
        return TextSelection(
            boundaryAnchor(info, crossed, true, adjustment),
            boundaryAnchor(info, crossed, false, adjustment),
            crossed
        )
    }

    /** Runs the drag block in its own scope; an early finish signal simply ends it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public suspend fun runCancellable(provider: Function0<*>, block: Function2<*, *, *>) {
        // coroutineScope waits for every child launched by DragBlock. Only DragFinishedSignal is
        // swallowed; any other exception, cancellation included, still propagates to the caller.
        try {
            coroutineScope(DragBlock(provider, block, null) as suspend CoroutineScope.() -> Unit)
        } catch (signal: DragFinishedSignal) {
        }
    }

    /**
     * Picks the anchor for the moving handle. A previous anchor with a selectableId other than 1
     * is replaced by the adjusted anchor; otherwise the result depends on whether the handle
     * moved, changed line, or grew or shrank the selection within a line. An unmoved handle keeps
     * the previous anchor.
     */
    @JvmStatic
    public fun updateSelectionAnchor(
        layout: SelectionLayoutInfo,
        info: SelectableInfo,
        previous: SelectionAnchor
    ): SelectionAnchor {
        var anchor = previous
        val isStart = layout.isStartHandle
        val rawEnd = info.rawEndOffset
        val rawStart = info.rawStartOffset
        val currentOffset = if (isStart) rawStart else rawEnd
        // Both lazies are unsynchronized and computed at most once per call, only on branches that
        // need them; AnchorProvider may read currentLine.
        val mode = LazyThreadSafetyMode.NONE
        val currentLine = lazy(mode, LineProvider(info, currentOffset))
        val otherOffset = if (isStart) rawEnd else rawStart
        val adjustedAnchor = lazy(mode, AnchorProvider(info, currentOffset, otherOffset, layout, currentLine))
        // Only anchors whose selectableId equals 1 go through the finer checks below.
        if (1L != anchor.selectableId) {
            anchor = adjustedAnchor.value as SelectionAnchor
        } else {
            val previousOffset = info.rawPreviousHandleOffset
            // When the handle offset equals the previous handle offset, none of the branches run
            // and the previous anchor is returned unchanged.
            if (currentOffset != previousOffset) {
                val textLayout = info.textLayout
                val previousLine = textLayout.lineOf(previousOffset)
                // Moving the handle to a different line always takes the adjusted anchor.
                if ((currentLine.value as Number).toInt() != previousLine) {
                    anchor = adjustedAnchor.value as SelectionAnchor
                } else {
                    val anchorOffset = anchor.offset
                    val wordBoundary = textLayout.wordBoundaryOf(anchorOffset)
                    // The direction flag is isStart xor (rawStart > rawEnd). When it is true,
                    // growing the selection means a smaller offset, otherwise a larger one; a
                    // previousOffset of -1 counts as growing. Example: a start handle with
                    // rawStart 3 and rawEnd 10 grows when it moves from offset 5 to 2.
                    if (previousOffset == -1 ||
                        (currentOffset != previousOffset &&
                            (if (isStart xor (rawStart >= rawEnd && rawStart > rawEnd)) currentOffset < previousOffset
                            else currentOffset > previousOffset))
                    ) {
                        // Outside a word boundary the raw offset is kept as is
                        if (anchorOffset != (wordBoundary shr 32).toInt() &&
                            anchorOffset != (0xffffffffL and wordBoundary).toInt()
                        ) {
                            anchor = info.anchorAt(currentOffset)
                        } else {
                            anchor = adjustedAnchor.value as SelectionAnchor
                        }
                    } else {
                        // When the selection shrinks on the same line, the anchor is placed at the
                        // raw handle offset without snapping.
                        anchor = info.anchorAt(currentOffset)
                    }
                }
            }
        }
        return anchor
    }

    /**
     * Asks the adjustment for the boundary around the raw start or end offset and takes one 32-bit
     * half. Start without crossing and end with crossing take the high half; the other two cases
     * take the low half. Example: a boundary packing 4 and 9 gives a start anchor at 4 and an end
     * anchor at 9, or the reverse when crossed.
     */
    @JvmStatic
    public fun boundaryAnchor(
        info: SelectableInfo,
        isCrossed: Boolean,
        isStart: Boolean,
        adjustment: SelectionAdjustment
    ): SelectionAnchor {
        val boundary = adjustment.boundaryOf(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
        // The boundary packs start in the high and end in the low 32 bits
        val offset: Long = if (isCrossed xor isStart) {
            boundary shr 32
        } else {
            0xffffffffL and boundary
        }
        return info.anchorAt(offset.toInt())
    }

    /**
     * The continuation is passed straight to anchoredDrag without interception, so anchoredDrag
     * must either return its result or signal suspension. The drag runs AnimateToBlock with the
     * given velocity at default priority.
     */
    @JvmStatic
    public suspend fun animateTo(state: AnchoredState, targetValue: Any?, velocity: Float) {
        val block = AnimateToBlock(state, velocity, null)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            state.anchoredDrag(targetValue, DragPriority.Default, block, continuation)
        }
    }

    /**
     * Returns a descriptor for the first type argument. Example: a descriptor for List<String>
     * yields one for String. It throws when kotlinType is null, when there are no arguments, for a
     * star projection with a null type, and a ClassCastException when the classifier is not a
     * KClass.
     */
    @JvmStatic
    public fun firstTypeArgument(typeInfo: TypeDescriptor): TypeDescriptor {
        val kotlinType = typeInfo.kotlinType!!
        val type = kotlinType.arguments[0].type!!
        val classifier = type.classifier as KClass<*>
        return TypeDescriptor(classifier, type)
    }

    /**
     * Logs at error level with a fixed prefix prepended to the tag.
     */
    @JvmStatic
    public fun logError(tag: String, msg: String) {
        Log.e("SecurityComp10105310: " + tag, msg)
    }

    /**
     * Logs at info level with the same tag prefix as logError.
     */
    @JvmStatic
    public fun logInfo(tag: String, msg: String) {
        Log.i("SecurityComp10105310: " + tag, msg)
    }

    /**
     * Builds an anchor at the given offset that keeps the old anchor's selectableId and takes the
     * bidi direction the text layout reports at that offset.
     */
    @JvmStatic
    public fun copyAnchorWithOffset(anchor: SelectionAnchor, info: SelectableInfo, offset: Int): SelectionAnchor {
        val direction = info.textLayout.bidiDirectionOf(offset)
        val selectableId = anchor.selectableId
        return SelectionAnchor(direction, offset, selectableId)
    }

    /**
     * Returns 0 unless layoutManager.v() and state.b() are both nonzero and both children are
     * present. Without smooth scrolling the result counts positions between the two children; with
     * it, the result is a pixel span capped by orientation.l().
     */
    @JvmStatic
    public fun computeScrollExtent(
        state: b1_2,
        orientation: z_2,
        startChild: View?,
        endChild: View?,
        layoutManager: p0_2,
        smoothScrollbarEnabled: Boolean
    ): Int {
        if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Example: children with p0_2.H values 3 and 7 give |3 - 7| + 1 = 5, the same in
                // either order.
                return Math.abs(p0_2.H(startChild) - p0_2.H(endChild)) + 1
            }
            // Example: orientation.b(endChild) = 900 and orientation.e(startChild) = 100 give 800,
            // which is capped to 600 when orientation.l() is 600.
            val extent = orientation.b(endChild) - orientation.e(startChild)
            return Math.min(orientation.l(), extent)
        }
        return 0
    }

    /**
     * Uses the same guard as computeScrollExtent, returning 0 when it fails. The smaller or larger
     * p0_2.H value gives the count of positions before the visible range, measured from the far
     * end when reverseLayout is set. Without smooth scrolling that count is returned; with it, the
     * count is scaled to pixels.
     */
    @JvmStatic
    public fun computeScrollOffset(
        state: b1_2,
        orientation: z_2,
        startChild: View?,
        endChild: View?,
        layoutManager: p0_2,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
    ): Int {
        if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            val minPosition = Math.min(p0_2.H(startChild), p0_2.H(endChild))
            val maxPosition = Math.max(p0_2.H(startChild), p0_2.H(endChild))
            val itemsBefore: Int
            // Example: with state.b() = 20 and H values 3 and 7, a reversed layout gives 20 - 7 -
            // 1 = 12, while a normal one gives 3. Both are clamped at 0.
            if (reverseLayout) {
                itemsBefore = Math.max(0, state.b() - maxPosition - 1)
            } else {
                itemsBefore = Math.max(0, minPosition)
            }
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }
            // The span between the children is divided by the number of positions they cover, then
            // multiplied by the count and offset by orientation.k() - orientation.e(startChild).
            // Example: 3 positions, a span of 800 over 5 positions gives 480, and k() = 0 with e =
            // 100 gives 380 after rounding.
            return Math.round(
                itemsBefore * (Math.abs(orientation.b(endChild) - orientation.e(startChild)).toFloat() /
                    (Math.abs(p0_2.H(startChild) - p0_2.H(endChild)) + 1)) +
                    (orientation.k() - orientation.e(startChild))
            )
        }
        return 0
    }

    /**
     * Uses the same guard and returns 0 when it fails. Without smooth scrolling it returns
     * state.b() directly; with it, the per-position span is multiplied by state.b().
     */
    @JvmStatic
    public fun computeScrollRange(
        state: b1_2,
        orientation: z_2,
        startChild: View?,
        endChild: View?,
        layoutManager: p0_2,
        smoothScrollbarEnabled: Boolean
    ): Int {
        if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                return state.b()
            }
            // Example: a span of 800 over 5 positions is 160, and with state.b() = 20 the range is
            // 3200; the product is truncated toward zero by toInt.
            return ((orientation.b(endChild) - orientation.e(startChild)).toFloat() /
                (Math.abs(p0_2.H(startChild) - p0_2.H(endChild)) + 1) * state.b()).toInt()
        }
        return 0
    }

    /**
     * Creates a Handler whose messages are not held back by sync barriers. On API 28 and later the
     * public factory is used; earlier versions go through reflection with a fallback to a plain
     * Handler.
     */
    @JvmStatic
    public fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerApi28.createAsync(looper)
        }
        try {
            // The hidden constructor takes a looper, a null callback and true for its boolean
            // flag.
            val parameterTypes = arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
            return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // Exceptions thrown inside the constructor are unwrapped. Runtime exceptions and
            // errors are rethrown as they are, and any other cause is wrapped in a
            // RuntimeException. Only lookup and access failures fall back to a plain Handler.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    /**
     * Missing keys return defaultValue. A stored value is true only for "true" in any letter case,
     * so "TRUE" reads as true and "yes" as false.
     */
    @JvmStatic
    public fun getBoolean(dataStore: PreferenceStore, key: String, defaultValue: Boolean): Boolean {
        val value = dataStore.getString(key)
        return if (value != null) value.toBoolean() else defaultValue
    }

    /**
     * ValueState yields its value and EmptyState yields null. Any other StoreState subtype throws
     * NoWhenBranchMatchedException.
     */
    @JvmStatic
    public fun getStateValue(store: StateStore): String? {
        val state = store.getState()
        return when (state) {
            is ValueState -> state.value
            is EmptyState -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Converts the platform key code with Keys.fromKeyCode; the event's action and modifiers are
     * ignored.
     */
    @JvmStatic
    public fun getKey(event: KeyEvent): Long {
        return Keys.fromKeyCode(event.keyCode)
    }

    /** Reads the link from the "url" extra, falling back to the intent data. */
    @JvmStatic
    public fun parseDeepLink(intent: Intent): DeepLink? {
        val stringExtra = intent.getStringExtra("url")
        // Uri.parse does not return null, so intent data is used only when the extra is absent.
        var uri: Uri? = if (stringExtra != null) Uri.parse(stringExtra) else null
        if (uri == null) {
            uri = intent.data
        }
        var link: DeepLink? = null
        // For the scheme checked here, only the host is kept; a link with that scheme but no host
        // yields null instead of falling back to UrlLink.
        if (uri != null && uri.scheme == "argusvpn") {
            val host = uri.host
            if (host != null) {
                link = HostLink(host)
            }
        } else if (uri != null) {
            // Any other scheme, including http and https, becomes a UrlLink holding the full URI
            // string.
            link = UrlLink(uri.toString())
        }
        return link
    }

    /**
     * Text that is not a whole decimal long, such as "1.5" or a value out of range, yields null,
     * just like a missing key; "12" yields 12.
     */
    @JvmStatic
    public fun getLong(dataStore: PreferenceStore, key: String): Long? {
        val value = dataStore.getString(key)
        return value?.toLongOrNull()
    }

    /**
     * Builds the filled refresh icon on the first call and stores it in cachedIcon; later calls
     * return that same instance.
     */
    @JvmStatic
    public fun getRefreshIcon(): VectorIcon {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // The builder receives the icon name and its size values; the path coordinates below are
        // in the same units.
        val builder = VectorIconBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
        val fill = SolidFill(BaseColors.black)
        val path = ArrayList<Any>(32)
        path.add(PathMoveTo(17.65f, 6.35f))
        path.add(PathCurveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f))
        path.add(PathRelativeCurveTo(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f))
        path.add(PathRelativeReflectiveCurveTo(3.57f, 8.0f, 7.99f, 8.0f))
        path.add(PathRelativeCurveTo(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f))
        path.add(PathRelativeHorizontalTo(-2.08f))
        path.add(PathRelativeCurveTo(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f))
        path.add(PathRelativeCurveTo(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f))
        path.add(PathRelativeReflectiveCurveTo(2.69f, -6.0f, 6.0f, -6.0f))
        path.add(PathRelativeCurveTo(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f))
        path.add(PathLineTo(13.0f, 11.0f))
        path.add(PathRelativeHorizontalTo(7.0f))
        path.add(PathVerticalTo(4.0f))
        path.add(PathRelativeLineTo(-2.35f, 2.35f))
        path.add(PathClose.INSTANCE)
        // The path is added with a solid black fill. The commands must stay in this order, since
        // each relative command is measured from the point the previous one ended at.
        VectorIconBuilder.addPath(builder, path, fill, 2)
        val icon = builder.build()
        // The icon is cached before it is returned, so a concurrent first call may build a second
        // icon, and the last write wins.
        cachedIcon = icon
        return icon!!
    }

    /**
     * Scans the options in order and returns the first whose id equals selectedId. If several
     * share that id, the earliest wins; if none matches, the result is null.
     */
    @JvmStatic
    public fun selectedOption(state: OptionsState): Option? {
        val iterator = (state.options as Iterable<*>).iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if ((item as Option).id == state.selectedId) {
                return item
            }
        }
        return null
    }

    /**
     * The list is kept as one comma-joined string. A missing or blank value returns defValue.
     * Otherwise it is split on commas without trimming and deduplicated, so "a,b,a" gives {a, b}
     * and "a, b" keeps " b" with its space.
     */
    @JvmStatic
    public fun getPerAppProxyList(dataStore: PreferenceStore, defValue: Set<String>): Set<String> {
        val value = dataStore.getString("per_app_proxy_list")
        if (value != null && !value.isBlank()) {
            return value.split(",").toSet()
        }
        return defValue
    }

    /** Maps ACTION_DOWN to 2, ACTION_UP to 1 and anything else to 0. */
    @JvmStatic
    public fun getKeyEventType(event: KeyEvent): Int {
        // ACTION_DOWN is 0 and ACTION_UP is 1 in KeyEvent; ACTION_MULTIPLE falls into the 0 case.
        return when (event.action) {
            0 -> 2
            1 -> 1
            else -> 0
        }
    }
}
