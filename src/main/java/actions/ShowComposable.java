/*
 * Two-argument composable callback whose mode selects one of five screen functions, each called
 * with the stored changed value and the composer.
 */
package actions;

import app.ui2.AppUtils;
import app.ui2.SettingsRow;
import renderers.ContentRenderer;
import screens.ScreenContent;
import subscription.viewmodel.SubscriptionScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowComposable implements Function2 {
    public final int mode;
    public final int changed;

    /**
     * Arguments arrive as (changed, mode), the reverse of the field order.
     */
    public ShowComposable(int changed, int mode) {
        this.mode = mode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object p1) {
        int mode = this.mode;
        s0.o_2 composer2 = (s0.o_2) composer;
        ((Integer) p1).intValue();
        switch (mode) {
            case 0:
                // changed | 1 sets the lowest bit before s0.d_2.M receives the value: changed 4
                // becomes 5, and 5 stays 5. Any mode outside 0 to 3 falls through to
                // SubscriptionScreen.
                ContentRenderer.render(s0.d_2.M(changed | 1), composer2);
                return Unit.INSTANCE;
            case 1:
                ScreenContent.show(s0.d_2.M(changed | 1), composer2);
                return Unit.INSTANCE;
            case 2:
                AppUtils.show(s0.d_2.M(changed | 1), composer2);
                return Unit.INSTANCE;
            case 3:
                SettingsRow.show(s0.d_2.M(changed | 1), composer2);
                return Unit.INSTANCE;
            default:
                SubscriptionScreen.show(s0.d_2.M(changed | 1), composer2);
                return Unit.INSTANCE;
        }
    }
}
