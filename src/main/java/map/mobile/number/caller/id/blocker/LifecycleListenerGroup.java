/*
 * Passes onStart, onStop and onDestroy on to a set of ResourceTarget objects that is held weakly,
 * so a member disappears once nothing else references it. Each call walks the result of
 * CollectionUtils.snapshot rather than the live set, and casts each member to ResourceTarget.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerGroup implements BaseEventListener {
    /**
     * The set is backed by WeakHashMap keys, so membership does not keep a target alive. The set
     * itself is not synchronized.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        Iterator it = CollectionUtils.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((ResourceTarget) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = CollectionUtils.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((ResourceTarget) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = CollectionUtils.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((ResourceTarget) it.next()).onStop();
        }
    }
}
