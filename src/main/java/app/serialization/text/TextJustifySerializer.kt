/*
 * Serializes TextJustify as its single Byte `type`, written inline so it appears as a bare number.
 * TextDocumentSerializer uses it for the align element.
 */
package app.serialization.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * [TextJustify] serializer.
 */
internal object TextJustifySerializer : GeneratedSerializer<TextJustify> {
    /**
     * The one required "type" element lets formats treat the wrapper as its underlying Byte.
     */
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor(
            "io.github.alexzhirkevich.compottie.internal.helpers.text.TextJustify",
            this,
        ).apply {
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ByteSerializer)

    /**
     * The byte is read through an inline decoder and wrapped again. Serialize below writes `type`
     * back the same way, so a round trip keeps the byte unchanged.
     */
    override fun deserialize(decoder: Decoder): TextJustify =
        TextJustify(decoder.decodeInline(descriptor).decodeByte())

    override fun serialize(encoder: Encoder, value: TextJustify) {
        encoder.encodeInline(descriptor).encodeByte(value.type)
    }
}
