/*
 * Returns every delta unchanged, including NaN and infinities.
 */
package ui.gesture;

public final class IdentityDeltaConverter implements DeltaConverter {
    @Override // ui.gesture.DeltaConverter
    public final float convert(float value) {
        return value;
    }
}
