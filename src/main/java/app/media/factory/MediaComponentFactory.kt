/*
 * Bundles several unrelated media-pipeline roles in one class, with variant affecting only what
 * zza returns. The companion holds static helpers: an AtomicSpan-aware deletion around the cursor,
 * a main-thread check, and traced MediaCodec creation. createAdapter uses that codec creation,
 * then configures, starts and wraps the codec, releasing it if any step throws. supportsFormat,
 * getReplacementBehavior and create share one list of eight subtitle MIME types, so a type added
 * to one must be added to all three. The extractor and cache methods are stubs that keep nothing.
 */
package app.media.factory

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Looper
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.Surface

import androidx.appcompat.widget.s_2

import cache.MapCache

import callback.CodecCallback

import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecInfo

import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zznf
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import core.FlagSupplier
import core.SynchronousCodecAdapter
import core.WebvttParser

import dvb.DvbParser

import event.EventSink

import extractor.DiscardingTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput

import input.BatchEditConnection

import logging.Logger

import module.ModuleVersionPolicy
import module.ModuleVersions

import report.ErrorReporter

import shared.SharedComponent
import shared.SharedParser

import span.AtomicSpan

import ssa.SsaParser

import subrip.SubripParser

import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory

import ttml.TtmlParser

import tx3g.Tx3gParser

import util.Util

import java.io.IOException
import java.util.Objects

