/*
 * A ScaleProvider whose density and font scale are both 1, so sizes pass through unscaled.
 */
package ui.gesture;

import unit.ScaleProvider;

public final class UnitScaleProvider implements ScaleProvider {
    @Override // unit.ScaleProvider
    public final float density() {
        return 1.0f;
    }

    @Override // unit.ScaleProvider
    public final float fontScale() {
        return 1.0f;
    }
}
