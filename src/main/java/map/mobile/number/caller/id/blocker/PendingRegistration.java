/*
 * Queued topic operations are drained in order on the main thread once a delay passes.
 * scheduleSync sets syncScheduled and posts sync, and sync clears the flag before polling the
 * queue.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;

/**
 * Topic subscriptions waiting to reach FCM: "S!topic" subscribes, "U!topic" unsubscribes. A sync
 * sends them in order once scheduled.
 */
public final class PendingRegistration {
    public final ArrayDeque store = new ArrayDeque();
    public boolean syncScheduled;

    public synchronized void scheduleSync(long delayMillis) {
        syncScheduled = true;
        new Handler(Looper.getMainLooper()).postDelayed(this::sync, delayMillis);
    }

    private void sync() {
        synchronized (this) {
            // The flag is cleared under the same lock scheduleSync takes, before draining starts.
            syncScheduled = false;
        }
        String operation;
        while ((operation = (String) store.poll()) != null) {
            // Drops the two-character prefix: "S!news" gives topic "news" and a subscribe.
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            }
        }
    }
}
