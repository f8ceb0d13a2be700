/*
 * Ties a stored event's numeric id to its transport context and event payload. Equality and
 * hashing use all three fields, so the same payload under two ids are different entries.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final TransportContext transportContext;
    public final EventInternal event;
    public final long eventId;

    public PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) o;
            // Both fields are compared with equals, so a null context or event would throw here.
            return this.eventId == other.eventId && this.transportContext.equals(other.transportContext) && this.event.equals(other.event);
        }
        return false;
    }

    public final int hashCode() {
        long j = this.eventId;
        // The long id is folded to an int by XOR-ing its high and low halves, then each part is
        // mixed in with the multiplier 1000003.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public final String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
