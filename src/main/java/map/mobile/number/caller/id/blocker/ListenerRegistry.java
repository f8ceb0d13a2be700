/*
 * App-wide listener registry, created once. Its monitor reports connectivity changes through a
 * ListenerBroadcaster that wraps the registry. addListener stores each listener with its executor
 * in a concurrent map, filed under the FlowUtils.class key and guarded by the registry's lock.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements SubscriptionSource, Marker5 {
    public final HashMap listenersByType;
    public final HashSet listeners = new HashSet();
    public ArrayDeque pendingQueue;
    public final MainScheduler scheduler;
    /** Whether the connectivity monitor is registered; it is while listeners are added. */
    public boolean registered;
    /** The connectivity monitor (a Cancellable: isCancelled registers it, cancel unregisters it). */
    public Object monitor;
    /**
     * Volatile so that the double-checked creation in get publishes a fully built registry to
     * other threads.
     */
    private static volatile ListenerRegistry instance;

    /** The app-wide registry whose monitor tells its listeners when connectivity changes. */
    public static ListenerRegistry get(Context context) {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold on to an
                    // activity.
                    Context appContext = context.getApplicationContext();
                    ListenerRegistry registry = new ListenerRegistry();
                    registry.monitor = new ConnectivityPurchaseHandler(appContext,
                            () -> (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE),
                            new ListenerBroadcaster(registry));
                    instance = registry;
                }
            }
        }
        return instance;
    }

    public ListenerRegistry() {
        MainScheduler mainScheduler = MainScheduler.INSTANCE;
        this.listenersByType = new HashMap();
        this.pendingQueue = new ArrayDeque();
        this.scheduler = mainScheduler;
    }

    public final void addListener(Executor executor, ResultListener resultListener) {
        synchronized (this) {
            // Throws NullPointerException for a null executor before anything is stored.
            executor.getClass();
            // The inner map is created on first use. Adding the same listener again replaces its
            // executor.
            if (!this.listenersByType.containsKey(FlowUtils.class)) {
                this.listenersByType.put(FlowUtils.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(FlowUtils.class)).put(resultListener, executor);
        }
    }
}
