package map.mobile.number.caller.id.blocker;

import com.google.firebase.encoders.DataEncoder;

/** The transport backend's settings: the read timeout and the JSON encoder of event batches. */
public final class TransportConfig {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public TransportConfig(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }
}
