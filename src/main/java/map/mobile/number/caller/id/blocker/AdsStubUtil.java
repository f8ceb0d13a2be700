/*
 * Holds one static ad-error hook whose body ignores both arguments.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzfav;

public abstract class AdsStubUtil {
    public static void reportAdError(zzfav event, Object obj) {
    }
}
