package map.mobile.number.caller.id.blocker;

import android.text.TextPaint;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendRequestResponse;

/**
 * The add-friend page's LiveData observers: 0 the VIP state (a VIP sees no ad area, others a
 * banner), 1 this user's share code (shrunk to fit its box), 2 the answer to adding a friend by code.
 */
public final class AddFriendObserverCallback implements ActionFunction {
    public final AddFriendActivity activity;
    public final int kind;

    public AddFriendObserverCallback(AddFriendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ActivityAddFriendBinding binding = this.activity.getBinding();
        switch (this.kind) {
            case 0:
                // As on the friends map: a VIP sees no ad area, others the real-time locator's banner.
                if (Boolean.TRUE.equals(value)) {
                    binding.adRootContainerACallLog.setVisibility(View.GONE);
                    AdManager.getInstance().onBind(binding.bannerAdACallLog);
                } else {
                    binding.adRootContainerACallLog.setVisibility(View.VISIBLE);
                    AdLauncher.initInternalReferralBannerAd(this.activity, binding.nativeAdACallLog.getRoot(), "travel_Locator_RealtimeLocator", binding.bannerAdACallLog, "Adaptive_RealtimeLocator", new AdListenerAdapter(this.activity, 0));
                }
                break;
            case 1:
                TextPaint paint = binding.tvCode.getPaint();
                kotlin.jvm.internal.Ref.IntRef size = new kotlin.jvm.internal.Ref.IntRef();
                size.element = (int) paint.getTextSize();
                binding.viewSendBg.post(new ActivityLayoutRunnable(this.activity, paint, value == null ? "" : (String) value, size, size.element, 0));
                break;
            default:
                if (value != null) {
                    showAddResult((FriendRequestResponse) value);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /** Code 1 shows the added (or already added) friend; no code means no answer; any other code an unusable share code (or this user's own). */
    private void showAddResult(FriendRequestResponse response) {
        Integer code = response.getCode();
        if (code == null) {
            this.activity.getController().showNetworkError();
            return;
        }
        FriendRequestResponse.FriendRequestResponseData data = response.getData();
        if (code != 1 || data == null) {
            if (this.activity.getBinding().etCode.getText().toString().trim().equals(this.activity.getViewModel().inviteCode.getValue())) {
                this.activity.getController().showCodeNotAllowedOwn();
            } else {
                this.activity.getController().showInvalidCode();
            }
            return;
        }
        String name = data.getFriendUserName() == null ? "" : data.getFriendUserName();
        String color = data.getFriendAvatarColor() == null ? "" : data.getFriendAvatarColor();
        AddFriendDialog dialog = new AddFriendDialog(this.activity, new AddFriendCallback(this.activity, response));
        if (Boolean.TRUE.equals(data.getAlreadyFriend())) {
            dialog.showAlreadyFriend(name, color);
        } else {
            dialog.showSuccess(name, color);
        }
    }
}
