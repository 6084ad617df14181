/*
 * Base class whose methods each assume a different backing object in target, or a different
 * runtime type of this. A string-list map serves the parameter methods, an AndroidOwnerContext the
 * owner getters, a ValueHolder withSnapshot and a LogLevel isLoggable. The playback methods need
 * an ExoPlayerImpl receiver with a Window2 target. The constructor that ran decides target, so
 * only the matching group of methods can be used; the others fail on their casts. Playback
 * navigation computes a neighbouring window index from the current timeline, repeat mode and
 * shuffle flag, then ends in the abstract three-argument seekTo or in resetPosition.
 */
package app.compose.bridge

import android.content.Context
import android.os.Bundle
import app.compose.material.ComposeUtils
import app.media.factory.MediaComponentFactory
import app.result.ValueHolder
import com.google.android.gms.common.internal.Preconditions
import delegates.DelegateFactory
import dispatch.DispatchLambda
import engine.ExoPlayerImpl
import fonts.AndroidOwnerContext
import fonts.Disposable
import fonts.InputHandler
import fonts.LayoutTree
import fonts.MeasureScope
import fonts.SemanticsTree
import fonts.ViewRegistry
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import logging.LogLevel
import app.util2.Util
import modifiers.ModifierNode
import pipes.MutableParameterMap
import pipes.ParameterMap
import pipes.ValuesBuilderImpl
import playback.PlayerListener
import playback.Window2
import state.StateListener
import timing.Clock

abstract class ValueWrapper : MutableParameterMap, Disposable, PlayerListener {

    // Backing object; its type depends on the constructor that was used.
    @JvmField
    var target: Any? = null

    open fun onNameRequested(name: String) {}
    open fun onValueAdded(value: String) {}

    /**
     * Creates and stores an empty list only for a name not yet present, calling onNameRequested
     * first; existing lists are returned as they are, so repeated calls for one name share one
     * list.
     */
    open fun getOrPutList(name: String): MutableList<String> {
        val map = target as MutableMap<String, MutableList<String>>
        return map.getOrPut(name) {
            onNameRequested(name)
            mutableListOf()
        }
    }

    /**
     * A read-only view: callers cannot change the map through it, but it still reflects later
     * changes to the map.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        Collections.unmodifiableSet((target as Map<String, List<String>>).entries)

    open fun getCachedState(): ViewRegistry =
        (target as AndroidOwnerContext).viewRegistry

    /**
     * Passes the cache through AndroidOwnerContext.checkComponent before returning it; getTaskRef
     * does the same for the current task.
     */
    open fun getCurrentCache(): LayoutTree {
        val cache = (target as AndroidOwnerContext).currentCache
        AndroidOwnerContext.checkComponent(cache)
        return cache
    }

    open fun clear() {
        (target as MutableMap<*, *>).clear()
    }

    open fun getTaskRef(): MeasureScope {
        val task = (target as AndroidOwnerContext).currentTask
        AndroidOwnerContext.checkComponent(task)
        return task
    }

    /**
     * Runs checkInitialized on the event sink and then forwards the call; getEventSink returns the
     * same sink after the same check.
     */
    open fun invalidateTarget() {
        val eventSink = (target as AndroidOwnerContext).eventSink
        AndroidOwnerContext.checkInitialized(eventSink)
        eventSink.invalidateTarget()
    }

    override fun getAll(name: String): List<String>? = (target as Map<String, List<String>>)[name]

    /**
     * Null both when the name is absent and when its list is empty.
     */
    open fun getFirstValue(name: String): String? = getAll(name)?.let { it.firstOrNull() }

    override fun names(): Set<String> = (target as Map<String, List<String>>).keys

    /**
     * onValueAdded runs for every value before any is added, and values is iterated twice, once
     * for the callbacks and once by addAll.
     */
    override fun putAll(name: String, values: Iterable<String>) {
        val list = getOrPutList(name)
        values.forEach { onValueAdded(it) }
        list.addAll(values)
    }

