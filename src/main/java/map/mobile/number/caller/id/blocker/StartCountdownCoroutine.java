/*
 * Suspend lambda that restarts the retention screen's countdown so it ends at endTimeMillis. It
 * cancels any timer the activity already holds, then starts a new mode 1 CountdownTimerTask for
 * the remaining wall-clock time. The new timer is stored in the activity's countDownTimer field,
 * so a later run can cancel it.
 */
package map.mobile.number.caller.id.blocker;

import android.os.CountDownTimer;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

public final class StartCountdownCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final SubsRetentionActivity activity;
    public final long endTimeMillis;

    public StartCountdownCoroutine(SubsRetentionActivity subsRetentionActivity, long endTimeMillis, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = subsRetentionActivity;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StartCountdownCoroutine(this.activity, this.endTimeMillis, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        SubsRetentionActivity subsRetentionActivity = this.activity;
        CountDownTimer countDownTimer = subsRetentionActivity.countDownTimer;
        // Cancelling first stops two timers from writing to the same hour, minute and second
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: an end time 90,000 ms from now gives a 90-second countdown whose first tick
        // shows "00", "01" and "30".
        subsRetentionActivity.countDownTimer = new CountdownTimerTask(subsRetentionActivity, this.endTimeMillis - System.currentTimeMillis());
        subsRetentionActivity.countDownTimer.start();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit.
        return ((StartCountdownCoroutine) create((CoroutineScoped) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
