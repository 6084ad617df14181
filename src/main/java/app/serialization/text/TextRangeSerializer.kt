/*
 * Reads and writes TextStyle as a structure with two optional elements: "nm" for the name and "a"
 * for the format, which is handled by TextStyleSerializer. Decoding collects both values and a
 * presence mask, then passes all three to the TextStyle constructor. Encoding omits either element
 * when it is null, unless the format asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object TextRangeSerializer : GeneratedSerializer<TextStyle> {
    /**
     * Index 0 ("nm") and index 1 ("a") correspond to mask bits 0x1 and 0x2 in deserialize. Both
     * are optional, so an empty structure decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "io.github.alexzhirkevich.compottie.internal.helpers.text.TextRange",
            this,
            2,
        ).apply {
            addElement("nm", true)
            addElement("a", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            TextStyleSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): TextStyle =
        decoder.decodeStructure(descriptor) {
            var name: String? = null
            var format: TextFormat? = null

            var seen0 = 0
            // In sequential mode both elements arrive in order, so both bits are set: 0x3.
            if (decodeSequentially()) {
                // Every element arrives in declaration order
                name = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
                format = decodeNullableSerializableElement(descriptor, 1, TextStyleSerializer, null)
                seen0 = 0x3
            } else {
                // The loop leaves only on DECODE_DONE. Any index other than 0 or 1 throws
                // UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> {
                            name = decodeNullableSerializableElement(
                                descriptor,
                                0, StringSerializer, name
                            )
                            seen0 = seen0 or 0x1
                        }

                        1 -> {
                            format = decodeNullableSerializableElement(
                                descriptor,
                                1, TextStyleSerializer, format
                            )
                            seen0 = seen0 or 0x2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The mask goes to the constructor together with the values. For example, input with
            // only "nm": "x" gives seen0 = 0x1, name "x" and format null.
            TextStyle(seen0, name, format)
        }

    /**
     * A null name or format is skipped unless the format encodes defaults, matching the null that
     * deserialize keeps for an absent element.
     */
    override fun serialize(encoder: Encoder, value: TextStyle) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != null)
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
            if (shouldEncodeElementDefault(descriptor, 1) || value.format != null)
                encodeNullableSerializableElement(descriptor, 1, TextStyleSerializer, value.format)
        }
    }
}
