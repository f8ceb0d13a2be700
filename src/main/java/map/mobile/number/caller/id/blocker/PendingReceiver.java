package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A load waiting for the network (BaseAdController.registerReceiver2): once a connection comes
 * back (event 0) it drops the delayed task and the wait of its key and loads the request.
 */
public final class PendingReceiver implements EventListener2 {
    public final Object taskKey;
    public final WeakReference<Context> contextRef;
    public final BaseAdController owner;
    public final AdLoadRequest request;
    public final ClientListener listener;

    public PendingReceiver(Object taskKey, WeakReference<Context> contextRef, BaseAdController owner, AdLoadRequest request, ClientListener listener) {
        this.taskKey = taskKey;
        this.contextRef = contextRef;
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onEvent(int event) {
        if (event != 0) {
            return;
        }
        owner.cancelTask(taskKey);
        owner.unregisterReceiver2(taskKey);
        Context context = contextRef.get();
        if (context != null) {
            owner.fetchAd(context, request, listener);
        }
    }
}