class MediaComponentFactory(
    val variant: Int
) : Clock,
    CodecAdapterFactory,
    MapCache,
    v_2,
    EventSink,
    ModuleVersionPolicy,
    ErrorReporter,
    SubtitleParserFactory,
    SuccessContinuation<Void, Boolean>,
    ExtractorOutput,
    FlagSupplier {

    companion object {
        @JvmField
        var primaryInstance: MediaComponentFactory? = null

        @JvmField
        var secondaryInstance: MediaComponentFactory? = null

        /**
         * Deletes text around a collapsed selection, widening the range so that any
         * [AtomicSpan] it touches is removed as a whole.
         */
        @JvmStatic
        fun deleteSpannedRange(
            inputConnection: BatchEditConnection,
            editable: android.text.Editable?,
            beforeLength: Int,
            afterLength: Int,
            deleteWholeSpans: Boolean
        ): Boolean {
            // A missing editable or a negative length returns false before the selection is read,
            // and nothing changes.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            val currentBeforeCursorPosition = android.text.Selection.getSelectionStart(editable)
            val currentAfterCursorPosition = android.text.Selection.getSelectionEnd(editable)
            // Selection gives -1 when there is no selection, and only a collapsed cursor is
            // handled, so a selected range returns false.
            if (currentBeforeCursorPosition == -1 || currentAfterCursorPosition == -1 || currentBeforeCursorPosition != currentAfterCursorPosition) {
                return false
            }

            var startPosition: Int
            var endPosition: Int

            // With deleteWholeSpans the lengths count code points and a split surrogate pair
            // aborts the call. Without it they count chars and are only clamped to the text.
            if (deleteWholeSpans) {
                // Walk back by code points; a broken surrogate pair makes the range invalid (-1).
                var remainingChars = Math.max(beforeLength, 0)
                var inSurrogate = false
                var currentPos = currentBeforeCursorPosition
                val textLength = editable.length
                if (currentPos < 0 || textLength < currentPos || remainingChars < 0) {
                    startPosition = -1
                } else {
                    startPosition = currentPos
                    // Example: the text is 'a', a surrogate pair at 1 and 2, then 'b', with the
                    // cursor at 3 and beforeLength 1. Index 2 is a low surrogate, so inSurrogate
                    // is set. Index 1 is its high half, so the count reaches 0 and startPosition
                    // ends at 1, and both halves are taken.
                    while (remainingChars != 0) {
                        currentPos--
                        if (currentPos < 0) {
                            // Running off the start with code points still owed clamps to 0,
                            // unless a low surrogate still lacks its high half.
                            if (inSurrogate) {
                                startPosition = -1
                            } else {
                                startPosition = 0
                            }
                            break
                        } else {
                            val surrogateChar = editable[currentPos]
                            if (inSurrogate) {
                                if (Character.isHighSurrogate(surrogateChar)) {
                                    inSurrogate = false
                                    remainingChars--
                                } else {
                                    startPosition = -1
                                    break
                                }
                            } else {
                                // Walking backward, a high surrogate met without a low surrogate
                                // just before it in the walk is unpaired, so the range is invalid.
                                if (Character.isSurrogate(surrogateChar)) {
                                    if (Character.isHighSurrogate(surrogateChar)) {
                                        startPosition = -1
                                        break
                                    }
                                    inSurrogate = true
                                } else {
                                    remainingChars--
                                }
                            }
                        }
                        // startPosition follows each consumed char, so after the loop it is the
                        // leftmost index to delete.
                        startPosition = currentPos
                    }
                }

                // Walk forward by code points with the same surrogate checks.
                remainingChars = Math.max(afterLength, 0)
                inSurrogate = false
                endPosition = currentAfterCursorPosition
                val textLength2 = editable.length

                if (endPosition < 0 || textLength2 < endPosition || remainingChars < 0) {
                    endPosition = -1
                } else {
                    // Example: same text with the cursor at 1 and afterLength 1. The high
                    // surrogate sets inSurrogate and endPosition becomes 2. The low surrogate
                    // completes the code point and endPosition becomes 3, an exclusive end.
                    while (remainingChars != 0) {
                        // Reaching the end keeps endPosition at the text length, which clamps a
                        // too-large afterLength. A high surrogate cut off there gives -1 instead.
                        if (endPosition >= textLength2) {
                            if (inSurrogate) {
                                endPosition = -1
                            }
                            break
                        }
                        val surrogateChar = editable[endPosition]
                        if (inSurrogate) {
                            if (Character.isLowSurrogate(surrogateChar)) {
                                inSurrogate = false
                                remainingChars--
                                endPosition++
                            } else {
                                endPosition = -1
                                break
                            }
                        } else {
                            if (Character.isSurrogate(surrogateChar)) {
                                if (Character.isLowSurrogate(surrogateChar)) {
                                    endPosition = -1
                                    break
                                }
                                inSurrogate = true
                            } else {
                                remainingChars--
                            }
                            endPosition++
                        }
                    }
                }

                if (startPosition == -1 || endPosition == -1) {
                    return false
                }
            } else {
                // Example: in a 6-char text, a cursor at 5 with beforeLength 10 and afterLength 2
                // gives the range 0 to 6.
                startPosition = Math.max(currentBeforeCursorPosition - beforeLength, 0)
                endPosition = Math.min(currentAfterCursorPosition + afterLength, editable.length)
            }

            // getSpans finds AtomicSpans overlapping the range. With none, false is returned and
            // nothing is deleted, so this method never removes text that has no such span near the
            // cursor.
            val spans = editable.getSpans(startPosition, endPosition, AtomicSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            var extendedSpanStart = startPosition
            var extendedSpanEnd = endPosition
            // Widens the range to the union of every span found. Example: a range of 5 to 6
            // touching a span of 3 to 8 deletes 3 to 8.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                extendedSpanStart = Math.min(spanStart, extendedSpanStart)
                extendedSpanEnd = Math.max(spanEnd, extendedSpanEnd)
            }

            val safeStart = Math.max(extendedSpanStart, 0)
            val safeEnd = Math.min(extendedSpanEnd, editable.length)
            // Bracketing the single delete in a batch edit groups it as one change on the
            // connection.
            inputConnection.beginBatchEdit()
            editable.delete(safeStart, safeEnd)
            inputConnection.endBatchEdit()
            return true
        }

        /**
         * True only when the calling thread's looper is the main looper. A thread with no looper
         * gets null from myLooper and so gets false.
         */
        @JvmStatic
        fun isOnMainThread(): Boolean = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

        /**
         * Creates the codec by the name in the CodecInfo cast from codecInfo.a, inside a trace
         * section named createCodec: plus that name.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecInfo: s_2): MediaCodec {
            val baseCodecInfo = codecInfo.a as CodecInfo
            val codecName = baseCodecInfo.name
            val traceSectionName = "createCodec:$codecName"
            android.os.Trace.beginSection(traceSectionName)
            val codec = MediaCodec.createByCodecName(codecName)
            android.os.Trace.endSection()
            return codec
        }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * MediaCodec must be configured before start. If any step throws an IOException or
     * RuntimeException, the codec is released if it exists and the exception is rethrown, so no
     * half-built codec escapes.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: s_2): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = configuration.d as Surface?
            // 8 = MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE, used when no surface is given
            val flags = if (surface == null && (configuration.a as CodecInfo).detachedSurfaceSupported && Util.SDK_INT >= 35) 8 else 0
            codec.configure(configuration.b as MediaFormat?, surface, configuration.e as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SynchronousCodecAdapter(codec, configuration.f as CodecCallback?)
        } catch (e: IOException) {
            // codec is still null when createCodec itself threw, so there is nothing to release.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * These ExtractorOutput calls are accepted and ignored. With track returning a discarding
     * output, extracted data is dropped.
     */
    override fun endTracks() {}

    override fun seekMap(seekMap: SeekMap) {}

    override fun clear() {}

    /**
     * putAll stores nothing and getAll always returns null.
     */
    override fun putAll(map: Map<*, *>) {}

    override fun getAll(): Map<*, *>? = null

    /**
     * Passes the message to Logger.log with 6 as the first argument and no throwable.
     */
    override fun reportError(message: String) {
        Logger.log(6, message, null)
    }

    override fun then(obj: Void?): Task<Boolean> {
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    /**
     * Variants 20 to 28 each map to one static call, and the results of zzng.zzae and zzng.zzai
     * are converted with toInt. Any other variant uses zzna.zza.
     */
    override fun zza(): Any {
        return when (variant) {
            20 -> zzpn.zzi()
            21 -> zzpn.zze()
            22 -> zzpn.zzb()
            23 -> zzng.zzae().toInt()
            24 -> zznx.zzb()
            25 -> zznx.zza()
            26 -> zzod.zza()
            27 -> zzng.zzai().toInt()
            28 -> zznf.zza()
            else -> zzna.zza()
        }
    }

    override fun track(i: Int, i2: Int): TrackOutput = DiscardingTrackOutput()

    /**
     * Objects.equals makes a null MIME type compare unequal, so a format without one is
     * unsupported.
     */
    override fun supportsFormat(format: androidx.media3.common.b_2): Boolean {
        val mimeType = format.n
        return Objects.equals(mimeType, "text/x-ssa") ||
                Objects.equals(mimeType, "text/vtt") ||
                Objects.equals(mimeType, "application/x-mp4-vtt") ||
                Objects.equals(mimeType, "application/x-subrip") ||
                Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
                Objects.equals(mimeType, "application/pgs") ||
                Objects.equals(mimeType, "application/dvbsubs") ||
                Objects.equals(mimeType, "application/ttml+xml")
    }

    /**
     * Returns 2 for dvbsubs, pgs, mp4-vtt and tx3g, and 1 for ttml, subrip, ssa and vtt. A null or
     * unlisted MIME type throws IllegalArgumentException.
     */
    override fun getReplacementBehavior(format: androidx.media3.common.b_2): Int {
        val mimeType = format.n
        if (mimeType != null) {
            return when (mimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> 2
                "application/x-quicktime-tx3g" -> 2
                "application/ttml+xml", "application/x-subrip", "text/x-ssa" -> 1
                "text/vtt" -> 1
                else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    /**
     * format.q goes as initialization data to the DVB, tx3g and SSA parsers only, and the rest are
     * built without it. A null or unlisted MIME type throws.
     */
    override fun create(format: androidx.media3.common.b_2): SubtitleParser {
        val mimeType = format.n
        if (mimeType != null) {
            val initData = format.q
            return when (mimeType) {
                "application/dvbsubs" -> DvbParser(initData)
                "application/pgs" -> SharedComponent(11)
                "application/x-mp4-vtt" -> SharedParser(6)
                "application/x-quicktime-tx3g" -> Tx3gParser(initData)
                "application/ttml+xml" -> TtmlParser()
                "application/x-subrip" -> SubripParser()
                "text/vtt" -> WebvttParser()
                "text/x-ssa" -> SsaParser(initData)
                else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    /**
     * Fills a with the local version and b with the remote one; the remote lookup gets false when
     * a is nonzero and true when a is 0. c is 0 when both are 0, -1 when local is at least remote,
     * and 1 otherwise. Example: local 3 and remote 5 give 1, while 5 and 5 give -1.
     */
    override fun selectModule(
        context: android.content.Context,
        str: String?,
        versions: ModuleVersions
    ): com.google.android.material.internal.m {
        return com.google.android.material.internal.m().also {
            it.a = versions.getLocalVersion(context, str)
            if (it.a != 0) {
                it.b = versions.getRemoteVersion(context, str, false)
            } else {
                it.b = versions.getRemoteVersion(context, str, true)
            }
            val localVersion = it.a
            it.c = if (localVersion == 0 && it.b == 0) {
                0
            } else {
                var tmp = localVersion
                if (tmp >= it.b) -1 else 1
            }
        }
    }
}
