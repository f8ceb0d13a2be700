package map.mobile.number.caller.id.blocker;

import android.app.Dialog;

import java.util.HashMap;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/** What the delete-friend dialog does when confirmed: asks the server to end the friendship with this friend. */
public final class DialogPayload {
    public final RealtimeLocatorActivity activity;
    public final FriendBean.DataDTO friend;

    public DialogPayload(RealtimeLocatorActivity activity, FriendBean.DataDTO friend) {
        this.activity = activity;
        this.friend = friend;
    }

    /** Sends the signed delete request; FriendDeleteCallback handles the answer and the dialog. */
    public void run(Dialog dialog) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", FlowUtils.getStringPref(this.activity, "user_id", ""));
        params.put("friendUserId", String.valueOf(this.friend.getFriendUserId()));
        ApiClient client = ApiClient.getInstance();
        client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
        client.callback = new FriendDeleteCallback(this.friend, this.activity, this.friend, dialog);
        client.post(params, ApiClient.DELETE_FRIEND);
    }
}
