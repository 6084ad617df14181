/*
 * Returns the shared ReportErrorAction.INSTANCE as the serializer for ClientConfig.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class ResultCompanion {
    public final KSerializer<ClientConfig> serializer() {
        return ReportErrorAction.INSTANCE;
    }
}
