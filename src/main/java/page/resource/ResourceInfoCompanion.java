/*
 * Returns the shared DeviceTokenBodySerializer.INSTANCE as the serializer for DeviceTokenBody.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class ResourceInfoCompanion {
    public final KSerializer<DeviceTokenBody> serializer() {
        return DeviceTokenBodySerializer.INSTANCE;
    }
}
