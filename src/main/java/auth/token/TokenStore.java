/*
 * Source of TokenResult values, with an overload that takes a boolean flag.
 */
package auth.token;

import tokens.TokenResult;

public interface TokenStore {
    TokenResult getTokens();

    TokenResult getTokens(boolean flag);
}
