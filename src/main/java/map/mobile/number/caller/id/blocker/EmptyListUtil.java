/*
 * Two static helpers on ads types: one ignores its argument and returns zzguf.zzi(), the other
 * returns its argument unchanged.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzaeu;
import com.google.android.gms.internal.ads.zzguf;

import java.util.List;

public abstract class EmptyListUtil {
    public static List emptyList(zzaeu _this) {
        return zzguf.zzi();
    }

    public static zzaeu identity(zzaeu zzb) {
        return zzb;
    }
}
