/*
 * A stateless singleton two-argument function that treats its first argument as the composer and
 * either skips or renders ComposeText.text().
 */
package app.billing2;

import k0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui2.ComposeText;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        // Example: flags 2 give 2 & 11 == 2, so K() runs when x() is true; flags 3 give 3, so text
        // renders.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
            composer.K();
        } else {
            j2_2.b(ComposeText.text(), null, l1.y_2.d, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
