package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Delivers an FCM intent to the messaging service under a wake lock, released once the delivery completes. */
public final class BoundDelivery {
    public static void deliver(Context context, MessagingServiceBinder connection, Intent intent) {
        PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.messaging");
        // A delivery that never completes still gives the lock up after a minute.
        lock.acquire(60000L);
        connection.send(intent).addOnCompleteListener(Runnable::run, task -> lock.release());
    }
}
