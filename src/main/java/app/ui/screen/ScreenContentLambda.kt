/*
 * Holds one of three composable bodies behind a single three-argument function; which body runs
 * depends on the constructor that built the object, recorded in kind. The fields carry different
 * types for each kind, and invoke casts them back. Kind 0 shows a connection status bar, and kind
 * 1 lays out a column around referral content. The last branch builds a box holding an outer and
 * an inner column, with a title, form content, an error line and a submit button. Each layout node
 * opened with startReusableNode must be closed by a matching endNode in the same order.
 */
package app.ui.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.jetbrains.compose.resources.stringResource

class ScreenContentLambda : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Only the constructors set this, to 0, 1 or 2; invoke sends every value other than 0 and 1 to
     * the form branch.
     */
    val kind: Int

    val modifier: Modifier
    /**
     * payload is a MainViewModel for kind 0, a PromocodeViewModel for kind 1 and a ScrollState for
     * kind 2. extra and holder vary the same way, so read each through the constructor that
     * matches kind.
     */
    val payload: Any
    val extra: Any
    val state: MutableState<*>
    val holder: Any

    /**
     * Builds kind 0: extra is the nav controller and holder a second MutableState, both later
     * handed to the status bar's auth action.
     */
    constructor(
        modifier: Modifier,
        viewModel: MainViewModel,
        extra: NavHostController,
        state: MutableState<*>,
        holder: MutableState<*>
    ) {
        this.kind = 0
        this.modifier = modifier
        this.payload = viewModel
        this.extra = extra
        this.state = state
        this.holder = holder
    }

    /**
     * Builds kind 1: holder is the input-visibility flag and extra is the loading flag, which
     * invoke reads as isInputVisible and isLoading.
     */
    constructor(
        modifier: Modifier,
        viewModel: PromocodeViewModel,
        state: MutableState<ReferralState>,
        holder: MutableState<Boolean>,
        extra: MutableState<Boolean>
    ) {
        this.kind = 1
        this.modifier = modifier
        this.payload = viewModel
        this.state = state
        this.holder = holder
        this.extra = extra
    }

    /**
     * Builds kind 2, with the fields given new roles: payload is the scroll state, extra the focus
     * manager, state the form state and holder the form view model.
     */
    constructor(
        scrollState: ScrollState,
        modifier: Modifier,
        focusManager: FocusManager,
        uiState: MutableState<FormUiState>,
        viewModel: FormViewModel
    ) {
        this.kind = 2
        this.payload = scrollState
        this.modifier = modifier
        this.extra = focusManager
        this.state = uiState
        this.holder = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Modifiers apply in order: full width first, then the navigation-bar inset, then
                // 10 dp more at the top inside that inset.
                val barModifier = modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(top = 10.dp)
                val viewModel = payload as MainViewModel
                // Billing is always reported as unavailable here. The auth-required action bundles
                // the view model, the nav controller, both states and selector 0 into a
                // ScreenActionLambda.
                ConnectionStatusBar(
                    modifier = barModifier,
                    viewModel = viewModel,
                    isBillingAvailable = false,
                    onActionAuthRequired = ScreenActionLambda(
                        viewModel,
                        extra as NavHostController,
                        state,
                        holder as MutableState<*>,
                        0,
                    ),
                    composer = composer,
                    changed = 0x40,
                )
            }
            1 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Width is filled after the 20 dp side padding, so on a 360 dp wide parent the
                // column measures 320 dp.
                val columnModifier = modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp)
                    .fillMaxWidth()

                // Column node
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 54)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                // On first composition the composer is inserting and a new UI node is created; on
                // recomposition the existing node is reused. The endNode after
                // ReferralScreenLambda closes this node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written only on insertion or when the remembered hash differs,
                // so a recomposition with a stable hash skips the SetCompositeKeyHash apply.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

                val promoState = (state as MutableState<ReferralState>).value
                val inputVisibleState = holder as MutableState<Boolean>
                val isInputVisible = inputVisibleState.value
                // The group gives the remembered slot a fixed position. The first pass finds
                // Composer.Empty and stores StateLambda(6, inputVisibleState), and later passes
                // get that same instance back.
                composer.startReplaceableGroup(162592390)
                var onToggleInput = composer.rememberedValue()
                if (onToggleInput === Composer.Empty) {
                    onToggleInput = StateLambda(6, inputVisibleState)
                    composer.updateRememberedValue(onToggleInput)
                }
                composer.endReplaceableGroup()
                val isLoading = (extra as MutableState<Boolean>).value
                ReferralScreenLambda(
                    promoState = promoState,
                    viewModel = payload as PromocodeViewModel,
                    isInputVisible = isInputVisible,
                    onToggleInput = onToggleInput as () -> Unit,
                    isLoading = isLoading,
                    composer = composer,
                    changed = 0xC48,
                )
                composer.endNode()
            }
            else -> {
                // Reached by kind 2 and by any kind other than 0 or 1; p1 must be PaddingValues.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var t = changed
                // When the lowest three bits of changed are clear, the composer is asked whether
                // paddingValues changed, adding 4 if it did and 2 if not. Example: changed 0x10
                // with equal padding gives t 0x12, which passes the skip test below; changed 0
                // gives t 2, and the body runs.
                if ((changed and 0xE) == 0) {
                    t = t or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((t and 0x5B) == 0x12 && composer.skipping) {
                    // Skipping leaves the previously emitted box, columns and button in place
                    // without reading any state.
                    composer.skipToGroupEnd()
                } else {
                    // Box node
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(Modifier.fillMaxWidth())
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater(composer).set(boxMaterialized, ComposeUiNode.SetModifier)

                    // Width is capped at 600 dp before scrolling, and the scaffold padding sits
                    // inside the scroll, so it scrolls with the content. On an 800 dp screen the
                    // content is 600 dp wide.
                    val scrolledModifier = Modifier
                        .widthIn(max = 600.dp)
                        .fillMaxWidth()
                        .verticalScroll(payload as ScrollState)
                        .padding(paddingValues)
                    // TopCenter alignment in the box puts the capped column in the middle on wide
                    // screens, with another 20 dp on each side and 16 dp on top.
                    val contentModifier = BoxScopeInstance.align(
                        scrolledModifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 16.dp),
                        Alignment.TopCenter,
                    )

                    // Outer column node
                    val outerPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
                    // The outer column stacks the inner column and then the submit button, both
                    // starting at its left edge.
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = composer.materializeModifier(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(outerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        composer.updateRememberedValue(outerHash)
                        composer.apply(outerHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater(composer).set(outerMaterialized, ComposeUiNode.SetModifier)

                    // Inner column node
                    val innerModifier = modifier.fillMaxWidth(1.0f)
                    // The inner column uses the constructor's modifier at full width and centers
                    // its children: the title, the form fields and the optional error line.
                    val innerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(innerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        composer.updateRememberedValue(innerHash)
                        composer.apply(innerHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater(composer).set(innerMaterialized, ComposeUiNode.SetModifier)

                    Text(
                        text = stringResource(Res.string.screen_title, composer),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        composer = composer,
                        changed = 0,
                    )
                    // Text selection in the form uses white handles over a background of white at
                    // 20 percent alpha, provided only to the form content below.
                    val handleColor = Color.White
                    val selectionBackground = handleColor.copy(alpha = 0.2f)
                    val selectionColors = TextSelectionColors(handleColor, selectionBackground)
                    val uiState = state as State<FormUiState>
                    val focusManager = extra as FocusManager
                    val viewModel = holder as FormViewModel
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions, wrapping a FormContentLambda built from the focus manager,
                    // form state, view model and selector 2.
                    CompositionLocalProvider(
                        LocalTextSelectionColors provides selectionColors,
                        rememberComposableLambda(
                            1936443983,
                            true,
                            FormContentLambda(focusManager, uiState, viewModel, 2),
                            composer,
                        ),
                        composer,
                        56,
                    )
                    // This group brackets the conditional error text, so the slot table keeps the
                    // same shape whether or not the error is shown.
                    composer.startReplaceableGroup(-654413762)
                    // uiState.value is read on each check, so a change to isErrorVisible or
                    // errorText recomposes this part.
                    if (uiState.value.isErrorVisible) {
                        val errorText = uiState.value.errorText
                        Text(
                            text = errorText,
                            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(1.0f),
                            color = AppColors.accent,
                            fontSize = 14.sp,
                            composer = composer,
                            changed = 3120,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.endNode()

                    // The button takes its loading state from the form state and, when pressed,
                    // calls FormActionLambda with the view model and selector 1.
                    PrimaryButton(
                        modifier = Modifier.padding(vertical = 20.dp),
                        text = stringResource(Res.string.submit_button, composer),
                        isLoading = uiState.value.isLoading,
                        containerColor = AppColors.buttonBackground,
                        contentColor = AppColors.accent,
                        onClick = FormActionLambda(viewModel, 1),
                        composer = composer,
                        changed = 6,
                    )
                    // The endNode after the error group closed the inner column; these two close
                    // the outer column and then the box, matching the three nodes this branch
                    // opens.
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
    }
}
