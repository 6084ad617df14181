/*
 * A ScaleProvider under a scroll-specific name that adds no members.
 */
package ui.gesture;

import unit.ScaleProvider;

public interface ScrollDensityScope extends ScaleProvider {
}
