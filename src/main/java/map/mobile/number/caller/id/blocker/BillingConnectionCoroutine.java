/*
 * Runs a resumable billing-connection step as a two-state machine keyed on label. On the first run
 * it returns null at once if the manager's billing client is already ready. Otherwise it sets
 * label to 1, builds a cancellable continuation, logs the connection id, hands a TokenBuilder
 * listener to startConnection, and returns the suspended marker if no result has arrived yet. When
 * resumed with label 1, it rethrows any failure and returns the delivered value. Any other label
 * ends in an IllegalStateException.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BillingConnectionCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final BillingManager billingWrapper;
    public final int connectionId;
    /**
     * Resume state: 0 means not yet started, 1 means waiting for the connection result, and any
     * other value is rejected by invokeSuspend.
     */
    public int label;

    public BillingConnectionCoroutine(
            BillingManager billingManager, int i, Continuation2 continuation2) {
        super(2, continuation2);
        this.billingWrapper = billingManager;
        this.connectionId = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each create call yields a fresh instance with label 0 that shares the same manager and
        // connection id.
        return new BillingConnectionCoroutine(
                this.billingWrapper, this.connectionId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only passes the cast, since the constructor ignores it; the new
        // instance then starts at label 0 with Unit as its input.
        return ((BillingConnectionCoroutine)
                        create((CoroutineScoped) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Reached only for a label other than 0 or 1.
                byte[] bs = {75, 79, 31, 107, -81, 94, 82, -12, 15, 92, 22, 116, -6, 71, 88, -13, 8, 76, 22, 97, -32,
                        88, 88, -12, 15, 71, 29, 113, -32, 65, 88, -13, 8, 89, 26, 115, -25, 10, 94, -69, 90, 65, 6,
                        115, -26, 68, 88};
                byte[] bs1 = {40, 46, 115, 7, -113, 42, 61, -44};
                // Decodes the exception message.
                int i = 0;
                int i1 = 0;
                // Each of the 47 message bytes is XOR-ed with the 8-byte key; i1 wraps to 0 so the
                // key repeats, then the result is read as UTF-8.
                while (i < 47) {
                    if (i1 >= 8) {
                        i1 = 0;
                    }
                    bs[i] ^= bs1[i1];
                    i++;
                    i1++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String s = new String(bs, charset);
                throw new IllegalStateException(s);
            }
            // Resumed after suspension, obj carries the connection result; a failure is rethrown,
            // and anything else falls through and is returned.
            CoroutineResults.throwOnFailure(obj);
        } else {
            CoroutineResults.throwOnFailure(obj);
            BillingManager billingManager = this.billingWrapper;
            if (billingManager.billingClient.isReady()) {
                return null;
            }
            // Label is set before the connection starts, so a later resume takes the label-1
            // branch instead of starting a second connection.
            this.label = 1;
            LoadFunction continuation = new LoadFunction(1, SystemUtilsKt.interceptedOrSelf(this));
            continuation.initCancellability();
            continuation.setOnCancel(new BillingCancelLogger(this.connectionId, 1));
            StringSink logger = LogFactory.getLogger();
            int connectionId = this.connectionId;
            logger.onMessage("BillingClient startConnection at " + connectionId);
            TokenBuilder listener = new TokenBuilder(billingManager, continuation, connectionId);
            billingManager.billingClient.startConnection(listener);
            // If the listener has not delivered a result yet, the suspended marker is passed up;
            // otherwise the value is already here and is returned directly.
            obj = continuation.getResult();
            if (obj == suspended) {
                return suspended;
            }
        }
        return obj;
    }
}
