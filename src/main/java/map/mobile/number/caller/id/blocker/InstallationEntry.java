/*
 * Holds one fixed snapshot of an installation's stored state: its id, the auth and refresh tokens,
 * a registration status code, the token lifetime and creation time in seconds, and an error text.
 */
package map.mobile.number.caller.id.blocker;

/** The installation state kept on disk: id, tokens, registration status (1 to 5) and token times. */
public final class InstallationEntry {
    public final String fid;
    public final String authToken;
    public final String refreshToken;
    public final int registrationStatus;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * Stores each argument as given with no checks, so null strings and any status int are kept
     * unchanged.
     */
    public InstallationEntry(String fid, String authToken, String refreshToken, int registrationStatus,
                             long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.registrationStatus = registrationStatus;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
