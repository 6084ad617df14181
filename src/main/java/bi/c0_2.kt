/*
 * Reads and writes e0_2 values as a structure of an optional nullable string element cm, followed
 * by two required float elements tm and dr. The descriptor from init fixes the element order, and
 * childSerializers, deserialize and serialize all index into it by position.
 */
package bi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object c0_2 : GeneratedSerializer<e0_2> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.Marker", this, 3)
        pluginGeneratedSerialDescriptor.addElement("cm", true)
        pluginGeneratedSerialDescriptor.addElement("tm", false)
        pluginGeneratedSerialDescriptor.addElement("dr", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, FloatSerializer, FloatSerializer)
    }

    override fun deserialize(decoder: Decoder): e0_2 {
        val descriptor = descriptor
        val d = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var i = 0
        var comment: String? = null
        // The floats start at 0.0f. If only cm and tm arrive, the mask is 1 or 2 = 3 and dr is
        // passed on as 0.0f.
        var time = 0.0f
        var duration = 0.0f
        // A sequential decoder yields all three elements in order, so the mask becomes 7.
        // Otherwise the loop reads elements by index until -1, setting bit 1, 2 or 4 for each one
        // seen.
        if (d.decodeSequentially()) {
            comment = d.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            time = d.decodeFloatElement(descriptor, 1)
            duration = d.decodeFloatElement(descriptor, 2)
            i = 7
        } else {
            var input = 0
            while (input != -1) {
                input = d.decodeElementIndex(descriptor)
                when (input) {
                    -1 -> Unit
                    0 -> {
                        comment = d.decodeNullableSerializableElement(descriptor, 0, StringSerializer, comment)
                        i = i or 1
                    }
                    1 -> {
                        time = d.decodeFloatElement(descriptor, 1)
                        i = i or 2
                    }
                    2 -> {
                        duration = d.decodeFloatElement(descriptor, 2)
                        i = i or 4
                    }
                    else -> throw UnknownFieldException(input)
                }
            }
        }
        d.endStructure(descriptor)
        // The constructor receives the mask together with the values, including any left at their
        // initial null or 0.0f.
        return e0_2(i, comment, time, duration)
    }

    override fun serialize(encoder: Encoder, value: e0_2) {
        val descriptor = descriptor
        val s = encoder.beginStructure(descriptor)
        // The comment is omitted when null unless the format requests defaults, while both floats
        // are written on every call.
        if (s.shouldEncodeElementDefault(descriptor, 0) || value.a != null) {
            s.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.a)
        }
        s.encodeFloatElement(descriptor, 1, value.b)
        s.encodeFloatElement(descriptor, 2, value.c)
        s.endStructure(descriptor)
    }
}
