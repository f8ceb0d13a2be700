package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A load an ad manager put off (BaseAdController.scheduleLoad): when it runs it leaves the
 * manager's tasks, drops the network wait of the same key and loads the request.
 */
public final class PendingLoad implements Runnable {
    public final Object taskKey;
    public final WeakReference<Context> contextRef;
    public final BaseAdController owner;
    public final AdLoadRequest request;
    public final ClientListener listener;

    public PendingLoad(Object taskKey, WeakReference<Context> contextRef, BaseAdController owner, AdLoadRequest request, ClientListener listener) {
        this.taskKey = taskKey;
        this.contextRef = contextRef;
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (owner) {
            owner.tasks.remove(taskKey);
        }
        owner.unregisterReceiver2(taskKey);
        Context context = contextRef.get();
        if (context != null) {
            owner.fetchAd(context, request, listener);
        }
    }
}
