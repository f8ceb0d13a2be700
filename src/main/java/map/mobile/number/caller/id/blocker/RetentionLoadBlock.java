package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

/**
 * Coroutine body that reads the subscription discount's end time and starts the retention page's countdown to it.
 */
public final class RetentionLoadBlock extends SuspendLambdaBase implements BinaryOperation {
    public final SubsRetentionActivity activity;
    public int label;

    public RetentionLoadBlock(SubsRetentionActivity subsRetentionActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = subsRetentionActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RetentionLoadBlock(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetentionLoadBlock) create((CoroutineScoped) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        // The timer needs the main looper, so StartCountdownCoroutine runs there.
        return CoroutineLauncher.withContext(new StartCountdownCoroutine(this.activity, FlowUtils.getBillingLong(this.activity, "PREF_SUBS_DISCOUNT_END_TIME"), null), DispatcherHolder.Main, this);
    }
}
