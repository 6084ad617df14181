/*
 * Wraps one object in typedValue and tags it with inferredTypeId, so a single class can serve many
 * unrelated listener and adapter interfaces. Each constructor chooses what to store: the Int code
 * constructor builds a latch, a counter, a sparse array, a logger or a single-thread executor, and
 * the other constructors wrap a layout config, a ContentInfo or an AuthRepository. Most callbacks
 * cast typedValue to the one kind they expect and forward to it. A holder therefore only works
 * with the interfaces that match what it was built with, and a mismatched call fails at the cast.
 */
package app.result

import accessibility.ProcessEventContinuation
import actions.DeleteAccountAction
import analytics.ConsentCodes
import analytics.ConsentState
import analytics.EventLogger
import analytics.MeasurementService
import analytics.ResponseListener
import analytics.StringResourceKt
import analytics.UploadController
import android.content.ClipData
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import androidx.lifecycle.a1_2
import app.compose.material.ComposeUtils
import app.compose.material.StateDelegate
import io.ktor.client.HttpClient
import app.ui.navigation.CallerResolver
import app.ui.navigation.Diagnostics
import app.ui.navigation.MiscUtils
import callbacks.PlatformCallback
import com.android.billingclient.api.b0_2
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.material.behavior.SwipeDismissBehavior
import commands.FetchUserAction
import config.LayoutConfig
import emoji.PlatformCheck
import events.AccountEvent
import forms.AuthRepository
import forms.InfoIntent
import forms.RegisterForm
import holders.NamedHolder
import io.nekohasekai.libbox.CommandClientHandler
import io.nekohasekai.libbox.Connections
import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.libbox.OutboundGroupIterator
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.libbox.StringIterator
import java.io.IOException
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.PluginKey
import logging.PluginRegistry
import media.Extras
import network.AccountUiState
import runner.ErrorItem
import settings.SettingsHolder
import tasks.FailureListener
import tasks.SuccessListener
import timing.CooldownDelay
import values.ValueDefaults
import viewcompat.AccountHolder
import viewcompat.ShowServersEvent

