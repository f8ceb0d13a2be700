/*
 * Immutable value object for one log upload request. It holds wall-clock and uptime timestamps,
 * client info, an optional numeric or named log source, and the list of events. equals, hashCode
 * and toString cover every field plus the constant QosTier.DEFAULT, so two requests with the same
 * field values compare equal and hash alike.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class LogRequest extends AbstractDataHolder {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        super();
        // The QoS tier is never stored. Every request uses QosTier.DEFAULT, which the value
        // methods read directly.
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractDataHolder) {
            LogRequest other = (LogRequest) (AbstractDataHolder) obj;
            long otherRequestTimeMs = other.requestTimeMs;
            if (this.requestTimeMs == otherRequestTimeMs) {
                long otherRequestUptimeMs = other.requestUptimeMs;
                if (this.requestUptimeMs == otherRequestUptimeMs) {
                    ClientInfo otherClientInfo = other.clientInfo;
                    if (this.clientInfo.equals(otherClientInfo)) {
                        Integer otherLogSource = other.logSource;
                        Integer num = this.logSource;
                        // logSource and logSourceName may be null, and two nulls count as equal.
                        // clientInfo and logEvents are compared with equals directly, so they must
                        // be non-null.
                        if (num == null ? otherLogSource == null : num.equals(otherLogSource)) {
                            String otherLogSourceName = other.logSourceName;
                            String str = this.logSourceName;
                            if (str == null ? otherLogSourceName == null : str.equals(otherLogSourceName)) {
                                ArrayList otherLogEvents = other.logEvents;
                                if (this.logEvents.equals(otherLogEvents)) {
                                    QosTier qosTier = QosTier.DEFAULT;
                                    if (qosTier.equals(qosTier)) {
                                        return z;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each field is mixed in declaration order with the multiplier 1000003. Longs are folded
        // to an int by XOR of their high and low halves; for example, 0x100000002 becomes 3.
        int hashCode = ((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ (int) ((j2 >>> 32) ^ j2)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        // A null optional field contributes 0, which keeps the hash consistent with equals
        // treating two nulls as equal.
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        return ((hashCode2 ^ (str != null ? str.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // QosTier.DEFAULT is appended directly after logEvents with no label or separator.
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs
                + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource
                + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + QosTier.DEFAULT + "}";
    }
}
