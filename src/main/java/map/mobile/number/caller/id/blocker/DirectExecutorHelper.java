package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzuj;
import com.google.android.gms.internal.ads.zzuk;

/**
 * Runs work directly on the calling thread and never defers it.
 */
public abstract class DirectExecutorHelper {
    public static void execute(zzuk helper, Runnable runnable) {
        runnable.run();
    }

    /**
     * Always false, so callers never defer. Both arguments are ignored.
     */
    public static boolean shouldDefer(zzuk helper, zzuj input) {
        return false;
    }
}
