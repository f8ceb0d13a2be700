/*
 * An immutable value that pairs a user agent with a list of used dates, compared and hashed on
 * both fields.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final ArrayList usedDates;
    public final String userAgent;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        } else {
            // Only userAgent is checked; usedDates is stored as given, and equals and hashCode
            // call methods on it.
            throw new NullPointerException("Null userAgent");
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else if (o instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult)o;
            // Two results are equal only when both fields are equal by their own equals.
            if (!this.userAgent.equals(other.userAgent) || !this.usedDates.equals(other.usedDates)) {
                result = false;
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.userAgent.hashCode();
        // Mixes the two hashes with the multiplier 1000003 in int arithmetic, which wraps on
        // overflow, so equal results always give equal hashes.
        return (hash ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HeartBeatResult{userAgent=");
        builder.append(this.userAgent);
        builder.append(", usedDates=");
        builder.append(this.usedDates);
        builder.append("}");
        return builder.toString();
    }
}
