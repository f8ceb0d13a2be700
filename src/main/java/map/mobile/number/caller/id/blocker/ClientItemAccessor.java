/*
 * Static helper that returns the zzicd at a position in a zzicc by calling its zzf_3 method.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzicc;
import com.google.android.gms.internal.ads.zzicd;

public abstract class ClientItemAccessor {
    public static zzicd getItemAt(zzicc settings, int position) {
        return settings.zzf_3(position);
    }
}
