/*
 * Returns ProductSerializer.INSTANCE as the kotlinx serializer for Product values.
 */
package app.referral.model;

import kotlinx.serialization.KSerializer;

public final class ReferralResponseSerializers {
    public final KSerializer<Product> serializer() {
        return ProductSerializer.INSTANCE;
    }
}
