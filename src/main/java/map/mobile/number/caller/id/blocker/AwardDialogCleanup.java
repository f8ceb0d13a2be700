/*
 * Coroutine body that tears down an award dialog's countdown and banner ad. It cancels the
 * dialog's timer if one exists, then hides the banner ad container in the dialog's view binding.
 * create builds a fresh copy bound to the same dialog, and invoke runs that copy's body with Unit.
 */
package map.mobile.number.caller.id.blocker;

import android.os.CountDownTimer;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogAwardBinding;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.AwardDialog;

public final class AwardDialogCleanup extends SuspendLambdaBase implements BinaryOperation {
    public final AwardDialog dialog;

    public AwardDialogCleanup(AwardDialog awardDialog, Continuation2 continuation) {
        super(2, continuation);
        this.dialog = awardDialog;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AwardDialogCleanup(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwardDialogCleanup) create((CoroutineScoped) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AwardDialog awardDialog = this.dialog;
        CountDownTimer countDownTimer = awardDialog.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        DialogAwardBinding dialogAwardBinding = awardDialog.binding;
        // The binding must be set when this runs, and it goes through a null check first.
        Objects2.checkNotNull(dialogAwardBinding);
        ViewUtils.hideView(dialogAwardBinding.flBannerAdAd);
        return Unit.INSTANCE;
    }
}
