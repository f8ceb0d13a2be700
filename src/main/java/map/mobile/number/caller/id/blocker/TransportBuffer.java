package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/** Events logged for the transport that are waiting to be uploaded, in logging order. */
public final class TransportBuffer {
    public final ArrayList events = new ArrayList();
}
