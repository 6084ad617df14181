/*
 * Returns ReferralResponseSerializer.INSTANCE as the kotlinx serializer for ReferralResponse
 * values.
 */
package app.referral.model;

import kotlinx.serialization.KSerializer;

public final class ReferralPayloadSerializers {
    public final KSerializer<ReferralResponse> serializer() {
        return ReferralResponseSerializer.INSTANCE;
    }
}
