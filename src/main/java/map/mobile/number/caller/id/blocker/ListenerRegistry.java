package map.mobile.number.caller.id.blocker;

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

    public ListenerRegistry() {
        MainScheduler mainScheduler = MainScheduler.INSTANCE;
        this.listenersByType = new HashMap();
        this.pendingQueue = new ArrayDeque();
        this.scheduler = mainScheduler;
    }

    public final void addListener(Executor executor, ResultListener resultListener) {
        synchronized (this) {
            executor.getClass();
            if (!this.listenersByType.containsKey(FlowUtils.class)) {
                this.listenersByType.put(FlowUtils.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(FlowUtils.class)).put(resultListener, executor);
        }
    }
}
