/*
 * Reports the outcome of a friend request to the caller of AddFriendActivity through the activity
 * result.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendRequestResponse;

public final class AddFriendCallback implements Callback2 {
  public final AddFriendActivity activity;
  public final FriendRequestResponse response;

  public AddFriendCallback(AddFriendActivity addFriendActivity, FriendRequestResponse friendRequestResponse) {
    this.activity = addFriendActivity;
    this.response = friendRequestResponse;
  }

  @Override
  public final void onSignIn() {
    FriendRequestResponse.FriendRequestResponseData data = this.response.getData();
    // -1 is Activity.RESULT_OK. The token extra is null when the response has no data, so the
    // receiver must handle a missing token.
    this.activity.setResult(-1, new Intent().putExtra("result_added_friend_fcm_token", data != null ? data.getFriendFcmToken() : null));
    this.activity.finish();
  }

  @Override
  public final void onCancel() {
    // Sets the same OK result code without the token extra and does not finish the activity.
    this.activity.setResult(-1);
  }
}
