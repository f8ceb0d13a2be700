package map.mobile.number.caller.id.blocker;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/** The resources in use, held weakly by key; a reference the collector clears is dropped from the map. */
public final class ActiveResources {
    public final HashMap active = new HashMap();
    public final ReferenceQueue queue = new ReferenceQueue();
    /** Told of a resource kept after its reference was collected. */
    public ResourceReleaseListener listener;

    /** Also starts a daemon thread, at the given thread priority, that drops collected references as they come in. */
    public ActiveResources(int cleanupThreadPriority) {
        Thread cleaner = new Thread(new TaskRunner2(this, 0), "glide-active-resources");
        cleaner.setDaemon(true);
        cleaner.setPriority(cleanupThreadPriority);
        cleaner.start();
    }

    /** Holds the resource weakly under its key; a reference it replaces is cleared. */
    public synchronized void activate(AdKey key, AdHolder resource) {
        KeyedWeakRef previous = (KeyedWeakRef) this.active.put(key, new KeyedWeakRef(key, resource, this.queue));
        if (previous != null) {
            previous.state = null;
            previous.clear();
        }
    }

    /** Drops a collected reference; a resource it retained goes back to the listener as released. */
    public void cleanupReference(KeyedWeakRef ref) {
        processRef(ref);
        if (ref.retainAfterGc && ref.state != null) {
            this.listener.onResourceRemoved(ref.key, new AdHolder(ref.state, true, false, ref.key, this.listener));
        }
    }

    /** Drops a cleared reference, unless its key already holds a newer one. */
    public synchronized void processRef(KeyedWeakRef ref) {
        if (this.active.get(ref.key) == ref) {
            this.active.remove(ref.key);
        }
    }
}
