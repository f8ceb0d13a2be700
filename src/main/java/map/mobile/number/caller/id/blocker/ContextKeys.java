package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Keys of the coroutine context elements the app looks up: the dispatcher (continuation
 * interceptor) and the job.
 */
public final class ContextKeys {
    public static final CoroutineContext.Key<ContinuationInterceptor> DispatcherKey = ContinuationInterceptor.Key;
    public static final CoroutineContext.Key<kotlinx.coroutines.Job> JOB = kotlinx.coroutines.Job.Key;
}
