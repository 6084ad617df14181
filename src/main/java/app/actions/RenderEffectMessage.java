/*
 * Builds one of three log lines about a render-effect lookup, chosen by kind: 0 for the request, 1
 * for a cached hit and any other value for a creation. The effect is appended through its string
 * form.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public final class RenderEffectMessage implements Function0 {

    public final int kind;
    public final Layer effect;

    public RenderEffectMessage(Layer effect, int kind) {
        this.kind = kind;
        this.effect = effect;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "getOrCreateRenderEffect: " + effect;
            case 1:
                return "getOrCreateRenderEffect. Returning cached: " + effect;
            default:
                return "getOrCreateRenderEffect. Creating: " + effect;
        }
    }
}
