/*
 * Mutable holder for a token string whose equality, hash and text form all depend only on that
 * string.
 */
package auth.session;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import util.ToStringHelper;

public final class AuthToken {
    public String token;

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        // Objects.equal treats two null tokens as equal.
        return Objects.equal(this.token, other.token);
    }

    public final int hashCode() {
        // Arrays.hashCode over a single element, so a null token hashes to 31. Because token is
        // public and mutable, changing it while the object is a hash key breaks lookups.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add(this.token, "token");
        return helper.toString();
    }
}
