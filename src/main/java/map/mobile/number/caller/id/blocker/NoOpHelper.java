/*
 * One static method that takes two ads library objects and does nothing.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzqm;

public abstract class NoOpHelper {
    public static void apply(zzqm zzqm, zzdn zzdn) {
    }
}
