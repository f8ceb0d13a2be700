/*
 * Executor adapter whose target type is chosen by kind: for 0 it is a coroutine dispatcher,
 * otherwise an ExecutorService. Runnables go to the dispatcher only when it says dispatch is
 * needed, else they run on the calling thread; for the service each is first wrapped in a
 * RunnableTask.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    /**
     * 0 means target is a CoroutineDispatcher, any other value an ExecutorService; a mismatch
     * fails with ClassCastException on first use.
     */
    public final int kind;
    public final Object target;

    public ExecutorWrapper(Object executorService, int kind) {
        this.kind = kind;
        this.target = executorService;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.target;
                if (CoroutineLauncher.isDispatchNeeded(dispatcher, emptyContext)) {
                    CoroutineLauncher.dispatch(dispatcher, emptyContext, runnable);
                    return;
                } else {
                    // Runs synchronously on the caller's thread, before execute returns.
                    runnable.run();
                    return;
                }
            default:
                ((ExecutorService) this.target).execute(new RunnableTask(runnable, 1));
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports the dispatcher's own description; other kinds use Object's
                // default.
                return ((kotlinx.coroutines.CoroutineDispatcher) this.target).toString();
            default:
                return super.toString();
        }
    }
}
