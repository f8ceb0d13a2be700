package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.Priority;

/** Where a stored event goes: the backend, its extras and the priority it was logged with. */
public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportTarget(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
