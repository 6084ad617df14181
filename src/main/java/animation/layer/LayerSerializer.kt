// The descriptor and primitive serializers below are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation.layer

import annotations.ClassAnnotation
import model.AutoOrientData
import model.AutoOrientSerializer
import model.BlendFlags
import model.BlendMode
import model.BlendModeSerializer
import model.ByteValueSerializer
import model.TransformData
import model.TransformSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [Layer2] in the form of generated Kotlinx Serialization code.
 */
@OptIn(InternalSerializationApi::class)
object LayerSerializer : GeneratedSerializer<Layer2> {
    /**
     * The descriptor lists 21 elements, and their order fixes indexes 0 to 20. childSerializers,
     * deserialize and serialize all address elements by these indexes, so reordering, adding or
     * removing an element must be mirrored in all three places. Passing true to each addElement
     * marks that element optional, so input may leave any of them out. The serial name "3" and the
     * count 21 are given as they stand.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("3", LayerSerializer, 21).apply {
            // "ks" is index 0, and each following addElement takes the next index, ending with
            // "ef" at 20.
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
            // Index 18 ("masksProperties") and index 20 ("ef") have no fixed serializer here;
            // their serializers come from Layer2.serializers at the same positions.
            addElement("masksProperties", true)
            addElement("hasMask", true)
            addElement("ef", true)
            // class discriminator "ty"
            pushClassAnnotation(ClassAnnotation(7, false))
        }

    /**
     * The array returns one serializer per descriptor element, in descriptor index order.
     * Nullability here must agree with the decode and encode calls below: for example, "ind" is
     * wrapped with nullable and decoded with decodeNullableSerializableElement, while "sr" and
     * "hd" are plain primitives.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Layer2.serializers is indexed by element position, so op[18] and op[20] line up with
        // "masksProperties" and "ef". deserialize and serialize read the same two slots.
        val op = Layer2.serializers
        return arrayOf(
            /*"ks"*/TransformSerializer,
            /*"ao"*/ByteValueSerializer,
            /*"ddd"*/ByteValueSerializer,
            /*"ind"*/IntSerializer.nullable,
            /*"bm"*/BlendModeSerializer,
            /*"cl"*/StringSerializer.nullable,
            /*"ln"*/StringSerializer.nullable,
            /*"ip"*/FloatSerializer.nullable,
            /*"op"*/FloatSerializer.nullable,
            /*"st"*/FloatSerializer.nullable,
            /*"nm"*/StringSerializer.nullable,
            /*"sr"*/FloatSerializer,
            /*"parent"*/IntSerializer.nullable,
            /*"tt"*/AutoOrientSerializer.nullable,
            /*"tp"*/IntSerializer.nullable,
            /*"td"*/ByteValueSerializer.nullable,
            /*"hd"*/BooleanSerializer,
            /*"ct"*/ByteValueSerializer,
            /*"masksProperties"*/op[18].nullable,
            /*"hasMask"*/BooleanSerializer.nullable,
            /*"ef"*/op[20],
        )
    }

    /**
     * One local is kept per element, and a bit mask records which elements were actually read.
     * Both go to the Layer2 constructor, the mask first. Elements missing from the input keep the
     * initial value of their local, and their bit stays clear.
     */
    override fun deserialize(decoder: Decoder): Layer2 {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        // Bit i is set when element i is decoded. For example, input holding only "ks" (index 0)
        // and "sr" (index 11) gives 1 + 2048 = 2049.
        var bitUsedFlag = 0
        // The serializer array is fetched once and reused for elements 18 and 20 in both decode
        // paths.
        val ss = Layer2.serializers
        var transform: TransformData? = null
        var autoOrient: BlendFlags? = null
        var threeD: BlendFlags? = null
        var index: Int? = null
        var frameBlendMode: BlendMode? = null
        var className: String? = null
        var htmlId: String? = null
        var inPoint: Float? = null
        var outPoint: Float? = null
        var startTime: Float? = null
        var name: String? = null
        // If "sr" is absent, the constructor receives 0f here with bit 11 clear. serialize
        // compares stretch with 1f, not 0f.
        var stretch = 0f
        var parent: Int? = null
        var layerMask: AutoOrientData? = null
        var maskLayerIndex: Int? = null
        var tdFlags: BlendFlags? = null
        // If "hd" is absent, false reaches the constructor with bit 16 clear.
        var hidden = false
        var ctFlags: BlendFlags? = null
        var masksProperties: List<*>? = null
        var hasMask: Boolean? = null
        var effects: List<*>? = null
        // The sequential path is taken only when the decoder reports that elements come in
        // descriptor order with none missing. Every index from 0 to 20 is read exactly once, and
        // the mask is then set to 2097151, which is 2^21 − 1, so all 21 low bits are set.
        if (compositeDecoder.decodeSequentially()) {
            // Non-nullable elements use decodeSerializableElement, and nullable ones use
            // decodeNullableSerializableElement, matching the wrapping in childSerializers.
            transform = compositeDecoder.decodeSerializableElement(desc, 0, TransformSerializer)//"ks"
            autoOrient = compositeDecoder.decodeSerializableElement(desc, 1, ByteValueSerializer)//"ao"
            threeD = compositeDecoder.decodeSerializableElement(desc, 2, ByteValueSerializer)//"ddd"
            index = compositeDecoder.decodeNullableSerializableElement(desc, 3, IntSerializer)//"ind"
            frameBlendMode = compositeDecoder.decodeSerializableElement(desc, 4, BlendModeSerializer)//"bm"
            className = compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer)//"cl"
            htmlId = compositeDecoder.decodeNullableSerializableElement(desc, 6, StringSerializer)//"ln"
            inPoint = compositeDecoder.decodeNullableSerializableElement(desc, 7, FloatSerializer)//"ip"
            outPoint = compositeDecoder.decodeNullableSerializableElement(desc, 8, FloatSerializer)//"op"
            startTime = compositeDecoder.decodeNullableSerializableElement(desc, 9, FloatSerializer)//"st"
            name = compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer)//"nm"
            // The float and boolean elements use the primitive element calls, so they cannot
            // decode to null.
            stretch = compositeDecoder.decodeFloatElement(desc, 11)//"sr"
            parent = compositeDecoder.decodeNullableSerializableElement(desc, 12, IntSerializer)//"parent"
            layerMask = compositeDecoder.decodeNullableSerializableElement(desc, 13, AutoOrientSerializer)//"tt"
            maskLayerIndex = compositeDecoder.decodeNullableSerializableElement(desc, 14, IntSerializer)//"tp"
            tdFlags = compositeDecoder.decodeNullableSerializableElement(desc, 15, ByteValueSerializer)//"td"
            hidden = compositeDecoder.decodeBooleanElement(desc, /*"hd"*/16)
            ctFlags = compositeDecoder.decodeSerializableElement(desc, 17, ByteValueSerializer)//"ct"
            masksProperties = compositeDecoder.decodeNullableSerializableElement(desc, 18, ss[18])//"masksProperties"
            hasMask = compositeDecoder.decodeNullableSerializableElement(desc, 19, BooleanSerializer)//"hasMask"
            effects = compositeDecoder.decodeSerializableElement(desc, 20, ss[20])//"ef"
            // every element present
            bitUsedFlag = 2097151
        } else {
            // The loop path asks the decoder for the next present element each time, so elements
            // may arrive in any order or be skipped.
            var reading = true
            while (reading) {
                // -1 means no more elements remain. Any index outside 0 to 20 throws
                // UnknownFieldException, so an index the descriptor does not define stops
                // decoding.
                when (val indexedValue = compositeDecoder.decodeElementIndex(desc)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {//"ks"
                        // The current value is passed as the last argument, so if a key repeats,
                        // the decoder gets the earlier result as the old value instead of starting
                        // from null.
                        transform = compositeDecoder.decodeSerializableElement(
                            desc,
                            0,
                            TransformSerializer,
                            transform
                        )
                        // ORing in 1 shl index leaves the mask unchanged when a key repeats. For
                        // example, index 4 ("bm") sets the value 16.
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    1 -> {//"ao"
                        autoOrient = compositeDecoder.decodeSerializableElement(
                            desc,
                            1,
                            ByteValueSerializer,
                            autoOrient
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    2 -> {//"ddd"
                        threeD = compositeDecoder.decodeSerializableElement(
                            desc,
                            2,
                            ByteValueSerializer,
                            threeD
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    3 -> {//"ind"
                        // Nullable element: an explicit null in the input sets the local to null
                        // but still sets bit 3, so it stays distinguishable from an absent "ind".
                        index = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            3,
                            IntSerializer,
                            index
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    4 -> {//"bm"
                        frameBlendMode = compositeDecoder.decodeSerializableElement(
                            desc,
                            4,
                            BlendModeSerializer,
                            frameBlendMode
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    5 -> {//"cl"
                        className = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            5,
                            StringSerializer,
                            className
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    6 -> {//"ln"
                        htmlId = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            6,
                            StringSerializer,
                            htmlId
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    7 -> {//"ip"
                        inPoint = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            7,
                            FloatSerializer,
                            inPoint
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    8 -> {//"op"
                        outPoint = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            8,
                            FloatSerializer,
                            outPoint
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    9 -> {//"st"
                        startTime = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            9,
                            FloatSerializer,
                            startTime
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    10 -> {//"nm"
                        name = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            10,
                            StringSerializer,
                            name
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    11 -> {//"sr"
                        // The primitive float call takes no previous value, so a repeated "sr"
                        // simply overwrites the earlier one.
                        stretch = compositeDecoder.decodeFloatElement(desc, 11)
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    12 -> {//'parent',
                        parent = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            12,
                            IntSerializer,
                            parent
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    13 -> {//'tt',
                        // The "tt" element is decoded with AutoOrientSerializer into layerMask,
                        // the same serializer serialize uses for trackMatteType.
                        layerMask = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            13,
                            AutoOrientSerializer,
                            layerMask
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    14 -> {//'tp',
                        maskLayerIndex = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            14,
                            IntSerializer,
                            maskLayerIndex
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    15 -> {//'td',
                        tdFlags = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            15,
                            ByteValueSerializer,
                            tdFlags
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    16 -> {//'hd',
                        // A repeated "hd" overwrites the earlier value, as with "sr".
                        hidden = compositeDecoder.decodeBooleanElement(desc, 16)
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    17 -> {//'ct',
                        ctFlags = compositeDecoder.decodeSerializableElement(
                            desc,
                            17,
                            ByteValueSerializer,
                            ctFlags
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    18 -> {//'masksProperties',
                        // This slot uses the serializer at Layer2.serializers[18], the same one
                        // childSerializers wraps as nullable.
                        masksProperties = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            18,
                            ss[18], masksProperties
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    19 -> {//'hasMask',
                        hasMask = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            19,
                            BooleanSerializer, hasMask
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    20 -> {//'ef',
                        // "ef" is not nullable, so an explicit null in the input is handed
                        // straight to the serializer from slot 20, which decides how to treat it.
                        effects=compositeDecoder.decodeSerializableElement(desc,
                            20,
                            ss[20], effects
                        )
                        bitUsedFlag = bitUsedFlag or (1 shl indexedValue)
                    }
                    else -> throw UnknownFieldException(indexedValue)
                }
            }
        }
        // endStructure has to run after the loop and before the constructor so the decoder can
        // finish the object it opened with beginStructure.
        compositeDecoder.endStructure(desc)
        // The argument order must match the Layer2 constructor exactly: the mask comes first, then
        // the 21 values in descriptor index order.
        return Layer2(
            bitUsedFlag,
            transform,
            autoOrient,
            threeD,
            index,
            frameBlendMode,
            className,
            htmlId,
            inPoint,
            outPoint,
            startTime,
            name,
            stretch,
            parent,
            layerMask,
            maskLayerIndex,
            tdFlags,
            hidden,
            ctFlags,
            masksProperties,
            hasMask,
            effects
        )
    }

    /**
     * Elements are written in index order 0 to 20. Each one is written only when
     * shouldEncodeElementDefault allows it for that index or the value differs from the default
     * compared here. The defaults are TransformData(), BlendFlags(0), BlendMode(0), null, 1f,
     * false and an empty list, depending on the element.
     */
    override fun serialize(encoder: Encoder, value: Layer2) {
        with(encoder.beginStructure(descriptor)) {
            // The default check for "ks" uses equality with a freshly built TransformData(), so it
            // relies on TransformData's equals.
            if (shouldEncodeElementDefault(descriptor, 0) ||
                value.transform != TransformData()
            )
                encodeSerializableElement(
                    descriptor,
                    0,
                    TransformSerializer,
                    value.transform
                )
            // "ao", "ddd" and "ct" are all compared with BlendFlags(0) and written with
            // ByteValueSerializer.
            if (shouldEncodeElementDefault(descriptor, 1) ||
                value.autoOrient != BlendFlags(0)
            )
                encodeSerializableElement(
                    descriptor, 1, ByteValueSerializer,
                    value.autoOrient
                )
            if (shouldEncodeElementDefault(descriptor, 2) ||
                value.threeD != BlendFlags(0)
            )
                encodeSerializableElement(
                    descriptor, 2, ByteValueSerializer,
                    value.threeD
                )
            // A nullable element is skipped when it is null, unless the format asks for defaults;
            // in that case null is written explicitly.
            if (shouldEncodeElementDefault(descriptor, 3) || value.index != null)
                encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.index)
            // The property read here is blendMode, while the deserialize local for the same "bm"
            // element is named frameBlendMode.
            if (shouldEncodeElementDefault(descriptor, 4) ||
                value.blendMode != BlendMode(0)
            )
                encodeSerializableElement(
                    descriptor,
                    4,
                    BlendModeSerializer,
                    value.blendMode
                )
            if (shouldEncodeElementDefault(descriptor, 5) || value.className != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    value.className
                )
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.htmlId != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    6,
                    StringSerializer,
                    value.htmlId
                )
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.inPoint != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    7,
                    FloatSerializer,
                    value.inPoint
                )
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.outPoint != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    8,
                    FloatSerializer,
                    value.outPoint
                )
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.startTime != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    9,
                    FloatSerializer,
                    value.startTime
                )
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.name != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    10,
                    StringSerializer,
                    value.name
                )
            }
            // The default for stretch is 1f. So 1f is omitted, while 0.5f or 0f is written.
            if (shouldEncodeElementDefault(descriptor, 11) || value.stretch != 1f)
                encodeFloatElement(descriptor, 11, value.stretch)
            if (shouldEncodeElementDefault(descriptor, 12) || value.parent != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    12,
                    IntSerializer,
                    value.parent
                )
            }
            // trackMatteType goes out under "tt" (index 13), and deserialize reads it back into
            // layerMask.
            if (shouldEncodeElementDefault(descriptor, 13) || value.trackMatteType != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    13,
                    AutoOrientSerializer,
                    value.trackMatteType
                )
            }
            // trackMatteParent goes out under "tp" (index 14), and deserialize reads it into
            // maskLayerIndex.
            if (shouldEncodeElementDefault(descriptor, 14) || value.trackMatteParent != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    14,
                    IntSerializer,
                    value.trackMatteParent
                )
            }
            if (shouldEncodeElementDefault(descriptor, 15) || value.tdFlags != null) {
                encodeNullableSerializableElement(
                    descriptor, 15, ByteValueSerializer,
                    value.tdFlags
                )
            }
            // "hd" is written only when hidden is true, unless defaults are encoded, so false
            // normally never appears in the output.
            if (shouldEncodeElementDefault(descriptor, 16) || value.hidden)
                encodeBooleanElement(descriptor, 16, value.hidden)
            if (shouldEncodeElementDefault(descriptor, 17) ||
                value.ctFlags != BlendFlags(0)
            )
                encodeSerializableElement(
                    descriptor, 17, ByteValueSerializer,
                    value.ctFlags
                )
            // The serializer array is fetched here and used for slots 18 and 20, matching
            // childSerializers and deserialize.
            val ss = Layer2.serializers
            if (shouldEncodeElementDefault(descriptor, 18) || value.masksProperties != null)
                encodeNullableSerializableElement(
                    descriptor,
                    18,
                    ss[18],
                    value.masksProperties
                )
            if (shouldEncodeElementDefault(descriptor, 19) || value.hasMask != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    19, BooleanSerializer, value.hasMask
                )
            }
            // The comparison with emptyList uses List equality, so any empty list counts as the
            // default and "ef" is left out.
            if (shouldEncodeElementDefault(descriptor, 20) || value.effects != emptyList<Any?>())
                encodeSerializableElement(
                    descriptor,
                    20,
                    ss[20], value.effects
                )
            // endStructure closes the composite encoder opened by beginStructure. It runs inside
            // with, so it is the composite's method that is called.
            endStructure(descriptor)
        }
    }
}
