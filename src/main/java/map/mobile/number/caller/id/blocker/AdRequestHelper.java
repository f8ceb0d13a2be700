/*
 * Static helpers over the ad SDK's zzwm and zzak types: applySettings does nothing, getSettings
 * always returns null and isEnabled always returns true.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzak;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzwm;

public abstract class AdRequestHelper {
    public static void applySettings(zzwm vals, zzak request) {
    }

    public static zzbf getSettings(zzwm vals) {
        return null;
    }

    public static boolean isEnabled(zzwm vals) {
        return true;
    }
}
