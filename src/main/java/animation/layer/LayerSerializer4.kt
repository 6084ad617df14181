/*
 * Converts a layer model (Layer3) to and from any kotlinx.serialization format under 24 short
 * serial names, acting as its KSerializer. The descriptor fixes each element's index and name, and
 * childSerializers lists one serializer per index in the same order. Serialize and deserialize
 * address every field by those same indices, so all three must be changed together. Writing skips
 * most fields that still hold their default. Reading collects values into locals, records which
 * indices were seen in a 24-bit mask, and hands the mask and the values to the Layer3 constructor.
 */
package animation.layer

import meta.ClassAnnotation
import model.AutoOrientData
import model.AutoOrientSerializer
import model.BlendFlags
import model.BlendMode
import model.BlendModeSerializer
import model.ByteValueSerializer
import model.TransformData
import model.TransformSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Singleton with no mutable state: the descriptor is built once when the object initializes and is
 * shared by every call.
 */
object LayerSerializer4 : GeneratedSerializer<Layer3> {
    /**
     * The order of addElement calls defines the element indices used throughout this object. The
     * 24 passed here is the element count, so adding a field means raising it as well as appending
     * a call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("1", this, 24).apply {
        // The second argument marks the element optional, so input may omit it; "ks" is index 0
        // and "ef" is index 23.
        addElement("ks", true)
        addElement("ao", true)
        addElement("ddd", true)
        addElement("ind", true)
        addElement("bm", true)
        addElement("cl", true)
        addElement("ln", true)
        addElement("ip", true)
        addElement("op", true)
        addElement("st", true)
        addElement("nm", true)
        addElement("sr", true)
        addElement("parent", true)
        addElement("tt", true)
        addElement("tp", true)
        addElement("td", true)
        addElement("hd", true)
        addElement("ct", true)
        addElement("masksProperties", true)
        addElement("hasMask", true)
        // sw, sh and sc are the only elements declared non-optional, which matches serialize
        // writing indices 20 to 22 unconditionally.
        addElement("sw", false)
        addElement("sh", false)
        addElement("sc", false)
        addElement("ef", true)
        pushClassAnnotation(ClassAnnotation(10, false))
    }

    /**
     * Position i holds the serializer for element i, with nullable wrappers on the elements that
     * may hold null. Elements 18 and 23 reuse serializers from Layer3.childSerializers instead of
     * naming them here. The cast on index 18 is needed to apply .nullable to a serializer of
     * unknown type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TransformSerializer, ByteValueSerializer, ByteValueSerializer, Int.serializer().nullable, BlendModeSerializer, String.serializer().nullable, String.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, String.serializer().nullable, Float.serializer(), Int.serializer().nullable, AutoOrientSerializer.nullable, Int.serializer().nullable, ByteValueSerializer.nullable, Boolean.serializer(), ByteValueSerializer, (Layer3.childSerializers[18] as KSerializer<Any>).nullable, Boolean.serializer().nullable, Float.serializer(), Float.serializer(), String.serializer(), Layer3.childSerializers[23])

    /**
     * Opens one structure, writes elements in index order, then closes it. Every optional element
     * is guarded the same way: it is written when the format asks for defaults or when the value
     * differs from its default, so a layer with default fields produces shorter output.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Layer3) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The defaults compared in this method are a fresh TransformData, BlendFlags(0),
        // BlendMode(0), null, 1f for timeStretch, false for hidden and an empty effects list. The
        // skip therefore depends on these types' equals.
        if (output.shouldEncodeElementDefault(desc, 0) || value.transform != TransformData()) output.encodeSerializableElement(desc, 0, TransformSerializer, value.transform)
        if (output.shouldEncodeElementDefault(desc, 1) || value.autoOrient != BlendFlags(0)) output.encodeSerializableElement(desc, 1, ByteValueSerializer, value.autoOrient)
        if (output.shouldEncodeElementDefault(desc, 2) || value.is3d != BlendFlags(0)) output.encodeSerializableElement(desc, 2, ByteValueSerializer, value.is3d)
        if (output.shouldEncodeElementDefault(desc, 3) || value.index != null) output.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.index)
        if (output.shouldEncodeElementDefault(desc, 4) || value.blendMode != BlendMode(0)) output.encodeSerializableElement(desc, 4, BlendModeSerializer, value.blendMode)
        if (output.shouldEncodeElementDefault(desc, 5) || value.className != null) output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.className)
        if (output.shouldEncodeElementDefault(desc, 6) || value.htmlId != null) output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.htmlId)
        if (output.shouldEncodeElementDefault(desc, 7) || value.inPoint != null) output.encodeNullableSerializableElement(desc, 7, Float.serializer(), value.inPoint)
        if (output.shouldEncodeElementDefault(desc, 8) || value.outPoint != null) output.encodeNullableSerializableElement(desc, 8, Float.serializer(), value.outPoint)
        if (output.shouldEncodeElementDefault(desc, 9) || value.startTime != null) output.encodeNullableSerializableElement(desc, 9, Float.serializer(), value.startTime)
        if (output.shouldEncodeElementDefault(desc, 10) || value.name != null) output.encodeNullableSerializableElement(desc, 10, String.serializer(), value.name)
        // Example: a timeStretch of 0.5f is written as "sr", while 1f is dropped unless the format
        // encodes defaults, so a reader sees it as missing.
        if (output.shouldEncodeElementDefault(desc, 11) || value.timeStretch != 1f) output.encodeFloatElement(desc, 11, value.timeStretch)
        if (output.shouldEncodeElementDefault(desc, 12) || value.parent != null) output.encodeNullableSerializableElement(desc, 12, Int.serializer(), value.parent)
        if (output.shouldEncodeElementDefault(desc, 13) || value.matteType != null) output.encodeNullableSerializableElement(desc, 13, AutoOrientSerializer, value.matteType)
        if (output.shouldEncodeElementDefault(desc, 14) || value.matteParent != null) output.encodeNullableSerializableElement(desc, 14, Int.serializer(), value.matteParent)
        if (output.shouldEncodeElementDefault(desc, 15) || value.matteTarget != null) output.encodeNullableSerializableElement(desc, 15, ByteValueSerializer, value.matteTarget)
        // hidden is written only when true, since false is its default.
        if (output.shouldEncodeElementDefault(desc, 16) || value.hidden) output.encodeBooleanElement(desc, 16, value.hidden)
        if (output.shouldEncodeElementDefault(desc, 17) || value.collapseTransform != BlendFlags(0)) output.encodeSerializableElement(desc, 17, ByteValueSerializer, value.collapseTransform)
        if (output.shouldEncodeElementDefault(desc, 18) || value.masksProperties != null) output.encodeNullableSerializableElement(desc, 18, Layer3.childSerializers[18] as KSerializer<Any>, value.masksProperties)
        if (output.shouldEncodeElementDefault(desc, 19) || value.hasMask != null) output.encodeNullableSerializableElement(desc, 19, Boolean.serializer(), value.hasMask)
        // Width, height and color have no default check and are written on every call.
        output.encodeFloatElement(desc, 20, value.width)
        output.encodeFloatElement(desc, 21, value.height)
        output.encodeStringElement(desc, 22, value.color)
        // List equality is structural, so any empty effects list is omitted, not only the
        // emptyList instance.
        if (output.shouldEncodeElementDefault(desc, 23) || value.effects != emptyList<EffectValue<*>>()) output.encodeSerializableElement(desc, 23, Layer3.childSerializers[23] as KSerializer<Any?>, value.effects)
        // endStructure must follow the last element so the format can close the object it opened.
        output.endStructure(desc)
    }

    /**
     * Takes one of two paths. A format that reports decodeSequentially delivers all 24 elements in
     * index order, so they are read straight through. Otherwise elements arrive in any order, and
     * the loop asks for the next index until the input signals the end.
     */
    override fun deserialize(decoder: Decoder): Layer3 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Indices 18 and 23 are read with the same Layer3.childSerializers entries that
        // childSerializers and serialize use, keeping both directions in step.
        val t = Layer3.childSerializers
        // One local per element, named by index. Reference-typed locals start as null and
        // primitive ones as 0f or false, which is what the constructor receives when that element
        // is absent.
        var t0: TransformData? = null
        var t1: BlendFlags? = null
        var t2: BlendFlags? = null
        var t3: Int? = null
        var t4: BlendMode? = null
        var t5: String? = null
        var t6: String? = null
        var t7: Float? = null
        var t8: Float? = null
        var t9: Float? = null
        var t10: String? = null
        var t11 = 0f
        var t12: Int? = null
        var t13: AutoOrientData? = null
        var t14: Int? = null
        var t15: BlendFlags? = null
        var t16 = false
        var t17: BlendFlags? = null
        var t18: Any? = null
        var t19: Any? = null
        var t20 = 0f
        var t21 = 0f
        var t22: String? = null
        var t23: Any? = null
        // Bit i is set once element i has been read: element 11 sets 0x800 (1 shl 11) and element
        // 23 sets 0x800000. Input carrying only "nm" and "sw" yields 0x400 or 0x100000 = 0x100400.
        var index = 0
        // The sequential path passes null as the previous value because each element is read
        // exactly once.
        if (input.decodeSequentially()) {
            t0 = input.decodeSerializableElement(desc, 0, TransformSerializer, null)
            t1 = input.decodeSerializableElement(desc, 1, ByteValueSerializer, null)
            t2 = input.decodeSerializableElement(desc, 2, ByteValueSerializer, null)
            t3 = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), null)
            t4 = input.decodeSerializableElement(desc, 4, BlendModeSerializer, null)
            t5 = input.decodeNullableSerializableElement(desc, 5, String.serializer(), null)
            t6 = input.decodeNullableSerializableElement(desc, 6, String.serializer(), null)
            t7 = input.decodeNullableSerializableElement(desc, 7, Float.serializer(), null)
            t8 = input.decodeNullableSerializableElement(desc, 8, Float.serializer(), null)
            t9 = input.decodeNullableSerializableElement(desc, 9, Float.serializer(), null)
            t10 = input.decodeNullableSerializableElement(desc, 10, String.serializer(), null)
            t11 = input.decodeFloatElement(desc, 11)
            t12 = input.decodeNullableSerializableElement(desc, 12, Int.serializer(), null)
            t13 = input.decodeNullableSerializableElement(desc, 13, AutoOrientSerializer, null)
            t14 = input.decodeNullableSerializableElement(desc, 14, Int.serializer(), null)
            t15 = input.decodeNullableSerializableElement(desc, 15, ByteValueSerializer, null)
            t16 = input.decodeBooleanElement(desc, 16)
            t17 = input.decodeSerializableElement(desc, 17, ByteValueSerializer, null)
            // t[18] and t[23] are typed as serializers of unknown values, so t18 and t23 stay Any?
            // until the final casts.
            t18 = input.decodeNullableSerializableElement(desc, 18, t[18], null)
            t19 = input.decodeNullableSerializableElement(desc, 19, Boolean.serializer(), null)
            t20 = input.decodeFloatElement(desc, 20)
            t21 = input.decodeFloatElement(desc, 21)
            t22 = input.decodeStringElement(desc, 22)
            t23 = input.decodeSerializableElement(desc, 23, t[23], null)
            // all 24 elements were read
            index = 0xFFFFFF
        } else {
            // Cleared when decodeElementIndex returns -1, meaning the structure has ended.
            var flag = true
            while (flag) {
                // An index outside 0 to 23 that is not -1 stops decoding with
                // UnknownFieldException. A repeated key is read again, passing the current local
                // as the previous value; ORing its bit again leaves the mask unchanged.
                val i = input.decodeElementIndex(desc)
                when (i) {
                    -1 -> flag = false
                    // Each branch stores the value in the local for its index and ORs in bit i of
                    // the mask.
                    0 -> {
                        t0 = input.decodeSerializableElement(desc, 0, TransformSerializer, t0)
                        index = index or 0x1
                    }
                    1 -> {
                        t1 = input.decodeSerializableElement(desc, 1, ByteValueSerializer, t1)
                        index = index or 0x2
                    }
                    2 -> {
                        t2 = input.decodeSerializableElement(desc, 2, ByteValueSerializer, t2)
                        index = index or 0x4
                    }
                    3 -> {
                        t3 = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), t3)
                        index = index or 0x8
                    }
                    4 -> {
                        t4 = input.decodeSerializableElement(desc, 4, BlendModeSerializer, t4)
                        index = index or 0x10
                    }
                    5 -> {
                        t5 = input.decodeNullableSerializableElement(desc, 5, String.serializer(), t5)
                        index = index or 0x20
                    }
                    6 -> {
                        t6 = input.decodeNullableSerializableElement(desc, 6, String.serializer(), t6)
                        index = index or 0x40
                    }
                    7 -> {
                        t7 = input.decodeNullableSerializableElement(desc, 7, Float.serializer(), t7)
                        index = index or 0x80
                    }
                    8 -> {
                        t8 = input.decodeNullableSerializableElement(desc, 8, Float.serializer(), t8)
                        index = index or 0x100
                    }
                    9 -> {
                        t9 = input.decodeNullableSerializableElement(desc, 9, Float.serializer(), t9)
                        index = index or 0x200
                    }
                    10 -> {
                        t10 = input.decodeNullableSerializableElement(desc, 10, String.serializer(), t10)
                        index = index or 0x400
                    }
                    11 -> {
                        // Primitive elements take no previous value, so a repeated key simply
                        // overwrites the earlier one.
                        t11 = input.decodeFloatElement(desc, 11)
                        index = index or 0x800
                    }
                    12 -> {
                        t12 = input.decodeNullableSerializableElement(desc, 12, Int.serializer(), t12)
                        index = index or 0x1000
                    }
                    13 -> {
                        t13 = input.decodeNullableSerializableElement(desc, 13, AutoOrientSerializer, t13)
                        index = index or 0x2000
                    }
                    14 -> {
                        t14 = input.decodeNullableSerializableElement(desc, 14, Int.serializer(), t14)
                        index = index or 0x4000
                    }
                    15 -> {
                        t15 = input.decodeNullableSerializableElement(desc, 15, ByteValueSerializer, t15)
                        index = index or 0x8000
                    }
                    16 -> {
                        t16 = input.decodeBooleanElement(desc, 16)
                        index = index or 0x10000
                    }
                    17 -> {
                        t17 = input.decodeSerializableElement(desc, 17, ByteValueSerializer, t17)
                        index = index or 0x20000
                    }
                    18 -> {
                        t18 = input.decodeNullableSerializableElement(desc, 18, t[18], t18)
                        index = index or 0x40000
                    }
                    19 -> {
                        t19 = input.decodeNullableSerializableElement(desc, 19, Boolean.serializer(), t19)
                        index = index or 0x80000
                    }
                    20 -> {
                        t20 = input.decodeFloatElement(desc, 20)
                        index = index or 0x100000
                    }
                    21 -> {
                        t21 = input.decodeFloatElement(desc, 21)
                        index = index or 0x200000
                    }
                    22 -> {
                        t22 = input.decodeStringElement(desc, 22)
                        index = index or 0x400000
                    }
                    23 -> {
                        t23 = input.decodeSerializableElement(desc, 23, t[23], t23)
                        index = index or 0x800000
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        // Closes the structure before the object is built, so the decoder finishes this layer
        // before control returns.
        input.endStructure(desc)
        // The mask goes first, then the 24 values in index order. The casts narrow the Any?-typed
        // locals back to field types. t0, t1, t2, t4, t17 and t22 may still be null here if their
        // element never appeared.
        @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR", "IMPLICIT_CAST_FROM_ANY")
        return Layer3(index, t0, t1, t2, t3 as Int?, t4, t5 as String?, t6 as String?, t7 as Float?, t8 as Float?, t9 as Float?, t10 as String?, t11, t12 as Int?, t13 as AutoOrientData?, t14 as Int?, t15 as BlendFlags?, t16, t17, t18 as Masks?, t19 as Boolean?, t20, t21, t22, t23 as List<EffectValue<*>>?)
    }
}
