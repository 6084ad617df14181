/*
 * Holds a set of unrelated helpers in the companion of an abstract class. They cover a composable
 * screen built from login bars and main content, a radial-gradient backdrop, and binary searches
 * over sorted text segments. The rest are a stream reader that gathers growing buffers and joins
 * them, RSA-OAEP encryption, a country-code to flag lookup, server URL building, typeface weight
 * adjustment, and argument pushing into an ArgumentState. Three helpers chain to others:
 * readStreamFully hands its buffer queue to calculate5Bytes, forEachSpanInRange starts from
 * findSegmentIndex, and buildEntrypointUrl picks its server through findSelectedEntry. The only
 * shared state is the three mutable @JvmField companion fields, which no helper here reads or
 * writes.
 */
package app.ui.navigation

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.billing3.ServerEntry
import app.billing3.ServerEntryNone
import app.billing3.ServerInfo
import app.billing3.ServerListEntry
import app.compose.material.ComposeUtils
import app.events.DeleteAccountAction
import app.events.collectActiveState
import app.graphics.PositionTarget
import app.io.SourceInputStream
import app.login.LoginBottomBar
import app.login.LoginTopBar
import app.login.LoginViewModel
import app.login.observeLoginEvents
import app.navigation.ActionCallbacks
import app.register.RegisterForm
import app.resources.*
import app.runtime.ArgumentState
import app.text.SpanSegment
import app.ui.MainScreenContent
import app.ui.common.ScreenEffect
import app.ui.components.BackgroundBox
import app.ui.dialog.MessageDialog
import app.ui.metrics.screenHeightDp
import app.ui.screen.MainState
import app.ui2.ComposeText
import app.ui2.PullRefreshLayout
import app.ui2.bodyFont
import app.ui3.AppHelpers
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.util.ArrayDeque
import javax.crypto.Cipher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Holds no instance state: every helper lives in the companion and is called without an instance,
 * while subclasses only have to supply moveTo.
 */
abstract class MiscUtils {

