/*
 * Converts RecordData to and from kotlinx.serialization formats as a structure of twelve elements
 * under the serial name "sr". The descriptor sets the index, name and optional flag of each
 * element, and serialize, deserialize and childSerializers must use the same index order.
 * serialize leaves out an optional element when it equals its default value, as given by a literal
 * or by a default factory such as Color.defaultColor or the Link default functions, unless the
 * format asks for defaults. deserialize reads the elements in fixed order or by index, builds a
 * bit mask of the elements it saw, and hands the mask and the values to the RecordData
 * constructor.
 */
package app.drawing

import ai.ClassAnnotation
import animation.curve.Color
import animation.curve.ColorSerializer
import animation.curve.Link
import animation.curve.LinkSerializer
import animation.curve.defaultColor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import vb.linkDefaultJ
import vb.linkDefaultK
import vb.linkDefaultL

@OptIn(InternalSerializationApi::class)
object RecordSerializer : GeneratedSerializer<RecordData>
{
    /**
     * Each optional element is checked against its own default before it is written, and the
     * output keeps index order from 0 to 11.
     */
    override fun serialize(encoder: Encoder, obj: RecordData)
    {
        val outputStream = encoder.beginStructure(descriptor)

        // mn and nm are written only when they are non-null or when shouldEncodeElementDefault
        // asks for defaults.
        if( outputStream.shouldEncodeElementDefault( descriptor, 0 )|| obj.mn != null  ) outputStream.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.mn )

