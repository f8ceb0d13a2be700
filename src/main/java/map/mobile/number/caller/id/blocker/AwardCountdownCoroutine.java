/*
 * Coroutine step that restarts the award dialog's countdown. invoke builds a fresh copy through
 * create with the same dialog and duration and runs invokeSuspend at once. That step rethrows a
 * failed result, cancels any running timer, starts a new CountdownTimerTask and prepares the
 * countdown view.
 */
package map.mobile.number.caller.id.blocker;

import android.os.CountDownTimer;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogAwardBinding;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.AwardDialog;

/**
 * Starts the countdown timer used by {@link AwardDialog}.
 */
public final class AwardCountdownCoroutine extends SuspendLambda implements BinaryOperation {
    public final AwardDialog dialog;
    public final long durationMillis;

    public AwardCountdownCoroutine(AwardDialog awardDialog, long durationMillis, Continuation2 c) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, c);
        this.dialog = awardDialog;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AwardCountdownCoroutine(this.dialog, this.durationMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AwardCountdownCoroutine coroutine = (AwardCountdownCoroutine) create((CoroutineScoped) obj, (Continuation2) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.rethrowFailure(obj);
        CountDownTimer countDownTimer = this.dialog.countDownTimer;
        // Cancelling first keeps two timers from driving the same dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        (this.dialog.countDownTimer = new CountdownTimerTask(this.durationMillis, this.dialog)).start();
        DialogAwardBinding dialogAwardBinding = this.dialog.binding;
        // The dialog's binding must already be set, so its view has to be built before this runs.
        Objects2.checkNotNull(dialogAwardBinding);
        ViewUtils.setup(dialogAwardBinding.countdownView);
        return Unit.INSTANCE;
    }
}
