/*
 * Pairs a HashMap with a Handler bound to the main looper; both are created with each instance.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class MainThreadCache {
    public final HashMap cache = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
