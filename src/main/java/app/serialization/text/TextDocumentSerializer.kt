/*
 * Converts TextParagraph to and from a keyed structure of 14 optional elements with
 * kotlinx.serialization. The descriptor fixes each element's key and index. The childSerializers
 * array and both deserialize and serialize use those same indices, so all four must stay in the
 * same order. Decoding gathers values into locals and records which indices appeared in a bitmask.
 * It then builds a TextParagraph and gives every absent property a fixed default. Encoding writes
 * an element only when it differs from that same default or the format asks for defaults, so an
 * omitted element decodes back to the value it had.
 */
package app.serialization.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object TextDocumentSerializer : GeneratedSerializer<TextParagraph> {
    /**
     * Fourteen elements are declared in index order. The `true` flag marks each one optional, so a
     * format may leave it out and deserialize falls back to a default instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.text.TextDocument", this, 14
    ).apply {
        // Indices 0 to 13 map in order to text, runs, lines, lineSpacing, hyphenate, indent,
        // spacing, tabs, marks, language, align, direction, minWidth and maxWidth. Element i
        // corresponds to bit 1 shl i in deserialize, so inserting or reordering keys shifts every
        // mask and index below.
        addElement("f", true)
        addElement("fc", true)
        addElement("sc", true)
        addElement("sw", true)
        addElement("of", true)
        addElement("s", true)
        addElement("lh", true)
        addElement("sz", true)
        addElement("ps", true)
        addElement("t", true)
        addElement("j", true)
        addElement("ca", true)
        addElement("tr", true)
        addElement("ls", true)
    }

    /**
     * Positions must line up with the descriptor's indices. The Float and Boolean elements are
     * non-nullable primitives. The list elements reuse the serializer at the same index in
     * TextParagraph.Companion.serializers, which deserialize and serialize also read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        TextParagraph.Companion.serializers[1].nullable,
        TextParagraph.Companion.serializers[2].nullable,
        FloatSerializer,
        BooleanSerializer,
        FloatSerializer,
        FloatSerializer,
        TextParagraph.Companion.serializers[7].nullable,
        TextParagraph.Companion.serializers[8].nullable,
        StringSerializer.nullable,
        TextJustifySerializer,
        TextCapsSerializer,
        FloatSerializer.nullable,
        FloatSerializer.nullable
    )

    /**
     * Values are read into locals inside a single decodeStructure block, and the result is
     * assembled only after the whole structure has been consumed.
     */
    override fun deserialize(decoder: Decoder): TextParagraph {
        return decoder.decodeStructure(descriptor) {
            var name: String? = null
            var runs: List<TextRun>? = null
            var lines: List<SubPath>? = null
            // The initial values here serve only as the previous value passed to repeated-key
            // decodes. The defaults that actually reach the result are chosen in the building step
            // below.
            var spacing: Float = 0f
            var hyphenate: Boolean = false
            var indent: Float = 10f
            var spacing2: Float = 10f
            var tabs: List<Tab>? = null
            var marks: List<Mark>? = null
            var language: String? = null
            var align: TextJustify? = null
            var dir: TextCaps? = null
            var minWidth: Float? = null
            var maxWidth: Float? = null
            // Bit i is set once element i has been read. The 14 elements use bits 0x1 through
            // 0x2000.
            var seen0 = 0
            // When the format promises every element in declaration order, each one is read once.
            // All 14 bits are then marked: 0x3fff is 2^14 - 1.
            if (decodeSequentially()) {
                // Every element arrives in declaration order
                name = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
                runs = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    TextParagraph.Companion.serializers[1],
                    null
                )
                lines = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    TextParagraph.Companion.serializers[2],
                    null
                )
                spacing = decodeFloatElement(descriptor, 3)
                hyphenate = decodeBooleanElement(descriptor, 4)
                indent = decodeFloatElement(descriptor, 5)
                spacing2 = decodeFloatElement(descriptor, 6)
                tabs = decodeNullableSerializableElement(
                    descriptor,
                    7,
                    TextParagraph.Companion.serializers[7],
                    null
                )
                marks = decodeNullableSerializableElement(
                    descriptor,
                    8,
                    TextParagraph.Companion.serializers[8],
                    null
                )
                language = decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
                align = decodeSerializableElement(descriptor, 10, TextJustifySerializer, null)
                dir = decodeSerializableElement(descriptor, 11, TextCapsSerializer, null)
                minWidth = decodeNullableSerializableElement(descriptor, 12, FloatSerializer, null)
                maxWidth = decodeNullableSerializableElement(descriptor, 13, FloatSerializer, null)
                seen0 = 0x3fff
            } else {
                // decodeElementIndex returns indices in whatever order the input holds them until
                // DECODE_DONE. An index outside 0 to 13 throws UnknownFieldException.
                var done = false
                while (!done) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            done = true
                        }

                        0 -> {
                            // Passing the value read so far as the previous value lets the format
                            // merge or replace it if the key appears more than once.
                            name = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                StringSerializer,
                                name
                            )
                            seen0 = seen0 or 0x1
                        }

                        1 -> {
                            runs = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                TextParagraph.Companion.serializers[1],
                                runs
                            )
                            seen0 = seen0 or 0x2
                        }

                        2 -> {
                            lines = decodeNullableSerializableElement(
                                descriptor,
                                2,
                                TextParagraph.Companion.serializers[2],
                                lines
                            )
                            seen0 = seen0 or 0x4
                        }

                        3 -> {
                            // Primitive elements take no previous value, so a repeated key simply
                            // overwrites the earlier one.
                            spacing = decodeFloatElement(descriptor, 3)
                            seen0 = seen0 or 0x8
                        }

                        4 -> {
                            hyphenate = decodeBooleanElement(descriptor, 4)
                            seen0 = seen0 or 0x10
                        }

                        5 -> {
                            indent = decodeFloatElement(descriptor, 5)
                            seen0 = seen0 or 0x20
                        }

                        6 -> {
                            spacing2 = decodeFloatElement(descriptor, 6)
                            seen0 = seen0 or 0x40
                        }

                        7 -> {
                            tabs = decodeNullableSerializableElement(
                                descriptor,
                                7,
                                TextParagraph.Companion.serializers[7],
                                tabs
                            )
                            seen0 = seen0 or 0x80
                        }

                        8 -> {
                            marks = decodeNullableSerializableElement(
                                descriptor,
                                8,
                                TextParagraph.Companion.serializers[8],
                                marks
                            )
                            seen0 = seen0 or 0x100
                        }

                        9 -> {
                            language = decodeNullableSerializableElement(
                                descriptor,
                                9,
                                StringSerializer,
                                language
                            )
                            seen0 = seen0 or 0x200
                        }

                        10 -> {
                            align =
                                decodeSerializableElement(descriptor, 10, TextJustifySerializer, align)
                            seen0 = seen0 or 0x400
                        }

                        11 -> {
                            dir =
                                decodeSerializableElement(descriptor, 11, TextCapsSerializer, dir)
                            seen0 = seen0 or 0x800
                        }

                        12 -> {
                            minWidth = decodeNullableSerializableElement(
                                descriptor,
                                12,
                                FloatSerializer,
                                minWidth
                            )
                            seen0 = seen0 or 0x1000
                        }

                        13 -> {
                            maxWidth = decodeNullableSerializableElement(
                                descriptor,
                                13,
                                FloatSerializer,
                                maxWidth
                            )
                            seen0 = seen0 or 0x2000
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The object is built with the no-argument constructor and filled through its mutable
            // properties, one bit per property. For example, input with only "ps" and "j" gives
            // seen0 = 0x100 or 0x400 = 0x500. That sets marks and align, and every other property
            // takes its default.
            TextParagraph().also {
                if ((seen0 and 0x1) == 0) it.text = null
                else it.text = name
                if ((seen0 and 0x2) == 0) it.runs = null
                else it.runs = runs
                if ((seen0 and 0x4) == 0) it.lines = null
                else it.lines = lines
                if ((seen0 and 0x8) == 0) it.lineSpacing = 0f
                else it.lineSpacing = spacing
                if ((seen0 and 0x10) == 0) it.hyphenate = false
                else it.hyphenate = hyphenate
                if ((seen0 and 0x20) == 0) it.indent = 10f
                else it.indent = indent
                // Spacing falls back to indent, which was assigned just above, so these two steps
                // must stay in this order. For example, input with "s": 24 and no "lh" yields
                // indent 24 and spacing 24. With neither key, both are 10.
                if ((seen0 and 0x40) == 0) it.spacing = it.indent
                else it.spacing = spacing2
                if ((seen0 and 0x80) == 0) it.tabs = null
                else it.tabs = tabs
                if ((seen0 and 0x100) == 0) it.marks = null
                else it.marks = marks
                if ((seen0 and 0x200) == 0) it.language = null
                else it.language = language
                // Align is stored as the raw type byte unwrapped from TextJustify, and absence
                // gives 0. Direction below is handled the same way through TextCaps.
                if ((seen0 and 0x400) == 0) it.align = 0
                else it.align = align!!.type
                if ((seen0 and 0x800) == 0) it.direction = 0
                else it.direction = dir!!.type
                if ((seen0 and 0x1000) == 0) it.minWidth = null
                else it.minWidth = minWidth
                if ((seen0 and 0x2000) == 0) it.maxWidth = null
                else it.maxWidth = maxWidth
            }
        }
    }

    /**
     * Each element is written when the format wants defaults encoded, or when its value differs
     * from the default deserialize would assign. This keeps omission and decoding consistent.
     */
    override fun serialize(encoder: Encoder, value: TextParagraph) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.text != null)
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
            if (shouldEncodeElementDefault(descriptor, 1) || value.runs != null)
                encodeNullableSerializableElement(
                    descriptor, 1,
                    TextParagraph.Companion.serializers[1], value.runs
                )
            if (shouldEncodeElementDefault(descriptor, 2) || value.lines != null)
                encodeNullableSerializableElement(
                    descriptor, 2,
                    TextParagraph.Companion.serializers[2], value.lines
                )
            if (shouldEncodeElementDefault(descriptor, 3) || value.lineSpacing != 0f)
                encodeFloatElement(descriptor, 3, value.lineSpacing)
            if (shouldEncodeElementDefault(descriptor, 4) || value.hyphenate != false)
                encodeBooleanElement(descriptor, 4, value.hyphenate)
            if (shouldEncodeElementDefault(descriptor, 5) || value.indent != 10f)
                encodeFloatElement(descriptor, 5, value.indent)
            // Spacing is compared with indent rather than a constant, mirroring the decode
            // fallback. For example, indent 12 with spacing 12 writes only "s", and decoding
            // restores spacing as 12.
            if (shouldEncodeElementDefault(descriptor, 6) || value.spacing != value.indent)
                encodeFloatElement(descriptor, 6, value.spacing)
            if (shouldEncodeElementDefault(descriptor, 7) || value.tabs != null)
                encodeNullableSerializableElement(
                    descriptor, 7,
                    TextParagraph.Companion.serializers[7], value.tabs
                )
            if (shouldEncodeElementDefault(descriptor, 8) || value.marks != null)
                encodeNullableSerializableElement(
                    descriptor, 8,
                    TextParagraph.Companion.serializers[8], value.marks
                )
            if (shouldEncodeElementDefault(descriptor, 9) || value.language != null)
                encodeNullableSerializableElement(
                    descriptor, 9,
                    StringSerializer, value.language
                )
            // The align byte is rewrapped in TextJustify so TextJustifySerializer writes it inline
            // as a byte. A value of 0 is omitted, matching the decode default of 0.
            if (shouldEncodeElementDefault(descriptor, 10) || value.align != 0.toByte())
                encodeSerializableElement(descriptor, 10, TextJustifySerializer, TextJustify(value.align))
            if (shouldEncodeElementDefault(descriptor, 11) || value.direction != 0.toByte())
                encodeSerializableElement(descriptor, 11, TextCapsSerializer, TextCaps(value.direction))
            if (shouldEncodeElementDefault(descriptor, 12) || value.minWidth != null)
                encodeNullableSerializableElement(descriptor, 12, FloatSerializer, value.minWidth)
            if (shouldEncodeElementDefault(descriptor, 13) || value.maxWidth != null)
                encodeNullableSerializableElement(descriptor, 13, FloatSerializer, value.maxWidth)
        }
    }
}
