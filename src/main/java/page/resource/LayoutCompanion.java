/*
 * Returns the shared AccountUiState.INSTANCE as the serializer for PromocodeTextEvent.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class LayoutCompanion {
    public final KSerializer<PromocodeTextEvent> serializer() {
        return AccountUiState.INSTANCE;
    }
}
