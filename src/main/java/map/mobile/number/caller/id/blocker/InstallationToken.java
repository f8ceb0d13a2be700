/*
 * An immutable value holding a token string with its expiration and creation timestamps. Equality
 * and hashing cover all three fields, so equal tokens hash alike. The token must be non-null,
 * because both methods dereference it.
 */
package map.mobile.number.caller.id.blocker;

public final class InstallationToken {
    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    public InstallationToken(String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationToken)) {
            return false;
        }
        InstallationToken installationToken = (InstallationToken) obj;
        if (!this.token.equals(installationToken.token) || this.expirationTimestamp != installationToken.expirationTimestamp || this.creationTimestamp != installationToken.creationTimestamp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is mixed with XOR and multiplication by 1000003. Each long is folded to an
        // int by XOR-ing its high and low 32 bits.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        long creation = this.creationTimestamp;
        return ((hashCode ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003) ^ ((int) (creation ^ (creation >>> 32)));
    }

    public final String toString() {
        // The label reads InstallationTokenResult, and the string is closed with "}".
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return TextHelper.appendAndBuild(this.creationTimestamp, "}", sb);
    }
}
