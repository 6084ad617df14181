/*
 * Returns the shared ComposeView2.INSTANCE as the serializer for EmptyItem.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class EmptyItemCompanion {
    public final KSerializer<EmptyItem> serializer() {
        return ComposeView2.INSTANCE;
    }
}