    open fun seekToPrevious() {
        val player = this as ExoPlayerImpl
        // With an empty timeline, or while an ad plays, only resetPosition runs.
        if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.currentTimeline()
            val previousIndex = if (timeline.isEmpty()) {
                -1
            } else {
                val current = player.currentWindowIndex()
                player.checkThread()
                val repeatMode = player.repeatMode
                player.checkThread()
                // Repeat mode 1 is passed to the timeline as 0 when finding the neighbour; other
                // modes pass through unchanged, so for example mode 2 is passed as 2.
                timeline.previousWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
            }
            if (previousIndex == -1) {
                // With no earlier window, a seekable dynamic window is sought with the same
                // sentinel that durationMs returns for an empty timeline; otherwise only
                // resetPosition runs.
                if (isCurrentWindowSeekable && isCurrentWindowDynamic) seekTo(player.currentWindowIndex(), -9223372036854775807L, false) else resetPosition()
            } else {
                // The previous index is computed again from a fresh timeline read; an index equal
                // to the current window sets the repeating flag of the three-argument seekTo.
                val tl2 = player.currentTimeline()
                val prevIdx = if (tl2.isEmpty()) {
                    -1
                } else {
                    val current = player.currentWindowIndex()
                    player.checkThread()
                    val repeatMode = player.repeatMode
                    player.checkThread()
                    tl2.previousWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
                }
                if (prevIdx == -1) resetPosition()
                else if (prevIdx == player.currentWindowIndex()) seekTo(player.currentWindowIndex(), -9223372036854775807L, true)
                else seekTo(prevIdx, -9223372036854775807L, false)
            }
        } else {
            resetPosition()
        }
    }

    /**
     * The window properties fill target with the current window, so they need a Window2 target;
     * each gives false, or the sentinel for durationMs, when the timeline is empty.
     */
    open val isCurrentWindowDynamic: Boolean
        get() {
            val p = this as ExoPlayerImpl
            val tl = p.currentTimeline()
            return !tl.isEmpty() && tl.getWindow(p.currentWindowIndex(), target as Window2, 0L).isDynamic
        }

    open val isCurrentWindowSeekable: Boolean
        get() {
            val p = this as ExoPlayerImpl
            val tl = p.currentTimeline()
            return !tl.isEmpty() && tl.getWindow(p.currentWindowIndex(), target as Window2, 0L).isSeekable()
        }

    open val isCurrentWindowLive: Boolean
        get() {
            val p = this as ExoPlayerImpl
            val tl = p.currentTimeline()
            return !tl.isEmpty() && tl.getWindow(p.currentWindowIndex(), target as Window2, 0L).isLive
        }

    open val durationMs: Long
        get() {
            val p = this as ExoPlayerImpl
            val tl = p.currentTimeline()
            return if (tl.isEmpty()) -9223372036854775807L
            else Util.usToMs(tl.getWindow(p.currentWindowIndex(), target as Window2, 0L).durationUs)
        }

    abstract fun seekTo(timelineIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    // Always seeks within the current window; the first argument is not used as an index.
    open fun seekTo(windowIndex: Int, positionMs: Long) {
        seekTo((this as ExoPlayerImpl).currentWindowIndex(), positionMs, false)
    }

    /**
     * Only runs the thread check; nothing else is done here.
     */
    open fun resetPosition() {
        (this as ExoPlayerImpl).checkThread()
    }

    open fun seekRelative(windowIndex: Int, incrementMs: Long) {
        val p = this as ExoPlayerImpl
        // Example: a position of 5000 ms plus 10000 with a 12000 ms duration seeks to 12000; an
        // increment of -8000 gives -3000, clamped to 0. With the sentinel duration only the lower
        // bound applies.
        val position = p.currentPosition() + incrementMs
        p.checkThread()
        // While an ad plays, the upper limit is the duration looked up from the playing period by
        // its uid and by group and index, instead of the content duration.
        val durationMs = if (p.isPlayingAd()) {
            val info = p.playbackInfo
            val current = info.periodId
            val periodUid = current.periodUid
            val timeline = info.timeline
            val period = p.period
            timeline.periodByUid(periodUid, period)
            Util.usToMs(period.durationUs(current.groupIndex, current.indexInGroup))
        } else {
            p.durationMs
        }
        val seekToMs = if (durationMs != -9223372036854775807L) min(position, durationMs) else position
        // The result goes through the two-argument seekTo, which targets the current window
        // whatever windowIndex is.
        seekTo(windowIndex, max(seekToMs, 0L))
    }

    open fun seekToNext() {
        val player = this as ExoPlayerImpl
        if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
            val tl2 = player.currentTimeline()
            val nextIdx = if (tl2.isEmpty()) {
                -1
            } else {
                val current = player.currentWindowIndex()
                player.checkThread()
                val repeatMode = player.repeatMode
                player.checkThread()
                tl2.nextWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
            }
            val hasNext = nextIdx != -1
            // In a seekable, non-live window the next window is sought if the timeline gives one,
            // otherwise the position is reset.
            if (isCurrentWindowSeekable && !isCurrentWindowLive) {
                if (!hasNext) resetPosition()
                else {
                    val tl4 = player.currentTimeline()
                    val nextIdx3 = if (tl4.isEmpty()) {
                        -1
                    } else {
                        val current = player.currentWindowIndex()
                        player.checkThread()
                        val repeatMode = player.repeatMode
                        player.checkThread()
                        tl4.nextWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
                    }
                    if (nextIdx3 == -1) resetPosition()
                    else if (nextIdx3 == player.currentWindowIndex()) seekTo(player.currentWindowIndex(), -9223372036854775807L, true)
                    else seekTo(nextIdx3, -9223372036854775807L, false)
                }
            } else {
                if (hasNext) {
                    val position = player.currentPosition()
                    player.checkThread()
                    // In the other case a next window is taken only while the current position is
                    // at most previousThresholdMs.
                    if (position <= player.previousThresholdMs) {
                        val tl3 = player.currentTimeline()
                        val nextIdx2 = if (tl3.isEmpty()) {
                            -1
                        } else {
                            val current = player.currentWindowIndex()
                            player.checkThread()
                            val repeatMode = player.repeatMode
                            player.checkThread()
                            tl3.nextWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
                        }
                        if (nextIdx2 == -1) resetPosition()
                        else if (nextIdx2 == player.currentWindowIndex()) seekTo(player.currentWindowIndex(), -9223372036854775807L, true)
                        else seekTo(nextIdx2, -9223372036854775807L, false)
                        return
                    }
                }
                // Reached with no next window or past the threshold; through the two-argument
                // overload this seeks to position 0 of the current window.
                seekTo(7, 0L)
            }
        } else {
            resetPosition()
        }
    }

    open fun debug(msg: String) = logIfEnabled(LogLevel.DEBUG, msg)
    open fun logIfEnabled(level: LogLevel, msg: String) {
        if (isLoggable(level)) writeLog(level, msg)
    }
    abstract fun writeLog(level: LogLevel, msg: String)
    open fun isLoggable(level: LogLevel): Boolean {
        // Logs only when the level held in target is at or below the requested level in LogLevel
        // ordering, so target must be a LogLevel.
        return (target as LogLevel) <= level
    }

    abstract fun getTag(): String

    open fun isGroupSupported(trackType: Int): Boolean {
        val p = this as ExoPlayerImpl
        p.checkThread()
        // Reads the bit at index trackType of the available command flags, after the thread check.
        return p.availableCommands.flagSet.flags.get(trackType)
    }

    /**
     * Unlike putAll, the value callback runs before the list is fetched, so for a new name
     * onValueAdded comes before onNameRequested.
     */
    open fun append(name: String, value: String) {
        onValueAdded(value)
        getOrPutList(name).add(value)
    }

    override fun getContext(): Context? { return (target as AndroidOwnerContext).context }
    override fun getClock(): Clock? { return (target as AndroidOwnerContext).clock }
    override fun getDispatcher(): MediaComponentFactory? { return (target as AndroidOwnerContext).dispatcher }
    override fun getLifecycle(): SemanticsTree? {
        val semanticsTree = (target as AndroidOwnerContext).semanticsTree
        AndroidOwnerContext.checkInitialized(semanticsTree)
        return semanticsTree
    }
    override fun getEventSink(): InputHandler? {
        val eventSink = (target as AndroidOwnerContext).eventSink
        AndroidOwnerContext.checkInitialized(eventSink)
        return eventSink
    }

    // Runs the block directly on the owning thread, otherwise hands it over to the holder.
    open fun withSnapshot(block: (Any?) -> Any?): Any? {
        val holder = target as ValueHolder
        val owner = holder.ownerThread
        val id = Thread.currentThread().id
        val result: Any?
        if (owner.a == id) {
            // The block receives the holder's state directly; on the other path the result is
            // whatever runOnOwner returns for the wrapped block.
            result = block(holder.state)
        } else {
            result = holder.scheduler.runOnOwner(DispatchLambda(block, this))
        }
        return result
    }

    open fun applyTo(stringValues: ParameterMap) {
        // Each entry of stringValues is handed to a DelegateFactory built from this wrapper and 1.
        stringValues.forEachEntry(DelegateFactory(this, 1))
    }

    abstract fun currentValue(): Any?
    abstract fun bindTo(listener: ModifierNode)
    abstract fun setListener(stateListener: StateListener)
    abstract fun reset()
    abstract fun setState(value: Any?)
    abstract fun currentItem(): Any?

    constructor(value: Any?) {
        target = value
    }

    constructor(ownerContext: AndroidOwnerContext) {
        // A null owner context is rejected by checkNotNull before it is stored.
        Preconditions.checkNotNull(ownerContext)
        target = ownerContext
    }

    constructor(stateHolder: ValueHolder) {
        target = stateHolder
    }

    /**
     * type is ignored; the Bundle itself becomes target.
     */
    constructor(type: String, data: Bundle) {
        target = data
    }

    /**
     * flag is ignored; variant 9 stores the state from ComposeUtils.createState(false), and every
     * other variant a fresh Window2 for the window properties to fill.
     */
    constructor(variant: Int, flag: Boolean) {
        when (variant) {
            9 -> target = ComposeUtils.createState(false)
            else -> target = Window2()
        }
    }

    /**
     * variant is ignored; target is a new ValuesBuilderImpl.
     */
    constructor(variant: Int) {
        this.target = ValuesBuilderImpl()
    }

    /**
     * Leaves target null, so any method that reaches a cast of target fails until a subclass sets
     * it.
     */
    constructor()
}
