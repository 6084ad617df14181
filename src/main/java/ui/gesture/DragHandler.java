/*
 * Runs a drag inside a DragScope with a ProfileCollectLambda, returning an Object.
 */
package ui.gesture;

public interface DragHandler {
    Object drag(DragScope dragScope, ProfileCollectLambda profileCollectLambda);
}
