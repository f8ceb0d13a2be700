/*
 * Static hook that takes an event and its payload and ignores both.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzpq;
import com.google.android.gms.internal.ads.zzqc;

public abstract class NoOpEventHandler {
    public static void handleEventPair(zzqc event, zzpq payload) {}
}
