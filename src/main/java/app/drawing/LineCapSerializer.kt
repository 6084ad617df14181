/*
 * Hand-written kotlinx.serialization serializer that stores a LineCap in its inline-class form, as
 * a single byte, so formats read and write it as a bare number and not as a nested object. The
 * descriptor is built once and used by both deserialize and serialize.
 */
package app.drawing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

internal object LineCapSerializer : GeneratedSerializer<LineCap> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.compottie.internal.shapes.LineCap", this).apply {
            addElement("type", isOptional = false)
        }

    /**
     * The one child serializer is the byte, matching the single element added to the descriptor.
     */
    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(ByteSerializer)

    override fun deserialize(decoder: Decoder): LineCap {
        val inlineDecoder = decoder.decodeInline(descriptor)
        val value = inlineDecoder.decodeByte()
        return LineCap(value)
    }

    override fun serialize(encoder: Encoder, value: LineCap) {
        val inlineEncoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeByte(value.type)
    }
}
