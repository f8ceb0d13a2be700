package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

/**
 * Checks an installation's auth token against the clock (Firebase Installations' Utils.isAuthTokenExpired).
 */
public final class TokenValidator {
    /** A token this close to its end (one hour) already counts as used up. */
    private static final long EXPIRATION_BUFFER_IN_SECS = 3600L;

    /** True when the entry's token has to be fetched anew: it is missing, or it expires within the next hour. */
    public boolean isAuthTokenExpired(InstallationEntry entry) {
        return TextUtils.isEmpty(entry.authToken)
                || entry.tokenCreationEpochInSecs + entry.expiresInSecs < System.currentTimeMillis() / 1000L + EXPIRATION_BUFFER_IN_SECS;
    }
}
