/*
 * Runs one of many small actions, chosen by the integer kind, on the two untyped slots target and
 * input. Each branch casts the slots to the types it needs, so a kind paired with wrong argument
 * types fails with ClassCastException only when invoke runs. The secondary constructors fix kinds
 * 18, 19 and 27 and decide which argument lands in which slot. Branches share no state with each
 * other: anything read or written lives in the objects held in the slots. Most branches return
 * Unit, while kinds 3, 4, 8, 9, 11, 13, 18, 19, 20 and 26 return a computed value.
 */
package dispatch

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.o_2
import credentialdata.CredentialResponse
import credentialdata.SignInResponse
import credentialprovider.CredentialRequestProcessor
import credentialprovider.ProviderResultTask
import credentials.CredentialCallback
import credentials.SignInCallback
import datastore.DataStoreName
import dicore.DiContainer
import diglobal.DiGlobalContext
import diqualifier.DiQualifier
import dimensions.IntOffsets
import dimensions.PackedSize
import drawer.AnimatableHolder
import drawer.DrawerLaunchAction
import drawer.DrawerLaunchJob
import drawer.DrawerPosition
import drawer.DrawerStateHolder
import events.ContentDispatcher
import events.ContentEvent
import geometry.BoundsBox
import geometry.ColorValue
import app.ui2.AppUtils
import app.ui2.ComposeHelpers
import app.result.TypedHolder
import app.result.ValueHolder
import interaction.InteractionEvent
import interaction.InteractionHandler
import java.io.File
import java.util.HashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lazyinit.DeferredTaskHandler
import lazyinit.TaskContext
import node.LayoutNodeHost
import node.LayoutNodeUtils
import node.LookaheadNode
import node.NodeMeasurable
import node.NodeModifierHost
import node.NodeScopeWrapper
import node.PlacementParams
import node.UiLayoutNode
import placement.PlacingScope
import platform.AccessibilityBridge
import app.compose.bridge.AndroidComposeHost
import app.compose.bridge.OffsetBounds
import app.compose.bridge.SemanticsNodeHolder
import app.compose.bridge.ValueWrapper
import publishing.EventPublisher
import app.auth.PushApi
import runtime.ObservableState
import runtime.TrackedObjectSet
import scatter.MutableHashedElements
import selection.SelectionController
import sheet.BottomSheetAction
import sheet.BottomSheetHandler
import sheet.BottomSheetStateHolder
import sheet.PromocodeSnapshot
import sheet.SheetLayoutHolder
import sheet.SheetPosition
import sizes.ClickableModifier
import swipe.SwipeScopeHolder
import text.AnnotatedText
import text.MutableAnnotatedText
import text.SelectionRange
import textfield.TextEditBuffer
import textfield.TextFieldEditState
import textfield.TextFieldStateHolder
import textfield.TextHandle
import textinput.ImeOptionsValue
import textinput.ResultHolder
import textinput.SnapshotMark
import viewinterop.ClearCredentialTask
import viewinterop.EmbeddedViewHolder
import viewinterop.ManagedView

/**
 * The class is a zero-argument function whose behaviour is fixed at construction. Invoke only
 * reads kind, target and input and never reassigns them, so calling it again repeats the same
 * action on the same objects.
 */
