/*
 * Holds one shared PaintBuilder, created by ColorConverter.create when the class loads.
 */
package page.resource;

import graphics.ColorConverter;
import graphics.PaintBuilder;

public abstract class DefaultsHolder {
    public static final PaintBuilder defaultModifier = ColorConverter.create();
}
