/*
 * Serializes BlendMode as an inline value holding a single byte, so a format reads and writes only
 * that byte with no surrounding object. The descriptor, childSerializers and both codec methods
 * all describe the same one Byte element.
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
internal object BlendModeSerializer : GeneratedSerializer<BlendMode> {
    /**
     * Passing this lets the descriptor build its single non-optional element from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.LottieBlendMode", this).apply {
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Byte.serializer())
    }

    override fun serialize(encoder: Encoder, value: BlendMode) {
        // A BlendMode whose type is 3 is written as the bare byte 3.
        encoder.encodeInline(BlendModeSerializer.descriptor).encodeByte(value.type)
    }

    override fun deserialize(decoder: Decoder): BlendMode {
        return BlendMode(decoder.decodeInline(BlendModeSerializer.descriptor).decodeByte())
    }
}
