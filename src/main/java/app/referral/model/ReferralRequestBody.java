/*
 * Serializable request body carrying a single product id. It compares, hashes and prints by that
 * id, and offers a mask-checked constructor for deserialization alongside the plain one.
 */
package app.referral.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import util.ComposeUpdater;

@Serializable
public final class ReferralRequestBody {
    public static final ReferralRequestBodyCompanion Companion = new ReferralRequestBodyCompanion();
    public final int productId;

    public ReferralRequestBody(int productId) {
        this.productId = productId;
    }

    /**
     * Equal only to another ReferralRequestBody with the same productId.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralRequestBody)) {
            return false;
        }
        return this.productId == ((ReferralRequestBody) obj).productId;
    }

    public final int hashCode() {
        // Integer.hashCode returns the id itself, so 42 hashes to 42, which matches equals.
        return Integer.hashCode(this.productId);
    }

    public final String toString() {
        // Passes the prefix, the id and a closing parenthesis to ComposeUpdater.concat to build
        // the text.
        return ComposeUpdater.concat(new StringBuilder("ReferralRequestBody(productId="), this.productId, ")");
    }

    // Deserialization constructor; bit 0 of mask marks productId as present.
    public ReferralRequestBody(int mask, int productId) {
        // A mask lacking bit 1 throws MissingFieldException, so no body is built without a
        // productId.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ReferralRequestBodySerializer.INSTANCE.getDescriptor());
        }
        this.productId = productId;
    }
}
