/*
 * Immutable value holding a token string, its expiration timestamp and an integer response code.
 * It supports value-based equality, hashing and a readable string form, and instances come from
 * the constructor or from the builder returned by newBuilder.
 */
package map.mobile.number.caller.id.blocker;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Returns a new TokenBuilder whose tokenExpirationTimestamp starts at 0L.
     */
    public static TokenBuilder newBuilder() {
        TokenBuilder tokenBuilder = new TokenBuilder(0);
        tokenBuilder.tokenExpirationTimestamp = 0L;
        return tokenBuilder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            // Tokens compare null-safely: two null tokens are equal, but a null and a non-null
            // token are not.
            if (token == null ? other.token == null : token.equals(other.token)) {
                if (tokenExpirationTimestamp == other.tokenExpirationTimestamp) {
                    // A response code of 0 means none is set.
                    if (responseCode == 0 ? other.responseCode == 0 : IntEnums.areEqual(responseCode, other.responseCode)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplication by 1000003. The long timestamp is
        // first reduced to an int by XORing its high and low 32-bit halves.
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        hash = (hash ^ (int) (tokenExpirationTimestamp ^ (tokenExpirationTimestamp >>> 32))) * 1000003;
        // A 0 response code contributes 0, which agrees with equals treating two 0 codes as equal.
        return (responseCode != 0 ? IntEnums.hashOf(responseCode) : 0) ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TokenResult{token=").append(token).append(", tokenExpirationTimestamp=")
                .append(tokenExpirationTimestamp).append(", responseCode=");
        String codeName;
        // Codes 1 to 3 print by name; 0 or any other value prints the text null, so responseCode 7
        // gives "responseCode=null}".
        if (responseCode == 1) {
            codeName = "OK";
        } else if (responseCode == 2) {
            codeName = "BAD_CONFIG";
        } else if (responseCode == 3) {
            codeName = "AUTH_ERROR";
        } else {
            codeName = "null";
        }
        return builder.append(codeName).append("}").toString();
    }
}
