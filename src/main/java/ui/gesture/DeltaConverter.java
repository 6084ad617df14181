/*
 * Converts a single float delta into another float delta.
 */
package ui.gesture;

public interface DeltaConverter {
    float convert(float delta);
}
