/*
 * Returns the shared AccountActionContinuation.INSTANCE as the serializer for AccountState.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class StyleCompanion {
    public final KSerializer<AccountState> serializer() {
        return AccountActionContinuation.INSTANCE;
    }
}
