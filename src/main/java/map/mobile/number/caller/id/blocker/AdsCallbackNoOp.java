/*
 * Static hook that takes an ad event and ignores it.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzaef;

public abstract class AdsCallbackNoOp {
    public static void handleAdEvent(zzaef event) {}
}
