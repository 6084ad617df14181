/*
 * Two-argument content lambda whose mode picks one of two bodies, with the generic fields cast to
 * different types in each. Mode 0 reads a BalanceState, an Offer and a BalanceViewModel, registers
 * a BalanceEffect and shows a PromoCard. Any other mode reads a modifier, a ScreenState and two
 * Function0 callbacks, then calls k1.c_2.c with SurfaceContent.
 */
package actions;

import androidx.compose.foundation.layout.FillElement;

import app.ui2.ShapeStyle;
import content.SurfaceContent;
import handlers.ClickHandler;
import models.ScreenState;
import offers.Offer;
import widgets.PromoCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int mode;
    public final Object receiver;
    public final Object item;
    public final boolean flag;
    public final Object extra;
    public final Object callback;

    /**
     * Callers must pass objects of the types that the chosen mode casts to, or invoke throws
     * ClassCastException. Mode comes last here, although it is the first field.
     */
    public ScreenContentLambda2(Object receiver, Object item, boolean flag, Object extra, Object callback, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.item = item;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0:
                {
                    s0.o_2 composer = (s0.o_2) p0;
                    // Nothing changed and the composer may skip: jump to the end of the group
                    if ((((Number) p1).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        BalanceState state = (BalanceState) this.receiver;
                        // state.active is autoboxed as the effect key, so the key changes only
                        // when active flips between true and false.
                        Boolean effectKey = state.active;
                        s0.y0_2 extraState = (s0.y0_2) this.extra;
                        boolean flag = this.flag;
                        s0.j0_2.e(effectKey, new BalanceEffect(state, flag, extraState, null), composer);
                        Offer offer = (Offer) this.item;
                        BalanceViewModel viewModel = (BalanceViewModel) this.callback;
                        ClickHandler onClick = new ClickHandler(10, viewModel, offer);
                        boolean active = state.active;
                        // The same state.active that keys the effect is passed to PromoCard as its
                        // fourth argument.
                        PromoCard.show(null, offer.title, offer.subtitle, active, onClick, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    s0.o_2 composer = (s0.o_2) p0;
                    // The skip test matches mode 0. For p1 = 6, 6 & 0xb is 2, so the group may be
                    // skipped; for p1 = 3 the result is 3 and the body runs.
                    if ((((Number) p1).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        FillElement fill = androidx.compose.foundation.layout.c_2.c;
                        e1.o_2 modifier = ((e1.o_2) this.receiver).p(fill);
                        // e0.f_2.a(10) is used when the current ShapeStyle reports rounded, and
                        // l1.w0_2.a otherwise.
                        l1.b1_2 shape = ShapeStyle.isRounded(ShapeStyle.current()) ? e0.f_2.a(10) : l1.w0_2.a;
                        long color = ((k0.p0_2) composer.k(k0.r0_2.a)).e();
                        Function0 onConfirm = (Function0) this.extra;
                        Function0 onDismiss = (Function0) this.callback;
                        ScreenState state = (ScreenState) this.item;
                        boolean flag = this.flag;
                        // SurfaceContent captures the state, the flag and both callbacks, and
                        // a1.w_2.b wraps it under a fixed key.
                        k1.c_2.c(modifier, shape, color, 0L, null, 0.0F,
                                a1.w_2.b(1325207722, new SurfaceContent(state, flag, onConfirm, onDismiss), composer),
                                composer, 1572864, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
