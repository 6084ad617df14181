/*
 * The two axes along which a draggable can follow input, passed to DraggableElement.
 */
package ui.gesture;

public enum Orientation {
    Vertical,
    Horizontal
}
