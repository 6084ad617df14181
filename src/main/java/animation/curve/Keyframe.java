/*
 * Common view of a keyframe: its fraction, its start and end values, and the value chosen for
 * interpolation.
 */
package animation.curve;

public interface Keyframe {
    float getFraction();

    Object getEnd();

    Object getInterpolator();

    Object getStart();
}
