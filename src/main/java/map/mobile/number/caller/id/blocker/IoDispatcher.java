/*
 * A coroutine dispatcher that sends each task to the shared default dispatcher's scheduler, tagged
 * with the blocking context. Plain dispatches pass false as the last argument and yields pass
 * true. limitedParallelism can wrap the result with a name.
 */
package map.mobile.number.caller.id.blocker;

public final class IoDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    // IO work runs on Dispatchers.Default's scheduler, marked blocking (kotlinx's BlockingContext).
    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext executionContext, Runnable runnable) {
        DefaultDispatcher.instance.dispatchWithContext$kotlinx_coroutines_core(runnable, kotlinx.coroutines.scheduling.TasksKt.BlockingContext, false);
    }

    @Override
    public final void dispatchYield(kotlin.coroutines.CoroutineContext executionContext, Runnable runnable) {
        DefaultDispatcher.instance.dispatchWithContext$kotlinx_coroutines_core(runnable, kotlinx.coroutines.scheduling.TasksKt.BlockingContext, true);
    }

    public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int i, String str) {
        DensityUtils.checkParallelism(i);
        // At or above the scheduler's maximum pool size no extra limit is applied, and a given
        // name only wraps this dispatcher itself.
        if (i >= SchedulerDefaults.maxPoolSize) {
            return str != null ? new NamedDispatcher(this, str) : this;
        }
        // kotlinx 1.8.1 limits without a name; the name is added on top, as SchedulerDispatcher does.
        kotlinx.coroutines.CoroutineDispatcher limited = super.limitedParallelism(i);
        return str != null ? new NamedDispatcher(limited, str) : limited;
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