class DispatchLambda(@JvmField val kind: Int,
                     @JvmField val target: Any?,
                     @JvmField val input: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 18: the holder goes into target and the function into input. Invoke calls the function
     * at that moment and pairs its result with the holder.
     */
    constructor(function: () -> Any?, holder: TypedHolder?) : this(18, holder, function)

    /**
     * Kind 19 stores the slots in the opposite order to kind 18: the function goes into target and
     * the wrapper into input.
     */
    constructor(function: (Any?) -> Any?, wrapper: ValueWrapper?) : this(19, function, wrapper)

    /**
     * The flag argument is not stored. Only the dispatcher and the event reach kind 27.
     */
    constructor(dispatcher: ContentDispatcher?, event: ContentEvent?, flag: Boolean) : this(27, dispatcher, event)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The else branch catches every kind not listed, including negative values and values
        // above 27, and treats target as an EventPublisher.
        return when (kind) {
            0 -> {
                val kotlinClass = PushApi::class
                // Kind 0 looks up PushApi in the root scope of the global container. It throws
                // before any lookup if no application has been registered globally.
                val application = DiGlobalContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope = (application.container as DiContainer).rootScope
                // Target holds the optional qualifier and input the optional parameter function,
                // both passed straight to resolve.
                scope.resolve(input as Function0<Any?>?, kotlinClass, target as DiQualifier?)
            }
            1 -> {
                val layoutNodeHost = target as LayoutNodeHost
                // Kind 1 prefers the placement scope of the coordinator that wraps the outer one.
                // When the outer coordinator is not wrapped, it falls back to the placement scope
                // of the owning host.
                val placementScope = layoutNodeHost.outerCoordinator().wrappedBy?.placementScope
                    ?: (LayoutNodeUtils.requireOwner(layoutNodeHost.layoutNode) as AndroidComposeHost).placementScope
                val placementParams = input as PlacementParams
                val layerBlock = placementParams.layerBlock
                // Both branches place at the same position and z-index. They differ only in
                // whether a layer block is passed to placeAt.
                if (layerBlock == null) {
                    val coordinator = layoutNodeHost.outerCoordinator()
                    val position = placementParams.position
                    val zIndex = placementParams.zIndex
                    PlacingScope.prepare(placementScope, coordinator)
                    // The requested position is shifted by the coordinator's offsetAdjustment
                    // before placement, and prepare always runs right before placeAt.
                    coordinator.placeAt(IntOffsets.plus(position, coordinator.offsetAdjustment), zIndex, null)
                } else {
                    val coordinator = layoutNodeHost.outerCoordinator()
                    val position = placementParams.position
                    val zIndex = placementParams.zIndex
                    PlacingScope.prepare(placementScope, coordinator)
                    coordinator.placeAt(IntOffsets.plus(position, coordinator.offsetAdjustment), zIndex, layerBlock)
                }
                Unit
            }
            2 -> {
                // Kind 2 does nothing when the node has no placement callback. Otherwise it wraps
                // the measurable in NodeScopeWrapper and hands it to the callback.
                val callback = (target as NodeModifierHost).node.placementCallback()
                if (callback != null) {
                    callback.invoke(NodeScopeWrapper(input as NodeMeasurable))
                }
                Unit
            }
            3 -> {
                // Kind 3 returns a non-null bounds box unchanged. When the box is null, it builds
                // a rect at offset 0 with the node's size, or returns null if the tail node is not
                // attached.
                val boundsBox = target as BoundsBox?
                if (boundsBox == null) {
                    val lookaheadNode = input as LookaheadNode
                    if (lookaheadNode.tailNode().isAttached) {
                        AppUtils.rectOf(0L, ClickableModifier.toSize(lookaheadNode.size))
                    } else {
                        null
                    }
                } else {
                    boundsBox
                }
            }
            // Kind 4 returns whatever the host's key handling returns for the event.
            4 -> AndroidComposeHost.handleKeyEvent(target as AndroidComposeHost?, input as KeyEvent?)
            5 -> {
                val androidComposeHost = target as AndroidComposeHost
                val androidViewsHandler = androidComposeHost.androidViewsHandler
                val managedView = input as ManagedView
                // Kind 5 first removes the view from the handler's layout. It then drops the view
                // from both lookup maps so that neither map keeps a stale pairing.
                androidViewsHandler.removeViewInLayout(managedView)
                val layoutNodeToHolder: HashMap<UiLayoutNode, EmbeddedViewHolder> =
                    androidComposeHost.androidViewsHandler.layoutNodeToHolder
                // The node removed here is the key removed from the reverse map on the next line.
                // If the view had no entry, both removals find nothing to remove.
                val removedNode = androidComposeHost.androidViewsHandler.holderToLayoutNode.remove(managedView)
                layoutNodeToHolder.remove(removedNode)
                // Zero is the platform's automatic accessibility importance, which undoes any
                // explicit setting the view carried while embedded.
                managedView.setImportantForAccessibility(0)
                Unit
            }
            6 -> {
                val semanticsNodeHolder = target as SemanticsNodeHolder
                val horizontalRange = semanticsNodeHolder.horizontalRange
                val verticalRange = semanticsNodeHolder.verticalRange
                val oldHorizontalValue = semanticsNodeHolder.oldHorizontalValue
                val oldVerticalValue = semanticsNodeHolder.oldVerticalValue
                // Each delta is the range's current value minus the value recorded on the previous
                // call. It stays 0 when the range or the old value is missing. For example, an old
                // value of 10 and a current value of 25 give a delta of 15.
                val horizontalDelta = if (horizontalRange != null && oldHorizontalValue != null)
                    ((horizontalRange.value as Function0<*>).invoke() as Number).toFloat() - oldHorizontalValue else 0.0f
                val verticalDelta = if (verticalRange != null && oldVerticalValue != null)
                    ((verticalRange.value as Function0<*>).invoke() as Number).toFloat() - oldVerticalValue else 0.0f
                // The accessibility refresh runs only when something actually scrolled.
                if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
                    val semanticsNodeId = semanticsNodeHolder.semanticsNodeId
                    val bridge = input as AccessibilityBridge
                    val virtualViewId = bridge.toVirtualViewId(semanticsNodeId)
                    // The focused node's bounds are refreshed from current semantics. An
                    // IllegalStateException from that lookup is swallowed.
                    val focusedBounds = bridge.currentSemanticsNodes().get(bridge.focusedVirtualViewId) as OffsetBounds?
                    if (focusedBounds != null) {
                        try {
                            val focusedNodeInfo = bridge.focusedNodeInfo
                            if (focusedNodeInfo != null) {
                                val rect: Rect = bridge.boundsInScreen(focusedBounds)
                                focusedNodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                            // the focused node keeps its previous bounds
                        }
                    }
                    // The view is invalidated before the scrolled node is looked up again, so the
                    // second lookup uses the map after invalidation.
                    bridge.view.invalidate()
                    val scrolledBounds = bridge.currentSemanticsNodes().get(virtualViewId) as OffsetBounds?
                    if (scrolledBounds != null) {
                        val semanticsEntry = scrolledBounds.semanticsEntry
                        if (semanticsEntry != null) {
                            val layoutNode = semanticsEntry.layoutNode
                            if (layoutNode != null) {
                                // Ranges are recorded against the virtual id, and the subtree is
                                // notified, only when the scrolled node maps to a layout node.
                                if (horizontalRange != null) {
                                    bridge.horizontalScrollRanges.put(virtualViewId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    bridge.verticalScrollRanges.put(virtualViewId, verticalRange)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // The old values are overwritten on every call, even when nothing scrolled, so the
                // next call measures its delta from this point.
                if (horizontalRange != null) {
                    semanticsNodeHolder.oldHorizontalValue = (horizontalRange.value as Function0<*>).invoke() as Float?
                }
                if (verticalRange != null) {
                    semanticsNodeHolder.oldVerticalValue = (verticalRange.value as Function0<*>).invoke() as Float?
                }
                Unit
            }
            7 -> {
                val snapshotMark = target as SnapshotMark
                val state = input as ObservableState<Any?>
                // Kind 7 writes the mark into the state when the selection differs, or when the
                // selection is equal but the composition differs. When both match, the state is
                // left untouched.
                val currentSelection = (state.value as SnapshotMark).selection
                if (SelectionRange.rangesEqual(snapshotMark.selection, currentSelection)) {
                    val currentComposition = (state.value as SnapshotMark).composition
                    if (snapshotMark.composition != currentComposition) {
                        state.value = snapshotMark
                    }
                } else {
                    state.value = snapshotMark
                }
                Unit
            }
            8 -> {
                val textFieldEditState = target as TextFieldEditState?
                if (textFieldEditState != null) {
                    // Kind 8 reuses cachedResult when there are no transformations. Otherwise it
                    // rebuilds the text and applies each transformation in list order to one
                    // shared buffer.
                    val transformations = textFieldEditState.transformations
                    val result: AnnotatedText?
                    if (transformations.isEmpty()) {
                        result = textFieldEditState.cachedResult
                    } else {
                        val builder = MutableAnnotatedText()
                        builder.append(textFieldEditState.text)
                        val buffer = TextEditBuffer(builder)
                        val size = transformations.size
                        for (index in 0 until size) {
                            (transformations[index] as (Any?) -> Any?).invoke(buffer)
                        }
                        result = builder.build()
                    }
                    // The result is cached even when it is null. A null result, or a null edit
                    // state, makes the branch fall back to returning input.
                    textFieldEditState.cachedResult = result
                    if (result != null) {
                        return result
                    }
                }
                input as AnnotatedText?
            }
            9 -> {
                val textFieldStateHolder = target as TextFieldStateHolder
                val code = (input as ImeOptionsValue).code
                // Kind 9 forwards the IME action code wrapped in a ResultHolder and always reports
                // the action as handled by returning true.
                textFieldStateHolder.onImeAction.invoke(ResultHolder(code))
                true
            }
            10 -> {
                (target as InteractionHandler).onEvent.invoke(input as InteractionEvent?)
                Unit
            }
            11 -> {
                // Kind 11 computes a packed offset for the dragged handle. Only the high 32 bits
                // of this packed size are used, as the width limit further down.
                val containerSize = ((input as ObservableState<*>).value as PackedSize).packedValue
                val selectionController = target as SelectionController
                val dragPosition = selectionController.dragPosition()
                // x and y both NaN
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val textState = selectionController.textState
                    val text = if (textState != null) textState.editValue.text else null
                    if (text != null && text.content.length != 0) {
                        val handle = selectionController.draggedHandle.value as TextHandle?
                        if (handle != null) {
                            val packedSelection = when (handle) {
                                // The cursor and the selection start read the high 32 bits of the
                                // packed selection, and the selection end reads the low 32 bits.
                                TextHandle.Cursor, TextHandle.SelectionStart -> selectionController.currentValue().selection shr 32
                                TextHandle.SelectionEnd -> selectionController.currentValue().selection and 0xffffffffL
                            }
                            val rawOffset = packedSelection.toInt()
                            val layoutState = selectionController.textState
                            if (layoutState != null) {
                                val layoutInfo = layoutState.layoutInfo()
                                if (layoutInfo != null) {
                                    val currentState = selectionController.textState
                                    if (currentState != null) {
                                        val currentText = currentState.editValue.text
                                        if (currentText != null) {
                                            // The raw offset is mapped into transformed text and
                                            // clamped to the text length. For a length of 5, a
                                            // mapped value of 9 becomes 5.
                                            val offset = selectionController.offsetMapping.toTransformed(rawOffset)
                                                .coerceIn(0, currentText.content.length)
                                            val x = ColorValue.xOf(layoutInfo.toLocal(dragPosition.packedValue))
                                            val layout = layoutInfo.layout
                                            val line = layout.lineForOffset(offset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // The drag x is clamped into the horizontal extent of
                                            // the handle's line. Because min and max are taken,
                                            // the order of lineLeft and lineRight does not matter.
                                            val clampedX = x.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // The result stays NaN when the drag is more than half
                                            // the width away from the line. With lineLeft 10,
                                            // lineRight 200, x 260 and width 100, clampedX is 200,
                                            // the gap is 60 and 60 exceeds 50. A zero size
                                            // disables this check.
                                            if (PackedSize.equalsPacked(containerSize, 0L) ||
                                                !(abs(x - clampedX) > (containerSize shr 32).toInt() / 2)) {
                                                val paragraphs = layout.paragraphs
                                                val lineTop = paragraphs.lineTop(line)
                                                // The y coordinate is the vertical middle of the
                                                // line: a top of 40 and a bottom of 60 give 50.
                                                result = ComposeHelpers.offsetOf(clampedX, (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ColorValue(result)
            }
            12 -> {
                val drawerStateHolder = target as DrawerStateHolder
                val animatableHolder = drawerStateHolder.scopeHolder as AnimatableHolder
                // Kind 12 snaps the drawer to the anchor for input. When the anchors have no
                // position for it (NaN), the offset is left as is.
                val position = drawerStateHolder.anchors().positionOf(input)
                if (!position.isNaN()) {
                    val state = animatableHolder.state
                    state.offsetState.setFloatValue(position)
                    state.velocityState.setFloatValue(0.0f)
                    drawerStateHolder.setAnimationTarget(null)
                }
                // The current value is set even when no anchor position exists.
                drawerStateHolder.setCurrentValue(input)
                Unit
            }
            13 -> {
                val drawerLaunchAction = target as DrawerLaunchAction
                // Kind 13 launches the closing job only if confirmValueChange accepts Closed. It
                // returns true whether or not the job was launched.
                if (drawerLaunchAction.anchoredState.confirmValueChange.invoke(DrawerPosition.Closed) as Boolean) {
                    (input as CoroutineScope).launch(
                        block = DrawerLaunchJob(drawerLaunchAction, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                true
            }
            14 -> {
                Log.i("PlayServicesImpl", "During clear credential, signed out successfully!")
                // Kind 14 logs, then runs a ClearCredentialTask carrying the callback on the
                // executor held in target.
                val task = ClearCredentialTask(input as SignInCallback?, 14)
                (target as Executor).execute(task)
                Unit
            }
            15 -> {
                val processor = target as CredentialRequestProcessor
                // Kinds 15 to 17 post work to the processor's callbackExecutor instead of running
                // the callback on the current thread.
                processor.callbackExecutor().execute(o_2(18, processor, input as CredentialCallback?))
                Unit
            }
            16 -> {
                val processor = target as CredentialRequestProcessor
                processor.callbackExecutor().execute(ProviderResultTask(processor, input as SignInResponse?, 1))
                Unit
            }
            17 -> {
                val processor = target as CredentialRequestProcessor
                processor.callbackExecutor().execute(o_2(20, processor, input as CredentialResponse?))
                Unit
            }
            // Kind 18 evaluates the function on each invoke and wraps the fresh result.
            18 -> ValueHolder((input as () -> Any?).invoke(), target as TypedHolder?)
            19 -> {
                // Kind 19 expects the wrapper's value to be a ValueHolder, unwraps it, and returns
                // whatever the function returns.
                val value = ((input as ValueWrapper).value as ValueHolder).value
                (target as (Any?) -> Any?).invoke(value)
            }
            20 -> {
                val sheetState = target as BottomSheetStateHolder
                // Kind 20 works like kind 13 but checks PartiallyExpanded and launches
                // BottomSheetHandler. It always returns true.
                if (sheetState.anchoredState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    (input as CoroutineScope).launch(
                        block = BottomSheetHandler(sheetState, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                true
            }
            21 -> {
                val sheetLayoutHolder = input as SheetLayoutHolder
                val current = sheetLayoutHolder.current
                val promocodeSnapshot = target as PromocodeSnapshot?
                if (promocodeSnapshot != current) {
                    sheetLayoutHolder.items.removeAll(BottomSheetAction(promocodeSnapshot, 1))
                    val scope = sheetLayoutHolder.scope
                    if (scope != null) {
                        scope.invalidate()
                    }
                }
                Unit
            }
            22 -> {
                val drawerStateHolder = target as DrawerStateHolder
                val swipeScopeHolder = drawerStateHolder.scopeHolder as SwipeScopeHolder
                val position = drawerStateHolder.currentAnchors().positionOf(input)
                if (!position.isNaN()) {
                    val state = swipeScopeHolder.state
                    state.offsetState.setFloatValue(position)
                    state.velocityState.setFloatValue(0.0f)
                    drawerStateHolder.setAnimationTarget(null)
                }
                drawerStateHolder.setCurrentValue(input)
                Unit
            }
            23 -> {
                val handler = target as DeferredTaskHandler
                // Kind 23 creates the instance once. Later calls keep the first instance even if
                // they carry a different TaskContext.
                if (handler.instance == null) {
                    handler.instance = handler.create(input as TaskContext?)
                }
                Unit
            }
            24 -> {
                val hashedElements = target as MutableHashedElements
                val elements = hashedElements.elements
                val metadata = hashedElements.metadata
                // Kind 24 visits every full slot of the hashed set and tracks its element. Control
                // longs are scanned from index 0 up to metadata.size - 2, so fewer than two longs
                // means nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        // each long holds 8 control bytes; a byte below 128 marks a full slot
                        var slot = metadata[groupIndex]
                        // A group is scanned unless this masked test equals the mask. Equality
                        // requires every control byte to have its high bit set, so no group
                        // holding a byte below 128 is skipped.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The slot count is 8 for every group before lastIndex, because the
                            // negative difference inverts to a non-negative value and shifts to 0.
                            // At lastIndex the difference is 0, inverts to -1 and shifts to 1,
                            // giving 7.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    // Slot s of group g maps to element index g * 8 + s. For
                                    // example, group 2, slot 3 is element 19.
                                    val element = elements[(groupIndex shl 3) + slotIndex]
                                    (input as TrackedObjectSet).track(element)
                                }
                                slot = slot shr 8
                            }
                            // A short final group ends the walk right after it has been scanned.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                Unit
            }
            25 -> {
                (target as Channel<Any?>).trySend(input)
                Unit
            }
            26 -> {
                val context = target as Context
                val name = (input as DataStoreName).name
                // Kind 26 builds the file path under the application's files directory. The name
                // settings gives datastore/settings.preferences_pb.
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            27 -> {
                val event = input as ContentEvent?
                (target as ContentDispatcher).dispatch(event)
                Unit
            }
            else -> {
                (target as EventPublisher).publish(input as ContentEvent?, false)
                Unit
            }
        }
    }
}
