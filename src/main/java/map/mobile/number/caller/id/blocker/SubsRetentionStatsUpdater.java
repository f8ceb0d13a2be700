/*
 * Coroutine body that writes three statistics text views on a SubsRetentionActivity. invoke builds
 * a fresh instance for the given continuation and runs it at once with Unit. The body rethrows a
 * failed result, then sets each view to the String.format output formed with a single argument of
 * 0.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

public final class SubsRetentionStatsUpdater extends SuspendLambdaBase implements BinaryOperation {
    public final SubsRetentionActivity activity;

    public SubsRetentionStatsUpdater(final SubsRetentionActivity subsRetentionActivity, final Continuation2 continuation) {
        super(2, continuation);
        this.activity = subsRetentionActivity;
    }

    @Override
    public final Continuation2 create(final Object value, final Continuation2 continuation) {
        // The value argument is unused; each new instance only carries the activity forward.
        return new SubsRetentionStatsUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScoped, final Object continuation) {
        return ((SubsRetentionStatsUpdater) create((CoroutineScoped) coroutineScoped, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineResults.throwOnFailure(o);
        this.activity.getBinding().textView1.setText(String.format("", Arrays.copyOf(new Object[]{0}, 1)));
        this.activity.getBinding().textView2.setText(String.format("", Arrays.copyOf(new Object[]{0}, 1)));
        this.activity.getBinding().textView3.setText(String.format("", Arrays.copyOf(new Object[]{0}, 1)));
        return Unit.INSTANCE;
    }
}
