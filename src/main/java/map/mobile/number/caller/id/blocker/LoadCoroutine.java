/*
 * Runs one suspendable step for BillingManager. It takes the manager's queryMutex, logs through
 * the sink, and adds a new pending-purchase session to pendingPurchases. It then releases the lock
 * and launches a ScopeBlock in the given scope to run that session with the load callback. The
 * label field drives resumption: 0 starts fresh, 1 resumes after the lock wait with state read
 * back from L$0 to L$2, and any other value throws IllegalStateException. create binds a fresh
 * copy to the scope object, and invoke runs that copy at once.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function2;

public final class LoadCoroutine extends SuspendLambdaBase implements Function2 {
    public final SuspendLambdaBase $block;
    public final LoadFunction $onLoad;
    /**
     * Holds the CoroutineScoped passed to create; it is read at the start of invokeSuspend and
     * stored again before a possible suspension.
     */
    public Object D$0;
    /**
     * L$0, L$1 and L$2 keep the session, mutex and manager across the suspension at mutex.lock, so
     * state 1 can resume without rebuilding them.
     */
    public ExecutePendingBlockCoroutine L$0;
    public Mutex L$1;
    public BillingManager L$2;
    /**
     * 0 before the first run, 1 once the lock has been requested.
     */
    public int label;
    public final BillingManager this$0;

    /**
     * The arity 2 given to super matches the two-argument invoke. $block is kept as a
     * SuspendLambdaBase and cast back to ActionFunction wherever it is passed on.
     */
    public LoadCoroutine(BillingManager billingManager, Continuation2 continuation, ActionFunction mainSuspendFunction, LoadFunction mainSuspendFunction2) {
        super(2, continuation);
        this.this$0 = billingManager;
        this.$block = (SuspendLambdaBase) mainSuspendFunction;
        this.$onLoad = mainSuspendFunction2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        LoadCoroutine loadCoroutine = new LoadCoroutine(this.this$0, continuation, (ActionFunction) this.$block, this.$onLoad);
        loadCoroutine.D$0 = obj;
        return loadCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScoped, Object anyObject) {
        // A fresh instance per call gives each run its own label and saved slots; Unit is the
        // initial result.
        return ((LoadCoroutine) this.create((CoroutineScoped) coroutineScoped, (Continuation2) anyObject)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScoped coroutineScoped = (CoroutineScoped) this.D$0;
        Object coroutine_suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int state = this.label;
        LoadFunction mainSuspendFunction2 = this.$onLoad;
        BillingManager owner = this.this$0;
        BillingManager billingManager;
        Mutex mutex;
        ExecutePendingBlockCoroutine pendingPurchaseSession;
        if (state != 0) {
            // A label other than 0 or 1 is an invalid resume and ends in IllegalStateException,
            // whose message is built from the byte arrays below.
            if (state != 1) {
                byte[] data = {};
                byte[] key = {};
                int pos = 0;
                int keyPos = 0;
                while (pos < data.length) {
                    if (keyPos >= 8) {
                        keyPos = 0;
                    }
                    data[pos] ^= key[keyPos];
                    pos++;
                    keyPos++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(data, charset);
                throw new IllegalStateException(message);
            }
            billingManager = this.L$2;
            mutex = this.L$1;
            pendingPurchaseSession = this.L$0;
            // The value resumed with is checked first, so a failure from the lock wait is rethrown
            // before pendingPurchases is touched.
            CoroutineResults.throwOnFailure(obj);
        } else {
            CoroutineResults.throwOnFailure(obj);
            SuspendLambdaBase mainSuspendFunction = this.$block;
            // The same session object goes into pendingPurchases and into the launched ScopeBlock,
            // so both refer to one entry.
            pendingPurchaseSession = new ExecutePendingBlockCoroutine((ActionFunction) mainSuspendFunction, mainSuspendFunction2, null);
            mutex = owner.queryMutex;
            // All locals are saved and label set to 1 before lock is called. If lock suspends, the
            // resume enters the state 1 branch and reads them back from these fields.
            this.D$0 = coroutineScoped;
            this.L$0 = pendingPurchaseSession;
            this.L$1 = mutex;
            this.L$2 = owner;
            this.label = 1;
            // A COROUTINE_SUSPENDED return hands control back. Otherwise the lock was taken at
            // once and execution falls through with the manager set.
            if (mutex.lock(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            billingManager = owner;
        }
        // The mutex covers only the log call and the list add. finally releases it even if either
        // throws, so later lockers are not left waiting.
        try {
            LogSink sink = LogFactory.getSink();
            byte[] data = {};
            byte[] key = {};
            int keyPos = 0;
            int pos = 0;
            while (pos < data.length) {
                if (keyPos >= 8) {
                    keyPos = 0;
                }
                data[pos] ^= key[keyPos];
                pos++;
                keyPos++;
            }
            Charset charset = StandardCharsets.UTF_8;
            sink.onError(new String(data, charset));
            billingManager.pendingPurchases.add(pendingPurchaseSession);
        } finally {
            mutex.unlock(null);
        }
        // The launch comes after unlock, so the session runs without holding queryMutex.
        CoroutineLauncher.launch(coroutineScoped, null, null, new ScopeBlock(owner, null, pendingPurchaseSession, mainSuspendFunction2), 3);
        return Unit.INSTANCE;
    }
}
