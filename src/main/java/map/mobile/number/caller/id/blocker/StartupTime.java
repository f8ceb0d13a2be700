/*
 * Holds three final long readings: epochMillis, elapsedRealtime and uptimeMillis. equals, hashCode
 * and toString all use all three fields.
 */
package map.mobile.number.caller.id.blocker;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof StartupTime) {
            StartupTime other = (StartupTime) obj;
            // Objects of any other type, and null, compare unequal.
            return this.epochMillis == other.epochMillis &&
                    this.elapsedRealtime == other.elapsedRealtime &&
                    this.uptimeMillis == other.uptimeMillis;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, and the three results
        // are mixed with the multiplier 1000003. Equal objects therefore always hash alike.
        int hashCode1 = (int) (epochMillis ^ (epochMillis >>> 32));
        int hashCode2 = (int) (elapsedRealtime ^ (elapsedRealtime >>> 32));
        int hashCode3 = (int) (uptimeMillis ^ (uptimeMillis >>> 32));
        return (((hashCode1 ^ 1000003) * 1000003) ^ hashCode2) * 1000003 ^ hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StartupTime{epochMillis=").append(this.epochMillis)
                .append(", elapsedRealtime=").append(this.elapsedRealtime)
                .append(", uptimeMillis=");
        return StringHelpers.appendAndClose(this.uptimeMillis, "}", builder);
    }
}
