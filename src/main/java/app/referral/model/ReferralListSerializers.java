/*
 * Returns TextsSerializer.INSTANCE as the kotlinx serializer for Texts values.
 */
package app.referral.model;

import kotlinx.serialization.KSerializer;

public final class ReferralListSerializers {
    public final KSerializer<Texts> serializer() {
        return TextsSerializer.INSTANCE;
    }
}
