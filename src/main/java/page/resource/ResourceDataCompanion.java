/*
 * Returns the shared AuthRepositorySerializer.INSTANCE as the serializer for AuthRepository.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class ResourceDataCompanion {
    public final KSerializer<AuthRepository> serializer() {
        return AuthRepositorySerializer.INSTANCE;
    }
}
