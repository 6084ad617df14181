/*
 * Maps ByteWrapper to and from an inline byte, so formats store only its value and no wrapping
 * object. Encoding and decoding both go through the descriptor, whose one required element takes
 * its serializer from childSerializers.
 */
package app.animation.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
internal object ByteWrapperSerializer : GeneratedSerializer<ByteWrapper> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.TrimPathType", this).apply {
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Byte.serializer())
    }

    override fun serialize(encoder: Encoder, value: ByteWrapper) {
        // A ByteWrapper with value 5 is written as the bare byte 5.
        encoder.encodeInline(ByteWrapperSerializer.descriptor).encodeByte(value.value)
    }

    override fun deserialize(decoder: Decoder): ByteWrapper {
        // Reads exactly one byte through the inline decoder and wraps it again.
        return ByteWrapper(decoder.decodeInline(ByteWrapperSerializer.descriptor).decodeByte())
    }
}
