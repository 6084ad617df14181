/*
 * Static wrappers over Android graphics, scroll-capture and view-translation calls, each
 * forwarding its arguments to one platform call.
 */
package app.actions;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewHelpers {
    /**
     * Passing null clears any effect already set on the node.
     */
    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static RenderEffect createEmptyEffect() {
        // Zero offset, so the content is left unchanged
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    // Scroll capture target
    public static ScrollCaptureTarget createScrollCaptureTarget(
        View view,
        Rect scrollBounds,
        Point offsetInWindow,
        ScrollCaptureCallback callback
    ) {
        // The bounds and the window offset are passed through unchanged; the target keeps the
        // callback it is given.
        return new ScrollCaptureTarget(view, scrollBounds, offsetInWindow, callback);
    }

    // Translation helpers
    public static TranslationResponseValue getTranslationText(
        ViewTranslationResponse response
    ) {
        // Reads the value stored under the same text key that setTranslationValue writes, so the
        // text sent in a request is found here in the response.
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
        AutofillId autofillId,
        long virtualChildId
    ) {
        // The builder ties the request to one autofill id and one virtual child id; text is then
        // added with setTranslationValue.
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void setTranslationValue(
        ViewTranslationRequest.Builder builder,
        TranslationRequestValue value
    ) {
        // Writes under the text key, which is the key getTranslationText reads back from the
        // response.
        builder.setValue("android:text", value);
    }

    public static void noop() {}
}
