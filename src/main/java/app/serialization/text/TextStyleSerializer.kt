/*
 * Reads and writes a TextFormat as a structure of fourteen optional, nullable elements, each keyed
 * by a short serial name. The descriptor fixes the element indexes, childSerializers gives a
 * serializer for each index in the same order, and deserialize and serialize use the same
 * index-to-property pairing, so all three must change together. Decoding records which elements
 * were present in a bit mask that is passed to the TextFormat constructor along with the values.
 * Encoding skips null properties unless the format asks for defaults to be written.
 */
package app.serialization.text

import animation.curve.Link
import animation.curve.LinkSerializer
import animation.curve.ListSerializer
import animation.curve.ValueHolder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TextStyleSerializer : GeneratedSerializer<TextFormat> {
    /**
     * Element i is the i-th addElement call, so reordering these lines shifts every index used
     * below; the true argument marks each element optional, which lets a missing key leave its
     * property null instead of failing the decode.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.text.TextStyle", this, 14).apply {
        addElement("sw", true)
        addElement("sc", true)
        addElement("sh", true)
        addElement("ss", true)
        addElement("sb", true)
        addElement("o", true)
        addElement("fc", true)
        addElement("fh", true)
        addElement("fs", true)
        addElement("fb", true)
        addElement("fo", true)
        addElement("t", true)
        addElement("ls", true)
        addElement("bl", true)
    }

    /**
     * Returns one serializer per descriptor index. Indexes 1 and 6 use ListSerializer because
     * strokeColor and fillColor hold ValueHolder<List<Float>>, and the rest use LinkSerializer.
     * Each is wrapped as nullable, so an explicit null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LinkSerializer.nullable,
        ListSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        ListSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable,
        LinkSerializer.nullable
    )

    /**
     * Builds a TextFormat from either decoding path, leaving absent elements null with their bit
     * clear; for example, input holding only sw and fs sets indexes 0 and 8, giving seen = 0x1 or
     * 0x100 = 0x101 (257).
     */
    override fun deserialize(decoder: Decoder): TextFormat {
        val desc = descriptor
        // Bit mask of the elements that were present in the input
        var seen = 0
        // One local per element, all starting null; each is also passed as the previous value to
        // its own decode call.
        var strokeWidth: Link? = null
        var strokeColor: ValueHolder<List<Float>>? = null
        var strokeHeight: Link? = null
        var strokeSpacing: Link? = null
        var strokeBlur: Link? = null
        var opacity: Link? = null
        var fillColor: ValueHolder<List<Float>>? = null
        var fillHeight: Link? = null
        var fontSize: Link? = null
        var fontBold: Link? = null
        var fontOpacity: Link? = null
        var tracking: Link? = null
        var lineSpacing: Link? = null
        var baseline: Link? = null

        // Must be paired with endStructure below on the same descriptor, after every element has
        // been read.
        val input = decoder.beginStructure(desc)
        // A format that reports sequential decoding supplies all fourteen elements in index order,
        // so they are read without asking for element indexes.
        if (input.decodeSequentially()) {
            strokeWidth = input.decodeNullableSerializableElement(desc, 0, LinkSerializer, strokeWidth)
            strokeColor = input.decodeNullableSerializableElement(desc, 1, ListSerializer, strokeColor)
            strokeHeight = input.decodeNullableSerializableElement(desc, 2, LinkSerializer, strokeHeight)
            strokeSpacing = input.decodeNullableSerializableElement(desc, 3, LinkSerializer, strokeSpacing)
            strokeBlur = input.decodeNullableSerializableElement(desc, 4, LinkSerializer, strokeBlur)
            opacity = input.decodeNullableSerializableElement(desc, 5, LinkSerializer, opacity)
            fillColor = input.decodeNullableSerializableElement(desc, 6, ListSerializer, fillColor)
            fillHeight = input.decodeNullableSerializableElement(desc, 7, LinkSerializer, fillHeight)
            fontSize = input.decodeNullableSerializableElement(desc, 8, LinkSerializer, fontSize)
            fontBold = input.decodeNullableSerializableElement(desc, 9, LinkSerializer, fontBold)
            fontOpacity = input.decodeNullableSerializableElement(desc, 10, LinkSerializer, fontOpacity)
            tracking = input.decodeNullableSerializableElement(desc, 11, LinkSerializer, tracking)
            lineSpacing = input.decodeNullableSerializableElement(desc, 12, LinkSerializer, lineSpacing)
            baseline = input.decodeNullableSerializableElement(desc, 13, LinkSerializer, baseline)
            // 16383 is 0x3FFF, the fourteen low bits set, marking every element as present because
            // this path reads all of them.
            seen = 16383
        } else {
            var done = false
            // Runs until the decoder returns DECODE_DONE; a key that appears twice is decoded
            // twice, the later value replaces the earlier one, and its bit stays set.
            while (!done) {
                // Each branch stores its element and sets bit 1 shl index; for example, index 11
                // (tracking) sets 0x800. An index outside 0..13 ends decoding with
                // UnknownFieldException.
                when (val elementIndex = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        strokeWidth = input.decodeNullableSerializableElement(desc, 0, LinkSerializer, strokeWidth)
                        seen = seen or 0x1
                    }
                    1 -> {
                        strokeColor = input.decodeNullableSerializableElement(desc, 1, ListSerializer, strokeColor)
                        seen = seen or 0x2
                    }
                    2 -> {
                        strokeHeight = input.decodeNullableSerializableElement(desc, 2, LinkSerializer, strokeHeight)
                        seen = seen or 0x4
                    }
                    3 -> {
                        strokeSpacing = input.decodeNullableSerializableElement(desc, 3, LinkSerializer, strokeSpacing)
                        seen = seen or 0x8
                    }
                    4 -> {
                        strokeBlur = input.decodeNullableSerializableElement(desc, 4, LinkSerializer, strokeBlur)
                        seen = seen or 0x10
                    }
                    5 -> {
                        opacity = input.decodeNullableSerializableElement(desc, 5, LinkSerializer, opacity)
                        seen = seen or 0x20
                    }
                    6 -> {
                        fillColor = input.decodeNullableSerializableElement(desc, 6, ListSerializer, fillColor)
                        seen = seen or 0x40
                    }
                    7 -> {
                        fillHeight = input.decodeNullableSerializableElement(desc, 7, LinkSerializer, fillHeight)
                        seen = seen or 0x80
                    }
                    8 -> {
                        fontSize = input.decodeNullableSerializableElement(desc, 8, LinkSerializer, fontSize)
                        seen = seen or 0x100
                    }
                    9 -> {
                        fontBold = input.decodeNullableSerializableElement(desc, 9, LinkSerializer, fontBold)
                        seen = seen or 0x200
                    }
                    10 -> {
                        fontOpacity = input.decodeNullableSerializableElement(desc, 10, LinkSerializer, fontOpacity)
                        seen = seen or 0x400
                    }
                    11 -> {
                        tracking = input.decodeNullableSerializableElement(desc, 11, LinkSerializer, tracking)
                        seen = seen or 0x800
                    }
                    12 -> {
                        lineSpacing = input.decodeNullableSerializableElement(desc, 12, LinkSerializer, lineSpacing)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        baseline = input.decodeNullableSerializableElement(desc, 13, LinkSerializer, baseline)
                        seen = seen or 0x2000
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Closes the structure so the decoder can finish the input it holds for it before the
        // value is built.
        input.endStructure(desc)
        // After the mask, the arguments follow descriptor index order, so they must line up with
        // the order of the TextFormat constructor's parameters.
        return TextFormat(seen, strokeWidth, strokeColor, strokeHeight, strokeSpacing, strokeBlur, opacity, fillColor, fillHeight, fontSize, fontBold, fontOpacity, tracking, lineSpacing, baseline)
    }

    /**
     * Writes the elements in index order with the same serializer per index as childSerializers;
     * the value's seen mask is not consulted, so whether a key appears depends only on nullness
     * and the format's policy for defaults.
     */
    override fun serialize(encoder: Encoder, value: TextFormat) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        
        // A non-null value is always written, while a null is written only when the format asks to
        // encode defaults for that index, so with that policy off a null property produces no key
        // at all.
        if (output.shouldEncodeElementDefault(desc, 0) || value.strokeWidth != null) {
            output.encodeNullableSerializableElement(desc, 0, LinkSerializer, value.strokeWidth)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.strokeColor != null) {
            output.encodeNullableSerializableElement(desc, 1, ListSerializer, value.strokeColor)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.strokeHeight != null) {
            output.encodeNullableSerializableElement(desc, 2, LinkSerializer, value.strokeHeight)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.strokeSpacing != null) {
            output.encodeNullableSerializableElement(desc, 3, LinkSerializer, value.strokeSpacing)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.strokeBlur != null) {
            output.encodeNullableSerializableElement(desc, 4, LinkSerializer, value.strokeBlur)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.opacity != null) {
            output.encodeNullableSerializableElement(desc, 5, LinkSerializer, value.opacity)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.fillColor != null) {
            output.encodeNullableSerializableElement(desc, 6, ListSerializer, value.fillColor)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.fillHeight != null) {
            output.encodeNullableSerializableElement(desc, 7, LinkSerializer, value.fillHeight)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.fontSize != null) {
            output.encodeNullableSerializableElement(desc, 8, LinkSerializer, value.fontSize)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.fontBold != null) {
            output.encodeNullableSerializableElement(desc, 9, LinkSerializer, value.fontBold)
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.fontOpacity != null) {
            output.encodeNullableSerializableElement(desc, 10, LinkSerializer, value.fontOpacity)
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.tracking != null) {
            output.encodeNullableSerializableElement(desc, 11, LinkSerializer, value.tracking)
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.lineSpacing != null) {
            output.encodeNullableSerializableElement(desc, 12, LinkSerializer, value.lineSpacing)
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.baseline != null) {
            output.encodeNullableSerializableElement(desc, 13, LinkSerializer, value.baseline)
        }
        
        // Ends the structure opened above; every element must be encoded before this call.
        output.endStructure(desc)
    }
}
