package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySignInBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

/**
 * The sign-in page's LiveData observers: 0 the VIP state (a VIP sees no ad area, others a
 * banner), 1 the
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
                // As on the friends map: a VIP sees no ad area, others the real-time locator's banner.
                if (Boolean.TRUE.equals(value)) {
                    binding.adRootContainerACallLog.setVisibility(View.GONE);
                    AdManager.getInstance().onBind(binding.bannerAdACallLog);
                } else {
                    binding.adRootContainerACallLog.setVisibility(View.VISIBLE);
                    AdLauncher.initInternalReferralBannerAd(this.activity, binding.nativeAdACallLog.getRoot(), "travel_Locator_RealtimeLocator", binding.bannerAdACallLog, "Adaptive_RealtimeLocator", new AdListenerAdapter(this.activity, 4));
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
