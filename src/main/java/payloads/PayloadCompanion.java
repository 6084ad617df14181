/*
 * Supplies the DeviceTokenBodySerializer singleton as the KSerializer for DeviceTokenBody.
 */
package payloads;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanion {

    public final KSerializer<DeviceTokenBody> serializer() {
        return DeviceTokenBodySerializer.INSTANCE;
    }

}
