package map.mobile.number.caller.id.blocker;

import android.app.Activity;

/**
 * Click on the internal referral ad: opens the promoted app, or its store page tagged with the
 * analytics state.
 */
public final class ReferralClick extends AdObserverFactory {

    public ReferralClick(int kind, Activity activity, String analyticsState) {
        super(kind, activity, analyticsState);
    }

    @Override
    public Object invoke(Object view) {
        AppUtils5.openAppOrStore((Activity) owner, (String) target);
        return Unit.INSTANCE;
    }
}
