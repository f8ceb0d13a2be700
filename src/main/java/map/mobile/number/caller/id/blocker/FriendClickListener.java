package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/**
 * A tap on a row of the friends map's list: the row becomes the selected one, the map moves to
 * that friend and shows its details, as a tap on its marker does.
 */
public final class FriendClickListener implements View.OnClickListener {
    public final MapFriendAdapter adapter;
    public final int position;
    public final FriendBean.DataDTO friend;
    public final int kind;

    public FriendClickListener(MapFriendAdapter adapter, int position, FriendBean.DataDTO friend, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.friend = friend;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int previousIndex = this.adapter.selectedIndex;
        this.adapter.selectedIndex = this.position;
        // Both the old and the new row are redrawn so the highlight moves.
        this.adapter.notifyItemChanged(previousIndex);
        this.adapter.notifyItemChanged(this.position);
        RealtimeLocatorActivity activity = this.adapter.listener.activity;
        activity.moveCameraToFriend(this.friend);
        activity.selectFriend(this.friend.getFriendFcmToken());
    }
}
