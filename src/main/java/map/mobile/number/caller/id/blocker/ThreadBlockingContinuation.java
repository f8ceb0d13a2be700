/*
 * Coroutine job tied to one thread. When the job completes, it unparks that thread so a wait in
 * LockSupport.park can go on. Completion on that same thread skips the unpark, since that thread
 * is already running.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class ThreadBlockingContinuation extends CoroutineJob {
    public final Thread thread;
    public final TaskDispatcher dispatcher;

    public ThreadBlockingContinuation(CoroutineContext coroutineContext, Thread thread, TaskDispatcher taskDispatcher) {
        super(coroutineContext, true, true);
        this.thread = thread;
        this.dispatcher = taskDispatcher;
    }

    @Override
    protected final void afterCompletion(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (Objects2.areEqual(currentThread, thread)) {
            return;
        }
        LockSupport.unpark(thread);
    }
}