    companion object {

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * Starts as null; whatever AccountUiState is stored here stays reachable as long as the
         * class is loaded.
         */
        @JvmField
        var cachedInstance: AccountUiState? = null

        /**
         * Composes the screen from three slots of PullRefreshLayout and shows a MessageDialog on
         * top whenever a message is pending; the dialog state, the event observer and the content
         * all share the same viewModel and navController.
         */
        @Composable
        fun NavigationScreen(
            modifier: Modifier?,
            navController: ActionCallbacks,
            viewModel: LoginViewModel
        ) {
            val activeModifier: Modifier = Modifier

            // collectAsState yields a State that recomposes its readers on each new accountState
            // value; the State itself, not its current value, is handed to MainScreenContent.
            val collectedAccount = viewModel.accountState.collectAsState()
            val focusManager = LocalFocusManager.current
            // Holds the message for MessageDialog, where null means no dialog; the same holder
            // goes to observeLoginEvents below, so the dialog and the event observer work on one
            // state.
            val statePosition = remember { mutableStateOf<String?>(null) }

            statePosition.value?.let { message ->
                val onDismiss = remember { { statePosition.value = null } }
                MessageDialog(message, onDismiss)
            }
            // Remembered so the same DeleteAccountAction survives recomposition;
            // collectActiveState reads from that instance, and both the action and its collected
            // state go to MainScreenContent.
            val deleteAccountAction = remember { DeleteAccountAction() }
            val activePop = collectActiveState(deleteAccountAction)

            // Keyed on Unit, the effect starts once when the screen enters composition and is
            // cancelled when it leaves; recompositions do not restart the observer.
            LaunchedEffect(Unit) {
                observeLoginEvents(viewModel, navController, statePosition)
            }

            // The lambdas passed as onRefresh and action render LoginTopBar and LoginBottomBar,
            // and the trailing lambda renders MainScreenContent; horizontal padding of 20 dp goes
            // in through the amount parameter.
            PullRefreshLayout(
                amount = activeModifier.padding(horizontal = 20.dp),
                verticalAlignment = ComposeText.resolve(bodyFont()),
                onRefresh = {
                    LoginTopBar(viewModel, navController)
                },
                action = {
                    LoginBottomBar(viewModel, navController)
                }
            )
            {
                // The focus manager passed here is the one read from LocalFocusManager at the top
                // of this composable, alongside the account State and the delete action pair.
                MainScreenContent(activeModifier, collectedAccount, viewModel, deleteAccountAction, navController, activePop, focusManager)
            }
        }

        /**
         * Full-width box of the given height filled with a radial gradient;
         * when not upright it is rotated by 180 degrees.
         */
        @Composable
        fun GradientBox(
            height: Float = screenHeightDp() * 0.27f,
            upright: Boolean = true
        ) {
            // Converts the dp height to pixels with the current density, because the gradient
            // center is given in pixels; at density 2, a 200 dp height gives 400 px.
            var totalHeight = with(LocalDensity.current) { height.dp.toPx() }
            // In the flipped case the circle's edge ends 100 px short of the box's far side, so
            // after the 180 degree turn the tinted area is 100 px shorter than when upright.
            if (!upright) {
                totalHeight -= 100.0f
            }
            val rotationAngle = if (upright) 0.0f else 180.0f

            var modifier: Modifier = Modifier.fillMaxWidth(1.0f)
            // The graphics layer is added only when a rotation is needed, and it comes before
            // height and background in the chain, so the background drawn inside it turns with it.
            if (rotationAngle != 0.0f) {
                modifier = modifier.graphicsLayer(rotationZ = rotationAngle)
            }
            val standBy = modifier.height(height.dp)

            // The center sits at half the screen width and one screen width above totalHeight,
            // with a radius of that width, so the circle's lowest point is exactly at totalHeight;
            // with width 1080 px and totalHeight 400 px, center y is -680 and the lowest point is
            // 400, the box's bottom.
            val brush = Brush.radialGradient(
                colors = listOf(Color(0xFF0518C1), Color.h),
                center = Offset(screenWidthPx() * 0.5f, -screenWidthPx() + totalHeight),
                radius = screenWidthPx()
            )

            BackgroundBox(standBy.background(brush))
        }

        @Composable
        fun PreviewNavigationScreen(
            navController: ActionCallbacks,
            viewModel: LoginViewModel
        ) {
            // Runs ScreenEffect with null, then composes the real NavigationScreen, so this
            // preview needs live navController and viewModel instances.
            ScreenEffect(null)
            NavigationScreen(
                modifier = null,
                navController = navController,
                viewModel = viewModel
            )
        }

        /**
         * Returns a new RegisterForm(8) on every call; no instance is kept.
         */
        internal fun newDefaultCache(): RegisterForm {
            return RegisterForm(8)
        }

        @Composable
        internal fun CoreDependencyProvider(content: @Composable () -> Unit) {
            content()
        }

        /**
         * At full opacity the modifier comes back untouched, avoiding an extra graphics layer; any
         * other alpha adds a layer that also clips drawing to the bounds, so 0.5 gives a
         * half-transparent, clipped layer.
         */
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier {
            if (alpha == 1.0f) {
                return modifier
            }
            return modifier.graphicsLayer(alpha = alpha, clip = true)
        }

        /**
         * Bridges a coroutine Deferred to a ListenableFuture through CallbackToFutureAdapter: the
         * completion handler completes the future with the Deferred's value, or fails it with the
         * completion cause, which for a cancelled Deferred is its CancellationException.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun <T> toListenableFuture(deferred: Deferred<T>): ListenableFuture<T> {
            return CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion { cause ->
                    if (cause != null) {
                        completer.setException(cause)
                    } else {
                        // cause is null only after normal completion, so getCompleted, the
                        // experimental API opted into above, returns the value here without
                        // throwing.
                        completer.set(deferred.getCompleted())
                    }
                }

                "Deferred.asListenableFuture"
            }
        }

        /** Joins the queued buffers into one array of [required] bytes. */
        internal fun calculate5Bytes(result: ArrayDeque<ByteArray>, required: Int): ByteArray {
            // An empty queue yields an empty array whatever required is.
            if (result.isEmpty()) {
                return ByteArray(0)
            }
            val removed = result.remove()
            // Exact fit: the first buffer itself is returned, with no copy.
            if (removed.size == required) {
                return removed
            }
            var remaining = required - removed.size

            // We need to copy the bytes to a new byte array
            val copy = removed.copyOf(required)
            // Each pass removes the next buffer and copies at most remaining bytes right after
            // what is already filled; remove throws NoSuchElementException if the queue runs out
            // first. Buffers of 128 and 512 bytes with required 300 copy 128 bytes, then 172 bytes
            // at offset 128.
            while (remaining > 0) {
                val buffer: ByteArray = result.remove()
                val min = minOf(remaining, buffer.size)
                val start = required - remaining
                buffer.copyInto(
                    destination = copy,
                    destinationOffset = start,
                    startIndex = 0,
                    endIndex = min
                )
                remaining -= min
            }

            return copy
        }

        /**
         * Plain equality of the two Ints.
         */
        internal fun equivalentToNull(value: Int, other: Int): Boolean {
            return value == other
        }

        /**
         * Binary search over segments sorted by position and not overlapping, each covering
         * [startIndex, endIndex). Returns the index of the segment holding offset, or -(insertion
         * point + 1) if none does; for [0,5), [5,9), [9,12], offset 7 returns 1 and offset 12
         * returns -4 because endIndex is exclusive. An empty list returns -1.
         */
        internal fun findSegmentIndex(
            offset: Int,
            segments: List<SpanSegment>
        ): Int {
            var left = 0
            var right = segments.size - 1

            while (left <= right) {
                // ushr 1 halves the sum as unsigned, so the midpoint stays correct even when left
                // + right overflows Int.
                val mid = (left + right) ushr 1
                val segment = segments[mid]

                val c = when {
                    segment.startIndex > offset -> 1
                    segment.endIndex <= offset -> -1
                    else -> 0
                }

                when {
                    c < 0 -> left = mid + 1
                    c > 0 -> right = mid - 1
                    else -> return mid
                }
            }

            return -(left + 1)
        }

        /**
         * Same search as findSegmentIndex, but compares charOffset against the half-open range
         * [startLineIndex, endLineIndex), with the same negative encoding when no span matches.
         */
        internal fun findSpanIndex(
            spans: ArrayList<SpanSegment>,
            charOffset: Int
        ): Int {
            var low = 0
            var high = spans.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val s = spans[mid]
                val cmp = when {
                    s.startLineIndex > charOffset -> 1
                    s.endLineIndex <= charOffset -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Finds the box whose vertical band [top, bottom) holds y, with boxes sorted by top. y at
         * or below 0 clamps to the first box and y at or past the last bottom clamps to the last,
         * so only a y in a gap between boxes yields -(insertion point + 1); with an empty list,
         * last() throws unless y <= 0.
         */
        internal fun findFractionIndex(boxes: ArrayList<SpanSegment>, y: Float): Int {
            if (y <= 0f) return 0
            if (y >= boxes.last().bottom) return boxes.lastIndex

            var lo = 0
            var hi = boxes.size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val b = boxes[mid]
                val cmp = when {
                    b.top > y -> 1
                    b.bottom <= y -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid
                }
            }
            return -(lo + 1)
        }

        /**
         * Calls action on each non-empty span from the one holding range.min up to the first span
         * starting at or after range.max. TextRange.min and max order the two ends, so a reversed
         * selection walks the same spans. Precondition: range.min lies inside a span, so
         * findSegmentIndex returns a real index to start from.
         */
        internal fun forEachSpanInRange(
            spans: ArrayList<SpanSegment>,
            range: TextRange,
            action: (SpanSegment) -> Unit
        ) {
            val startIdx = findSegmentIndex(range.min, spans)
            val size = spans.size
            for (i in startIdx until size) {
                val box = spans[i]
                // Spans are sorted, so the first one starting at or past range.max ends the walk;
                // range.max itself is exclusive.
                if (box.startIndex >= range.max) break
                // Zero-length spans are skipped, so action never gets a segment whose startIndex
                // equals endIndex.
                if (box.startIndex != box.endIndex) action(box)
            }
        }

        /** Maps weight and style to the matching [Typeface] style flags. */
        fun typefaceStyle(fontWeight: FontWeight, fontStyle: FontStyle): Int {
            val isBold = fontWeight >= FontWeight.d
            val isItalic = fontStyle == FontStyle.Italic
            // The combined case is tested first, so a request that is both bold and italic maps to
            // BOLD_ITALIC rather than to only one flag.
            return if (isItalic && isBold) {
                Typeface.BOLD_ITALIC
            } else if (isBold) {
                Typeface.BOLD
            } else if (isItalic) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
        }

        /**
         * Reads the stream to its end into a queue of growing buffers and joins them with
         * calculate5Bytes. The first buffer is 128 bytes, since highestOneBit(0) is 0 and the
         * bounds clamp it to 128. Later buffers are 512, 2048 and 8192 bytes, then each doubles.
         * The total is capped at Int.MAX_VALUE - 8 bytes, and an IOException from the stream
         * propagates.
         */
        @Throws(IOException::class)
        internal fun readStreamFully(stream: SourceInputStream): ByteArray {
            val bufs = ArrayDeque<ByteArray>(20)
            val initialBufSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
            var bufSize = initialBufSize
            var totalLen = 0

            // Each pass adds one buffer and fills it completely unless the stream ends first;
            // toReadLen shrinks the last buffer so totalLen never passes the cap.
            while (totalLen < Int.MAX_VALUE - 8) {
                val toReadLen = minOf(bufSize, Int.MAX_VALUE - 8 - totalLen)
                val newBuf = ByteArray(toReadLen)
                bufs.add(newBuf)

                // Try to fill [newBuf]
                var newBufRead = 0
                do {
                    val r = stream.read(newBuf, newBufRead, toReadLen - newBufRead)
                    // At end of stream the last buffer may be only partly filled, and
                    // calculate5Bytes copies just totalLen bytes; a 300-byte stream fills 128
                    // bytes, then 172 of a 512-byte buffer, and returns 300 bytes.
                    if (r == -1) {
                        return calculate5Bytes(bufs, totalLen)
                    }
                    newBufRead += r
                    totalLen += r
                } while (newBufRead < toReadLen)

                // Grow the next buffer, faster while it is small; the size saturates at the Int range
                val nextSize = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
                // Saturating at Int.MAX_VALUE keeps the multiplication from wrapping into a
                // negative size, and the next toReadLen is still bounded by the remaining cap.
                bufSize = when {
                    nextSize > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
                    nextSize < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
                    else -> nextSize.toInt()
                }
            }

            // Only an exhausted stream fits into the maximal array
            if (stream.read() != -1) {
                // One extra read at the cap separates an exhausted stream from a longer one; a
                // longer stream fails with OutOfMemoryError instead of returning a cut-off array.
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // Reached only when exactly Int.MAX_VALUE - 8 bytes were read and the stream is at its
            // end.
            return calculate5Bytes(bufs, Int.MAX_VALUE - 8)
        }

        /**
         * Encrypts content with RSA-OAEP (SHA-256, MGF1), returning an empty array on every
         * failure path, so failure shows only as the empty result plus a log entry. With a
         * 2048-bit key the output is 256 bytes and content may be at most 190 bytes (256 - 2*32 -
         * 2); longer content raises IllegalBlockSizeException, which the catch below handles.
         */
        fun rsaEncrypt(content: ByteArray?, publicKey: PublicKey?): ByteArray {
            val emptyDataByte = ByteArray(0)

            if (content == null || publicKey == null) {
                AppHelpers.logError(
                    tag = "RSAEncrypt",
                    message = "content or PublicKey is null , or length is too short"
                )
                return emptyDataByte
            }

            // The cast needs an RSA key: any other key type throws ClassCastException here,
            // outside the try. bitLength gives the modulus size, e.g. 2048 for a 2048-bit key.
            val modulusLength: Int = (publicKey as RSAPublicKey).modulus.bitLength()

            // Keys under 2048 bits are refused with the same log message as null input, so the log
            // does not tell the two cases apart.
            if (modulusLength < 2048) {
                AppHelpers.logError(
                    tag = "RSAEncrypt",
                    message = "content or PublicKey is null , or length is too short"
                )
                return emptyDataByte
            }
            try {
                val cipher: Cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                // Mode 1 is Cipher.ENCRYPT_MODE; doFinal returns the whole ciphertext in one call.
                cipher.init(1, publicKey)
                return cipher.doFinal(content)
            } catch (e: GeneralSecurityException) {
                AppHelpers.logError(
                    tag = "RSAEncrypt",
                    message = "RSA encrypt exception : " + e.message
                )
                return emptyDataByte
            }
        }

        /**
         * Exact, case-sensitive match of two-letter codes to CountryFlags entries: "US" returns
         * CountryFlags.US, while "us" or any code not listed returns null.
         */
        internal fun regionForCountryCode(countryCode: String): ResourceItem? {
            return when (countryCode) {
                "AD" -> CountryFlags.AD

                "AE" -> CountryFlags.AE

                "AF" -> CountryFlags.AF

                "AG" -> CountryFlags.AG

                "AI" -> CountryFlags.AI

                "AL" -> CountryFlags.AL

                "AM" -> CountryFlags.AM

                "AO" -> CountryFlags.AO

                "AR" -> CountryFlags.AR

                "AT" -> CountryFlags.AT

                "AU" -> CountryFlags.AU

                "AW" -> CountryFlags.AW

                "AX" -> CountryFlags.AX

                "AZ" -> CountryFlags.AZ

                "BA" -> CountryFlags.BA

                "BB" -> CountryFlags.BB

                "BD" -> CountryFlags.BD

                "BE" -> CountryFlags.BE

                "BF" -> CountryFlags.BF

                "BG" -> CountryFlags.BG

                "BH" -> CountryFlags.BH

                "BI" -> CountryFlags.BI

                "BJ" -> CountryFlags.BJ

                "BL" -> CountryFlags.BL

                "BM" -> CountryFlags.BM

                "BN" -> CountryFlags.BN

                "BO" -> CountryFlags.BO

                "BR" -> CountryFlags.BR

                "BS" -> CountryFlags.BS

                "BT" -> CountryFlags.BT

                "BV" -> CountryFlags.BV

                "BW" -> CountryFlags.BW

                "BY" -> CountryFlags.BY

                "BZ" -> CountryFlags.BZ

                "CA" -> CountryFlags.CA

                "CC" -> CountryFlags.CC

                "CD" -> CountryFlags.CD

                "CF" -> CountryFlags.CF

                "CG" -> CountryFlags.CG

                "CH" -> CountryFlags.CH

                "CI" -> CountryFlags.CI

                "CK" -> CountryFlags.CK

                "CL" -> CountryFlags.CL

                "CM" -> CountryFlags.CM

                "CN" -> CountryFlags.CN

                "CO" -> CountryFlags.CO

                "CR" -> CountryFlags.CR

                "CU" -> CountryFlags.CU

                "CV" -> CountryFlags.CV


                "CW" -> CountryFlags.CW

                "CX" -> CountryFlags.CX

                "CY" -> CountryFlags.CY

                "CZ" -> CountryFlags.CZ

                "DE" -> CountryFlags.DE

                "DJ" -> CountryFlags.DJ

                "DK" -> CountryFlags.DK

                "DM" -> CountryFlags.DM

                "DZ" -> CountryFlags.DZ

                "EC" -> CountryFlags.EC

                "EE" -> CountryFlags.EE

                "EG" -> CountryFlags.EG

                "ER" -> CountryFlags.ER

                "ES" -> CountryFlags.ES

                "ET" -> CountryFlags.ET

                "FI" -> CountryFlags.FI

                "FJ" -> CountryFlags.FJ

                "FK" -> CountryFlags.FK

                "FM" -> CountryFlags.FM

                "FO" -> CountryFlags.FO

                "FR" -> CountryFlags.FR

                "GA" -> CountryFlags.GA

                "GB" -> CountryFlags.GB

                "GD" -> CountryFlags.GD

                "GE" -> CountryFlags.GE

                "GF" -> CountryFlags.GF

                "GG" -> CountryFlags.GG

                "GH" -> CountryFlags.GH

                "GI" -> CountryFlags.GI

                "GL" -> CountryFlags.GL

                "GM" -> CountryFlags.GM

                "GN" -> CountryFlags.GN

                "GP" -> CountryFlags.GP

                "GQ" -> CountryFlags.GQ

                "GR" -> CountryFlags.GR

                "GS" -> CountryFlags.GS

                "GT" -> CountryFlags.GT

                "GU" -> CountryFlags.GU

                "GW" -> CountryFlags.GW

                "GY" -> CountryFlags.GY

                "HK" -> CountryFlags.HK

                "HM" -> CountryFlags.HM

                "HN" -> CountryFlags.HN

                "HR" -> CountryFlags.HR

                "HT" -> CountryFlags.HT

                "HU" -> CountryFlags.HU

                "ID" -> CountryFlags.ID

                "IE" -> CountryFlags.IE

                "IL" -> CountryFlags.IL

                "IM" -> CountryFlags.IM

                "IO" -> CountryFlags.IO

                "IQ" -> CountryFlags.IQ

                "IR" -> CountryFlags.IR

                "IT" -> CountryFlags.IT

                "JE" -> CountryFlags.JE

                "JM" -> CountryFlags.JM

                "JO" -> CountryFlags.JO

                "JP" -> CountryFlags.JP

                "KE" -> CountryFlags.KE

                "KG" -> CountryFlags.KG

                "KH" -> CountryFlags.KH

                "KI" -> CountryFlags.KI

                "KM" -> CountryFlags.KM

                "KN" -> CountryFlags.KN

                "KP" -> CountryFlags.KP

                "KR" -> CountryFlags.KR

                "KW" -> CountryFlags.KW

                "KY" -> CountryFlags.KY

                "KZ" -> CountryFlags.KZ

                "LA" -> CountryFlags.LA

                "LB" -> CountryFlags.LB

                "LC" -> CountryFlags.LC

                "LI" -> CountryFlags.LI

                "LK" -> CountryFlags.LK

                "LR" -> CountryFlags.LR

                "LS" -> CountryFlags.LS

                "LT" -> CountryFlags.LT

                "LU" -> CountryFlags.LU

                "LV" -> CountryFlags.LV

                "LY" -> CountryFlags.LY

                "MA" -> CountryFlags.MA

                "MC" -> CountryFlags.MC

                "MD" -> CountryFlags.MD

                "ME" -> CountryFlags.ME

                "MF" -> CountryFlags.MF

                "MG" -> CountryFlags.MG

                "MH" -> CountryFlags.MH

                "MK" -> CountryFlags.MK

                "ML" -> CountryFlags.ML

                "MM" -> CountryFlags.MM

                "MN" -> CountryFlags.MN

                "MO" -> CountryFlags.MO

                "MP" -> CountryFlags.MP

                "MQ" -> CountryFlags.MQ

                "MR" -> CountryFlags.MR

                "MS" -> CountryFlags.MS

                "MT" -> CountryFlags.MT

                "MU" -> CountryFlags.MU

                "MV" -> CountryFlags.MV

                "MW" -> CountryFlags.MW

                "MX" -> CountryFlags.MX

                "MY" -> CountryFlags.MY

                "MZ" -> CountryFlags.MZ

                "NA" -> CountryFlags.NA

                "NC" -> CountryFlags.NC

                "NE" -> CountryFlags.NE

                "NF" -> CountryFlags.NF

                "NG" -> CountryFlags.NG

                "NI" -> CountryFlags.NI

                "NL" -> CountryFlags.NL


                "NO" -> CountryFlags.NO

                "NP" -> CountryFlags.NP

                "NR" -> CountryFlags.NR

                "NU" -> CountryFlags.NU

                "NZ" -> CountryFlags.NZ

                "OM" -> CountryFlags.OM

                "PA" -> CountryFlags.PA

                "PE" -> CountryFlags.PE

                "PF" -> CountryFlags.PF

                "PG" -> CountryFlags.PG

                "PH" -> CountryFlags.PH

                "PK" -> CountryFlags.PK

                "PL" -> CountryFlags.PL

                "PM" -> CountryFlags.PM

                "PN" -> CountryFlags.PN

                "PR" -> CountryFlags.PR

                "PS" -> CountryFlags.PS

                "PT" -> CountryFlags.PT

                "PW" -> CountryFlags.PW

                "PY" -> CountryFlags.PY

                "QA" -> CountryFlags.QA

                "RE" -> CountryFlags.RE

                "RO" -> CountryFlags.RO

                "RS" -> CountryFlags.RS

                "RU" -> CountryFlags.RU

                "RW" -> CountryFlags.RW

                "SA" -> CountryFlags.SA

                "SB" -> CountryFlags.SB

                "SC" -> CountryFlags.SC

                "SD" -> CountryFlags.SD

                "SE" -> CountryFlags.SE

                "SG" -> CountryFlags.SG

                "SH" -> CountryFlags.SH

                "SI" -> CountryFlags.SI

                "SJ" -> CountryFlags.SJ

                "SK" -> CountryFlags.SK

                "SL" -> CountryFlags.SL

                "SM" -> CountryFlags.SM

                "SN" -> CountryFlags.SN

                "SO" -> CountryFlags.SO

                "SR" -> CountryFlags.SR

                "SS" -> CountryFlags.SS

                "ST" -> CountryFlags.ST

                "SV" -> CountryFlags.SV

                "SX" -> CountryFlags.SX

                "SY" -> CountryFlags.SY

                "SZ" -> CountryFlags.SZ

                "TC" -> CountryFlags.TC

                "TD" -> CountryFlags.TD

                "TF" -> CountryFlags.TF

                "TG" -> CountryFlags.TG

                "TH" -> CountryFlags.TH

                "TJ" -> CountryFlags.TJ

                "TK" -> CountryFlags.TK

                "TL" -> CountryFlags.TL

                "TM" -> CountryFlags.TM

                "TN" -> CountryFlags.TN

                "TO" -> CountryFlags.TO

                "TR" -> CountryFlags.TR

                "TT" -> CountryFlags.TT

                "TV" -> CountryFlags.TV

                "TW" -> CountryFlags.TW

                "TZ" -> CountryFlags.TZ

                "UA" -> CountryFlags.UA

                "UG" -> CountryFlags.UG

                "UM" -> CountryFlags.UM

                "US" -> CountryFlags.US

                "UY" -> CountryFlags.UY

                "UZ" -> CountryFlags.UZ

                "VA" -> CountryFlags.VA

                "VC" -> CountryFlags.VC

                "VE" -> CountryFlags.VE

                "VG" -> CountryFlags.VG

                "VI" -> CountryFlags.VI

                "VN" -> CountryFlags.VN

                "VU" -> CountryFlags.VU

                "WF" -> CountryFlags.WF

                "WS" -> CountryFlags.WS

                "YE" -> CountryFlags.YE

                "YT" -> CountryFlags.YT

                "ZA" -> CountryFlags.ZA

                "ZM" -> CountryFlags.ZM

                "ZW" -> CountryFlags.ZW

                else -> null
            }
        }

        /** Fills the entry's URL template with the selected server's host and port. */
        fun buildEntrypointUrl(entry: ServerEntry): String? {
            return when (entry) {
                is ServerListEntry -> findSelectedEntry(entry)?.let { server ->
                    entry.urlTemplate
                        ?.replace(
                            "{{entrypoint}}", server.url
                                .replace("https://", "")
                                .replace("http://", "")
                        )
                        ?.replace("{{port}}", server.port)
                }
                is ServerEntryNone -> null
            }
        }

        /**
         * Returns the first server whose id equals selectedServerId, or null when none matches;
         * with duplicate ids the earliest wins.
         */
        fun findSelectedItem(selectedLocation: MainState): ServerInfo? {
            return selectedLocation.servers.find {
                it.id == selectedLocation.selectedServerId
            }
        }

        /**
         * Same lookup on a ServerListEntry, using selectedId; ServerEntryNone always yields null.
         */
        fun findSelectedEntry(entry: ServerEntry): ServerInfo? =
            when (entry) {
                is ServerListEntry -> entry.servers.find {
                    it.id == entry.selectedId
                }
                is ServerEntryNone -> null
            }

        /**
         * Applies the system font weight adjustment, available from API 31, to a typeface. Returns
         * null below that level, when the adjustment is undefined (Int.MAX_VALUE) or zero, or when
         * no typeface is given.
         */
        fun createAdjustedTypeface(configuration: Configuration, resourceTypeface: Typeface?): Typeface? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0 && resourceTypeface != null) {
                // The sum is clamped to the 1..1000 weight range: weight 400 with adjustment 300
                // gives 700, while 900 with 300 is capped at 1000; the source typeface keeps its
                // italic flag.
                val adjustedWeight = (resourceTypeface.weight + configuration.fontWeightAdjustment)
                    .coerceIn(1, 1000)
                Typeface.create(resourceTypeface, adjustedWeight.toInt(), resourceTypeface.isItalic)
            } else null
        }

        /**
         * Marks index as pushed in the bit set held in intOffset and writes value into its slot; a
         * second push of the same index is reported through ComposeUtils.runtimeError with the
         * argument's name from the layout.
         */
        fun pushIntArgument(state: ArgumentState, index: Int, value: Int) {
            // index must stay below 32: Int shifts use only the low five bits, so index 32 would
            // share the bit of index 0.
            val mask = 1 shl index
            val current = state.intOffset

            if (current and mask != 0) {
                ComposeUtils.runtimeError("Already pushed argument ${state.layout().intName(index)}")
            }

            state.intOffset = (mask or current)
            // The layout's ints occupy the last intCount slots below intArgsTop, so index i lands
            // at intArgsTop - intCount + i; with top 10, count 3 and index 1 the slot is 8.
            state.intArgs[(state.intArgsTop - state.layout().intCount) + index] = value
        }

        /**
         * Object counterpart of pushIntArgument, using objOffset as the pushed-bit set and the
         * objCount slots below objArgsTop; a null value still counts as pushed.
         */
        fun pushObjectArgument(state: ArgumentState, index: Int, value: Any?) {
            val mask = 1 shl index
            val current = state.objOffset

            if (current and mask != 0) {
                ComposeUtils.runtimeError("Already pushed argument ${state.layout().objName(index)}")
            }

            state.objOffset = (mask or current)
            state.objArgs[(state.objArgsTop - state.layout().objCount) + index] = value
        }

        /**
         * Returns Nothing, so a call can end an expression branch such as the right side of ?:,
         * and the compiler treats code after it as unreachable.
         */
        fun failWithMessage(message: String): Nothing {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * The only member a subclass has to provide; nothing in this class calls it.
     */
    abstract fun moveTo(target: PositionTarget, x: Float, y: Float)
}
