/*
 * Static helpers that forward to a zzcvb component: one reads its value, and two pass in a zzffr
 * or zzfgn and return the same component typed as zzdal, so calls can be chained.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzcvb;
import com.google.android.gms.internal.ads.zzdal;
import com.google.android.gms.internal.ads.zzffr;
import com.google.android.gms.internal.ads.zzfgn;

public abstract class AdRequestHelper2 {
    public static Object getValue(zzcvb component) {
        return component.zza_3();
    }

    public static zzdal attachRequest(zzcvb component, zzffr zzffr) {
        component.zzb(zzffr);
        return component;
    }

    public static zzdal attachConfig(zzcvb component, zzfgn zzfgn) {
        component.zzc(zzfgn);
        return component;
    }
}
