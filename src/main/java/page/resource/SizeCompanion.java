/*
 * Returns the shared AccountHolder.INSTANCE as the serializer for AccountEvent.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class SizeCompanion {
    public final KSerializer<AccountEvent> serializer() {
        return AccountHolder.INSTANCE;
    }
}
