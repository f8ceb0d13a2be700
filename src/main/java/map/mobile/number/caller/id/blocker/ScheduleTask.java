/*
 * Appends a (target, event) pair to the scheduler's shared buffer while holding that buffer's
 * lock, so tasks running on other threads can add events without racing.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** Queues one encoded event for its transport target (MultiTaskRunnable kind 5 runs it on the scheduler's executor). */
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext target;
    public final EventInternal event;
    public final int kind;

    public ScheduleTask(EventScheduler scheduler, TransportContext target, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (this.scheduler.buffer) {
            // Each entry is a two-element array with the transport context first and the event
            // second.
            this.scheduler.buffer.events.add(new Object[]{this.target, this.event});
        }
    }
}
