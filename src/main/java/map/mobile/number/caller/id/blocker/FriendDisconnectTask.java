/*
 * When a friend disconnects, the friend is marked as disconnected and the token from
 * getFriendFcmToken is added to the view model's pendingTokens. The flag is set on the shared
 * FriendBean object, so every holder of that object sees it.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

public final class FriendDisconnectTask implements DisconnectCallback {
    public final FriendBean.DataDTO friend;
    public final LocationMapViewModel viewModel;

    public FriendDisconnectTask(FriendBean.DataDTO friend, LocationMapViewModel viewModel) {
        this.friend = friend;
        this.viewModel = viewModel;
    }

    @Override
    public final void onDisconnect() {
        FriendBean.DataDTO friend = this.friend;
        friend.isDisconnected = true;
        viewModel.pendingTokens.add(friend.getFriendFcmToken());
    }
}
