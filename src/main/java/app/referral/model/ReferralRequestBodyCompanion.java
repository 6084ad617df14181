/*
 * Returns ReferralRequestBodySerializer.INSTANCE as the kotlinx serializer for
 * ReferralRequestBody.
 */
package app.referral.model;

import kotlinx.serialization.KSerializer;

public final class ReferralRequestBodyCompanion {
    public final KSerializer<ReferralRequestBody> serializer() {
        return ReferralRequestBodySerializer.INSTANCE;
    }
}
