/*
 * PropertyRef that exposes its keyframes as a list.
 */
package animation.curve;

import java.util.List;

public interface KeyframeHolder extends PropertyRef {
    List getKeyframes();
}
