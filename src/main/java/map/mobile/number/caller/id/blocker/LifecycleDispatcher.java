package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The lifecycle of a fragment host for image requests: tells its listeners of start, stop and destroy. */
public final class LifecycleDispatcher implements ItemListener {
    // held weakly, so a listener nobody else holds is dropped
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    /** A new listener is told the current state at once. */
    @Override
    public void addListener(BaseEventListener listener) {
        this.listeners.add(listener);
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(BaseEventListener listener) {
        this.listeners.remove(listener);
    }

    public void destroy() {
        this.destroyed = true;
        for (Object listener : ListUtils.snapshot(this.listeners)) {
            ((BaseEventListener) listener).onDestroy();
        }
    }
}
