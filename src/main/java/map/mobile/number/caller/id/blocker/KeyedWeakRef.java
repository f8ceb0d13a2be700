/*
 * Weak reference to an AdHolder, registered with a queue so it is enqueued once the holder is
 * collected; the key and the holder's isCacheable flag are kept here and outlive the referent.
 */
package map.mobile.number.caller.id.blocker;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakRef extends WeakReference {
    public final AdKey key;
    public AdStatus state;
    public final boolean retainAfterGc;

    public KeyedWeakRef(AdKey key, AdHolder holder, ReferenceQueue queue) {
        super(holder, queue);
        // The key must be non-null; the holder must be non-null too, because its isCacheable field
        // is read.
        com.bumptech.glide.util.Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        boolean retain = holder.isCacheable;
        this.state = null;
        this.retainAfterGc = retain;
    }
}
