package map.mobile.number.caller.id.blocker;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/** The resources in use, held weakly by key; a reference the collector clears is dropped from the map. */
public final class ActiveResources {
    public final HashMap active = new HashMap();
    public final ReferenceQueue queue = new ReferenceQueue();

    /** Drops a cleared reference, unless its key already holds a newer one. */
    public synchronized void processRef(KeyedWeakRef ref) {
        if (this.active.get(ref.key) == ref) {
            this.active.remove(ref.key);
        }
    }
}
