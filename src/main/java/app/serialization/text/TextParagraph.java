/*
 * Mutable serializable paragraph settings holding text, layout measures, alignment and direction
 * codes, and float lists. A static table of child serializers is built once when the class loads.
 */
package app.serialization.text;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;

@Serializable
public final class TextParagraph {
    public static final TextParagraphCompanion Companion = new TextParagraphCompanion();
    public static final KSerializer[] childSerializers;
    public List lines;
    public List marks;
    public Float maxWidth;
    public Float minWidth;
    public List runs;
    public float spacing;
    public List tabs;
    public String language;
    public byte align;
    public byte direction;
    public float lineSpacing;
    public boolean hyphenate;
    public float indent;
    public String text;

    static {
        // The table has fourteen slots, but only indices 1, 2, 7 and 8 get a serializer, each a
        // list-of-float serializer sharing one FloatSerializer; every other slot stays null.
        KSerializer[] serializers = new KSerializer[14];
        serializers[0] = null;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        serializers[1] = new ArrayListSerializer(floatSerializer);
        serializers[2] = new ArrayListSerializer(floatSerializer);
        serializers[7] = new ArrayListSerializer(floatSerializer);
        serializers[8] = new ArrayListSerializer(floatSerializer);
        childSerializers = serializers;
    }

    /**
     * Spacing and indent start at 10, while all other fields start null, zero or false.
     */
    public TextParagraph() {
        language = null;
        lines = null;
        marks = null;
        lineSpacing = 0.0F;
        hyphenate = false;
        indent = 10.0F;
        spacing = 10.0F;
        runs = null;
        tabs = null;
        text = null;
        align = 0;
        direction = 0;
        maxWidth = null;
        minWidth = null;
    }

    /**
     * Skips all assignments and never reads i, so every field keeps the JVM default; indent and
     * spacing are 0 here, not 10 as in the no-argument constructor.
     */
    public TextParagraph(int i) {}
}
