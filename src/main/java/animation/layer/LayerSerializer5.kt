/*
 * Converts a Layer to and from a keyed structure of 22 elements with kotlinx.serialization, using
 * short keys such as "ks", "ip" and "t". The descriptor fixes each element's key and index.
 * childSerializers lists the serializer for each index. deserialize and serialize address elements
 * by those same indices, so all three must stay in step. Reading collects values into an array by
 * index, records one bit per element seen, and hands both to the Layer constructor; writing omits
 * 21 of the 22 elements when they equal a fixed default, unless the format asks for defaults.
 */
package animation.layer

import ai.ClassAnnotation
import bi.AutoOrientData
import bi.AutoOrientSerializer
import bi.BlendFlags
import bi.BlendMode
import bi.BlendModeSerializer
import bi.ByteValueSerializer
import bi.TransformData
import bi.TransformSerializer
import app.serialization.text.Shape
import app.serialization.text.ShapeSerializer
import i0.encodeByteElement
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object LayerSerializer5 : GeneratedSerializer<Layer> {
    /**
     * The serial name is "5" with room for 22 elements. That count must equal the number of
     * addElement calls below, and each call's position is the index used everywhere else in this
     * object. The second argument marks whether the element is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("5", this, 22).apply {
        addElement("ks", true)
        addElement("ddd", true) // threeD
        addElement("ind", true) // index
        addElement("ip", true)
        addElement("op", true)
        addElement("st", true) // start time
        addElement("nm", true) // name
        addElement("sr", true) // stretch
        addElement("parent", true)
        addElement("hd", true) // hidden
        addElement("masksProperties", true)
        addElement("hasMask", true)
        addElement("ef", true)
        // Index 13 is the only element marked required, and serialize writes it unconditionally to
        // match.
        addElement("t", false)
        addElement("ao", true)
        addElement("tt", true) // track matte
        addElement("tp", true) // track matte parent
        addElement("td", true) // time stretch
        addElement("bm", true) // blend mode
        addElement("cl", true) // css class
        addElement("ln", true) // html id
        addElement("ct", true) // collapse transform
        // Attaches a class-level annotation to the descriptor, where formats can read it through
        // the descriptor's annotations.
        pushClassAnnotation(ClassAnnotation(11, false))
    }

    /**
     * Entry i is the serializer for element i and must agree with the calls in deserialize and
     * serialize. Elements whose decode call accepts null are wrapped in nullable. Elements 7 and 9
     * are plain Float and Boolean because they go through decodeFloatElement and
     * decodeBooleanElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TransformSerializer,
        ByteValueSerializer,
        Int.serializer().nullable,
        Float.serializer().nullable,
        Float.serializer().nullable,
        Float.serializer().nullable,
        String.serializer().nullable,
        Float.serializer(),
        Int.serializer().nullable,
        Boolean.serializer(),
        Layer.fieldSerializers[10].nullable,
        Boolean.serializer().nullable,
        Layer.fieldSerializers[12],
        ShapeSerializer,
        ByteValueSerializer,
        AutoOrientSerializer.nullable,
        Int.serializer().nullable,
        ByteValueSerializer.nullable,
        BlendModeSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        ByteValueSerializer,
    )

    override fun deserialize(decoder: Decoder): Layer {
        val descriptor: SerialDescriptor = descriptor
        // b0 supplies the serializers for masks (10) and effects (12), the two elements whose
        // serializer comes from Layer rather than being named in this object.
        val b0 = Layer.fieldSerializers

        // Bit i is set once element i has been decoded. For example, input holding only "ks" and
        // "t" ends with flags = 0x1 or 0x2000 = 0x2001.
        var flags = 0
        // Slot i holds the value of element i and stays null until that element is decoded; each
        // decode call passes the slot's current value as previousValue.
        val locals = arrayOfNulls<Any?>(23)
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential mode is taken only when the format promises every element in index order, so
        // each element is read once without looking up its index.
        if (composite.decodeSequentially()) {
            locals[0] = composite.decodeSerializableElement(descriptor, 0, TransformSerializer, locals[0])
            locals[1] = composite.decodeSerializableElement(descriptor, 1, ByteValueSerializer, locals[1])
            locals[2] = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), locals[2])
            locals[3] = composite.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), locals[3])
            locals[4] = composite.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), locals[4])
            locals[5] = composite.decodeNullableSerializableElement(descriptor, 5, Float.serializer(), locals[5])
            locals[6] = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), locals[6])
            locals[7] = composite.decodeFloatElement(descriptor, 7)
            locals[8] = composite.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), locals[8])
            locals[9] = composite.decodeBooleanElement(descriptor, 9)
            // Masks are read as nullable, so an explicit null in the input leaves slot 10 null
            // while still setting bit 0x400.
            locals[10] = composite.decodeNullableSerializableElement(descriptor, 10, b0[10], locals[10])
            locals[11] = composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), locals[11])
            // Effects are read non-nullably, unlike masks at index 10, matching childSerializers
            // and the emptyList default tested in serialize.
            locals[12] = composite.decodeSerializableElement(descriptor, 12, b0[12], locals[12])
            locals[13] = composite.decodeSerializableElement(descriptor, 13, ShapeSerializer, locals[13])
            locals[14] = composite.decodeSerializableElement(descriptor, 14, ByteValueSerializer, locals[14])
            locals[15] = composite.decodeNullableSerializableElement(descriptor, 15, AutoOrientSerializer, locals[15])
            locals[16] = composite.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), locals[16])
            locals[17] = composite.decodeNullableSerializableElement(descriptor, 17, ByteValueSerializer, locals[17])
            locals[18] = composite.decodeSerializableElement(descriptor, 18, BlendModeSerializer, locals[18])
            locals[19] = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), locals[19])
            locals[20] = composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), locals[20])
            locals[21] = composite.decodeSerializableElement(descriptor, 21, ByteValueSerializer, locals[21])
            // 0x3FFFFF sets the low 22 bits, marking all elements 0 to 21 as present.
            flags = flags or 0x3FFFFF
        } else {
            var loop = true
            while (loop) {
                // Keys may arrive in any order and may repeat. A repeated key decodes again into
                // the same slot, with the earlier value offered as previousValue, and sets its bit
                // again.
                val index = composite.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0 to 21
                // falls to else and throws UnknownFieldException carrying that index.
                when (index) {
                    -1 -> loop = false

                    0 -> {
                        locals[0] = composite.decodeSerializableElement(descriptor, 0, TransformSerializer, locals[0])
                        flags = flags or 0x1
                    }

                    1 -> {
                        locals[1] = composite.decodeSerializableElement(descriptor, 1, ByteValueSerializer, locals[1])
                        flags = flags or 0x2
                    }

                    2 -> {
                        locals[2] = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), locals[2])
                        flags = flags or 0x4
                    }

                    3 -> {
                        locals[3] =
                            composite.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), locals[3])
                        flags = flags or 0x8
                    }

                    4 -> {
                        locals[4] =
                            composite.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), locals[4])
                        flags = flags or 0x10
                    }

                    5 -> {
                        locals[5] =
                            composite.decodeNullableSerializableElement(descriptor, 5, Float.serializer(), locals[5])
                        flags = flags or 0x20
                    }

                    6 -> {
                        locals[6] =
                            composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), locals[6])
                        flags = flags or 0x40
                    }

                    7 -> {
                        // This is a primitive read, so once bit 0x80 is set the slot holds a boxed
                        // Float, never null.
                        locals[7] = composite.decodeFloatElement(descriptor, 7)
                        flags = flags or 0x80
                    }

                    8 -> {
                        locals[8] = composite.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), locals[8])
                        flags = flags or 0x100
                    }

                    9 -> {
                        // This is a primitive read like element 7, so once bit 0x200 is set the
                        // slot holds a boxed Boolean.
                        locals[9] = composite.decodeBooleanElement(descriptor, 9)
                        flags = flags or 0x200
                    }

                    10 -> {
                        locals[10] =
                            composite.decodeNullableSerializableElement(descriptor, 10, b0[10], locals[10])
                        flags = flags or 0x400
                    }

                    11 -> {
                        locals[11] =
                            composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), locals[11])
                        flags = flags or 0x800
                    }

                    12 -> {
                        locals[12] = composite.decodeSerializableElement(descriptor, 12, b0[12], locals[12])
                        flags = flags or 0x1000
                    }

                    13 -> {
                        // If "t" never appears in keyed input, bit 0x2000 stays clear and slot 13
                        // stays null when passed on.
                        locals[13] = composite.decodeSerializableElement(descriptor, 13, ShapeSerializer, locals[13])
                        flags = flags or 0x2000
                    }

                    14 -> {
                        locals[14] = composite.decodeSerializableElement(descriptor, 14, ByteValueSerializer, locals[14])
                        flags = flags or 0x4000
                    }

                    15 -> {
                        locals[15] =
                            composite.decodeNullableSerializableElement(descriptor, 15, AutoOrientSerializer, locals[15])
                        flags = flags or 0x8000
                    }

                    16 -> {
                        locals[16] =
                            composite.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), locals[16])
                        flags = flags or 0x10000
                    }

                    17 -> {
                        locals[17] =
                            composite.decodeNullableSerializableElement(descriptor, 17, ByteValueSerializer, locals[17])
                        flags = flags or 0x20000
                    }

                    18 -> {
                        locals[18] =
                            composite.decodeSerializableElement(descriptor, 18, BlendModeSerializer, locals[18])
                        flags = flags or 0x40000
                    }

                    19 -> {
                        locals[19] =
                            composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), locals[19])
                        flags = flags or 0x80000
                    }

                    20 -> {
                        locals[20] =
                            composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), locals[20])
                        flags = flags or 0x100000
                    }

                    21 -> {
                        locals[21] =
                            composite.decodeSerializableElement(descriptor, 21, ByteValueSerializer, locals[21])
                        flags = flags or 0x200000
                    }

                    else -> throw UnknownFieldException(index)
                }

            }
        }
        // The structure is closed only after every element has been read. In the return below,
        // slots 7 and 9 fall back to 0f and false when never decoded, so those arguments are
        // non-null even though bits 0x80 and 0x200 stay clear.
        composite.endStructure(descriptor)
        // the seen-fields mask lets the constructor fill in defaults for absent elements
        return Layer(
            flags,
            locals[0] as TransformData?,
            locals[1] as BlendFlags?,
            locals[2] as Int?,
            locals[3] as Float?,
            locals[4] as Float?,
            locals[5] as Float?,
            locals[6] as String?,
            locals[7] as Float? ?: 0f,
            locals[8] as Int?,
            locals[9] as Boolean? ?: false,
            locals[10] as List<Mask>?,
            locals[11] as Boolean?,
            locals[12] as List<Effect>?,
            locals[13] as Shape?,
            locals[14] as BlendFlags?,
            locals[15] as AutoOrientData?,
            locals[16] as Int?,
            locals[17] as BlendFlags?,
            locals[18] as BlendMode?,
            locals[19] as String?,
            locals[20] as String?,
            locals[21] as BlendFlags?,
        )
    }

    override fun serialize(encoder: Encoder, value: Layer) {
        val descriptor: SerialDescriptor = descriptor
        // Each optional element is written when shouldEncodeElementDefault returns true for its
        // index, a format-level choice such as encoding defaults, or when the value differs from
        // the default tested beside it. Otherwise its key is left out.
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.transform != TransformData()) {
            composite.encodeSerializableElement(descriptor, 0, TransformSerializer, value.transform)
        }
        // threeD is written through the encodeByteElement extension on the value, not through
        // encodeSerializableElement. It is skipped when equal to BlendFlags(0).
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.threeD != BlendFlags(0)) {
            value.threeD.encodeByteElement(composite, descriptor, 1, ByteValueSerializer)
        }
        // For the nullable elements from here through index 8, the default is null. A null index,
        // inPoint, outPoint, startTime or name is therefore omitted rather than written as an
        // explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.index != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.index)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.inPoint != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Float.serializer(), value.inPoint)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.outPoint != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Float.serializer(), value.outPoint)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.startTime != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Float.serializer(), value.startTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.name)
        }
        // compareTo uses Float's total order. Exactly 1.0 is skipped, while 0.999, -0.0 or NaN
        // (which compares above 1F) is written.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.stretch.compareTo(1F) != 0) {
            composite.encodeFloatElement(descriptor, 7, value.stretch)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.parent != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.parent)
        }
        // Only true is written by default. False equals the default and is omitted, and
        // deserialize then supplies false again.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.hidden) {
            composite.encodeBooleanElement(descriptor, 9, value.hidden)
        }

        // Uses the same Layer.fieldSerializers[10] entry as deserialize, so both directions share
        // one serializer for masks.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.masksProperties != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                10,
                Layer.fieldSerializers[10],
                value.masksProperties
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.hasMask != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.hasMask)
        }
        // List equality compares contents, so an empty effects list of any implementation is
        // omitted, while a list with one effect is written.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.effects != emptyList<Effect>()) {
            composite.encodeSerializableElement(descriptor, 12, Layer.fieldSerializers[12], value.effects)
        }
        // Written unconditionally because "t" is the one element marked required, so the output
        // always carries it for deserialize to find.
        composite.encodeSerializableElement(descriptor, 13, ShapeSerializer, value.shape)
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.autoOrient != BlendFlags(0)) {
            value.autoOrient.encodeByteElement(composite, descriptor, 14, ByteValueSerializer)
        }
        // Index 15 ("tt") is written with AutoOrientSerializer from value.trackMatte, while index
        // 14 ("ao") uses ByteValueSerializer from value.autoOrient. Changing either one requires
        // the matching entry in childSerializers and branch in deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.trackMatte != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                15,
                AutoOrientSerializer,
                value.trackMatte
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.trackMatteParent != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                16,
                Int.serializer(),
                value.trackMatteParent
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.timeStretch != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                17,
                ByteValueSerializer,
                value.timeStretch
            )
        }

        // blendMode is non-null, so the only way to skip it is equality with BlendMode(0).
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.blendMode != BlendMode(0)) {
            composite.encodeSerializableElement(descriptor, 18, BlendModeSerializer, value.blendMode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.cssClass != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                19,
                String.serializer(),
                value.cssClass
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.htmlId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                20,
                String.serializer(),
                value.htmlId
            )
        }
        // collapseTransform goes through encodeByteElement like threeD and autoOrient, and is
        // omitted when equal to BlendFlags(0).
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.collapseTransform != BlendFlags(0)) {
            value.collapseTransform.encodeByteElement(composite, descriptor, 21, ByteValueSerializer)
        }
        // Called after the last element so the format can close the structure it opened with
        // beginStructure.
        composite.endStructure(descriptor)
    }
}
