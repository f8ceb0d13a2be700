/*
 * Forwards a boolean to each listener held by a registry.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class ListenerBroadcaster implements BooleanCallback {

    public final ListenerRegistry lock;

    public ListenerBroadcaster(ListenerRegistry listenerRegistry) {
        this.lock = listenerRegistry;
    }

    @Override
    public final void onValue(boolean z) {
        Object[] array;
        synchronized (this.lock) {
            ListenerRegistry listenerRegistry = this.lock;
            // Copying the list under the lock and calling listeners outside it lets listeners
            // change the registry during a callback without holding the lock.
            array = new ArrayList(listenerRegistry.listeners).toArray();
        }
        for (Object obj : array) {
            ((BooleanCallback) obj).onValue(z);
        }
    }
}
