/*
 * Waits for a broadcast at which its ScheduledWork may run, then schedules that work with no delay
 * and stops listening.
 */
package map.mobile.number.caller.id.blocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class ScheduleOnReceiveReceiver extends BroadcastReceiver {
    public ScheduledWork schedWRImpl;

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        if (this.schedWRImpl == null) {
            return;
        }
        // When shouldSchedule is false, the receiver stays registered and keeps the work for the
        // next broadcast. Clearing the field afterwards makes any later delivery return early.
        if (this.schedWRImpl.shouldSchedule()) {
            ScheduledWork work = this.schedWRImpl;
            work.owner.scheduler.schedule(work, 0, TimeUnit.SECONDS);
            context.unregisterReceiver(this);
            this.schedWRImpl = null;
        }
    }
}
