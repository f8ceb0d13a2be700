package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * Merged class; kind 3 is the ad configuration's image slot, 7 the listener of the remote-config
 * fetch, 13 the event uploader's wall clock.
 */
public class BitmapTarget implements OnCompleteListener {
    public final int kind;
    /** The last image handed to the slot. */
    public Bitmap bitmap;

    public BitmapTarget(int kind) {
        this.kind = kind;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The clock's time in milliseconds. */
    public long getTime() {
        return System.currentTimeMillis();
    }

    /** Marks the remote config ready (1) or failed (2) and tells the callbacks waiting for it. */
    @Override
    public void onComplete(Task task) {
        ArrayList waiting;
        boolean ok = task.isSuccessful();
        synchronized (RemoteConfigFetcher.class) {
            RemoteConfigFetcher.readiness = ok ? 1 : 2;
            waiting = new ArrayList(RemoteConfigFetcher.pendingCallbacks);
            RemoteConfigFetcher.pendingCallbacks.clear();
        }
        if (!ok) {
            Log.w("RemoteConfig", "fetch failed", task.getException());
        }
        for (Object item : waiting) {
            ConfigCallback callback = (ConfigCallback) item;
            if (ok) {
                callback.execute();
            } else {
                callback.executeFallback();
            }
        }
    }
}
