/*
 * Returns the zzicd that source.zze_3 gives for the given index.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzibt;
import com.google.android.gms.internal.ads.zzicd;

public abstract class ProtoUtil {
    public static zzicd getField(zzibt source, int index) {
        return source.zze_3(index);
    }
}
