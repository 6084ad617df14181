/*
 * Stateless BalanceAction kept as a singleton: every GetBalance compares equal to every other, so
 * INSTANCE is the only value callers need.
 */
package actions;

public final class GetBalance implements BalanceAction {
    public static final GetBalance INSTANCE = new GetBalance();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetBalance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with equals, which treats all GetBalance objects alike.
        return 1510216055;
    }

    @Override
    public final String toString() {
        return "GetBalance";
    }
}
