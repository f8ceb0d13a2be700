/*
 * Static forwarders that pass a task and its timing to the given scheduler's matching method. Each
 * returns that method's ScheduledFuture unchanged, and none of them keeps state.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzgzz;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class ScheduledFutures {

    public static ScheduledFuture scheduleRunnable(zzgzz scheduler, Runnable operation, long timeout, TimeUnit action) {

        return scheduler.zzd_3(operation, timeout, action);

    }

    public static ScheduledFuture scheduleCallable(zzgzz scheduler, Callable operation, long timeout, TimeUnit unit) {
        return scheduler.zze_3(operation, timeout, unit);

    }

    /**
     * Both longs are passed on in the order received, with the time unit last.
     */
    public static ScheduledFuture scheduleAtFixedRate(zzgzz scheduler, Runnable operation, long timeout, long delay, TimeUnit action) {
        return scheduler.zzf_3(operation, timeout, delay, action);
    }

    public static ScheduledFuture scheduleWithFixedDelay(zzgzz scheduler, Runnable operation, long timeout, long delay, TimeUnit unit) {
        return scheduler.zzg_3(operation, timeout, delay, unit);
    }
}
