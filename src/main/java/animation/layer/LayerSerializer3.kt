/*
 * Converts a Layer to and from a structure of 22 optional elements, each keyed by a short name.
 * The init block builds the descriptor that fixes each element's index. serialize,
 * childSerializers and deserialize all rely on those same indices. serialize writes an element
 * only when the format asks for defaults or the value differs from its default. deserialize
 * accepts elements in any order and records each one it reads in a bitmap, which it passes to
 * Layer's constructor with the decoded values.
 */
package animation.layer

import annotations.ClassAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.AutoOrientData
import model.AutoOrientSerializer
import model.BlendFlags
import model.BlendMode
import model.BlendModeSerializer
import model.ByteValueSerializer
import model.TransformData
import model.TransformSerializer
import util.ElementEncoding

/**
 * Serializer for [Layer].
 */
@OptIn(InternalSerializationApi::class)
public object LayerSerializer : GeneratedSerializer<Layer> {
	/**
	 * Class descriptor.
	 */
	override val descriptor: SerialDescriptor
        
        /**
         * Writes the elements in index order 0 to 21, checking each one the same way: if the
         * format's shouldEncodeElementDefault returns true, or the value is not at its default,
         * the element is written; otherwise it is left out. For example, with defaults not forced,
         * a Layer with hidden false and timeStretch 1.0F writes neither element 12 nor element 17.
         */
        public override fun serialize(encoder: Encoder,
        value: Layer): Unit  {
            // descriptor is read once and reused, so every element call and endStructure refer to
            // the same descriptor object that beginStructure got.
            val structureDescriptor = descriptor
            val localOutput = encoder.beginStructure(descriptor)
            // The default for element 0 is a freshly built TransformData(), and equality decides
            // whether the value counts as default.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 0) || (value.transform != TransformData())) {
                localOutput.encodeSerializableElement(structureDescriptor, 0, TransformSerializer, value.transform)
            }

