/*
 * Routes calls from many unrelated interfaces through one object whose constructor fixes a numeric
 * kind and a target, and each method casts that target to the single type it expects. A call made
 * on an instance built for a different role therefore fails at the cast with ClassCastException.
 * Most of the code is a Matroska/EBML element reader. startElement, readIntegerElement and
 * readBlock all read and write shared state on the extractor target, so the order of callbacks
 * matters: a track object created in startElement is filled by later integer and binary elements,
 * and a block moves through states 0, 1 and 2 across calls. The rest are thin adapters for menus,
 * billing results, window insets, SQLite binding, messaging tokens, crash handling and name/value
 * builders.
 */
package app.dispatch2

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteStatement
import android.os.Bundle
import android.os.HandlerThread
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.g0_2
import androidx.appcompat.widget.m
import androidx.appcompat.widget.p_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.x0_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.e0_2
import com.google.android.gms.internal.firebase_auth_api.zzg
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import dj.b0_2
import java.io.EOFException
import java.util.Arrays
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import pipes.t_2
import kotlinx.coroutines.tasks.await
import l1.b1_2
import l1.p0_2
import l1.s0_2
import lc.a0_2
import m6.f0_2
import m6.l
import app.dispatch2.a_2
import o.c0_2
import o.v_2
import fonts.j1_2
import org.w3c.dom.Node
import p5.y_2
import p5.z_2
import app.util2.w_2
import s8.s_2
import u5.o_2
import u5.r_2
import z3.a2_2

// One class serving several roles; `kind` selects the role and `target` holds the object it works on.
class TaggedDispatcher : a6.d_2, ak.d_2, v_2, p_2, i.a_2, b0_2, OnFailureListener, b1_2, g6.c_2, z3.p_2, jc.a_2 {
    /**
     * Set exactly once by every constructor. Only a and d branch on it (4 versus anything else);
     * the other methods ignore it and depend only on target's runtime type.
     */
    @JvmField
    val kind: Int

    /**
     * Nullable and cast without checks by every method that reads it, so it must hold the type
     * that method expects.
     */
    @JvmField
    var target: Any? = null

    /**
     * flag is never read, and target stays null until someone assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context) {
        this.kind = 0
        // The object a_2.a returns becomes the target, and its b and then c are called before the
        // constructor returns. clear2 later locks and clears this same object.
        val storage = a_2.a(context)
        this.target = storage
        storage.b()
        storage.c()
    }

    constructor(n: Node) {
        this.kind = 23
        this.target = n
    }

    constructor(encodedParametersBuilder: dj.c0_2) {
        this.kind = 13
        this.target = encodedParametersBuilder
    }

    constructor(android: FirebaseMessaging) {
        this.kind = 9
        this.target = android
    }

    /**
     * Only kinds 18, 21 and 22 get their own targets. Every other kind falls to the else branch,
     * including 0, which differs from the Context constructor's target for kind 0.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            18 -> {
                this.target = dd.f_2(14)
            }
            21 -> {
                this.target = ConcurrentHashMap<Any, Any>()
            }
            22 -> {
                this.target = CopyOnWriteArrayList<Any>()
            }
            else -> {
                this.target = a6.b_2(0)
            }
        }
    }

    /**
     * Sets up the target ec.d_2 with a background HandlerThread and a runnable, then registers
     * e0_2(this, 1) as a listener on c_2.e. app.a() is called before the looper is created and
     * again before app.b is read.
     */
    constructor(app: vb.g_2) {
        this.kind = 16
        app.a()

        val refresher = ec.d_2()
        val args = arrayOfNulls<Any>(0)

        ec.d_2.e.e("Initializing TokenRefresher", *args)

        // The thread must be started before its looper is read. HandlerThread.getLooper blocks
        // until the started thread has created its looper.
        val thread = HandlerThread("TokenRefresher", 10)
        thread.start()
        val looper = thread.looper
        refresher.c = zzg(looper)

        app.a()
        val appName = app.b
        refresher.d = ub.b_2(refresher, appName)
        this.target = refresher

        com.google.android.gms.common.api.internal.c_2.b(app.a.applicationContext as Application)
        com.google.android.gms.common.api.internal.c_2.e.a(e0_2(this, 1))
    }

    /**
     * value and data are ignored; only uuid is kept as the target.
     */
    constructor(uuid: UUID?, value: Int, data: ByteArray?) {
        this.kind = 19
        this.target = uuid
    }