        if( outputStream.shouldEncodeElementDefault( descriptor, 1 )|| obj.nm != null  ) outputStream.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.nm )

        if( outputStream.shouldEncodeElementDefault( descriptor, 2 )|| obj.hd )               outputStream.encodeBooleanElement        (descriptor, 2, obj.hd )

        // p is compared with a fresh Color.defaultColor() through equals, so any color not equal
        // to that default is written.
        if( outputStream.shouldEncodeElementDefault( descriptor, 3 )|| obj.p != Color.defaultColor() )
        {
            outputStream.encodeSerializableElement(descriptor, 3, ColorSerializer, obj.p )
        }

        // d counts 1 as its default; for example, d = 1 is left out and d = 2 is written.
        if( outputStream.shouldEncodeElementDefault( descriptor, 4 )|| obj.d != 1 )            outputStream.encodeIntElement        (descriptor, 4, obj.d )

        // The four link elements use two different defaults: isLink and osLink compare against
        // linkDefaultL, while irLink and orLink compare against linkDefaultJ.
        if( outputStream.shouldEncodeElementDefault( descriptor, 5 )|| obj.isLink != Link.linkDefaultL() ) outputStream.encodeSerializableElement(descriptor, 5, LinkSerializer, obj.isLink )

        if( outputStream.shouldEncodeElementDefault( descriptor, 6)|| obj.irLink != Link.linkDefaultJ() ) outputStream.encodeSerializableElement(descriptor, 6, LinkSerializer, obj.irLink )

        if( outputStream.shouldEncodeElementDefault( descriptor, 7 )|| obj.orLink != Link.linkDefaultJ()  ) outputStream.encodeSerializableElement(descriptor, 7, LinkSerializer, obj.orLink )

        if( outputStream.shouldEncodeElementDefault( descriptor, 8 ) || obj.osLink != Link.linkDefaultL()   ) outputStream.encodeSerializableElement(descriptor, 8, LinkSerializer, obj.osLink )

        // r has its own default, linkDefaultK.
        if( outputStream.shouldEncodeElementDefault( descriptor, 9 )|| obj.r != Link.linkDefaultK()  ) outputStream.encodeSerializableElement(descriptor, 9, LinkSerializer, obj.r )

                                                                                                // pt and sy are written with no default check, which
                                                                                                // matches their non-optional flag in the descriptor.
                                                                                                outputStream.encodeSerializableElement(descriptor, 10, LinkSerializer, obj.pt )

                                                                                                // sy is wrapped in RecordWrapper so that it can go
                                                                                                // through RecordWrapperSerializer, the same
                                                                                                // serializer deserialize uses for index 11.
                                                                                                outputStream.encodeSerializableElement(descriptor, 11, RecordWrapperSerializer, RecordWrapper(obj.sy))

        outputStream.endStructure(descriptor)
    }


    /**
     * The second argument of addElement marks an element optional, so ten elements may be missing
     * from the input while pt and sy are required; the order of the calls sets indices 0 to 11,
     * which the mask bits follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sr", this, 12).apply {
            addElement("mn", true)
            addElement("nm", true)
            addElement("hd", true)
            addElement("p", true)
            addElement("d", true)
            addElement("is", true)
            addElement("ir", true)
            addElement("or", true)
            addElement("os", true)
            addElement("r",  true )
            addElement("pt", false)
            addElement("sy", false)
        // Attaches a ClassAnnotation to the descriptor as a whole rather than to one element.
        pushClassAnnotation(ClassAnnotation(19,false))
    }


    /**
     * Lists one serializer per element in descriptor index order, so index 3 is ColorSerializer,
     * index 4 is the Int serializer and index 11 is RecordWrapperSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            ColorSerializer,
            Int.serializer(),
            LinkSerializer,
            LinkSerializer,
            LinkSerializer,
            LinkSerializer,
            LinkSerializer,
            LinkSerializer,
            RecordWrapperSerializer
        )
    }

    /**
     * The locals start at null, false or 0, so an element missing from the input reaches the
     * RecordData constructor with that value and a clear mask bit; for example, a missing d
     * arrives as 0 with bit 0x10 unset.
     */
    override fun deserialize(decoder: Decoder): RecordData
    {
        // bit mask of the elements read from the input
        var mask = 0
        var mn: String? = null
        var nm: String? = null
        var hd = false
        var p: Color? = null
        var d = 0
        var isLink: Link? = null
        var irLink: Link? = null
        var orLink: Link? = null
        var osLink: Link? = null
        var r: Link? = null
        var pt: Link? = null
        var sy: RecordWrapper? = null
        val dec =  decoder.beginStructure(descriptor)

        // When the format reports sequential decoding, it supplies all twelve elements in index
        // order, so no index lookup is needed.
        if(dec.decodeSequentially()) {
            mn = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(),null)
            nm = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(),null)
            hd = dec.decodeBooleanElement(descriptor, 2)
            p = dec.decodeSerializableElement(descriptor, 3, ColorSerializer, null)
            d = dec.      decodeIntElement(descriptor, 4)
            isLink = dec.decodeSerializableElement(descriptor, 5, LinkSerializer, null)
            irLink = dec.decodeSerializableElement(descriptor, 6, LinkSerializer, null)
            orLink = dec.decodeSerializableElement(descriptor, 7, LinkSerializer, null)
            osLink = dec.decodeSerializableElement(descriptor, 8, LinkSerializer, null)
            r = dec.decodeSerializableElement(descriptor, 9, LinkSerializer, null)
            pt = dec.decodeSerializableElement(descriptor, 10, LinkSerializer, null)
            sy = dec.decodeSerializableElement(descriptor, 11, RecordWrapperSerializer, null)
            // 4095 is 0xFFF, twelve set bits, one for each element, since the sequential path
            // reads all of them.
            mask = 4095
        } else {
            loop@
            while (true) {
                // -1 signals that no elements remain; each other index sets bit 1 shl index, for
                // example index 9 sets 0x200; an index above 11 throws UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    -1 ->
                        { break@loop }
                    0 -> {
                        // The current value is passed as the previous value, so if an index
                        // repeats, the element serializer receives what was read earlier.
                        mn = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), mn)
                        mask = mask or 1
                    }
                    1 -> {
                        nm = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), nm)
                        mask = mask or 2
                    }
                    2 -> {
                        hd = dec.decodeBooleanElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3  -> {
                        p = dec.decodeSerializableElement(descriptor, 3, ColorSerializer, p)
                        mask = mask or 8
                    }
                    4 -> {
                        // Primitive elements such as d and hd take no previous value, so a
                        // repeated index simply overwrites the earlier one.
                        d = dec.decodeIntElement(descriptor, 4)
                        mask = mask or 0x10
                    }
                    5-> {
                        isLink = dec.decodeSerializableElement(descriptor, 5, LinkSerializer, isLink)
                        mask = mask or 0x20
                    }
                    6 -> {
                        irLink = dec.decodeSerializableElement(descriptor, 6, LinkSerializer, irLink)
                        mask = mask or 0x40
                    }
                    7 -> {
                        orLink = dec.decodeSerializableElement(descriptor, 7, LinkSerializer, orLink)
                        mask = mask or 0x80
                    }
                    8 -> {
                        osLink = dec.decodeSerializableElement(descriptor, 8, LinkSerializer, osLink)
                        mask = mask or 0x100
                    }
                    9 -> {
                        r = dec.decodeSerializableElement(descriptor, 9, LinkSerializer, r)
                        mask = mask or 0x200
                    }
                    10 -> {
                        pt = dec.decodeSerializableElement(descriptor, 10, LinkSerializer, pt)
                        mask = mask or 0x400
                    }
                    11-> {
                        // sy stays a RecordWrapper here; serialize wraps its value the same way,
                        // so both directions agree.
                        sy = dec.decodeSerializableElement(descriptor, 11, RecordWrapperSerializer, sy)
                        mask = mask or 0x800
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure must come after the loop so that the format can finish the structure before
        // RecordData is built.
        dec.endStructure(descriptor)
        // For example, input holding only the required pt and sy gives mask 0x400 or 0x800 = 0xC00
        // = 3072, and every other argument keeps its start value.
        return RecordData(mask, mn, nm, hd, p, d, isLink, irLink, orLink, osLink, r, pt, sy )
    }


}
