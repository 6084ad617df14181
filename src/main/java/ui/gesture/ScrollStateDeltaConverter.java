/*
 * Applies the InfoIntent's stored delta function to each delta and records whether the result was
 * positive or negative in two flags.
 */
package ui.gesture;

import kotlin.jvm.functions.Function1;

public final class ScrollStateDeltaConverter implements DeltaConverter {
    public final InfoIntent state;

    public ScrollStateDeltaConverter(InfoIntent infoIntent) {
        this.state = infoIntent;
    }

    @Override // ui.gesture.DeltaConverter
    public final float convert(float value) {
        // NaN yields 0 without calling the function or touching either flag.
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        InfoIntent infoIntent = this.state;
        float floatValue = ((Number) ((Function1) infoIntent.deltaFunction).invoke(Float.valueOf(value))).floatValue();
        // Both flags are written on every call: a result of -2 sets positive false and negative
        // true, and a result of 0 sets both false.
        infoIntent.positive.setValue(Boolean.valueOf(floatValue > 0.0f));
        infoIntent.negative.setValue(Boolean.valueOf(floatValue < 0.0f));
        return floatValue;
    }
}
