/*
 * One class serves two click handlers, chosen by kind. Kind 0 hands a clipboard task to the
 * activity's lifecycle scope. Any other kind builds a signed add-friend request from the stored
 * user id and the trimmed typed code, then leaves the reply to the ApiClient callback. Both paths
 * return Unit, so the binder fits a Supplier2 click slot.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.HashMap;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendRequestResponse;

/**
 * The add-friend page's code buttons: 0 pastes the clipboard's text into the code field, 1 sends
 * the entered code to the server and posts its answer to the view model's friendPhoneState (an
 * empty answer when the server can't be reached).
 */
public final class AddFriendClickBinder implements Supplier2<Object> {
    public final AddFriendActivity activity;
    public final ActivityAddFriendBinding binding;
    public final int kind;

    public AddFriendClickBinder(AddFriendActivity activity, ActivityAddFriendBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 falls through to the add-friend request, not only kind 1.
        if (this.kind == 0) {
            // The lifecycle scope ties the clipboard task to the activity, so it is cancelled when
            // the activity is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new ClipboardFillTask(this.binding, this.activity, null), 3);
            return Unit.INSTANCE;
        }
        final AddFriendActivity addFriendActivity = this.activity;
        HashMap<String, String> params = new HashMap<>();
        // If no user id was ever saved, this is an empty string and the request is still sent.
        params.put("userId", FlowUtils.getStringPref(addFriendActivity, "user_id", ""));
        params.put("shareCode", this.binding.etCode.getText().toString().trim());
        ApiClient client = ApiClient.getInstance();
        // The signature is computed from the same map that post() later sends, so every entry must
        // be in the map before this line.
        client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
        // The callback is set before post() so that the reply has a handler; both branches post to
        // LiveData, which is safe off the main thread.
        client.callback = new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                // Gson gives null for an empty body, so an empty response is posted instead and
                // the observer always gets a value.
                FriendRequestResponse response = ApiClient.getGson().fromJson(body, FriendRequestResponse.class);
                addFriendActivity.getViewModel().friendPhoneState.postValue(response != null ? response : new FriendRequestResponse());
            }

            @Override
            public void onError(String message) {
                addFriendActivity.getViewModel().friendPhoneState.postValue(new FriendRequestResponse());
            }
        };
        client.post(params, ApiClient.ADD_FRIEND);
        return Unit.INSTANCE;
    }
}
