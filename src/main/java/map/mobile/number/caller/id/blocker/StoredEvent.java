package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.EventInternal;

/** An event read back from the transport's store, with its row id and target. */
public final class StoredEvent {
    public final long eventId;
    public final TransportTarget transportContext;
    public final EventInternal event;

    public StoredEvent(long eventId, TransportTarget transportContext, EventInternal event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }
}
