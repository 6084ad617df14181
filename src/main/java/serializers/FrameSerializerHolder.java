/*
 * Returns the shared ClientsResponse serializer singleton on every call.
 */
package serializers;

import kotlinx.serialization.KSerializer;

public final class FrameSerializerHolder {
    public final KSerializer<ClientsResponse> serializer() {
        return ClientsResponseSerializer.INSTANCE;
    }
}