class TypedHolder(
    @JvmField var typedValue: Any?,
    @JvmField val inferredTypeId: Int
) : zzv, ResponseListener, StringResourceKt, FailureListener, SuccessListener, CommandClientHandler, AccountUiState, InfoIntent,
    ProcessEventContinuation, AccountHolder {

    constructor(inferredTypeId: Int, initialRegistered: Boolean) : this(null, inferredTypeId)

    /**
     * typeCode is both the tag and the selector; any code other than 6, 7, 11 or 15 yields a new
     * single-thread executor, which runOnExecutor needs.
     */
    constructor(typeCode: Int) : this(null, typeCode) {
        when (typeCode) {
            6 -> typedValue = b0_2(3)
            // A count of one lets the first onSuccess or onFailure release any thread waiting on
            // it.
            7 -> typedValue = CountDownLatch(1)
            11 -> typedValue = SparseArray<Any>(10)
            15 -> {
                val initializationState = PluginRegistry.initializationState
                val logger = PluginRegistry.getLogger(HttpClient::class.java.name)
                // Warn when the logger name differs from the class that actually asked for it.
                if (PluginRegistry.detectNameMismatch) {
                    var securityManager: CallerResolver? = MiscUtils.securityManager
                    var callerClass: Class<*>? = null
                    // The resolver is created at most once: securityManagerCreated is set even
                    // when construction throws SecurityException, so a refused attempt leaves it
                    // null and is not retried.
                    if (securityManager == null) {
                        if (MiscUtils.securityManagerCreated) {
                            securityManager = null
                        } else {
                            securityManager = null
                            try {
                                securityManager = CallerResolver()
                            } catch (e: SecurityException) {
                            }
                            MiscUtils.securityManager = securityManager
                            MiscUtils.securityManagerCreated = true
                        }
                    }
                    if (securityManager != null) {
                        val classContext = securityManager.classContext
                        val helperName = MiscUtils::class.java.name
                        var index = 0
                        // Finds the first frame whose class name equals MiscUtils' name; if none
                        // matches, index ends at classContext.size.
                        while (index < classContext.size && helperName != classContext[index].name) {
                            index++
                        }
                        // The caller sits two frames above the helper class.
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        callerClass = classContext[index + 2]
                    }
                    // Reports only when HttpClient is neither the caller class nor a subtype of
                    // it; a null caller, from a missing resolver, skips the report.
                    if (callerClass != null && !callerClass.isAssignableFrom(HttpClient::class.java)) {
                        Diagnostics.report(
                            "Detected logger name mismatch. Given name: \"" + logger.name +
                                "\"; computed name: \"" + callerClass.name + "\"."
                        )
                        Diagnostics.report("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                typedValue = logger!!
            }
            else -> typedValue = Executors.newSingleThreadExecutor()
        }
    }

    constructor(config: LayoutConfig) : this(NamedHolder(ValueDefaults.defaultValue, config), 12)

    constructor(info: ContentInfo) : this(info, 19)

    constructor(dampingRatio: Float, stiffness: Float) : this(AuthRepository(dampingRatio, stiffness, 0.01f), 16)

    /**
     * Ignores i and returns the AuthRepository stored by the Float constructor, tagged 16; holders
     * built any other way fail the cast.
     */
    override fun get(i: Int): RegisterForm = this.typedValue as AuthRepository

    /**
     * If the load state is already 1, returns DeleteAccountAction(true) at once; otherwise returns
     * a new state starting at false and registers a PlatformCallback that holds that state and
     * this holder.
     */
    fun createState(): StateDelegate {
        val platformCheck = PlatformCheck.get()
        val state: StateDelegate
        if (platformCheck.getLoadState() == 1) {
            state = DeleteAccountAction(true)
        } else {
            val mutableState = ComposeUtils.mutableStateOf(false)
            platformCheck.registerInitCallback(PlatformCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    /**
     * Submits block wrapped in ErrorItem and blocks the caller until it finishes; a Success is
     * unwrapped to its value and a Failure's throwable is rethrown on the calling thread. With the
     * single-thread executor, blocks run one at a time.
     */
    fun runOnExecutor(block: () -> Any?): Any? = when (val result =
            (this.typedValue as ExecutorService)
                .submit(ErrorItem(block))
                .get() as Result) {
        is Success -> result.value
        is Failure -> throw result.throwable
    }

    fun getUuid(): UUID = AccountEvent.id

    override fun clearLogs() {
        val handler = (this.typedValue as a1_2).d
    }

    override fun connected() {
        val handler = (this.typedValue as a1_2).d
    }

    override fun disconnected(reason: String?) {
        val handler = (this.typedValue as a1_2).d
    }

    override fun writeConnections(connections: Connections?) {}

    override fun writeStatus(status: StatusMessage?) {
        if (status == null) {
            return
        }
        ((this.typedValue as a1_2).d as FetchUserAction).updateStatus(status)
    }

    /**
     * Drains modeList into a list, consuming the iterator, then calls initClashMode with
     * currentMode first.
     */
    override fun initializeClashMode(modeList: StringIterator, currentMode: String) {
        val handler = (this.typedValue as a1_2).d as FetchUserAction
        val modes = ArrayList<String>()
        while (modeList.hasNext()) {
            val mode: String = modeList.next()
            modes.add(mode)
        }
        handler.initClashMode(currentMode, modes)
    }

    override fun updateClashMode(newMode: String) =
        ((this.typedValue as a1_2).d as FetchUserAction).updateClashMode(newMode)

    override fun writeGroups(message: OutboundGroupIterator?) {
        if (message == null) {
            return
        }
        val groups = ArrayList<OutboundGroup>()
        while (message.hasNext()) {
            val group: OutboundGroup = message.next()
            groups.add(group)
        }
        ((this.typedValue as a1_2).d as FetchUserAction).updateGroups(groups)
    }

    /**
     * Like writeGroups: a null message is ignored, and all lines are collected in order before a
     * single appendLogs call.
     */
    @Throws(InterruptedException::class)
    override fun writeLogs(message: StringIterator?) {
        if (message == null) {
            return
        }
        val handler = (this.typedValue as a1_2).d as FetchUserAction
        val lines = ArrayList<String>()
        while (message.hasNext()) {
            val line: String = message.next()
            lines.add(line)
        }
        handler.appendLogs(lines)
    }

    /**
     * Picks a log channel from priority.ordinal, then a call by argument count. Ordinals 1 and 4
     * split three ways: hasParams picks the service variant, else error false picks the internal
     * one, else the plain one; 0 and 3 go to debug and verbose, anything else to info.
     */
    override fun zza(
        priority: zzs,
        msg: String?,
        params: List<Any?>,
        hasParams: Boolean,
        error: Boolean
    ) {
        val target = when (priority.ordinal) {
            3 -> (this.typedValue as MeasurementService).zzj().verbose
            4 -> {
                when {
                    hasParams -> (this.typedValue as MeasurementService).zzj().serviceWarning
                    !error -> (this.typedValue as MeasurementService).zzj().internalWarning
                    else -> (this.typedValue as MeasurementService).zzj().warning
                }
            }
            0 -> (this.typedValue as MeasurementService).zzj().debug
            1 -> {
                when {
                    hasParams -> (this.typedValue as MeasurementService).zzj().serviceError
                    !error -> (this.typedValue as MeasurementService).zzj().internalError
                    else -> (this.typedValue as MeasurementService).zzj().error
                }
            }
            else -> (this.typedValue as MeasurementService).zzj().info
        }
        // One, two or three params go to the matching logWith call; zero or more than three log
        // msg alone and drop the params. Example: ordinal 4, hasParams false, error true and two
        // params give warning.logWithTwoArgs(msg, params[0], params[1]).
        val size = params.size
        when {
            size != 1 -> size.let {
                if (it != 2) {
                    if (it != 3)
                        target.logMessage(msg)
                    else
                        target.logWithThreeArgs(msg, params[0], params[1], params[2])
                } else target.logWithTwoArgs(msg, params[0], params[1])
            }
            else -> target.logWithArg(msg, params[0])
        }
    }

    /**
     * Accepts only a null or empty origin and throws for any other. The EventLogger cast comes
     * first, so a wrong stored type fails even with a valid origin. An accepted call records an
     * "auto" "_err" event with params and the current wall-clock time.
     */
    override fun logEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val eventLogger = this.typedValue as EventLogger
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun onNetworkResult(
        url: String?,
        statusCode: Int,
        error: IOException?,
        data: ByteArray?,
        headers: Map<*, *>?
    ) {
        (this.typedValue as UploadController).onUploadResult(
            url,
            statusCode,
            error,
            data,
            headers
        )
    }

    /**
     * When behavior.r(view) is true, moves the view one full width sideways, sets its alpha to 0
     * and returns true; otherwise leaves the view alone and returns false.
     */
    override fun perform(view: View): Boolean {
        val behavior = this.typedValue as SwipeDismissBehavior<*>
        if (behavior.r(view)) {
            val viewProperties: WeakHashMap<*, *> = ShowServersEvent.viewProperties
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            // Layout direction 1 is right-to-left. The shift is negative when d is 0 in RTL or 1
            // in LTR, and positive otherwise; a 300 px view with d 0 in LTR moves +300.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) {
                    -view.width
                } else
                    view.width
            )
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * These accessors, and toString for tag 19, expect the ContentInfo stored by the ContentInfo
     * constructor.
     */
    override fun getClip(): ClipData = (this.typedValue as ContentInfo).clip

    override fun getFlags(): Int = (this.typedValue as ContentInfo).flags

    override fun getWrapped(): ContentInfo = this.typedValue as ContentInfo

    override fun getSource(): Int = (this.typedValue as ContentInfo).source

    fun getSettings(): SettingsHolder = this.typedValue as SettingsHolder

    override fun log(message: String) {
        (this.typedValue as PluginKey).info(message)
    }

    fun getType(): Int = 1

    fun getExtras(): Extras? = null

    /**
     * Success and failure both count the latch down, so whichever comes first releases the waiter;
     * later calls leave a latch that is already at zero unchanged.
     */
    override fun onSuccess(value: Any?) {
        (this.typedValue as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception?) {
        (this.typedValue as CountDownLatch).countDown()
    }

    /**
     * Passes i on to counter.b only for asynchronous calls; synchronous calls have no effect.
     */
    fun setPriority(i: Int, thisIsAnAsyncCall: Boolean) {
        val counter = this.typedValue as b0_2
        if (thisIsAnAsyncCall) {
            counter.b(i)
        }
    }

    companion object {

        /**
         * Builds a holder tagged 1: a string of exactly one character is mapped by
         * ConsentCodes.fromChar, while null, empty or longer strings give
         * ConsentState.UNINITIALIZED. For example, "a" goes through fromChar('a') and "ab" gives
         * UNINITIALIZED.
         */
        @JvmStatic
        fun fromString(value: String?): TypedHolder = TypedHolder(
            when {
                !TextUtils.isEmpty(value) && value!!.length <= 1 ->
                    ConsentCodes.fromChar(value.get(0))
                else -> ConsentState.UNINITIALIZED
            }, 1)
    }

    fun isSupported(name: String?): Boolean = false

    override fun toString(): String = when(inferredTypeId) {
        19 -> "ContentInfoCompat{" + getWrapped() + "}"
        else -> super.toString()
    }

    fun onEvent(delay: CooldownDelay) {}

    fun onUpdate(delay: CooldownDelay) {}
}
