package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine that, while holding the billing manager's query mutex, runs each pending query and
 * then clears the list.
 */
public final class PendingQueriesFlushCoroutine extends SuspendLambdaBase implements BinaryOperation {

    public final BillingManager manager;

    public int label;

    public Mutex currentMutex;

    public BillingManager currentManager;

    public Iterator currentIterator;

    public int intState0;
    public int intState1;

    public int intState2;

    public PendingQueriesFlushCoroutine(BillingManager billingManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.manager = billingManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new PendingQueriesFlushCoroutine(this.manager, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new PendingQueriesFlushCoroutine(this.manager, (Continuation2) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mutex mutex;
        BillingManager billingManager;
        Iterator it;
        int i2;
        int i3 = 0;
        int i5 = 0;

        Object suspendMarker2 = SuspendMarker2.COROUTINE_SUSPENDED;
        int i4 = this.label;
        // Label 0 is the first entry: take the mutex, possibly suspending.
        if (i4 == 0) {
            CoroutineResults.throwOnFailure(obj);
            billingManager = this.manager;
            Mutex queryMutex = billingManager.queryMutex;
            this.currentMutex = queryMutex;
            this.currentManager = billingManager;
            this.intState0 = 0;
            this.label = 1;
            if (queryMutex.lock(this) == suspendMarker2) {
                return suspendMarker2;
            }
            mutex = queryMutex;
            i2 = 0;
            it = null;
        } else if (i4 == 1) {
            i2 = this.intState0;
            billingManager = this.currentManager;
            mutex = this.currentMutex;
            CoroutineResults.throwOnFailure(obj);
            it = null;
        } else if (i4 == 2) {
            i5 = this.intState2;
            i3 = this.intState1;
            i2 = this.intState0;
            it = this.currentIterator;
            billingManager = this.currentManager;
            mutex = this.currentMutex;
        } else {
            byte[] bs = {13, -30, -98, -16, 50, 121, -73, 55, 73, -15, -105, -17, 103, 96, -67, 48,
                    78, -31, -105, -6, 125, 127, -67, 55, 73, -22, -100, -22, 125, 102, -67, 48, 78,
                    -12, -101, -24, 122, 45, -69, 120, 28, -20, -121, -24, 123, 99, -67};
            byte[] bs1 = {110, -125, -14, -100, 18, 13, -40, 23};
            int i1 = 0;
            int i6 = 0;
            while (i1 < 47) {
                if (i6 >= 8) {
                    i6 = 0;
                }
                bs[i1] ^= bs1[i6];
                i1++;
                i6++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String s = new String(bs, charset);
            throw new IllegalStateException(s);
        }

        try {
            if (i4 == 2) {
                CoroutineResults.throwOnFailure(obj);
            } else if (!billingManager.pendingPurchases.isEmpty()) {
                Logger logger = LogFactory.get();
                ArrayList pending = billingManager.pendingPurchases;
                logger.debug("billing connected, flush pending queries size=" + pending.size());
                it = ListUtils.toList(pending).iterator();
                i5 = 0;
            }
            if (it != null) {
                while (it.hasNext()) {
                    ActionFunction action = (ActionFunction) it.next();
                    // State is saved before each call so a suspension resumes at the next query.
                    this.currentMutex = mutex;
                    this.currentManager = billingManager;
                    this.currentIterator = it;
                    this.intState0 = i2;
                    this.intState1 = i3;
                    this.intState2 = i5;
                    this.label = 2;
                    if (action.invoke(this) == suspendMarker2) {
                        return suspendMarker2;
                    }
                }
                // The list is cleared only after every query ran; a throw leaves it intact.
                billingManager.pendingPurchases.clear();
            }
        } catch (Throwable th) {
            mutex.unlock(null);
            throw rethrow(th);
        }
        mutex.unlock(null);
        return Unit.INSTANCE;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
