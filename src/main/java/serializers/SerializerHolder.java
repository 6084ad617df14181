/*
 * Returns the shared ClientsRequest serializer singleton on every call.
 */
package serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer<ClientsRequest> serializer() {
        return ClientsRequestSerializer.INSTANCE;
    }
}
