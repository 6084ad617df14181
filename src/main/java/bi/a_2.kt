/*
 * Reads and writes c_2 values as a structure of four optional elements named c, i, o and v: a
 * boolean at index 0 and three list elements whose serializers come from c_2.g at indexes 1 to 3.
 * The descriptor built once in init is shared by childSerializers, deserialize and serialize, so
 * element order and indexes must stay the same across all three.
 */
package bi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object a_2 : GeneratedSerializer<c_2> {
    override val descriptor: SerialDescriptor

    /**
     * All four elements are marked optional, so the input may omit any of them.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.Bezier", this, 4)
        pluginGeneratedSerialDescriptor.addElement("c", true)
        pluginGeneratedSerialDescriptor.addElement("i", true)
        pluginGeneratedSerialDescriptor.addElement("o", true)
        pluginGeneratedSerialDescriptor.addElement("v", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val g = c_2.g
        return arrayOf(BooleanSerializer, g[1], g[2], g[3])
    }

    override fun deserialize(decoder: Decoder): c_2 {
        val descriptor = descriptor
        val d = decoder.beginStructure(descriptor)
        val g = c_2.g
        // Bit mask of the elements that were read
        var i = 0
        var closed = false
        var inTangents: List<*>? = null
        var outTangents: List<*>? = null
        var vertices: List<*>? = null
        // When the decoder promises elements in declaration order, all four are read directly with
        // no previous value, and the mask is set to 15, meaning all four bits.
        if (d.decodeSequentially()) {
            closed = d.decodeBooleanElement(descriptor, 0)
            inTangents = d.decodeSerializableElement(descriptor, 1, g[1], null) as List<*>
            outTangents = d.decodeSerializableElement(descriptor, 2, g[2], null) as List<*>
            vertices = d.decodeSerializableElement(descriptor, 3, g[3], null) as List<*>
            i = 15
        } else {
            var input = 0
            // Otherwise elements arrive in any order until index -1 ends the loop. Each read sets
            // its bit, so reading only c and v gives 1 or 8 = 9. A repeated list element is
            // decoded again with its earlier value passed in.
            while (input != -1) {
                input = d.decodeElementIndex(descriptor)
                when (input) {
                    -1 -> Unit
                    0 -> {
                        closed = d.decodeBooleanElement(descriptor, 0)
                        i = i or 1
                    }
                    1 -> {
                        inTangents = d.decodeSerializableElement(descriptor, 1, g[1], inTangents) as List<*>
                        i = i or 2
                    }
                    2 -> {
                        outTangents = d.decodeSerializableElement(descriptor, 2, g[2], outTangents) as List<*>
                        i = i or 4
                    }
                    3 -> {
                        vertices = d.decodeSerializableElement(descriptor, 3, g[3], vertices) as List<*>
                        i = i or 8
                    }
                    else -> throw UnknownFieldException(input)
                }
            }
        }
        d.endStructure(descriptor)
        // The mask goes to the constructor with every value, whether it was read or left at its
        // initial false or null.
        return c_2(i, closed, inTangents, outTangents, vertices)
    }

    override fun serialize(encoder: Encoder, value: c_2) {
        val descriptor = descriptor
        val s = encoder.beginStructure(descriptor)
        // The boolean is written only when true or when the format asks for defaults. Each list
        // below is likewise skipped when empty unless defaults are requested.
        if (s.shouldEncodeElementDefault(descriptor, 0) || value.a) {
            s.encodeBooleanElement(descriptor, 0, value.a)
        }
        val g = c_2.g
        if (s.shouldEncodeElementDefault(descriptor, 1) || value.b != emptyList<Any?>()) {
            s.encodeSerializableElement(descriptor, 1, g[1], value.b)
        }
        if (s.shouldEncodeElementDefault(descriptor, 2) || value.c != emptyList<Any?>()) {
            s.encodeSerializableElement(descriptor, 2, g[2], value.c)
        }
        if (s.shouldEncodeElementDefault(descriptor, 3) || value.d != emptyList<Any?>()) {
            s.encodeSerializableElement(descriptor, 3, g[3], value.d)
        }
        s.endStructure(descriptor)
    }
}
