package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;

/**
 * A coroutine dispatcher on kotlinx's worker-thread scheduler (the base of Dispatchers.Default).
 */
public class SchedulerDispatcher extends SchedulerCoroutineDispatcher {
    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        super(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    /** A view of this dispatcher that runs at most parallelism tasks at once, named when a name is given. */
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        CoroutineDispatcher limited = limitedParallelism(parallelism);
        return name != null ? new NamedDispatcher(limited, name) : limited;
    }
}
