/*
 * Returns the shared FetchUserAction.INSTANCE as the serializer for ClickHandler.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class TextRunCompanion {
    public final KSerializer<ClickHandler> serializer() {
        return FetchUserAction.INSTANCE;
    }
}
