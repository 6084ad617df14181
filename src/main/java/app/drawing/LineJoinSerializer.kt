/*
 * Hand-written kotlinx.serialization serializer that maps a LineJoin to and from one byte, using
 * the inline-class path so encoded data holds just the number. Both directions go through the same
 * descriptor, which declares the single required element.
 */
package app.drawing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

internal object LineJoinSerializer : GeneratedSerializer<LineJoin> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.compottie.internal.shapes.LineJoin", this).apply {
            addElement("type", isOptional = false)
        }

    /**
     * The single byte serializer lines up with the one descriptor element, the type byte.
     */
    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(ByteSerializer)

    override fun deserialize(decoder: Decoder): LineJoin {
        val inlineDecoder = decoder.decodeInline(descriptor)
        val value = inlineDecoder.decodeByte()
        return LineJoin(value)
    }

    override fun serialize(encoder: Encoder, value: LineJoin) {
        val inlineEncoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeByte(value.type)
    }
}
