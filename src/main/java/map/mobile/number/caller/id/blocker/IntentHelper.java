package map.mobile.number.caller.id.blocker;

import android.content.Intent;

/** Ends the wakeful handling of an FCM intent once its work has completed. */
public final class IntentHelper {
    /** The extra that marks an intent as delivered under a wake lock. */
    public static final String WAKEFUL_EXTRA = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    public static void complete(Intent intent) {
        intent.removeExtra(WAKEFUL_EXTRA);
    }
}
