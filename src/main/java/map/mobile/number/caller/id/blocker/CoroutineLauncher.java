package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts the app's coroutine blocks on kotlinx.coroutines (launch, withContext, runBlocking), handing
 * each block a scope and completion of the app's types.
 */
public final class CoroutineLauncher {
    public static final MarkerSymbol PENDING = new MarkerSymbol("PENDING");
    public static final MarkerSymbol claimedMarker = new MarkerSymbol("REUSABLE_CLAIMED");
    /** The install-referrer client while a referrer lookup is open, else null. */
    public static Object activeClient;

    private CoroutineLauncher() {
    }

    /**
     * kotlinx's launch: bit 1 of mask means no context was given, bit 2 the default start.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, (Function2) new ScopedBlock(block));
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchTask(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** kotlinx's async: starts block in scope and context (bit 2 of mask: default start); await the Deferred for its result. */
    public static kotlinx.coroutines.Deferred async(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return BuildersKt.async(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ScopedBlock(block));
    }

    /** kotlinx's withContext: runs block in context and resumes continuation with its result. */
    public static Object withContext(Object block, CoroutineContext context, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) new ScopedBlock(block), continuation);
    }

    public static Object runIn(Object block, CoroutineContext context, Continuation continuation) {
        return withContext(block, context, continuation);
    }

    /** kotlinx's runBlocking: runs block to its end on the calling thread and returns its result. */
    public static Object blockOn(CoroutineContext context, Object block) throws InterruptedException {
        return BuildersKt.runBlocking(context != null ? context : EmptyCoroutineContext.INSTANCE, (Function2) new ScopedBlock(block));
    }

    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    public static String identityHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** Wraps a real continuation so the app's blocks, which expect a Continuation2, can complete it. */
    public static Continuation2 asContinuation2(Continuation continuation) {
        return continuation instanceof Continuation2 ? (Continuation2) continuation : new CompletionAdapter(continuation);
    }

    /** A block body for kotlinx: calls the app's block with a scope and completion of the app's types. */
    static final class ScopedBlock implements Function2<Object, Continuation<Object>, Object> {
        private final Object block;

        ScopedBlock(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object scope, Continuation<Object> completion) {
            Continuation2 continuation = asContinuation2(completion);
            if (this.block instanceof Function2) {
                Object receiver = scope;
                if (scope instanceof CoroutineScope && !(scope instanceof CoroutineScoped && scope instanceof LaunchScope)) {
                    receiver = new ScopeAdapter((CoroutineScope) scope);
                }
                return ((Function2) this.block).invoke(receiver, continuation);
            }
            return ((Function1) this.block).invoke(continuation);
        }
    }

    /** The scope a launched block receives: the real scope under the app's scope types. */
    static final class ScopeAdapter implements CoroutineScoped, LaunchScope {
        private final CoroutineScope scope;

        ScopeAdapter(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return this.scope.getCoroutineContext();
        }

        @Override
        public String toString() {
            return this.scope.toString();
        }
    }

    /** A real continuation under the app's Continuation2 type. */
    static final class CompletionAdapter implements Continuation2 {
        private final Continuation delegate;

        CompletionAdapter(Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return this.delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            this.delegate.resumeWith(result);
        }

        @Override
        public String toString() {
            return this.delegate.toString();
        }
    }
}
