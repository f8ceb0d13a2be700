/*
 * A coroutine body that makes no suspending call. It sends the signed friend-list request with a
 * Dispatcher2 callback, which is given the view model, the activity and a deferred step for the
 * notices request, and then returns Unit.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.HashMap;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendNotificationBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

/**
 * Loads the friends map once the map is ready: the friend list from the locator API (Dispatcher2
 * syncs it, or falls back to friend_list when the call fails), then the notices of friends who
 * deleted this user, shown by RealtimeNotifyCoroutine.
 */
public final class MapLoadCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final RealtimeLocatorActivity activity;

    /**
     * The 2 matches the two arguments that invoke takes, the scope and the continuation.
     */
    public MapLoadCoroutine(RealtimeLocatorActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each start gets a fresh instance bound to the same activity, so no run shares state with
     * another.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new MapLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for this run and runs its body at once, with Unit as the resumed
        // value.
        return ((MapLoadCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed value is a failure, it is rethrown before any request is sent.
        CoroutineResults.throwOnFailure(result);
        RealtimeLocatorActivity activity = this.activity;
        LocationMapViewModel viewModel = activity.getViewModel();
        // Building this lambda sends nothing; the notices request goes out only when the lambda is
        // invoked.
        Supplier2 loadNotices = () -> {
            post(ApiClient.DELETED_NOTICES, new ApiCallback() {
                @Override
                public void onSuccess(String body) {
                    FriendNotificationBean notices = ApiClient.gson.fromJson(body, FriendNotificationBean.class);
                    List<FriendNotificationBean.DataDTO> data = notices == null ? null : notices.getData();
                    // Stops quietly unless the body parses, code is 1 and data is not empty. The
                    // null check on code comes first, so the comparison with 1 cannot unbox a
                    // null.
                    if (notices == null || notices.getCode() == null || notices.getCode() != 1 || data == null || data.isEmpty()) {
                        return;
                    }
                    // runOnUiThread puts the list update and the launch on the main thread, in
                    // that order, so the coroutine sees the added friends.
                    activity.runOnUiThread(() -> {
                        activity.visibleFriends.addAll(data);
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                new RealtimeNotifyCoroutine(activity, null), 3);
                    });
                }

                // A failed request is dropped, so no notices are shown.
                @Override
                public void onError(String message) {
                }
            });
            return Unit.INSTANCE;
        };
        post(ApiClient.FRIEND_LIST, new Dispatcher2(viewModel, loadNotices, activity, 0));
        return Unit.INSTANCE;
    }

    /** A signed call with this user's id and the given keys and values. */
    public static void post(String path, ApiCallback callback, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        // The userId is read from prefs and is empty if none is saved.
        params.put("userId", FlowUtils.getStringPref(PrefsKeys.context, "user_id", ""));
        // Reads keyValues as key, value pairs. A trailing key with no value is skipped: for
        // ("a","1","b"), only a=1 is added.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        ApiClient client = ApiClient.getInstance();
        // The signature is built from the same map that is posted, so it covers userId and the
        // extra pairs.
        client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
        client.callback = callback;
        client.post(params, path);
    }
}
