package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.play_billing.zzjl;

/** Records a billing client's failed-call event under the request code of the call. */
public interface BillingLogger {
    void logEvent(zzjl event, int requestCode);
}
