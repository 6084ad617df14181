/*
 * Serializes FlagSerializer as an inline value carrying a single byte, so a format sees a plain
 * byte with no object around it. The descriptor's single required element and childSerializers
 * both declare that Byte.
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
internal object StateSerializer : GeneratedSerializer<FlagSerializer> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.GradientType", this).apply {
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Byte.serializer())
    }

    override fun serialize(encoder: Encoder, value: FlagSerializer) {
        // A value of 2 is written as the bare byte 2.
        encoder.encodeInline(StateSerializer.descriptor).encodeByte(value.value)
    }

    override fun deserialize(decoder: Decoder): FlagSerializer {
        // Decodes the inline byte and wraps it, the reverse of serialize.
        return FlagSerializer(decoder.decodeInline(StateSerializer.descriptor).decodeByte())
    }
}
