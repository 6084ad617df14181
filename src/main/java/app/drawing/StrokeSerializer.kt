/*
 * Reads and writes RegisterViewModel as the structure "st" with eleven elements. Deserialize
 * either reads every element in order or loops over the indices the format reports, setting one
 * mask bit per element read. It passes that mask to RegisterViewModel's constructor with the
 * values. Serialize leaves out optional elements equal to their defaults unless the format asks
 * for defaults, and writes "w" and "c" unconditionally. The element indices 0..10 must agree
 * across the descriptor, childSerializers, deserialize and serialize.
 */
package app.drawing

import app.serialization.ClassAnnotation
import app.shapes.BlendFlags
import app.shapes.ByteValueSerializer
import app.shapes.StrokeSegment
import app.util.ErrorReporter
import app.values.FillProperties
import animation.curve.Link
import animation.curve.LinkSerializer
import animation.curve.ListSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object StrokeSerializer : GeneratedSerializer<RegisterViewModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("st", this, 11).apply {
            // Each element's index is its position here, and the flag marks it optional; only "w"
            // (8) and "c" (10) are required.
            addElement("mn", true)
            addElement("nm", true)
            addElement("hd", true)
            addElement("a", true)
            addElement("lc", true)
            addElement("lj", true)
            addElement("ml", true)
            addElement("o", true)
            addElement("w", false)
            addElement("d", true)
            addElement("c", false)
            pushClassAnnotation(ClassAnnotation(tag = 24, hasHandler = false))
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val list = RegisterViewModel.fieldSerializers
        val strings = String.serializer()
        @Suppress("NULLABLE_IN_UNSPECIFIED_GENERIC_ARGUMENT")
        val nullableStrings: KSerializer<String?> = strings.nullable
        // The order must match the descriptor indices: 0 and 1 are nullable strings, and 9 uses
        // entry 9 of RegisterViewModel.fieldSerializers, made nullable.
        return arrayOf<KSerializer<*>>(
            nullableStrings,
            nullableStrings,
            Boolean.serializer(),
            ByteValueSerializer,
            KindSerializer,
            DismissCallbackSerializer,
            Float.serializer(),
            LinkSerializer,
            LinkSerializer,
            (list.get(9) as KSerializer<Any>).nullable,
            ListSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RegisterViewModel {
        val d = descriptor
        val composite = decoder.beginStructure(d)
        val list = RegisterViewModel.fieldSerializers
        var mask = 0
        var hd = false
        var a: BlendFlags? = null
        var lc: Kind? = null
        var lj: DismissCallback? = null
        var ml = 0f
        var o: Link? = null
        var w: Link? = null
        var mn: String? = null
        var nm: String? = null
        var segments: List<StrokeSegment>? = null
        var c: FillProperties? = null
        // A format that decodes sequentially supplies every element in index order, so each is
        // read once with no earlier value and no index loop.
        val decodeSequentially = composite.decodeSequentially()
        if (decodeSequentially) {
            mn = composite.decodeNullableSerializableElement(d, 0, String.serializer(), null)
            nm = composite.decodeNullableSerializableElement(d, 1, String.serializer(), null)
            hd = composite.decodeBooleanElement(d, 2)
            a = composite.decodeSerializableElement(d, 3, ByteValueSerializer, null)
            lc = composite.decodeSerializableElement(d, 4, KindSerializer, null)
            lj = composite.decodeSerializableElement(d, 5, DismissCallbackSerializer, null)
            ml = composite.decodeFloatElement(d, 6)
            o = composite.decodeSerializableElement(d, 7, LinkSerializer, null)
            w = composite.decodeSerializableElement(d, 8, LinkSerializer, null)
            segments = composite.decodeNullableSerializableElement(
                d, 9, list.get(9) as KSerializer<List<StrokeSegment>>, null
            )
            c = composite.decodeSerializableElement(d, 10, ListSerializer, null)
            // All eleven bits set: 2^11 - 1 = 2047.
            mask = 2047
        } else {
            var running = true
            while (running) {
                // Index n sets bit 1 shl n (index 6 sets 64). An element never reported leaves its
                // bit clear and keeps its starting value: false for hd, 0f for ml, null otherwise.
                // An unknown index throws UnknownFieldException, and DECODE_DONE ends the loop.
                when (val index = composite.decodeElementIndex(d)) {
                    CompositeDecoder.DECODE_DONE -> running = false
                    0 -> {
                        // The current value goes in as the previous value, so a key seen twice is
                        // decoded with the earlier result at hand.
                        mn = composite.decodeNullableSerializableElement(d, 0, String.serializer(), mn)
                        mask = mask or 1
                    }
                    1 -> {
                        nm = composite.decodeNullableSerializableElement(d, 1, String.serializer(), nm)
                        mask = mask or 2
                    }
                    2 -> {
                        hd = composite.decodeBooleanElement(d, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        a = composite.decodeSerializableElement(d, 3, ByteValueSerializer, a)
                        mask = mask or 8
                    }
                    4 -> {
                        lc = composite.decodeSerializableElement(d, 4, KindSerializer, lc)
                        mask = mask or 16
                    }
                    5 -> {
                        lj = composite.decodeSerializableElement(d, 5, DismissCallbackSerializer, lj)
                        mask = mask or 32
                    }
                    6 -> {
                        ml = composite.decodeFloatElement(d, 6)
                        mask = mask or 64
                    }
                    7 -> {
                        o = composite.decodeSerializableElement(d, 7, LinkSerializer, o)
                        mask = mask or 128
                    }
                    8 -> {
                        w = composite.decodeSerializableElement(d, 8, LinkSerializer, w)
                        mask = mask or 256
                    }
                    9 -> {
                        segments = composite.decodeNullableSerializableElement(
                            d, 9, list.get(9) as KSerializer<List<StrokeSegment>>, segments
                        )
                        mask = mask or 512
                    }
                    10 -> {
                        c = composite.decodeSerializableElement(d, 10, ListSerializer, c)
                        mask = mask or 1024
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after all elements are read and before the object is built.
        composite.endStructure(d)
        // The mask comes first. A stream holding only "w" and "c" gives 256 or 1024 = 1280.
        return RegisterViewModel(mask, mn, nm, hd, a, lc, lj, ml, o, w, segments, c)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RegisterViewModel) {
        val d = descriptor
        val composite = encoder.beginStructure(d)
        // Each optional element is written when the format asks for defaults or when its value
        // differs from the default tested here. The defaults are null for mn, nm and d, false for
        // hd, BlendFlags(0) for a, Kind(2) for lc, DismissCallback(2) for lj, 0.0f for ml, and
        // ErrorReporter.defaultLink for o.
        if (composite.shouldEncodeElementDefault(d, 0) || value.mn != null) {
            composite.encodeNullableSerializableElement(d, 0, String.serializer(), value.mn)
        }
        if (composite.shouldEncodeElementDefault(d, 1) || value.nm != null) {
            composite.encodeNullableSerializableElement(d, 1, String.serializer(), value.nm)
        }
        if (composite.shouldEncodeElementDefault(d, 2) || value.hd) {
            composite.encodeBooleanElement(d, 2, value.hd)
        }
        if (composite.shouldEncodeElementDefault(d, 3) || value.a != BlendFlags(0)) {
            composite.encodeSerializableElement(d, 3, ByteValueSerializer, value.a)
        }
        if (composite.shouldEncodeElementDefault(d, 4) || value.lc != Kind(2)) {
            composite.encodeSerializableElement(d, 4, KindSerializer, value.lc)
        }
        if (composite.shouldEncodeElementDefault(d, 5) || value.lj != DismissCallback(2)) {
            composite.encodeSerializableElement(d, 5, DismissCallbackSerializer, value.lj)
        }
        if (composite.shouldEncodeElementDefault(d, 6) || value.ml.compareTo(0.0f) != 0) {
            composite.encodeFloatElement(d, 6, value.ml)
        }
        if (composite.shouldEncodeElementDefault(d, 7) || value.o != ErrorReporter.defaultLink(Link.Companion)) {
            composite.encodeSerializableElement(d, 7, LinkSerializer, value.o)
        }
        // Element "w" is required, so it is written without a default test.
        composite.encodeSerializableElement(d, 8, LinkSerializer, value.w)
        // Element "d" is written from value.d with the same field serializer that deserialize
        // reads it with.
        if (composite.shouldEncodeElementDefault(d, 9) || value.d != null) {
            composite.encodeNullableSerializableElement(
                d, 9, RegisterViewModel.fieldSerializers.get(9) as KSerializer<List<StrokeSegment>>, value.d
            )
        }
        // Element "c" is required, so it is written without a default test.
        composite.encodeSerializableElement(d, 10, ListSerializer, value.c)
        composite.endStructure(d)
    }
}
