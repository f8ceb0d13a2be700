package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

/** A dispatcher that can also wait: resume a continuation after a delay, or run a task once a timeout passes. */
public interface DelayScheduler {
    void scheduleResume(long delayMillis, LoadFunction continuation);

    DisposeHandle scheduleTimeout(long delayMillis, DelayedTask task, CoroutineContext context);
}
