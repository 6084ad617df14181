/*
 * Read-only view of a token: its string and an expiration stored as a long.
 */
package auth.token;

public interface TokenInfo {
    long getExpiration();

    String getTokenString();
}