    companion object {

        @JvmField
        var instance: TaggedDispatcher? = null

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): TaggedDispatcher {

            // Only the application context is passed on, so the long-lived singleton never keeps
            // an Activity or other short-lived context.
            val applicationContext = context.applicationContext
            synchronized(TaggedDispatcher::class.java) {

                if (instance == null) {

                    instance = TaggedDispatcher(applicationContext)
                }

                return instance!!
            }
        }
    }

    /**
     * For kind 4 the call is handed to g0_2.t. Otherwise a c0_2 menu first has c(false) applied to
     * the menu from z.k(), and then the presenter's optional callback e receives the original menu
     * and flag.
     */
    override fun a(menu: o.k_2?, closeAll: Boolean) {

        when (this.kind) {

            4 -> {
                val delegate = this.target as g0_2
                delegate.t(menu)
            }
            else -> {

                if (menu is c0_2) {

                    val rootMenu = menu.z.k()
                    rootMenu.c(false)
                }

                val presenter = this.target as m

                val callback = presenter.e
                callback?.a(menu, closeAll)
            }
        }
    }

    /**
     * Gets the value holder from the builder through nj.k_2.r and returns that holder's b() set.
     */
    override fun b(): Set<*> {

        val builder = this.target as dj.c0_2
        val values = nj.k_2.r(builder) as t_2
        return values.b()
    }

    /**
     * Turns an ActivityResult into a response code with zze.zzf and, if the activity has a
     * receiver, sends the code with the intent's extras, or with null when the intent is null. The
     * activity is finished on every path.
     */
    override fun c(result: Any?) {

        val activityResult = result as ActivityResult
        val activity = this.target as ProxyBillingActivityV2

        val intent = activityResult.data
        val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a
        val resultReceiver = activity.y

        if (resultReceiver != null) {

            if (intent == null) {
                resultReceiver.send(responseCode, null)
            }
            else {
                resultReceiver.send(responseCode, intent.extras)
            }
        }

        // Logs only when the result is not Activity.RESULT_OK (-1) or the response code is
        // nonzero. For example, resultCode 0 with responseCode 0 is logged, while -1 with 0 is
        // not.
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode")
        }
        activity.finish()
    }

    /**
     * Kind 4 notifies the window callback, if there is one, and always returns true. Otherwise the
     * result is false for the presenter's own menu c, and for any other menu it is whatever the
     * presenter's callback d returns (false when there is no callback).
     */
    override fun d(menu: o.k_2?): Boolean {

        when (this.kind) {

            4 -> {

                val delegate = this.target as g0_2
                val window = delegate.l
                val callback = window.callback

                if (callback != null) {
                    callback.onMenuOpened(108, menu)
                }
                return true
            }
            else -> {

                val presenter = this.target as m
                var handled = false
                val presenterMenu = presenter.c

                // A menu other than c must be a c0_2 with a non-null A, or the cast or the !!
                // throws before the callback is asked.
                if (menu !== presenterMenu) {

                    (menu as c0_2).A!!

                    val callback = presenter.e

                    if (callback != null) {
                        handled = callback.d(menu)
                    }

                    return handled
                }
                else {

                    return handled
                }
            }
        }
    }

    /**
     * size, layoutDirection and density are ignored; the result only wraps the target, cast to
     * l1.j, in p0_2.
     */
    override fun e(size: Long, layoutDirection: x2.k_2, density: x2.b_2): s0_2 {
        return p0_2(target as l1.j)
    }

    /**
     * The lookup key is encoded with e(name, false), and each stored value is passed back through
     * d(0, 0, 11, it, true). The result is null when the builder has no entry for the encoded
     * name, not an empty list.
     */
    override fun f(name: String): List<String>? {

        val encodedName = dj.e_2.e(name, false)
        val builder = this.target as dj.c0_2

        val values = builder.f(encodedName)

        var list: List<String>? = null

        if (values != null) {
            list = (values as Iterable<String>).map {
                dj.e_2.d(0, 0, 11, it, true)
            }
        }

        return list
    }

    /**
     * Handles binary elements by id. Ids 161 and 163 are parsed in stages using extractor.I: state
     * 0 reads the track number, state 1 reads the block header and lacing sizes, and state 2
     * handles the frames. Because progress is kept in I, L and N, the method can be re-entered and
     * continues where it stopped.
     */
    @Throws(EOFException::class, z_2::class, u5.a_2::class, u5.d_2::class, o_2::class, r_2::class, u5.v_2::class, u5.z_2::class)
    fun readBlock(id: Int, size: Int, input: l) {

        val extractor = this.target as e7.d_2
        val tracks = extractor.c
        // Starts at 4 because, in the laced paths, bytes 0 to 3 of scratch (three header bytes and
        // one frame-count byte) have already been requested before the per-frame size bytes.
        var position = 4

        when (id) {
            161, 163 -> {

                val scratch = extractor.i

                // State 0 only: P records how much the track-number read took, K is reset to a
                // fixed constant, and scratch is reset with D(0) before the header bytes are
                // collected.
                if (extractor.I == 0) {

                    val varintReader = extractor.b
                    extractor.O = varintReader.c(input, false, true, 8).toInt()
                    extractor.P = varintReader.c
                    extractor.K = -9223372036854775807L
                    extractor.I = 1

                    scratch.D(0)
                }

                // An unknown track number means the block is not parsed. The rest of the element,
                // size minus P, is passed to g and the state returns to 0.
                val track = tracks.get(extractor.O) as e7.c_2?
                if (track == null) {

                    input.g(size - extractor.P)
                    extractor.I = 0
                    return
                }

                track.Y!!

                // After j(input, 3), scratch bytes 0 to 2 are read: 0 and 1 give the timecode and
                // bits 1 and 2 of byte 2 give the lacing mode.
                if (extractor.I == 1) {

                    extractor.j(input, 3)

                    // Masking with 6 and shifting by 1 gives 0 to 3. For example, flag byte 0x86
                    // gives (0x86 and 6) shr 1 = 3, while 0x80 gives 0 (no lacing).
                    val lacing = (scratch.a[2].toInt() and 6) shr 1

                    if (lacing == 0) {

                        extractor.M = 1

                        val current = extractor.N
                        // With no lacing there is exactly one frame, sized as the element minus
                        // the track-number bytes minus the 3 header bytes. For example, size 500
                        // with P = 1 gives 496.
                        val sizes = if (current == null) {
                            IntArray(1)
                        } else if (current.size < 1) {
                            IntArray(Math.max(current.size * 2, 1))
                        } else {
                            current
                        }

                        extractor.N = sizes
                        sizes[0] = size - extractor.P - 3
                    }
                    else {

                        extractor.j(input, 4)

                        // The fourth header byte holds the frame count minus one, read unsigned.
                        // For example, 0xFF gives 256 frames and 0x00 gives 1.
                        val frameCount = (scratch.a[3].toInt() and 0xff) + 1

                        extractor.M = frameCount

                        val current = extractor.N
                        val sizes = if (current == null) {
                            IntArray(frameCount)
                        } else if (current.size < frameCount) {
                            // N is reused when it is already long enough. Otherwise it grows to at
                            // least double its old length; for example, a length of 4 with 6
                            // frames gives a new array of 8.
                            IntArray(Math.max(current.size * 2, frameCount))
                        } else {
                            current
                        }

                        extractor.N = sizes

                        if (lacing == 2) {

                            // All frames share the same size.
                            val remaining = size - extractor.P - 4
                            // Integer division splits the payload evenly. For example, size 1000
                            // with P = 2 leaves 994, and 2 frames get 497 each. Any remainder from
                            // an uneven split is dropped.
                            val frames = extractor.M

                            Arrays.fill(sizes, 0, frames, remaining / frames)
                        }
                        else if (lacing == 1) {

                            // Each size is a run of bytes summed until one is below 255.
                            var frame = 0
                            // Covers every frame except the last. For example, size bytes 255,
                            // 255, 10 add up to a frame of 520 and move position forward by 3.
                            var total = 0

                            while (frame < extractor.M - 1) {

                                extractor.N[frame] = 0

                                while (true) {

                                    val next = position + 1
                                    extractor.j(input, next)
                                    val byteValue = scratch.a[position].toInt() and 0xff

                                    extractor.N[frame] += byteValue
                                    val sum = extractor.N[frame]
                                    position = next

                                    if (byteValue != 255) {
                                        total += sum
                                        frame++
                                        break
                                    }
                                }
                            }

                            // The last frame gets whatever the element has left after the
                            // track-number bytes, all bytes read up to position, and the sizes
                            // already listed.
                            extractor.N[extractor.M - 1] = size - extractor.P - position - total
                        }
                        else if (lacing == 3) {

                            // Each size is a varint; sizes after the first are signed differences.
                            var frame = 0
                            // The number of leading zero bits before the first set bit of the
                            // first byte gives how many extra bytes follow. A first byte of zero
                            // has no set bit and is rejected.
                            var total = 0

                            while (frame < extractor.M - 1) {

                                extractor.N[frame] = 0

                                val next = position + 1
                                extractor.j(input, next)

                                if (scratch.a[position].toInt() == 0) {
                                    throw z_2.a("No valid varint length mask found", null)
                                }

                                var value = 0L
                                var newPosition = next

                                for (lengthIndex in 0 until 8) {

                                    val mask = 1 shl (7 - lengthIndex)

                                    if ((scratch.a[position].toInt() and mask) != 0) {

                                        val end = next + lengthIndex
                                        extractor.j(input, end)

                                        // The marker bit is cleared from the first byte, and each
                                        // following byte is shifted in, big-endian.
                                        value = (scratch.a[position].toInt() and 0xff and mask.inv()).toLong()

                                        for (index in next until end) {
                                            value = (value shl 8) or (scratch.a[index].toInt() and 0xff).toLong()
                                        }

                                        if (frame > 0) {
                                            // From the second frame on, the value is a signed
                                            // difference, made signed by subtracting 2^(7n+6) - 1.
                                            // For example, one byte 0xBF gives 63 - 63 = 0, so the
                                            // frame has the same size as the one before it.
                                            value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                        }

                                        newPosition = end
                                        break
                                    }
                                }

                                position = newPosition

                                // The checked value is the raw difference, before it is added to
                                // the previous size. Anything outside the Int range stops the
                                // parse.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw z_2.a("EBML lacing sample size out of range.", null)
                                }

                                var sampleSize = value.toInt()
                                val frameSizes = extractor.N

                                if (frame != 0) {
                                    sampleSize += frameSizes[frame - 1]
                                }

                                frameSizes[frame] = sampleSize
                                total += sampleSize
                                frame++
                            }

                            extractor.N[extractor.M - 1] = size - extractor.P - position - total
                        }
                        else {

                            throw z_2.a("Unexpected lacing value: $lacing", null)
                        }
                    }

                    // Byte 0 is sign-extended before the shift, so the timecode is a signed 16-bit
                    // value. For example, bytes 0xFF, 0xFE give -2, which is passed through l and
                    // added to the cluster base D.
                    val timecode = (scratch.a[0].toInt() shl 8) or (scratch.a[1].toInt() and 0xff)
                    val clusterTime = extractor.D
                    extractor.J = extractor.l(timecode.toLong()) + clusterTime

                    // Q is 1 for every block of a track whose d is 2, and for id 163 blocks whose
                    // byte 2 has its top bit set. Otherwise it is 0.
                    if (track.d == 2 || (id == 163 && (scratch.a[2].toInt() and 0x80) == 128)) {
                        extractor.Q = 1
                    }
                    else {
                        extractor.Q = 0
                    }

                    // L restarts at 0 so the frame loops below begin with the first frame.
                    extractor.I = 2
                    extractor.L = 0
                }

                if (id == 163) {

                    while (extractor.L < extractor.M) {

                        // For id 163 each frame is passed to m and then to h. L advances after
                        // each one, so a re-entered call skips frames that are already done. State
                        // returns to 0 only after the last frame.
                        val sampleBytes = extractor.m(input, track, extractor.N[extractor.L], false)
                        val blockTime = extractor.J

                        // Each frame's time is offset by L times the track's e, divided by 1000.
                        // For example, e = 20000 adds 40 to the third frame (L = 2).
                        extractor.h(track, extractor.L * track.e / 1000 + blockTime, extractor.Q, sampleBytes, 0)

                        extractor.L++
                    }

                    extractor.I = 0
                }
                else {

                    while (extractor.L < extractor.M) {

                        val index = extractor.L
                        val sizes = extractor.N
                        sizes[index] = extractor.m(input, track, sizes[index], true)
                        extractor.L++
                    }
                }
            }
            // The bytes are kept only when the current track's g, set by id 16871 in
            // readIntegerElement, equals one of the two listed codes. Otherwise size is passed to
            // g.
            16877 -> {

                extractor.g(id)
                val track = extractor.w
                if (track.g == 1685485123 || track.g == 1685480259) {

                    track.O = ByteArray(size)
                    input.c(track.O, 0, size, false)
                }
                else {

                    input.g(size)
                }
            }
            16981 -> {

                extractor.g(id)
                val track = extractor.w
                track.i = ByteArray(size)
                input.c(track.i, 0, size, false)
            }
            18402 -> {

                val bytes = ByteArray(size)
                input.c(bytes, 0, size, false)

                extractor.g(id)
                extractor.w.j = f0_2(1, bytes, 0, 0)
            }
            // The buffer is zeroed and then filled at offset 4 - size, so a short value ends up
            // right-aligned. For example, a size of 2 fills bytes 2 and 3, and w() then reads all
            // four bytes.
            21419 -> {

                val seekIdScratch = extractor.k
                Arrays.fill(seekIdScratch.a, 0.toByte())

                input.c(seekIdScratch.a, 4 - size, size, false)
                seekIdScratch.G(0)

                extractor.y = seekIdScratch.w().toInt()
            }
            25506 -> {

                extractor.g(id)
                val track = extractor.w
                track.k = ByteArray(size)
                input.c(track.k, 0, size, false)
            }
            30322 -> {

                extractor.g(id)
                val track = extractor.w
                track.w = ByteArray(size)
                input.c(track.w, 0, size, false)
            }
            // Acts only while a block is in state 2. The bytes are copied only when R (set by id
            // 238) is 4 and the current track's b is "V_VP9"; otherwise size is passed to g.
            165 -> {

                if (extractor.I == 2) {

                    val track = tracks.get(extractor.O) as e7.c_2

                    if (extractor.R == 4 && "V_VP9" == track.b) {

                        val blockAdditional = extractor.p
                        blockAdditional.D(size)
                        input.c(blockAdditional.a, 0, size, false)
                    }
                    else {

                        input.g(size)
                    }
                }
            }
            else -> {
                // Any id not listed here is treated as an error instead of being skipped.
                throw z_2.a("Unexpected id: $id", null)
            }
        }
    }

    /**
     * SQLite parameter indexes start at 1.
     */
    fun bindLong2(index: Int, value: Long) {
        val statement = this.target as SQLiteStatement
        statement.bindLong(index, value)
    }

    /**
     * Does nothing when the new insets equal the stored ones. Otherwise it stores them, sets o
     * according to whether the top inset is positive, and requests a layout. It always returns the
     * insets it was given.
     */
    override fun i(view: View?, insets: a2_2): a2_2 {

        val layout = this.target as CoordinatorLayout

        if (!Objects.equals(layout.n, insets)) {

            layout.n = insets

            val systemWindowInsetTop = insets.d()

            val hasInsets = systemWindowInsetTop > 0

            layout.o = hasInsets
            // Drawing is skipped only when there is neither a top inset nor a background. For
            // example, a top inset of 24 keeps drawing on even with no background.
            layout.setWillNotDraw(!hasInsets && layout.background == null)

            val impl = insets.a

            if (!impl.n()) {

                val childCount = layout.childCount
                var index = 0

                while (index < childCount) {

                    val child: View = layout.getChildAt(index)

                    if (child.fitsSystemWindows
                            && (child.layoutParams as androidx.coordinatorlayout.widget.b_2).a != null && impl.n()) {
                        break
                    }
                    index++
                }
            }

            layout.requestLayout()
        }

        return insets
    }

    /**
     * Forwards the bundle to the connector's a method under the fixed pair "clx" and "_ae".
     */
    override fun j(bundle: Bundle?) {

        val connector = this.target as zb.c_2
        connector.a("clx", "_ae", bundle)
    }

    /**
     * As with bindLong2, the index is 1-based.
     */
    fun bindString2(index: Int, value: String?) {
        val statement = this.target as SQLiteStatement
        statement.bindString(index, value)
    }

    /**
     * Runs an o_2 task on the messaging object's executor f, and that task completes the
     * TaskCompletionSource. The coroutine suspends until the task finishes.
     */
    suspend fun fetchToken(): Any {

        val messaging = this.target as FirebaseMessaging

        val taskCompletionSource = TaskCompletionSource<Any>()
        val tokenRequest = androidx.appcompat.app.o_2(23, messaging, taskCompletionSource)
        messaging.f.execute(tokenRequest)

        val task = taskCompletionSource.task

        // await returns the task's result, or throws the task's exception if it failed.
        return task.await()
    }

    /**
     * Applies an integer element, either to the current track w (usually after g(id)) or to
     * extractor-wide fields. Unsupported values of the checked settings throw. Ids not listed are
     * ignored.
     */
    @Throws(z_2::class)
    fun readIntegerElement(id: Int, value: Long) {

        val extractor = this.target as e7.d_2

        if (id == 20529) {
            if (value != 0L) {
                throw z_2.a("ContentEncodingOrder $value not supported", null)
            }
            return
        }

        if (id == 20530) {
            if (value != 1L) {
                throw z_2.a("ContentEncodingScope $value not supported", null)
            }
            return
        }

        when (id) {
            131 -> {
                extractor.g(id)
                extractor.w.d = value.toInt()
            }
            136 -> {
                extractor.g(id)
                extractor.w.W = value == 1L
            }
            155 -> {
                // K is also reset by readBlock at the start of each block, so this value applies
                // only to the block currently being read.
                extractor.K = extractor.l(value)
            }
            159 -> {
                extractor.g(id)
                extractor.w.P = value.toInt()
            }
            176 -> {
                extractor.g(id)
                extractor.w.m = value.toInt()
            }
            // E and F are recreated in startElement for id 475249515. An id 179 value always
            // appends to E, while an id 241 value appends to F only once until id 187 clears G.
            179 -> {
                extractor.a(id)
                extractor.E.a(extractor.l(value))
            }
            186 -> {
                extractor.g(id)
                extractor.w.n = value.toInt()
            }
            215 -> {
                extractor.g(id)
                extractor.w.c = value.toInt()
            }
            231 -> {
                // D is the base that readBlock adds to each block's relative timecode.
                extractor.D = extractor.l(value)
            }
            // R is read by readBlock for id 165.
            238 -> {
                extractor.R = value.toInt()
            }
            241 -> {
                if (!extractor.G) {
                    extractor.a(id)
                    extractor.F.a(value)
                    extractor.G = true
                }
            }
            // S and T are reset to false and 0 when startElement sees id 160.
            251 -> {
                extractor.S = true
            }
            16871 -> {
                extractor.g(id)
                extractor.w.g = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw z_2.a("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw z_2.a("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw z_2.a("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw z_2.a("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw z_2.a("AESSettingsCipherMode $value not supported", null)
                }
            }
            // Stored relative to s, the position recorded by startElement for id 408125543.
            21420 -> {
                extractor.z = value + extractor.s
            }
            // Only codes 0, 1, 3 and 15 are remapped (to 0, 2, 1 and 3). Any other code leaves x
            // as it was.
            21432 -> {
                val mode = value.toInt()
                extractor.g(id)
                when (mode) {
                    0 -> extractor.w.x = 0
                    1 -> extractor.w.x = 2
                    3 -> extractor.w.x = 1
                    15 -> extractor.w.x = 3
                }
            }
            21680 -> {
                extractor.g(id)
                extractor.w.p = value.toInt()
            }
            21682 -> {
                extractor.g(id)
                extractor.w.r = value.toInt()
            }
            21690 -> {
                extractor.g(id)
                extractor.w.q = value.toInt()
            }
            21930 -> {
                extractor.g(id)
                extractor.w.V = value == 1L
            }
            21938 -> {
                extractor.g(id)
                val track = extractor.w
                track.y = true
                track.o = value.toInt()
            }
            21998 -> {
                extractor.g(id)
                extractor.w.f = value.toInt()
            }
            22186 -> {
                extractor.g(id)
                extractor.w.S = value
            }
            22203 -> {
                extractor.g(id)
                extractor.w.T = value
            }
            25188 -> {
                extractor.g(id)
                extractor.w.Q = value.toInt()
            }
            30114 -> {
                extractor.T = value
            }
            // Codes 0 to 3 are stored as given. Any other value leaves s unchanged.
            30321 -> {
                extractor.g(id)
                when (value.toInt()) {
                    0 -> extractor.w.s = 0
                    1 -> extractor.w.s = 1
                    2 -> extractor.w.s = 2
                    3 -> extractor.w.s = 3
                }
            }
            2352003 -> {
                extractor.g(id)
                extractor.w.e = value.toInt()
            }
            2807729 -> {
                extractor.t = value
            }
            // Swaps codes 1 and 2. Other values leave B unchanged.
            21945 -> {
                extractor.g(id)
                when (value.toInt()) {
                    1 -> extractor.w.B = 2
                    2 -> extractor.w.B = 1
                }
            }
            // A result of -1 from the p5.h_2 mapping means the current A is kept. The same rule
            // applies to z for id 21947, although y is set either way.
            21946 -> {
                extractor.g(id)
                val transfer = p5.h_2.g(value.toInt())
                if (transfer != -1) {
                    extractor.w.A = transfer
                }
            }
            21947 -> {
                extractor.g(id)
                extractor.w.y = true
                val standard = p5.h_2.f(value.toInt())
                if (standard != -1) {
                    extractor.w.z = standard
                }
            }
            21948 -> {
                extractor.g(id)
                extractor.w.C = value.toInt()
            }
            21949 -> {
                extractor.g(id)
                extractor.w.D = value.toInt()
            }
        }
    }

    /**
     * Runs while holding the controller's lock. It chains a k_2 handler onto the worker's task
     * queue and passes that task to a0_2.a. Exceptions from that call are logged, not rethrown.
     */
    fun handleUncaughtException(settingsProvider: s_2, thread: Thread, ex: Throwable?) {

        val controller = this.target as lc.m

        synchronized(controller) {

            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"

            // Log level 3 is Log.DEBUG, so the message is written only when debug logging is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val currentTime = System.currentTimeMillis()

            val worker = controller.e.a

            val handler = lc.k_2(controller, currentTime, ex, thread, settingsProvider)

            // Swapping worker.c under worker.b's lock chains each new handler after the previous
            // tail, so handlers run one after another even when called from several threads.
            val task = synchronized(worker.b) {

                val next = worker.c.continueWithTask(worker.a, x0_2(handler, 20))
                worker.c = next
                next
            }

            try {
                a0_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Each raw key is decoded with d(0, 0, 15, it, false). Keys that decode to the same name
     * collapse into one entry in the set.
     */
    override fun names(): Set<String> {

        val builder = this.target as dj.c0_2
        val keys = (builder.a as Map<*, *>).keys as Iterable<String>

        return keys.map {
            dj.e_2.d(0, 0, 15, it, false)
        }.toSet()
    }

    /**
     * Names are encoded with flag false and values with flag true, the same encoding f uses for
     * its lookup key.
     */
    override fun o(name: String, values: Iterable<String>) {

        val encodedName = dj.e_2.e(name, false)

        val encodedValues = values.map {
            dj.e_2.e(it, true)
        }

        val builder = this.target as dj.c0_2

        builder.o(encodedName, encodedValues)
    }

    /**
     * Only vb.i_2 failures schedule a retry; other exceptions are ignored. The delay b doubles
     * through 30 to 960 seconds and then stays at 960, and any other value restarts at 30.
     */
    override fun onFailure(e: Exception) {

        if (e is vb.i_2) {

            val logger = ec.d_2.e
            logger.e("Failure to refresh token; scheduling refresh after failure")

            val refresher = (this.target as ub.b_2).c as ec.d_2

            val currentSeconds = refresher.b.toInt()

            // For example, a delay of 240 becomes 480, so a is set to now plus 480000 ms and d is
            // posted 480000 ms later. A delay of 45 falls to the else branch and becomes 30.
            refresher.b = when (currentSeconds) {
                30, 60, 120, 240, 480 -> 2L * refresher.b
                960 -> 960L
                else -> 30L
            }

            val now = System.currentTimeMillis()

            refresher.a = refresher.b * 1000L + now

            logger.e(j1_2.g(refresher.a, "Scheduling refresh for "))

            refresher.c.postDelayed(refresher.d, refresher.b * 1000L)
        }
    }

    /**
     * Prepares extractor state when an element opens. It must run before the integer and binary
     * elements inside that element, because those write into the w track created for id 174 and
     * use the positions recorded here.
     */
    @Throws(z_2::class)
    fun startElement(position: Long, size: Long, id: Int) {

        val extractor = this.target as e7.d_2

        s5.k_2.j(extractor.d0)

        when (id) {
            // Runs only until x is set. When d is true and B is not -1, only A is set, and x stays
            // false so the next such element is checked again.
            524531317 -> {

                if (!extractor.x) {

                    if (extractor.d && extractor.B != -1L) {
                        extractor.A = true
                    }
                    else {

                        extractor.d0.n(m6.s_2(extractor.v))

                        extractor.x = true
                    }
                }
            }
            475249515 -> {
                extractor.E = s5.l()
                extractor.F = s5.l()
            }
            187 -> {
                extractor.G = false
            }
            19899 -> {
                extractor.y = -1
                extractor.z = -1L
            }
            20533 -> {

                extractor.g(id)
                extractor.w.h = true
            }
            21968 -> {

                extractor.g(id)
                extractor.w.y = true
            }
            // A second element of this id is accepted only at the same position. Its start and
            // size are stored in s and r, and readIntegerElement adds s to id 21420 values.
            408125543 -> {

                val segmentPosition = extractor.s

                if (segmentPosition != -1L && segmentPosition != position) {
                    throw z_2.a("Multiple Segment elements not supported", null)
                }

                extractor.s = position
                extractor.r = size
            }
            // Creates a new track with default values for every field that later elements may set,
            // and makes it the current w. Any track that was in w is replaced.
            174 -> {

                val track = e7.c_2().apply {

                    this.m = -1
                    this.n = -1
                    this.o = -1
                    this.p = -1
                    this.q = -1
                    this.r = 0
                    this.s = -1

                    this.t = 0.0f
                    this.u = 0.0f
                    this.v = 0.0f
                    this.w = null

                    this.x = -1
                    this.y = false
                    this.z = -1
                    this.A = -1
                    this.B = -1
                    this.C = 1000
                    this.D = 200
                    this.E = -1.0f
                    this.F = -1.0f

                    this.G = -1.0f
                    this.H = -1.0f
                    this.I = -1.0f
                    this.J = -1.0f
                    this.K = -1.0f
                    this.L = -1.0f

                    this.M = -1.0f
                    this.N = -1.0f

                    this.P = 1
                    this.Q = -1
                    this.R = 8000
                    this.S = 0L
                    this.T = 0L
                    this.W = true
                    this.X = "eng"
                }

                extractor.w = track
            }
            // Clears S and T before the element's children can set them through ids 251 and 30114.
            160 -> {
                extractor.S = false
                extractor.T = 0L
            }
        }
    }

    /**
     * Returns f(0, ...) for a missing or unrecognised MIME type. Otherwise it returns f(4, ...)
     * when w_2.a is high enough for the format and f(1, ...) when it is not.
     */
    fun getImageFormatSupport(format: androidx.media3.common.b_2): Int {
        val sampleMimeType = format.n

        if (sampleMimeType == null || !y_2.i(sampleMimeType)) {
            return w5.e_2.f(0, 0, 0, 0)
        }

        val mimeType = format.n!!

        val apiLevel = w_2.a
        var formatIndex = -1

        when (mimeType) {
            "image/avif" -> {
                formatIndex = 0
            }
            "image/heic" -> {
                formatIndex = 1
            }
            "image/heif" -> {
                formatIndex = 2
            }
            "image/jpeg" -> {
                formatIndex = 3
            }
            "image/webp" -> {
                formatIndex = 4
            }
            "image/bmp" -> {
                formatIndex = 5
            }
            "image/png" -> {
                formatIndex = 6
            }
        }

        // AVIF needs w_2.a of at least 34 and HEIC/HEIF at least 26, while JPEG, WebP, BMP and PNG
        // need no check. For example, "image/heic" with w_2.a = 24 falls through to f(1, ...).
        when (formatIndex) {
            0 -> {

                if (apiLevel >= 34) {
                    return w5.e_2.f(4, 0, 0, 0)
                }
            }
            1, 2 -> {

                if (apiLevel >= 26) {
                    return w5.e_2.f(4, 0, 0, 0)
                }
            }
            3, 4, 5, 6 -> return w5.e_2.f(4, 0, 0, 0)
        }

        return w5.e_2.f(1, 0, 0, 0)
    }

    /**
     * Holds this object's monitor and the storage's lock a together, and then clears everything
     * stored in b.
     */
    fun clear2() {
        synchronized(this) {
            val storage = this.target as a_2

            val lock = storage.a
            // The unlock is in finally, so the lock is released even if edit or clear throws.
            // apply() does not wait for the change to be written.
            lock.lock()

            try {
                storage.b.edit().clear().apply()
            } finally {
                lock.unlock()
            }
        }
    }
}
