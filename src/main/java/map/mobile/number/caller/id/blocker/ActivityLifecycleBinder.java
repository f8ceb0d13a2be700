/*
 * Ties one PendingRequestCanceller to a lifecycle. onStart adds it to the ListenerRegistry looked
 * up from the application context, and onStop removes it, both under the registry's lock. The
 * registry's registered flag records whether the monitor is engaged. Adding a listener to an
 * unregistered registry sets the flag from the monitor, and removing the last listener cancels the
 * monitor and clears the flag. onDestroy does nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

public final class ActivityLifecycleBinder implements BaseEventListener {

    public final Context appContext;
    public final PendingRequestCanceller listener;

    public ActivityLifecycleBinder(Context context, PendingRequestCanceller connectivityListener) {
        // Keeps the application context rather than the passed one, so every binder looks up the
        // registry with the same application-wide context.
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public final void onStart() {
        ListenerRegistry registry = ListenerRegistry.get(this.appContext);
        PendingRequestCanceller listener = this.listener;
        synchronized (registry) {
            registry.listeners.add(listener);
            if (!registry.registered && !registry.listeners.isEmpty()) {
                // The flag takes whatever isCancelled returns. It is consulted only while the
                // registry is unregistered and has a listener, which is always true right after
                // the add above.
                registry.registered = ((Cancellable) registry.monitor).isCancelled();
            }
        }
    }

    @Override
    public final void onStop() {
        ListenerRegistry registry = ListenerRegistry.get(this.appContext);
        PendingRequestCanceller listener = this.listener;
        synchronized (registry) {
            registry.listeners.remove(listener);
            // Cancels only when the set becomes empty. Removing an absent listener, or stopping
            // while other listeners remain, leaves the monitor alone.
            if (registry.registered && registry.listeners.isEmpty()) {
                ((Cancellable) registry.monitor).cancel();
                registry.registered = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
