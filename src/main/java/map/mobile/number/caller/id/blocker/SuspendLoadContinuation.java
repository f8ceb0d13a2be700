/*
 * Suspend-lambda state machine that runs a ProductQueryBlock for a BillingManager on the Default
 * dispatcher and returns its result. invoke builds a fresh instance for the given completion and
 * starts it, so each call has its own label. Label 0 means first entry and 1 means resumption
 * after withContext suspended. Any other label is an illegal state.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SuspendLoadContinuation extends SuspendLambdaBase implements ActionFunction {
    public int label;
    public final BillingManager billingManager;

    public SuspendLoadContinuation(BillingManager billingManager, Continuation2 continuation) {
        super(1, continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new SuspendLoadContinuation(this.billingManager, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 completion = (Continuation2) obj;
        BillingManager billingManager = this.billingManager;
        return new SuspendLoadContinuation(billingManager, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Any label other than 0 or 1 throws IllegalStateException, with the message built at
            // run time by XORing the bytes against a repeating key.
            if (i != 1) {
                byte[] bytes = {56, -82, -25, 76, -14, -62, 33, 21, 124, -67, -18, 83, -89, -37, 43, 18, 123, -83, -18, 70, -67, -60, 43, 21, 124, -90, -27, 86, -67, -35, 43, 18, 123, -72, -30, 84, -70, -106, 45, 90, 41, -96, -2, 84, -69, -40, 43};
                byte[] key = {91, -49, -117, 32, -46, -74, 78, 53};
                int size = bytes.length;
                for (int i2 = 0, j = 0; i2 < size; i2++) {
                    j = j >= key.length ? 0 : j;
                    bytes[i2] = (byte) (bytes[i2] ^ key[j]);
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String str = new String(bytes, charset);
                throw new IllegalStateException(str);
            }
            // On resumption, obj holds withContext's result: a failure is rethrown, otherwise it
            // becomes the final value.
            ResultKt.throwOnFailure(obj);
            return obj;
        }
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        ProductQueryBlock block = new ProductQueryBlock(this.billingManager, null);
        // label must be 1 before the call, so that a later resumption takes the branch above.
        this.label = 1;
        Object obj2 = CoroutineLauncher.withContext(block, defaultDispatcher, this);
        // COROUTINE_SUSPENDED is passed up to signal that the result will arrive later, through
        // resumption.
        if (obj2 == coroutine_suspended) {
            return coroutine_suspended;
        }
        return obj2;
    }
}
