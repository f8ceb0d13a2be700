package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySignInBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

/**
 * The sign-in page's LiveData observers: 0 the VIP state (a VIP sees no ad area), 1 the
 * registration's LoginResult (success opens the friends map, failure tells the server could not
 * be reached), 2 a message of a failed step, shown the same way.
 */
public final class SignInObserverCallback implements ActionFunction {
    public final SignInActivity activity;
    public final int kind;

    public SignInObserverCallback(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                ActivitySignInBinding binding = this.activity.getBinding();
                if (Boolean.TRUE.equals(value)) {
                    binding.b.setVisibility(View.GONE);
                } else {
                    binding.b.setVisibility(View.VISIBLE);
                    AdLauncher.bindInternalReferralAd(this.activity, binding.g.getRoot(), "realtime_locator_set_name");
                }
                break;
            }
            case 1:
                if (value == LoginResult.SUCCESS) {
                    this.activity.goToLocator();
                } else if (value == LoginResult.FAIL) {
                    this.activity.getController().showNetworkError();
                }
                break;
            default:
                if (value != null) {
                    this.activity.getController().showNetworkError();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