            // Flag-like byte elements 1, 2 and 18 are left out only when BlendFlags.isDefault
            // reports them equal to 0. They are written through ElementEncoding rather than
            // directly on the encoder.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 1) || !BlendFlags.isDefault(value.autoOrientFlags, 0)) {
                ElementEncoding.encodeSerializable(value.autoOrientFlags, localOutput, structureDescriptor, 1, ByteValueSerializer)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 2) || !BlendFlags.isDefault(value.threeDFlags, 0)) {
                ElementEncoding.encodeSerializable(value.threeDFlags, localOutput, structureDescriptor, 2, ByteValueSerializer)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 3) || (value.index != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 3, Int.serializer(), value.index)
            }

            // The raw blendMode value is tested with BlendMode.isDefault against 0, then wrapped
            // in BlendMode(...) so BlendModeSerializer gets the type it expects.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 4) || !BlendMode.isDefault(value.blendMode, 0)) {
                localOutput.encodeSerializableElement(structureDescriptor, 4, BlendModeSerializer, BlendMode(value.blendMode))
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 5) || (value.className != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 5, String.serializer(), value.className)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 6) || (value.layerId != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 6, String.serializer(), value.layerId)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 7) || (value.inPoint != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 7, Float.serializer(), value.inPoint)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 8) || (value.outPoint != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 8, Float.serializer(), value.outPoint)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 9) || (value.startTime != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 9, Float.serializer(), value.startTime)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 10) || (value.name != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 10, String.serializer(), value.name)
            }

            // List equality is structural, so any empty effects list counts as default and is left
            // out, no matter which list instance holds it.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 11) || (value.effects != emptyList<Any?>())) {
                // The serializers for elements 11, 19 and 21 are taken from Layer.serializers at
                // the same index as the element, the same slots that childSerializers and
                // deserialize use.
                localOutput.encodeSerializableElement(structureDescriptor, 11, Layer.serializers[11], value.effects)
            }

            // Element 12 is a non-null Float whose default on the encoding side is 1.0F, so 1.0F
            // is left out and every other value, 0.0F included, is written.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 12) || (value.timeStretch != 1.0F)) {
                localOutput.encodeFloatElement(structureDescriptor, 12, value.timeStretch)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 13) || (value.parent != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 13, Int.serializer(), value.parent)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 14) || (value.matte != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 14, AutoOrientSerializer, value.matte)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 15) || (value.matteParent != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 15, Int.serializer(), value.matteParent)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 16) || (value.matteTarget != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 16, ByteValueSerializer, value.matteTarget)
            }

            // hidden is written only when true, unless defaults are forced, because false is its
            // default.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 17) || value.hidden) {
                localOutput.encodeBooleanElement(structureDescriptor, 17, value.hidden)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 18) || !BlendFlags.isDefault(value.compositeType, 0)) {
                ElementEncoding.encodeSerializable(value.compositeType, localOutput, structureDescriptor, 18, ByteValueSerializer)
            }

            // The nullable elements (3, 5 to 10, 13 to 16, 19, 20) count as default when null.
            // Once written, they use the nullable encode call, which can also carry null when
            // defaults are forced.
            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 19) || (value.masksProperties != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 19, Layer.serializers[19], value.masksProperties)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 20) || (value.hasMask != null)) {
                localOutput.encodeNullableSerializableElement(structureDescriptor, 20, Boolean.serializer(), value.hasMask)
            }

            if (localOutput.shouldEncodeElementDefault(structureDescriptor, 21) || (value.shapes != emptyList<Any?>())) {
                localOutput.encodeSerializableElement(structureDescriptor, 21, Layer.serializers[21], value.shapes)
            }

            // The structure must be closed after the last element so the format can finish the
            // object. Any new element must be added before this call.
            localOutput.endStructure(structureDescriptor)
        }
        
        /**
         * The result comes from the base implementation, because Layer's serializer takes no type
         * arguments.
         */
        public override fun typeParametersSerializers(): Array<KSerializer<*>>  {
            return super.typeParametersSerializers()
        }
        
        /**
         * Gives one serializer per element, in descriptor index order. Each entry has to match the
         * serializer used for that index in serialize and deserialize, and is nullable exactly
         * where the field allows null.
         */
        public override fun childSerializers(): Array<KSerializer<*>>  {
            val layerSerializers = Layer.serializers
            // Entries 12 and 17 are plain Float and Boolean serializers because those fields are
            // never null. Entries 1, 2 and 18 are non-null ByteValueSerializer, while entry 16 is
            // its nullable form.
            return arrayOf(TransformSerializer, ByteValueSerializer, ByteValueSerializer, Int.serializer().nullable, BlendModeSerializer, String.serializer().nullable, String.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, String.serializer().nullable, layerSerializers[11], Float.serializer(), Int.serializer().nullable, AutoOrientSerializer.nullable, Int.serializer().nullable, ByteValueSerializer.nullable, Boolean.serializer(), ByteValueSerializer, layerSerializers[19].nullable, Boolean.serializer().nullable, layerSerializers[21])
        }
        
        /**
         * Decodes into one local variable per element, sets bit n of propertyBitmap when element n
         * is read, then builds the Layer from the bitmap and all 22 locals. An element that is not
         * read keeps its starting value, null for the object locals, with its bit clear.
         */
        public override fun deserialize(decoder: Decoder): Layer  {
            val structureDescriptor = descriptor
            var localInput = decoder.beginStructure(structureDescriptor)
            // The same Layer.serializers array that serialize uses. Indices 11, 19 and 21 give the
            // list serializers for those elements.
            val typeResolverStrings = Layer.serializers
            var localTransform: TransformData? = null
            var localAutoOrientFlags: BlendFlags? = null
            var localThreeDFlags: BlendFlags? = null
            var localIndex: Int? = null
            var localBlendMode: BlendMode? = null
            var localClassName: String? = null
            var localLayerId: String? = null
            var localInPoint: Float? = null
            var localOutPoint: Float? = null
            var localStartTime: Float? = null
            var localName: String? = null
            var localEffects: List<*>? = null
            // The two primitive locals cannot be null, so they start at 0.0F and false. When
            // element 12 or 17 is missing, that starting value is passed with the matching bit
            // still clear.
            var localTimeStretch: Float = 0.0F
            var localParent: Int? = null
            var localMatte: AutoOrientData? = null
            var localMatteParent: Int? = null
            var localMatteTarget: BlendFlags? = null
            var localHidden: Boolean = false
            var localCompositeType: BlendFlags? = null
            var localMasksProperties: List<*>? = null
            var localHasMask: Boolean? = null
            var localShapes: List<*>? = null
            // Bit n stands for element n. For example, input holding only elements 0 and 12 gives
            // 0x00000001 or 0x00001000 = 0x00001001. An empty structure leaves it at 0.
            var propertyBitmap: Int = 0
            var readProperties: Boolean
            // A format that decodes sequentially has promised to deliver every element exactly
            // once, in order. In that case all 22 are read directly, every bit is set, and the
            // index loop is skipped.
            if (localInput.decodeSequentially()) {
                // Every element is read once, in declaration order
                localTransform = localInput.decodeSerializableElement(structureDescriptor, 0, TransformSerializer, localTransform)
                // Each decode call receives the current local as its previous value, and the
                // result replaces the local.
                propertyBitmap = propertyBitmap or 0x00000001
                localAutoOrientFlags = localInput.decodeSerializableElement(structureDescriptor, 1, ByteValueSerializer, localAutoOrientFlags)
                propertyBitmap = propertyBitmap or 0x00000002
                localThreeDFlags = localInput.decodeSerializableElement(structureDescriptor, 2, ByteValueSerializer, localThreeDFlags)
                propertyBitmap = propertyBitmap or 0x00000004
                localIndex = localInput.decodeNullableSerializableElement(structureDescriptor, 3, Int.serializer(), localIndex)
                propertyBitmap = propertyBitmap or 0x00000008
                localBlendMode = localInput.decodeSerializableElement(structureDescriptor, 4, BlendModeSerializer, localBlendMode)
                propertyBitmap = propertyBitmap or 0x00000010
                localClassName = localInput.decodeNullableSerializableElement(structureDescriptor, 5, String.serializer(), localClassName)
                propertyBitmap = propertyBitmap or 0x00000020
                localLayerId = localInput.decodeNullableSerializableElement(structureDescriptor, 6, String.serializer(), localLayerId)
                propertyBitmap = propertyBitmap or 0x00000040
                localInPoint = localInput.decodeNullableSerializableElement(structureDescriptor, 7, Float.serializer(), localInPoint)
                propertyBitmap = propertyBitmap or 0x00000080
                localOutPoint = localInput.decodeNullableSerializableElement(structureDescriptor, 8, Float.serializer(), localOutPoint)
                propertyBitmap = propertyBitmap or 0x00000100
                localStartTime = localInput.decodeNullableSerializableElement(structureDescriptor, 9, Float.serializer(), localStartTime)
                propertyBitmap = propertyBitmap or 0x00000200
                localName = localInput.decodeNullableSerializableElement(structureDescriptor, 10, String.serializer(), localName)
                propertyBitmap = propertyBitmap or 0x00000400
                localEffects = localInput.decodeSerializableElement(structureDescriptor, 11, typeResolverStrings[11], localEffects)
                propertyBitmap = propertyBitmap or 0x00000800
                localTimeStretch = localInput.decodeFloatElement(structureDescriptor, 12)
                propertyBitmap = propertyBitmap or 0x00001000
                localParent = localInput.decodeNullableSerializableElement(structureDescriptor, 13, Int.serializer(), localParent)
                propertyBitmap = propertyBitmap or 0x00002000
                localMatte = localInput.decodeNullableSerializableElement(structureDescriptor, 14, AutoOrientSerializer, localMatte)
                propertyBitmap = propertyBitmap or 0x00004000
                localMatteParent = localInput.decodeNullableSerializableElement(structureDescriptor, 15, Int.serializer(), localMatteParent)
                propertyBitmap = propertyBitmap or 0x00008000
                localMatteTarget = localInput.decodeNullableSerializableElement(structureDescriptor, 16, ByteValueSerializer, localMatteTarget)
                propertyBitmap = propertyBitmap or 0x00010000
                localHidden = localInput.decodeBooleanElement(structureDescriptor, 17)
                propertyBitmap = propertyBitmap or 0x00020000
                localCompositeType = localInput.decodeSerializableElement(structureDescriptor, 18, ByteValueSerializer, localCompositeType)
                propertyBitmap = propertyBitmap or 0x00040000
                localMasksProperties = localInput.decodeNullableSerializableElement(structureDescriptor, 19, typeResolverStrings[19], localMasksProperties)
                propertyBitmap = propertyBitmap or 0x00080000
                localHasMask = localInput.decodeNullableSerializableElement(structureDescriptor, 20, Boolean.serializer(), localHasMask)
                propertyBitmap = propertyBitmap or 0x00100000
                localShapes = localInput.decodeSerializableElement(structureDescriptor, 21, typeResolverStrings[21], localShapes)
                propertyBitmap = propertyBitmap or 0x00200000
                // Setting the flag to false means the while loop below does not run for sequential
                // input.
                readProperties = false
            }
             else {
                // Other formats report elements one at a time through decodeElementIndex, so the
                // loop has to run until DECODE_DONE.
                readProperties = true
            }
            // Elements may arrive in any order and any may be missing. If an index appears twice,
            // the later decode replaces the local, and the earlier value is only passed in as the
            // previous value.
            while (readProperties) {
                // Indices 0 to 21 match the order of addElement in init. Any other index, except
                // DECODE_DONE, ends decoding with UnknownFieldException.
                when (val index = localInput.decodeElementIndex(structureDescriptor)) {
                    // DECODE_DONE ends the loop. Elements that never appeared keep their starting
                    // values and clear bits.
                    CompositeDecoder.DECODE_DONE -> {
                        readProperties = false
                    }
                    0 -> {
                        localTransform = localInput.decodeSerializableElement(structureDescriptor, 0, TransformSerializer, localTransform)
                        propertyBitmap = propertyBitmap or 0x00000001
                    }
                    1 -> {
                        localAutoOrientFlags = localInput.decodeSerializableElement(structureDescriptor, 1, ByteValueSerializer, localAutoOrientFlags)
                        propertyBitmap = propertyBitmap or 0x00000002
                    }
                    2 -> {
                        localThreeDFlags = localInput.decodeSerializableElement(structureDescriptor, 2, ByteValueSerializer, localThreeDFlags)
                        propertyBitmap = propertyBitmap or 0x00000004
                    }
                    3 -> {
                        localIndex = localInput.decodeNullableSerializableElement(structureDescriptor, 3, Int.serializer(), localIndex)
                        propertyBitmap = propertyBitmap or 0x00000008
                    }
                    4 -> {
                        localBlendMode = localInput.decodeSerializableElement(structureDescriptor, 4, BlendModeSerializer, localBlendMode)
                        propertyBitmap = propertyBitmap or 0x00000010
                    }
                    5 -> {
                        localClassName = localInput.decodeNullableSerializableElement(structureDescriptor, 5, String.serializer(), localClassName)
                        propertyBitmap = propertyBitmap or 0x00000020
                    }
                    6 -> {
                        localLayerId = localInput.decodeNullableSerializableElement(structureDescriptor, 6, String.serializer(), localLayerId)
                        propertyBitmap = propertyBitmap or 0x00000040
                    }
                    7 -> {
                        localInPoint = localInput.decodeNullableSerializableElement(structureDescriptor, 7, Float.serializer(), localInPoint)
                        propertyBitmap = propertyBitmap or 0x00000080
                    }
                    8 -> {
                        localOutPoint = localInput.decodeNullableSerializableElement(structureDescriptor, 8, Float.serializer(), localOutPoint)
                        propertyBitmap = propertyBitmap or 0x00000100
                    }
                    9 -> {
                        localStartTime = localInput.decodeNullableSerializableElement(structureDescriptor, 9, Float.serializer(), localStartTime)
                        propertyBitmap = propertyBitmap or 0x00000200
                    }
                    10 -> {
                        localName = localInput.decodeNullableSerializableElement(structureDescriptor, 10, String.serializer(), localName)
                        propertyBitmap = propertyBitmap or 0x00000400
                    }
                    11 -> {
                        localEffects = localInput.decodeSerializableElement(structureDescriptor, 11, typeResolverStrings[11], localEffects)
                        propertyBitmap = propertyBitmap or 0x00000800
                    }
                    12 -> {
                        // Like element 17, element 12 uses a primitive decode call with no
                        // previous value, because the field is not nullable.
                        localTimeStretch = localInput.decodeFloatElement(structureDescriptor, 12)
                        propertyBitmap = propertyBitmap or 0x00001000
                    }
                    13 -> {
                        localParent = localInput.decodeNullableSerializableElement(structureDescriptor, 13, Int.serializer(), localParent)
                        propertyBitmap = propertyBitmap or 0x00002000
                    }
                    14 -> {
                        localMatte = localInput.decodeNullableSerializableElement(structureDescriptor, 14, AutoOrientSerializer, localMatte)
                        propertyBitmap = propertyBitmap or 0x00004000
                    }
                    15 -> {
                        localMatteParent = localInput.decodeNullableSerializableElement(structureDescriptor, 15, Int.serializer(), localMatteParent)
                        propertyBitmap = propertyBitmap or 0x00008000
                    }
                    16 -> {
                        localMatteTarget = localInput.decodeNullableSerializableElement(structureDescriptor, 16, ByteValueSerializer, localMatteTarget)
                        propertyBitmap = propertyBitmap or 0x00010000
                    }
                    17 -> {
                        localHidden = localInput.decodeBooleanElement(structureDescriptor, 17)
                        propertyBitmap = propertyBitmap or 0x00020000
                    }
                    18 -> {
                        localCompositeType = localInput.decodeSerializableElement(structureDescriptor, 18, ByteValueSerializer, localCompositeType)
                        propertyBitmap = propertyBitmap or 0x00040000
                    }
                    19 -> {
                        localMasksProperties = localInput.decodeNullableSerializableElement(structureDescriptor, 19, typeResolverStrings[19], localMasksProperties)
                        propertyBitmap = propertyBitmap or 0x00080000
                    }
                    20 -> {
                        localHasMask = localInput.decodeNullableSerializableElement(structureDescriptor, 20, Boolean.serializer(), localHasMask)
                        propertyBitmap = propertyBitmap or 0x00100000
                    }
                    21 -> {
                        localShapes = localInput.decodeSerializableElement(structureDescriptor, 21, typeResolverStrings[21], localShapes)
                        propertyBitmap = propertyBitmap or 0x00200000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the Layer is built, so the decoder finishes consuming
            // the input even if the Layer constructor throws.
            localInput.endStructure(structureDescriptor)
            // The arguments follow the bitmap, then elements 0 to 21 in index order, so reordering
            // the descriptor means reordering this call as well.
            return Layer(propertyBitmap, localTransform, localAutoOrientFlags, localThreeDFlags, localIndex, localBlendMode, localClassName, localLayerId, localInPoint, localOutPoint, localStartTime, localName, localEffects, localTimeStretch, localParent, localMatte, localMatteParent, localMatteTarget, localHidden, localCompositeType, localMasksProperties, localHasMask, localShapes)
            }
        
        /**
         * Builds the descriptor for the object. The val has no initializer, so this block must
         * assign it before any serializer method reads it.
         */
        init {
            // The descriptor is created with serial name "4" and room for exactly 22 elements, the
            // count that the indices elsewhere in this object cover.
            val structureDescriptor = PluginGeneratedSerialDescriptor("4", LayerSerializer, 22)
            // The order of the addElement calls sets each name's index, 0 to 21. Passing true
            // marks every element optional, so a structure missing any key still passes the
            // descriptor check.
            structureDescriptor.addElement("ks", true)
            structureDescriptor.addElement("ao", true)
            structureDescriptor.addElement("ddd", true)
            structureDescriptor.addElement("ind", true)
            structureDescriptor.addElement("bm", true)
            structureDescriptor.addElement("cl", true)
            structureDescriptor.addElement("ln", true)
            structureDescriptor.addElement("ip", true)
            structureDescriptor.addElement("op", true)
            structureDescriptor.addElement("st", true)
            structureDescriptor.addElement("nm", true)
            structureDescriptor.addElement("ef", true)
            structureDescriptor.addElement("sr", true)
            structureDescriptor.addElement("parent", true)
            structureDescriptor.addElement("tt", true)
            structureDescriptor.addElement("tp", true)
            structureDescriptor.addElement("td", true)
            structureDescriptor.addElement("hd", true)
            structureDescriptor.addElement("ct", true)
            structureDescriptor.addElement("masksProperties", true)
            structureDescriptor.addElement("hasMask", true)
            structureDescriptor.addElement("shapes", true)
            // Adds ClassAnnotation(9) to the descriptor as a class-level annotation, which formats
            // can read through the descriptor's annotations.
            structureDescriptor.pushClassAnnotation(ClassAnnotation(9))
            // The field is assigned only after all elements and the annotation are added, so
            // readers never see a partly built descriptor.
            descriptor = structureDescriptor
        }
}
