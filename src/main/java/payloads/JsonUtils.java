/*
 * Holds a shared value created on first access through LazyKt.lazy, plus a check that separates
 * real JSON elements from nulls.
 */
package payloads;

import app.drawing.LoadingEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

public abstract class JsonUtils {
    public static final Lazy lazyJsonSerializer$delegate = LazyKt.lazy(new LoadingEvent(4));

    /**
     * Returns false for a Java null and for JsonNull, and true for anything else.
     */
    public static final boolean isNotNullJson(JsonElement jsonElement) {
        return (jsonElement == null || (jsonElement instanceof JsonNull)) ? false : true;
    }
}
