/*
 * Gathers unrelated static helpers in the companion of an abstract two-state control. These are
 * HTTP log formatting, parsing of Android vector-drawable XML into an image-vector builder, and
 * searches over Compose modifier-node trees. It also holds dialog and subscription composables,
 * array pair editing, bitmap decoding with EXIF rotation, and a cached preferences instance.
 * Vector parsing runs parseVectorChildren recursively, reading attributes through
 * getAndroidAttribute and falling back to findAaptAttribute plus parseGradientBrush, which in turn
 * uses parseGradientStops. Log output flows from logResponse into appendHeaders and appendHeader,
 * with logBody writing the body separately. The node searches share one delegate-flattening walk
 * and all require an attached node; the companion's one field, preferences, is filled by the
 * synchronized getPreferences.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableState
import animation.MutableTransitionState
import animation.curve.AnimationSpec
import app.billing2.ShowInfoAction
import app.billing2.SubscriptionActions
import app.billing2.SubscriptionContent
import app.billing2.SubscriptionTopBar
import app.billing2.SubscriptionViewModel
import app.billing3.Product
import app.actions.ActionDispatcher
import app.plans.PlanPeriod
import ast.Expression
import autofill.Api26Impl
import autofill.AutofillIdCompat
import client.HttpResponse
import collection.MutableVector
import common.Image
import common.SelectionHandle
import common.defaultActionLabel
import common.offset
import common.periodLabel
import common.readText
import common.stringResource
import compat.AppDialog
import compat.parseColor
import compat.parseTileMode
import compat.rememberSaveable
import dialog.DialogModel
import dialog.DialogSingletons
import dialog.Palette
import dom.DomNode
import draw.clip
import exif.ExifInterface
import expr.Comparison
import font.FontWeight
import graphics.Brush
import graphics.Color
import graphics.LinearGradient
import graphics.RectangleShape
import graphics.ShaderBrush
import graphics.SolidColor
import graphics.State
import graphics.SweepGradient
import graphics.TransformOrigin
import graphics.radialGradient
import http.ContentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import layout.Arrangement
import layout.Box
import layout.Column
import layout.ColumnScope
import layout.Row
import locals.LocalDensity
import logging.LogLevel
import logging.SanitizedHeader
import logs.Logger
import logs.LoggerFactory
import material.ButtonDefaults
import material.DropdownMenuContent
import material.DropdownMenuPositionProvider
import material.Text
import material.calculateTransformOrigin
import math.multiply
import measure.ContentScale
import media.ParserException
import metrics.DpOffset
import metrics.dp
import misc.Button
import misc.charset
import navigation.NavHostController
import nodes.DelegatableNode
import nodes.DelegatingNode
import nodes.LayoutNode
import nodes.TraversableNode
import nodes.TraversalDecision
import nodes.addLayoutNodeChildren
import nodes.pop
import nodes.requireLayoutNode
import org.w3c.dom.Node
import payloads.ApiErrorInfo
import pointer.AwaitPointerEventScope
import pointer.PointerEventPass
import pointer.PointerHoverIconNode
import pointer.PointerInputChange
import pointer.pointerInput
import popup.Popup
import popup.PopupProperties
import res.Drawables
import res.Strings
import resources.painterResource
import runtime.LaunchedEffect
import runtime.MutableState
import runtime.collectAsState
import runtime.mutableStateOf
import runtime.remember
import saveable.LocalSaveableStateRegistry
import saveable.SaveableStateHolder
import scaffold.FabPosition
import scaffold.Scaffold
import scene.SceneNode
import scene.Transformable
import scroll.ScrollState
import scrollstate.rememberScrollState
import selection.HandleDragObserver
import selection.HandleOffsetProvider
import selection.TextFieldSelectionManager
import selection.detectDragWithObserver
import selection.visibleBounds
import shape.RoundedCornerShape
import style.ResolvedTextDirection
import tasks.Task
import ui.Alignment
import ui.Modifier
import ui.ModifierNode
import ui.areObjectsOfSameType
import unit.sp
import vector.GroupStack
import vector.GroupType
import vector.children
import vectorgraphics.EmptyPath
import vectorgraphics.ImageVectorBuilder
import vectorgraphics.addPathNodes
import xml.XmlElement
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

abstract class SwitchComponent {

    /**
     * The default body ignores the new value, so overriding is optional.
     */
    open fun onChanged(checked: Boolean) {}

    abstract fun setChecked(checked: Boolean)

    companion object {
        // Cache filled lazily by getPreferences. @JvmField makes it a plain public static field,
        // so a value stored here from elsewhere is returned by getPreferences without using the
        // context.
        @JvmField
        var preferences: SharedPreferences? = null

        // Shifts right by bits, then keeps the low five bits, so the result is 0..31 for any
        // input; infix calls group left to right. Example: packed 180, bits 2 gives 180 shr 2 = 45
        // (0b101101), and 45 and 0x1F = 13.
        @JvmStatic
        fun unpackBits(packed: Int, bits: Int): Int = packed shr bits and 0x1F

        /**
         * Resolves the [State] that [source] holds for [state].
         */
        @JvmStatic
        fun readState(source: AnimationSpec, state: ApiErrorInfo): State {
            // The unchecked cast throws ClassCastException if resolve returns anything that is not
            // a State.
            return source.resolve(state) as State
        }

        @JvmStatic
        fun isOffsetInBounds(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
            // No layout coordinates means there is no laid-out field to test against, so the
            // handle counts as out of bounds.
            val coordinates = manager.state?.layoutCoordinates ?: return false
            val bounds = coordinates.visibleBounds()
            val position = manager.getHandlePosition(isStartHandle)
            // Both ranges are closed, so a handle lying exactly on an edge of the visible bounds
            // counts as inside.
            return position.x in bounds.left..bounds.right && position.y in bounds.top..bounds.bottom
        }

        /**
         * Appends a "-> key: value" line to [builder].
         */
        @JvmStatic
        fun appendHeader(builder: StringBuilder, key: String, value: String) {
            // Each call writes one complete line ending in a newline; for example, key Accept with
            // value text/html gives "-> Accept: text/html".
            builder.append("-> ").append(key).append(": ").append(value).append('\n')
        }

        /**
         * Appends all [headers] to [builder], sorted by name, replacing the values
         * of headers matched by [sanitizedHeaders] with their placeholder.
         */
        @JvmStatic
        fun appendHeaders(
            builder: StringBuilder,
            headers: Set<Map.Entry<String, List<String>>>,
            sanitizedHeaders: ArrayList<SanitizedHeader>,
        ) {
            // Copies the entries into a list and sorts them by name with plain String ordering,
            // which is case-sensitive, so "Zeta" comes before "accept".
            for ((name, values) in headers.toList().sortedWith(compareBy { it.key })) {
                // The first sanitizer whose predicate accepts the name decides the placeholder;
                // later matches are ignored, and a matched header never has its real values
                // written.
                val sanitized = sanitizedHeaders.firstOrNull { it.predicate(name) }?.placeholder
                // Several values share one line, e.g. [gzip, br] becomes "gzip; br"; an empty list
                // gives an empty value.
                val value = sanitized ?: values.joinToString("; ")
                appendHeader(builder, name, value)
            }
        }

        /**
         * Appends the body read from [channel], decoded with the charset of [contentType]
         * (UTF-8 when absent); a placeholder is written when the body cannot be read.
         */
        @JvmStatic
        suspend fun logBody(
            builder: StringBuilder,
            contentType: ContentType?,
            channel: ByteReadChannel,
        ) {
            // The marker lines are written before reading, so they appear even when the read
            // fails.
            builder.append("BODY Content-Type: $contentType")
            builder.append('\n')
            builder.append("BODY START")
            builder.append('\n')
            // A content type without a charset parameter, or no content type at all, is decoded as
            // UTF-8.
            val charset = contentType?.charset() ?: Charsets.UTF_8
            val text = try {
                // readRemaining consumes everything left in the channel, so after this call the
                // channel is drained and its bytes cannot be read again.
                channel.readRemaining().readText(charset)
            } catch (cause: Throwable) {
                // Any Throwable from reading or decoding is swallowed here and turned into the
                // placeholder below.
                null
            }
            builder.append(text ?: "[response body omitted]")
            builder.append('\n')
            // No newline follows the end marker, so a caller that appends more output must add its
            // own separator.
            builder.append("BODY END")
        }

        /**
         * Formats the HTTP response status line and, depending on [level], its common headers.
         */
        @JvmStatic
        fun logResponse(
            log: StringBuilder,
            response: HttpResponse,
            level: LogLevel,
            sanitizedHeaders: ArrayList<SanitizedHeader>,
        ) {
            // info and headers are tested independently, so a level can emit the header block
            // without the status block or the reverse.
            if (level.info) {
                log.append("RESPONSE: ${response.status}").append('\n')
                // Method and URL are taken from the request of the same call rather than from the
                // response.
                log.append("METHOD: ${response.call.request.method}").append('\n')
                log.append("FROM: ${response.call.request.url}").append('\n')
            }
            if (level.headers) {
                log.append("COMMON HEADERS").append('\n')
                // Uses the same sorted, sanitized "-> name: value" lines as appendHeaders does
                // elsewhere.
                appendHeaders(log, response.headers.entries(), sanitizedHeaders)
            }
        }

        /**
         * Interleaves equal-length or longer-length strings, always putting the longer string
         * first.
         *
         * Examples:
         * - `interleave("a", "b")` returns "ab"
         * - `interleave("ab", "c")` returns "acb"
         * - `interleave("xyz", "12")` returns "x1y2z"
         *
         * @param s1 The first string (must be equal-length or longer-length than s2).
         * @param s2 The second string (must be equal-length or shorter-length than s1).
         * @return The interleaved string, with s1 characters first if lengths are equal.
         * @throws IllegalArgumentException If input isn't valid.
         */
        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            // Only a length difference of 0 or 1 passes: ("ab", "ab") and ("abc", "ab") are
            // accepted, while ("a", "ab") and ("abcd", "ab") throw.
            when (s1.length - s2.length) {
                in 0..1 -> {}
                else -> throw IllegalArgumentException("Invalid input received")
            }
            // Capacity equals the exact output length, so the builder never has to grow.
            val result = StringBuilder(s1.length + s2.length)
            for (index in s1.indices) {
                result.append(s1[index])
                // Guards the last step when s1 is one longer: for "xyz" and "12", index 2 appends
                // only 'z'.
                if (s2.length > index) {
                    result.append(s2[index])
                }
            }
            return result.toString()
        }

        /**
         * Parses gradient stops from the item children of a gradient element.
         * Falls back to the startColor/centerColor/endColor attributes when there are none.
         */
        @JvmStatic
        fun parseGradientStops(gradient: XmlElement): Array<Pair<Float, Color>> {
            // Keeps only element children named item, in document order; text nodes and other
            // elements are dropped.
            val items = gradient.children().filterIsInstance<XmlElement>()
                .filter { ((it as DomNode).node as Node).nodeName == "item" }
                .toList()
            val stops = ArrayList<Pair<Float, Color>>()

            // The default offset is index / max(lastIndex, 1). Three items get 0, 0.5 and 1, and a
            // single item gets 0 instead of a division by zero. An explicit offset replaces the
            // default. Items without a color add no stop but still take up an index in the
            // spacing.
            items.forEachIndexed { index, item ->
                // Items without an offset are spread evenly
                var offset = index.toFloat() / items.lastIndex.coerceAtLeast(1)
                val offsetValue = item.getAndroidAttribute("offset")
                if (offsetValue != null) {
                    // toFloat throws NumberFormatException for a non-numeric offset, and nothing
                    // here catches it.
                    offset = offsetValue.toFloat()
                }
                val color = item.getAndroidAttribute("color")
                if (color != null) {
                    stops.add(offset to Color(parseColor(color)))
                }
            }

            // The attribute fallback runs only when no item produced a stop, so item children and
            // start, center and end colors are never mixed.
            if (stops.isEmpty()) {
                val startColor = gradient.getAndroidAttribute("startColor")?.let { parseColor(it) }
                val centerColor = gradient.getAndroidAttribute("centerColor")?.let { parseColor(it) }
                val endColor = gradient.getAndroidAttribute("endColor")?.let { parseColor(it) }

                // Each color is optional; for example, only startColor and endColor yield two
                // stops, at 0 and 1.
                if (startColor != null) {
                    stops.add(0f to Color(startColor))
                }
                if (centerColor != null) {
                    stops.add(0.5f to Color(centerColor))
                }
                if (endColor != null) {
                    stops.add(1f to Color(endColor))
                }
            }

            // Can be empty when neither items nor color attributes exist; callers pass the empty
            // result on as is.
            return stops.toTypedArray()
        }

        /**
         * Parses the gradient child of [element] into a brush.
         */
        @JvmStatic
        fun parseGradientBrush(element: XmlElement): ShaderBrush? {
            // Only the first gradient child is used; with no gradient child or no type attribute,
            // no brush is built.
            val gradient = element.children().filterIsInstance<XmlElement>()
                .firstOrNull { ((it as DomNode).node as Node).nodeName == "gradient" } ?: return null
            val gradientType = gradient.getAndroidAttribute("type") ?: return null

            // Absent coordinates and radius default to 0 and absent tile mode to 0; any type other
            // than sweep, radial or linear yields null.
            return when (gradientType) {
                "sweep" -> {
                    val stops = parseGradientStops(gradient)
                    val centerX = gradient.getAndroidAttribute("centerX")?.toFloat() ?: 0f
                    val centerY = gradient.getAndroidAttribute("centerY")?.toFloat() ?: 0f
                    val center = offset(centerX, centerY)

                    // The sweep constructor takes colors before stop offsets, whereas
                    // LinearGradient below takes offsets before colors; each call must follow its
                    // own constructor's order.
                    SweepGradient(center, stops.map { it.second }, stops.map { it.first })
                }
                "radial" -> {
                    val stops = parseGradientStops(gradient)
                    val centerX = gradient.getAndroidAttribute("centerX")?.toFloat() ?: 0f
                    val centerY = gradient.getAndroidAttribute("centerY")?.toFloat() ?: 0f
                    val center = offset(centerX, centerY)
                    val radius = gradient.getAndroidAttribute("gradientRadius")?.toFloat() ?: 0f
                    val tileMode = gradient.getAndroidAttribute("tileMode")?.let { parseTileMode(it) } ?: 0

                    // radialGradient takes the offset-color pairs directly as varargs, so no split
                    // into two lists is needed.
                    radialGradient(*stops, center = center, radius = radius, tileMode = tileMode)
                }
                "linear" -> {
                    val stops = parseGradientStops(gradient)
                    val startX = gradient.getAndroidAttribute("startX")?.toFloat() ?: 0f
                    val startY = gradient.getAndroidAttribute("startY")?.toFloat() ?: 0f
                    val start = offset(startX, startY)
                    val endX = gradient.getAndroidAttribute("endX")?.toFloat() ?: 0f
                    val endY = gradient.getAndroidAttribute("endY")?.toFloat() ?: 0f
                    val end = offset(endX, endY)
                    val tileMode = gradient.getAndroidAttribute("tileMode")?.let { parseTileMode(it) } ?: 0

                    // LinearGradient takes the tile mode first, ahead of the start and end points.
                    LinearGradient(tileMode, start, end, stops.map { it.first }, stops.map { it.second })
                }
                else -> null
            }
        }

        /**
         * Parses the group, path and clip-path children of [element] into [builder].
         */
        @JvmStatic
        fun parseVectorChildren(
            element: XmlElement,
            builder: ImageVectorBuilder,
            groups: GroupStack,
        ) {
            // Walks the element children in document order, recursing into groups; children with
            // any other name are ignored.
            for (child in element.children().filterIsInstance<XmlElement>()) {
                when (((child as DomNode).node as Node).nodeName) {
                    "group" -> {
                        // Missing attributes give an identity transform: no rotation, pivot or
                        // translation, and scale 1 on both axes.
                        val name = child.getAndroidAttribute("name") ?: ""
                        val rotation = child.getAndroidAttribute("rotation")?.toFloat() ?: 0f
                        val pivotX = child.getAndroidAttribute("pivotX")?.toFloat() ?: 0f
                        val pivotY = child.getAndroidAttribute("pivotY")?.toFloat() ?: 0f
                        val scaleX = child.getAndroidAttribute("scaleX")?.toFloat() ?: 1f
                        val scaleY = child.getAndroidAttribute("scaleY")?.toFloat() ?: 1f
                        val translateX = child.getAndroidAttribute("translateX")?.toFloat() ?: 0f
                        val translateY = child.getAndroidAttribute("translateY")?.toFloat() ?: 0f
                        // Passing EmptyPath opens a group with no clip, unlike the clip-path
                        // branch below.
                        builder.addGroup(
                            name, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, EmptyPath,
                        )
                        // Marks the group this call opened, so the closing loop knows where this
                        // group's entries end.
                        groups.kinds.add(GroupType.Real)
                        parseVectorChildren(child, builder, groups)
                        // Closes this group together with the clip-path groups opened inside it
                        do {
                            // Each pass pops one kind and closes one builder group, stopping once
                            // a Real entry, or nothing, is popped. Example: a group holding two
                            // clip-paths leaves [Real, Virtual, Virtual], so three pops give three
                            // clearGroup calls for the three addGroup calls.
                            val kind = groups.kinds.removeLastOrNull()
                            builder.clearGroup()
                        } while (kind == GroupType.Virtual)
                    }
                    "path" -> {
                        // The raw attribute is handed to addPathNodes even when it is null because
                        // pathData is missing or blank.
                        val pathData = addPathNodes(child.getAndroidAttribute("pathData"))
                        // An absent fillType means nonZero; any value other than nonZero or
                        // evenOdd stops parsing with an exception.
                        val fillType = when (val value = child.getAndroidAttribute("fillType")) {
                            null, "nonZero" -> 0
                            "evenOdd" -> 1
                            else -> throw UnsupportedOperationException("unknown fillType: $value")
                        }
                        val name = child.getAndroidAttribute("name") ?: ""
                        val fillColor = child.getAndroidAttribute("fillColor")
                        // A literal fillColor wins. Otherwise an aapt:attr child may supply a
                        // gradient brush, and with neither the path has no fill.
                        val fill: Brush? = if (fillColor != null) {
                            SolidColor(Color(parseColor(fillColor)))
                        } else {
                            findAaptAttribute(child, "fillColor")?.let { parseGradientBrush(it) }
                        }
                        // Fill and stroke alpha default to fully opaque and stroke width defaults
                        // to 1.
                        val fillAlpha = child.getAndroidAttribute("fillAlpha")?.toFloat() ?: 1f
                        val strokeColor = child.getAndroidAttribute("strokeColor")
                        val stroke: Brush? = if (strokeColor != null) {
                            SolidColor(Color(parseColor(strokeColor)))
                        } else {
                            findAaptAttribute(child, "strokeColor")?.let { parseGradientBrush(it) }
                        }
                        val strokeAlpha = child.getAndroidAttribute("strokeAlpha")?.toFloat() ?: 1f
                        val strokeWidth = child.getAndroidAttribute("strokeWidth")?.toFloat() ?: 1f
                        // Unset cap and join map to butt and miter; unrecognized names throw
                        // instead of falling back to a default.
                        val strokeLineCap = when (val value = child.getAndroidAttribute("strokeLineCap")) {
                            null, "butt" -> 0
                            "round" -> 1
                            "square" -> 2
                            else -> throw UnsupportedOperationException("unknown strokeCap: $value")
                        }
                        val strokeLineJoin = when (val value = child.getAndroidAttribute("strokeLineJoin")) {
                            null, "miter" -> 0
                            "round" -> 1
                            "bevel" -> 2
                            else -> throw UnsupportedOperationException("unknown strokeJoin: $value")
                        }
                        // Trim defaults of start 0, end 1 and offset 0 keep the whole path
                        // visible.
                        val strokeMiterLimit = child.getAndroidAttribute("strokeMiterLimit")?.toFloat() ?: 1f
                        val trimPathStart = child.getAndroidAttribute("trimPathStart")?.toFloat() ?: 0f
                        val trimPathEnd = child.getAndroidAttribute("trimPathEnd")?.toFloat() ?: 1f
                        val trimPathOffset = child.getAndroidAttribute("trimPathOffset")?.toFloat() ?: 0f

                        // The path is added to whichever group the builder currently has open,
                        // which may be a clip-path group opened by an earlier sibling.
                        builder.addPath(
                            pathData, fillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
                            strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart, trimPathEnd,
                            trimPathOffset,
                        )
                    }
                    "clip-path" -> {
                        // A clip-path becomes an untransformed group carrying the clip data, so
                        // siblings parsed after it are added inside that clipped group.
                        val name = child.getAndroidAttribute("name") ?: ""
                        val clipPathData = addPathNodes(child.getAndroidAttribute("pathData"))
                        builder.addGroup(name, 0f, 0f, 0f, 1f, 1f, 0f, 0f, clipPathData)
                        // Closed together with the enclosing group
                        groups.kinds.add(GroupType.Virtual)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun rememberState(): SaveableStateHolder {
            // rememberSaveable with the holder's Saver keeps the holder's saved entries across
            // configuration changes and process recreation.
            val holder = rememberSaveable(saver = SaveableStateHolder.Saver) { SaveableStateHolder() }
            // Reassigned on every composition so the holder always uses the current parent
            // registry.
            holder.parentRegistry = LocalSaveableStateRegistry.current
            return holder
        }

        /**
         * Combines the transformation matrix of [node] with those of all its ancestors.
         *
         * @param state The state with which the transforms are resolved.
         */
        @JvmStatic
        fun getTransformMatrix(
            node: Transformable,
            state: ApiErrorInfo,
        ): FloatArray {
            // Starts from the node's own matrix resolved with state, then folds in each ancestor's
            // matrix, from the nearest parent up to the root.
            val m = node.transform().toMatrix(state)
            // The cast means every Transformable passed here must also be a SceneNode, or it
            // throws ClassCastException.
            var p = (node as SceneNode).parent
            while (p != null) {
                // The result of multiply is not kept, so m is updated in place and is what gets
                // returned.
                multiply(m, p.transform().toMatrix(state))
                p = p.parent
            }
            return m
        }

        /**
         * Calls [function] for each ancestor pointer hover icon node of the same type as [node].
         * Traversal stops when [function] returns false.
         */
        @JvmStatic
        fun visitAncestors(node: PointerHoverIconNode, function: (TraversableNode) -> Boolean) {
            val self = node.node
            // Requires an attached node; the check throws IllegalStateException otherwise.
            check(self.isAttached) { "visitAncestors called on an unattached node" }
            // The search starts at the node's parent in its own modifier chain, then moves outward
            // one layout node at a time.
            var current: ModifierNode? = self.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            // The outer loop climbs layout nodes. A layout node whose head aggregate set lacks bit
            // 0x40000 is passed over without walking its chain.
            while (layoutNode != null) {
                // 0x40000 is the traversable node kind
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                    // Walks the current chain toward its head through parent links.
                    while (current != null) {
                        if (current.kindSet and 0x40000 != 0) {
                            // candidate, stack and the delegate loop below flatten delegating
                            // nodes, so a flagged delegate is examined as if it sat in the chain
                            // itself.
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    var goOn = true
                                    // A node matches only when its traverse key equals this string
                                    // and it has the same runtime type as node; other traversable
                                    // nodes are passed over and the walk continues.
                                    if ("androidx.compose.ui.input.pointer.PointerHoverIcon" == candidate.traverseKey &&
                                        areObjectsOfSameType(node, candidate)
                                    ) {
                                        goOn = function(candidate)
                                    }
                                    // function returning false ends the entire walk at once,
                                    // including all outer layout nodes.
                                    if (!goOn) {
                                        return
                                    }
                                } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                    // Counts delegates that carry bit 0x40000. The first becomes
                                    // the next candidate; once a second appears, the first and
                                    // every later one go onto stack instead. Example: delegates A,
                                    // B and C with only A and C flagged make candidate A, then C
                                    // leaves stack [A, C] and candidate null.
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        // Delegates are chained through child links.
                                        delegate = delegate.child
                                    }
                                    // A single flagged delegate is examined next directly, without
                                    // touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Moves on to a delegate pushed earlier once the current candidate
                                // has been handled.
                                candidate = stack.pop()
                            }
                        }
                        // Steps toward the head of this layout node's chain.
                        current = current.parent
                    }
                }
                // After a chain is done, the search continues at the parent layout node's tail, so
                // that chain is also searched from its end.
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
        }

        /**
         * Visits the descendants of [node] with the same key and type using [function],
         * which decides whether to continue, skip the subtree or stop.
         */
        @JvmStatic
        fun visitSubtreeIf(node: TraversableNode, function: (TraversableNode) -> TraversalDecision) {
            val self = (node as ModifierNode).node
            // Same attached-node precondition as the ancestor searches.
            check(self.isAttached) { "visitSubtreeIf called on an unattached node" }
            // branches is a stack of chain entry points still to visit, starting with room for 16.
            val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
            val child = self.child
            // With no child in its own chain, the search starts at the children of the layout
            // node; otherwise it starts at the node right after node.
            if (child == null) {
                branches.addLayoutNodeChildren(self)
            } else {
                branches.add(child)
            }
            // Depth-first order: the most recently queued branch is taken first.
            outer@ while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1)
                // A branch without bit 0x40000 in its aggregate set is not walked, but its layout
                // children are still queued below.
                if (branch.aggregateChildKindSet and 0x40000 != 0) {
                    var current: ModifierNode? = branch
                    // Walks from the branch toward the end of its chain through child links.
                    while (current != null) {
                        if (current.kindSet and 0x40000 != 0) {
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    // Only nodes sharing node's traverse key and runtime type
                                    // reach function; all others are treated as ContinueTraversal.
                                    val decision = if (node.traverseKey == candidate.traverseKey &&
                                        areObjectsOfSameType(node, candidate)
                                    ) {
                                        function(candidate)
                                    } else {
                                        TraversalDecision.ContinueTraversal
                                    }
                                    // CancelTraversal ends the whole search immediately.
                                    if (decision == TraversalDecision.CancelTraversal) {
                                        return
                                    }
                                    // Skipping jumps to the next branch, so the rest of this chain
                                    // and this branch's layout children are never queued or
                                    // visited.
                                    if (decision == TraversalDecision.SkipSubtreeAndContinueTraversal) {
                                        continue@outer
                                    }
                                } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Moves on to a delegate pushed earlier once the current candidate
                                // has been handled.
                                candidate = stack.pop()
                            }
                        }
                        // Moves to the next node down the chain.
                        current = current.child
                    }
                }
                // Queues the layout children reached from this branch once its chain has been
                // walked.
                branches.addLayoutNodeChildren(branch)
            }
        }

        // The default label is resolved from a string resource during composition, so callers may
        // pass only the action.
        @Composable
        @JvmStatic
        fun TextActionButton(
            text: String = stringResource(defaultActionLabel()),
            action: () -> Unit,
        ) {
            // The button is pinned to the bottom-end corner of this Box.
            Box(
                modifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    ),
                    0.0f, 0.0f, 10f, 10f, 3,
                ),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // Zero elevation in every state plus a transparent color argument leave only the
                // text visible.
                Button(
                    onClick = action,
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    colors = ButtonDefaults.buttonColors(Color.Transparent),
                ) {
                    Text(text)
                }
            }
        }

        @Composable
        @JvmStatic
        fun StatusContent(state: MutableState<Any?>) {
            // Shows nothing unless the state holds a DialogModel; any other value, including null,
            // returns early.
            val model = state.value as? DialogModel ?: return
            // Dismissing writes null into the state, so the early return above hides the dialog on
            // the next recomposition. The title slot is filled only when the model has a title.
            AppDialog(
                onDismissRequest = { state.value = null },
                confirmButton = model.confirmButton,
                title = model.title?.let { title -> { Text(title) } },
                text = { Text(model.message) },
                shape = RoundedCornerShape(30),
                containerColor = Palette.background,
                contentColor = Color.White,
            )
        }

        @Composable
        @JvmStatic
        fun StateContent(state: ParcelableSnapshotMutableState<Any?>) {
            // Works like StatusContent but takes a parcelable snapshot state and never shows a
            // title.
            val model = state.value as? DialogModel ?: return
            AppDialog(
                onDismissRequest = { state.value = null },
                confirmButton = model.confirmButton,
                text = { Text(model.message) },
                shape = RoundedCornerShape(30),
                containerColor = Palette.background,
                contentColor = Color.White,
            )
        }

        /**
         * Shows [content] in a popup menu while [expanded], keeping it composed until the
         * closing transition has finished.
         */
        @Composable
        @JvmStatic
        fun DropdownMenu(
            expanded: Boolean,
            onDismissRequest: () -> Unit,
            modifier: Modifier,
            offset: DpOffset = DpOffset(0.dp, 0.dp),
            scrollState: ScrollState = rememberScrollState(),
            properties: PopupProperties = PopupProperties(14, true),
            content: @Composable ColumnScope.() -> Unit,
        ) {
            // Remembered once, so the open and close transition survives recomposition; it starts
            // in the closed state.
            val expandedState = remember { MutableTransitionState(false) }
            // Updated on every recomposition with the latest expanded value.
            expandedState.targetState = expanded
            // Stays composed while either state is true, so after expanded turns false the popup
            // remains until the closing transition reaches false.
            if (expandedState.currentState || expandedState.targetState) {
                // The origin stays at the center until the position provider reports real bounds.
                val transformOrigin = remember { mutableStateOf(TransformOrigin.Center) }
                val density = LocalDensity.current
                // Remembered without keys; it writes the computed origin into transformOrigin each
                // time the provider positions the menu.
                val onPositionCalculated = remember {
                    { parentBounds: Any, menuBounds: Any ->
                        transformOrigin.value = calculateTransformOrigin(parentBounds, menuBounds)
                    }
                }
                Popup(
                    DropdownMenuPositionProvider(offset, density, onPositionCalculated),
                    onDismissRequest,
                    properties,
                ) {
                    DropdownMenuContent(expandedState, transformOrigin, scrollState, modifier, content)
                }
            }
        }

        @Composable
        @JvmStatic
        fun MessageDialog(message: String, onDismiss: () -> Unit) {
            // Both the dismiss request and the confirm button call onDismiss, and the button shows
            // the default action label.
            AppDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextActionButton(action = onDismiss) },
                title = DialogSingletons.title,
                text = { Text(message) },
                shape = RoundedCornerShape(30),
                containerColor = Palette.background,
                contentColor = Color.White,
            )
        }

        @JvmStatic
        fun getLogger(name: String): Logger {
            return LoggerFactory.getLogger(name)
        }

        /**
         * Creates a new comparison between two expressions.
         *
         * @param a The left side of the comparison
         * @param b The right side of the comparison
         */
        @JvmStatic
        fun createComparison(
            a: Expression,
            b: Expression,
            isDescendant: Boolean
        ): Comparison {
            return Comparison(a, b, isDescendant, 0)
        }

        // Compares two values, coercing numbers and numeric strings unless strict
        @JvmStatic
        fun looselyEquals(a: Any, b: Any, strict: Boolean): Boolean {
            // Numbers compare by double value before strict is examined, so even in strict mode 1
            // and 1.0 are equal; two NaN values are unequal because Double == follows IEEE rules.
            if (a is Number && b is Number) {
                return a.toDouble() == b.toDouble()
            } else if (!strict && a.javaClass != b.javaClass) {
                if (a is String && b is Number) {
                    // A numeric string is parsed first: "2" against 2 is true, while "abc" against
                    // 2 is false because the null parse result never equals a number.
                    return a.toDoubleOrNull() == b.toDouble()
                } else if (b is String && a is Number) {
                    return b.toDoubleOrNull() == a.toDouble()
                }
                // Other mixed types compare by text, so true and "true" are equal.
                return a.toString() == b.toString()
            } else {
                // Strict mode, or two values of the same class, falls back to ordinary equals.
                return a == b
            }
        }

        /**
         * Main screen showing subscription plans and features
         */
        @Composable
        @JvmStatic
        fun MainScreen(
            modifier: Modifier,
            navController: NavHostController,
            viewModel: SubscriptionViewModel,
        ) {
            // Collected as Compose state, so every new view-model state recomposes the screen.
            val state = viewModel.state.collectAsState()
            // A non-null value means the error dialog is showing; setting it back to null hides
            // the dialog.
            val errorMessage = remember { mutableStateOf<String?>(null) }

            errorMessage.value?.let { message ->
                MessageDialog(
                    message = message,
                    onDismiss = { errorMessage.value = null },
                )
            }

            // Both effects are keyed on Unit, so each runs once when the screen enters composition
            // and is cancelled when it leaves.
            LaunchedEffect(Unit) { viewModel.loadProducts() }
            // Receives the same errorMessage holder that drives the dialog above.
            LaunchedEffect(Unit) { viewModel.collectEvents(navController, errorMessage) }

            Column(
                modifier = androidx.compose.foundation.a_2.b(Modifier, Color.Black, RectangleShape)
                    .then(androidx.compose.foundation.layout.c_2.c),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Image(
                    painterResource(Drawables.screenBackground),
                    null,
                    androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    ),
                    contentScale = ContentScale.Crop,
                )
            }

            // The transparent container keeps the Scaffold from painting its own background over
            // what lies beneath it.
            Scaffold(
                Modifier,
                topBar = { SubscriptionTopBar(viewModel, navController) },
                floatingActionButton = { SubscriptionActions(state, viewModel) },
                floatingActionButtonPosition = FabPosition.Center,
                containerColor = Color.Transparent,
            ) {
                SubscriptionContent(state, navController, viewModel)
            }
        }

        /** Selectable card of a product, with an optional badge */
        @Composable
        @JvmStatic
        fun AccountCard(product: Product, selected: Boolean, dispatcher: ActionDispatcher) {
            Box(
                modifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                )
            ) {
                // Selection switches background, border width (2 dp versus 1 dp) and border color
                // together.
                val background = if (selected) Color(0xFF2840FF) else Color(0xFF010315)
                val borderWidth = if (selected) 2.dp else 1.dp
                val borderColor = if (selected) Color.White else Color(0xFF24263A)
                // Background and border share the 20 dp rounded shape, and clip applies the same
                // shape to the content.
                val cardModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.l(
                            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        ),
                        86f, Float.NaN,
                    ),
                    background,
                    RoundedCornerShape(20.dp),
                ).then(
                    BorderModifierNodeElement(borderWidth, SolidColor(borderColor), RoundedCornerShape(20.dp))
                ).clip(RoundedCornerShape(20.dp))
                // A click anywhere on the card goes to dispatcher.onClick; the product itself is
                // not passed along.
                Column(
                    modifier = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.c_2.c(cardModifier, false, null, { dispatcher.onClick() }, 7),
                        20f,
                    ),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Row(
                        modifier = androidx.compose.foundation.layout.c_2.l(
                            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            product.title,
                            androidx.compose.foundation.layout.c_2.l(Modifier),
                            Color.White,
                            17.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            product.subtitle,
                            androidx.compose.foundation.layout.c_2.l(Modifier),
                            Color.White,
                            15.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // The note row and the highlight line below are added only when the product
                    // has them.
                    val note = product.note
                    if (note != null) {
                        Row(
                            modifier = androidx.compose.foundation.layout.c_2.l(
                                androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                            ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(note, androidx.compose.foundation.layout.c_2.l(Modifier), Color.White, 13.sp)
                        }
                    }
                    val highlight = product.highlight
                    if (highlight != null) {
                        Text(
                            highlight,
                            androidx.compose.foundation.layout.b_2.k(
                                androidx.compose.foundation.layout.c_2.l(Modifier),
                                0.0f, 4f, 0.0f, 0.0f, 13,
                            ),
                            Color(0xFFFCFF58),
                            15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // The badge is an extra child of the outer Box, shown only for products with
                // hasBadge.
                if (product.hasBadge) {
                    Text(
                        stringResource(Strings.badge),
                        androidx.compose.foundation.layout.b_2.h(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.b_2.e(Modifier, -16f),
                                Color(0xFFFCFF58),
                                RoundedCornerShape(30),
                            ),
                            16f, 4f,
                        ),
                        Color(0xFF010315),
                        14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun SectionHeader(text: String) {
            Row(
                modifier = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    ),
                    0.0f, 6f, 1,
                )
            ) {
                Image(
                    painterResource(Drawables.sectionIcon),
                    null,
                    androidx.compose.foundation.layout.c_2.g(Modifier, 24f),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    text,
                    androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.l(Modifier), 1.0f
                        ),
                        12f, 0.0f, 0.0f, 0.0f, 14,
                    ),
                    Color.White,
                    17.sp,
                )
            }
        }

        @Composable
        @JvmStatic
        fun TextFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            manager: TextFieldSelectionManager,
        ) {
            // Remembered per handle and manager, so a new observer and offset provider are built
            // only when either key changes.
            val observer = remember(isStartHandle, manager) { HandleDragObserver(manager, isStartHandle) }
            val offsetProvider = remember(manager, isStartHandle) { HandleOffsetProvider(manager, isStartHandle) }
            // A reversed selection is passed to SelectionHandle as handles that have crossed.
            val handlesCrossed = manager.value.selection.reversed
            // pointerInput is keyed on observer, so drag detection restarts whenever a new
            // observer is remembered.
            SelectionHandle(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                Modifier.pointerInput(observer) { detectDragWithObserver(observer) },
            )
        }

        @Composable
        @JvmStatic
        fun InfoCard(period: PlanPeriod, action: ShowInfoAction) {
            Box(
                modifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                )
            ) {
                // Same size, shape and border as an unselected AccountCard, with no selection
                // state.
                val cardModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.l(
                            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        ),
                        86f, Float.NaN,
                    ),
                    Color(0xFF010315),
                    RoundedCornerShape(20.dp),
                ).then(
                    BorderModifierNodeElement(1.dp, SolidColor(Color(0xFF24263A)), RoundedCornerShape(20.dp))
                ).clip(RoundedCornerShape(20.dp))
                // A click goes to action.onClick; the period is used only to build the title.
                Row(
                    modifier = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.c_2.c(cardModifier, false, null, { action.onClick() }, 7),
                        20f,
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(verticalArrangement = Arrangement.Center) {
                        // The title is the period label followed by a localized suffix.
                        val title = buildString {
                            append(periodLabel(period))
                            append(stringResource(Strings.periodSuffix))
                        }
                        Text(
                            title,
                            androidx.compose.foundation.layout.c_2.l(Modifier),
                            Color.White,
                            17.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            stringResource(Strings.cardSubtitle),
                            androidx.compose.foundation.layout.c_2.l(Modifier),
                            Palette.muted,
                            13.sp,
                        )
                    }
                    Text(
                        stringResource(Strings.cardAction),
                        androidx.compose.foundation.layout.c_2.l(Modifier),
                        Color(0xFFFCFF58),
                        15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        /**
         * Returns the result of a completed [task], or throws an [ExecutionException]
         * wrapping its failure.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getResultOrThrow(task: Task): Any? {
            // Any unsuccessful task throws an ExecutionException carrying task.exception as its
            // cause.
            if (!task.isSuccessful) {
                throw ExecutionException(task.exception)
            }
            // Reached only for a successful task.
            return task.result
        }

        /**
         * Waits for a main-pass pointer event in which every change has just been pressed
         * and returns its first change.
         */
        @JvmStatic
        suspend fun awaitFirstPress(scope: AwaitPointerEventScope): PointerInputChange {
            // Loops until a matching event arrives; events that do not match are dropped, and the
            // loop suspends while waiting for the next one.
            while (true) {
                val event = scope.awaitPointerEvent(PointerEventPass.Main)
                // Requires a type matching mask 0x42, and every change must be an unconsumed fresh
                // press: not pressed before, pressed now. A single change that was already pressed
                // or consumed rejects the whole event.
                if (event.type and 0x42 != 0 &&
                    event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
                ) {
                    // Only the first change is returned, even when several pointers went down in
                    // the same event.
                    return event.changes[0]
                }
            }
        }

        /**
         * Inserts a pair at [index] into the array
         */
        @JvmStatic
        fun Array<Any?>.insertPair(index: Int, first: Any?, second: Any?): Array<Any?> {
            // Builds a new array two slots larger and leaves the receiver unchanged; index may be
            // 0..size. Example: [a, b, c] with index 1, x and y gives [a, x, y, b, c].
            val result = arrayOfNulls<Any?>(this.size + 2)
            copyInto(result, 0, 0, index)
            // Shifts the tail from index onward two places to the right, leaving two free slots
            // for the pair.
            copyInto(result, index + 2, index, this.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        /**
         * Removes two entries at [index] from the array
         */
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Needs at least two elements and index + 2 <= size; otherwise array creation or
            // copying throws. Example: [a, x, y, b] with index 1 gives [a, b].
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            // Skips the elements at index and index + 1 when copying the tail.
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /**
         * Removes the entry at [index] from the array
         */
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Example: [a, b, c] with index 1 gives [a, c]; an empty array or an index outside
            // 0..size-1 throws.
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        /**
         * Finds the aapt:attr child of [element] that defines the android attribute [name].
         */
        @JvmStatic
        fun findAaptAttribute(element: XmlElement, name: String): XmlElement? {
            // Finds which prefix this document binds to the android namespace, since aapt:attr
            // name values refer to attributes by that prefix.
            val prefix: String = ((element as DomNode).node as Node)
                .lookupPrefix("http://schemas.android.com/apk/res/android")
            return element.children().filterIsInstance<XmlElement>().firstOrNull { child ->
                val node = (child as DomNode).node as Node
                val namespaceUri: String = node.namespaceURI
                // Only children in the aapt namespace whose local name is attr can match.
                if (namespaceUri != "http://schemas.android.com/aapt") {
                    return@firstOrNull false
                }
                val localName: String = node.localName
                if (localName != "attr") {
                    return@firstOrNull false
                }
                val attribute: String = child.element.getAttribute("name")
                // Compares the name attribute with prefix:name, e.g. android:fillColor when the
                // prefix is android; the first matching child wins.
                attribute == "$prefix:$name"
            }
        }

        /**
         * Finds the android-namespaced attribute (android:*) on this element.
         */
        @JvmStatic
        fun XmlElement.getAndroidAttribute(name: String): String? {
            // Looks the attribute up by namespace URI, so a document may use any prefix for the
            // android namespace.
            val value: String = element.getAttributeNS("http://schemas.android.com/apk/res/android", name)
            // Blank or whitespace-only values become null, so callers' ?: defaults apply to them.
            return value.takeIf { it.isNotBlank() }
        }

        @JvmStatic
        @Synchronized
        fun getPreferences(context: Context): SharedPreferences {
            // @Synchronized makes the check and creation atomic for callers of this method. After
            // the first call the cached instance is returned and context is ignored.
            if (preferences == null) {
                // Device-protected storage can be read before the user first unlocks the device;
                // mode 0 is MODE_PRIVATE.
                preferences = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0)
            }
            return preferences!!
        }

        /**
         * Decodes a bitmap and rotates it according to its EXIF orientation.
         *
         * @throws IOException when the data cannot be decoded
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmapWithRotation(
            bytes: ByteArray,
            length: Int
        ): Bitmap {
            // Decodes only the first length bytes; a null result means the data could not be
            // decoded and becomes a ParserException.
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null)
                ?: throw ParserException.createForMalformedContainer(
                    "Could not decode image data", IllegalStateException()
                )

            // EXIF is read from the whole array, not only the first length bytes, and use closes
            // the stream afterwards.
            val exifInterface = ByteArrayInputStream(bytes).use { ExifInterface(it) }
            // Orientation defaults to 1 when the tag is missing, which maps to no rotation.
            val orientation = exifInterface.getAttributeInt("Orientation", 1)

            // Paired orientation values share one angle: 6 and 7 both give 90 degrees and 3 and 4
            // give 180. Only a rotation is derived from the value.
            val rotationDegrees = when (orientation) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }

            // An unrotated image returns the decoded bitmap itself. Otherwise a new rotated bitmap
            // replaces it without filtering, with width and height swapped for 90 and 270 degrees.
            if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    false
                )
            }
            return bitmap
        }

        @JvmStatic
        fun equalsInt(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Returns the nearest ancestor traversable node whose traverse key equals [key].
         */
        @JvmStatic
        fun findAncestorByTag(node: DelegatableNode, key: Any?): TraversableNode? {
            val self = (node as ModifierNode).node
            check(self.isAttached) { "visitAncestors called on an unattached node" }
            // Same outward walk as visitAncestors: its own chain from the parent, then each parent
            // layout node from its tail.
            var current: ModifierNode? = self.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            while (layoutNode != null) {
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                    while (current != null) {
                        if (current.kindSet and 0x40000 != 0) {
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    // Matches on traverse key alone, compared with ==, so a null
                                    // key matches a null traverse key. findMatchingAncestor
                                    // additionally requires the same runtime type.
                                    if (key == candidate.traverseKey) {
                                        return candidate
                                    }
                                } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = stack.pop()
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
            // No ancestor on any enclosing layout node carries the key.
            return null
        }

        /**
         * Returns the nearest ancestor with the same traverse key and type as [node].
         */
        @JvmStatic
        fun findMatchingAncestor(node: TraversableNode): TraversableNode? {
            val self = (node as ModifierNode).node
            check(self.isAttached) { "visitAncestors called on an unattached node" }
            var current: ModifierNode? = self.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            while (layoutNode != null) {
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                    while (current != null) {
                        if (current.kindSet and 0x40000 != 0) {
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    // Both traverse key and runtime type must match node, and the
                                    // nearest such ancestor is returned.
                                    if (node.traverseKey == candidate.traverseKey &&
                                        areObjectsOfSameType(node, candidate)
                                    ) {
                                        return candidate
                                    }
                                } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = stack.pop()
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
            return null
        }

        @JvmStatic
        fun View.getAutofillInfo(): AutofillIdCompat? {
            // AutofillId exists only from API 26, so earlier versions get null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id: AutofillId = Api26Impl.getAutofillId(this)
                return AutofillIdCompat(id)
            }
            return null
        }
    }
}
