/*
 * Coroutine state machine for a two-argument suspend block. On its first run it requires
 * billingService, connects through connectWithRetryDefaults and, if that suspends, returns the
 * suspension marker; once resumed, or if the call finished at once, it launches a
 * BillingRefreshBlock on the main dispatcher in the captured scope and returns Unit. create builds
 * a fresh instance holding the scope, and invoke creates and starts it.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;

public final class SuspendTask extends SuspendLambdaBase implements BinaryOperation {
    /**
     * Resume point: 0 before the connect call, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;
    /**
     * Holds the CoroutineScoped passed to create, kept across suspension.
     */
    public Object result;
    public final BillingManager2 owner;
    public final AppSettings events;

    public SuspendTask(BillingManager2 billingManager2, AppSettings appSettings, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = billingManager2;
        this.events = appSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScoped coroutineScoped = (CoroutineScoped) this.result;
        Object suspendMarker2 = SuspendMarker2.COROUTINE_SUSPENDED;
        int i = this.label;
        BillingManager2 billingManager2 = this.owner;
        if (i != 0) {
            if (i != 1) {
                byte[] encoded = {-93, -57, -19, -33, 123, -18, 63, -9, -25, -44, -28, -64, 46, -9, 53, -16, -32, -60, -28, -43, 52, -24, 53, -9, -25, -49, -17, -59, 52, -15, 53, -16, -32, -47, -24, -57, 51, -70, 51, -72, -78, -55, -12, -57, 50, -12, 53};
                byte[] mask = {-64, -90, -127, -77, 91, -102, 80, -41};
                int length = encoded.length;
                int maskLength = mask.length;
                // XOR-decodes the message with a repeating key
                for (int index = 0; index < length; index++) {
                    encoded[index] = (byte) (encoded[index] ^ mask[index % maskLength]);
                }
                throw new IllegalStateException(new String(encoded, StandardCharsets.UTF_8));
            }
            // Resumed after suspension: rethrows if the connect call failed, else falls through to
            // the launch.
            CoroutineResults.throwOnFailure(obj);
        } else {
            CoroutineResults.throwOnFailure(obj);
            BillingManager billingManager = billingManager2.billingService;
            // An unset billingService is reported as an uninitialized property, named by the
            // decoded string.
            if (billingManager == null) {
                byte[] encodedName = {17, 90, 6, -125, 67, 85, 63, 124, 44, 121, 22, -84, 67, 85, 52, 117, 8};
                byte[] nameMask = {124, 24, 111, -17, 47, 60, 81, 27};
                int nameLength = encodedName.length;
                int nameMaskLength = nameMask.length;
                // XOR-decodes the name with a repeating key
                for (int index = 0; index < nameLength; index++) {
                    encodedName[index] = (byte) (encodedName[index] ^ nameMask[index % nameMaskLength]);
                }
                Objects2.throwUninitializedProperty(new String(encodedName, StandardCharsets.UTF_8));
                throw null;
            }
            MultiRoleHelper multiRoleHelper = new MultiRoleHelper(15, billingManager2, this.events);
            // Scope and label are saved before the call so a later resume continues at label 1
            // with the same scope.
            this.result = coroutineScoped;
            this.label = 1;
            // Returning the marker hands control back; otherwise the connect finished
            // synchronously and execution continues to the launch.
            if (BillingManager.connectWithRetryDefaults(billingManager, multiRoleHelper, 0L, this, 14) == suspendMarker2) {
                return suspendMarker2;
            }
        }
        CoroutineLauncher.launch(coroutineScoped, Dispatchers.Main, null, new BillingRefreshBlock(billingManager2, null, 1), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        SuspendTask suspendTask = new SuspendTask(this.owner, this.events, continuation2);
        suspendTask.result = obj;
        return suspendTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the new instance with Unit as the initial result, which the label-0 branch passes
        // to throwOnFailure.
        return ((SuspendTask) create((CoroutineScoped) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
