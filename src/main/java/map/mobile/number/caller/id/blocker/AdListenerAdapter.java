/*
 * Adapts ad callbacks to one screen, picked by the kind number fixed at construction: 0 targets an
 * AddFriendActivity, 1 a CallLogActivity, 2 another AdEventListener2 that receives every callback,
 * 3 a RealtimeLocatorActivity, and any other value a SignInActivity. For the screen kinds, a
 * filled native list or a banner hides that screen's ad loading view, and the other events are
 * ignored. The target is cast on each call, so it must have the type its kind expects or a
 * ClassCastException follows.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

public final class AdListenerAdapter implements AdEventListener2 {
    /**
     * Chooses the branch in every callback; any value above 3 falls to the SignInActivity branch.
     */
    public final int kind;
    /**
     * Receiver of the callbacks; its required type depends on kind.
     */
    public final Object target;

    public AdListenerAdapter(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ValueSupplier2 onPCNativeAdLoadedAndFillInView(final List list) {
        switch (this.kind) {
            case 0: {
                if (list != null && !list.isEmpty()) {
                    final int n = AddFriendActivity.stableFlag;
                    final AddFriendActivity addFriendActivity = (AddFriendActivity)this.target;
                    // INVISIBLE keeps the view's layout space, so the ad area keeps its size after
                    // the spinner is hidden.
                    addFriendActivity.getBinding().nativeAdACallLog.loadingView.setVisibility(View.INVISIBLE);
                }
                return new ModelAdapter(10);
            }
            case 1: {
                if (list != null && !list.isEmpty()) {
                    final int n = CallLogActivity.stableFlag;
                    final CallLogActivity callLogActivity = (CallLogActivity)this.target;
                    // CallLogActivity keeps its loading view under layoutAd rather than
                    // nativeAdACallLog.
                    callLogActivity.getBinding().layoutAd.loadingView.setVisibility(View.INVISIBLE);
                }
                return new ModelAdapter(10);
            }
            case 2: {
                return ((AdEventListener2)this.target).onPCNativeAdLoadedAndFillInView(list);
            }
            case 3: {
                if (list != null && !list.isEmpty()) {
                    final int n = RealtimeLocatorActivity.stableFlag;
                    final RealtimeLocatorActivity realtimeLocatorActivity = (RealtimeLocatorActivity)this.target;
                    realtimeLocatorActivity.getBinding().nativeAdACallLog.loadingView.setVisibility(View.INVISIBLE);
                }
                return new ModelAdapter(10);
            }
            default: {
                if (list != null && !list.isEmpty()) {
                    final int n2 = SignInActivity.stableFlag;
                    final SignInActivity signInActivity = (SignInActivity)this.target;
                    signInActivity.getBinding().nativeAdACallLog.loadingView.setVisibility(View.INVISIBLE);
                }
                return new ModelAdapter(10);
            }
        }
    }

    @Override
    public final void fillAdView(final FeedbackView ad) {
        switch (this.kind) {
            case 0: {
                final BannerAdView bannerAdView = (BannerAdView)ad;
                final int n = AddFriendActivity.stableFlag;
                final AddFriendActivity addFriendActivity = (AddFriendActivity)this.target;
                addFriendActivity.getBinding().nativeAdACallLog.loadingView.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                final BannerAdView bannerAdView2 = (BannerAdView)ad;
                final int n = CallLogActivity.stableFlag;
                final CallLogActivity callLogActivity = (CallLogActivity)this.target;
                callLogActivity.getBinding().layoutAd.loadingView.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                final BannerAdView value = (BannerAdView)ad;
                // Kind 2 sets a NavController3(1) callback on a non-null banner before forwarding
                // it, so the wrapped listener gets the banner with that callback in place; a null
                // banner is forwarded as is.
                if (value != null) {
                    value.setCallback(new NavController3(1));
                }
                ((AdEventListener2)this.target).fillAdView(value);
                return;
            }
            case 3: {
                final BannerAdView bannerAdView3 = (BannerAdView)ad;
                final int n = RealtimeLocatorActivity.stableFlag;
                final RealtimeLocatorActivity realtimeLocatorActivity = (RealtimeLocatorActivity)this.target;
                realtimeLocatorActivity.getBinding().nativeAdACallLog.loadingView.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                final BannerAdView bannerAdView4 = (BannerAdView)ad;
                final int n2 = SignInActivity.stableFlag;
                final SignInActivity signInActivity = (SignInActivity)this.target;
                signInActivity.getBinding().nativeAdACallLog.loadingView.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    private void noopX() {
    }

    private void noopW() {
    }

    private void noopV() {
    }

    private void noopU() {
    }

    private void noopT() {
    }

    private void noopS() {
    }

    private void noopR() {
    }

    private void noopQ() {
    }

    private void noopP(final AdLoadError error) {
    }

    @Override
    public final void onLoadFailed(final AdError2 error) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((AdEventListener2)this.target).onLoadFailed(error);
                break;
            default:
                return;
        }
    }

    private void noopO(final AdLoadError error) {
    }

    private void noopN(final AdLoadError error) {
    }

    private void noopM(final AdLoadError error) {
    }

    private void noopL() {
    }

    private void noopK() {
    }

    private void noopJ() {
    }

    private void noopI() {
    }

    private void noopH() {
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((AdEventListener2)this.target).onAdClicked();
                break;
            default:
                return;
        }
    }

    private void noopG() {
    }

    private void noopF() {
    }

    private void noopE() {
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((AdEventListener2)this.target).onAdClosed();
                break;
            default:
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((AdEventListener2)this.target).onAdImpression();
                break;
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((AdEventListener2)this.target).onAdOpened();
                break;
            default:
                return;
        }
    }
}
