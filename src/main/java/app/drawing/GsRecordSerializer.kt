/*
 * Converts ErrorItem values to and from the "gs" structure of kotlinx.serialization, which has
 * fifteen elements under short serial names. The init block sets each element's index and
 * optionality in the descriptor. childSerializers, deserialize and serialize all follow that same
 * index order, so the descriptor, the array, the when branches and the encode calls must change
 * together. Decoding gathers values into locals plus a bit mask and passes both to the ErrorItem
 * constructor. Encoding always writes the four required elements and writes the rest only when
 * they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drawing

import animation.curve.Color
import animation.curve.ColorSerializer
import animation.curve.Link
import animation.curve.LinkSerializer
import annotations.ClassAnnotation
import defaults.defaultLink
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import model.Point
import model.PointSerializer
import model.State
import model.StateSerializer

/**
 * The object implements GeneratedSerializer and PluginGeneratedSerialDescriptor directly, which
 * sit behind the internal serialization API opt-in.
 */
@OptIn(InternalSerializationApi::class)
object GsRecordSerializer : GeneratedSerializer<ErrorItem> {
    /**
     * Assigned once in init and read by every method, so it is ready before any encode or decode
     * call.
     */
    override val descriptor: SerialDescriptor

    init {
        // Sized for the fifteen addElement calls below. Each name's descriptor index is its call
        // order, counting from 0.
        val descriptor1 = PluginGeneratedSerialDescriptor("gs", this, 15)
        // The second argument marks the element optional. Only w, s, e and g (indices 7, 9, 10 and
        // 13) are required, and those are exactly the elements that serialize writes with no
        // default check.
        descriptor1.addElement("mn", true)
        descriptor1.addElement("nm", true)
        descriptor1.addElement("hd", true)
        descriptor1.addElement("lc", true)
        descriptor1.addElement("lj", true)
        descriptor1.addElement("ml", true)
        descriptor1.addElement("o", true)
        descriptor1.addElement("w", false)
        descriptor1.addElement("d", true)
        descriptor1.addElement("s", false)
        descriptor1.addElement("e", false)
        descriptor1.addElement("h", true)
        descriptor1.addElement("a", true)
        descriptor1.addElement("g", false)
        descriptor1.addElement("t", true)
        // Pushed after the elements, so it applies to the class rather than to one element.
        descriptor1.pushClassAnnotation(ClassAnnotation(15, false))
        descriptor = descriptor1
    }

