/*
 * Composable callback that renders one of four pieces picked by kind: a TopBar with a title for
 * kind 0, SwitchComponent.Show tied to a visibility state and a MenuController for kind 1, and
 * z2_2.a over DeleteAccountState text for kind 2 or over PaywallState text for any other kind. The
 * three untyped fields are cast differently in each branch, so they must match the kind, or invoke
 * throws ClassCastException.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.actions.ActionDispatcher;
import app.components.SwitchComponent;
import app.deleteaccount.DeleteAccountState;
import app.deleteaccount.DeleteAccountViewModel;
import app.deleteaccount.TextDefaults;
import app.menu.MenuController;
import app.onboarding.ScreenContentRenderer;
import app.paywall.PaywallPresenter;
import app.paywall.PaywallState;
import app.profile.ProfileUpdateLambda;
import app.routing.NavRouteRegistry;
import app.ui.screen.StateSetterAction;

import f0.c1_2;

import k0.f1_2;
import k0.m4_2;
import k0.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.w0_2;

import app.compose.material.y0_2;
import app.compose.material.z0_2;

public final class ScreenLambda implements Function2 {
    public final int kind;

    public final Object content;

    public final Object data;

    public final Object state;

    /**
     * Parameters arrive as content, state, data; kind 0 expects a String, a WebView and a
     * NavRouteRegistry, kind 1 a MenuController, a y0_2 holding a Boolean and an e1.o_2, kind 2 a
     * j1.p_2, a y0_2 holding DeleteAccountState and a DeleteAccountViewModel, and others a y0_2
     * holding PaywallState, a j1.p_2 and a PaywallPresenter.
     */
    public ScreenLambda(Object content, Object state, Object data, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        s0.o_2 composer;
        e1.l modifier = e1.l.a;
        Object data = this.data;
        Object state = this.state;
        Object content = this.content;
        switch (this.kind) {
            case 0:
                composer = (s0.o_2) composerArg;
                // Content is composed unless changed & 11 is 2 and composer.x() returns true, when
                // composer.K() runs instead; changed 6 gives 2 and defers to x(), while 7 gives 3
                // and always composes.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
                    StateSetter setters = new StateSetter((WebView) state, (NavRouteRegistry) data, 0);
                    ButtonComponents.TopBar((String) content, null, null, setters, null, composer, 0, 22);
                } else {
                    composer.K();
                }
                break;
            case 1:
                composer = (s0.o_2) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
                    y0_2 visibleState = (y0_2) state;
                    boolean booleanValue = (Boolean) visibleState.getValue();
                    composer.Q(-633520206);
                    // A new StateSetterAction over the visibility state is built and handed to a0
                    // only when G() returns the s0.l.a object; any other result is reused as the
                    // Function0.
                    Object remembered = composer.G();
                    z0_2 empty = s0.l.a;
                    if (remembered == empty) {
                        remembered = new StateSetterAction(15, visibleState);
                        composer.a0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.p(false);
                    e1.o_2 modifier2 = SizeKt.n(modifier);
                    composer.Q(-633515344);
                    MenuController controller = (MenuController) content;
                    boolean controllerChanged = composer.f(controller);
                    Object rememberedAction = composer.G();
                    // This action is also rebuilt when f(controller) returns true, so a different
                    // MenuController is not left paired with the old action.
                    if (controllerChanged || (rememberedAction == empty)) {
                        rememberedAction = new ActionDispatcher(20, controller, visibleState);
                        composer.a0(rememberedAction);
                    }
                    Function0 function02 = (Function0) rememberedAction;
                    composer.p(false);
                    // The clickable modifier runs function02, while function0 and the current
                    // Boolean go to Show directly; data is used only inside the
                    // ScreenContentRenderer content.
                    SwitchComponent.Show(booleanValue, function0, ClickableKt.c(modifier2, false, null, function02, 7), 0L, null, null, a1.w_2.b(450794154, new ScreenContentRenderer((e1.o_2) data, 8), composer), composer, 1572912);
                } else {
                    composer.K();
                }
                break;
            case 2:
                composer = (s0.o_2) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
                    String str = ((DeleteAccountState) ((y0_2) state).getValue()).text;
                    c1_2 navigator = new c1_2(1, 7, 115);
                    // The chain applies SizeKt.c with 1.0, then SizeKt.e with 190 and NaN, then
                    // PaddingKt.k with 20 in its second position, and last focus a_2.b with
                    // content as the j1.p_2.
                    e1.o_2 modifier3 = androidx.compose.ui.focus.a_2.b(PaddingKt.k(SizeKt.e(SizeKt.c(modifier, 1.0F), 190, Float.NaN), 0.0F, 20, 0.0F, 0.0F, 13), (j1.p_2) content);
                    m4_2 textFieldDefaults = m4_2.a_4;
                    long outlineVariant = ColorPalette.palette6;
                    long transparent = l1.y_2.d;
                    f1_2 textFieldColors = m4_2.c(transparent, 0L, transparent, outlineVariant, outlineVariant, composer, 2097046);
                    e0.e_2 paddingValues = e0.f_2.a(15);
                    // The DeleteAccountViewModel reaches z2_2.a only inside a ProfileUpdateLambda
                    // of kind 7, and this call passes TextDefaults.INSTANCE and Integer.MAX_VALUE
                    // where the paywall call below passes null and 0.
                    z2_2.a(str, new ProfileUpdateLambda((DeleteAccountViewModel) data, 7), modifier3, false, false, null, null, TextDefaults.INSTANCE, null, null, false, null, navigator, null, false, Integer.MAX_VALUE, 0, null, paddingValues, textFieldColors, composer, 12582912, 196608, 225144);
                } else {
                    composer.K();
                }
                break;
            default:
                composer = (s0.o_2) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
                    // Unlike kind 2, here the y0_2 is content and the j1.p_2 is state.
                    String str2 = ((PaywallState) ((y0_2) content).getValue()).text;
                    l2.l0 textStyleSpec = new l2.l0(l1.y_2.d, k1.c_2.A(25), null, 0L, 3, 0L, 16744444);
                    m4_2 textFieldDefaults2 = m4_2.a_4;
                    long inverseSurface = ColorPalette.palette8;
                    long inversePrimary = ColorPalette.palette6;
                    long secondaryContainer = l1.y_2.h;
                    f1_2 textFieldColors2 = m4_2.c(l1.y_2.d, w0_2.c(452984831), secondaryContainer, inverseSurface, inversePrimary, composer, 2097042);
                    e0.e_2 paddingValues2 = e0.f_2.a(15);
                    c1_2 navigator2 = new c1_2(1, 0, 123);
                    e1.o_2 modifier4 = androidx.compose.ui.focus.a_2.b(PaddingKt.i(SizeKt.c(SizeKt.k(modifier, 600), 1.0F), 0.0F, 10, 1), (j1.p_2) state);
                    // The PaywallPresenter is passed inside a ProfileUpdateLambda of kind 8, and
                    // textStyleSpec fills the text style slot that kind 2 leaves null.
                    z2_2.a(str2, new ProfileUpdateLambda((PaywallPresenter) data, 8), modifier4, false, false, textStyleSpec, null, null, null, null, false, null, navigator2, null, true, 0, 0, null, paddingValues2, textFieldColors2, composer, 0, 24960, 241624);
                } else {
                    composer.K();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
