package map.mobile.number.caller.id.blocker;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Result checks for resumed coroutines (kotlin.Result) and the scopes screens own (kotlinx scopes).
 */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** Throws the exception when result is a failure; a value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void rethrowFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** A scope on the main thread whose children fail alone (kotlinx's MainScope). */
    public static ContextScope createScope() {
        return new ContextScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    /** A scope running in context, with a Job of its own when context has none (kotlinx's CoroutineScope(context)). */
    public static ContextScope createScope(CoroutineContext context) {
        if (context.get(kotlinx.coroutines.Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new ContextScope(context);
    }

    /** Cancels the scope's Job and with it every coroutine launched in the scope. */
    public static void cancelScope(kotlinx.coroutines.CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }

    /** Runs a completion handler with the collector and cause; its own failure carries the cause as suppressed. */
    public static Object invokeSafely(Object collector, kotlin.jvm.functions.Function3 action, Throwable cause, kotlin.coroutines.Continuation continuation) {
        try {
            return action.invoke(collector, cause, continuation);
        } catch (Throwable e) {
            if (cause != null && cause != e) {
                e.addSuppressed(cause);
            }
            throw e;
        }
    }
}