    /**
     * Returns one serializer per element in descriptor order. The nullable wrappers sit at indices
     * 0, 1, 8, 11 and 12, where decode and encode use the nullable calls. Index 8 reuses the list
     * serializer from ErrorItem.serializers instead of building one here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ErrorItem.serializers
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, KindSerializer, DismissCallbackSerializer, FloatSerializer, LinkSerializer, LinkSerializer, (serializers[8] as KSerializer<Any>).nullable, ColorSerializer, ColorSerializer, LinkSerializer.nullable, LinkSerializer.nullable, PointSerializer, StateSerializer)
    }

    /**
     * Handles both decoding modes. In sequential input every element is read in index order
     * without indices. Otherwise elements may arrive in any order, or only some of them, and each
     * is dispatched by index until the decoder reports the end.
     */
    override fun deserialize(decoder: Decoder): ErrorItem {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = ErrorItem.serializers
        // Locals start at null, false or 0f. The mask, not these starting values, records whether
        // an element was actually read.
        var mainName: String? = null
        var name: String? = null
        var hidden = false
        var iPopulateDatabase: Kind? = null
        var DisasterStorage: DismissCallback? = null
        var STRING: Float = 0f
        var iCompleteBan: Link? = null
        var previous: Link? = null
        var stroke: List<Link?>? = null
        var fill: Color? = null
        var backup: Color? = null
        var success: Link? = null
        var message: Link? = null
        var TRUE: Point? = null
        var INSTANCE: State? = null
        // bit n is set once element n has been read
        var bitField0_ = 0
        // Sequential mode treats all fifteen elements as present, so the mask becomes 32767, which
        // has bits 0 through 14 set.
        if (beginStructure.decodeSequentially()) {
            val stringSerializer = StringSerializer
            // Passing null as the previous value means each element is decoded fresh, with nothing
            // to merge into.
            mainName = beginStructure.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            name = beginStructure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            hidden = beginStructure.decodeBooleanElement(descriptor, 2)
            iPopulateDatabase = beginStructure.decodeSerializableElement(descriptor, 3, KindSerializer, null) as Kind?
            DisasterStorage = beginStructure.decodeSerializableElement(descriptor, 4, DismissCallbackSerializer, null) as DismissCallback?
            STRING = beginStructure.decodeFloatElement(descriptor, 5)
            // One LinkSerializer reference serves indices 6, 7, 11 and 12. Indices 11 and 12 go
            // through the nullable decode, so a null in the input yields a null Link there.
            val linkSerializer = LinkSerializer
            iCompleteBan = beginStructure.decodeSerializableElement(descriptor, 6, linkSerializer, null) as Link?
            previous = beginStructure.decodeSerializableElement(descriptor, 7, linkSerializer, null) as Link?
            stroke = beginStructure.decodeNullableSerializableElement(descriptor, 8, serializers[8], null) as List<Link?>?
            fill = beginStructure.decodeSerializableElement(descriptor, 9, ColorSerializer, null) as Color?
            backup = beginStructure.decodeSerializableElement(descriptor, 10, ColorSerializer, null) as Color?
            success = beginStructure.decodeNullableSerializableElement(descriptor, 11, linkSerializer, null) as Link?
            message = beginStructure.decodeNullableSerializableElement(descriptor, 12, linkSerializer, null) as Link?
            TRUE = beginStructure.decodeSerializableElement(descriptor, 13, PointSerializer, null) as Point?
            INSTANCE = beginStructure.decodeSerializableElement(descriptor, 14, StateSerializer, null) as State?
            bitField0_ = 32767
        } else {
            // Cleared only by the end marker, so reading continues until the decoder says the
            // structure is done.
            var z = true
            while (z) {
                // Yields the next element's descriptor index, or -1 (CompositeDecoder.DECODE_DONE)
                // at the end. Any index not matched below becomes UnknownFieldException.
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> z = false
                    0 -> {
                        // The current value is passed as the previous one, so a repeated element
                        // is decoded against what was read before and the later read wins. The
                        // mask bit stays set either way.
                        mainName = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, mainName)
                        // Element n sets bit 1 shl n: index 0 sets 1, index 8 sets 256 and index
                        // 14 sets 16384. Input holding only w, s, e and g ends with 128 + 512 +
                        // 1024 + 8192 = 9856.
                        bitField0_ = bitField0_ or 1
                    }
                    1 -> {
                        name = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                        bitField0_ = bitField0_ or 2
                    }
                    2 -> {
                        // Primitive elements take no previous value, so a repeat simply
                        // overwrites.
                        hidden = beginStructure.decodeBooleanElement(descriptor, 2)
                        bitField0_ = bitField0_ or 4
                    }
                    3 -> {
                        iPopulateDatabase = beginStructure.decodeSerializableElement(descriptor, 3, KindSerializer, iPopulateDatabase) as Kind?
                        bitField0_ = bitField0_ or 8
                    }
                    4 -> {
                        DisasterStorage = beginStructure.decodeSerializableElement(descriptor, 4, DismissCallbackSerializer, DisasterStorage) as DismissCallback?
                        bitField0_ = bitField0_ or 16
                    }
                    5 -> {
                        STRING = beginStructure.decodeFloatElement(descriptor, 5)
                        bitField0_ = bitField0_ or 32
                    }
                    6 -> {
                        iCompleteBan = beginStructure.decodeSerializableElement(descriptor, 6, LinkSerializer, iCompleteBan) as Link?
                        bitField0_ = bitField0_ or 64
                    }
                    7 -> {
                        previous = beginStructure.decodeSerializableElement(descriptor, 7, LinkSerializer, previous) as Link?
                        bitField0_ = bitField0_ or 128
                    }
                    8 -> {
                        // Decodes with the list serializer from ErrorItem.serializers, the same
                        // one that childSerializers wraps as nullable.
                        stroke = beginStructure.decodeNullableSerializableElement(descriptor, 8, serializers[8], stroke) as List<Link?>?
                        bitField0_ = bitField0_ or 256
                    }
                    9 -> {
                        fill = beginStructure.decodeSerializableElement(descriptor, 9, ColorSerializer, fill) as Color?
                        bitField0_ = bitField0_ or 512
                    }
                    10 -> {
                        backup = beginStructure.decodeSerializableElement(descriptor, 10, ColorSerializer, backup) as Color?
                        bitField0_ = bitField0_ or 1024
                    }
                    11 -> {
                        success = beginStructure.decodeNullableSerializableElement(descriptor, 11, LinkSerializer, success) as Link?
                        bitField0_ = bitField0_ or 2048
                    }
                    12 -> {
                        message = beginStructure.decodeNullableSerializableElement(descriptor, 12, LinkSerializer, message) as Link?
                        bitField0_ = bitField0_ or 4096
                    }
                    13 -> {
                        TRUE = beginStructure.decodeSerializableElement(descriptor, 13, PointSerializer, TRUE) as Point?
                        bitField0_ = bitField0_ or 8192
                    }
                    14 -> {
                        INSTANCE = beginStructure.decodeSerializableElement(descriptor, 14, StateSerializer, INSTANCE) as State?
                        bitField0_ = bitField0_ or 16384
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure after the last read in either branch, before the object is built.
        beginStructure.endStructure(descriptor)
        // The mask goes first, then the fifteen values in index order. This argument order must
        // match the constructor's parameters.
        return ErrorItem(bitField0_, mainName, name, hidden, iPopulateDatabase, DisasterStorage, STRING, iCompleteBan, previous, stroke, fill, backup, success, message, TRUE, INSTANCE)
    }

    /**
     * Writes elements in index order. An optional element is written when
     * shouldEncodeElementDefault says the format wants defaults, or when its value differs from
     * the one compared here. Required elements 7, 9, 10 and 13 are always written.
     */
    override fun serialize(encoder: Encoder, value: ErrorItem) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers = ErrorItem.serializers
        // Null is the default for the nullable strings, so a null mainName is omitted unless
        // defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.mainName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.mainName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        }
        // Only true is written by default; false is omitted.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.hidden) {
            beginStructure.encodeBooleanElement(descriptor, 2, value.hidden)
        }
        // Compared against a freshly built Kind(2), so Kind's equality decides whether the element
        // is skipped.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.kind != Kind(2)) {
            beginStructure.encodeSerializableElement(descriptor, 3, KindSerializer, value.kind)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.dismiss != DismissCallback(2)) {
            beginStructure.encodeSerializableElement(descriptor, 4, DismissCallbackSerializer, value.dismiss)
        }
        // A width of exactly 0.0f is skipped. Any other width, such as 1.5f, is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.strokeWidth.compareTo(0.0f) != 0) {
            beginStructure.encodeFloatElement(descriptor, 5, value.strokeWidth)
        }
        // The comparison value comes from Link.defaultLink(), which is called on every
        // serialization.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.origin != Link.defaultLink()) {
            beginStructure.encodeSerializableElement(descriptor, 6, LinkSerializer, value.origin)
        }
        // Shared by indices 7, 11 and 12.
        val linkSerializer = LinkSerializer
        // Has no default check because element 7 is required in the descriptor.
        beginStructure.encodeSerializableElement(descriptor, 7, linkSerializer, value.target)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.dots != null) {
            // The cast gives the list serializer a concrete type for value.dots. A null is written
            // here only when defaults are requested.
            beginStructure.encodeNullableSerializableElement(descriptor, 8, serializers[8] as KSerializer<List<Link?>>, value.dots)
        }
        beginStructure.encodeSerializableElement(descriptor, 9, ColorSerializer, value.start)
        beginStructure.encodeSerializableElement(descriptor, 10, ColorSerializer, value.end)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.head != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, linkSerializer, value.head)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.anchor != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, linkSerializer, value.anchor)
        }
        beginStructure.encodeSerializableElement(descriptor, 13, PointSerializer, value.grid)
        // Written when tag differs from State(1), as judged by State's equality.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || value.tag != State(1)) {
            beginStructure.encodeSerializableElement(descriptor, 14, StateSerializer, value.tag)
        }
        // Ends the structure opened by beginStructure above.
        beginStructure.endStructure(descriptor)
    }
}
