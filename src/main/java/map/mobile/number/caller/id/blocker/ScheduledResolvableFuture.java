package map.mobile.number.caller.id.blocker;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledResolvableFuture extends AbstractResolvableFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledResolvableFuture(Scheduler2 scheduler) {
        this.delegate = scheduler.schedule(new CallbackAdapter(this, 10));
    }

    @Override // androidx.concurrent.futures.AbstractResolvableFuture
    public final void afterDone() {
        this.delegate.cancel(wasInterrupted());
    }

    /** Completes this future with the value (public here, as in androidx's ResolvableFuture). */
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    /** Fails this future with the throwable (public here, as in androidx's ResolvableFuture). */
    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
